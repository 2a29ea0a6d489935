/*
 * Modal dialog for choosing the font family, size and style of a ServiceManagerWindow, built from
 * three combo boxes and OK, Cancel and Default buttons. Item events from the combos record the
 * current picks in fontchoice, siChoice and stChoice. OK hands these three values to
 * window.changeFont, Default hands fixed values, and Cancel just closes. When the window already
 * has a chosen font, its style, family and size are preselected on opening, so the recorded picks
 * start from the window's current font rather than from the defaults.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ServiceFontSelection extends JDialog
        implements ItemListener, ActionListener {
    JLabel fontLabel, sizeLabel, styleLabel;

    private ServiceManagerWindow window;
    JComboBox fonts, sizes, styles;
    /**
     * Last selected style index; itemStateChanged keeps it equal to stChoice.
     */
    int index = 0;
    /**
     * Holds the family name passed to changeFont; the constructor replaces this placeholder with
     * the family the combo shows.
     */
    String fontchoice = "fontchoice";
    /**
     * Style index in the order of the styles combo; 0 matches its first entry, the plain style,
     * which is shown before any change.
     */
    int stChoice = 0;
    /**
     * Size as the combo's text. It starts at "10", the first entry, so an untouched size combo
     * already agrees with it.
     */
    String siChoice = "10";
    // buttons for ok, cancel, default
    JButton cancelPush, defaultPush, oKPush;
    // Layouts
    GridBagLayout gridbag;// attributes
    GridBagConstraints ctrs; // attributes
    //constructor
    public ServiceFontSelection(ServiceManagerWindow mainwindow) {
        // Passing true makes the dialog modal over the main window.
        super(mainwindow, true);
        window = mainwindow;
        this.setTitle(ServiceManagerWindow.serviceresource.getString("FONTSEL_WINDOW"));

        // Closing with the window's close button disposes the dialog without calling changeFont.
        this.addWindowListener(new WindowAdapter() {
                                   public void windowClosing(WindowEvent E) {
                                       dispose();
                                   }
        });
        this.setSize(new Dimension(550, 250));
        this.getContentPane().setLayout(new BorderLayout());
        JPanel selPanel = new JPanel();
        JPanel fontPanel = new JPanel();
        JPanel sizePanel = new JPanel();
        JPanel stylePanel = new JPanel();
        JPanel modiPanel = new JPanel();
        JPanel buttonPn = new JPanel();

        selPanel.setLayout(new BorderLayout());
        fontPanel.setLayout(new GridLayout(2, 1));
        sizePanel.setLayout(new GridLayout(2, 1));
        stylePanel.setLayout(new GridLayout(2, 1));
        modiPanel.setLayout(new BorderLayout());

        selPanel.add("West", fontPanel); //left side
        modiPanel.add("West", sizePanel);
        modiPanel.add("Center", stylePanel);
        selPanel.add("Center", modiPanel);
        this.getContentPane().add("North", selPanel);

        // create buttons (push)
        oKPush = new JButton(ServiceManagerWindow.serviceresource.getString("FONT_OK_PSHBUT"));
        oKPush.setMnemonic(ServiceManagerWindow.serviceresource.getString("FONT_OK_PSHBUT_ACK").charAt(0));
        cancelPush = new JButton(ServiceManagerWindow.serviceresource.getString("FONT_CAN_PSHBUT"));
        cancelPush.setMnemonic(ServiceManagerWindow.serviceresource.getString("FONT_CAN_PSHBUT_ACK").charAt(0));
        defaultPush = new JButton(ServiceManagerWindow.serviceresource.getString("FONT_DEFAULT_PSHBUT"));
        defaultPush.setMnemonic(ServiceManagerWindow.serviceresource.getString("FONT_DEFAULT_PSHBUT_ACK").charAt(0));

        // Add listener for buttons
        oKPush.addActionListener(this);
        oKPush.setActionCommand(ServiceManagerWindow.serviceresource.getString("FONT_OK_PSHBUT"));
        cancelPush.addActionListener(this);
        cancelPush.setActionCommand(ServiceManagerWindow.serviceresource.getString("FONT_CAN_PSHBUT"));
        defaultPush.addActionListener(this);
        // add buttons to panel
        // with a gridbag layout
        gridbag = new GridBagLayout();
        ctrs = new GridBagConstraints();
        buttonPn.setLayout(gridbag);
        ctrs.gridwidth = 1;
        ctrs.anchor = GridBagConstraints.WEST;
        ctrs.insets = new Insets(10, 10, 10, 0);
        ctrs.weighty = 1.0;
        ctrs.weightx = 0.0;
        // OK and Cancel each take one cell with no horizontal weight, so they keep their natural
        // width.
        gridbag.setConstraints(oKPush, ctrs); // set grid restrictions
        buttonPn.add(oKPush);
        gridbag.setConstraints(cancelPush, ctrs);
        buttonPn.add(cancelPush);
        // Default ends the row. Its weightx of 1.0 gives its cell all the extra width, and with
        // the WEST anchor all three buttons stay packed to the left.
        ctrs.gridwidth = GridBagConstraints.REMAINDER;
        ctrs.weightx = 1.0;
        gridbag.setConstraints(defaultPush, ctrs);
        buttonPn.add(defaultPush);
        // add the button panel to the main panel
        this.getContentPane().add("South", buttonPn);

        // fonts panel
        fontLabel = new JLabel();
        fontLabel.setText(ServiceManagerWindow.serviceresource.getString("FONT_NAMES"));
        fontLabel.setDisplayedMnemonic(ServiceManagerWindow.serviceresource.getString("FONT_NAMES_ACK").charAt(0));
        // All three labels use a bold version of the dialog's current font.
        Font fontL = this.getFont().deriveFont(Font.BOLD);
        fontLabel.setFont(fontL);
        fontLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sizeLabel = new JLabel();
        sizeLabel.setText(ServiceManagerWindow.serviceresource.getString("FONT_SIZES"));
        sizeLabel.setDisplayedMnemonic(ServiceManagerWindow.serviceresource.getString("FONT_SIZES_ACK").charAt(0));
        sizeLabel.setFont(fontL);
        sizeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        styleLabel = new JLabel();
        styleLabel.setText(ServiceManagerWindow.serviceresource.getString("FONT_STYLES"));
        styleLabel.setDisplayedMnemonic(ServiceManagerWindow.serviceresource.getString("FONT_STYLES_ACK").charAt(0));
        styleLabel.setFont(fontL);
        styleLabel.setHorizontalAlignment(SwingConstants.CENTER);

        GraphicsEnvironment ge =
                GraphicsEnvironment.getLocalGraphicsEnvironment();
        String fontsave[] = ge.getAvailableFontFamilyNames();
        int font_length = 0;
        Vector fontname = new Vector();
        // When there are more than two families, the last two are left out
        if (fontsave.length > 2) {
            font_length = fontsave.length - 2;
        } else {
            font_length = fontsave.length;
        }
        for (int i = 0; i < font_length; i++) {
            fontname.addElement(fontsave[i]);
        }

        // scrollable combo box
        fonts = new JComboBox(fontname);
        fonts.setMaximumRowCount(9);
        fonts.addItemListener(this);
        // The family the combo shows, so OK without touching the list applies it.
        fontchoice = (String) fonts.getSelectedItem();
        fontLabel.setLabelFor(fonts);
        fontPanel.add(fontLabel);
        fontPanel.add(fonts);
        // sizes panel
        sizes = new JComboBox(new Object[] {"10", "12", "14", "16", "18"});
        sizes.setMaximumRowCount(9);
        sizes.addItemListener(this);
        sizeLabel.setLabelFor(sizes);
        sizePanel.add(sizeLabel);

        sizePanel.add(sizes);

        // styles panel
        styles = new JComboBox(new Object[] {ServiceManagerWindow.serviceresource.getString("FONT_STYLES_PLAIN"),
                                             ServiceManagerWindow.serviceresource.getString("FONT_STYLES_BOLD"),
                                             ServiceManagerWindow.serviceresource.getString("FONT_STYLES_ITALIC"),
                                             ServiceManagerWindow.serviceresource.getString("FONT_STYLES_BI")});
        styles.setMaximumRowCount(9);
        // Restores the current style before the listener is attached, so stChoice is set here.
        if (window.GetChosenFont() != null) {
            // GetFontStyle must give an index within the four styles here, since setSelectedIndex
            // throws for an index outside the combo's range.
            styles.setSelectedIndex(window.GetFontStyle());
            stChoice = window.GetFontStyle();
        }
        styles.addItemListener(this);
        styleLabel.setLabelFor(styles);
        stylePanel.add(styleLabel);
        stylePanel.add(styles);
        // This runs after the fonts and sizes listeners are attached, so the selection changes it
        // makes fire itemStateChanged and update fontchoice and siChoice.
        VerifySelection();
        sizes.setMaximumRowCount(9);
        this.pack();
        // Center the dialog on the screen
        Dimension dialogSize = this.getSize();
        Dimension scrnSize = Toolkit.getDefaultToolkit().getScreenSize();
        this.setLocation( (int) ( (scrnSize.getWidth() - dialogSize.getWidth()) /
                                 2d),
                         (int) ( (scrnSize.getHeight() - dialogSize.getHeight()) /
                                2d));
        this.validate();

    }

    /**
     * Preselects the window's current family and size, and does nothing when the window has no
     * chosen font. Each list is searched case-insensitively and the first match wins. A family or
     * size missing from its list leaves that combo and its recorded choice as they were. For
     * example, a size of 14 becomes "14" and matches index 2, and the resulting item event sets
     * siChoice to "14"; a size of 11 matches nothing, so siChoice stays "10".
     */
    public void VerifySelection() {
        if (window.GetChosenFont() == null) {
            return;
        }
        String chosen_font = window.GetFontName();
        for (int i = 0; i < fonts.getItemCount(); i++) {
            if ( ( (String) fonts.getItemAt(i)).equalsIgnoreCase(chosen_font)) {
                fonts.setSelectedIndex(i);
                break;
            }
        }
        String chosen_size = String.valueOf(window.GetFontSize());
        for (int i = 0; i < sizes.getItemCount(); i++) {
            if ( ( (String) sizes.getItemAt(i)).equalsIgnoreCase(chosen_size)) {
                sizes.setSelectedIndex(i);
                break;
            }
        }
    }

    /**
     * Buttons are told apart by action command. OK and Cancel have theirs set to their localized
     * labels. Default has none set, so its command is its own label, which matches neither and
     * reaches the final branch.
     */
    public void actionPerformed(ActionEvent e) {
        // OK applies the chosen font
        if (e.getActionCommand().equals(ServiceManagerWindow.serviceresource.getString("FONT_OK_PSHBUT"))) {
        // change the font
        window.changeFont(fontchoice, stChoice, siChoice);
        // The message is modal and shown before dispose, so this dialog stays open behind it until
        // it is dismissed.
        JOptionPane.showMessageDialog(this, "CFG-20998: "+ServiceManagerWindow.servicemsg.getString("CFG-20998"), ServiceManagerWindow.serviceresource.getString("MAIN_WINDOW_TITLE"), JOptionPane.INFORMATION_MESSAGE);

        this.dispose();    }
        else if (e.getActionCommand().equals(ServiceManagerWindow.serviceresource.getString("FONT_CAN_PSHBUT"))) {

            this.dispose();
        } else {
            // Default font
            window.changeFont("Default", 100, "100");
            JOptionPane.showMessageDialog(this, "CFG-20998: "+ServiceManagerWindow.servicemsg.getString("CFG-20998"), ServiceManagerWindow.serviceresource.getString("MAIN_WINDOW_TITLE"), JOptionPane.INFORMATION_MESSAGE);

            this.dispose();
        }
    }

    /**
     * Only SELECTED events are used; a change of selection also fires a DESELECTED event for the
     * old item, which would otherwise be handled as well. Any source other than fonts or styles is
     * treated as the sizes combo, the only other combo with this listener.
     */
    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            Object obj = e.getSource();
            if (obj == fonts) {
                fontchoice = ( (String) fonts.getSelectedItem());
            } else if (obj == styles) {
                index = styles.getSelectedIndex();
                stChoice = index;
            } else {
                siChoice = ( (String) sizes.getSelectedItem());
            }
        }
    }

}
