/*
 * Modal information dialog that shows four localized text lines in the centre, one image above
 * them and another on the right. The constructor's flag does not change modality, because the
 * superclass always receives true. The flag only selects the title and whether an OK button and
 * key handling are added. When the flag is false, OK, Enter or the O key hide the dialog; the
 * window's close button disposes it in both variants.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ServiceInformationDialog extends JDialog implements KeyListener {

    /**
     * The four lines sit in a 4x1 grid, one label per row, each in bold 14-point black TimesRoman.
     */
    JLabel label1;
    JLabel label2;
    JLabel label3;
    JLabel label4;

    // Constructor
    public ServiceInformationDialog(JFrame app, boolean modal) {
        // Call superclass constructor with parameters to construct a dialog
        super(app, true);
	if(!modal)
        this.setTitle(ServiceManagerWindow.serviceresource.getString("INFO_WINDOW"));
	else
	this.setTitle(ServiceManagerWindow.serviceresource.getString("SERVICE_WINDOW_TITLE"));
        this.getContentPane().setLayout(new BorderLayout());

        JPanel topPn  = new JPanel();
	topPn.setLayout(new GridLayout(4,1));
        topPn.add(label1 = new JLabel(ServiceManagerWindow.serviceresource.getString("INFO_COPYRI1_STATXT"), SwingConstants.CENTER));
	label1.setFont(new Font("TimesRoman", Font.BOLD, 14));
        label1.setForeground(Color.black);
	topPn.add(label2 = new JLabel(ServiceManagerWindow.serviceresource.getString("INFO_COPYRI2_STATXT"), SwingConstants.CENTER));
        label2.setFont(new Font("TimesRoman", Font.BOLD, 14));
        label2.setForeground(Color.black);
        topPn.add(label3 = new JLabel(ServiceManagerWindow.serviceresource.getString("INFO_COPYRI3_STATXT"), SwingConstants.CENTER));
        label3.setFont(new Font("TimesRoman", Font.BOLD, 14));
        label3.setForeground(Color.black);
        topPn.add(label4 = new JLabel(ServiceManagerWindow.serviceresource.getString("INFO_COPYRI4_STATXT"), SwingConstants.CENTER));
        label4.setFont(new Font("TimesRoman", Font.BOLD, 14));
        label4.setForeground(Color.black);
        getContentPane().add(topPn , BorderLayout.CENTER);

	JPanel top2Pn  = new JPanel();
        // getResource resolves the name relative to this class's location on the classpath, so the
        // image files must sit beside the class.
        ImageIcon titleImage = new ImageIcon(getClass().getResource(ServiceIcon.MAIN_WINDOW));
        top2Pn.add(new JLabel(titleImage, SwingConstants.CENTER));
	getContentPane().add(top2Pn , BorderLayout.NORTH);
	ImageIcon langEnv = new ImageIcon(getClass().getResource(ServiceIcon.JAVA_ICON));
	JLabel lang = new JLabel(langEnv, SwingConstants.CENTER);
	JPanel langPH = new JPanel();
	langPH.add(lang);
	getContentPane().add(langPH, BorderLayout.EAST);

	JPanel bottomPn = null;
	if(!modal){
		bottomPn = new JPanel();
	JButton okButton = new JButton(ServiceManagerWindow.serviceresource.getString("INFO_LOGOOK_PSHBUT"));
	bottomPn.add(okButton);
        getContentPane().add(bottomPn, BorderLayout.SOUTH);
        // Key presses are handled only in the non-modal variant; the other variant has no OK
        // button or key handling. The OK button holds the focus, so it listens too.
        addKeyListener(this);
        okButton.addKeyListener(this);
	okButton.setMnemonic(ServiceManagerWindow.serviceresource.getString("INFO_LOGOOK_PSHBUT_ACK").charAt(0));
	okButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
               // OK hides the dialog and keeps the instance and its components, whereas the close
               // button disposes it.
               ServiceInformationDialog.this.setVisible(false);
           }
         });
	}
	//set the default close operation for the x
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setForeground(Color.black);
        // The size is set directly rather than by pack, so the centring below uses exactly
        // 490x260; on a 1920x1080 screen the location is (715, 410).
        this.setSize(490, 260);
        // Center the dialog on the screen

	Dimension scrnSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dialogSize = this.getSize();
        this.setLocation((int) ( (scrnSize.getWidth() - dialogSize.getWidth()) / 2d), (int) ( (scrnSize.getHeight() - dialogSize.getHeight()) / 2d));
    }

public void keyReleased(KeyEvent e) {}
    /**
     * Receives key presses from the dialog and its OK button, so only the variant built with the
     * flag false reaches it; all other keys are ignored.
     */
    public void keyPressed(KeyEvent e){
        // Enter or the 'O' key closes the dialog
        int keyCode = e.getKeyCode();
        if( keyCode == KeyEvent.VK_ENTER || keyCode == KeyEvent.VK_O) {
            this.setVisible(false);
        }
    }
            public void keyTyped(KeyEvent e) {}

}
