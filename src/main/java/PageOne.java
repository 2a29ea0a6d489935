/*
 * Builds one tab page of a configuration dialog. The page has role check boxes that mirror
 * settings held in cfg.cfgfile, a help button, a read-only INI path field, and left and right
 * arrow buttons that move between tabs. The constructor lays out the widgets and picks which check
 * boxes to add from cfg.cfgstate flags and the OS name. initpage then loads the boxes from
 * cfg.cfgfile. itemStateChanged writes each toggle back, adds or removes other tabs of
 * cfg.tabbedPane, and shows or hides panel7 widgets. Control and actionPerformed keep the arrow
 * buttons in step with this page's tab position.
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class PageOne extends JPanel 
    implements ItemListener, ActionListener {
    /**
     * Shared application object. Every setting read or written here, every other panel, the tab
     * pane and the hidepanelN flags are reached through it, so it must be fully set up before this
     * constructor runs.
     */
    CFGJApp cfg;
    JCheckBox netlicclient;
    JCheckBox nodlicserver;
    JCheckBox disremadmnodls;
    JCheckBox netlicserver;
    JCheckBox disremadmnetls;
    JCheckBox centregls;
    JPanel FirstPanel;
    JPanel LastPanel;
    JTextField inifiletextfield;
    JScrollPane Scroll1;
    GridBagLayout gridbag;
    JButton helpbutton;
    JLabel bottom;
    JLabel inifiledirlabel;
    String netserver;
    String crls;
    /**
     * INI path shown in the read-only field. It starts null, takes the value from GetIniFilePath,
     * and is then given a leading space.
     */
    String i4ls = null;
    /**
     * Normal, disabled and pressed icon pairs for the right and left arrow buttons, loaded once in
     * the constructor.
     */
    ImageIcon downIcon;
     ImageIcon deselectedIcon;
     ImageIcon downleftIcon;
     ImageIcon desleftIcon;
     ImageIcon pressedIcon;
     ImageIcon pressIcon;
     Image image;
     JButton Imagebutton;
     JButton Imageleft;

    /**
     * Lays out two sub-panels inside a BorderLayout. FirstPanel in the centre holds the role check
     * boxes, one per row. LastPanel at the bottom holds the help button on one row, with the path
     * label, path field and two arrows on the row below.
     */
    public PageOne(CFGJApp Conf) {
        cfg = Conf;

        // Set up FirstPanel
        setLayout(new BorderLayout());
        FirstPanel = new JPanel();
        gridbag = new GridBagLayout();
        FirstPanel.setLayout(gridbag);
        GridBagConstraints c = new GridBagConstraints();

        inifiledirlabel = new JLabel(cfg.configresource.getString("INI_FILNAM_TEXT"));
	// If the path lookup throws CFGJCommonException, the trace is printed and the field shows just
	// the added space instead of a path.
	try {
            i4ls = cfg.GetIniFilePath(0);
        } catch (CFGJCommonException e) {
            e.printStackTrace();
            i4ls = "";
        }
        // The leading space and the lowercasing on the next line change only the displayed text.
        // For example, a returned "C:\LIC\I4LS.INI" is shown as " c:\lic\i4ls.ini" in a 40-column
        // field.
        i4ls = " " + i4ls;

        inifiletextfield = new JTextField(i4ls.toLowerCase(), 40);
        inifiledirlabel.setLabelFor(inifiletextfield);

	netlicclient = new JCheckBox(cfg.configresource.getString("CONFIGUREAS_CLIENT_CHKBOX"));
	// Each mnemonic is the first character of its resource string. An empty resource value would
	// make charAt(0) throw and stop construction.
	netlicclient.setMnemonic((cfg.configresource.getString("CONFIGUREAS_CLIENT_CHKBOX_ACK")).charAt(0));
	netlicclient.addItemListener(this);

	nodlicserver = new JCheckBox(cfg.configresource.getString("CONFIGUREAS_NDL_CHKBOX"));
	nodlicserver.setMnemonic((cfg.configresource.getString("CONFIGUREAS_NDL_CHKBOX_ACK")).charAt(0));
	nodlicserver.addItemListener(this);

	disremadmnodls = new JCheckBox(cfg.configresource.getString("CONFIGUREAS_DISREMNDL_CHKBOX"));
	disremadmnodls.setMnemonic((cfg.configresource.getString("CONFIGUREAS_DISREMNDL_ACK")).charAt(0));
	disremadmnodls.addItemListener(this);

	netlicserver = new JCheckBox(cfg.configresource.getString("CONFIGUREAS_LMD_CHKBOX"));
	netserver = new String("netserver");
	netlicserver.setMnemonic((cfg.configresource.getString("CONFIGUREAS_LMD_CHKBOX_ACK")).charAt(0));
	netlicserver.addItemListener(this);

	disremadmnetls = new JCheckBox(cfg.configresource.getString("CONFIGUREAS_DISREM_CHKBOX"));
	disremadmnetls.setMnemonic((cfg.configresource.getString("CONFIGUREAS_DISREM_ACK")).charAt(0));
	disremadmnetls.addItemListener(this);

        centregls = new JCheckBox(cfg.configresource.getString("CONFIGUREAS_CR_CHKBOX"));
        crls = new String("crls");
        centregls.addItemListener(this);
	centregls.setMnemonic((cfg.configresource.getString("CONFIGUREAS_CR_CHKBOX_ACK")).charAt(0));

        helpbutton = new JButton(cfg.configresource.getString("CONFIGUREAS_HELP_PSHBUT"));
        helpbutton.setMnemonic((cfg.configresource.getString("CONFIGUREAS_HELP_PSHBUT_ACK")).charAt(0));
        bottom = new JLabel(cfg.configresource.getString("CONFIGUREAS_STATOK1_TEXT"));

		// The bold 12-point Dialog font is set only when cfg has no chosen font. The same test
		// repeats for the path label and field.
		if (cfg.GetChosenFont() == null)
        		bottom.setFont(new Font("Dialog", Font.BOLD, 12));


	// On Windows or OS/2 the client box is added only when the communication flag is non-zero. On
	// any other OS it is always added. For example, os.name "Linux" adds it whatever the flag is,
	// while "Windows 10" with getIsCommunication() == 0 leaves it out.
	if ((((cfg.cfgstate.getIsCommunication()!=0) && ((System.getProperty("os.name").toLowerCase().indexOf("windows") != -1) || (System.getProperty("os.name").equals("OS/2")))) || ((System.getProperty("os.name").toLowerCase().indexOf("windows") == -1) && !(System.getProperty("os.name").equals("OS/2")))) ) {
	// The constraints object c is reused for every box, so values set here carry over to later
	// adds unless overwritten. REMAINDER puts each box on its own row, and the 180-pixel left
	// inset aligns the top-level boxes.
	c.fill = GridBagConstraints.NONE;
	c.gridwidth = GridBagConstraints.REMAINDER;
	c.anchor = GridBagConstraints.SOUTHWEST;
	c.insets = new Insets(10,180, 10,0);
	gridbag.setConstraints(netlicclient, c);
	System.out.println("adding netlicclient");
	FirstPanel.add(netlicclient);
	}

	// Same OS gate as above, but keyed on the runtime flag instead of the communication flag.
	if ((((cfg.cfgstate.getIsRuntime()!=0) && ((System.getProperty("os.name").toLowerCase().indexOf("windows") != -1) || (System.getProperty("os.name").equals("OS/2")))) || ((System.getProperty("os.name").toLowerCase().indexOf("windows") == -1) && !(System.getProperty("os.name").equals("OS/2")))) ) {
	c.gridwidth = GridBagConstraints.REMAINDER;
	c.anchor = GridBagConstraints.SOUTHWEST;
	c.insets = new Insets(10,180, 10,0);
	gridbag.setConstraints(nodlicserver, c);
	System.out.println("adding nodlicserver");
	FirstPanel.add(nodlicserver);
	}

	// On Windows or OS/2 these four boxes need both the runtime and communication flags to be
	// non-zero. Elsewhere they are always added.
	if ((((cfg.cfgstate.getIsRuntime()!=0) && (cfg.cfgstate.getIsCommunication()!=0) && ((System.getProperty("os.name").toLowerCase().indexOf("windows") != -1) || (System.getProperty("os.name").equals("OS/2")))) || ((System.getProperty("os.name").toLowerCase().indexOf("windows") == -1) && !(System.getProperty("os.name").equals("OS/2")))) ) {
	c.gridy = GridBagConstraints.RELATIVE; 
	c.anchor = GridBagConstraints.SOUTHWEST;
	// The larger 210 left inset indents the remote-admin box under the node-locked box it depends
	// on. The 180 inset restores the top-level column for the next box.
	c.insets = new Insets(5, 210, 10,0);
	gridbag.setConstraints(disremadmnodls, c);
	System.out.println("adding disremadmnodls");
	FirstPanel.add(disremadmnodls);

	c.fill = GridBagConstraints.NONE;
	c.insets = new Insets(10, 180, 10,0);
	c.anchor = GridBagConstraints.SOUTHWEST;
	gridbag.setConstraints(netlicserver, c);
	System.out.println("adding netlicserver");
	FirstPanel.add(netlicserver);

	c.gridy = GridBagConstraints.RELATIVE;
	c.anchor = GridBagConstraints.SOUTHWEST;
	c.insets = new Insets(5, 210, 10,0);
	gridbag.setConstraints(disremadmnetls, c);
	System.out.println("adding disremadmnetls");
	FirstPanel.add(disremadmnetls);

	c.fill = GridBagConstraints.NONE;
	c.anchor = GridBagConstraints.SOUTHWEST;
	c.insets = new Insets(10, 180, 10,0);
	gridbag.setConstraints(centregls, c);
	FirstPanel.add(centregls);
	}
	
	add(FirstPanel, BorderLayout.CENTER);

	// LastPanel has its own GridBagLayout. One constraints object is likewise mutated between
	// adds, so weightx and weighty of 30 apply to every component in it.
	GridBagLayout g4 = new GridBagLayout();

	// Set up LastPanel
	LastPanel = new JPanel();
	LastPanel.setLayout(g4);
	GridBagConstraints constraints = new GridBagConstraints();
	constraints.fill = GridBagConstraints.NONE;
	constraints.gridx = 0;
	constraints.gridy = 0;
	constraints.gridwidth = 1;
	constraints.gridheight = 1;
	constraints.weightx = 30;
	constraints.weighty = 30;
	constraints.fill = GridBagConstraints.NONE;
	constraints.anchor = GridBagConstraints.WEST;
	constraints.insets = new Insets(10,5,40,0);
	constraints.gridwidth = 1;

	constraints.gridx = 0;
	constraints.gridy = 1;
    	// The help button spans all columns of row 1 and is centred. Its large bottom inset
    	// separates it from the path row beneath.
    	constraints.gridwidth = GridBagConstraints.REMAINDER;
    	constraints.anchor = GridBagConstraints.CENTER;
    	constraints.insets = new Insets(5,108,80,10);
    	g4.setConstraints(helpbutton, constraints);
    	// F1 on the whole page and the help button both open the same topic, "C_dConAs".
    	cfg.mainHB.enableHelpKey(this, "C_dConAs", null);
    	cfg.mainHB.enableHelpOnButton(helpbutton, "C_dConAs", null);
    	LastPanel.add(helpbutton);

	// Icons are loaded from the classpath by the paths in CfgIcon. The pressed icon shows while a
	// button is held, and the disabled icon shows when Control turns an arrow off.
	image = Toolkit.getDefaultToolkit().getImage(getClass().getResource(CfgIcon.LEFT_ARROW_ICON));
     	downleftIcon = new ImageIcon(image);
	
	image = Toolkit.getDefaultToolkit().getImage(getClass().getResource(CfgIcon.LEFT_PRESSED_ICON));
     	pressedIcon = new ImageIcon(image);

        image = Toolkit.getDefaultToolkit().getImage(getClass().getResource(CfgIcon.DESELECT_LEFT_ICON));
     	desleftIcon = new ImageIcon(image);

        Imageleft = new JButton(downleftIcon);
        Imageleft.setToolTipText(cfg.configresource.getString("LEFT_TIP"));
        // The action command is a localized resource string. actionPerformed compares against the
        // same key, so both places must read the same resource key.
        Imageleft.setActionCommand(cfg.configresource.getString("LEFT_CHOICE"));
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
        Imagebutton.setToolTipText(cfg.configresource.getString("RIGHT_TIP"));
        Imagebutton.setActionCommand(cfg.configresource.getString("RIGHT_CHOICE"));
        Imagebutton.addActionListener(this);
	Imagebutton.setPressedIcon(pressIcon);
	Imagebutton.setDisabledIcon(deselectedIcon);


	// Row 2 holds the path label in column 0, the field in column 1, the left arrow in column 2
	// and the right arrow in column 3.
	constraints.gridx = 0;
	constraints.gridy = 2;
	constraints.anchor = GridBagConstraints.WEST;
	constraints.gridwidth = GridBagConstraints.RELATIVE;
	constraints.gridwidth = 1;
	constraints.insets = new Insets(10,5,10,0);
	g4.setConstraints(inifiledirlabel, constraints);
	if (cfg.GetChosenFont() == null)
		inifiledirlabel.setFont(new Font("Dialog", Font.BOLD, 12));
	LastPanel.add(inifiledirlabel);

	constraints.gridx = 1;
    	constraints.gridy = 2;
    	constraints.anchor = GridBagConstraints.WEST;
    	constraints.gridwidth = GridBagConstraints.RELATIVE;
    	constraints.gridwidth = 1;
    	// The 50-pixel right inset leaves a gap between the path field and the arrow buttons.
    	constraints.insets = new Insets(10,5,10,50);
    	g4.setConstraints(inifiletextfield, constraints);
	if (cfg.GetChosenFont() == null)
		inifiletextfield.setFont(new Font("Dialog", Font.BOLD, 12));
    	LastPanel.add(inifiletextfield);
	// The field only displays the path and cannot be typed into.
	inifiletextfield.setEditable(false);
    	
	constraints.gridx = 2;
	constraints.gridy = 2;
	constraints.fill = GridBagConstraints.NONE;
    	constraints.anchor = GridBagConstraints.EAST;
	constraints.insets = new Insets(5,5,10,0);
    	g4.setConstraints(Imageleft, constraints);
    	LastPanel.add(Imageleft);

	constraints.gridx = 3;
	constraints.gridy = 2;
	constraints.fill = GridBagConstraints.NONE;
    	constraints.anchor = GridBagConstraints.NORTHEAST;
    	g4.setConstraints(Imagebutton, constraints);
    	LastPanel.add(Imagebutton);


	add(LastPanel, BorderLayout.SOUTH);
	validate();
    }
    /**
     * Loads the check boxes from cfg.cfgfile. setSelected fires itemStateChanged whenever it
     * changes a box's state, so loading also runs the tab add and remove logic and sets
     * cfg.updatedAny. Boxes whose stored value already matches fire nothing.
     */
    public void initpage() {
        cfg.cfgfile.getNameSpaceSupport();

	System.out.println("initpage in pageone");
	// The client box is set before the server boxes. When a server box becomes selected, its
	// listener forces the client box on and disables it.
	netlicclient.setSelected(cfg.cfgfile.getNetworkClient());
	nodlicserver.setSelected(cfg.cfgfile.getNodelockedServer());
        disremadmnodls.setSelected( cfg.cfgfile.getDisableRemoteAdminNdl());
	netlicserver.setSelected(cfg.cfgfile.getNetworkServer());
        disremadmnetls.setSelected(cfg.cfgfile.getDisableRemoteAdmin());
	centregls.setSelected(cfg.cfgfile.getCentralRegistryServer());
        // if the CR is set to true then the GBD service should be
        // running in the background
        cfg.RunGBD = cfg.cfgfile.getCentralRegistryServer();


        // disabled the two check boxes unless nodelocked or network lm
        // are chosen
        if ( nodlicserver.isSelected()) {
            // Only the dependent remote-admin boxes are enabled or disabled here. Their selection
            // still comes from the stored values set above.
            disremadmnodls.setEnabled(true);
        } else 
            disremadmnodls.setEnabled(false);

        if ( netlicserver.isSelected()) {
            disremadmnetls.setEnabled(true);
        } else 
            disremadmnetls.setEnabled(false);

    }

    /**
     * Picks the branch by which check box changed. Each tab is handled the same way: if the panel
     * object is not built yet, a cfg.hidepanelN flag records the wanted visibility for later;
     * otherwise the tab is appended at the end if missing, or removed if present.
     */
    public void itemStateChanged(ItemEvent e) {

	if ((e.getItem()).equals(netlicclient)) {
		// Any toggle marks the configuration as changed, including toggles caused by setSelected
		// calls in initpage and in the branches below.
		cfg.updatedAny = true;
		if (e.getStateChange() == e.SELECTED) {
                        cfg.cfgfile.setNetworkClient(true);
			if(cfg.panel7!=null) {
				cfg.panel7.nbsupportbox.setEnabled(true);
			}
 			System.out.println("itemstatechanged netliclient true");
			// panel4 is appended at getTabCount(), so tab order depends on the order in which the
			// roles were ticked.
			if (cfg.panel4 == null) {
			cfg.hidepanel4 = false;
			} else if (cfg.tabbedPane.indexOfComponent(cfg.panel4) == -1)  {
				cfg.tabbedPane.insertTab(cfg.configresource.getString("CNCSD_TAB_TEXT"),
                        	null, cfg.panel4, null,cfg.tabbedPane.getTabCount());
			}

			// The transport tab is tied to the client role only when os.name is exactly "OS/2".
			if ((System.getProperty("os.name")).equals("OS/2")) {
				if (cfg.panel3 == null) {
				cfg.hidepanel3 = false;
				} else if (cfg.tabbedPane.indexOfComponent(cfg.Scroll3) == -1) {
					cfg.tabbedPane.insertTab(cfg.configresource.getString("TRANSPORT_TAB_TEXT"),
                                	null, cfg.Scroll3, null,cfg.tabbedPane.getTabCount());
				}
			}
                        // if no server option is selected, hide the
                        // license bank options
			if (cfg.panel7 != null && !nodlicserver.isSelected() && !netlicserver.isSelected()
				&& !centregls.isSelected()) {
				if ((cfg.panel7.llbcheckbox) != null) {
				 cfg.panel7.llbcheckbox.setVisible(false);
				}
				if (cfg.panel7.glbcheckbox != null) {
 				cfg.panel7.glbcheckbox.setVisible(false);
				// When the global bank box is hidden while name space support is ticked, the
				// global bank box is also unticked.
				if (((cfg.panel7.nbsupportbox.isSelected()) && ((cfg.panel7.glbcheckbox.isSelected()))))
				(cfg.panel7.glbcheckbox).setSelected(false);
				}
				if (cfg.panel7.button1 != null)
				cfg.panel7.button1.setVisible(false);
				if (cfg.panel7.button2 != null)
                                cfg.panel7.button2.setVisible(false);
				if (cfg.panel7.button3 != null)
				cfg.panel7.button3.setVisible(false);
				cfg.panel7.validate();
			}
		} else {
                    // The panel4 tab and the name space support box are cleared only when no
                    // server or central registry role remains.
                    cfg.cfgfile.setNetworkClient(false);
			// if neither central registry nor a server option
                        // is selected, then perform operation
			if (!centregls.isSelected() && !netlicserver.isSelected() && !nodlicserver.isSelected()) {

				// then we need to hide panel4
				if (cfg.panel4 == null) {
					cfg.hidepanel4 = true;
				 } else if (cfg.tabbedPane.indexOfComponent(cfg.panel4) != -1)
                        		{
					cfg.tabbedPane.removeTabAt(cfg.tabbedPane.indexOfComponent(cfg.panel4));
                        }
			if (cfg.panel7 != null) 
				{ 
                        	cfg.panel7.nbsupportbox.setSelected(false);
				cfg.panel7.nbsupportbox.setEnabled(false);
				}
				Control();
			}
			// The transport tab is removed whenever the client is unticked. On other systems it
			// was never inserted by this code, so indexOfComponent returns -1 and nothing is
			// removed.
			if (cfg.panel3 == null) {
				cfg.hidepanel3 = true;
			} else if (cfg.tabbedPane.indexOfComponent(cfg.Scroll3) != -1)
                        {
			cfg.tabbedPane.removeTabAt(cfg.tabbedPane.indexOfComponent(cfg.Scroll3));
                }
			       
		}
        }

	else if((e.getItem()).equals(nodlicserver)) {
		cfg.updatedAny = true;
                if (e.getStateChange() == e.SELECTED) {
 			System.out.println("itemstatechanged nodlicserver true");
                    	cfg.cfgfile.setNodelockedServer(true);
			if(cfg.panel7!=null) {
				cfg.panel7.nbsupportbox.setEnabled(true);
			}
                        if ( disremadmnodls != null ) {
                            disremadmnodls.setEnabled(true);
                        }
			// Same OS and communication gate as the constructor, applied to the panel4 tab.
			if ((((cfg.cfgstate.getIsCommunication()!=0) && ((System.getProperty("os.name").toLowerCase().indexOf("windows") != -1) || (System.getProperty("os.name").equals("OS/2")))) || ((System.getProperty("os.name").toLowerCase().indexOf("windows") == -1) && !(System.getProperty("os.name").equals("OS/2")))) ) {
                        	if (cfg.panel4 == null) {
					cfg.hidepanel4 = false;
				 } else if (cfg.tabbedPane.indexOfComponent(cfg.panel4) == -1)
                        		{
					cfg.tabbedPane.insertTab(cfg.configresource.getString("CNCSD_TAB_TEXT"),
                        	null, cfg.panel4, null,cfg.tabbedPane.getTabCount());
                        }
			}
                        // The server tab panel2 is added for the node-locked role on every OS.
                        if (cfg.panel2 == null) {
				 System.out.println("cfg.hidepanel2=false");
				cfg.hidepanel2 = false;
				} else if (cfg.tabbedPane.indexOfComponent(cfg.Scroll2) == -1)
					{
					cfg.tabbedPane.insertTab(cfg.configresource.getString("SERVER_TAB_TEXT"),
                        	null, cfg.Scroll2, null,cfg.tabbedPane.getTabCount());
					} 

			if ((((cfg.cfgstate.getIsCommunication()!=0) && ((System.getProperty("os.name").toLowerCase().indexOf("windows") != -1) || (System.getProperty("os.name").equals("OS/2")))) || ((System.getProperty("os.name").toLowerCase().indexOf("windows") == -1) && !(System.getProperty("os.name").equals("OS/2")))) ) {
				if (cfg.panel6 == null) {
						cfg.hidepanel6 = false;
					 } else if (cfg.tabbedPane.indexOfComponent(cfg.Scroll6) == -1)
                        			{
							cfg.tabbedPane.insertTab(cfg.configresource.getString("SNCSD_TAB_TEXT"),
                        				null, cfg.Scroll6, null,cfg.tabbedPane.getTabCount());
                        			}
			}
			// LLB and GLB are not shown on OS/400
		    	if ( (System.getProperty("os.name").toLowerCase().indexOf("os/400") == -1)	){
				// The bank widgets are shown here only when neither of the other server roles is
				// ticked.
				if (cfg.panel7 != null && !netlicserver.isSelected() && !centregls.isSelected()) {
						if ((cfg.panel7.llbcheckbox) != null) {
						 cfg.panel7.llbcheckbox.setVisible(true);
						}
						if (cfg.panel7.glbcheckbox != null) {
			 			cfg.panel7.glbcheckbox.setVisible(true);
						}
						if (cfg.panel7.button1 != null)
						cfg.panel7.button1.setVisible(true);
						if (cfg.panel7.button2 != null)
                                		cfg.panel7.button2.setVisible(true);
						if (cfg.panel7.button3 != null)
						cfg.panel7.button3.setVisible(true);
						cfg.panel7.validate();
					}
			}
			// For example, ticking this box on Windows with the communication flag set appends
			// panel4 (if absent), then Scroll2, Scroll6 and Scroll5, in that order.
			if (cfg.panel5 == null) {
				cfg.hidepanel5 = false;
			 } else if (cfg.tabbedPane.indexOfComponent(cfg.Scroll5) == -1)
               			{
				cfg.tabbedPane.insertTab(cfg.configresource.getString("LOG_TAB_TEXT"),
                        	null, cfg.Scroll5, null,cfg.tabbedPane.getTabCount());
               			}
		// Called after the tabs change, because appended tabs can move this page away from the
		// last position and change which arrows apply.
		Control();
			
                } else {
			System.out.println("itemstatechanged nodlicserver false");
                    	cfg.cfgfile.setNodelockedServer(false);
			// disabled the disable admin cbox
                        if ( disremadmnodls != null ) {
                            disremadmnodls.setEnabled(false);
                        }
			// Each shared tab is removed only when no other role that also needs it is still
			// ticked.
			if (!netlicserver.isSelected() && !centregls.isSelected()) {
                        	if (cfg.panel2 == null) {
					cfg.hidepanel2 = true;
				} else if (cfg.tabbedPane.indexOfComponent(cfg.Scroll2) != -1)
                        	{
					cfg.tabbedPane.removeTabAt(cfg.tabbedPane.indexOfComponent(cfg.Scroll2));
                        	}
			}
			if (!centregls.isSelected() && !netlicserver.isSelected() && !netlicclient.isSelected())  {
                        	if (cfg.panel4 == null) {
					cfg.hidepanel4 = true;
				 } else if (cfg.tabbedPane.indexOfComponent(cfg.panel4) != -1)
                        		{
					cfg.tabbedPane.removeTabAt(cfg.tabbedPane.indexOfComponent(cfg.panel4));
                        	}
			}
			if (!centregls.isSelected() && !netlicserver.isSelected()) {
                        	if (cfg.panel6 == null) {
					cfg.hidepanel6 = true;
				 } else if (cfg.tabbedPane.indexOfComponent(cfg.Scroll6) != -1)
                        		{
					cfg.tabbedPane.removeTabAt(cfg.tabbedPane.indexOfComponent(cfg.Scroll6));
                        	}
			}
			// clear and disable the name space support box if option is unchoosen
			if(!centregls.isSelected() && !netlicserver.isSelected() && !netlicclient.isSelected()) {
			 	if(cfg.panel7!=null) {
                                cfg.panel7.nbsupportbox.setSelected(false);
                                cfg.panel7.nbsupportbox.setEnabled(false);
                                }
			}
			// hide the bank options; the global bank cannot stay
			// ticked together with the name space support
			if (( cfg.panel7 != null) && (netlicclient.isSelected()) && (!netlicserver.isSelected()) && (!centregls.isSelected())) {
 				if ((cfg.panel7.llbcheckbox) != null) {
				 cfg.panel7.llbcheckbox.setVisible(false);
				}
				if (cfg.panel7.glbcheckbox != null) {
 				cfg.panel7.glbcheckbox.setVisible(false);
				if (((cfg.panel7.nbsupportbox.isSelected()) && ((cfg.panel7.glbcheckbox.isSelected()))))
				(cfg.panel7.glbcheckbox).setSelected(false);
				}
				if (cfg.panel7.button1 != null)
				cfg.panel7.button1.setVisible(false);
				if (cfg.panel7.button2 != null)
                                cfg.panel7.button2.setVisible(false);
				if (cfg.panel7.button3 != null)
				cfg.panel7.button3.setVisible(false);
				cfg.panel7.validate();
			}
			if (netlicserver != null && !netlicserver.isSelected() && centregls != null && !centregls.isSelected()) {
				// hide log
				if (cfg.panel5 == null) {
					cfg.hidepanel5 = true;
				} else if (cfg.tabbedPane.indexOfComponent(cfg.Scroll5) != -1)
                        	{
								cfg.tabbedPane.removeTabAt(cfg.tabbedPane.indexOfComponent(cfg.Scroll5));
                        	}						                
			       
			}
			Control();
	   }
	}


	else if((e.getItem()).equals(netlicserver)) {
		cfg.updatedAny = true;
                if ( disremadmnetls != null ) {
                    disremadmnetls.setEnabled(true);
                }
                if (e.getStateChange() == e.SELECTED) {
 			System.out.println("itemstatechanged netlicserver true");
                    	cfg.cfgfile.setNetworkServer(true);
			// Forcing the client box on fires itemStateChanged for netlicclient synchronously, so
			// its selected branch runs first: it stores the network client setting and adds
			// panel4.
			if (!netlicclient.isSelected()) { 
				netlicclient.setSelected(true);
			  }
			// The client box is locked while a server role needs it. It is unlocked again on
			// deselect, but only if the central registry is not also ticked.
			netlicclient.setEnabled(false);
			// the panel7 bank widgets are only shown when not on OS/400
			if ((System.getProperty("os.name").toLowerCase().indexOf("os/400") == -1)) {
				if (cfg.panel7 != null && !nodlicserver.isSelected() && !centregls.isSelected()) {
					if ((cfg.panel7.llbcheckbox) != null) {
					 cfg.panel7.llbcheckbox.setVisible(true);
					}
					if (cfg.panel7.glbcheckbox != null) {
		 			cfg.panel7.glbcheckbox.setVisible(true);
					}
					if (cfg.panel7.button1 != null)
					cfg.panel7.button1.setVisible(true);
					if (cfg.panel7.button2 != null)
                                	cfg.panel7.button2.setVisible(true);
					if (cfg.panel7.button3 != null)
					cfg.panel7.button3.setVisible(true);
					cfg.panel7.validate();
				}
			}

				// Unlike the node-locked branch, panel6 is added here with no OS or communication
				// gate.
				if (cfg.panel6 == null) {
						cfg.hidepanel6 = false;
				}  else if (cfg.tabbedPane.indexOfComponent(cfg.Scroll6) == -1) 
					{
					cfg.tabbedPane.insertTab(cfg.configresource.getString("SNCSD_TAB_TEXT"),
                        		null, cfg.Scroll6, null,cfg.tabbedPane.getTabCount());
                        		}


		      if (cfg.panel2 == null) {
				cfg.hidepanel2 = false;
				 } else if (cfg.tabbedPane.indexOfComponent(cfg.Scroll2) == -1)
                        	{
					cfg.tabbedPane.insertTab(cfg.configresource.getString("SERVER_TAB_TEXT"),
                        	null, cfg.Scroll2, null,cfg.tabbedPane.getTabCount());
                        		}
			
			if (cfg.panel5 == null) {
				cfg.hidepanel5 = false;
			 } else if (cfg.tabbedPane.indexOfComponent(cfg.Scroll5) == -1)
                			{
				cfg.tabbedPane.insertTab(cfg.configresource.getString("LOG_TAB_TEXT"),
                        	null, cfg.Scroll5, null,cfg.tabbedPane.getTabCount());
                			} 
				Control();
				
               	 } else {
			 System.out.println("itemstatechanged netlicserver false");
                    	cfg.cfgfile.setNetworkServer(false);
                                if ( disremadmnetls != null ) {
                                    disremadmnetls.setEnabled(false);
                                }
			// if the centregls option is not selected then
			// we are safe enable the network client option
			// else it cannot be enabled
			if (centregls != null && !centregls.isSelected())
                        	{
				// The central registry role also locks the client box, so the box is re-enabled
				// only when that role is off.
				netlicclient.setEnabled(true);
				}
			if (!centregls.isSelected() && !nodlicserver.isSelected()) {
	                	if (cfg.panel6 == null) {
					cfg.hidepanel6 = true;
				 } else if (cfg.tabbedPane.indexOfComponent(cfg.Scroll6) != -1)
                        		{
					cfg.tabbedPane.removeTabAt(cfg.tabbedPane.indexOfComponent(cfg.Scroll6));
                        		}
			}
			// same logic for LLB and GLB as above
			if (( cfg.panel7 != null) && (netlicclient.isSelected()) && (!nodlicserver.isSelected()) && (!centregls.isSelected())) {
 				if ((cfg.panel7.llbcheckbox) != null) {
				 cfg.panel7.llbcheckbox.setVisible(false);
				}
				if (cfg.panel7.glbcheckbox != null) {
 				cfg.panel7.glbcheckbox.setVisible(false);
				if (((cfg.panel7.nbsupportbox.isSelected()) && ((cfg.panel7.glbcheckbox.isSelected()))))
				(cfg.panel7.glbcheckbox).setSelected(false);
				}
				if (cfg.panel7.button1 != null)
				cfg.panel7.button1.setVisible(false);
				if (cfg.panel7.button2 != null)
                                cfg.panel7.button2.setVisible(false);
				if (cfg.panel7.button3 != null)
				cfg.panel7.button3.setVisible(false);
				cfg.panel7.validate();
			}
			if (!nodlicserver.isSelected() && !centregls.isSelected()) {
                        	if (cfg.panel2 == null) {
					cfg.hidepanel2 = true;
				 } else if (cfg.tabbedPane.indexOfComponent(cfg.Scroll2) != -1)
                        		{
					cfg.tabbedPane.removeTabAt(cfg.tabbedPane.indexOfComponent(cfg.Scroll2));
                        		}
			}
			// The log tab stays while either the node-locked or the central registry role is still
			// ticked.
			if (nodlicserver != null && !nodlicserver.isSelected() && centregls != null && !centregls.isSelected()) {
				System.out.println("hide log tab");
				if (cfg.panel5 == null) {
					cfg.hidepanel5 = true;
				} else if (cfg.tabbedPane.indexOfComponent(cfg.Scroll5) != -1)
                        		{
					cfg.tabbedPane.removeTabAt(cfg.tabbedPane.indexOfComponent(cfg.Scroll5));
                        		}
			}
		}
	}


	else if((e.getItem()).equals(centregls)) {
		cfg.updatedAny = true;
                if (e.getStateChange() == e.SELECTED) {
                    	// The shared Control() call and tab flags above run the same way whether
                    	// the toggle came from the user or from initpage.
                    	cfg.cfgfile.setCentralRegistryServer(true);
			if (!netlicclient.isSelected()) { 
				netlicclient.setSelected(true);
			  }
			netlicclient.setEnabled(false);
			if ((System.getProperty("os.name").toLowerCase().indexOf("os/400") == -1)) {
				if (cfg.panel7 != null && !nodlicserver.isSelected() && !netlicserver.isSelected()) {
					if ((cfg.panel7.llbcheckbox) != null) {
					 cfg.panel7.llbcheckbox.setVisible(true);
					}
					if (cfg.panel7.glbcheckbox != null) {
		 			cfg.panel7.glbcheckbox.setVisible(true);
					}
					if (cfg.panel7.button1 != null)
					cfg.panel7.button1.setVisible(true);
					if (cfg.panel7.button2 != null)
                                	cfg.panel7.button2.setVisible(true);
					if (cfg.panel7.button3 != null)
					cfg.panel7.button3.setVisible(true);
					cfg.panel7.validate();
				}
			}

				if (cfg.panel6 == null) {
						cfg.hidepanel6 = false;
				}  else if (cfg.tabbedPane.indexOfComponent(cfg.Scroll6) == -1) 
					{
					cfg.tabbedPane.insertTab(cfg.configresource.getString("SNCSD_TAB_TEXT"),
                        		null, cfg.Scroll6, null,cfg.tabbedPane.getTabCount());
                        		}


		      if (cfg.panel2 == null) {
				cfg.hidepanel2 = false;
				 } else if (cfg.tabbedPane.indexOfComponent(cfg.Scroll2) == -1)
                        	{
					cfg.tabbedPane.insertTab(cfg.configresource.getString("SERVER_TAB_TEXT"),
                        	null, cfg.Scroll2, null,cfg.tabbedPane.getTabCount());
                        		}
			
			if (cfg.panel5 == null) {
				cfg.hidepanel5 = false;
			 } else if (cfg.tabbedPane.indexOfComponent(cfg.Scroll5) == -1)
                			{
				cfg.tabbedPane.insertTab(cfg.configresource.getString("LOG_TAB_TEXT"),
                        	null, cfg.Scroll5, null,cfg.tabbedPane.getTabCount());
                			} 
				Control();
				
               	 } else {
            		cfg.cfgfile.setCentralRegistryServer(false); 
			// The client box is unlocked only if the network server role is not holding it.
			if (netlicserver != null && !netlicserver.isSelected()) {
				netlicclient.setEnabled(true);
			}
			if (!netlicserver.isSelected() && !nodlicserver.isSelected()) {
	                	if (cfg.panel6 == null) {
					cfg.hidepanel6 = true;
				 } else if (cfg.tabbedPane.indexOfComponent(cfg.Scroll6) != -1)
                        		{
					cfg.tabbedPane.removeTabAt(cfg.tabbedPane.indexOfComponent(cfg.Scroll6));
                        		}
			}
			// The bank widgets are hidden only when the client is the sole remaining role.
			if (( cfg.panel7 != null) && (netlicclient.isSelected()) && (!nodlicserver.isSelected()) && (!netlicserver.isSelected())) {
 				if ((cfg.panel7.llbcheckbox) != null) {
				 cfg.panel7.llbcheckbox.setVisible(false);
				}
				if (cfg.panel7.glbcheckbox != null) {
 				cfg.panel7.glbcheckbox.setVisible(false);
				if (((cfg.panel7.nbsupportbox.isSelected()) && ((cfg.panel7.glbcheckbox.isSelected()))))
				(cfg.panel7.glbcheckbox).setSelected(false);
				}
				if (cfg.panel7.button1 != null)
				cfg.panel7.button1.setVisible(false);
				if (cfg.panel7.button2 != null)
                                cfg.panel7.button2.setVisible(false);
				if (cfg.panel7.button3 != null)
				cfg.panel7.button3.setVisible(false);
				cfg.panel7.validate();
				
			}
			if (!nodlicserver.isSelected() && !netlicserver.isSelected()) {
                        	if (cfg.panel2 == null) {
					cfg.hidepanel2 = true;
				 } else if (cfg.tabbedPane.indexOfComponent(cfg.Scroll2) != -1)
                        		{
					cfg.tabbedPane.removeTabAt(cfg.tabbedPane.indexOfComponent(cfg.Scroll2));
                        		}
			}
			// The log tab is removed only when neither server role remains ticked.
			if (nodlicserver != null && !nodlicserver.isSelected() && netlicserver != null && !netlicserver.isSelected()) {
				if (cfg.panel5 == null) {
					cfg.hidepanel5 = true;
				} else if (cfg.tabbedPane.indexOfComponent(cfg.Scroll5) != -1)
                        		{
					cfg.tabbedPane.removeTabAt(cfg.tabbedPane.indexOfComponent(cfg.Scroll5));
                        		}
			}
		}
	}
	else if ((e.getItem()).equals(disremadmnodls)) {
		cfg.updatedAny = true;
                if (e.getStateChange() == e.SELECTED) {
                    	cfg.cfgfile.setDisableRemoteAdminNdl(true);
		} else {
			cfg.cfgfile.setDisableRemoteAdminNdl(false);
		}
	}
	else if ((e.getItem()).equals(disremadmnetls)) {
		cfg.updatedAny = true;
                if (e.getStateChange() == e.SELECTED) {
                    	cfg.cfgfile.setDisableRemoteAdmin(true);
		} else {
			cfg.cfgfile.setDisableRemoteAdmin(false);
		}
	}
	// The whole application container is revalidated so that inserted or removed tabs and changed
	// widget visibility are laid out and drawn.
	cfg.invalidate();
        cfg.validate();
        cfg.repaint();
    }

    //******* ENABLES THE ARROW BUTTONS BY THE POSITION OF THIS PAGE'S TAB *********
    public void Control() {
	    System.out.println("Panel1");
	    System.out.println("Count: "+ cfg.tabbedPane.getTabCount());
    // The right arrow is off when this page's scroll pane is the last tab. For example, with 4
    // tabs and Scroll1 at index 3, 3 == 4 - 1, so it is disabled.
    if (cfg.tabbedPane.indexOfComponent(cfg.Scroll1) == (cfg.tabbedPane.getTabCount() -1)) {
	Imagebutton.setEnabled(false);
    }
    else {
	Imagebutton.setEnabled(true);
    }
    
    // The left arrow is off only when this page is the first tab, at index 0.
    if (cfg.tabbedPane.indexOfComponent(cfg.Scroll1) == 0 ) {
	Imageleft.setEnabled(false);
    }
    else {
	Imageleft.setEnabled(true);
    }
    repaint();
    cfg.Scroll1.repaint();
}

    /**
     * Moves the tab pane selection one step right or left of the currently selected tab. Commands
     * are matched against the same resource strings set on the buttons.
     */
    public void actionPerformed(ActionEvent e) {
      
        if(e.getActionCommand().equals(cfg.configresource.getString("RIGHT_CHOICE"))) {
            System.out.println(" Button !!!!!!!!!");
            int num = cfg.tabbedPane.getSelectedIndex();
            // getComponentAt throws for an index beyond the last tab. This step relies on Control
            // having disabled the right arrow when this page is last.
            cfg.tabbedPane.setSelectedComponent(cfg.tabbedPane.getComponentAt(num + 1));
         }
         if(e.getActionCommand().equals(cfg.configresource.getString("LEFT_CHOICE"))) {
                System.out.println(" Button !!!!!!!!!");
                int num = cfg.tabbedPane.getSelectedIndex();
                // Likewise, index -1 would throw. That case is avoided only while the left arrow
                // stays disabled on the first tab.
                cfg.tabbedPane.setSelectedComponent(cfg.tabbedPane.getComponentAt(num - 1));
         }
    }

}
