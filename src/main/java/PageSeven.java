/*
 * Builds a wizard page that turns name-space support on or off, decides whether the local and
 * global broker daemons start, and picks or creates a cell. It then writes those choices into
 * cfg.cfgfile and applies them through cfg.cfgnsi. The constructor puts the checkboxes, radio
 * buttons and a bordered cell box in the center, and a strip with help, status and arrows in the
 * south; only nbsupportbox gets a listener at first, and addListener attaches the rest once a cell
 * list has been loaded. initCellList fills the parallel vectors cfgjcell and cells, and initCombo
 * or initPage copy the names into glbsrvcombo, so combo index, name index and cell index always
 * line up. saveNCSConfiguration and GetSelectedCell read the same checkbox and radio state to
 * decide which cell UUID applies, and every user edit sets updatedAny both here and on cfg.
 */
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class PageSeven extends JPanel implements ItemListener, HelpInspector,ActionListener{
MioAscoltatoreBottoneHelp listenhelp;
CFGJApp cfg;
/**
 * Limits the CFG-20038 dialog in the button3 handler to one showing; it is cleared after the first
 * dialog and never set back to true in this class.
 */
boolean MessageNotDone=true;
CFGJCell cfgcell;
/**
 * Cell picked in the combo when Details is pressed; it is handed to GLBsWindow.
 */
CFGJCell selectedcell;
JComboBox glbsrvcombo;
JLabel titlelabel;
JPanel FirstPanel;
JPanel LastPanel;
JPanel LastPanel2;
JPanel LastPanel3;
JPanel panel1;
MessageFormat fmt;//format message
boolean OnlyOnce=true;
JLabel namelabel;
CFGQueryPane querypane;
/**
 * Status field of the temporary south strip built by RefreshPanel and DoCheck; it stays null until
 * one of them runs, and each run makes a new field.
 */
JTextField Text=null;
JTextField textfieldname;
ButtonGroup group;
JRadioButton button1;
JRadioButton button2;
ImageIcon downIcon;
ImageIcon deselectedIcon;
ImageIcon downleftIcon;
ImageIcon desleftIcon;
ImageIcon  pressedIcon;
ImageIcon pressIcon;
Image image;
GLBsWindow glbwindow;
boolean ChoiceDone=false;
JButton Imagebutton;//tasto finire per andare avanti
JButton Imageleft;//tasto finire per andare indietro
JRadioButton button3;
JCheckBox nbsupportbox;
JCheckBox llbcheckbox;
JCheckBox glbcheckbox;
JButton glbsrvbutton;
JButton refreshbutton;
JButton helpbutton;
JLabel bottomlabel;
/**
 * Filled in the same order as cfgjcell, so position h here is the name of the cell at position h
 * there and of the combo entry at index h.
 */
Vector cells=new Vector();//vettore in cui metto i nomi delle celle trovate
/**
 * Each entry is a separate CFGJCell filled by GetNextNCSCell. Several methods use the combo's
 * selected index directly as an index into this vector, so the vector and the combo must always be
 * rebuilt together.
 */
Vector cfgjcell=new Vector();//vettore che contiene tutte le celle con tutte le informazioni
/**
 * Set to true on any user change or forced change of the cell choice, always together with
 * cfg.updatedAny; nothing in this class sets it back to false.
 */
boolean updatedAny=false;
boolean firstTime=true;
/**
 * Fixed cell UUID used for a new default cell (button1) and as the fallback cell whenever no cell
 * was discovered.
 */
String cfg_ncscell_v="333b91c50000.0d.00.00.87.84.00.00.00";
/**
 * Last UUID returned by GenerateUUID. saveNCSConfiguration and GetSelectedCell both overwrite it
 * on the button2 path, and each call produces a new value.
 */
String newUUID;

	//costruttore della classe //////////////////////////////////////////////////////////////////////////////////////
	public PageSeven(CFGJApp cfg){
		this.cfg=cfg;
		// FirstPanel goes to CENTER and the button strip to SOUTH; later methods swap only the
		// SOUTH strip and never touch the center.
		setLayout(new BorderLayout());  //imposto il layout del pannello principale
		
		///////////////////PRIMO PANNELLO PRINCIPALE/////////////////////////////
		FirstPanel=new JPanel();//creo primo pannello
		
		// Every component added to FirstPanel uses gridwidth REMAINDER, so each one takes its own
		// row and rows stack in the order of the add calls.
		GridBagLayout gridbag = new GridBagLayout(); //imposto il layout manager del pannello
        FirstPanel.setLayout(gridbag);
	
	GridBagConstraints constraints=new GridBagConstraints();
	
		
		/////////////////////////////////////////////creo i check box//////////////////////
		System.out.println("creating  checkboxes in PageSeven");
		// One constraints object is reused for all components. GridBagLayout copies it at
		// setConstraints, so each block resets the fields it relies on and later edits do not move
		// components already placed.
		constraints.fill=GridBagConstraints.HORIZONTAL;
		constraints.weighty=0.05;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.anchor=GridBagConstraints.WEST;
		constraints.insets=new Insets(20,0,10,5);
		// Each labelled control takes its mnemonic from the first character of the matching _ACK
		// resource string; the same pattern repeats for every control below.
		nbsupportbox=new JCheckBox(CFGJApp.configresource.getString("CONFIGUREAS_NBSUPP_CHKBOX"));
		nbsupportbox.setMnemonic(CFGJApp.configresource.getString("CONFIGUREAS_NBSUPP_CHKBOX_ACK").charAt(0));
		gridbag.setConstraints(nbsupportbox, constraints);
		FirstPanel.add(nbsupportbox);
		System.out.println("(page seven)  dopo add nbsupportbox");
		
		constraints.fill=GridBagConstraints.HORIZONTAL;
		constraints.weighty=0.05;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.anchor=GridBagConstraints.WEST;
		// A left inset of 40 indents both daemon checkboxes under the name-space box; the radio
		// buttons use 60 to indent one level deeper.
		constraints.insets=new Insets(5,40,10,5);
		llbcheckbox=new JCheckBox(CFGJApp.configresource.getString("NCS_LLBD_CHKBOX"));
		llbcheckbox.setMnemonic(CFGJApp.configresource.getString("NCS_LLBD_CHKBOX_ACK").charAt(0));
		gridbag.setConstraints(llbcheckbox, constraints);
		FirstPanel.add(llbcheckbox);
		System.out.println("(page seven)  dopo add libcheckbox");
		
		constraints.fill=GridBagConstraints.HORIZONTAL;
		constraints.weighty=0.05;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.anchor=GridBagConstraints.WEST;
		constraints.insets=new Insets(5,40,10,5);
		glbcheckbox=new JCheckBox(CFGJApp.configresource.getString("NCS_ISGLB_CHKBOX"));
		glbcheckbox.setMnemonic(CFGJApp.configresource.getString("NCS_ISGLB_CHKBOX_ACK").charAt(0));
		gridbag.setConstraints(glbcheckbox, constraints);
		FirstPanel.add(glbcheckbox);
		System.out.println("(page seven)  dopo add glcheckbox");
		///////////////////////// creo i radio button////////////////////////////
		group=new ButtonGroup();
		// The three radios share one ButtonGroup, so exactly one of them can be on.
		// saveNCSConfiguration reads them as: button1 creates the default cell with cfg_ncscell_v,
		// button2 creates a cell with a generated UUID, and button3 joins the existing cell chosen
		// in the combo.
		button1=new JRadioButton(CFGJApp.configresource.getString("NCS_NEWGLB_RDBBUT"));
		button1.setMnemonic((CFGJApp.configresource.getString("NCS_NEWGLB_RDBBUT_ACK")).charAt(0));
		group.add(button1);
		button2=new JRadioButton(CFGJApp.configresource.getString("NCS_ALTGLB_RDBBUT"));
		button2.setMnemonic((CFGJApp.configresource.getString("NCS_ALTGLB_RDBBUT_ACK")).charAt(0));
		group.add(button2);
		button3=new JRadioButton(CFGJApp.configresource.getString("NCS_REPGLB_RDBBUT"));
		button3.setMnemonic((CFGJApp.configresource.getString("NCS_REPGLB_RDBBUT_ACK")).charAt(0));
		group.add(button3);
		
		constraints.fill=GridBagConstraints.NONE;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weighty=0.05;
		constraints.insets=new Insets(5,60,10,5);
		gridbag.setConstraints(button1, constraints);
		FirstPanel.add(button1);
		System.out.println("(page seven)  dopo add button1");
		constraints.fill=GridBagConstraints.NONE;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weighty=0.05;
		constraints.insets=new Insets(5,60,10,5);
		gridbag.setConstraints(button2, constraints);
		FirstPanel.add(button2);
		System.out.println("(page seven)  dopo add button2");
		constraints.fill=GridBagConstraints.NONE;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weighty=0.05;
		// The insets are not reset here, so button3 keeps the 60-pixel indent set for button2.
		gridbag.setConstraints(button3, constraints);
		// button3 is added only when os.name, lowercased, is not exactly "linux". On Linux it
		// still exists, belongs to the group and is read and set by the rest of the class, but it
		// is never shown.
		if(((System.getProperty("os.name")).toLowerCase()).compareTo("linux")!=0){
			FirstPanel.add(button3);
			System.out.println("(page seven)  dopo add button3");
		}
		
		// se non c'e' in configura un nodo senza server locale e nemmeno un nodo senza licenze
		// oppure se sono su os/400 allora nascondo i checkbox relativi ai demoni della gestione licenze di rete 
		if((cfg.panel1!=null && cfg.panel1.nodlicserver.isSelected()==false && cfg.panel1.netlicserver.isSelected()==false && cfg.panel1.centregls.isSelected()==false)||(System.getProperty("os.name").toLowerCase()).indexOf("os/400")!=-1){
			// The controls are hidden rather than removed, so the other methods can still set and
			// read them. When cfg.panel1 is null, only the OS/400 test can hide them.
			llbcheckbox.setVisible(false);
			glbcheckbox.setVisible(false);
			button1.setVisible(false);
			button2.setVisible(false);
			button3.setVisible(false);
		}
		
		//////////////////////////imposto border al panel che contiene nameserver e combo box con le celle
		panel1=new JPanel();//creo pannellino
		// The titled border groups the server label, the cell combo, and the Details and Refresh
		// buttons.
		panel1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), CFGJApp.configresource.getString("NCS_CURCEL_GROUP")
		,TitledBorder.LEFT,TitledBorder.TOP));
		
		FirstPanel.setMinimumSize(new Dimension(350,200));//setto dimensioni minime
		
		
		///////////////////////////secondo pannellino al cui interno metto ns e server/////////
		
		GridBagLayout gridbag1 = new GridBagLayout(); //imposto il layout manager del pannello
        panel1.setLayout(gridbag1);
		
		// The label gets gridwidth 1 and the combo REMAINDER, so they share the first row; the
		// Details and Refresh buttons share the second row the same way.
		GridBagConstraints constraints1=new GridBagConstraints();
		
		namelabel=new JLabel(CFGJApp.configresource.getString("NCS_SERVER_TEXT"));
		namelabel.setDisplayedMnemonic(CFGJApp.configresource.getString("NCS_SERVER_TEXT_ACK").charAt(0));
		// The combo's action command, set just below, lets actionPerformed recognize combo events
		// and treat them as a change of cell.
		glbsrvcombo=new JComboBox(); 
		namelabel.setLabelFor(glbsrvcombo);   
		
		//setto dei comandi alla combo box
		glbsrvcombo.setActionCommand("NCS Cell");
		
		
		constraints1.fill=GridBagConstraints.HORIZONTAL;
		constraints1.gridwidth=1;
		constraints1.weighty=0.7;
		constraints1.weightx=0.8;
		constraints1.anchor=GridBagConstraints.NORTH;
		constraints1.insets=new Insets(5,10,30,0);
		
		gridbag1.setConstraints(namelabel, constraints1);
		panel1.add(namelabel);
		
		constraints1.gridwidth=GridBagConstraints.REMAINDER;
		constraints1.insets=new Insets(5,10,30,0);
		gridbag1.setConstraints(glbsrvcombo,constraints1);
		panel1.add(glbsrvcombo);
		
		
		
		glbsrvbutton=new JButton(CFGJApp.configresource.getString("NCS_DETAIL_PSHBUT"));
		glbsrvbutton.setMnemonic(CFGJApp.configresource.getString("NCS_DETAIL_PSHBUT_ACK").charAt(0));
		constraints1.fill=GridBagConstraints.NONE;
		constraints1.gridwidth=1;
		constraints1.weighty=0.3;
		constraints1.insets=new Insets(10,10,10,0);
		constraints1.anchor=GridBagConstraints.SOUTH;
		gridbag1.setConstraints(glbsrvbutton, constraints1);
		panel1.add(glbsrvbutton);
		// Details starts disabled; initCombo, initPage, enablePanel and the item handlers enable
		// it only when at least one cell is loaded, because its handler indexes cfgjcell.
		glbsrvbutton.setEnabled(false);
		System.out.println("(page seven)  dopo add glbsrvbutton");
		refreshbutton=new JButton(CFGJApp.configresource.getString("NCS_REFNOW_PSHBUT"));
		refreshbutton.setMnemonic(CFGJApp.configresource.getString("NCS_REFNOW_PSHBUT_ACK").charAt(0));
		constraints1.gridwidth=GridBagConstraints.REMAINDER;
		constraints1.insets=new Insets(10,10,10,0);
		constraints1.anchor=GridBagConstraints.SOUTH;
		gridbag1.setConstraints(refreshbutton, constraints1);
		panel1.add(refreshbutton);
		System.out.println("(page seven)  dopo add refreshbutton");
		
		
		///////piazzo il pannellino con nameserver, combo e pulsanti////
		constraints.fill=GridBagConstraints.BOTH;
		// A weighty of 0.65 gives the cell box most of the spare height, compared with 0.05 for
		// each checkbox and radio row.
		constraints.weighty=0.65;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.anchor=GridBagConstraints.SOUTH;
		constraints.insets=new Insets(5,10,10,5);
		gridbag.setConstraints(panel1, constraints);
		FirstPanel.add(panel1);
		System.out.println("(page seven)  dopo add panel1");
		add(FirstPanel,BorderLayout.CENTER);
		
		/////////////////////////////SECONDO PANNELLO PRINCIPALE/////////////////////////////////////
		
		GridBagLayout gridbag2 = new GridBagLayout(); //imposto il layout manager del pannello
        LastPanel=new JPanel();
        LastPanel.setLayout(gridbag2); 
        
        // The help button sits alone on the first row of the south strip. Reset, RefreshPanel and
        // DoCheck rebuild that strip with the same constraints.
        helpbutton=new JButton(CFGJApp.configresource.getString("NCS_HELP_PSHBUT"));
        helpbutton.setMnemonic(CFGJApp.configresource.getString("NCS_HELP_PSHBUT_ACK").charAt(0));
        GridBagConstraints constraints2=new GridBagConstraints();
		constraints2.fill=GridBagConstraints.NONE;
		constraints2.gridwidth=GridBagConstraints.REMAINDER;
		constraints2.anchor=GridBagConstraints.CENTER;
		constraints2.insets=new Insets(5,108,10,10);
		gridbag2.setConstraints(helpbutton,constraints2);
		LastPanel.add(helpbutton);
		// F1 on the page and the help button open the same help topic id.
		CFGJApp.mainHB.enableHelpKey(this, "C_dNameB", null);
		CFGJApp.mainHB.enableHelpOnButton(helpbutton,"C_dNameB", null);
		System.out.println("(page seven)  dopo add helpbutton");
		/////////////////////////////////////////////////////////////////
		//////////////////////// immagini/////////////////////////////////////
		
		//immagine sinistra (indietro)
		
		image = Toolkit.getDefaultToolkit().getImage(getClass().getResource(CfgIcon.LEFT_ARROW_ICON));
		// Each arrow gets a normal icon, a pressed icon and a disabled icon. The disabled icon
		// shows when Control greys out an arrow at either end of the tab sequence.
		downleftIcon= new ImageIcon(image);
		
		image = Toolkit.getDefaultToolkit().getImage(getClass().getResource(CfgIcon.LEFT_PRESSED_ICON));
		pressedIcon= new ImageIcon(image);
		
		image = Toolkit.getDefaultToolkit().getImage(getClass().getResource(CfgIcon.DESELECT_LEFT_ICON));
		desleftIcon= new ImageIcon(image);
		
		Imageleft= new JButton(downleftIcon);
		Imageleft.setToolTipText(CFGJApp.configresource.getString("LEFT_TIP"));
		// The arrow action commands come from resources, and actionPerformed compares against the
		// same resource strings to tell the buttons apart.
		Imageleft.setActionCommand(CFGJApp.configresource.getString("LEFT_CHOICE"));
		Imageleft.addActionListener(this);
		Imageleft.setPressedIcon(pressedIcon);
		Imageleft.setDisabledIcon(desleftIcon);
		
		
		//immagine destra (avanti)
		
		image = Toolkit.getDefaultToolkit().getImage(getClass().getResource(CfgIcon.RIGHT_ARROW_ICON));
		downIcon = new ImageIcon(image);
		
		image = Toolkit.getDefaultToolkit().getImage(getClass().getResource(CfgIcon.DESELECT_RIGHT_ICON));
		deselectedIcon = new ImageIcon(image);
		
		image = Toolkit.getDefaultToolkit().getImage(getClass().getResource(CfgIcon.RIGHT_PRESSED_ICON));
		pressIcon= new ImageIcon(image);
		
		Imagebutton = new JButton(downIcon);
		Imagebutton.setToolTipText(CFGJApp.configresource.getString("RIGHT_TIP"));
		Imagebutton.setActionCommand(CFGJApp.configresource.getString("RIGHT_CHOICE"));
		Imagebutton.addActionListener(this);
		Imagebutton.setPressedIcon(pressIcon);
		Imagebutton.setDisabledIcon(deselectedIcon);
		
		// Only the final gridwidth of 1 takes effect, so the status label shares its row with the
		// two arrows. The 332-pixel right inset pushes the arrows toward the right edge.
		constraints2.anchor=GridBagConstraints.WEST;
		constraints2.gridwidth=GridBagConstraints.REMAINDER;
		constraints2.gridwidth=1;
		
		constraints2.insets=new Insets(10,0,10,332);
		
		bottomlabel = new JLabel(CFGJApp.configresource.getString("NCS_STATOK_TEXT"));
		// A bold Dialog font is applied only when cfg has no chosen font; otherwise the label's
		// font is left unchanged here.
		if(cfg.GetChosenFont()==null)
			bottomlabel.setFont(new Font("Dialog", Font.BOLD, 12));//setto font e dimensione di bottomlabel 
		gridbag2.setConstraints(bottomlabel, constraints2);
		LastPanel.add(bottomlabel);

		
		constraints2.fill=GridBagConstraints.NONE;
		// RELATIVE makes the left arrow the next-to-last cell of the row, and the right arrow's
		// REMAINDER then closes the row.
		constraints2.gridwidth=GridBagConstraints.RELATIVE;
		constraints2.anchor=GridBagConstraints.EAST;
		constraints2.insets=new Insets(5,5,10,0);
		gridbag2.setConstraints(Imageleft, constraints2);
		LastPanel.add(Imageleft); 
		
		constraints2.fill=GridBagConstraints.NONE;
		constraints2.gridwidth=GridBagConstraints.REMAINDER;
		constraints2.anchor=GridBagConstraints.NORTHEAST;
		gridbag2.setConstraints(Imagebutton, constraints2);
		LastPanel.add(Imagebutton);
		
		//piazzo sempre in SOUTH
		add(LastPanel,BorderLayout.SOUTH);
		validate();
		
		
	// The initial state of name-space support comes from the config file; when it is off, every
	// dependent control starts disabled.
	boolean nameSpaceSupport=cfg.cfgfile.getNameSpaceSupport();
	nbsupportbox.setSelected(nameSpaceSupport);
	if(nbsupportbox.isSelected()==false)
		disablePanel();
		
	// The listener is attached only after the saved value is applied. Otherwise setSelected would
	// run itemStateChanged, mark the configuration changed and possibly start cell discovery
	// during construction.
	nbsupportbox.addItemListener(this);
	
	}//fine costruttore di PageSeven
	
	
	/**
	 * Greys out every control that depends on name-space support. nbsupportbox, the help button
	 * and the arrows stay usable, so the user can turn support back on.
	 */
	public void disablePanel(){
	llbcheckbox.setEnabled(false);
	glbcheckbox.setEnabled(false);
	button1.setEnabled(false);
	button2.setEnabled(false);
	button3.setEnabled(false);
	glbsrvcombo.setEnabled(false);
	refreshbutton.setEnabled(false);
	glbsrvbutton.setEnabled(false);
	}
	
	public void enablePanel(){
	llbcheckbox.setEnabled(true);
	glbcheckbox.setEnabled(true);
	button1.setEnabled(true);
	button2.setEnabled(true);
	button3.setEnabled(true);
	glbsrvcombo.setEnabled(true);
	refreshbutton.setEnabled(true);
	// Details is enabled only when cells exist, because its handler uses the combo index as an
	// index into cfgjcell.
	glbsrvbutton.setEnabled(cfgjcell.size()>0);
	}
	
	/**
	 * Returns false in one case only. That case needs a network or central license option, or a
	 * node license with communication count above 0, plus name-space support, the global daemon,
	 * button3 and an empty cell list, plus either startGLBD false or create true in the file.
	 * Example: button3 chosen, no cells, create true, so the result is false. Every other
	 * combination returns true. cfg.panel1 must be set before this is called.
	 */
	public boolean CheckRequiredData(){
	if( ((cfg.panel1.netlicserver.isSelected()||cfg.panel1.centregls.isSelected())||(cfg.panel1.nodlicserver.isSelected()&&cfg.cfgstate.getIsCommunication()>0)) && nbsupportbox.isSelected()){
		
		System.out.println("Verifica dati iniziata !!!!!!!!");
		if(glbcheckbox.isSelected()){//if ho selezionato glbd
			if(button3.isSelected()){//if replica cella esistente
				if(cfgjcell.size()==0){
					boolean startGLBD=cfg.cfgfile.getStartGLBD();
					boolean create=cfg.cfgfile.getCreate();
					if(startGLBD==false||create==true)
						return false;
				}
			}
		}
	}
	return true;
	}
	
	/**
	 * Builds a new LastPanel with the help button, bottomlabel and both arrows, using the same
	 * constraints as the constructor, and puts it at SOUTH. A Swing component has only one parent,
	 * so adding the shared buttons takes them out of any earlier strip. Callers remove the
	 * temporary LastPanel2 before calling this.
	 */
	public void Reset(){
		GridBagLayout gridbag2 = new GridBagLayout(); //imposto il layout manager del pannello
        LastPanel=new JPanel();
        LastPanel.setLayout(gridbag2); 
        GridBagConstraints constraints2=new GridBagConstraints();
		constraints2.fill=GridBagConstraints.NONE;
		constraints2.gridwidth=GridBagConstraints.REMAINDER;
		constraints2.anchor=GridBagConstraints.CENTER;
		constraints2.insets=new Insets(5,108,10,10);
		gridbag2.setConstraints(helpbutton,constraints2);
		LastPanel.add(helpbutton);
		
		constraints2.anchor=GridBagConstraints.WEST;
		constraints2.gridwidth=GridBagConstraints.REMAINDER;
		constraints2.gridwidth=1;
		
		constraints2.insets=new Insets(10,0,10,332);
		gridbag2.setConstraints(bottomlabel, constraints2);
		LastPanel.add(bottomlabel);
		
		
		constraints2.fill=GridBagConstraints.NONE;
		constraints2.gridwidth=GridBagConstraints.RELATIVE;
		constraints2.anchor=GridBagConstraints.EAST;
		constraints2.insets=new Insets(5,5,10,0);
		gridbag2.setConstraints(Imageleft, constraints2);
		LastPanel.add(Imageleft); 
		
		constraints2.fill=GridBagConstraints.NONE;
		constraints2.gridwidth=GridBagConstraints.REMAINDER;
		constraints2.anchor=GridBagConstraints.NORTHEAST;
		gridbag2.setConstraints(Imagebutton, constraints2);
		LastPanel.add(Imagebutton);
		add(LastPanel,BorderLayout.SOUTH);
		validate();
		repaint();
		
	}
	
	/**
	 * Swaps the normal strip for a status field, reloads cells on the calling thread, refills the
	 * combo and then restores the normal strip. It is called from the Refresh button handler.
	 */
	public void RefreshPanel(){
		remove(LastPanel);
		GridBagLayout gridbag2 = new GridBagLayout(); //imposto il layout manager del pannello
        LastPanel2=new JPanel();
        LastPanel2.setLayout(gridbag2); 
        GridBagConstraints constraints2=new GridBagConstraints();
		constraints2.fill=GridBagConstraints.NONE;
		constraints2.gridwidth=GridBagConstraints.REMAINDER;
		constraints2.anchor=GridBagConstraints.CENTER;
		constraints2.insets=new Insets(5,108,10,10);
		gridbag2.setConstraints(helpbutton,constraints2);
		LastPanel2.add(helpbutton);
		
		constraints2.anchor=GridBagConstraints.WEST;
		constraints2.gridwidth=GridBagConstraints.REMAINDER;
		constraints2.gridwidth=1;
		
		constraints2.insets=new Insets(10,0,10,332);
		Text=new JTextField();
		if(cfg.GetChosenFont()==null)
			Text.setFont(new Font("Dialog", Font.BOLD, 14));
		gridbag2.setConstraints(Text, constraints2);
		Text.setText(CFGJApp.configresource.getString("STATUS_INFO"));
		LastPanel2.add(Text);
		
		
		constraints2.fill=GridBagConstraints.NONE;
		constraints2.gridwidth=GridBagConstraints.RELATIVE;
		constraints2.anchor=GridBagConstraints.EAST;
		constraints2.insets=new Insets(5,5,10,0);
		gridbag2.setConstraints(Imageleft, constraints2);
		LastPanel2.add(Imageleft); 
		
		constraints2.fill=GridBagConstraints.NONE;
		constraints2.gridwidth=GridBagConstraints.REMAINDER;
		constraints2.anchor=GridBagConstraints.NORTHEAST;
		gridbag2.setConstraints(Imagebutton, constraints2);
		LastPanel2.add(Imagebutton);
		add(LastPanel2,BorderLayout.SOUTH);
		validate();
		// Bounds are moved to the field's own origin so that paintImmediately draws the whole
		// field at once. initCellList next blocks the calling thread, and a queued repaint would
		// not run until it finished.
		Rectangle r = Text.getBounds( null );
		r.x = 0;
		r.y = 0;
		Text.paintImmediately( r );
		
	// Order matters here: cells must be loaded before initCombo reads them, and LastPanel2 must
	// leave the container before Reset adds the new LastPanel.
	initCellList();			
	remove(LastPanel2);
	initCombo();
	Reset();
	
	// When no cell exists but a license server option and the local daemon are on, there is
	// nothing to join. The user is warned and the page switches to a new alternate cell with the
	// global daemon on.
	if(cells.size()==0&&(cfg.panel1.nodlicserver.isSelected()||cfg.panel1.netlicserver.isSelected()||cfg.panel1.centregls.isSelected())&&llbcheckbox.isSelected()==true){
		new HelpDialog2(cfg,"CFG-20038: "+CFGJApp.configmsg.getString("CFG-20038"),false).setVisible(true);
		button2.setSelected(true);
		glbcheckbox.setSelected(true);
	}
	
	
	}
	
	//questo metodo fa la ricerca delle celle e mette il risultato in cells
	public void initCellList(){
	// The cell enumeration in cfg.cfgnsi is initialized, then GetNextNCSCell is called until it
	// throws NoMoreElementsException, which is the normal way the loop ends.
	System.out.println("sono in initcelllist ");
		try{
		cfg.cfgnsi.InitNCSCells();
		cfg.cfgnsi.InitNCSCellsList();
		
		// Both vectors are cleared only after the two Init calls succeed. If either Init call
		// throws, the previously loaded cells are kept.
		cfgjcell.removeAllElements();
		cells.removeAllElements();
		
		while(true){
			// A new CFGJCell is created on every pass because the vector stores references;
			// reusing one object would make every entry the same cell. The cell filled during the
			// call that throws is never added.
			cfgcell = new CFGJCell();
			cfg.cfgnsi.GetNextNCSCell(cfgcell);
			/////////////creo due vettori e metto le celle in un vettore e i nomi delle celle in un altro ,mi servono!!!!!!!!
			cfgjcell.addElement(cfgcell);
			cells.addElement(cfgcell.getName());	
			System.out.println("Name "+cfgcell.getName());
			System.out.println("UUID "+cfgcell.getUUID());
			System.out.println("Default Cell"+cfgcell.getDefault());
		}
		}
		catch(NoMoreElementsException nmee){
			// This is the normal end of the loop. The other two catches also end it, keeping
			// whatever cells were read before the failure.
			System.out.println("No more elements");
		}catch(CFGJCommonException e){
					System.out.println("CFGJCommonException "+e.getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
	}//termina initcelllist
	
		
	
	/**
	 * Rebuilds the combo from cells and selects the cell whose UUID equals the saved NcsCell,
	 * falling back to index 0.
	 */
	public void initCombo(){
		int selectindex=-1;
		System.out.println("sono dentro initCombo");
		glbsrvcombo.removeAllItems();
		if(cells.size()!=0){
			glbsrvbutton.setEnabled(true);
			for(int y=0;y<cells.size();y++){
			glbsrvcombo.addItem(cells.elementAt(y));
			}
			
			for(int h=0;h<cfgjcell.size();h++){
				// The loop does not stop at the first match, so if two cells share the saved UUID
				// the later index wins. Example: matches at 1 and 3 give selectindex 3; no match
				// leaves -1, which selects index 0.
				if(cfg.cfgfile.getNcsCell()!=null&&((CFGJCell)cfgjcell.elementAt(h)).getUUID().equals(cfg.cfgfile.getNcsCell())){
					System.out.println("Ho trovato la stessa cella"+h);
					selectindex=h;
				}//end if
			}//fine ciclo for
			if(selectindex==-1){
				glbsrvcombo.setSelectedIndex(0);
			}else{
				glbsrvcombo.setSelectedIndex(selectindex);
			}
		}else{
			// With no cells, the combo holds only the CFG-20038 message and Details is disabled,
			// so the message entry is never used as an index into cfgjcell.
			glbsrvcombo.addItem("CFG-20038:"+CFGJApp.configmsg.getString("CFG-20038"));
			glbsrvbutton.setEnabled(false);
		}
		glbsrvcombo.validate();
	}//fine initcombo
	
	
	//////////////////////////////////////////////////////////////INIT PAGE////////////////////////////////////////////////////////////
	//inizializza la classe impostando le check boxes in base a cio' che e' nel file
	public void initPage(){
	int selectindex=-1;
	System.out.println("sono in initpage");
	// Sets the daemon checkboxes and radio buttons from the saved configuration and fills the
	// combo to match. It expects initCellList to have run first, because it reads cells and
	// cfgjcell.
	glbsrvcombo.removeAllItems();
		////////////////////////////////////check boxes e radio button//////////////////////////////
		if(cfg.panel1!=null&&((System.getProperty("os.name")).toLowerCase()).indexOf("os/400")==-1){
			// This check runs only when cfg.panel1 is set and the system is not OS/400; otherwise
			// both daemon checkboxes keep their current state.
			if(cfg.panel1.nodlicserver.isSelected()==false&&cfg.panel1.netlicserver.isSelected()==false&&cfg.panel1.centregls.isSelected()==false)
				System.out.println("Nessun server selezionato");
			else{
				System.out.println("un server almeno e' stato selezionato");
				llbcheckbox.setSelected(true);
				// When any license server option is on, the local daemon is forced on and locked.
				// The file is updated at once so that it matches the checkbox.
				cfg.cfgfile.setStartLLBD(true);
				System.out.println(" llbcheckbox selected");
				llbcheckbox.setEnabled(false);
				llbcheckbox.validate();
				
				// The global daemon checkbox follows the startGLBD value from the file. Its state
				// then decides which of the two large branches below runs.
				glbcheckbox.setSelected((cfg.cfgfile.getStartGLBD()));
				llbcheckbox.repaint();
				glbcheckbox.repaint();
			}
		}
		
		if(glbcheckbox.isSelected()!=false){//if******
		
		try {
			
			// A site file with UseGlb_siteTxtFile equal to 1 locks the page to joining an existing
			// cell: button3 is on and the two new-cell radios are disabled. ParseMessage stores 1
			// and ParseNegativeAnswer stores 2.
			boolean hasSiteFile=cfg.cfgnsi.HasGlb_siteTxtFile();
			if(hasSiteFile&&cfg.cfgnsi.UseGlb_siteTxtFile()==1){
				button3.setEnabled(true);
				button3.setSelected(true);
				button1.setEnabled(false);
				button2.setEnabled(false);
			}
				else{
					// The file flags map to the radios: default and create select button1, create
					// without default selects button2, and create false selects button3. Refresh
					// is turned off for a new cell because there is no list to rescan.
					if(cfg.cfgfile.getDefaultCell()==true&&cfg.cfgfile.getCreate()==true){
						button1.setSelected(true);
						System.out.println("button1 selected");
						refreshbutton.setEnabled(false);}
				
					if(cfg.cfgfile.getDefaultCell()==false&&cfg.cfgfile.getCreate()==true){
						if(button2!=null){
						button2.setSelected(true);
						System.out.println("button2 selected");}
						refreshbutton.setEnabled(false);
					}	
				
					System.out.println("Default cell? "+cfg.cfgfile.getDefaultCell());
					System.out.println("Create= "+cfg.cfgfile.getCreate());
					if((cfg.cfgfile.getCreate()==false)&&(button3!=null)){
						button3.setSelected(true);
						System.out.println("button3 selected");
					}
					
					// When a new cell is being created, the combo shows only the CFG-20035 message
					// and Details is off, because no listed cell is involved.
					if(button1.isSelected()||button2.isSelected()){
						glbsrvcombo.addItem("CFG-20035:"+CFGJApp.configmsg.getString("CFG-20035"));
						glbsrvcombo.validate();
						glbsrvbutton.setEnabled(false);}
				
				}
				
				// This test follows the site-file branch and the flag branch, so the cell list is
				// shown both in site-file mode and whenever create is false.
				if(button3.isSelected()){//if**
				 if(cells.size()!=0){//posso selezionare una cella esistente
					 for(int y=0;y<cells.size();y++){
						glbsrvcombo.addItem(cells.elementAt(y));
					 }
					 for(int h=0;h<cfgjcell.size();h++){
						 if(cfg.cfgfile.getNcsCell()!=null&&((CFGJCell)cfgjcell.elementAt(h)).getUUID().equals(cfg.cfgfile.getNcsCell())){
							 System.out.println("Sto usando la stessa cella "+h);
						 	 selectindex=h;
						 }
					 }
					 // No listed UUID matched the saved one, so the first cell is chosen. The
					 // configuration is marked changed because the cell to be saved now differs
					 // from the file. Example: NcsCell null leaves selectindex at -1, so index 0
					 // is selected and updatedAny becomes true.
					 if(selectindex==-1){
					 	CFGJCell cell1=(CFGJCell)cfgjcell.elementAt(0);
					 	glbsrvcombo.setSelectedIndex(0);
					 	cfg.updatedAny=true;
						updatedAny=true;
					 	System.out.println("UUID changed **********"+cell1.getUUID());
					 }else{
					 	
					 	glbsrvcombo.setSelectedIndex(selectindex);
					 }
			}else{
				glbsrvcombo.addItem("CFG-20038:"+CFGJApp.configmsg.getString("CFG-20038"));
				glbsrvbutton.setEnabled(false);
				glbsrvbutton.repaint();
				new HelpDialog2(cfg,"CFG-20038: "+CFGJApp.configmsg.getString("CFG-20038"),false).setVisible(true);//mostro messaggio
			}//fine else
			 glbsrvcombo.validate();
			// Details are enabled only when there are cells to show.
			glbsrvbutton.setEnabled(cells.size()!=0);
			
		}//if**
		
		
		
		}catch(CFGJCommonException e){
			// A failure in the site-file queries leaves the radios and combo in whatever state
			// they had reached.
			e.printStackTrace();
		}
		}//end if
		
		else{
			// Global daemon off: the radios still show the file values but are disabled, since
			// they matter only while the global daemon runs.
			if(cfg.cfgfile.getDefaultCell()==true&&cfg.cfgfile.getCreate()==true){
					button1.setSelected(true);
					System.out.println("button1 selected");
				}//end if
			
					if(cfg.cfgfile.getDefaultCell()==false&&cfg.cfgfile.getCreate()==true)
						if(button2!=null){
							button2.setSelected(true);
							System.out.println("button2 selected");
						}
							
					if(cfg.cfgfile.getCreate()==false&&button3!=null){
						button3.setSelected(true);
						System.out.println("button3 selected");
					}
			button1.setEnabled(false);
			button2.setEnabled(false);
			button3.setEnabled(false);
			button1.repaint();
			button2.repaint();
			button3.repaint();
			
			if(cells.size()!=0){
				glbsrvbutton.setEnabled(true);
				System.out.println("details on glb servers enabled");
				for(int y=0;y<cells.size();y++){
					glbsrvcombo.addItem(cells.elementAt(y));
				}
				for(int h=0;h<cfgjcell.size();h++){
					if(cfg.cfgfile.getNcsCell()!=null&&((CFGJCell)cfgjcell.elementAt(h)).getUUID().equals(cfg.cfgfile.getNcsCell())){
						System.out.println("Sto usando la stessa cella "+h);
						selectindex=h;
					}//endif
				}//fine ciclo for
				// Same rule as above: without a matching UUID the first cell is taken and the
				// configuration is marked changed.
				if(selectindex==-1){
					CFGJCell cell1=(CFGJCell)cfgjcell.elementAt(0);
					glbsrvcombo.setSelectedIndex(0);
					cfg.updatedAny=true;
					updatedAny=true;
					System.out.println("UUID changed **********"+cell1.getUUID());
				}else{
					glbsrvcombo.setSelectedIndex(selectindex);
				}
			}else{
				glbsrvbutton.setEnabled(false);
				// There are no cells to join while the local daemon is on, so the page switches to
				// a new alternate cell. It turns on the global daemon, writes startGLBD to the
				// file and shows the CFG-20035 message. If listeners are already attached, these
				// setSelected calls also fire itemStateChanged.
				if((llbcheckbox.isSelected()==true)){
					new HelpDialog2(cfg,"CFG-20038: "+CFGJApp.configmsg.getString("CFG-20038"),false).setVisible(true);
					button2.setSelected(true);
					glbcheckbox.setSelected(true);
					cfg.cfgfile.setStartGLBD(true);
					button1.setEnabled(true);
					button2.setEnabled(true);
					button3.setEnabled(true);
					glbsrvcombo.removeAllItems();
					glbsrvcombo.addItem("CFG-20035:"+CFGJApp.configmsg.getString("CFG-20035"));
					glbsrvcombo.validate();
					refreshbutton.setEnabled(false);
					refreshbutton.validate();
					cfg.updatedAny=true;
					updatedAny=true;
				}
			}
			glbsrvcombo.validate();
		}//end else
		
	
	}
	/////////////////////////////////////////////
	public void addListener(){
	// Attaches this page to the remaining controls. It is kept separate from the constructor so
	// that initPage can set their starting states without running the handlers; ParseMessage and
	// DoCheck call it right after initPage.
	if(llbcheckbox!=null)
		llbcheckbox.addItemListener(this);
	if(glbcheckbox!=null)
	glbcheckbox.addItemListener(this);
	if(button1!=null)
	button1.addItemListener(this);
	if(button2!=null)
	button2.addItemListener(this);
	if(button3!=null)
	button3.addItemListener(this);
	if(glbsrvbutton!=null)
	glbsrvbutton.addActionListener(this);
	if(glbsrvcombo!=null)
	glbsrvcombo.addActionListener(this);
	refreshbutton.addActionListener(this);
	}
	/////////////////////////////////////////////
	//metodo che ascolta le varie scelte
	public void itemStateChanged(ItemEvent e){
		// Handles the checkbox or radio button named by e.getItem(); every handled source marks
		// the configuration changed. Within the radio group, switching fires DESELECTED for the
		// old button and SELECTED for the new one, and only SELECTED does any work.
		int selectindex=-1;
		System.out.println("itemstatechanged in PageSeven");
		if(e.getItem().equals(glbcheckbox)){
			cfg.updatedAny=true;
			updatedAny=true;
			if(e.getStateChange()==ItemEvent.SELECTED){
				cfg.cfgfile.setStartGLBD(true);
				button1.setEnabled(true);
				button2.setEnabled(true);
				button3.setEnabled(true);
				button1.repaint();
				button2.repaint();
				button3.repaint();
				// Details is allowed only when cells exist and neither new-cell radio is on,
				// because only button3 picks a listed cell.
				if(cfgjcell.size()>0){
					if((button1.isSelected()||button2.isSelected())==true)
						glbsrvbutton.setEnabled(false);
					else
						glbsrvbutton.setEnabled(true);
				}else
					glbsrvbutton.setEnabled(false);
				glbsrvbutton.repaint();
				
				// For a new cell, the combo is reduced to the CFG-20035 message and Refresh is
				// turned off.
				if(button1.isSelected()||button2.isSelected()){
					glbsrvcombo.removeAllItems();
					glbsrvcombo.addItem("CFG-20035:"+CFGJApp.configmsg.getString("CFG-20035"));
					glbsrvcombo.validate();
					refreshbutton.setEnabled(false);
					refreshbutton.validate();
				}
				
			}else{
				// Turning the global daemon off writes startGLBD false, locks the radios and fills
				// the combo with the existing cells again.
				System.out.println("glbd not selected");
				cfg.cfgfile.setStartGLBD(false);
				///////// non consento di cambiare l'informazione sul file /////////////
				button1.setEnabled(false);
				button2.setEnabled(false);
				button3.setEnabled(false);
				button1.repaint();
				button2.repaint();
				button3.repaint();
				if(cfgjcell.size()>0){//if *
					glbsrvbutton.setEnabled(true);
				}
				refreshbutton.setEnabled(true);
				glbsrvbutton.validate();
				refreshbutton.validate();
				glbsrvbutton.repaint();
				refreshbutton.repaint();
				System.out.println("cfg.cfgfile.getNcsCell() "+cfg.cfgfile.getNcsCell());
				// There is no saved cell and no known cell, so the page cannot run without the
				// global daemon. The user is warned and the change is undone by selecting the
				// daemon and button2 again; those calls re-enter this handler and restore the
				// new-cell display, and return skips the combo refresh.
				if(cfg.cfgfile.getNcsCell()==null){
					glbsrvcombo.removeAllItems();
					if(cells.size()==0){
						new HelpDialog2(cfg,"CFG-20038: "+CFGJApp.configmsg.getString("CFG-20038"),false).setVisible(true);
						glbcheckbox.setSelected(true);
						button2.setSelected(true);
						return;
					}
					for(int y=0;y<cells.size();y++){
						glbsrvcombo.addItem(cells.elementAt(y));
					}
				}else{
					glbsrvcombo.removeAllItems();
					if(cells.size()!=0){
						for(int y=0;y<cells.size();y++){
							glbsrvcombo.addItem(cells.elementAt(y));
						}
					// Selects the saved cell when it is listed; otherwise index 0 is selected, as
					// in initCombo.
					for(int h=0;h<cfgjcell.size();h++){
						if(cfg.cfgfile.getNcsCell()!=null&&((CFGJCell)cfgjcell.elementAt(h)).getUUID().equals(cfg.cfgfile.getNcsCell())){
							System.out.println("Sto usando la stessa cella "+h);
							selectindex=h;
						}
					}
					System.out.println("get selected index"+glbsrvcombo.getSelectedIndex());
					if(selectindex==-1)//non ha trovato corrispondenza
						glbsrvcombo.setSelectedIndex(0);
					else//ha trovato corrispondenza
						glbsrvcombo.setSelectedIndex(selectindex);
						
					
				}else{//non c'e' nessuna cella nel vettore
					
					// A saved cell exists but none was found. The change is reverted only when a
					// license server option and the local daemon are both on; otherwise the combo
					// is simply left empty.
					if((cfg.panel1.nodlicserver.isSelected()||cfg.panel1.netlicserver.isSelected()||cfg.panel1.centregls.isSelected())&&llbcheckbox.isSelected()){
					new HelpDialog2(cfg,"CFG-20038: "+CFGJApp.configmsg.getString("CFG-20038"),false).setVisible(true);
					button2.setSelected(true);
					glbcheckbox.setSelected(true);
					return;
					}
					
				}//end else	
				}//end else
				glbsrvcombo.repaint();	
				glbsrvcombo.validate();
			}//fine else
					
		}//fine if
		if(e.getItem().equals(llbcheckbox)){//if**
			cfg.updatedAny=true;
			updatedAny=true;
			if(e.getStateChange()==ItemEvent.SELECTED){
				cfg.cfgfile.setStartLLBD(true);
				// The local daemon needs a cell. With none found and the global daemon off, the
				// user is warned and the global daemon is turned on with button2, so a new cell
				// gets created.
				if((cells.size()==0)&&(!glbcheckbox.isSelected())){
					new HelpDialog2(cfg,"CFG-20038: "+CFGJApp.configmsg.getString("CFG-20038"),false).setVisible(true);
					glbcheckbox.setSelected(true);
					button2.setSelected(true);
					return;}
				
				}
				else{
					// Turning the local daemon off writes startLLBD false and shows the cell list,
					// or the CFG-20038 message when there are no cells.
					cfg.cfgfile.setStartLLBD(false);
					glbsrvcombo.removeAllItems();
					if(cells.size()!=0){
						for(int y=0;y<cells.size();y++){
							glbsrvcombo.addItem(cells.elementAt(y));
						}//fine ciclo
						for(int h=0;h<cfgjcell.size();h++){
							if(cfg.cfgfile.getNcsCell()!=null&&((CFGJCell)cfgjcell.elementAt(h)).getUUID().equals(cfg.cfgfile.getNcsCell())){
								System.out.println("Sto usando la stessa cella del i4ls.ini ->"+h);
								selectindex=h;
							}
						}//fine ciclo for
						if(selectindex==-1)
					
							glbsrvcombo.setSelectedIndex(0);
					
						else
							glbsrvcombo.setSelectedIndex(selectindex);
					}else{
						glbsrvcombo.addItem("CFG-20038:"+CFGJApp.configmsg.getString("CFG-20038"));
					}//end else
				}//end else
		}//fine if**
		// Choosing either new-cell radio replaces the list with the CFG-20035 message and disables
		// Details and Refresh, since no existing cell is being picked.
		if(e.getItem().equals(button1)){
			cfg.updatedAny=true;
			updatedAny=true;
			if(e.getStateChange()==ItemEvent.SELECTED){
				glbsrvcombo.removeAllItems();
				glbsrvcombo.addItem("CFG-20035:"+CFGJApp.configmsg.getString("CFG-20035"));
				glbsrvcombo.validate();
				glbsrvbutton.setEnabled(false);
				refreshbutton.setEnabled(false);
				glbsrvbutton.validate();
				refreshbutton.validate();
				glbsrvbutton.repaint();
				refreshbutton.repaint();
			}
		}else
			if(e.getItem().equals(button2)){
				cfg.updatedAny=true;
				updatedAny=true;
				if(e.getStateChange()==ItemEvent.SELECTED){
					glbsrvcombo.removeAllItems();
					glbsrvcombo.addItem("CFG-20035:"+CFGJApp.configmsg.getString("CFG-20035"));
					glbsrvcombo.validate();
					glbsrvbutton.setEnabled(false);
					refreshbutton.setEnabled(false);
					glbsrvbutton.validate();
					refreshbutton.validate();
					glbsrvbutton.repaint();
					refreshbutton.repaint();
					
				}
			}else
				if(e.getItem().equals(button3)){
					cfg.updatedAny=true;
					updatedAny=true;
					if(e.getStateChange()==ItemEvent.SELECTED){
						if(cfgjcell.size()>0)
							glbsrvbutton.setEnabled(true);
						else
							glbsrvbutton.setEnabled(false);
						refreshbutton.setEnabled(true);
						glbsrvbutton.validate();
						refreshbutton.validate();
						glbsrvbutton.repaint();
						refreshbutton.repaint();
						// When the combo is refilled, the saved cell is not reselected; the first
						// name added becomes the selection.
						glbsrvcombo.removeAllItems();
						if(cells.size()!=0){
							for(int y=0;y<cells.size();y++){
								glbsrvcombo.addItem(cells.elementAt(y));}
							updatedAny=true;
						}
						else{
							glbsrvcombo.addItem("CFG-20038:"+CFGJApp.configmsg.getString("CFG-20038"));
							// Warns only on the first time button3 meets an empty list during the
							// life of this page.
							if(MessageNotDone){
							new HelpDialog2(cfg,"CFG-20038: "+CFGJApp.configmsg.getString("CFG-20038"),false).setVisible(true);
							MessageNotDone=false;
							}
						}//fine else
					glbsrvcombo.validate();}
				//end if
			}//fine else
				// Turning support on enables the controls and writes the flag. The first time,
				// cfg.alreadyInit is false: discovery starts in a CellThread when there is no site
				// file, and DoChoice asks about the site file when there is one. After that, only
				// the local daemon box is refreshed.
				if(e.getItem().equals(nbsupportbox)){
					cfg.updatedAny=true;
					updatedAny=true;
					if(e.getStateChange()==ItemEvent.SELECTED){
						//selezionato
						enablePanel();
						cfg.cfgfile.setNameSpaceSupport(true);
						
						try{
						boolean do_ncs_configuration= !cfg.cfgnsi.HasGlb_siteTxtFile();
						if(do_ncs_configuration){
						// alreadyInit is set before the work starts, so toggling the box again
						// does not start discovery a second time.
						if(!cfg.alreadyInit){
							cfg.alreadyInit=true;
							// DoCheck and ParseMessage set the default cursor again at their end.
							setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
							new CellThread(this).start();
						}
						else
							UpdateLLBbox();							
						}else{
						if(!cfg.alreadyInit){
							cfg.alreadyInit=true;
							DoChoice();
						}else
							UpdateLLBbox();
					}
						}catch(CFGJCommonException cfgje){
							cfgje.printStackTrace();
						}
						
						
						
						}else{//non selezionato
							// Turning support off only writes the flag and disables the controls;
							// the loaded cells and current selections are kept.
							System.out.println("NCS is not selected");
							cfg.cfgfile.setNameSpaceSupport(false);
							disablePanel();
						}//fine else
				}
							
	}//fine metodo
	////metodo che ascolta il pshbutton che produce la finestra col dettaglio delle celle glb/////
	public void actionPerformed(ActionEvent e){
	// Each branch compares the event's command with a known string. The Details and Refresh
	// buttons have no explicit command, so Swing uses their label text, which is why they are
	// matched against their label resources.
	System.out.println("action performed in page seven");
	// A combo event only marks the configuration changed; the chosen cell is read later, when
	// saving.
	if (e.getActionCommand().equals(glbsrvcombo.getActionCommand()) ){
			cfg.updatedAny=true;
			updatedAny=true;
			System.out.println("Cella cambiata");
		}
	if (e.getActionCommand().equals(CFGJApp.configresource.getString("NCS_DETAIL_PSHBUT")) ){
			// The combo index is used directly in cfgjcell; this branch is reachable only while
			// Details is enabled, which requires at least one cell.
			selectedcell=(CFGJCell) cfgjcell.elementAt(glbsrvcombo.getSelectedIndex());
			// The main window is disabled while the details window is open; this method does not
			// enable it again.
			cfg.setEnabled(false);
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			glbwindow=new GLBsWindow(cfg,selectedcell);
			glbwindow.show();
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
		if(e.getActionCommand().equals(CFGJApp.configresource.getString("NCS_REFNOW_PSHBUT"))){
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			RefreshPanel();
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
		if (e.getActionCommand().equals(CFGJApp.configresource.getString("RIGHT_CHOICE"))){
			System.out.println(" Button !!!!!!!!!");
			int index;
		
			// Control disables the right arrow when this page's tab is last and the left arrow
			// when it is first, which keeps index+1 and index-1 within the tab range.
			index = cfg.tabbedPane.getSelectedIndex();
		
			cfg.tabbedPane.setSelectedComponent(cfg.tabbedPane.getComponentAt(index +1));
		}
		if (e.getActionCommand().equals(CFGJApp.configresource.getString("LEFT_CHOICE"))){
			System.out.println(" Button !!!!!!!!!");
			int index;
			
			index = cfg.tabbedPane.getSelectedIndex();
			
			cfg.tabbedPane.setSelectedComponent(cfg.tabbedPane.getComponentAt(index -1));
		}
	}//fine metodo chiamato da action listener
	
	
	public boolean saveNCSConfiguration() {
				
			// Writes the chosen cell into cfg.cfgfile and configures it through cfg.cfgnsi. It
			// returns false only after showing a CFGJCommonException from these steps to the user.
			CFGJCell selectedCell=null;
			try{
			if(glbcheckbox.isSelected()){
			// button1 uses the fixed cfg_ncscell_v and records a created default cell; button2
			// records a created non-default cell under a newly generated UUID.
			if(button1.isSelected()){
				if((cfg !=null)&& (cfg.cfgnsi!=null)){
					System.out.println("new default cell "+cfg_ncscell_v);
					cfg.cfgfile.setNcsCell(cfg_ncscell_v);
					cfg.cfgnsi.Configure(cfg_ncscell_v);
					cfg.cfgfile.setDefaultCell(true);
					cfg.cfgfile.setCreate(true);
				}
				}else{
				if(button2.isSelected()){
					if((cfg !=null)&&(cfg.cfgnsi!=null)){
						newUUID=cfg.cfgnsi.GenerateUUID();
						System.out.println("new alternate cell "+newUUID);
						cfg.cfgfile.setNcsCell(newUUID);
						cfg.cfgnsi.Configure(newUUID);
						cfg.cfgfile.setDefaultCell(false);
						cfg.cfgfile.setCreate(true);
					}
					}else{
					// Joining an existing cell records create false and stores the host read from
					// the combo text. With an empty list nothing is written on this path.
					if((button3.isSelected()) && (cfg !=null)&&(cfgjcell.size()>0) && cfg.cfgnsi!=null){
						selectedCell=(CFGJCell)cfgjcell.elementAt(glbsrvcombo.getSelectedIndex());
						System.out.println("uuid "+selectedCell.getUUID());
						cfg.cfgfile.setNcsCell(selectedCell.getUUID());
						cfg.cfgnsi.Configure(selectedCell.getUUID());
						cfg.cfgfile.setCreate(false);
						String host=(String)glbsrvcombo.getSelectedItem();
						// The text before the first '(' is the replica host, and the cell is then
						// treated as default; with no '(' the whole text is the host and default
						// is false. Example: "abc(def)" gives host "abc" and default true.
						int index=host.indexOf('(');
						if(index!=-1){
							cfg.cfgfile.setReplicaHostName(host.substring(0,index));
							cfg.cfgfile.setDefaultCell(true);
							}
						else{
							cfg.cfgfile.setReplicaHostName(host);
							cfg.cfgfile.setDefaultCell(false);
							}
					}
					 }
				}
			}else{if(cfg != null && cfg.cfgnsi != null){
					// With the global daemon off, the cell shown in the combo is used, or the
					// fixed cfg_ncscell_v when no cell was found.
					if(cfgjcell.size()>0){
						selectedCell=(CFGJCell)cfgjcell.elementAt(glbsrvcombo.getSelectedIndex());
						System.out.println("uuid to save= "+ selectedCell.getUUID());	
						cfg.cfgnsi.Configure(selectedCell.getUUID());
						cfg.cfgfile.setNcsCell(selectedCell.getUUID());
						}else{
							System.out.println("uuid to save= "+ cfg_ncscell_v);	
							cfg.cfgnsi.Configure(cfg_ncscell_v);
							cfg.cfgfile.setNcsCell(cfg_ncscell_v);}}}//fine else
			}catch(CFGJCommonException e){
				new HelpDialog2(cfg,e.getMessage(),true).setVisible(true);
				selectedCell = null;
			return false;
			}
			try{
			// selectedCell is non-null only on the paths that use a listed cell. If such a cell
			// was saved with the global daemon on and the site-file flag is 1, the flag is reset
			// to 0.
			if((selectedCell!=null&&glbcheckbox.isSelected()==true) && cfg.cfgnsi.UseGlb_siteTxtFile()==1)
				cfg.cfgnsi.SetUseGlb_siteTxtFile(0);
			}catch(CFGJCommonException e){
				e.printStackTrace();
			}
		return true;
		}//fine saveNCSConfiguration
	




public void UpdateLLBbox(){
// Applies the same rule as initPage to the local daemon box: off when no license option is chosen,
// otherwise on and locked. It does nothing on OS/400, and unlike initPage it does not write
// startLLBD to the file.
if((System.getProperty("os.name").toLowerCase()).indexOf("os/400")==-1){
	if(cfg.panel1.nodlicserver.isSelected()==false&&cfg.panel1.netlicserver.isSelected()==false&&cfg.panel1.centregls.isSelected()==false){
	llbcheckbox.setSelected(false);
	llbcheckbox.validate();
	}
	else{
	llbcheckbox.setSelected(true);
	llbcheckbox.setEnabled(false);
	llbcheckbox.validate();
	}
}
}//fine UpdateLLBbox

	//abilita o disabilita le frecce in base alla posizione della pagina nel tabbedPane
	public void Control(){
		// Uses the tab position of cfg.Scroll7, which assumes this page is the tab wrapped by
		// Scroll7. Example: with 8 tabs and Scroll7 at index 7, the right arrow is disabled; with
		// a single tab, both arrows are.
		if((cfg.tabbedPane.indexOfComponent(cfg.Scroll7))==cfg.tabbedPane.getTabCount()-1)
			Imagebutton.setEnabled(false);
		else
			Imagebutton.setEnabled(true);
		if((cfg.tabbedPane.indexOfComponent(cfg.Scroll7))==0)
			Imageleft.setEnabled(false);
		else
			Imageleft.setEnabled(true);

		repaint();
		cfg.Scroll7.repaint();
	}//Control()
			
	public void DoChoice(){
		System.out.println("Choice taken");
			// The main window stays disabled until ParseMessage or ParseNegativeAnswer handles
			// message 20905; both of them enable it again.
			cfg.setEnabled(false);
			fmt= new MessageFormat(CFGJApp.configmsg.getString("CFG-20905"));
			// The value from Glb_SiteTxtFile is inserted into the CFG-20905 text before the dialog
			// is shown.
			Object args[]= {cfg.cfgnsi.Glb_SiteTxtFile()};
			new NewHelpDialog(cfg,this,"CFG-20905: "+ fmt.format(args)).setVisible(true);
		
	}//end DoChoice
	
	/**
	 * Handles only message 20905; other ids are ignored.
	 */
	public void ParseNegativeAnswer(int message_id){
				if(message_id==20905){//messaggio in uscita
				updatedAny=true;
					cfg.updatedAny=true;
					cfg.setEnabled(true);
					try{
					// Stores flag 2 and deletes the site file before starting discovery, so later
					// checks proceed as if no site file exists.
					cfg.cfgnsi.SetUseGlb_siteTxtFile(2);//setti il valore a 2
					System.out.println(" glb_sitenumber = "+cfg.cfgnsi.UseGlb_siteTxtFile());
					cfg.cfgnsi.DeleteGlb_siteTxtFile();
					System.out.println(" glb_sitenumber = "+cfg.cfgnsi.UseGlb_siteTxtFile());
					}catch(CFGJCommonException e){
						e.printStackTrace();
					}
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					// Starts discovery the same way as when there is no site file; the wait cursor
					// stays until something sets it back.
					new CellThread(this).start();
				}//fine message_id==20905
			}//fine ParseNegativeAnswer
	
	
	public void ParseMessage(int message_id){
			
		if(message_id==20905){//messaggio in uscita
		updatedAny=true;
			cfg.updatedAny=true;
			cfg.setEnabled(true);
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			
			try{
			// Storing flag 1 makes the initPage call below lock the page to joining an existing
			// cell through the site file.
			cfg.cfgnsi.SetUseGlb_siteTxtFile(1);//setti il valore a 1
			}catch(CFGJCommonException ce){
				ce.printStackTrace();
			}
			// Cells must be loaded before initPage reads them, and listeners are attached only
			// afterwards, so the initial state settings do not run the handlers.
			initCellList();
			try{	
			System.out.println(" glb_sitenumber dopo initcelllist = "+cfg.cfgnsi.UseGlb_siteTxtFile());
			}catch(CFGJCommonException e){
				e.printStackTrace();
			}
			initPage();
			addListener();
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		validate();
		repaint();
		}//end message_id==20905
	}//end parsemessage
	
	/**
	 * True when the selected cell UUID differs from the saved one, ignoring case; false also when
	 * no cell can be chosen. No saved cell (null) counts as a change.
	 */
	public boolean CheckDBchanges(){
    boolean changed=false;
	String uuid;
			// With button2 on and no saved alternate cell, GetSelectedCell generates a new UUID,
			// so this comparison reports a change.
			CFGJCell selectedcell=GetSelectedCell();
			if(selectedcell==null){
				System.out.println("Null cell!!!!!!!!!!!");
				return false;
			}
			uuid=selectedcell.getUUID();
			if(cfg.cfgfile.getNcsCell()==null||!cfg.cfgfile.getNcsCell().equalsIgnoreCase(uuid)){
				changed=true;
				System.out.println(" UUID Changed !!");
			}
			else{
				System.out.println("UUID Not changed");
			 }
		return changed;
	}
	
	/**
	 * Shows the status strip as RefreshPanel does, then loads cells, initializes the page,
	 * attaches listeners, restores the normal strip, resets the cursor and sets
	 * cfg.NCSInitilaized. It shares this page's lock with Verify, so the two never run at the same
	 * time.
	 */
	public  synchronized void DoCheck(){
		remove(LastPanel);
		GridBagLayout gridbag2 = new GridBagLayout(); //imposto il layout manager del pannello
        LastPanel2=new JPanel();
        LastPanel2.setLayout(gridbag2); 
        GridBagConstraints constraints2=new GridBagConstraints();
		constraints2.fill=GridBagConstraints.NONE;
		constraints2.gridwidth=GridBagConstraints.REMAINDER;
		constraints2.anchor=GridBagConstraints.CENTER;
		constraints2.insets=new Insets(5,108,10,10);
		gridbag2.setConstraints(helpbutton,constraints2);
		LastPanel2.add(helpbutton);
		
		constraints2.anchor=GridBagConstraints.WEST;
		constraints2.gridwidth=GridBagConstraints.REMAINDER;
		constraints2.gridwidth=1;
		
		constraints2.insets=new Insets(10,0,10,332);
		Text=new JTextField();
		if(cfg.GetChosenFont()==null)
			Text.setFont(new Font("Dialog", Font.BOLD, 14));
		gridbag2.setConstraints(Text, constraints2);
		Text.setText(CFGJApp.configresource.getString("STATUS_INFO"));
		LastPanel2.add(Text);
		
		
		constraints2.fill=GridBagConstraints.NONE;
		constraints2.gridwidth=GridBagConstraints.RELATIVE;
		constraints2.anchor=GridBagConstraints.EAST;
		constraints2.insets=new Insets(5,5,10,0);
		gridbag2.setConstraints(Imageleft, constraints2);
		LastPanel2.add(Imageleft); 
		
		constraints2.fill=GridBagConstraints.NONE;
		constraints2.gridwidth=GridBagConstraints.REMAINDER;
		constraints2.anchor=GridBagConstraints.NORTHEAST;
		gridbag2.setConstraints(Imagebutton, constraints2);
		LastPanel2.add(Imagebutton);
		add(LastPanel2,BorderLayout.SOUTH);
		validate();
		Rectangle r = Text.getBounds( null );
		r.x = 0;
		r.y = 0;
		// Painted at once, as in RefreshPanel, because the cell loading below blocks the calling
		// thread.
		Text.paintImmediately( r );
		
	initCellList();			
	
	try{
		System.out.println(" glb_sitenumber dopo initcelllist = "+cfg.cfgnsi.UseGlb_siteTxtFile());//log
	}catch(CFGJCommonException cfgje){
			cfgje.printStackTrace();
	}
	initPage();
	addListener();
	// LastPanel2 must be removed before Reset adds the new LastPanel at SOUTH.
	remove(LastPanel2);
	Reset();
	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	cfg.NCSInitilaized=true;
	repaint();
	
	}//fine docheck
	
	//esegui verifica e intializza pagina
	public synchronized void Verify(){
		// Does work only while name-space support is on; discovery starts only when no site file
		// exists, and when a site file exists nothing happens here. With support off, the controls
		// are disabled.
		if(nbsupportbox.isSelected()){
		firstTime=false;	
		try {
		boolean do_ncs_configuration= !cfg.cfgnsi.HasGlb_siteTxtFile();
		if(do_ncs_configuration){
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			new CellThread(this).start();
		}
		}catch(CFGJCommonException cfgje){
			cfgje.printStackTrace();
		}	
	
	} else disablePanel();	
	}//fine verifiy

public CFGJCell GetSelectedCell(){
	// Works out the cell that saving would use, without writing anything. It returns null when no
	// radio is on, when button3 has no cells, or when button2 needs a new UUID but cfg.cfgnsi is
	// null.
	CFGJCell selectedcell=null;
	if(!glbcheckbox.isSelected()){//cella default
			if(cfgjcell.size()>0)
				selectedcell=(CFGJCell) cfgjcell.elementAt(glbsrvcombo.getSelectedIndex());
			else{
				selectedcell=new CFGJCell();
				selectedcell.setUUID(cfg_ncscell_v);
			}
		}else{
	//glbcheckbox selezionato	
			boolean isstartglb=cfg.cfgfile.getStartGLBD();
			// These saved flags decide whether a new-cell radio reuses the UUID already in the
			// file or produces a new one.
			boolean defaultcell=cfg.cfgfile.getDefaultCell();
			boolean create=cfg.cfgfile.getCreate();
			// button1 reuses the saved UUID only when the file already records a started, created
			// default cell; otherwise it returns the fixed cfg_ncscell_v.
			if(button1.isSelected()){
				if(isstartglb&&defaultcell&&create){
					selectedcell=new CFGJCell();
					selectedcell.setUUID(cfg.cfgfile.getNcsCell());
				}else{
				selectedcell=new CFGJCell();
				selectedcell.setUUID(cfg_ncscell_v);
				}
		}else{
		//button2 selected	
			if(button2.isSelected()){
			// button2 reuses the saved UUID only when the file already records a started, created
			// non-default cell. Otherwise a new UUID is generated and stored in newUUID, so two
			// calls can return different cells.
			if(isstartglb&&create&&!defaultcell){
				selectedcell=new CFGJCell();
				selectedcell.setUUID(cfg.cfgfile.getNcsCell());
			}else{
			if( cfg !=null && cfg.cfgnsi!=null){
				newUUID=cfg.cfgnsi.GenerateUUID();
				selectedcell=new CFGJCell();
				selectedcell.setUUID(newUUID);
					}
				}
			}else{
	//button3 selected
				if(button3.isSelected()){
					// button3 returns the listed cell at the combo's index when cells exist.
					if(cfgjcell.size()>0){//posso selezionare una cella esistente
						selectedcell=(CFGJCell)cfgjcell.elementAt(glbsrvcombo.getSelectedIndex());
					}
				}
			}
		}
		
	}//fine else
	
return selectedcell;	
}

}
