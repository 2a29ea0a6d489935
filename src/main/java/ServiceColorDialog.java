/*
 * Modal dialog that lets the user pick foreground and background colours for a
 * ServiceManagerWindow, using a JColorChooser and eight preset swatches. Clicking a swatch loads
 * its colour into the chooser. The Foreground and BackGround buttons copy the chooser's current
 * colour into pending fields and enable OK. OK pushes to the window only the pending colours that
 * were set, Default passes null for both, and Cancel discards them; every path except a swatch
 * click disposes the dialog. One actionPerformed serves all thirteen buttons by comparing the
 * event source.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ServiceColorDialog extends JDialog implements ActionListener {

    // JDialog attributes
    private JPanel topPanel, buttonPanel, buttonPanel2;

    private JColorChooser chooser;

    /**
     * buttonColor holds the eight swatches, index-aligned with the rows of colors.
     */
    private JButton buttonColor[], Foreground, BackGround, Ok, Cancel, Default;

    /**
     * Pending colours captured from the chooser; null means that side was never chosen, and OK
     * then leaves it unchanged in the window.
     */
    private Color ForegroundColor = null, BackGroundColor = null;

    private ServiceManagerWindow window;

    private JScrollPane scrollpane;

    /**
     * RGB triples, one per swatch: row i colours buttonColor[i], so the eight rows must match the
     * eight buttons and the 4x2 grid that holds them.
     */
    private int colors[][] = {{255, 255, 255}, {255, 0, 0},
                              {0, 255, 0}, {0, 0, 255},
                              {192, 192, 192}, {128, 128, 128},
                              {0, 0, 128}, {0, 0, 0}};


    public ServiceColorDialog(ServiceManagerWindow mainwindow) {
        // Passing true makes the dialog modal, so its owner window is blocked until the dialog is
        // disposed.
        super(mainwindow, true);

        window = mainwindow;

        this.setTitle(ServiceManagerWindow.serviceresource.getString("COLORSEL_WINDOW"));
        this.setSize(620, 410);
        this.setBackground(Color.gray);

        // Create a scroll pane for the dialog
        scrollpane = new JScrollPane();

        // Create the top panel
        topPanel = new JPanel();
        topPanel.setLayout(new BorderLayout());

        // Add the top panel to the scrollpane
        scrollpane.getViewport().add(topPanel);

        // Add the scroll pane to the dialog
        this.getContentPane().add(scrollpane);

        chooser = new JColorChooser();
        topPanel.add(chooser, BorderLayout.CENTER);

        buttonPanel = new JPanel();
        // Four rows by two columns hold exactly the eight swatches.
        buttonPanel.setLayout(new GridLayout(4, 2));
        buttonPanel.setPreferredSize(new Dimension(70, 180));
        topPanel.add(buttonPanel, BorderLayout.WEST);

        buttonPanel2 = new JPanel();
        buttonPanel2.setLayout(new FlowLayout());

        Foreground = new JButton(ServiceManagerWindow.serviceresource.getString("COLOR_CHOOSE_FORE"));
        Foreground.setMnemonic(ServiceManagerWindow.serviceresource.getString("COLOR_CHOOSE_FORE_ACK").charAt(0));
        Foreground.addActionListener(this);
        BackGround = new JButton(ServiceManagerWindow.serviceresource.getString("COLOR_CHOOSE_BACK"));
        BackGround.setMnemonic(ServiceManagerWindow.serviceresource.getString("COLOR_CHOOSE_BACK_ACK").charAt(0));
        BackGround.addActionListener(this);
        Default = new JButton(ServiceManagerWindow.serviceresource.getString("COLOR_DEFAULT_PSHBUT"));
        Default.setMnemonic(ServiceManagerWindow.serviceresource.getString("COLOR_DEFAULT_PSHBUT_ACK").charAt(0));
        Default.addActionListener(this);
        Ok = new JButton(ServiceManagerWindow.serviceresource.getString("COLOR_OK_PSHBUT"));
        Ok.setMnemonic(ServiceManagerWindow.serviceresource.getString("COLOR_OK_PSHBUT_ACK").charAt(0));
        Ok.addActionListener(this);
        // OK stays disabled until Foreground or BackGround captures a colour, so it cannot be
        // pressed before anything has been picked.
        Ok.setEnabled(false);
        Cancel = new JButton(ServiceManagerWindow.serviceresource.getString("COLOR_CAN_PSHBUT"));
        Cancel.setMnemonic(ServiceManagerWindow.serviceresource.getString("COLOR_CAN_PSHBUT_ACK").charAt(0));
        Cancel.addActionListener(this);

        // Add the action buttons to the bottom panel
        buttonPanel2.add(Ok);
        buttonPanel2.add(Cancel);
        buttonPanel2.add(Foreground);
        buttonPanel2.add(BackGround);
        buttonPanel2.add(Default);

        topPanel.add(buttonPanel2, BorderLayout.SOUTH);

        buttonColor = new JButton[8];

        // The loop bound of 8 must equal both the buttonColor length and the number of rows in
        // colors, or indexing fails.
        for (int i = 0; i < 8; i++) {
            buttonColor[i] = new JButton();
            buttonColor[i].setBackground(new Color(colors[i][0], colors[i][1], colors[i][2]));
            buttonPanel.add(buttonColor[i]);
            // Swatches share this dialog's listener; actionPerformed reaches them through its
            // final else branch.
            buttonColor[i].addActionListener(this);
        }

        // pack resizes the dialog to its preferred size, replacing the 620x410 set earlier, so the
        // centring below uses the packed size.
        this.pack();

        // Center the dialog on the screen
        Dimension dialogSize = this.getSize();
        Dimension scrnSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Each coordinate is half the leftover screen space; for example, a 620x410 dialog on a
        // 1920x1080 screen is placed at (650, 335).
        this.setLocation((int) ((scrnSize.getWidth() - dialogSize.getWidth()) / 2d), (int) ((scrnSize.getHeight() - dialogSize.getHeight()) / 2d));

        this.validate();
    }

    public void actionPerformed(ActionEvent e) {
        // Every registered source is a JButton, so the cast holds; identity comparison then picks
        // the branch.
        Component source = (JButton) e.getSource();

        if (source == Foreground) {
            // The chooser's colour at this moment is stored; later changes in the chooser have no
            // effect unless the button is pressed again.
            ForegroundColor = chooser.getColor();
            Ok.setEnabled(true);
        } else if (source == BackGround) {
            BackGroundColor = chooser.getColor();
            Ok.setEnabled(true);
        } else if (source == Default) {
            // null for both colours is sent to the window as the reset, and any pending colours in
            // this dialog are ignored.
            window.SetForeGroundColor(null);
            window.SetBackGroundColor(null);
            JOptionPane.showMessageDialog(this, "CFG-20998: "+ServiceManagerWindow.servicemsg.getString("CFG-20998"),ServiceManagerWindow.serviceresource.getString("MAIN_WINDOW_TITLE"),
                                          JOptionPane.INFORMATION_MESSAGE);
            this.dispose();
        } else if (source == Ok) {
            // Each side is applied only if it was captured, so choosing just a foreground keeps
            // the window's existing background.
            if (BackGroundColor != null) {
                window.SetBackGroundColor(BackGroundColor);
            }

            if (ForegroundColor != null) {
                window.SetForeGroundColor(ForegroundColor);
            }

            // The confirmation appears only when at least one colour was applied.
            if ((BackGroundColor != null) || (ForegroundColor != null)) {
                JOptionPane.showMessageDialog(this, "CFG-20998: "+ServiceManagerWindow.servicemsg.getString("CFG-20998"),ServiceManagerWindow.serviceresource.getString("MAIN_WINDOW_TITLE"), 
                                              JOptionPane.INFORMATION_MESSAGE);
            }

            this.dispose();
        } else if (source == Cancel) {
            this.dispose();
        } else {
            // One of the preset colour buttons: load its colour into the chooser
            Color color = source.getBackground();
            chooser.setColor(color);
        }
    }

}
