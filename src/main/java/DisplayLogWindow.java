/*
 * Builds a non-modal dialog that shows a Vector of text lines as a scrolling list above one OK
 * button. Its labels come from the service manager's resource bundle, and both OK and the window's
 * close button dispose of it.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Shows the lines of a service's log or trace file, one list row a line, as MakeLog filled them.
 */
public class DisplayLogWindow extends JDialog
{
    JList lines;

    public DisplayLogWindow(JFrame owner, String title, Vector text, boolean isLog)
    {
        // false makes the dialog non-modal, so the owner frame stays usable while the log is open.
        super(owner, title, false);
        getContentPane().setLayout(new BorderLayout());
        // JList(Vector) shows the Vector's elements in order, one row for each element.
        getContentPane().add(new JScrollPane(lines = new JList(text)), BorderLayout.CENTER);

        JPanel bottomPn = new JPanel();
        JButton okButton = new JButton(ServiceManagerWindow.serviceresource.getString("INFO_LOGOOK_PSHBUT"));
        okButton.setMnemonic(ServiceManagerWindow.serviceresource.getString("INFO_LOGOOK_PSHBUT_ACK").charAt(0));
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                dispose();
            }
        });
        bottomPn.add(okButton);
        getContentPane().add(bottomPn, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(560, 320);
        setLocationRelativeTo(owner);
    }
}
