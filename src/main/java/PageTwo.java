/*
 * Shows an auto-start check box above a bottom bar that holds a help button, a status label, and
 * left and right arrow buttons which change the selected tab of cfg.tabbedPane. Toggling the box
 * sets cfg.updatedAny and writes the flag to cfg.cfgfile, and initpage copies that flag back into
 * the box. On non-Windows systems where GetIniFilePath(1) returns "ifor_true", the box is disabled
 * and auto-start is forced off. Control updates the arrows from the tab position of cfg.Scroll2
 * and must be called again whenever that position may have changed.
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

public class PageTwo
	extends JPanel
	implements ItemListener, ActionListener {
	CFGJApp cfg;

	JCheckBox starser;
	GridBagLayout gridbag;
	JPanel FirstPanel,
		LastPanel;
	ImageIcon downIcon,
		deselectedIcon,
		downleftIcon,
		desleftIcon,
		pressedIcon,
		pressIcon;
	Image image;
	JButton Imagebutton,
		Imageleft;
	/**
	 * Result of GetIniFilePath(1); only the value "ifor_true" changes behaviour.
	 */
	String i4config = null;

	public PageTwo(CFGJApp cfg) {
		this.cfg = cfg;
		setLayout(new BorderLayout());

		FirstPanel = new JPanel();

		gridbag = new GridBagLayout();
		FirstPanel.setLayout(gridbag);
		GridBagConstraints c = new GridBagConstraints();

		starser = new JCheckBox(CFGJApp.configresource.getString("SERVER_STRSER_CHKBOX"));
		starser.setMnemonic(CFGJApp.configresource.getString("SERVER_STRSER_CHKBOX_ACK").charAt(0));
		try{
		 // A failure is only printed; i4config then stays null, which is not ifor_true.
		 i4config = CFGJApp.GetIniFilePath(1);	
		}
		catch(CFGJCommonException cfgjce){
		cfgjce.printStackTrace();	
		}
		// The Windows branch is empty, so the ini value is checked only on other systems.
		if (System.getProperty("os.name").toLowerCase().indexOf("windows") != -1)
		  ;	  	          		
		else if ("ifor_true".equals(i4config)){		
		 starser.setEnabled(false); 
		 // This runs before the listener is added, so it fires no item event; initpage later reads
		 // this false value, and the box stays unchecked.
		 cfg.cfgfile.setAutoStart(false);
		}  		 
		// Set before addItemListener, so this initial state never marks the configuration as
		// changed.
		starser.setSelected(false);
		starser.addItemListener(this);

		JButton pb = new JButton(CFGJApp.configresource.getString("SERVER_SELHLP_PSHBUT"));
      pb.setMnemonic(CFGJApp.configresource.getString("SERVER_SELHLP_PSHBUT_ACK").charAt(0));
      JLabel statusLabel = new JLabel(CFGJApp.configresource.getString("SERVER_STATOK_TEXT"));
      // The bold default font is used only when the application has no chosen font.
      if (cfg.GetChosenFont()==null) 
      statusLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		// GridBagLayout
		c.fill = GridBagConstraints.NONE;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.SOUTHWEST;
		c.insets = new Insets(10, 0, 10, 0);
		c.gridy = GridBagConstraints.RELATIVE;

		c.anchor = GridBagConstraints.SOUTHWEST;

		gridbag.setConstraints(starser, c);
		FirstPanel.add(starser);

		// FirstPanel
		add(FirstPanel, BorderLayout.CENTER);

		GridBagLayout GridManger2 = new GridBagLayout();
		LastPanel = new JPanel();
		LastPanel.setLayout(GridManger2);
		// A fresh constraints object for the bottom panel, so settings from the check box layout
		// do not carry over.
		c = new GridBagConstraints();

		c.fill = GridBagConstraints.NONE;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.CENTER;
		c.insets = new Insets(5, 100, 10, 0);
		GridManger2.setConstraints(pb, c);

		LastPanel.add(pb);

		// help panel
		CFGJApp.mainHB.enableHelpKey(this, "C_dStart", null);
		CFGJApp.mainHB.enableHelpOnButton(pb, "C_dStart", null);

		// Each icon is loaded as a resource relative to this class; one button shows its normal,
		// pressed and disabled images.
		image = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(CfgIcon.LEFT_ARROW_ICON));
		downleftIcon = new ImageIcon(image);

		image = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(CfgIcon.LEFT_PRESSED_ICON));
		pressedIcon = new ImageIcon(image);

		image = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(CfgIcon.DESELECT_LEFT_ICON));
		desleftIcon = new ImageIcon(image);

		Imageleft = new JButton(downleftIcon);
		Imageleft.setToolTipText(CFGJApp.configresource.getString("LEFT_TIP"));
		// The action command text is the resource string that actionPerformed compares against, so
		// both lookups must use the same keys.
		Imageleft.setActionCommand(CFGJApp.configresource.getString("LEFT_CHOICE"));
		Imageleft.addActionListener(this);

		Imageleft.setPressedIcon(pressedIcon);
		Imageleft.setDisabledIcon(desleftIcon);

		image = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(CfgIcon.RIGHT_ARROW_ICON));
		downIcon = new ImageIcon(image);

		image = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(CfgIcon.DESELECT_RIGHT_ICON));
		deselectedIcon = new ImageIcon(image);

		image = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(CfgIcon.RIGHT_PRESSED_ICON));
		pressIcon = new ImageIcon(image);

		Imagebutton = new JButton(downIcon);
		Imagebutton.setToolTipText(CFGJApp.configresource.getString("RIGHT_TIP"));
		Imagebutton.setActionCommand(CFGJApp.configresource.getString("RIGHT_CHOICE"));
		Imagebutton.addActionListener(this);

		Imagebutton.setPressedIcon(pressIcon);
		Imagebutton.setDisabledIcon(deselectedIcon);

		// Disables the right arrow at startup when Scroll2 is already the last tab; the null check
		// allows the page to be built before Scroll2 exists.
		if ((cfg.Scroll2 != null)
			&& (cfg.tabbedPane.indexOfComponent(cfg.Scroll2) == cfg.tabbedPane.getTabCount() - 1)) {
			Imagebutton.setEnabled(false);
		}

		c.anchor = GridBagConstraints.WEST;
		c.gridwidth = 1;
		// The large right inset pushes the arrow buttons away from the status label toward the
		// right edge.
		c.insets = new Insets(10, 0, 10, 290);
		GridManger2.setConstraints(statusLabel, c);
		LastPanel.add(statusLabel);

		c.fill = GridBagConstraints.NONE;
		c.gridwidth = GridBagConstraints.RELATIVE;
		c.anchor = GridBagConstraints.EAST;
		c.insets = new Insets(5, 5, 10, 0);
		GridManger2.setConstraints(Imageleft, c);

		LastPanel.add(Imageleft);

		c.fill = GridBagConstraints.NONE;
		c.gridwidth = GridBagConstraints.REMAINDER;

		c.anchor = GridBagConstraints.NORTHEAST;
		GridManger2.setConstraints(Imagebutton, c);
		LastPanel.add(Imagebutton);

		add(LastPanel, BorderLayout.SOUTH);
		this.validate();
		// initpage can fire itemStateChanged (for example when the stored flag is true), which
		// sets updatedAny; the next line clears it so loading is not counted as an edit.
		initpage();
		cfg.updatedAny = false;
	}

	/**
	 * Every item event marks the configuration as changed before the source is checked.
	 */
	public void itemStateChanged(ItemEvent e) {
		System.out.println("cfg.updatedAny in PageTwo");
		cfg.updatedAny = true;
		if (e.getItem().equals(starser)) {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				cfg.cfgfile.setAutoStart(true);
			} else {
				cfg.cfgfile.setAutoStart(false);
			}
		}
	}

	public void actionPerformed(ActionEvent e) {

		// Moves to the next tab, e.g. from selected index 2 to component 3. This relies on the
		// right arrow being disabled on the last tab, because index + 1 would otherwise be out of
		// range.
		if (e.getActionCommand().equals(CFGJApp.configresource.getString("RIGHT_CHOICE"))) {
			System.out.println(" Button !!!!!!!!!");
			int index = cfg.tabbedPane.getSelectedIndex();
			cfg.tabbedPane.setSelectedComponent(
				cfg.tabbedPane.getComponentAt(index + 1));
		} // end of pressing the right button	
		// Both commands are tested independently; a single event matches at most one of them
		// unless the two resource strings are equal.
		if (e.getActionCommand().equals(CFGJApp.configresource.getString("LEFT_CHOICE"))) {
			System.out.println(" Button !!!!!!!!!");
			int index = cfg.tabbedPane.getSelectedIndex();
			cfg.tabbedPane.setSelectedComponent(
				cfg.tabbedPane.getComponentAt(index - 1));
		} // end of pressing the left button	
	}
		
	public void Control(){
		   System.out.println("Panel2");
		   System.out.println("Count: "+cfg.tabbedPane.getTabCount());  
		   System.out.println("i4config-> "+i4config);	           
			   
	                // The arrows follow Scroll2's position in the tab list, not the selected
	                // index: with 5 tabs and Scroll2 at index 4, the right arrow is disabled.
	                // cfg.Scroll2 must be non-null here because it is repainted at the end.
	                if (cfg.tabbedPane.indexOfComponent(cfg.Scroll2) == cfg.tabbedPane.getTabCount()-1 ) {
		          Imagebutton.setEnabled(false);
      			}
      			else {
         		Imagebutton.setEnabled(true);
			}
      			   
      			if (cfg.tabbedPane.indexOfComponent(cfg.Scroll2) == 0) {
         			Imageleft.setEnabled(false); 
      			}
      			else {
          			Imageleft.setEnabled(true);
      			}
      		   
                        this.repaint();
                        cfg.Scroll2.repaint();		     
	}
	
	public void initpage() {
		// Copies the stored auto-start flag into the check box; a change in state fires
		// itemStateChanged and writes the same value back.
		starser.setSelected(cfg.cfgfile.getAutoStart());
	}
}
