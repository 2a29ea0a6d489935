/*
 * A Swing settings page for logging options. It holds ten check boxes that each switch one
 * log-event setting in cfg.cfgfile, a text field for the log file path, a help button, and left
 * and right arrow buttons that step through the shared cfg.tabbedPane. The constructor builds two
 * panels, registers this object as the listener for every control, loads the current values
 * through initpage, and then clears cfg.updatedAny. The handlers write check box changes straight
 * back to cfg.cfgfile and flag edits to the path field. Control recomputes which arrow buttons are
 * usable from cfg.Scroll5's tab position.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * The panel is its own listener for three kinds of event: item events from the ten check boxes,
 * key events from the log path field, and action events from the two arrow buttons. Each handler
 * must therefore tell its sources apart with getSource or getActionCommand.
 */
public class PageFive extends JPanel implements ItemListener, KeyListener, ActionListener{
    /**
     * Shared application object. Through it this page reads and writes cfg.cfgfile settings, sets
     * the cfg.updatedAny modified flag, and moves the selection of cfg.tabbedPane.
     */
    CFGJApp cfg;
    JPanel panel1;
    JPanel FirstPanel;
    JPanel LastPanel;

    JLabel logfiledirlabel;
    JTextField logfiledirtextfield;
    /**
     * Becomes true once any key is typed or pressed in the log path field. Key events from other
     * sources leave it unchanged, and nothing in this class sets it back to false.
     */
    boolean updatedLogPath = false;
    ImageIcon downIcon, deselectedIcon;
    ImageIcon downleftIcon, desleftIcon;
    ImageIcon pressedIcon, pressIcon;
    /**
     * Scratch holder reused for every icon load. Each ImageIcon is built from it before the next
     * getImage call overwrites it.
     */
    Image image;
    /**
     * Layout of FirstPanel, kept as a field so that each component can be registered with
     * setConstraints before it is added.
     */
    GridBagLayout gridbag;
    JButton Imagebutton, Imageleft;

    JCheckBox checkbox1;
    JCheckBox checkbox2;
    JCheckBox checkbox3;
    JCheckBox checkbox4;
    JCheckBox checkbox5;
    JCheckBox checkbox6;
    JCheckBox checkbox7;
    JCheckBox checkbox8;
    JCheckBox checkbox9;
    JCheckBox checkbox10;
    JButton helpbutton;
    JLabel bottomlabel;

    /**
     * Listeners are attached to every control before initpage runs, so loading the stored values
     * goes through the same itemStateChanged path as a user click. Afterwards the modified flag is
     * cleared.
     */
    public PageFive( CFGJApp cfg )
    {
                super();
                this.cfg = cfg;
                setLayout( new BorderLayout() );

                FirstPanel = new JPanel();
                gridbag = new GridBagLayout();
                FirstPanel.setLayout(gridbag);

                GridBagConstraints gbc = new GridBagConstraints();
                panel1 = new JPanel();
                panel1.setPreferredSize(new Dimension(350, 400));

                panel1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
                                              CFGJApp.configresource.getString(
                                             "LOG_EVENTS_GROUP"),
                                             TitledBorder.LEFT,
                                             TitledBorder.TOP));

                // Each mnemonic is the first character of its _ACK resource string, so every such
                // string must be non-empty or charAt(0) throws StringIndexOutOfBoundsException.
                checkbox1 = new JCheckBox(CFGJApp.configresource.getString(
                    "LOG_ALLCHK_CHKBOX"));
                checkbox1.addItemListener(this);
                checkbox1.setMnemonic(
                 CFGJApp.configresource.getString(
                 "LOG_ALLCHK_CHKBOX_ACK").charAt(0));

                checkbox2 = new JCheckBox(CFGJApp.configresource.getString(
                    "LOG_LICCHK_CHKBOX"));
                checkbox2.addItemListener(this);
                checkbox2.setMnemonic(
                 CFGJApp.configresource.getString(
                 "LOG_LICCHK_CHKBOX_ACK").charAt(0));

                checkbox3 = new JCheckBox(CFGJApp.configresource.getString(
                    "LOG_LICWAI_CHKBOX"));
                checkbox3.setMnemonic(
                 CFGJApp.configresource.getString(
                 "LOG_LICWAI_CHKBOX_ACK").charAt(0));
                checkbox3.addItemListener(this);

                checkbox4 = new JCheckBox(CFGJApp.configresource.getString(
                    "LOG_LICTIM_CHKBOX"));
                checkbox4.setMnemonic(
                 CFGJApp.configresource.getString(
                 "LOG_LICTIM_CHKBOX_ACK").charAt(0));
                checkbox4.addItemListener(this);

                checkbox5 = new JCheckBox(CFGJApp.configresource.getString(
                    "LOG_ERRORS_CHKBOX"));
                checkbox5.setMnemonic(
                 CFGJApp.configresource.getString(
                 "LOG_ERRORS_CHKBOX_ACK").charAt(0));

                checkbox5.addItemListener(this);

                checkbox6 = new JCheckBox(CFGJApp.configresource.getString(
                    "LOG_GRTREL_CHKBOX"));
                checkbox6.setMnemonic(
                 CFGJApp.configresource.getString(
                 "LOG_GRTREL_CHKBOX_ACK").charAt(0));
                checkbox6.addItemListener(this);

                checkbox7 = new JCheckBox(CFGJApp.configresource.getString(
                    "LOG_VENADD_CHKBOX"));
                checkbox7.setMnemonic(
                 CFGJApp.configresource.getString(
                 "LOG_VENADD_CHKBOX_ACK").charAt(0));
                checkbox7.addItemListener(this);

                checkbox8 = new JCheckBox(CFGJApp.configresource.getString(
                    "LOG_VENMSG_CHKBOX"));
                checkbox8.setMnemonic(
                 CFGJApp.configresource.getString(
                 "LOG_VENMSG_CHKBOX_ACK").charAt(0));
                checkbox8.addItemListener(this);

                checkbox9 = new JCheckBox(CFGJApp.configresource.getString(
                    "LOG_PROADD_CHKBOX"));
                checkbox9.setMnemonic(
                 CFGJApp.configresource.getString(
                 "LOG_PROADD_CHKBOX_ACK").charAt(0));
                checkbox9.addItemListener(this);

                checkbox10 = new JCheckBox(CFGJApp.configresource.getString(
                    "LOG_STRSTP_CHKBOX"));
                checkbox10.setMnemonic(
                 CFGJApp.configresource.getString(
                 "LOG_STRSTP_CHKBOX_ACK").charAt(0));
                checkbox10.addItemListener(this);

               GridBagLayout gbag1 = new GridBagLayout();
               panel1.setLayout(gbag1);
               GridBagConstraints gbc1 = new GridBagConstraints();

               // One constraints object serves all ten boxes. GridBagLayout.setConstraints stores
               // a copy, so reusing gbc1 does not move boxes that are already registered.
               // REMAINDER ends the row after each box, which stacks them in one column, and WEST
               // with NONE fill keeps each box at its natural width against the left edge.
               gbc1.fill = GridBagConstraints.NONE;
               gbc1.weightx = 1.0;
               gbc1.gridwidth = GridBagConstraints.REMAINDER; // takes whole row
               gbc1.anchor = GridBagConstraints.WEST;
               gbag1.setConstraints(checkbox1, gbc1);
               panel1.add(checkbox1);
               gbag1.setConstraints(checkbox2, gbc1);
               panel1.add(checkbox2);
               gbag1.setConstraints(checkbox3, gbc1);
               panel1.add(checkbox3);
               gbag1.setConstraints(checkbox4, gbc1);
               panel1.add(checkbox4);
               gbag1.setConstraints(checkbox5, gbc1);
               panel1.add(checkbox5);
               gbag1.setConstraints(checkbox6, gbc1);
               panel1.add(checkbox6);
               gbag1.setConstraints(checkbox7, gbc1);
               panel1.add(checkbox7);
               gbag1.setConstraints(checkbox8, gbc1);
               panel1.add(checkbox8);
               gbag1.setConstraints(checkbox9, gbc1);
               panel1.add(checkbox9);
               gbag1.setConstraints(checkbox10, gbc1);
               panel1.add(checkbox10);
               // gbc is reused for the rows below. These values put the whole group on its own
               // row, indented 80 pixels from the left.
               gbc.fill = GridBagConstraints.NONE;
               gbc.gridwidth = GridBagConstraints.REMAINDER; // takes whole row
               gbc.anchor = GridBagConstraints.SOUTH;
               gbc.insets = new Insets(5, 80, 10, 0);
               gridbag.setConstraints(panel1, gbc);
               FirstPanel.add(panel1);

               logfiledirlabel = new JLabel(CFGJApp.configresource.getString(
                               "LOG_FILNAM_TEXT"));

               logfiledirtextfield = new JTextField(20);
               logfiledirlabel.setDisplayedMnemonic(
                                                 CFGJApp.configresource.
                                                 getString(
                                                 "LOG_FILNAM_TEXT_ACK").
                                                 charAt(0));
               // Linking the label to the field lets the label's mnemonic move keyboard focus into
               // the text field.
               logfiledirlabel.setLabelFor(logfiledirtextfield);

               // Second row of FirstPanel: the label takes one cell, the field is the next-to-last
               // cell (RELATIVE), and a blank label closes the row. The SOUTH anchor and NONE fill
               // carry over from the group row until the anchor is changed below.
               gbc.gridwidth = 1;
               gbc.insets = new Insets(5, 165, 10, 5);
               gridbag.setConstraints(logfiledirlabel, gbc);
               FirstPanel.add(logfiledirlabel);

               gbc.gridwidth = GridBagConstraints.RELATIVE;
               gbc.insets = new Insets(5, 0, 10, 5);
               gridbag.setConstraints(logfiledirtextfield, gbc);
               // Only key events are watched on this field. No handler in this class copies its
               // text into cfg.cfgfile; they only record in flags that it changed.
               logfiledirtextfield.addKeyListener(this);
               FirstPanel.add(logfiledirtextfield);

               // A one-space label that fills the last cell of the row so the field can stay
               // RELATIVE. Its 100-pixel right inset pads the end of the row.
               JLabel label = new JLabel(" ");

               gbc.insets = new Insets(5, 0, 10, 100);
               gbc.anchor = GridBagConstraints.EAST;
               gbc.gridwidth = GridBagConstraints.REMAINDER; //end row
               gridbag.setConstraints(label, gbc);
               FirstPanel.add(label);

               add(FirstPanel, BorderLayout.CENTER);

               GridBagLayout gbag2 = new GridBagLayout();
               LastPanel = new JPanel();
               LastPanel.setLayout(gbag2);

               helpbutton = new JButton(CFGJApp.configresource.getString(
                   "LOG_HELP_PSHBUT"));

               helpbutton.setMnemonic(
                             CFGJApp.configresource.getString(
                             "LOG_HELP_PSHBUT_ACK").charAt(0));

               // LastPanel has two rows. The first holds the help button alone (REMAINDER). The
               // second holds the status label, the left arrow (RELATIVE) and the right arrow
               // (REMAINDER). The 510-pixel right inset on the label pushes both arrows toward the
               // right edge.
               GridBagConstraints gbc2 = new GridBagConstraints();
               gbc2.fill = GridBagConstraints.NONE;
               gbc2.gridwidth = GridBagConstraints.REMAINDER; //end row
               gbc2.anchor = GridBagConstraints.CENTER;
               gbc2.insets = new Insets(5, 98, 10, 0);
               gbag2.setConstraints(helpbutton, gbc2);
               LastPanel.add(helpbutton);

               // The panel and the help button are both registered under the same help topic id,
               // "C_dLog".
               CFGJApp.mainHB.enableHelpKey(this, "C_dLog", null);
               CFGJApp.mainHB.enableHelpOnButton(helpbutton, "C_dLog", null);
               // Each arrow gets three images: normal, pressed and disabled. Each path is resolved
               // relative to this class through getResource.
               image = Toolkit.getDefaultToolkit().getImage(getClass().getResource(CfgIcon.LEFT_ARROW_ICON));
               downleftIcon = new ImageIcon(image);
               image = Toolkit.getDefaultToolkit().getImage(getClass().getResource(CfgIcon.LEFT_PRESSED_ICON));
               pressedIcon = new ImageIcon(image);
               image = Toolkit.getDefaultToolkit().getImage(getClass().getResource(CfgIcon.DESELECT_LEFT_ICON));
               desleftIcon = new ImageIcon(image);
               Imageleft = new JButton(downleftIcon);
               Imageleft.setToolTipText(CFGJApp.configresource.getString(
               "LEFT_TIP"));
               // The action command is the localized LEFT_CHOICE text, and actionPerformed
               // compares against the same resource lookups. The lookups must therefore match, and
               // the LEFT and RIGHT strings must differ for the two buttons to be told apart.
               Imageleft.setActionCommand(CFGJApp.configresource.
                                               getString(
                                                  "LEFT_CHOICE"));
               Imageleft.addActionListener(this);

               Imageleft.setPressedIcon(pressedIcon);
               Imageleft.setDisabledIcon(desleftIcon);

               image = Toolkit.getDefaultToolkit().getImage(getClass().getResource(CfgIcon.RIGHT_ARROW_ICON));
               downIcon = new ImageIcon(image);
               image = Toolkit.getDefaultToolkit().getImage(getClass().getResource(CfgIcon.DESELECT_RIGHT_ICON));
               deselectedIcon = new ImageIcon(image);
               image = Toolkit.getDefaultToolkit().getImage(getClass().getResource(CfgIcon.RIGHT_PRESSED_ICON));
               pressIcon = new ImageIcon(image);
               Imagebutton = new JButton(downIcon);
               Imagebutton.setToolTipText(CFGJApp.configresource.getString(
                       "RIGHT_TIP"));
               Imagebutton.setActionCommand(CFGJApp.configresource.
                                               getString(
                                               "RIGHT_CHOICE"));

               Imagebutton.addActionListener(this);
               Imagebutton.setPressedIcon(pressIcon);
               Imagebutton.setDisabledIcon(deselectedIcon);

               // Initial state of the right arrow. It is disabled only when cfg.Scroll2 exists and
               // sits at the last tab index, for example index 4 of 5 tabs. Otherwise it stays
               // enabled until Control runs.
               if(cfg.Scroll2 != null){
                  if(cfg.tabbedPane.indexOfComponent(cfg.Scroll2) == cfg.tabbedPane.getTabCount()-1)
                      Imagebutton.setEnabled(false);
               }

               bottomlabel = new JLabel(CFGJApp.configresource.getString(
                               "LOG_STATOK_TEXT"));
               // A bold 12-point Dialog font is applied only when GetChosenFont returns null. When
               // it returns a font, the label keeps its default font here.
               if(cfg.GetChosenFont() == null){
                      bottomlabel.setFont(new Font("Dialog", Font.BOLD, 12));
               }

               gbc2.anchor = GridBagConstraints.WEST;
               gbc2.gridwidth = 1;
               gbc2.insets = new Insets(10, 0, 10, 510);
               gbag2.setConstraints(bottomlabel, gbc2);
               LastPanel.add(bottomlabel);

               gbc2.fill = GridBagConstraints.NONE;
               gbc2.gridwidth = GridBagConstraints.RELATIVE; //next to last in row
               gbc2.anchor = GridBagConstraints.EAST;
               gbc2.insets = new Insets(5, 5, 10, 0);
               gbag2.setConstraints(Imageleft, gbc2);
               LastPanel.add(Imageleft);

               gbc2.fill = GridBagConstraints.NONE;
               gbc2.gridwidth = GridBagConstraints.REMAINDER; //end row
               gbc2.anchor = GridBagConstraints.NORTHEAST;
               gbag2.setConstraints(Imagebutton, gbc2);
               LastPanel.add(Imagebutton);

               add(LastPanel, BorderLayout.SOUTH);

               // Order matters here. initpage's setSelected calls fire itemStateChanged, which
               // sets cfg.updatedAny to true, so the flag is reset to false afterwards to mark the
               // freshly loaded page as unmodified.
               initpage();
               validate();
               cfg.updatedAny = false;
    }

    /**
     * Copies each setting from cfg.cfgfile into its control. JCheckBox.setSelected fires an
     * ItemEvent only when the state actually changes, so starting from fresh unselected boxes,
     * only settings that are true reach itemStateChanged, which writes the same value back. If
     * getLogAll is true, that event also disables boxes 2 to 10. setText fires no key event, so
     * loading the path does not set updatedLogPath. Calling this again later also sets
     * cfg.updatedAny whenever a box's state changes.
     */
    public void initpage()
    { // initialize page with settings from config file
        checkbox1.setSelected(cfg.cfgfile.getLogAll());
        checkbox2.setSelected(cfg.cfgfile.getLogCheck());
        checkbox3.setSelected(cfg.cfgfile.getLogWait());
        checkbox4.setSelected(cfg.cfgfile.getLogTimeOut());
        checkbox5.setSelected(cfg.cfgfile.getLogErrors());
        checkbox6.setSelected(cfg.cfgfile.getLogGrantRelease());
        checkbox7.setSelected(cfg.cfgfile.getLogVendorAddDelete());
        checkbox8.setSelected(cfg.cfgfile.getLogVendorMessage());
        checkbox9.setSelected(cfg.cfgfile.getLogProductAddDelete());
        checkbox10.setSelected(cfg.cfgfile.getLogStartStop());
        logfiledirtextfield.setText( cfg.cfgfile.getLogFilePath() );
   }

    public void keyTyped(KeyEvent evt)
    {
        // A typed character triggers both keyPressed and keyTyped, so one keystroke sets these
        // flags twice with the same result.
        cfg.updatedAny = true;
        if (evt.getSource() == logfiledirtextfield) {
            updatedLogPath = true;
        }
    }

    public void keyPressed(KeyEvent evt)
    {
        // keyPressed also fires for keys that do not change the text, such as arrows or Shift.
        // Moving the caret in the field therefore still marks the page and the path as modified.
        cfg.updatedAny = true;
        if (evt.getSource() == logfiledirtextfield) {
            updatedLogPath = true;
        }
    }

    /**
     * Intentionally empty; the modified flags are already set on press and type.
     */
    public void keyReleased(KeyEvent evt)
    {
    }

    public void itemStateChanged(ItemEvent event)
    {
         // Every item event marks the configuration as modified, including the events fired by
         // initpage.
         cfg.updatedAny = true;
         System.out.println("cfg.updatedAny in PageFive");
         if(event.getSource() == logfiledirtextfield)
         {
                 cfg.cfgfile.setLogFilePath(logfiledirtextfield.getText());
         }
         // The sources form an else-if chain, so at most one branch runs per event. Each branch
         // maps the event's new state directly onto one cfgfile setter.
         if(event.getSource() == checkbox1)
         {
            // Selecting the all-events box disables boxes 2 to 10 but leaves their checked state
            // and stored settings untouched. Deselecting it re-enables them with the same values.
            // For example, with the errors box checked, selecting all greys it out, but
            // setLogErrors is never called, so that setting stays true.
            if (event.getStateChange() == ItemEvent.SELECTED)
            {
                cfg.cfgfile.setLogAll(true);
                checkbox2.setEnabled(false);
                checkbox3.setEnabled(false);
                checkbox4.setEnabled(false);
                checkbox5.setEnabled(false);
                checkbox6.setEnabled(false);
                checkbox7.setEnabled(false);
                checkbox8.setEnabled(false);
                checkbox9.setEnabled(false);
                checkbox10.setEnabled(false);
            }
            else
            {
               cfg.cfgfile.setLogAll(false);
               checkbox2.setEnabled(true);
               checkbox3.setEnabled(true);
               checkbox4.setEnabled(true);
               checkbox5.setEnabled(true);
               checkbox6.setEnabled(true);
               checkbox7.setEnabled(true);
               checkbox8.setEnabled(true);
               checkbox9.setEnabled(true);
               checkbox10.setEnabled(true);
            }
         }
         else
         if (event.getSource() == checkbox2)
         {
            if (event.getStateChange() == ItemEvent.SELECTED)
            {
               cfg.cfgfile.setLogCheck(true);
            }
            else
            {
               cfg.cfgfile.setLogCheck(false);
            }
         }
         else
         if (event.getSource() == checkbox3)
         {
            if (event.getStateChange() == ItemEvent.SELECTED)
            {
                cfg.cfgfile.setLogWait(true);
            }
            else
            {
                cfg.cfgfile.setLogWait(false);
            }
         }
         else
         if (event.getSource() == checkbox4)
         {
            if (event.getStateChange() == ItemEvent.SELECTED)
            {
                cfg.cfgfile.setLogTimeOut(true);
            }
            else
            {
                cfg.cfgfile.setLogTimeOut(false);
            }
         }
         else
         if (event.getSource() == checkbox5)
         {
            if (event.getStateChange() == ItemEvent.SELECTED)
            {
               cfg.cfgfile.setLogErrors(true);
            }
            else
            {
               cfg.cfgfile.setLogErrors(false);
            }
         }
         else
         if (event.getSource() == checkbox6)
         {
            if (event.getStateChange() == ItemEvent.SELECTED)
            {
               cfg.cfgfile.setLogGrantRelease(true);
            }
            else
            {
               cfg.cfgfile.setLogGrantRelease(false);
            }
         }
         else
         if (event.getSource() == checkbox7)
         {
            if (event.getStateChange() == ItemEvent.SELECTED)
            {
               cfg.cfgfile.setLogVendorAddDelete(true);
            }
            else
            {
               cfg.cfgfile.setLogVendorAddDelete(false);
            }
         }
         else
         if(event.getSource() == checkbox8)
         {
            if (event.getStateChange() == ItemEvent.SELECTED)
            {
               cfg.cfgfile.setLogVendorMessage(true);
            }
            else
            {
               cfg.cfgfile.setLogVendorMessage(false);
            }
         }
         else
         if (event.getSource() == checkbox9)
         {
            if (event.getStateChange() == ItemEvent.SELECTED)
            {
               cfg.cfgfile.setLogProductAddDelete(true);
            }
            else
            {
               cfg.cfgfile.setLogProductAddDelete(false);
            }
        }
        else
        if (event.getSource() == checkbox10)
        {
           if (event.getStateChange() == ItemEvent.SELECTED)
           {
                cfg.cfgfile.setLogStartStop(true);
           }
           else
           {
               cfg.cfgfile.setLogStartStop(false);
           }
        }
    }
    /**
     * Moves the tab selection one step: right goes to selectedIndex+1 and left to selectedIndex-1.
     * JTabbedPane.getComponentAt throws IndexOutOfBoundsException outside 0..getTabCount()-1, so
     * each step relies on the arrow that would point past the end being disabled. The two tests
     * are separate ifs rather than else-if, so both would run if the two resource strings were
     * equal.
     */
    public void actionPerformed(ActionEvent e)
    {
     if (e.getActionCommand().equals(CFGJApp.configresource.getString("RIGHT_CHOICE")))
     {
         System.out.println(" Button !!!!!!!!!");
         int selectedIndex = cfg.tabbedPane.getSelectedIndex();
         cfg.tabbedPane.setSelectedComponent(cfg.tabbedPane.getComponentAt(selectedIndex+1));
     }
           if (e.getActionCommand().equals(CFGJApp.configresource.getString("LEFT_CHOICE")))
     {
         System.out.println(" Button !!!!!!!!!");
         int selectedIndex = cfg.tabbedPane.getSelectedIndex();
      cfg.tabbedPane.setSelectedComponent(cfg.tabbedPane.getComponentAt(selectedIndex-1));
}

}
    /**
     * Recomputes both arrow states from cfg.Scroll5's index in cfg.tabbedPane. With 5 tabs, index
     * 4 disables right and enables left, index 0 disables left and enables right, and index 2
     * enables both. With a single tab, index 0 is also the last index, so both arrows are
     * disabled. If Scroll5 is not in the pane, indexOfComponent returns -1, which matches neither
     * end, so both arrows are enabled.
     */
    public void Control()
    {
        //Enable ImageButton
        System.out.println("Panel5");
        System.out.println("Count: "+cfg.tabbedPane.getTabCount());
        if(cfg.tabbedPane.indexOfComponent(cfg.Scroll5)== cfg.tabbedPane.getTabCount()- 1)
         Imagebutton.setEnabled(false);
        else
         Imagebutton.setEnabled(true);
        //Enable Image Left
        if(cfg.tabbedPane.indexOfComponent(cfg.Scroll5)== 0)
                Imageleft.setEnabled(false);
            else
              Imageleft.setEnabled(true);
        // Both this panel and cfg.Scroll5 are repainted so the enabled or disabled arrow icons
        // appear at once.
        repaint();
        cfg.Scroll5.repaint();
    }

}
