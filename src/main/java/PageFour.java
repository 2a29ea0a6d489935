/*
 * Builds a configuration page that lists license servers in the top half of a vertical split, with
 * a form in the bottom half to add and remove them. At construction, initpage reads the CR server,
 * then the network servers, then the nodelocked servers from cfg.cfgfile, and each becomes a
 * display row through addToList. Each row in MyListModel carries a type code (0 network, 1 CR, 2
 * nodelocked), a family code, an address and a port, and saveDirectBindingList writes those rows
 * back to cfg.cfgfile by type. actionPerformed adds rows from the form, removes the selected rows
 * and moves to the neighbouring tab. itemStateChanged keeps each port field enabled only while its
 * checkbox is ticked and re-ticks the network box whenever all three would be clear. The fields
 * family, address, port, protocolType and the entryList strings are scratch state shared by
 * addToList and the add handler, and every call overwrites them.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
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

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/////////////////////////////////////////////////////////////////////////////
//----------------------------- THE CLASS PageFour -------------------------//
/////////////////////////////////////////////////////////////////////////////

public class PageFour extends JSplitPane implements ActionListener, ItemListener, ListSelectionListener {
  /**
   * Set to true whenever the add handler gets past its name and CrLS checks, or the remove handler
   * finds at least one selected row. No method of this class sets it back to false, so it records
   * that the list was touched since construction.
   */
  boolean DBLUpdated = false;
  /**
   * Set during saveDirectBindingList when a type 1 row is written. If it is still false after the
   * loop, the save clears the CR server in the configuration file.
   */
  boolean CRfound = false;
  int items = 10;
  /**
   * Family codes compared with CFGJSvr.getFamily() in addToList and stored per row in the model.
   * saveDirectBindingList passes them back unchanged to the configuration file.
   */
  static final int ip = 1;
  static final int netbios = 2;
  static final int ipx = 3;
  /**
   * family, address and port hold the values of the row currently being built. addToList and the
   * add handler write them just before calling listmodel.addElement.
   */
  int family;
  String address;
  ImageIcon downIcon, deselectedIcon, downleftIcon, desleftIcon, pressedIcon, pressIcon;
  Image image;
  int port;
  JPanel MyPane, LastPanel, FirstPanel;
  JButton Imagebutton, Imageleft;
  /**
   * Prefix of a row's display text: "ip:", "netbios:" or "ipx:#", chosen from the family.
   */
  String protocolType = new String();
  String serverType = new String();
  /**
   * Display texts built by the add handler for the network, CR and nodelocked rows respectively.
   * addToList reuses entryList3 for every type.
   */
  String entryList1 = new String();
  String entryList2 = new String();
  String entryList3 = new String();
  String serverName;
  MioAscoltatoreBottoneHelp listenhelp;
  CFGJApp cfg;
  /**
   * The model keeps per-row vectors (DBservers, families, addresses, ports, serverType) that
   * saveDirectBindingList reads by the same index, so all of them must stay aligned with the list
   * rows.
   */
  MyList listbox;
  MyListModel listmodel;
  JScrollPane s,scrollpane;
  JLabel titlelabel,namelabel,bottomlabel,netlsportlabel,nodlsportlabel,crlsportlabel;
  JTextField textfieldnetls,textfieldcrls,textfieldnodls;
  JClipText  textfieldname;
  JPanel panel1;
  JButton addbutton,removebutton,helpbutton;
  JRadioButton button1,button2,button3;
  JCheckBox os2sercheckbox,crlscheckbox,netlscheckbox,nodlscheckbox;
  ButtonGroup group;
  /**
   * Holder that initpage replaces with a new CFGJSvr before each server it reads.
   */
  CFGJSvr cfgsvr;



    /**
     * Builds both halves of the split, fills the list from the configuration file through
     * initpage, and only then sets the initial radio and checkbox states. The item events from
     * those state changes enable the port fields and, on Windows or OS/2, write the default ports.
     */
    public PageFour(CFGJApp cfg) {
        // A vertical split: the "left" component sits on top and the divider location of 120 is
        // measured in pixels from the top.
        super(JSplitPane.VERTICAL_SPLIT);
        this.cfg=cfg;
        MyPane = null;
        FirstPanel=null;
        LastPanel=null;
	setBorder( BorderFactory.createBevelBorder(10) );
        
        FirstPanel= new JPanel();
        FirstPanel.setLayout(new BorderLayout());
        setDividerLocation(120);
        
        setDividerSize(2);
        titlelabel=new JLabel(cfg.configresource.getString("CNCSD_SERVERS_STATXT"));
        // Each mnemonic is the first character of the matching _ACK resource string, so each of
        // those resources must be non-empty or charAt(0) throws StringIndexOutOfBoundsException.
        titlelabel.setDisplayedMnemonic(cfg.configresource.getString("CNCSD_SERVERS_STATXT_ACK").charAt(0));
        listmodel=new MyListModel();
	listmodel.addListDataListener(listmodel);
	// The anonymous subclass reports at most 200 pixels as its maximum width and keeps the rest of
	// the superclass's maximum size.
	listbox=new MyList(listmodel) {
                public Dimension getMaximumSize() {
                Dimension d = super.getMaximumSize();
                d.width=200;
                return d;
                }
                };
         // Binding the label to the list makes the title's mnemonic move focus to the list.
         titlelabel.setLabelFor(listbox);       
        
     
        FirstPanel.add(titlelabel,BorderLayout.NORTH);
        // Multiple-interval selection lets the remove handler delete several rows in one press.
        // This page listens for selection changes so valueChanged can enable or disable the remove
        // button.
        listbox.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        listbox.addListSelectionListener(this);     
        
                
        scrollpane=new JScrollPane();
        scrollpane.setAlignmentX(Component.LEFT_ALIGNMENT);
        scrollpane.setAlignmentY(Component.TOP_ALIGNMENT);
        listbox.setBorder(new LineBorder(Color.gray));
        
        // The viewport holds FirstPanel, not the list itself, so the title label scrolls together
        // with the list rows.
        scrollpane.getViewport().add(FirstPanel);
        FirstPanel.add(listbox,BorderLayout.CENTER);
        

        this.setLeftComponent(scrollpane);

        
        MyPane=new JPanel();
        // The split pane uses this minimum size when the divider is dragged, so the form keeps at
        // least 400 by 300 pixels.
        MyPane.setMinimumSize(new Dimension(400,300));
        MyPane.setLayout(new BorderLayout());
        
        
	panel1 = new JPanel();
        s=new JScrollPane();
        // The bottom scroll pane wraps MyPane, which receives the form (panel1) in its centre and
        // the navigation row (LastPanel) at its south edge.
        s.getViewport().add(MyPane);
	panel1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), cfg.configresource.getString("CNCSD_SERVER_GROUP"), TitledBorder.LEFT, TitledBorder.TOP));
	GridBagLayout gbl = new GridBagLayout();
        panel1.setLayout(gbl);
        // One constraints object is reused for every component. setConstraints copies the current
        // values, so each component keeps what was set at its own call, and unchanged fields such
        // as anchor and insets carry over to the components added after it.
        GridBagConstraints c = new GridBagConstraints();
        namelabel=new JLabel(cfg.configresource.getString("CNCSD_NAME_TEXT"));
        namelabel.setDisplayedMnemonic(cfg.configresource.getString("CNCSD_NAME_TEXT_ACK").charAt(0));
        textfieldname=new JClipText(20);
        namelabel.setLabelFor(textfieldname);
        
        // Rows are formed by gridwidth: 1 leaves the row open and REMAINDER ends it, so each label
        // and its field share one row.
        c.gridwidth=1;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(10,50,5,0);
        gbl.setConstraints(namelabel, c);
        panel1.add(namelabel);
	// Pressing Enter in the name field fires an action event, which actionPerformed turns into a
	// click on the add button.
	textfieldname.addActionListener(this); 
	
        c.gridwidth=GridBagConstraints.REMAINDER;
        c.insets = new Insets(10,10,5,0);
        gbl.setConstraints(textfieldname, c);
        panel1.add(textfieldname);
        
        // The radio button is created only when os.name contains "windows" in any case or equals
        // "OS/2". Elsewhere button1 stays null, which is why later code checks it for null and why
        // the non-Windows branch below writes the default ports itself.
        if (System.getProperty("os.name").toLowerCase().indexOf("windows")!=-1 || System.getProperty("os.name").equals("OS/2")) {
        group=new ButtonGroup();
	button1 = new JRadioButton(cfg.configresource.getString("CNCSD_TCPIP_RDBBUT"));
        button1.setMnemonic(cfg.configresource.getString("CNCSD_TCPIP_RDBBUT_ACK").charAt(0));
        button1.addItemListener(this);
        group.add(button1);
        c.gridwidth=1;
        c.insets = new Insets(10,50,5,0);
        gbl.setConstraints(button1, c);
        panel1.add(button1);
        // Hidden but still in the group. The constructor selects it, so its item event still
        // writes the default ports, yet the user can neither see nor change it.
        button1.setVisible(false);
        }
        
      
        // The three checkboxes share one row, with the nodelocked box ending it. They choose which
        // server types one press of the add button creates.
        netlscheckbox = new JCheckBox(cfg.configresource.getString("CNCSD_LMD_CHKBOX"));
        netlscheckbox.setMnemonic(cfg.configresource.getString("CNCSD_LMD_CHKBOX_ACK").charAt(0));
        netlscheckbox.addItemListener(this);
        
        c.gridwidth=1;
        // These insets are not changed again before the CR and nodelocked boxes, so all three
        // checkboxes get the same spacing.
        c.insets = new Insets(10,20,5,0);
        gbl.setConstraints(netlscheckbox, c);
        panel1.add(netlscheckbox);
      
       crlscheckbox = new JCheckBox(cfg.configresource.getString("CNCSD_ADMIN_CHKBOX"));
       crlscheckbox.setMnemonic(cfg.configresource.getString("CNCSD_ADMIN_CHKBOX_ACK").charAt(0));
       
        c.gridwidth=1;
        crlscheckbox.addItemListener(this);
        gbl.setConstraints(crlscheckbox, c);
        panel1.add(crlscheckbox);
       
        nodlscheckbox = new JCheckBox(cfg.configresource.getString("CNCSD_NDL_CHKBOX"));
        nodlscheckbox.setMnemonic(cfg.configresource.getString("CNCSD_NDL_CHKBOX_ACK").charAt(0));
        nodlscheckbox.addItemListener(this);
        c.gridwidth=GridBagConstraints.REMAINDER;
        gbl.setConstraints(nodlscheckbox, c);
        panel1.add(nodlscheckbox);
     
                
         // Three label-and-field rows follow, one port field per server type. The add handler
         // parses the matching field only when its checkbox is ticked.
         netlsportlabel=new JLabel(cfg.configresource.getString("CNCSD_PORT_TEXT"));
         netlsportlabel.setDisplayedMnemonic(cfg.configresource.getString("CNCSD_PORT_TEXT_ACK").charAt(0));
         textfieldnetls=new JTextField(20);
         netlsportlabel.setLabelFor(textfieldnetls);
         c.gridwidth=1;
         c.insets = new Insets(10,50,5,0);
         gbl.setConstraints(netlsportlabel, c);
         panel1.add(netlsportlabel);
	
         c.gridwidth=GridBagConstraints.REMAINDER;
         c.insets = new Insets(10,10,5,0);
         gbl.setConstraints(textfieldnetls, c);
         panel1.add(textfieldnetls);
         
         crlsportlabel=new JLabel(cfg.configresource.getString("CNCSD_PORTGDB_TEXT"));
         crlsportlabel.setDisplayedMnemonic(cfg.configresource.getString("CNCSD_PORTGDB_TEXT_ACK").charAt(0));
         textfieldcrls=new JTextField(20);
         crlsportlabel.setLabelFor(textfieldcrls);
        
         c.gridwidth=1;
         c.insets = new Insets(10,50,5,0);
         gbl.setConstraints(crlsportlabel, c);
         panel1.add(crlsportlabel);
	
         c.gridwidth=GridBagConstraints.REMAINDER;
         c.insets = new Insets(10,10,5,0);
         gbl.setConstraints(textfieldcrls, c);
         panel1.add(textfieldcrls);

         nodlsportlabel=new JLabel(cfg.configresource.getString("CNCSD_PORTNDL_TEXT"));
         nodlsportlabel.setDisplayedMnemonic(cfg.configresource.getString("CNCSD_PORTNDL_TEXT_ACK").charAt(0));
         textfieldnodls=new JTextField(20);
         nodlsportlabel.setLabelFor(textfieldnodls);
         
         c.gridwidth=1;
         c.insets = new Insets(10,50,5,0);
         gbl.setConstraints(nodlsportlabel, c);
         panel1.add(nodlsportlabel);
	
         c.gridwidth=GridBagConstraints.REMAINDER;
         c.insets = new Insets(10,10,5,0);
         gbl.setConstraints(textfieldnodls, c);
         panel1.add(textfieldnodls);
         
         // This is the complement of the platform test above. With no radio button to fire an item
         // event, the default ports are written here directly, using the same three values
         // button1's handler writes.
         if (!System.getProperty("os.name").equals("OS/2") && System.getProperty("os.name").toLowerCase().indexOf("windows")==-1) {
         textfieldnetls.setText("1515");
         textfieldcrls.setText("10999");
         textfieldnodls.setText("12999");
         
         textfieldnetls.validate();
         textfieldcrls.validate();
         textfieldnodls.validate();
              
         textfieldnetls.repaint();
         textfieldcrls.repaint();
         textfieldnodls.repaint();
         }
                 
         // The button's text is a resource string. JButton's action command defaults to its text,
         // which is how actionPerformed recognises this button by comparing against
         // CNCSD_SELADD_PSHBUT, and likewise the remove button by CNCSD_SELREM_PSHBUT.
         addbutton=new JButton(cfg.configresource.getString("CNCSD_SELADD_PSHBUT"));
         addbutton.setMnemonic(cfg.configresource.getString("CNCSD_SELADD_PSHBUT_ACK").charAt(0));
         c.gridwidth=1;
         c.insets = new Insets(50,100,0,0);
         c.anchor =GridBagConstraints.EAST;
         gbl.setConstraints(addbutton, c);
         panel1.add(addbutton);
         addbutton.addActionListener(this); 
         
         removebutton=new JButton(cfg.configresource.getString("CNCSD_SELREM_PSHBUT"));
         removebutton.setMnemonic(cfg.configresource.getString("CNCSD_SELREM_PSHBUT_ACK").charAt(0));
         c.gridwidth=GridBagConstraints.REMAINDER;
         c.insets = new Insets(50,50,0,0);
         c.anchor =GridBagConstraints.WEST;
         gbl.setConstraints(removebutton, c);
         panel1.add(removebutton);
         removebutton.addActionListener(this);
         // Remove starts disabled and is enabled by valueChanged only once a row is selected.
         removebutton.setEnabled(false);
       
         MyPane.add(panel1,BorderLayout.CENTER);
         
         helpbutton=new JButton(cfg.configresource.getString("CNCSD_SELHLP_PSHBUT"));
         helpbutton.setMnemonic(cfg.configresource.getString("CNCSD_SELHLP_PSHBUT_ACK").charAt(0));
         
         LastPanel= new JPanel();
         GridBagLayout gbl1 = new GridBagLayout();
         LastPanel.setLayout(gbl1);
        
         GridBagConstraints ctext = new GridBagConstraints();
  
		//Natural size is fine.
         ctext.fill = GridBagConstraints.NONE;  //reset to default
         ctext.gridwidth = GridBagConstraints.REMAINDER;	//end row
    	 ctext.anchor =GridBagConstraints.CENTER;
         ctext.insets = new Insets(20,112, 10, 10); 
         gbl1.setConstraints(helpbutton, ctext);
         // The help button sits alone in the first row of LastPanel.
         LastPanel.add(helpbutton);
         
        cfg.mainHB.enableHelpKey(this,"C_dDirB",null);
        // The page and the help button are both tied to the help id "C_dDirB", so the help key and
        // the button open the same topic.
        cfg.mainHB.enableHelpOnButton(helpbutton,"C_dDirB",null);
         
        // Each icon is loaded from a class-relative resource path taken from CfgIcon. The arrow
        // buttons get separate normal, pressed and disabled images.
        image = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(CfgIcon.LEFT_ARROW_ICON));
        downleftIcon = new ImageIcon(image);
        
        image = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(CfgIcon.LEFT_PRESSED_ICON));
        pressedIcon = new ImageIcon(image);
        
        image = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(CfgIcon.DESELECT_LEFT_ICON));
        desleftIcon = new ImageIcon(image);
        
        Imageleft = new JButton(downleftIcon);
        Imageleft.setToolTipText(cfg.configresource.getString("LEFT_TIP"));
        // The arrow buttons use resource strings as their action commands. actionPerformed
        // compares the event's command with the same resources to tell left from right.
        Imageleft.setActionCommand(cfg.configresource.getString("LEFT_CHOICE"));
        Imageleft.addActionListener(this);
        Imageleft.setPressedIcon(pressedIcon);
        // The disabled icon is what shows after Control calls setEnabled(false) on the first or
        // last tab.
        Imageleft.setDisabledIcon(desleftIcon);

       
        image = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(CfgIcon.RIGHT_ARROW_ICON));
        downIcon = new ImageIcon(image);
      
        image = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(CfgIcon.DESELECT_RIGHT_ICON));
        deselectedIcon = new ImageIcon(image);
        
        image = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(CfgIcon.RIGHT_PRESSED_ICON));
        pressIcon = new ImageIcon(image);
        
        Imagebutton = new JButton(downIcon);
        Imagebutton.setToolTipText(cfg.configresource.getString("RIGHT_TIP"));
        Imagebutton.setActionCommand(cfg.configresource.getString("RIGHT_CHOICE"));
        Imagebutton.addActionListener(this);
        Imagebutton.setPressedIcon(pressIcon);
        Imagebutton.setDisabledIcon(deselectedIcon);
       
        // The second row of LastPanel holds the status label, the left arrow and the right arrow.
        ctext.anchor =GridBagConstraints.WEST;
        ctext.gridwidth=1;
        bottomlabel=new JLabel(cfg.configresource.getString("CNCSD_STATOK_TEXT"));
        // The bold 12-point Dialog font applies only when cfg has no chosen font; otherwise the
        // label keeps its default font.
        if (cfg.GetChosenFont()==null)
        bottomlabel.setFont(new Font("Dialog", Font.BOLD, 12));
        
      // The large right inset of 390 pixels pushes the two arrow buttons toward the right end of
      // the row.
      ctext.insets = new Insets(10,0, 10, 390); 
      gbl1.setConstraints(bottomlabel, ctext);
      LastPanel.add(bottomlabel);
      
      ctext.fill = GridBagConstraints.NONE;  //reset to default
      ctext.gridwidth =GridBagConstraints.RELATIVE;	//next-to-last
    	ctext.anchor =GridBagConstraints.EAST;
         ctext.insets = new Insets(5,5, 10, 0); 
      gbl1.setConstraints(Imageleft, ctext);
      LastPanel.add(Imageleft);
       
      ctext.fill = GridBagConstraints.NONE;  //reset to default
      ctext.gridwidth =GridBagConstraints.REMAINDER;
      ctext.anchor =GridBagConstraints.NORTHEAST;
       
      gbl1.setConstraints(Imagebutton, ctext);
      LastPanel.add(Imagebutton);
         
          
         MyPane.add(LastPanel,BorderLayout.SOUTH);

       // The form becomes the bottom component because the split is vertical.
       this.setRightComponent(s);
       System.out.println("prima di initpage");
       // initpage runs before the selection calls below, so the list already holds the stored
       // servers when the checkbox handlers first run.
       initpage();
       System.out.println("dopo initpage");
       // setSelected(true) fires a SELECTED item event, and its handler writes the ports 1515,
       // 10999 and 12999. doClick on an already selected radio button in a group leaves it
       // selected, so no second event follows.
       if (button1!=null) button1.setSelected(true);
       // Selecting the network box fires SELECTED, which enables its port field.
       // setSelected(false) on the CR and nodelocked boxes fires no event because they start
       // unselected.
       netlscheckbox.setSelected(true);
       crlscheckbox.setSelected(false);
       nodlscheckbox.setSelected(false);
       if (button1!=null) button1.doClick();
       // doClick turns the network box off. The handler disables its field, sees neither other box
       // ticked and re-selects it, and the nested SELECTED event enables the field again. The box
       // ends selected.
       netlscheckbox.doClick();
       validate();
    }
   
   /**
    * Reads servers in the order CR, network, nodelocked, so rows appear in that order. Each
    * section has its own try, so an exception only ends that section, is printed, and the next
    * section still runs.
    */
   public void initpage() {

      System.out.println("sono in initpage");
      cfgsvr = new CFGJSvr();
      System.out.println("sono in initpage 1");
      try {
      System.out.println("cfg "+cfg);
      System.out.println("cfgfile "+cfg.cfgfile);
         cfg.cfgfile.GetCRServer(cfgsvr);
         System.out.println("dopo GetCRServer");
      } catch(CFGJCommonException ce) {
        System.out.println("CFGJCommonException");
      } catch(NoMoreElementsException me) {
        System.out.println("NoMoreElementsException");
      }
      // A row is added only when the holder reports a non-null address after the read.
      if (cfgsvr.getAddress()!=null) {    
      addToList(cfgsvr,1);
      }
      
     
      try {
      // The Init call restarts the iteration. The loop ends only through NoMoreElementsException,
      // the normal end, or CFGJCommonException. A server with a null address is skipped and the
      // iteration continues.
      cfg.cfgfile.InitNetworkServersList();
      while (true) {
      cfgsvr = new CFGJSvr();
      cfg.cfgfile.GetNextNetworkServer(cfgsvr);
      	if (cfgsvr.getAddress()!=null) {
        addToList(cfgsvr,0);
        }
      }
      } catch(NoMoreElementsException me) {
        System.out.println("NoMore elements");
      } catch (CFGJCommonException ce) {
        System.out.println("CFGJCommonException");
      }
   try {
      // Same pattern as the network loop, with rows tagged as type 2.
      cfg.cfgfile.InitNodelockedServersList();
      while (true) {
      cfgsvr = new CFGJSvr();
      cfg.cfgfile.GetNextNodelockedServer(cfgsvr);
      if (cfgsvr.getAddress()!=null) {
        addToList(cfgsvr,2); 
        }
      }
      } catch(NoMoreElementsException me) {
        System.out.println("NoMore elments");
        
      } catch (CFGJCommonException ce) {
        System.out.println("CFGJCommonException");
      }
    }
     
    /**
     * Returns false only when cfg.panel7 and its nbsupportbox exist, cfg.panel1.netlicclient is
     * selected, nbsupportbox is not, and the list is empty. For example, netlicclient on,
     * nbsupportbox off and zero rows gives false; one row gives true. Every other case returns
     * true.
     */
    public boolean checkRequiredData() {  

     boolean result=true;
     int k=0;

  if (cfg.panel7!=null) {
  if (cfg.panel7.nbsupportbox!=null) {
    boolean tcpsel=cfg.panel7.nbsupportbox.isSelected();
   
     if (((cfg.panel1.netlicclient.isSelected()) && !tcpsel))    {
          if (listmodel.getSize()>0) {
           result=true;
          } else
          {  
           result=false;
          }
     }
  }
  }
       
    return result;
    }
    
   


  /**
   * Sets the arrow buttons from this page's position among the tabs. For example, with five tabs
   * and this page at index 4, right is disabled and left enabled; with one tab, both are disabled.
   * This keeps the i+1 and i-1 used in actionPerformed inside the tab range.
   */
  public void Control() {
      
  System.out.println("Count: "+cfg.tabbedPane.getTabCount());
  if (cfg.tabbedPane.indexOfComponent(this)==cfg.tabbedPane.getTabCount()-1) {
      Imagebutton.setEnabled(false);
  } else Imagebutton.setEnabled(true);
  if (cfg.tabbedPane.indexOfComponent(this)==0) {
      Imageleft.setEnabled(false);
  } else Imageleft.setEnabled(true);
  repaint(); 
  
  }

 
 
   /**
    * Formats one server as protocolType + address + "[port] (kind)" and appends it to the model
    * with its type code. For example, family 1, address "srv1", port 1515 and type 0 give
    * "ip:srv1[1515] (NetworkLS)". A type outside 0 to 2 adds no row.
    */
   public void addToList(CFGJSvr svr,int type) {
    System.out.println("addtolist");
      entryList3 =new String();

  // The family codes are the constants above. Any other code leaves family and protocolType at
  // whatever the previous call set.
  if (svr.getFamily()==ip) {
         family=ip;
         protocolType="ip:";
         
        } else if (svr.getFamily()==netbios) {
                 family=netbios;
                 protocolType="netbios:";
          
                } else if (svr.getFamily()==ipx) {
                         family=ipx;
                         protocolType="ipx:#";
                        
                        }
  
   // su ogni riga della lista viene aggiunto: protocolType+indirizzo+"["+porta+"] "+(tiposervizio)
     
   entryList3=protocolType+svr.getAddress();
          
     // address and port are copied into the shared fields so the model receives them alongside the
     // display text.
     address=svr.getAddress();
     port=svr.getPort();    
       // The type codes match initpage and saveDirectBindingList: 1 is the CR server, 0 a network
       // server, 2 a nodelocked server.
       switch(type) {
         
        case 1:
         
          serverType="["+svr.getPort()+"]"+" "+"(CrLS)";
          entryList3 =entryList3.concat(serverType);
          System.out.println("entryList3 "+entryList3);
          listmodel.addElement(entryList3,1,family,address,port);
          break;
        case 0:
         
          serverType="["+svr.getPort()+"]"+" "+"(NetworkLS)";
          entryList3 =entryList3.concat(serverType);
          System.out.println("entryList3 "+entryList3);
          listmodel.addElement(entryList3,0,family,address,port);
          break;
        case 2:
         
          serverType="["+svr.getPort()+"]"+" "+"(NodLS)";
          entryList3 =entryList3.concat(serverType);
          System.out.println("entryList3 "+entryList3);
          listmodel.addElement(entryList3,2,family,address,port);
          break;
        default:
          break;
       
      }
     
      // The event names the last index, which holds the row just appended.
      listmodel.fireIntervalAdded(this,listmodel.getSize()-1,listmodel.getSize()-1);

     }
   
    /**
     * Rewrites the configuration file's server lists from the model. Returns true on success and
     * false when any cfgfile call throws CFGJCommonException. The first loop only prints each row.
     */
    public boolean saveDirectBindingList() {
    int i;
     
     System.out.println("sono in saveDirectBindingList");
      try {
  for (i=0;i<listmodel.getSize();i++) {
     System.out.println("listmodel "+i+" "+listmodel.DBservers.elementAt(i));
     System.out.println("family "+listmodel.families.elementAt(i));
     System.out.println("address "+listmodel.addresses.elementAt(i));
     System.out.println("port "+listmodel.ports.elementAt(i));
     System.out.println("servertype "+listmodel.serverType.elementAt(i));
     
  }
 
  
       
           // Both lists are cleared before re-insertion, so after success they hold exactly the
           // model rows of each type, in model order. If an exception occurs partway, the lists
           // stay partly rebuilt.
           cfg.cfgfile.ClearNetServersList();
           cfg.cfgfile.ClearNdlServersList();
           CRfound=false;
        for (i=0;i<listmodel.getSize();i++) {
         // The casts produce Integer objects, and comparing with the int literal unboxes them, so
         // this is a numeric comparison.
         if ((Integer)(listmodel.serverType).elementAt(i)==0) {
          cfg.cfgfile.InsertNetServer((Integer)listmodel.families.elementAt(i),(String)listmodel.addresses.elementAt(i),(Integer)listmodel.ports.elementAt(i));
         } else if ((Integer)(listmodel.serverType).elementAt(i)==2) {
           cfg.cfgfile.InsertNdlServer((Integer)listmodel.families.elementAt(i),(String)listmodel.addresses.elementAt(i),(Integer)listmodel.ports.elementAt(i));
                
         } else 
           if ((Integer)(listmodel.serverType).elementAt(i)==1) {
            // Each type 1 row is written with SetCRServer and marks CRfound.
            cfg.cfgfile.SetCRServer((Integer)listmodel.families.elementAt(i),(String)listmodel.addresses.elementAt(i),(Integer)listmodel.ports.elementAt(i));
            CRfound=true;
            
            
         }
       }
         // With no type 1 row in the model, the CR server is reset with family 0, a null address
         // and port 0.
         if (!CRfound) {System.out.println("cr not found");
                         CRfound=false;
                         cfg.cfgfile.SetCRServer(0,null,0);
         }
   
    
     System.out.println("here I am");
  } catch(CFGJCommonException ce) {
   System.out.println("CFGJCommonException in save PageFour");
   return false;
  }

 
     return true;
 }

 
 /**
  * Keeps the remove button enabled exactly while at least one row is selected. Clearing the
  * selection, as the Enter handler does, disables it again.
  */
 public void valueChanged(ListSelectionEvent e) {
 
 System.out.println("lista");
 

 if (listbox.isSelectionEmpty()) {System.out.println("selection empty");
 
      removebutton.setEnabled(false); 
      removebutton.repaint();
   
  } else   {System.out.println("selection not empty");
      removebutton.setEnabled(true); 
      removebutton.repaint();}
  
}
       
 /**
  * The branches are separate if statements. Each compares the event's action command with a
  * resource string, except the first, which tests the event source.
  */
 public void actionPerformed(ActionEvent e) {

   int i;
   
   // Enter in the name field clears the selection, which disables remove through valueChanged.
   // doClick then runs the add branch as a nested, synchronous call of this method.
   if (e.getSource()==textfieldname) {
   System.out.println("actionperfor di textfieldname");
   listbox.clearSelection();
   addbutton.doClick();
     
   listbox.validate();
   
   }
     
   if (e.getActionCommand().equals(cfg.configresource.getString("RIGHT_CHOICE"))) {
       System.out.println(" Button !!!!!!!!!");   
     
      // Moves relative to the selected tab. Control disables the right arrow on the last tab, so
      // i+1 stays within the tab count while this page is the selected one.
      i=cfg.tabbedPane.getSelectedIndex();
      cfg.tabbedPane.setSelectedComponent(cfg.tabbedPane.getComponentAt(i+1)); 
       
          }
     
   if (e.getActionCommand().equals(cfg.configresource.getString("LEFT_CHOICE"))) {
       System.out.println(" Button !!!!!!!!!");   
     
      // The same holds for the left arrow and the first tab, so i-1 is never negative here.
      i=cfg.tabbedPane.getSelectedIndex();
      cfg.tabbedPane.setSelectedComponent(cfg.tabbedPane.getComponentAt(i-1)); 
          }
      
  if (e.getActionCommand().equals(cfg.configresource.getString("CNCSD_SELADD_PSHBUT"))) {
	  
  // A blank or whitespace-only name shows message CFG-20060 and adds nothing.
  if (textfieldname.getText().trim().equals("")) {
    new  HelpDialog2(cfg,"CFG-20060: "+cfg.configmsg.getString("CFG-20060"),true).setVisible(true);
    return;
  }    

    // se c'è già un CrLS nella lista non ne inserisce un altro
  if ((crlscheckbox.isSelected()) && (listmodel.findCtrls()))    {
    new  HelpDialog2(cfg,"CFG-20903: "+cfg.configmsg.getString("CFG-20903"),true).setVisible(true);
    return;
  }  
    
     // Set before the port checks, so a press later refused for a bad port still counts as an
     // update.
     DBLUpdated=true;  
     entryList1=new String();
     entryList2=new String();
     entryList3=new String();
    
    // address keeps the typed case and is what the model stores. serverName goes into the display
    // text and is upper-cased in the netbios branch.
    address=textfieldname.getText().trim();
   
    serverName=textfieldname.getText().trim();
    // This condition is true for every os.name value, because "OS/2" does not contain "windows".
    // Each add therefore starts as ip with "ip:", and only button2 or button3 can override that.
    if ((button1!=null && button1.isSelected()) || (!System.getProperty("os.name").equals("OS/2")) ||
    (System.getProperty("os.name").toLowerCase().indexOf("windows")==-1)) {     
     System.out.println("button1 is selected");
     protocolType="ip:";
     System.out.println("in button1 selected "+protocolType);
     family=ip;
      System.out.println("in button1 selected "+family);
    
    }
    // non implementato x now 
     if (button2!=null && button2.isSelected()) { System.out.println("button2 is selected");
       // debba essere uppercase
       family=netbios;
       protocolType="netbios:";
       serverName=serverName.toUpperCase();
    
    } 
    // non implementato x now 
    if ((button3!=null) && (button3.isSelected())) { System.out.println("button3 is selected");
      protocolType="ipx:#";
      family=ipx;
    } 
    System.out.println("family in action perf "+family);
    System.out.println("protocolType in action perf "+protocolType);
    if ((os2sercheckbox!=null) && (os2sercheckbox.isEnabled())) {
                                                                              if (os2sercheckbox.isSelected()) {
                                                                            
                                                                            }
    }
    

    // Builds the network row. For example, name "srv1" with port field "1515" under ip gives
    // "ip:srv1[1515] (NetworkLS)". The text uses the raw field value, while the model gets the
    // parsed number.
    if (netlscheckbox.isSelected()) {
      serverType="["+textfieldnetls.getText()+"]"+" "+"(NetworkLS)";
     
      // controlla la validità del campo porta
      try {
      // Non-numeric text throws NumberFormatException, and values rejected by cfg.checkPort fail
      // too. Both show CFG-20999 and return before the name field is cleared.
      port=Integer.parseInt(textfieldnetls.getText());
      
       if (!cfg.checkPort(port)) {
       new  HelpDialog2(cfg,"CFG-20999: "+cfg.configmsg.getString("CFG-20999"),true).setVisible(true);
       return;
       }
       } catch(NumberFormatException n) {
           new  HelpDialog2(cfg,"CFG-20999: "+cfg.configmsg.getString("CFG-20999"),true).setVisible(true);
           return;
       }
      
      entryList1= protocolType+serverName+serverType;
      
      // se non esiste lo inserisce in lista altrimenti non fa nulla
      
      if ((listmodel.findNetwork(entryList1))==-1)  
                                      {                                
                                       listmodel.addElement(entryList1,0,family,address,port);  
        				// The model already holds the new row when the event fires, as the last
        				// row.
        				listmodel.fireIntervalAdded(this,listmodel.getSize()-1,listmodel.getSize()-1);
                                       }
      }
      
      
    // The CR row has no text-based duplicate test; the findCtrls check above already limits the
    // list to one CR row.
    if (crlscheckbox.isSelected()) {
      serverType="["+textfieldcrls.getText()+"]"+" "+"(CrLS)";
      
      // controlla la validità del campo porta
       try {
       // If this port fails after a network row was added above, that row stays in the list and
       // the method returns with the name still in the field.
       port=Integer.parseInt(textfieldcrls.getText());
      
        if (!cfg.checkPort(port)) {
        new  HelpDialog2(cfg,"CFG-20999: "+cfg.configmsg.getString("CFG-20999"),true).setVisible(true);
        return;
       }
      } catch(NumberFormatException n) {
           new  HelpDialog2(cfg,"CFG-20999: "+cfg.configmsg.getString("CFG-20999"),true).setVisible(true);
           return;
       }
      entryList2= protocolType+serverName+serverType;
      
      // inserisce la modifica locale
      listmodel.addElement(entryList2,1,family,address,port);  
      listmodel.fireIntervalAdded(this,listmodel.getSize()-1,listmodel.getSize()-1);       
       
      }
   
   
   // Builds the nodelocked row the same way and adds it only when findNodelock finds no row with
   // identical text.
   if (nodlscheckbox.isSelected()) {
      serverType="["+textfieldnodls.getText()+"]"+" "+"(NodLS)";
      
      // controlla la validità del campo porta
       try {
       port=Integer.parseInt(textfieldnodls.getText());
      
        if (!cfg.checkPort(port)) {
        new  HelpDialog2(cfg,"CFG-20999: "+cfg.configmsg.getString("CFG-20999"),true).setVisible(true);
        return;
       }
      } catch(NumberFormatException n) {
           new  HelpDialog2(cfg,"CFG-20999: "+cfg.configmsg.getString("CFG-20999"),true).setVisible(true);
           return;
       }
      entryList3= protocolType+serverName+serverType;
      
      // se non esiste lo inserisce in lista altrimenti non fa nulla
      if ((listmodel.findNodelock(entryList3))==-1)  {
      
      // inserisce la modifica locale
      listmodel.addElement(entryList3,2,family,address,port);  
      listmodel.fireIntervalAdded(this,listmodel.getSize()-1,listmodel.getSize()-1);       
       
      
      }
     }
      
  System.out.println("serverType "+serverType);
  System.out.println("entryList1 "+entryList1);
  System.out.println("entryList2 "+entryList2);
  System.out.println("entryList3 "+entryList3);
  
  // The name field is cleared only after every ticked type has passed its port check.
  textfieldname.setText("");
  
  scrollpane.validate();
}
  
 if (e.getActionCommand().equals(cfg.configresource.getString("CNCSD_SELREM_PSHBUT"))) {
  
  // getSelectedIndices returns ascending indices, and removal runs from last to first so the
  // indices still waiting stay valid. For {1,3}, row 3 goes first, then row 1; in ascending order,
  // removing row 1 would shift old row 3 to index 2, and the second removal would hit the wrong
  // row.
  int indices[]=listbox.getSelectedIndices();
     
  if (indices.length==0) return;
  DBLUpdated=true;  
  for (int k=(indices.length-1);k>=0;k--) { System.out.println("indexes k "+indices[k]);
 
                                              listmodel.removeElementAt(indices[k]);  // remove an element from the list
   
                              // One removal event per row, issued after the model has already
                              // dropped it.
                              listmodel.fireIntervalRemoved(this,indices[k],indices[k]);
      }
  
   scrollpane.validate();
   } 
 }
  
    /**
     * The handler runs again inside itself: calling setSelected(true) on the network box fires a
     * nested itemStateChanged for that box before the current call continues.
     */
    public void itemStateChanged(ItemEvent e) {
      
       if (e.getItem().equals(netlscheckbox)) {
       if (e.getStateChange()==ItemEvent.SELECTED) {
                                                                          textfieldnetls.setEnabled(true); 
                                                                          netlsportlabel.setEnabled(true);
                                                                          netlsportlabel.validate();
                                                                          netlsportlabel.repaint();
                                                                          textfieldnetls.validate();
                                                                          textfieldnetls.repaint();
                                                                         
                                                                          } else {
                                                                         
                                                                          System.out.println("button1 not selected");
                                                                          textfieldnetls.setEnabled(false);
                                                                          netlsportlabel.setEnabled(false);
                                                                          netlsportlabel.validate();
                                                                          netlsportlabel.repaint();
                                                                          textfieldnetls.validate();
                                                                          textfieldnetls.repaint();
                                                                          // If the network box is being cleared while the
                                                                          // other two are clear, it is re-selected. The nested
                                                                          // SELECTED event re-enables the field and label that
                                                                          // were disabled just above.
                                                                          if (!crlscheckbox.isSelected() && !nodlscheckbox.isSelected()) {
                                                                           netlscheckbox.setSelected(true);
                                                                           }
                                                                         
                                                                          }
       }
 
       
     
     if (e.getItem().equals(crlscheckbox)) {
      if (e.getStateChange()==ItemEvent.SELECTED) {
                                                                          textfieldcrls.setEnabled(true); 
                                                                          crlsportlabel.setEnabled(true);
                                                                          crlsportlabel.validate();
                                                                          crlsportlabel.repaint();
                                                                          textfieldcrls.validate();
                                                                          textfieldcrls.repaint();
                                                                          } else {
                                                                          
                                                                         // Here the re-selection happens before the CR field
                                                                         // is disabled. The nested event touches only the
                                                                         // network controls, so the CR field still ends
                                                                         // disabled.
                                                                         if ( !nodlscheckbox.isSelected() && !netlscheckbox.isSelected()) {
                                                                          netlscheckbox.setSelected(true);
                                                                          }
                                                                          System.out.println("button1 not selected");
                                                                          textfieldcrls.setEnabled(false);
                                                                          crlsportlabel.setEnabled(false);
                                                                          crlsportlabel.validate();
                                                                          crlsportlabel.repaint();
                                                                          textfieldcrls.validate();
                                                                          textfieldcrls.repaint();
                                                                         
                                                                          }
       }
      
      
      if (e.getItem().equals(nodlscheckbox)) {
       if (e.getStateChange()==ItemEvent.SELECTED) {
                                                                          textfieldnodls.setEnabled(true); 
                                                                          nodlsportlabel.setEnabled(true);
                                                                          nodlsportlabel.validate();
                                                                          nodlsportlabel.repaint();
                                                                          textfieldnodls.validate();
                                                                          textfieldnodls.repaint();
                                                                          } else {
                                                                          
                                                                          System.out.println("button1 not selected");
                                                                          textfieldnodls.setEnabled(false);
                                                                          nodlsportlabel.setEnabled(false);
                                                                          nodlsportlabel.validate();
                                                                          nodlsportlabel.repaint();
                                                                          textfieldnodls.validate();
                                                                          textfieldnodls.repaint();
                                                                          // This mirrors the CR case. Whichever box is cleared
                                                                          // last, the network box comes back on, so at least
                                                                          // one server type stays ticked.
                                                                          if (!crlscheckbox.isSelected() && !netlscheckbox.isSelected()) {
                                                                           netlscheckbox.setSelected(true);
                                                                           }
                                                                         
                                                                          }
       }

   // Selecting button1 writes the ports 1515, 10999 and 12999. If os2sercheckbox exists, it is
   // also cleared and disabled.
   if (e.getItem().equals(button1)) {
       if (e.getStateChange()==ItemEvent.SELECTED) {
                                                                          System.out.println("button1 selected");
                                                                          
                                                                          textfieldnetls.setText("1515");
                                                                          textfieldcrls.setText("10999");
                                                                          textfieldnodls.setText("12999");
                                                                          textfieldnetls.validate();
                                                                          textfieldcrls.validate();
                                                                          textfieldnodls.validate();
                                                                          
                                                                          textfieldnetls.repaint();
                                                                          textfieldcrls.repaint();
                                                                          textfieldnodls.repaint();
                                                                          
                                                                          if (os2sercheckbox!=null) { 
                                                                          os2sercheckbox.setSelected(false);
                                                                          os2sercheckbox.setEnabled(false);
                                                                          os2sercheckbox.repaint();
                                                                          os2sercheckbox.validate();
                                                                          }
                                                                          
                                                                          } else {
                                                                         
                                                                          System.out.println("button1 not selected");
                                                                          }
       }
   
   // Selecting button2 writes the ports 115, 109 and 129 and enables os2sercheckbox if it exists.
   if (e.getItem().equals(button2)) {
       if (e.getStateChange()==ItemEvent.SELECTED) {
                                                                          System.out.println("button2 selected");
                                                                        
                                                                          textfieldnetls.setText("115");
                                                                          textfieldcrls.setText("109");
                                                                          textfieldnodls.setText("129");
                                                                          textfieldnetls.validate();
                                                                          textfieldcrls.validate();
                                                                          textfieldnodls.validate();
                                                                         
                                                                          textfieldnetls.repaint();
                                                                          textfieldcrls.repaint();
                                                                          textfieldnodls.repaint();
                                                                         
                                                                          if (os2sercheckbox!=null) { 
                                                                          os2sercheckbox.setEnabled(true);
                                                                          os2sercheckbox.repaint();
                                                                          os2sercheckbox.validate();
                                                                          }
                                                                          } else {
                                                                         
                                                                          System.out.println("button2 not selected");
                                                                           }
       }
   
      
   // Selecting button3 writes the same ports as button1 and clears and disables os2sercheckbox if
   // it exists.
   if (e.getItem().equals(button3)) {
       if (e.getStateChange()==ItemEvent.SELECTED) {
                                                                          
                                                                          textfieldnetls.setText("1515");
                                                                          textfieldcrls.setText("10999");
                                                                          textfieldnodls.setText("12999");
                                                                          textfieldnetls.validate();
                                                                          textfieldcrls.validate();
                                                                          textfieldnodls.validate();
                                                                   
                                                                          textfieldnetls.repaint();
                                                                          textfieldcrls.repaint();
                                                                          textfieldnodls.repaint();

                                                                          System.out.println("button3 selected");
                                                                          if (os2sercheckbox!=null) { 
                                                                          os2sercheckbox.setSelected(false);
                                                                          os2sercheckbox.setEnabled(false);
                                                                          os2sercheckbox.repaint();
                                                                          os2sercheckbox.validate();
                                                                          }
                                                                          
                                                                          } else {
                                                                          System.out.println("button3 not selected");
                                                                          
                                                                          }
       }
    }  
    
   }
