/*
 * Modal font picker offering the installed font families, sizes 10 to 18 and four styles in three
 * combo boxes. itemStateChanged mirrors each new selection into fontchoice, siChoice and stChoice.
 * Ok passes those three values to cfg.setFont, Cancel or closing the window discards them, and
 * Default sends fixed values instead. The listeners are attached before the constructor preselects
 * the saved style, family and size, so the fields start out matching what the combos show.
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

public class CFGFontSelection extends JDialog implements ItemListener, ActionListener
{
  JLabel fontLabel;
  JLabel sizeLabel;
  JLabel styleLabel;
  private CFGJApp cfg;
  JComboBox fonts;
  JComboBox sizes;
  JComboBox styles;
  int index = 0;
  String fontchoice = "fontchoice";
  /**
   * Position in the styles combo, 0 to 3 in the listed order plain, bold, italic, bold-italic;
   * passed to setFont unchanged.
   */
  int stChoice = 0;
  /**
   * Starts as "10", the first sizes entry, so it matches the combo when no selection event fires.
   */
  String siChoice = "10";

  JButton  cancelPush;
  JButton  defaultPush;
  JButton  oKPush;

  GridBagLayout gridbag;
  GridBagConstraints ctrs;

  public CFGFontSelection(CFGJApp cfgJApp)
  {
    super(cfgJApp, true);
    cfg=cfgJApp;
    this.setTitle(CFGJApp.configresource.getString("CFGFONTSEL_WINDOW"));

    // Closing the window disposes without saving, the same as Cancel.
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        dispose();
      }
    });
    setSize(new Dimension(550,250));
    getContentPane().setLayout(new BorderLayout());
    JPanel fontPanel1 = new JPanel(); // west
    JPanel fontPanel2 = new JPanel(); // west
    JPanel fontPanel3 = new JPanel(); // center
    JPanel fontPanel4 = new JPanel(); // center
    JPanel fontPanel5 = new JPanel(); // south
    JPanel fontPanel6 = new JPanel(); // north
    fontPanel6.setLayout(new BorderLayout());
    // Each of fontPanel1 to fontPanel3 is one column: a label above its combo box.
    fontPanel1.setLayout(new GridLayout(2,1));
    fontPanel2.setLayout(new GridLayout(2,1));
    fontPanel3.setLayout(new GridLayout(2,1));
    fontPanel4.setLayout(new BorderLayout());
    fontPanel6.add("West",fontPanel1);
    fontPanel4.add("West",fontPanel2);
    fontPanel4.add("Center",fontPanel3);
    fontPanel6.add("Center",fontPanel4);
    getContentPane().add("North",fontPanel6);
    //fontPanel5
    oKPush = new JButton(CFGJApp.configresource.getString("CFGFONT_OK_PSHBUT"));
    oKPush.setMnemonic(CFGJApp.configresource.getString("CFGFONT_OK_PSHBUT_ACK").charAt(0));
    cancelPush = new JButton(CFGJApp.configresource.getString("CFGFONT_CANCEL_PSHBUT"));
    cancelPush.setMnemonic(CFGJApp.configresource.getString("CFGFONT_CANCEL_PSHBUT_ACK").charAt(0));
    defaultPush = new JButton(CFGJApp.configresource.getString("CFGFONT_DEFAULT_PSHBUT"));
    defaultPush.setMnemonic(CFGJApp.configresource.getString("CFGFONT_DEFAULT_PSHBUT_ACK").charAt(0));
    oKPush.addActionListener(this);
    // actionPerformed matches these command strings. Default sets none, so its command is its
    // label text and it falls into the final else branch.
    oKPush.setActionCommand(CFGJApp.configresource.getString("CFGFONT_OK_PSHBUT"));
    cancelPush.addActionListener(this);
    cancelPush.setActionCommand(CFGJApp.configresource.getString("CFGFONT_CANCEL_PSHBUT"));
    defaultPush.addActionListener(this);
    gridbag = new GridBagLayout();
    ctrs = new GridBagConstraints();
    fontPanel5.setLayout(gridbag);
    ctrs.gridwidth=1;
    ctrs.anchor=GridBagConstraints.WEST;
    ctrs.insets= new Insets(10,10,10,0);
    ctrs.weighty=1.0;
    ctrs.weightx=0;
    // ctrs is shared; setConstraints copies it, so the changes below apply only to defaultPush.
    gridbag.setConstraints(oKPush, ctrs);
    fontPanel5.add(oKPush);
    gridbag.setConstraints(cancelPush, ctrs);
    fontPanel5.add(cancelPush);
    ctrs.gridwidth=GridBagConstraints.REMAINDER;
    // REMAINDER ends the row and weightx 1.0 gives defaultPush's cell all spare width, keeping the
    // three buttons packed to the west.
    ctrs.weightx=1.0;
    gridbag.setConstraints(defaultPush, ctrs);
    fontPanel5.add(defaultPush);
    getContentPane().add("South",fontPanel5);
    fontLabel= new JLabel();
    fontLabel.setText(CFGJApp.configresource.getString("CFGFONT_NAMES"));
    fontLabel.setDisplayedMnemonic(CFGJApp.configresource.getString("CFGFONT_NAMES_ACK").charAt(0));
    // Bold variant of the dialog's own font, shared by all three labels.
    Font f = getFont().deriveFont(Font.BOLD);
    fontLabel.setFont(f);
    fontLabel.setHorizontalAlignment(SwingConstants.CENTER);
    sizeLabel= new JLabel();
    sizeLabel.setText(CFGJApp.configresource.getString("CFGFONT_SIZES"));
    sizeLabel.setDisplayedMnemonic(CFGJApp.configresource.getString("CFGFONT_SIZES_ACK").charAt(0));
    sizeLabel.setFont(f);
    sizeLabel.setHorizontalAlignment(SwingConstants.CENTER);
    fontPanel2.add(sizeLabel);
    styleLabel= new JLabel();
    styleLabel.setText(CFGJApp.configresource.getString("CFGFONT_STYLES"));
    styleLabel.setDisplayedMnemonic(CFGJApp.configresource.getString("CFGFONT_STYLES_ACK").charAt(0));
    styleLabel.setFont(f);
    styleLabel.setHorizontalAlignment(SwingConstants.CENTER);
    fontPanel3.add(styleLabel);
    String fontNames[] = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    Vector v = new Vector();
    int vsize=0;
    // The last two family names are left out when there are more than two.
    if(fontNames.length > 2)
    {
      // For example, 40 families give vsize 38, so indices 0 to 37 are offered.
      vsize = fontNames.length -2 ;
    }
    else
    {
      vsize = fontNames.length;
    }
    // If there are only one or two families, vsize equals the length, and all of them are listed.
    for (int j = 0; j < vsize; j++)
    {
      // on HP-UX some font families are skipped
      if((System.getProperty("os.name").toLowerCase().equals("hp-ux")) &&
          (fontNames[j].equalsIgnoreCase("cgtimes")||
           fontNames[j].equalsIgnoreCase("cgtimesbolditalic")||
           fontNames[j].equalsIgnoreCase("comicsansms")||
           fontNames[j].equalsIgnoreCase("comic sans ms")||
           fontNames[j].equalsIgnoreCase("couriernew")||
           fontNames[j].equalsIgnoreCase("courier new")||
           fontNames[j].equalsIgnoreCase("univers")||
           fontNames[j].equalsIgnoreCase("timesnewroman")||
           fontNames[j].equalsIgnoreCase("lucida sans")||
           fontNames[j].equalsIgnoreCase("lucida sans typewriter")||
           fontNames[j].equalsIgnoreCase("lucida bright")
           ) )
      {
        continue;
      }
      // Names are compared ignoring case, so both the spaced and unspaced spellings above are
      // dropped on HP-UX; on other systems every name below vsize is kept.
      v.addElement(fontNames[j]);
    }
    // With a non-empty vector the first family is preselected; with an empty one getSelectedItem
    // returns null and fontchoice becomes null.
    fonts = new JComboBox(v);
    fonts.setMaximumRowCount(9);
    fonts.addItemListener(this);
    // fontchoice starts at the family the combo shows, so Ok without touching the list saves it.
    fontchoice = (String) fonts.getSelectedItem();
    fontLabel.setLabelFor(fonts);
    fontPanel1.add(fontLabel);
    fontPanel1.add(fonts);
    sizes = new JComboBox(new Object[]
    {"10","12","14","16","18"});
    sizes.setMaximumRowCount(9);
    sizes.addItemListener(this);
    sizeLabel.setLabelFor(sizes);
    fontPanel2.add(sizeLabel);
    fontPanel2.add(sizes);
    styles = new JComboBox(new Object[]
    {
      CFGJApp.configresource.getString("CFGFONT_STYLES_PLAIN"),
      CFGJApp.configresource.getString("CFGFONT_STYLES_BOLD"),
      CFGJApp.configresource.getString("CFGFONT_STYLES_ITALIC"),
      CFGJApp.configresource.getString("CFGFONT_STYLES_BI")
    });
    styles.setMaximumRowCount(9);
    styles.addItemListener(this);
    fontPanel3.add(styles);
    // Restores the saved style. GetFontStyle must lie in 0 to 3 or setSelectedIndex throws
    // IllegalArgumentException. The listener is already attached, so stChoice follows.
    if(this.cfg.GetChosenFont()!=null)
    {
      styles.setSelectedIndex(this.cfg.GetFontStyle());
    }
    styles.addItemListener(this);
    // Runs after the font and size listeners are attached, so its selections also update
    // fontchoice and siChoice.
    VerifySelection();
    styleLabel.setLabelFor(styles);
    // Re-adding a child of the same panel moves it to the end rather than duplicating it:
    // styleLabel, styles becomes styles, styleLabel, and re-adding styles next restores label
    // above combo.
    fontPanel3.add(styleLabel);
    fontPanel3.add(styles);
    sizes.setMaximumRowCount(9);
    // pack resizes the dialog to its preferred size, replacing the 550x250 set earlier.
    this.pack();
    Dimension dlgSize   = this.getSize();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the dialog, e.g. a 600x200 dialog on a 1920x1080 screen lands at (660, 440).
    this.setLocation((int)((screenSize.getWidth()-dlgSize.getWidth())/2),
                     (int)((screenSize.getHeight()-dlgSize.getHeight())/2));
    this.validate();
  }

  /**
   * Does nothing when no font is chosen. Otherwise it selects the first family equal to
   * GetFontName ignoring case, and the size whose text equals GetFontSize, e.g. 14 picks "14" at
   * index 2. A name or size not in the lists leaves that combo unchanged.
   */
  public void VerifySelection()
  {
    if(this.cfg.GetChosenFont()==null)
    {
      return;
    }
    String n=this.cfg.GetFontName();
    System.out.println("Font name: "+n);
    for( int i=0;i<this.fonts.getItemCount();i++)
    {
      String s=(String)this.fonts.getItemAt(i);
      if(s.equalsIgnoreCase(n) )
      {
        this.fonts.setSelectedIndex(i);
        break;
      }
    }
    String z=String.valueOf(this.cfg.GetFontSize());
    for( int i=0;i<this.sizes.getItemCount();i++)
    {
      String s=(String)this.sizes.getItemAt(i);
      if(s.equalsIgnoreCase(z) )
      {
        this.sizes.setSelectedIndex(i);
        break;
      }
    }
  }

  /**
   * Dispatches on action command text: Ok first, then Cancel; any other command is handled as
   * Default.
   */
  public void actionPerformed(ActionEvent ae)
  {
    if((ae.getActionCommand()).equals(CFGJApp.configresource.getString("CFGFONT_OK_PSHBUT")))
    {
      System.out.println("Font da salvare"+fontchoice);
      // Saves the values mirrored by itemStateChanged, not a fresh read of the combos.
      this.cfg.setFont(fontchoice, stChoice, siChoice);
      JOptionPane.showMessageDialog(this,"CFG-20998: "+CFGJApp.configmsg.getString("CFG-20998"),
                                    CFGJApp.configresource.getString("MAIN_WINDOW_TITLE"),JOptionPane.INFORMATION_MESSAGE);
      this.dispose();
    }
    else if((ae.getActionCommand()).equals(CFGJApp.configresource.getString("CFGFONT_CANCEL_PSHBUT")))
    {
      this.dispose();
    }
    else
    {
      // Fixed values are sent whatever the combos show.
      this.cfg.setFont("Default",100,"100");
      JOptionPane.showMessageDialog(this,"CFG-20998: "+CFGJApp.configmsg.getString("CFG-20998"),
                                    CFGJApp.configresource.getString("MAIN_WINDOW_TITLE"),JOptionPane.INFORMATION_MESSAGE);
      this.dispose();
    }
  }

  public void itemStateChanged(ItemEvent e)
  {
    // Changing a combo also fires DESELECTED for the old item; ignoring it means each change
    // updates its field once.
    if (e.getStateChange() == ItemEvent.SELECTED)
    {
      Object source = e.getSource();
      if (source == fonts)
      {
        fontchoice = (String) fonts.getSelectedItem();
      }
      else if (source == styles)
      {
        index = styles.getSelectedIndex();
        stChoice = index;
      }
      else
      {
        siChoice = (String) sizes.getSelectedItem();
      }
    }
  }
}
