/*
 * Builds the port settings page of the tabbed configuration window. It shows three labelled
 * numeric fields, each after the same TCP/IP heading, holding the LS, CR and ND ports read from
 * cfg.cfgfile. A bottom bar holds a help button, a status label, and arrows that move the
 * selection in cfg.tabbedPane. The fields act as the edit buffer and cfg.cfgfile as stored state:
 * isPageChanged compares the two, and updatePage writes back each field that differs. Both methods
 * handle the netbios and ipx fields only when they are non-null, and Control sets the arrow states
 * from the position of cfg.Scroll6.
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
import javax.swing.JScrollPane;

public class PageSix extends javax.swing.JPanel implements ActionListener
{
   CFGJApp cfg;
   ImageIcon downIcon,deselectedIcon,downleftIcon,desleftIcon,pressedIcon,pressIcon;
   Image image;	
   JButton Imagebutton,Imageleft;
   JLabel label1,label2,label8;
   JPanel FirstPanel,LastPanel;
   /**
    * The three TCP/IP fields are created in the constructor; the netbios and ipx fields are
    * checked for null wherever they are read.
    */
   NumericField tcpipserverportspin, netbiosserverportspin, ipxserverportspin;
   private int oldValue;
   /**
    * Cached result of isPageChanged; once true it stays true, since nothing in this class sets it
    * back to false.
    */
   private boolean isPageChanged=false;
   JPanel toppanel=null;
   JScrollPane s=null;
   NumericField tcpipadmportspin,netbiosadmportspin,ipxadmportspin,
      tcpipndlportspin,netbiosndlportspin,ipxndlportspin;
   GridBagLayout gridbag;
   
   public PageSix (CFGJApp cfg)
   { 
      this.cfg=cfg;
      this.setLayout(new BorderLayout());
      FirstPanel = new JPanel();  
      
      JComponent stat_ok;
      gridbag = new GridBagLayout();
      FirstPanel.setLayout(gridbag);
      GridBagConstraints gbc = new GridBagConstraints(); 
      // Each label's text doubles as the accessible name of its field.
      label1=new JLabel(CFGJApp.configresource.getString("SNCSD_SERPORT_STATXT"));
      label2=new JLabel(CFGJApp.configresource.getString("SNCSD_ADMPORT_STATXT"));
      label8=new JLabel(CFGJApp.configresource.getString("SNCSD_NDLPORT_STATXT"));
      //Field for tcp/ip port.
		
      tcpipserverportspin = new NumericField(8);
      tcpipserverportspin.getAccessibleContext().setAccessibleName(CFGJApp.configresource.getString("SNCSD_SERPORT_STATXT"));
      // setLabelFor together with a displayed mnemonic moves focus to the field when the label's
      // hotkey is pressed; the hotkey is the first character of the _ACK string.
      label1.setLabelFor(tcpipserverportspin);
      label1.setDisplayedMnemonic(CFGJApp.configresource.getString("SNCSD_SERPORT_STATXT_ACK").charAt(0));
      tcpipadmportspin = new NumericField(8);
      tcpipadmportspin.getAccessibleContext().setAccessibleName(
         CFGJApp.configresource.getString("SNCSD_ADMPORT_STATXT"));
      label2.setLabelFor(tcpipadmportspin);
      label2.setDisplayedMnemonic(CFGJApp.configresource.getString("SNCSD_ADMPORT_STATXT_ACK").charAt(0));
     
      tcpipndlportspin = new NumericField(8);
      tcpipndlportspin.getAccessibleContext().setAccessibleName(
         CFGJApp.configresource.getString("SNCSD_NDLPORT_STATXT"));
      label8.setLabelFor(tcpipndlportspin);
      label8.setDisplayedMnemonic(CFGJApp.configresource.getString("SNCSD_NDLPORT_STATXT_ACK").charAt(0));
      
      // The fields start from the values in cfg.cfgfile, the same values isPageChanged and
      // updatePage compare against later.
      tcpipserverportspin.setValue(cfg.cfgfile.getIpLSPort());
      tcpipadmportspin.setValue(cfg.cfgfile.getIpCRPort());
      tcpipndlportspin.setValue(cfg.cfgfile.getIpNDPort());
   
      // createPanel stacks each label above its field in a nested panel, so the outer grid places
      // one unit per row.
      JPanel LSPanel = createPanel(label1, tcpipserverportspin);
		
      JPanel CRPanel = createPanel(label2, tcpipadmportspin);
      JPanel NDPanel = createPanel(label8, tcpipndlportspin);
   
      // Each row is a TCP/IP heading in a single cell, then a port panel that ends the row with
      // REMAINDER; the heading gets a 50-pixel top inset and the panel 20.
      gbc.insets = new Insets(50, 10, 50, 10) ; 
      gbc.gridwidth = 1;
      gbc.anchor = GridBagConstraints.WEST;
      JLabel tcpiplabel = new JLabel(CFGJApp.configresource.getString("SNCSD_TCPIP_TEXT"));
      gridbag.setConstraints(tcpiplabel, gbc);
      FirstPanel.add(tcpiplabel);
      
      gbc.insets = new Insets(20, 10, 50, 10) ; 
      gbc.anchor =GridBagConstraints.WEST;
      gbc.gridwidth = GridBagConstraints.REMAINDER; 
      gridbag.setConstraints(LSPanel, gbc);
      FirstPanel.add(LSPanel);
      
      gbc.insets = new Insets(50, 10, 50, 10) ; 
      gbc.gridwidth = 1;
      gbc.anchor = GridBagConstraints.WEST;
      // The text is the same as the first heading, but a new JLabel is needed because a Swing
      // component can have only one parent.
      JLabel tcpiplabel1 = new JLabel(CFGJApp.configresource.getString("SNCSD_TCPIP_TEXT"));
      gridbag.setConstraints(tcpiplabel1, gbc);
      FirstPanel.add(tcpiplabel1);
      
      gbc.insets = new Insets(20, 10, 50, 10) ; 
      gbc.anchor =GridBagConstraints.WEST;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gridbag.setConstraints(CRPanel, gbc);
      FirstPanel.add(CRPanel);
      
      gbc.insets = new Insets(50, 10, 50, 10) ; 
      gbc.gridwidth = 1;
      gbc.anchor = GridBagConstraints.WEST;
      JLabel tcpiplabel2 = new JLabel(CFGJApp.configresource.getString("SNCSD_TCPIP_TEXT"));
      gridbag.setConstraints(tcpiplabel2, gbc);
      FirstPanel.add(tcpiplabel2);
      
      gbc.insets = new Insets(20, 10, 50, 10) ; 
      gbc.anchor =GridBagConstraints.WEST;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gridbag.setConstraints(NDPanel, gbc);
      FirstPanel.add(NDPanel);
      
      
      // No action listener is added; the button is tied to help id C_dDirBp through cfg.mainHB
      // below, along with the panel's help key.
      AbstractButton helpButton = new JButton(CFGJApp.configresource.getString("SNCSD_SELHLP_PSHBUT"));
      helpButton.setMnemonic(CFGJApp.configresource.getString("SNCSD_SELHLP_PSHBUT_ACK").charAt(0));
      stat_ok = new JLabel(CFGJApp.configresource.getString("SNCSD_STATOK_TEXT"));
      // Bold 12-point Dialog is used only when cfg reports no chosen font.
      if (cfg.GetChosenFont()==null) stat_ok.setFont(new Font("Dialog",Font.BOLD,12)); 
      
      this.add(FirstPanel,BorderLayout.CENTER);
    
      //Add buttons to buttonbar.
		
      GridBagLayout gbl= new GridBagLayout();
		
      LastPanel = new JPanel();
      LastPanel.setLayout(gbl);
      GridBagConstraints gbc2 = new GridBagConstraints(); 
      gbc2.fill = GridBagConstraints.NONE;
      gbc2.gridwidth = GridBagConstraints.REMAINDER;
      gbc2.anchor =GridBagConstraints.CENTER;
      // REMAINDER puts the help button on its own row above the status label and arrows; the
      // 98-pixel left inset shifts it right of center.
      gbc2.insets = new Insets(5,98, 10, 0);
      gbl.setConstraints(helpButton,gbc2); 
      LastPanel.add(helpButton);
      cfg.mainHB.enableHelpKey(this,"C_dDirBp",null);
      cfg.mainHB.enableHelpOnButton(helpButton,"C_dDirBp",null);
   
      //Add left arrow
      image = Toolkit.getDefaultToolkit().getImage(this.getClass().
                                                   getResource(CfgIcon.LEFT_ARROW_ICON));
      downleftIcon = new ImageIcon(image);
           
      image = Toolkit.getDefaultToolkit().getImage(this.getClass().
                                                   getResource(CfgIcon.LEFT_PRESSED_ICON));
      pressedIcon = new ImageIcon(image);
           
      image = Toolkit.getDefaultToolkit().getImage(this.getClass().
                                                   getResource(CfgIcon.DESELECT_LEFT_ICON));
      desleftIcon = new ImageIcon(image);
      
      Imageleft= new JButton(downleftIcon);
      Imageleft.setToolTipText(CFGJApp.configresource.getString("LEFT_TIP"));
      Imageleft.setActionCommand(CFGJApp.configresource.getString("LEFT_CHOICE"));
      Imageleft.addActionListener(this);
      // The pressed and disabled icons replace the normal one while the button is held and while
      // Control has it turned off.
      Imageleft.setPressedIcon(pressedIcon);
      Imageleft.setDisabledIcon(desleftIcon);
    
     
     
      //Add right arrow.
      image = Toolkit.getDefaultToolkit().getImage(this.getClass().
                                                   getResource(CfgIcon.RIGHT_ARROW_ICON));
      downIcon = new ImageIcon(image);
	 
      image = Toolkit.getDefaultToolkit().getImage(this.getClass().
                                                   getResource( CfgIcon.DESELECT_RIGHT_ICON ));
      deselectedIcon = new ImageIcon(image);
	  
      image = Toolkit.getDefaultToolkit().getImage(this.getClass().
                                                   getResource( CfgIcon.RIGHT_PRESSED_ICON ));
      pressIcon = new ImageIcon(image);
      
      Imagebutton= new JButton(downIcon);
      Imagebutton.setToolTipText(CFGJApp.configresource.getString("RIGHT_TIP"));
      Imagebutton.setActionCommand(CFGJApp.configresource.getString("RIGHT_CHOICE"));
      Imagebutton.addActionListener(this);
      Imagebutton.setPressedIcon(pressIcon);
      Imagebutton.setDisabledIcon(deselectedIcon);
      
      // The right arrow starts disabled only when cfg.Scroll6 already exists and is the last tab;
      // the left arrow starts enabled, and Control sets both later.
      if((cfg.Scroll6!=null)&&(cfg.tabbedPane.indexOfComponent(cfg.Scroll6)==cfg.tabbedPane.getTabCount()-1))
      {
         Imagebutton.setEnabled(false);
      }
      gbc2.anchor =GridBagConstraints.WEST;
      gbc2.gridwidth = 1;
      // The large right inset on the status label pushes the arrows toward the right edge of the
      // bar.
      gbc2.insets = new Insets(10, 0, 10, 432);
      gbl.setConstraints(stat_ok,gbc2); 
      LastPanel.add(stat_ok); 
      
      gbc2.fill = GridBagConstraints.NONE;
      // RELATIVE places the left arrow in the last cell but one, before the right arrow.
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
      
      this.add(LastPanel,BorderLayout.SOUTH);
      
      this.repaint();
   
   }
   
   public void actionPerformed(ActionEvent ae)
   {
      int i=0;
      // The two commands are checked with separate ifs, so one event triggers at most one move as
      // long as the RIGHT_CHOICE and LEFT_CHOICE strings differ.
      if(ae.getActionCommand().equals(CFGJApp.configresource.getString("RIGHT_CHOICE")))
      { 
         i=cfg.tabbedPane.getSelectedIndex();
         // getComponentAt(i+1) needs a tab after the selected one; Control disables this arrow
         // when cfg.Scroll6 is the last tab.
         cfg.tabbedPane.setSelectedComponent(cfg.tabbedPane.getComponentAt(i+1));
      } 
		
      if(ae.getActionCommand().equals(CFGJApp.configresource.getString("LEFT_CHOICE")))
      {   
         i=cfg.tabbedPane.getSelectedIndex();
         // Index i-1 needs a tab before the selected one; Control disables this arrow when
         // cfg.Scroll6 is the first tab.
         cfg.tabbedPane.setSelectedComponent(cfg.tabbedPane.getComponentAt(i-1));
      } 
   }
   
   /**
    * With 8 tabs and cfg.Scroll6 at index 7, the right arrow is disabled and the left enabled; at
    * index 0 the left is disabled. If cfg.Scroll6 is absent, indexOfComponent gives -1 and both
    * stay enabled, except in an empty pane, where the right arrow is disabled. The final repaint
    * needs cfg.Scroll6 to be non-null.
    */
   public void Control()
   {
      System.out.println("Panel6");
      if(cfg.tabbedPane.indexOfComponent(cfg.Scroll6)==cfg.tabbedPane.getTabCount()-1)
      {
         Imagebutton.setEnabled(false);
      
      }
      else
         Imagebutton.setEnabled(true);
      if(cfg.tabbedPane.indexOfComponent(cfg.Scroll6)==0)
      { Imageleft.setEnabled(false); }
      else
         Imageleft.setEnabled(true);
      
      repaint();
      cfg.Scroll6.repaint();
   }
	
   /**
    * Each test runs only while isPageChanged is still false, so the first difference stops further
    * comparisons. For example, with a stored LS port of 1500, a field value of 1500 changes
    * nothing, while 1501 sets the flag. The flag then stays true on later calls even if the field
    * returns to 1500.
    */
   public boolean isPageChanged()
   { 
      if(!isPageChanged)
         if(tcpipserverportspin.getValue()!=cfg.cfgfile.getIpLSPort())
            isPageChanged=true;
		
      // The netbios and ipx fields are skipped while null, so when only the TCP/IP fields exist,
      // just three comparisons can set the flag.
      if(!isPageChanged&&netbiosserverportspin!=null)
         if(netbiosserverportspin.getValue()!=cfg.cfgfile.getNetbiosLSPort())
            isPageChanged=true;
      if(!isPageChanged&&ipxserverportspin!=null)
         if(ipxserverportspin.getValue()!=cfg.cfgfile.getIpxLSPort())
            isPageChanged=true;
      if(!isPageChanged)
         if(tcpipadmportspin.getValue()!=cfg.cfgfile.getIpCRPort())
            isPageChanged=true;
      if(!isPageChanged&&netbiosadmportspin!=null)
         if(netbiosadmportspin.getValue()!=cfg.cfgfile.getNetbiosCRPort())
            isPageChanged=true;
      if(!isPageChanged&&ipxadmportspin!=null)
         if(ipxadmportspin.getValue()!=cfg.cfgfile.getIpxCRPort())
            isPageChanged=true;
      if(!isPageChanged)
         if(tcpipndlportspin.getValue()!=cfg.cfgfile.getIpNDPort())
            isPageChanged=true;
      if(!isPageChanged&&netbiosndlportspin!=null)
         if(netbiosndlportspin.getValue()!=cfg.cfgfile.getNetbiosNDPort())
            isPageChanged=true;
      if(!isPageChanged&&ipxndlportspin!=null)
         if(ipxndlportspin.getValue()!=cfg.cfgfile.getIpxNDPort())
            isPageChanged=true;
      // Returns the cached flag only, without saying which field differed.
      return isPageChanged;
   }
	
   /*
     Update the changes if any.
   */
   public void updatePage()
   {
      // Writes back only the fields whose value differs from cfg.cfgfile, in the order LS, CR, ND.
      // Each TCP/IP value comes before its netbios and ipx counterparts, and equal values cause no
      // setter call.
      if( tcpipserverportspin.getValue()!=cfg.cfgfile.getIpLSPort() )
      {
         cfg.cfgfile.setIpLSPort(tcpipserverportspin.getValue());
      }
		
      // A null netbios or ipx field is skipped, so its stored port is left untouched.
      if( netbiosserverportspin!=null )
         if(netbiosserverportspin.getValue()!=cfg.cfgfile.getNetbiosLSPort())
         {
            cfg.cfgfile.setNetbiosLSPort(netbiosserverportspin.getValue());
         }
      if( ipxserverportspin!=null )
         if(ipxserverportspin.getValue()!=cfg.cfgfile.getIpxLSPort())
         {
            cfg.cfgfile.setIpxLSPort(ipxserverportspin.getValue());
         }
      if( tcpipadmportspin.getValue()!=cfg.cfgfile.getIpCRPort() )
         cfg.cfgfile.setIpCRPort(tcpipadmportspin.getValue());
      if( netbiosadmportspin!=null )
         if(netbiosadmportspin.getValue()!=cfg.cfgfile.getNetbiosCRPort())
         {
            cfg.cfgfile.setNetbiosCRPort(netbiosadmportspin.getValue());
         }
      if( ipxadmportspin!=null )
         if(ipxadmportspin.getValue()!=cfg.cfgfile.getIpxCRPort())
         {
            cfg.cfgfile.setIpxCRPort(ipxadmportspin.getValue());
         }
      if( tcpipndlportspin.getValue()!=cfg.cfgfile.getIpNDPort() )
         cfg.cfgfile.setIpNDPort(tcpipndlportspin.getValue());
      if( netbiosndlportspin!=null )
         if(netbiosndlportspin.getValue()!=cfg.cfgfile.getNetbiosNDPort())
         {
            cfg.cfgfile.setNetbiosNDPort(netbiosndlportspin.getValue());
         }
      if( ipxndlportspin!=null )
         if(ipxndlportspin.getValue()!=cfg.cfgfile.getIpxNDPort())
         {
            cfg.cfgfile.setIpxNDPort(ipxndlportspin.getValue());
         }
		
   }
   
   /**
    * Returns a new panel with L above S: both get REMAINDER, so each ends its own row, and both
    * are left-aligned with 20-pixel side insets.
    */
   private JPanel createPanel(JLabel L, NumericField S)
   {

      JPanel P = new JPanel();
		
      GridBagLayout gbl = new GridBagLayout();

      GridBagConstraints gbc = new GridBagConstraints();

      P.setLayout(gbl);

		
      gbc.insets = new Insets(5, 20, 5, 20);  
      gbc.anchor =GridBagConstraints.WEST;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      // Passing the same gbc for both components works because setConstraints stores a copy.
      gbl.setConstraints(L, gbc);
      gbl.setConstraints(S, gbc);
		
      P.add(L);
      P.add(S);

      return P;
   }
}
