/*
 * Builds one page of a tabbed configuration window. A top row holds buttons that open the font and
 * color dialogs. A bottom bar holds a help button, a status label, and left and right arrows that
 * move the selection in cfg.tabbedPane. The constructor wires each button's action command to
 * actionPerformed, which compares the command with the same resource strings to pick the action.
 * Control enables or disables the arrows from where cfg.Scroll9 sits among the tabs, and it needs
 * cfg.Scroll9 to be set.
 */
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PageNine extends javax.swing.JPanel implements ActionListener
{
   /**
    * Shared application object that supplies the tab pane, the help broker, the chosen font, the
    * updatedAny flag and cfg.Scroll9, the tab component whose position drives the arrows.
    */
   CFGJApp cfg; 
   JButton changefnt,changecol;
   GridBagLayout gridbag;
   JPanel FirstPanel,LastPanel;
   /**
    * Normal, pressed and disabled images for the right arrow (downIcon, pressIcon, deselectedIcon)
    * and for the left arrow (downleftIcon, pressedIcon, desleftIcon).
    */
   ImageIcon downIcon,deselectedIcon,downleftIcon,desleftIcon,pressedIcon,pressIcon;
   /**
    * Scratch holder reused for each image loaded in the constructor; only the ImageIcons built
    * from it stay in use.
    */
   Image image;
   JButton Imagebutton,Imageleft;
   
   public PageNine (CFGJApp cfg)
   {  
      this.cfg=cfg;
      this.setLayout(new BorderLayout());
      this.FirstPanel= new JPanel();
      JComponent stat_ok;
      gridbag = new GridBagLayout();
      FirstPanel.setLayout(gridbag);
      GridBagConstraints gbc = new GridBagConstraints(); 
      
      // Pushbuttons, wth hotkeys....
   
      changefnt=new JButton(CFGJApp.configresource.getString("SETTINGS_CHANGEFNT_PSHBUT"));
      // The mnemonic is the first character of the separate _ACK resource string, not of the label
      // text.
      changefnt.setMnemonic(CFGJApp.configresource.getString("SETTINGS_CHANGEFNT_PSHBUT_ACK").charAt(0));
      changefnt.addActionListener(this);
      // The action command is the same resource string as the label, and actionPerformed matches
      // on that string, so the two lookups must use the same key.
      changefnt.setActionCommand(CFGJApp.configresource.getString("SETTINGS_CHANGEFNT_PSHBUT"));
      
      changecol=new JButton(CFGJApp.configresource.getString("SETTINGS_CHANGECOL_PSHBUT"));
      changecol.setMnemonic(CFGJApp.configresource.getString("SETTINGS_CHANGECOL_PSHBUT_ACK").charAt(0));
      changecol.addActionListener(this);
      changecol.setActionCommand(CFGJApp.configresource.getString("SETTINGS_CHANGECOL_PSHBUT"));
      
      // No action listener is added here; the help button is wired through cfg.mainHB further
      // down.
      AbstractButton helpButton = new JButton(CFGJApp.configresource.getString("SETTINGS_HLP_PSHBUT"));
      helpButton.setMnemonic(CFGJApp.configresource.getString("SETTINGS_HLP_PSHBUT_ACK").charAt(0));
      stat_ok = new JLabel(CFGJApp.configresource.getString("SETTINGS_STATOK_TEXT"));
      // Bold 12-point Dialog is applied only when cfg has no chosen font; otherwise the label
      // keeps its default font.
      if (cfg.GetChosenFont()==null) stat_ok.setFont(new Font("Dialog",Font.BOLD,12));
      
      // Build the display box.
      gbc.fill = GridBagConstraints.NONE;
      gbc.gridwidth = 1;
      gbc.anchor = GridBagConstraints.CENTER;
      gbc.insets = new Insets(10, 0, 5, 10);  
      // GridBagLayout.setConstraints stores a copy of gbc, so the same object can be changed and
      // reused for the next component.
      gridbag.setConstraints(changefnt, gbc);
      FirstPanel.add(changefnt); 
      
      // REMAINDER makes the color button the last cell of the row, so both buttons share one row
      // with the font button first.
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.anchor = GridBagConstraints.WEST;
      gbc.insets = new Insets(10, 0, 5, 10);
      gridbag.setConstraints(changecol, gbc);
      FirstPanel.add(changecol); 
   
      this.add(FirstPanel,BorderLayout.CENTER);
    
      //Add buttons to buttonbar.
      GridBagLayout gbl= new GridBagLayout();
      LastPanel = new JPanel();
      LastPanel.setLayout(gbl);
      GridBagConstraints gbc2 = new GridBagConstraints(); 
      gbc2.fill = GridBagConstraints.NONE;
      // REMAINDER gives the help button a row of its own above the status label and the arrows.
      gbc2.gridwidth = GridBagConstraints.REMAINDER;
      gbc2.anchor = GridBagConstraints.CENTER;
      gbc2.insets = new Insets(5,100, 10, 0);
      gbl.setConstraints(helpButton,gbc2); 
      LastPanel.add(helpButton);
      // Registers help id C_dHelp both for the help key on this panel and for clicks on the help
      // button.
      cfg.mainHB.enableHelpKey(this,"C_dHelp",null);
      cfg.mainHB.enableHelpOnButton(helpButton,"C_dHelp",null);
      
      // Add move arrows
      image = Toolkit.getDefaultToolkit().getImage(getClass().
                                                   getResource( CfgIcon.LEFT_ARROW_ICON ));
      // Each ImageIcon is built from a Toolkit image loaded from a class-path resource named by
      // CfgIcon.
      downleftIcon = new ImageIcon(image);
      image = Toolkit.getDefaultToolkit().getImage(getClass().
                                                   getResource( CfgIcon.LEFT_PRESSED_ICON ));
      pressedIcon = new ImageIcon(image);
      image = Toolkit.getDefaultToolkit().getImage(getClass().
                                                   getResource( CfgIcon.DESELECT_LEFT_ICON ));
      desleftIcon = new ImageIcon(image);
      Imageleft= new JButton(downleftIcon);
      Imageleft.setToolTipText(CFGJApp.configresource.getString("LEFT_TIP"));
      Imageleft.setActionCommand(CFGJApp.configresource.getString("LEFT_CHOICE"));
      Imageleft.addActionListener(this);
      // The pressed icon shows while the button is held, and the disabled icon shows while Control
      // has the button turned off.
      Imageleft.setPressedIcon(pressedIcon);
      Imageleft.setDisabledIcon(desleftIcon);
       
      image = Toolkit.getDefaultToolkit().getImage(getClass().
                                                   getResource( CfgIcon.RIGHT_ARROW_ICON ));
      downIcon = new ImageIcon(image);
     
      image = Toolkit.getDefaultToolkit().getImage(getClass().
                                                   getResource( CfgIcon.DESELECT_RIGHT_ICON ));
      deselectedIcon = new ImageIcon(image);
     
      image = Toolkit.getDefaultToolkit().getImage(getClass().
                                                   getResource( CfgIcon.RIGHT_PRESSED_ICON ));
      pressIcon = new ImageIcon(image);
      
      Imagebutton = new JButton(downIcon);
      Imagebutton.setToolTipText(CFGJApp.configresource.getString("RIGHT_TIP"));
      Imagebutton.setActionCommand(CFGJApp.configresource.getString("RIGHT_CHOICE"));
      Imagebutton.addActionListener(this);
      Imagebutton.setPressedIcon(pressIcon);
      Imagebutton.setDisabledIcon(deselectedIcon);
      
      // The right arrow starts disabled only if cfg.Scroll9 already exists and is the last tab;
      // while it is null the check is skipped and both arrows stay enabled until Control runs.
      if((cfg.Scroll9!=null)&&(cfg.tabbedPane.indexOfComponent(cfg.Scroll9)==cfg.tabbedPane.getTabCount()-1))
         Imagebutton.setEnabled(false);
      gbc2.anchor = GridBagConstraints.WEST;
      gbc2.gridwidth = 1;
      // The large right inset on the status label pushes the arrow buttons toward the right end of
      // the bar.
      gbc2.insets = new Insets(10, 0, 10, 475);
      gbl.setConstraints(stat_ok,gbc2); 
      LastPanel.add(stat_ok); 
      
      gbc2.fill = GridBagConstraints.NONE;
      // RELATIVE: the left arrow is the last cell but one, leaving the final cell for the right
      // arrow.
      gbc2.gridwidth = GridBagConstraints.RELATIVE;
      gbc2.anchor =GridBagConstraints.EAST;
      gbc2.insets = new Insets(5, 5, 10, 0);
      gbl.setConstraints(Imageleft,gbc2); 
      LastPanel.add(Imageleft);
      gbc2.fill = GridBagConstraints.NONE;
      gbc2.gridwidth = GridBagConstraints.REMAINDER;
      gbc2.anchor =GridBagConstraints.NORTHEAST;
      gbl.setConstraints(Imagebutton,gbc2); 
      LastPanel.add(Imagebutton); 
      
      this.add(LastPanel,BorderLayout.SOUTH);   
      this.validate();
      
      // Clears cfg's shared updatedAny flag once this page has been built.
      cfg.updatedAny = false;
   }
   
   public void actionPerformed(ActionEvent ae)
   {
      int i=0;
     
      // Commands are compared in order and the first match wins, so only one branch runs per
      // event.
      if(ae.getActionCommand().equals(CFGJApp.configresource.getString("RIGHT_CHOICE")))
      { 
         i=cfg.tabbedPane.getSelectedIndex();
         // getComponentAt(i+1) needs a tab after the selected one; Control disables this arrow
         // when cfg.Scroll9 is the last tab.
         cfg.tabbedPane.setSelectedComponent(cfg.tabbedPane.getComponentAt(i+1));
      } 
      else if(ae.getActionCommand().equals(CFGJApp.configresource.getString("LEFT_CHOICE")))
      {   i=cfg.tabbedPane.getSelectedIndex();
         // Index i-1 needs a tab before the selected one; Control disables this arrow when
         // cfg.Scroll9 is the first tab.
         cfg.tabbedPane.setSelectedComponent(cfg.tabbedPane.getComponentAt(i-1));
      } 
      else if (ae.getActionCommand().equals(CFGJApp.configresource.getString("SETTINGS_CHANGECOL_PSHBUT")))
      {
         // Each click builds a new dialog bound to cfg and shows it; the font button follows the
         // same pattern below.
         new CFGColorDialog(cfg).setVisible(true);
      }			
      else if (ae.getActionCommand().equals(CFGJApp.configresource.getString("SETTINGS_CHANGEFNT_PSHBUT")))
      {
         new CFGFontSelection(cfg).setVisible(true);
      }
   }
   
   /**
    * Recomputes both arrow states from the index of cfg.Scroll9. With 10 tabs and cfg.Scroll9 at
    * index 9, the right arrow is disabled and the left enabled; at index 0 it is the reverse. If
    * cfg.Scroll9 is not in the pane, indexOfComponent gives -1 and both arrows stay enabled. The
    * exception is an empty pane, where -1 equals getTabCount()-1 and the right arrow is disabled.
    */
   public void Control()
   {
   System.out.println("Panel9");
   
      System.out.println("Count: "+cfg.tabbedPane.getTabCount());
      if(cfg.tabbedPane.indexOfComponent(cfg.Scroll9)==cfg.tabbedPane.getTabCount()-1)
      {
         Imagebutton.setEnabled(false);
         
      }
      else
         Imagebutton.setEnabled(true);
      if(cfg.tabbedPane.indexOfComponent(cfg.Scroll9)==0 )
      { Imageleft.setEnabled(false); }
      else
         Imageleft.setEnabled(true); 
      
      // Repaints this panel and its tab component so the changed icons show; cfg.Scroll9 must not
      // be null here.
      repaint();
      cfg.Scroll9.repaint();
   
   }
}
