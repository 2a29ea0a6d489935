/*
 * Builds a modal dialog whose title and texts come from CFGJApp.configresource: four centred, bold
 * black lines in a grid, the main window icon above them, and on some systems a second icon on the
 * right. The constructor does all the work, sizes the dialog to 540 by 260 and centres it on the
 * screen. It does not show the dialog, so the caller must make it visible, and because the dialog
 * is modal, showing it blocks until it is closed.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SplashDialog extends JDialog {
    JLabel label1;
    JLabel label2;
    JLabel label3;
    JLabel label4;
    /**
     * The true flag makes the dialog modal over parent.
     */
    public SplashDialog(JFrame parent) {
        super(parent,CFGJApp.configresource.getString("MAIN_WINDOW_TITLE"), true);
        getContentPane().setLayout (new BorderLayout());
        Container containerText=new JPanel();
        // Four rows and one column, so each label gets an equal strip.
        containerText.setLayout(new GridLayout(4,1));

        containerText.add (label1 = new JLabel (CFGJApp.configresource.getString("CFGINFO_COPYRI1_STATXT"), JLabel.CENTER ));
        label1.setFont(new Font("TimesRoman", Font.BOLD, 14));
        label1.setForeground(Color.black);
        containerText.add (label2 = new JLabel (CFGJApp.configresource.getString("CFGINFO_COPYRI2_STATXT"), JLabel.CENTER ));
        label2.setFont(new Font("TimesRoman", Font.BOLD, 14));
        label2.setForeground(Color.black);
        containerText.add (label3 = new JLabel (CFGJApp.configresource.getString("CFGINFO_COPYRI3_STATXT"), JLabel.CENTER ));
        label3.setFont(new Font("TimesRoman", Font.BOLD, 14));
        label3.setForeground(Color.black);
        containerText.add (label4 = new JLabel (CFGJApp.configresource.getString("CFGINFO_COPYRI4_STATXT"), JLabel.CENTER ));
        label4.setFont(new Font("TimesRoman", Font.BOLD, 14));
        label4.setForeground(Color.black);

        getContentPane().add (containerText, BorderLayout.CENTER);
        Container containerLabelIcon=new JPanel();
        ImageIcon imageIcon = new ImageIcon (getClass().getResource(CfgIcon.MAIN_WINDOW));
        JLabel labelm = new JLabel (imageIcon, JLabel.CENTER);
        containerLabelIcon.add (labelm);
        getContentPane().add (containerLabelIcon, BorderLayout.NORTH);
        String os = (System.getProperty("os.name")).toLowerCase();
        // The second icon is added only when the OS name contains windows or linux, or equals
        // SunOS ignoring case; other systems get no east panel.
        if (((os.indexOf("windows")) != -1) ||
            System.getProperty("os.name").equalsIgnoreCase("SunOS") ||
            ((os.indexOf("linux")) != -1)) {
            ImageIcon imageIcon1 = new ImageIcon (getClass().getResource(CfgIcon.JAVA_ICON));
            JLabel labely = new JLabel (imageIcon1, JLabel.CENTER);
            Container containerLabelIcon1=new JPanel();
            containerLabelIcon1.add (labely);
            getContentPane().add (containerLabelIcon1, BorderLayout.EAST);
        }
        setForeground(Color.black);
        setSize(540,260);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension labelSize = this.getSize();
        // Centres using the size set just above: on a 1920 by 1080 screen, the dialog lands at
        // 690, 410.
        this.setLocation((int)((screenSize.getWidth() - labelSize.getWidth()) / 2), (int)((screenSize.getHeight() - labelSize.getHeight()) / 2));
    }
}
