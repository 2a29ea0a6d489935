/*
 * Builds and runs a Swing configuration window whose settings travel through a native library into
 * three model objects (CFGJFile, CFGJState, CFGJNsi). main first reads a serialized font and
 * colors from the settings directory into the UIManager defaults, then builds the frame. The
 * constructor loads the resource bundles, restores the window geometry from an ini file, loads two
 * help sets and calls the native Initialize. It then adds one tab per page, depending on the hide
 * flags, the operating system and the native state. Changing the tab runs the selected page's
 * Control method; closing the window goes through DoAttempt, which validates the pages, calls
 * saveConfiguration and exits.
 */
import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The frame is its own WindowListener. Only windowClosing has a body, and because the default
 * close operation is DO_NOTHING_ON_CLOSE, every close request goes through DoAttempt.
 */
public class CFGJApp extends JFrame implements WindowListener
{
  /**
   * Resolved with getClass().getResource, so the icon is looked up next to this class on the
   * classpath.
   */
  static String CFGTOOL_ICON = "i4config.gif";
  /**
   * A true hide flag means the page is still built but its tab is not added. Each page is
   * constructed with this frame before its flag is tested, so a page's constructor can change the
   * flag. Pages eight and nine start visible.
   */
  boolean hidepanel2 = true;
  boolean hidepanel3 = true;
  /**
   * Holds the last dialog answer. In DoAttempt 0 leads to validation and saving, 1 is the 'no'
   * answer and 2 is 'cancel'.
   */
  int Result;
  MessageFormat fmt;
  /**
   * When false, and the other conditions in DoAttempt hold, the CFG-20063 query is shown.
   */
  boolean RunGBD = false;
  boolean Suspend = false;
  QueryDialog Qd;
  HelpDialog Hp;
  boolean hidepanel4 = true;
  boolean hidepanel5 = true;
  boolean hidepanel6 = true;
  static HelpSet mainHs = null;
  static HelpSet mainHs2 = null;
  static HelpBroker mainHB;
  static HelpBroker mainHB2;
  HelpDialog3 Hp3;
  /**
   * Together with panel7.CheckDBchanges(), gates the CFG-20052 confirmation in DoAttempt.
   */
  boolean NCSInitilaized = false;
  /**
   * Set to true when the user answers 1 to CFG-20052, so the next close attempt asks again even if
   * no change is detected.
   */
  boolean TryAgain = false;
  boolean hidepanel7 = true;
  boolean hidepanel8 = false;
  boolean hidepanel9 = false;
  MyTabbedPane tab;
  AuxiliaryPage Aux;
  boolean NotAlreadyDone = false;
  /**
   * Makes the first-selection setup of page seven run only once. It is set before that setup runs,
   * so a failed setup is not retried.
   */
  boolean alreadyInit = false;
  JScrollPane Scroll2;
  JScrollPane Scroll3;
  JScrollPane Scroll4;
  JScrollPane Scroll5;
  JScrollPane Scroll6;
  JScrollPane Scroll7;
  JScrollPane Scroll8;
  JScrollPane Scroll9;

  /**
   * Set after the user accepts the CFG-20063 query, so that query is shown at most once per
   * session.
   */
  boolean alreadyNotify = false;
  /**
   * Cleared after page one's initpage. Values filled in during start-up therefore do not count as
   * user changes when DoAttempt decides whether it can exit at once.
   */
  boolean updatedAny = false;
  static CFGJApp instance; 
  String pagehandle;
  CFGQueryPane querypane;
  CFGWarningPane warningpane;

  /**
   * The bundles are shared statically. They are loaded in the constructor, and every window title,
   * tab label and message text is looked up through them.
   */
  static ResourceBundle configresource;
  static ResourceBundle helpresource;
  static ResourceBundle configmsg;
  JTabbedPane tabbedPane;
  PageOne panel1;
  PageTwo panel2;
  PageThree panel3;
  JScrollPane Scroll1;
  PageFour panel4;
  PageFive panel5;
  PageSix panel6;
  PageSeven panel7;
  PageEight panel8;
  PageNine panel9;

  /**
   * Set only when no window geometry is stored; the frame then takes 90 percent of this screen
   * size.
   */
  Dimension size;
  /**
   * cfgfile, cfgstate and cfgnsi are filled by the native Initialize. Pages and saveConfiguration
   * read and write them.
   */
  CFGJFile cfgfile;
  CFGJState cfgstate;
  CFGJNsi cfgnsi;
  /**
   * The three paths are filled by setConffiles, which main calls right after construction. The
   * color and font setters write to these paths.
   */
  String Path       = null;
  String BackColorPath = null;
  String ForColorPath = null;
  String FontPath = null;
  Color BackGroundColor = null;
  Color ForeGroundColor = null;
  /**
   * The font main read from the settings file; it may be null when no font was stored.
   */
  private Font thisFont = null;
  Image image;
  SplashDialog splashScreen;
 
  static {
    // Loads the native library before any instance exists. Initialize, GetSettingsPath,
    // GetIniFilePath and GetGroupNameList all depend on it, and main calls GetSettingsPath first.
    System.loadLibrary("i4cfgjni");
  }

  /*************************************************************************************/
  /**Constructor for the main class                                                    *
  * Loading the resource bundles containing Messages, Help strings and generic strings *
  * Setting L&F                                                                        *
  **************************************************************************************/
  public CFGJApp(Font font) 
  {     
    //initialize the chosen font with the default one
    SetChosenFont(font);
    
    //Exception handling for loading the resources containing messages and strings
    try
    {
      // Bundles are looked up by base name for the default locale. A missing bundle is only
      // printed, and construction continues.
      configresource = ResourceBundle.getBundle("ConfigResource");
      helpresource = ResourceBundle.getBundle("JCfgHelpBundle");
      configmsg = ResourceBundle.getBundle("ConfigMsg");
    }
    catch(MissingResourceException ex)
    {
      System.out.println("MissingResourceException " + ex);
    }
    
    // When the country is JP the splash screen is never created. The same test guards each later
    // use of splashScreen.
    Locale l = Locale.getDefault();
    System.out.println("Locale= "+l);
    
    //Start the splash screen
    if (!l.getCountry().equals("JP") ) {
            splashScreen = new SplashDialog(this);
            // The splash is shown later on the event dispatch thread, while the constructor goes
            // on loading.
            SwingUtilities.invokeLater( 
                    new Runnable() {
                        public void run() {
                            splashScreen.setVisible( true );
                        }
                    });
    }
    
    /****************************************************************************
      Use Windows L&F if running under Windows, otherwise use the System L&F     *
     *****************************************************************************/    
    try 
    {
      // Any os.name containing "windows" gets the Windows look and feel by class name; other
      // systems get the system look and feel. A failure is only logged and the current look and
      // feel stays.
      if(System.getProperty("os.name").toLowerCase().indexOf( "windows" ) != -1)
      {
        UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");      
      }
      else 
      {      
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()); 
      }                
    } 
    catch (Exception exc) 
    {
      System.err.println("Error loading L&F: " + exc);     
    }
	    
    addWindowListener( this );    
    Aux = new AuxiliaryPage(this);

    // Window events are enabled in addition to the listener registered above.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    // Restore the window position and size saved in the ini file
    String line = "";
    int j_position_x = 0;
    int j_position_y = 0;
    int j_width = 0;
    int j_height = 0;
    try
    {
      // GetIniFilePath(0) is native. Each key is ten characters, so substring(11) skips the key
      // and its separator: "WindowCFGX=120" gives 120. A missing file or a non-numeric value stops
      // the loop, and the values read before that are kept.
      String filename = GetIniFilePath(0);
      RandomAccessFile as = new RandomAccessFile(filename, "r");      
 
      while((line = as.readLine()) != null)
      {
        if(line.startsWith("WindowCFGX"))      
          j_position_x = Integer.parseInt(line.substring(11));
        if(line.startsWith("WindowCFGY"))
          j_position_y = Integer.parseInt(line.substring(11));
        if(line.startsWith("WindowCFGW"))
          j_width = Integer.parseInt(line.substring(11));
        if(line.startsWith("WindowCFGH"))
          j_height = Integer.parseInt(line.substring(11));        
      }        
      as.close();      
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
 
    // All four values zero means nothing was stored. On a 1920x1080 screen the frame becomes
    // 1728x972, because the int cast truncates. Otherwise the stored size and position are used as
    // read, even when only some keys were found.
    if((j_position_x == 0) && (j_position_y == 0) && (j_width == 0) && (j_height == 0))
    {
      size = Toolkit.getDefaultToolkit().getScreenSize();    
      setSize((int) (size.width * 0.9), (int) (size.height * 0.9));          
    }
    else
    {      
      setSize(j_width,j_height);
      setLocation(j_position_x, j_position_y);      
    }
     
    setTitle(configresource.getString("MAIN_WINDOW_TITLE"));
    setFont(new Font("Dialog", Font.PLAIN, 14));
    // Closing is left to windowClosing, because DoAttempt may keep the window open.
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

    image = Toolkit.getDefaultToolkit().getImage(getClass().getResource(CFGTOOL_ICON));

    setIconImage(image);

    cfgfile = new CFGJFile();
    cfgstate = new CFGJState();
    cfgnsi = new CFGJNsi();

    try 
    {
      /****************************************************************************************
        Try to load "C_jHelp" Helpset: This helpset contains the help for the GUI.           *
       ******************************************************************************************/          
      URL hsURL=HelpSet.findHelpSet(null,"C_jHelp.hs");                 
      // Both help sets are required. If either is not found the process exits with status 1. The
      // first set holds the GUI help and the second holds the message catalog, and each gets its
      // own broker.
      mainHs=new HelpSet(null,hsURL);       
    } 
    catch (Exception ee) 
    {      
      System.out.println("HelpSet not found");
      System.exit(1);
    }     
    mainHB=mainHs.createHelpBroker();   
  
    try 
    {
      /****************************************************************************************
        Try to load "C_jMsg" Helpset: This helpset contains the message catalog for the GUI. *
       ******************************************************************************************/          
      URL hsURL2=HelpSet.findHelpSet(null,"C_jMsg.hs");                 
      mainHs2=new HelpSet(null,hsURL2);       
    } 
    catch (Exception ee) 
    {      
      System.out.println("HelpSet not found");
      System.exit(1);
    }     
    mainHB2 = mainHs2.createHelpBroker();      

    try
    {
      // The native call fills the three model objects. If it throws, the splash is hidden, an
      // empty tab pane is shown with the error text in a dialog, and the process exits with status
      // 0.
      Initialize(cfgfile, cfgstate, cfgnsi);
    }
    catch (CFGJCommonException ex)
    {
      System.out.println("CFGJCommonException for initialize " + ex);
      if (!l.getCountry().equals("JP") )
        splashScreen.setVisible(false);
      tabbedPane = new MyTabbedPane();      
      getContentPane().add(tabbedPane);
      setVisible(true);
      HelpDialog2 hint = new HelpDialog2(this, ex.getMessage(),false);
      hint.setVisible(true);
      System.exit(0);
    }     

    // All scroll panes are created before any page, so the tab listener's identity checks always
    // compare against non-null objects.
    tabbedPane = new MyTabbedPane();
    Scroll1 = new JScrollPane();
	Scroll2 = new JScrollPane();
	Scroll3 = new JScrollPane();
	Scroll5 = new JScrollPane();
	Scroll4 = new JScrollPane();
	Scroll6 = new JScrollPane();
	Scroll7 = new JScrollPane();
	Scroll8 = new JScrollPane();
	Scroll9 = new JScrollPane();
    // Page one is always built, always becomes the first tab and is selected.
    panel1 = new PageOne(this);
	panel1.setMinimumSize(new Dimension(400,350));
    Scroll1.getViewport().add(panel1);
    tabbedPane.addTab(configresource.getString("CONFIGUREAS_TAB_TEXT"), null, Scroll1); 
    tabbedPane.setSelectedIndex(0);    
    // The test is an exact match on "windows me". On that system page two is not built and panel2
    // stays null.
    if (!System.getProperty("os.name").toLowerCase().equals("windows me"))
    {
      panel2 = new PageTwo(this);
      panel2.setMinimumSize(new Dimension(400,350));
 	  Scroll2.getViewport().add(panel2);
      if(!hidepanel2)
        tabbedPane.addTab(configresource.getString("SERVER_TAB_TEXT"), null, Scroll2);
    }   
    panel3 = new PageThree(this);
	panel3.setMinimumSize(new Dimension(400,350));
	Scroll3.getViewport().add(panel3);
    if(!hidepanel3)
      tabbedPane.addTab(configresource.getString("TRANSPORT_TAB_TEXT"), null, Scroll3);
   
    // Page four is added to its tab without a scroll pane, which is why the tab listener compares
    // against panel4 itself.
    panel4 = new PageFour(this);
    if(!hidepanel4)
    	tabbedPane.addTab(configresource.getString("CNCSD_TAB_TEXT"), null, panel4);
    
    panel5 = new PageFive(this);
	panel5.setMinimumSize(new Dimension(400,350));
	Scroll5.getViewport().add(panel5);
    if(!hidepanel5)
    	tabbedPane.addTab(configresource.getString("LOG_TAB_TEXT"), null, Scroll5);
    
	panel6 = new PageSix(this);
	panel6.setMinimumSize(new Dimension(400,350));
	Scroll6.getViewport().add(panel6);
    if(!hidepanel6)
    	tabbedPane.addTab(configresource.getString("SNCSD_TAB_TEXT"), null, Scroll6);

    // Page seven exists only when the native state reports both namespace and communication as
    // non-zero and the system is not Windows. Otherwise panel7 stays null, and saveConfiguration
    // selects direct binding only.
    if (cfgstate.getIsNamespace()!= 0 && cfgstate.getIsCommunication() !=0)
    {
    	// The namespace page is only available outside Windows
    	if(System.getProperty("os.name").toLowerCase().indexOf( "windows" ) == -1) {
    		
    		panel7 = new PageSeven(this);
    		panel7.setMinimumSize(new Dimension(400,350));
    		Scroll7.getViewport().add(panel7);
    			System.out.println("adding pageseven");
    			tabbedPane.addTab(configresource.getString("NCS_TAB_TEXT"), null, Scroll7);
    	
    	}
    }

    if(System.getProperty("os.name").toLowerCase().indexOf( "windows" ) != -1)
    {
      // The user page is only available on Windows
      panel8 = new PageEight(this);
	  panel8.setMinimumSize(new Dimension(400,350));
	  Scroll8.getViewport().add(panel8);
      if(!hidepanel8) { 
    	  System.out.println("adding pageeigth");
    	  tabbedPane.addTab(configresource.getString("USER_TAB_TEXT"), null, Scroll8);
      }	  
    }
    
    panel9 = new PageNine(this);
    panel9.setMinimumSize(new Dimension(400,350));
    Scroll9.getViewport().add(panel9);
    if(!hidepanel9) {
    	// Unlike the other tabs, this title is a literal and is not taken from the bundle.
    	tabbedPane.addTab("Accessibility", null, Scroll9);
    }
    
    // Page one initializes first, then updatedAny is reset so that anything set during
    // initialization does not count as an edit.
    panel1.initpage();
    updatedAny = false;
    // The listener is added after every tab is in place. Selection changes caused by adding tabs
    // therefore do not call any page's Control.
    createTabListener();
    // A GridLayout of one row lets the tabbed pane fill the whole content pane.
    getContentPane().setLayout(new GridLayout(1, 0));
    tabbedPane.setTabPlacement(JTabbedPane.RIGHT);
    getContentPane().add(tabbedPane);    
    if (!l.getCountry().equals("JP") ) {
            System.out.println("Hide the splash screen");
            splashScreen.setVisible(false);
    }
  }

  // *********************************************************************************
  // When the selected tab changes, the controls of the newly selected page are run.
  // On page six the port fields are shown or hidden according to the server roles
  // chosen on page one.
  // *********************************************************************************

  void createTabListener()
  {
    // Dispatches on the identity of the selected tab's component: scroll panes for most pages, and
    // the panel itself for page four.
    ChangeListener tabListener = new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
      {
        System.out.println ("State Changed in tabbedPane");
        // The source is stored in the shared field tab; it is the same object as tabbedPane.
        tab = (MyTabbedPane) e.getSource();
        int index = tab.getSelectedIndex();
        if(tab.getComponentAt(index) == Scroll2)
        {
          panel2.Control();
        }
        else if(tab.getComponentAt(index) == Scroll1)
        {
          panel1.Control();
        }
        else if(tab.getComponentAt(index) == Scroll6)
        {
          panel6.Control();
        }
        else if(tab.getComponentAt(index) == Scroll5)
        {
          panel5.Control();
        }
        else if(tab.getComponentAt(index) == panel4)
        {
          panel4.Control();
        }
        else if(tab.getComponentAt(index) == Scroll8)
        {
          panel8.Control();
        }
        else if(tab.getComponentAt(index) == Scroll9)
        {
          panel9.Control();
        }
        else if(tab.getComponentAt(index) == Scroll7 && panel7.nbsupportbox.isSelected())
        {
              System.out.println("Scroll7 selezionato  ");
            		if(!alreadyInit){
            			alreadyInit = true;
            			System.out.println(" Prima volta in Panel7");
					try {
            			if(cfgnsi.HasGlb_siteTxtFile())
						{
							System.out.println("GLb_site panel added in PageSeven");

                			// The index is looked up again for Scroll7 so that the component made
                			// visible is page seven's scroll pane.
                			int index2 = tabbedPane.indexOfComponent(Scroll7);
                			Component temp = tab.getComponentAt(index2);
                			temp.setVisible(true);
                			tab.repaint();
                			panel7.DoChoice();
	     				}
            			else
            			{
							panel7.Verify();
	     				}
            		} catch (CFGJCommonException e1) {
					e1.printStackTrace();
				}
            		}
            		panel7.UpdateLLBbox();
            		panel7.Control();
        } 
        // The comparisons below test the tab's component against the panels themselves. Most pages
        // sit inside scroll panes, so only page four, which is added directly, can match them;
        // pages six and seven are matched through their scroll panes.
        Component o = tab.getComponentAt(index);
        if(o == panel1)  {
			pagehandle = new String("XXXXXXXXXXXXXXXX Sono in Page One");
        } else if(o == panel2) {
        } else if(o == panel3) {
        } else if(o == panel4) {
        } else if(o == panel5) {
        }
        else if (o == Scroll6) {
        	if (panel1 != null)	{
        		if(!panel1.nodlicserver.isSelected()) {
        			if(panel6.label8!=null) {
        				panel6.label8.setVisible(false);
        			}
        			if(panel6.tcpipndlportspin!=null){
						panel6.tcpipndlportspin.setVisible(false);
        			}
        			if(panel6.netbiosndlportspin!=null){
						panel6.netbiosndlportspin.setVisible(false);
        			}
        			if(panel6.ipxndlportspin!=null){
						panel6.ipxndlportspin.setVisible(false);
        			}
					panel6.invalidate();
					panel6.validate();
					panel6.repaint();
				}
        		else {
    				if(panel6.label8!=null) {
    					panel6.label8.setVisible(true);
    				}
    				if(panel6.tcpipndlportspin!=null){
    					panel6.tcpipndlportspin.setVisible(true);
    				}
    				if(panel6.netbiosndlportspin!=null){
    					panel6.netbiosndlportspin.setVisible(true);
    				}
    				if(panel6.ipxndlportspin!=null){
    					panel6.ipxndlportspin.setVisible(true);
    				}
					panel6.invalidate();
					panel6.validate();
					panel6.repaint();
        		}
        		if(!panel1.netlicserver.isSelected()) {
        			if(panel6.label1!=null) {
        				panel6.label1.setVisible(false);
        			}
        			if(panel6.tcpipserverportspin!=null){
						panel6.tcpipserverportspin.setVisible(false);
        			}
        			if(panel6.netbiosserverportspin!=null){
						panel6.netbiosserverportspin.setVisible(false);
        			}
        			if(panel6.ipxserverportspin!=null){
						panel6.ipxserverportspin.setVisible(false);
        			}
				}
        		else {
    				if(panel6.label1!=null) {
    					panel6.label1.setVisible(true);
    				}
    				if(panel6.tcpipserverportspin!=null){
						panel6.tcpipserverportspin.setVisible(true);
    				}
    				if(panel6.netbiosserverportspin!=null){
						panel6.netbiosserverportspin.setVisible(true);
    				}
    				if(panel6.ipxserverportspin!=null){
						panel6.ipxserverportspin.setVisible(true);
    				}
				}
        		if(!panel1.centregls.isSelected()) {
        			if(panel6.label2!=null) {
        				panel6.label2.setVisible(false);
        			}
        			if(panel6.tcpipadmportspin!=null){
						panel6.tcpipadmportspin.setVisible(false);
        			}
        			if(panel6.netbiosadmportspin!=null){
						panel6.netbiosadmportspin.setVisible(false);
        			}
        			if(panel6.ipxadmportspin!=null){
						panel6.ipxadmportspin.setVisible(false);
        			}
				}
        		else {
    				if(panel6.label2!=null) {
    					panel6.label2.setVisible(true);
    				}
    				if(panel6.tcpipadmportspin!=null){
						panel6.tcpipadmportspin.setVisible(true);
    				}
    				if(panel6.netbiosadmportspin!=null){
						panel6.netbiosadmportspin.setVisible(true);
    				}
    				if(panel6.ipxadmportspin!=null){
						panel6.ipxadmportspin.setVisible(true);
					}
				}
			}
             System.out.println("sono in PageSix");
        } else if (o == Scroll7) {
             System.out.println("sono in PageSeven");
        } else if (o == panel8) {
             System.out.println("sono in PageEight");
		}
      }
    };
    tabbedPane.addChangeListener(tabListener);
  }


  public static void main(String[] args)
  {
	// The settings directory comes from native code. A failure is only printed.
	String SettingsPath = null;
	try {
		SettingsPath = GetSettingsPath();
	} catch (CFGJCommonException e) {
		e.printStackTrace();
	}
    
	// The file names are appended directly to the settings path with no separator inserted.
	String BackColorPath = SettingsPath+"I4CFGBackColor";
	String ForColorPath = SettingsPath+"I4CFGForeColor";
	String FontPath      = SettingsPath+"I4CFGFont";
	Font f = null;
	Color BackGr=null;
	Color ForeGr=null;
    
    try
    {
      // Each file holds one Java-serialized object. A missing file, a read error or an object of
      // the wrong type leaves the value null, so the look-and-feel default is kept.
      FileInputStream fontin      = new FileInputStream(FontPath);	
      ObjectInputStream dataInput = new ObjectInputStream(fontin);	
      f =(Font)dataInput.readObject();
      dataInput.close();
      fontin.close();
    }
    catch(Exception e)
    {
      System.err.println("Failed to load font "+FontPath);
    }	
 
    try
    {
      FileInputStream colorin     = new FileInputStream(BackColorPath);	
      ObjectInputStream dataInput = new ObjectInputStream(colorin);	
      BackGr =(Color)dataInput.readObject();
      dataInput.close();
      colorin.close();
    }
    catch(Exception e)
    {
       System.out.println("Failed to load Back color "+BackColorPath);
    }
    
    try
    {
      FileInputStream colorin     = new FileInputStream(ForColorPath);	
      ObjectInputStream dataInput = new ObjectInputStream(colorin);	
      ForeGr =(Color)dataInput.readObject();
      dataInput.close();
      colorin.close();
    }
    catch(Exception e)
    {
      System.out.println("Failed to load Fore color "+ForColorPath);
    }    
	
    // Override the Look and Feel defaults with the stored font and colors, where present.

    UIDefaults defaults = UIManager.getDefaults();

    // Every String key is matched by its suffix, ignoring case. For example "Button.font" gets the
    // stored font and "Panel.background" the stored back color. A null value leaves its keys
    // untouched.
    for (Enumeration allKeys = defaults.keys();
        allKeys.hasMoreElements();) {
	   Object o = allKeys.nextElement();
	   // Swing also keeps non-String keys here (its cache of UI classes); they are skipped.
	   if (!(o instanceof String)) continue;
	   String key = (String) o;
	   if (f != null && key.toLowerCase().endsWith("font")) {
	      defaults.put(key, f);
	   } else if (BackGr != null && key.toLowerCase().endsWith("background")) {
	      defaults.put(key, BackGr);
	   } else if(ForeGr != null && key.toLowerCase().endsWith("foreground")) {
	      defaults.put(key, ForeGr);
	   } 
   }
    
   // The paths are handed to the frame before it is shown, so later color and font changes are
   // written to the same files this method read.
   CFGJApp frame=new CFGJApp(f);	
   frame.setConffiles(BackColorPath,ForColorPath,FontPath);
   frame.setVisible(true);
  }

  /***************************************************************************************************************
     Methods for getting back font properties:    GetFontName(),GetFontSize(),GetFontStyle()  
   ***************************************************************************************************************/

  public String GetFontName()
  {    
    // Returns null when no font is stored. GetFontSize and GetFontStyle below assume a font is
    // present.
    if (thisFont != null)    // if a font has been attached
      return thisFont.getName();  
    else 
      return null;   
  }

  public int GetFontSize()
  {     
    return thisFont.getSize();
  }

  public int GetFontStyle()
  {  
    return thisFont.getStyle();
  } 

  /**
   * Returns true once cfgfile.Save succeeds, and false after showing a dialog when the direct
   * binding list or Save fails. Page four's list is saved first, then page seven's namespace
   * settings, then page six's port spinners are copied into cfgfile, then the binding mode is set.
   */
  public boolean saveConfiguration()
  {

    try
    {
    	System.out.println("sono in saveconfiguration");
   	//salvo la direct binding
    	if( panel4 != null && panel4.DBLUpdated )    
    	{
    		if(!panel4.saveDirectBindingList())
    		{
    			HelpDialog3 help = new HelpDialog3(this, "CFG-20057: "+ configmsg.getString("CFG-20057"), true);
      			help.setVisible(true);
    			System.out.println("Errore in save direct binding list");
    			return false;
        	}
    	}
    	//salvo la nameSpace binding
    	if( panel7 != null && panel7.updatedAny )
    	{
    		System.out.println("saving NameSpace Binding page");
    		System.out.println("Prima di salvare UUID attuale=  " + cfgfile.getNcsCell());
    		panel7.saveNCSConfiguration();
    	}
    	// Each spinner is copied only when it exists. panel6 itself is always built by the
    	// constructor.
    	if (panel6.tcpipserverportspin != null) {
			System.out.println("porta tcpipserverportspin " + panel6.tcpipserverportspin.getValue());
    		cfgfile.setIpLSPort(panel6.tcpipserverportspin.getValue());
    	}
    	if(panel6.tcpipadmportspin != null && panel6.tcpipndlportspin != null ) {
    		cfgfile.setIpNDPort(panel6.tcpipndlportspin.getValue());
    	}
    	if(panel6.netbiosserverportspin != null) {
    		cfgfile.setNetbiosLSPort(panel6.netbiosserverportspin.getValue());
    	}
    	if(panel6.netbiosadmportspin != null) {
    		cfgfile.setNetbiosCRPort(panel6.netbiosadmportspin.getValue());
    	}
    	if(panel6.netbiosndlportspin != null) {
    		cfgfile.setNetbiosNDPort(panel6.netbiosndlportspin.getValue());
    	}
    	if(panel6.ipxserverportspin != null) {
			cfgfile.setIpxLSPort(panel6.ipxserverportspin.getValue());
    	}
    	if(panel6.ipxadmportspin != null) {
    		cfgfile.setIpxCRPort(panel6.ipxadmportspin.getValue());
    	}
    	if(panel6.ipxndlportspin != null) {
    		cfgfile.setIpxNDPort(panel6.ipxndlportspin.getValue());
    	}
    	
    	/* direct binding only, unless the namespace page exists and its support box is selected */
    	if( panel7 != null )
    	{
	    	 if ( !panel7.nbsupportbox.isSelected() )
	    	 	 {
	    		 cfgfile.setUseDirectBindingOnly(true);
	    	 	 }
	    	 else
					{
		    	cfgfile.setUseDirectBindingOnly(false);
					}
    	}    	
	  else
	  {
    		cfgfile.setUseDirectBindingOnly(true);
	  }    	
 
    	// Save takes every setting as an argument, read back through cfgfile's getters, so all
    	// setter calls above must come before it.
    	cfgfile.Save(cfgfile.getFileName(),
                 cfgfile.getNetworkClient(),
                 cfgfile.getNetworkServer(),
                 cfgfile.getNodelockedServer(),
                 cfgfile.getCentralRegistryServer(),
                 cfgfile.getUserName(),
                 cfgfile.getGroupName(),
                 cfgfile.getMachineName(),
                 cfgfile.getNcsCell(),
                 cfgfile.getLogAll(),
                 cfgfile.getLogCheck(),
                 cfgfile.getLogWait(),
                 cfgfile.getLogTimeOut(),
                 cfgfile.getLogErrors(),
                 cfgfile.getLogGrantRelease(),
                 cfgfile.getLogVendorAddDelete(),
                 cfgfile.getLogVendorMessage(),
                 cfgfile.getLogProductAddDelete(),
                 cfgfile.getLogStartStop(),
                 cfgfile.getLogFilePath(),
                 cfgfile.getAutoStart(),
                 cfgfile.getDisableRemoteAdmin(),
                 cfgfile.getDisableRemoteAdminNdl(),
                 cfgfile.getIpSupport(),
                 cfgfile.getIpxSupport(),
                 cfgfile.getNetbiosSupport(),
                 cfgfile.getIpLSPort(),
                 cfgfile.getIpNDPort(),
                 cfgfile.getIpCRPort(),
                 cfgfile.getIpxLSPort(),
                 cfgfile.getIpxNDPort(),
                 cfgfile.getIpxCRPort(),
                 cfgfile.getNetbiosLSPort(),
                 cfgfile.getNetbiosNDPort(),
                 cfgfile.getNetbiosCRPort(), 
                 cfgfile.getUseDirectBindingOnly(),
                 cfgfile.getNameSpaceSupport(),
                 cfgfile.getStartLLBD(),
                 cfgfile.getStartGLBD(),
                 cfgfile.getDefaultCell(),
                 cfgfile.getCreate(),                 
                 cfgfile.getReplicaHostName(),
                 cfgfile.getFamily(), 
		  cfgfile.getOS2NumServers());

        // These branches only log the daemon start flags; they do not change what was saved.
        if(cfgfile.getStartGLBD()) {
          System.out.println(" Start GLBD= YES");
        }
        else {
          System.out.println(" Start GLBD= NO");
        }        
        if(cfgfile.getStartLLBD() ){
          System.out.println("Yes LLBD, Yes GLBD");
        }
	  	else {
          System.out.println("No LLBD, No GLBD");
        }
    	return true;
    }
    catch(CFGJCommonException ex)
    {
      System.out.println("CFGJCommonException for save " + ex);
      HelpDialog2 hint = new HelpDialog2(this, ex.getMessage(), true);
            hint.setVisible(true);
      return false;
    }    
  }
  
  public void windowOpened(WindowEvent e) {}  

  /******************************************************************************************************
    Method for attempting to end main panel.     
   
    This is called from 'windowClosing'.           
  *******************************************************************************************************/

  public void DoAttempt() 
  {	 
    // The position is saved before any question is asked, so it persists even when the user
    // cancels. A coordinate below -4 is stored as -4: x=-8 becomes -4 and x=10 is unchanged.
    Point p = getLocationOnScreen();
    int x = p.x;
    int y = p.y;
    Dimension d = getSize();

    if (x < -4) x = -4;
    if (y < -4) y = -4;
    SavePosition(x,y,d.width,d.height);

    // The process exits at once when nothing changed: no page set updatedAny, page four's direct
    // binding list was not updated, and page six reports no change.
    if(!updatedAny && (panel4==null || (panel4!=null && !panel4.DBLUpdated)) && (panel6==null || (!panel6.isPageChanged())))
      System.exit(0);
    else 
    {		
	  // The answer to CFG-20050 selects the path. With 1 changes are discarded and the process
	  // exits, with 2 the window stays open, and with 0 the pages are validated and saved.
	  Hp = new HelpDialog(this,"CFG-20050: "+ configmsg.getString("CFG-20050"));	    
      Hp.setVisible(true);    	 
      Result = Hp.GetResult();
	  if (Result == 1)					/* User answer is 'no' */
      {					      
        // On systems other than Windows, a glb_site file that was rewritten (UseGlb_siteTxtFile
        // returns 2) is restored before exiting. If the native call throws, the trace is printed
        // and the window stays open.
        if(System.getProperty("os.name").toLowerCase().indexOf( "windows" ) == -1) 
        {
          try
          {
          	System.out.println(" glb_sitenumber = " + cfgnsi.UseGlb_siteTxtFile());
            if(cfgnsi.UseGlb_siteTxtFile() == 2) { // solo se ha scritto il file ripristino.
              System.out.println("Restoring GLB_SITE");
              TryAgain = false;
              cfgnsi.RestoreGlb_siteTxtFile();
              System.exit(0);
            } else {
            	System.exit(0);
            }		
          }
          catch (CFGJCommonException ex)
          {
            ex.printStackTrace();
          }
        }
        else {
        	System.exit(0);
          }
	  }
	  else 
	  {
	    if( Result == 2 )	/* User answer is 'cancel' */    		
          return;
	    else if (Result == 0)
        {
	//when user push OK even if they haven't set anything requested NDL or LS...Check...
          if(panel4!=null && !panel4.checkRequiredData()) {
            HelpDialog2 hint = new HelpDialog2(this, "CFG-20061: "+ configmsg.getString("CFG-20061"), true);
            hint.setVisible(true);
            return;
          }
          // Asked once, only when the direct binding list is not empty, page one's centregls is
          // selected and RunGBD is false. Answer 0 switches to page four's tab and the same call
          // goes on to save; 1 or 2 stops here.
          if((panel4==null || (panel4!=null && panel4.listmodel.getSize()!=0))
              && !alreadyNotify && panel1!=null && panel1.centregls.isSelected() && !RunGBD) 
            {
            //query if you want to run gbd even if only configured ndl
       	      Qd = new QueryDialog(this,"CFG-20063: "+configmsg.getString("CFG-20063"));
	          Qd.setVisible(true);			
              Result = Qd.GetResult();
              if (Result == 1)
              {
	            return;
              }
              else if(Result == 2)	/* User answer is 'cancel' */
              {
                return;
		      }
              alreadyNotify = true;
              tabbedPane.setSelectedIndex(tabbedPane.indexOfComponent(panel4));
            }
/**********************************************************************************************************
    Validate and store the log file path if it has been changed.
 *********************************************************************************************************/
        if((panel5!=null) && (panel5.updatedLogPath)) 
        {
                if(panel5.logfiledirtextfield.getText().equals(""))
                {                 
                  // The message pattern is filled with the log-file label text as its first
                  // argument.
                  fmt = new MessageFormat(configmsg.getString("CFG-20028"));
                  Object args[] = {configresource.getString("LOG_FILNAM_TEXT")};
                  HelpDialog2 Hp1 = new HelpDialog2(this, "CFG-20028: "+ fmt.format(args), true);
                  Hp1.setVisible(true);
                  return;
                }   
                cfgfile.setLogFilePath(panel5.logfiledirtextfield.getText());
        }
	/* The server configuration page changes are updated here */
		if((panel6!=null) && (panel6.isPageChanged())) 
        {
			// Any of the three TCP/IP ports outside 1025 to 65535 blocks saving; for example a
			// port of 1024 stops here.
			if( (!checkPort(panel6.tcpipserverportspin.getValue()) ||
			     !checkPort(panel6.tcpipadmportspin.getValue()) ||
			     !checkPort(panel6.tcpipndlportspin.getValue()) )) {
			               
                  HelpDialog2 Hp1 = new HelpDialog2(this, "CFG-20999: "+ configmsg.getString("CFG-20999"), true);
                  Hp1.setVisible(true);
                  return;
                }

    		// Page six applies its changes only after the port check has passed.
    		panel6.updatePage();			
        }
/**********************************************************************************************************
    When the client has changed in the Users Page the default group
 *********************************************************************************************************/
        if((panel8!=null) && (panel8.updatedAny))
        {
                if(panel8.groupChoice.equals("")){
                  HelpDialog2 No_group = new HelpDialog2(this,"CFG-20014: "+ configmsg.getString("CFG-20014"), true);
                  No_group.setVisible(true);
                  return;              
  		}else cfgfile.setGroupName(panel8.groupChoice);
        }

/**********************************************************************************************************
   Control method: when the client presses the ok button the configurator checks if the required 
   data have been set
 
 *********************************************************************************************************/
	  if(panel7!=null && !(panel7.CheckRequiredData())) { 
        HelpDialog2 hint = new HelpDialog2(this, "CFG-20055: "+ configmsg.getString("CFG-20055"), true);
        hint.setVisible(true);
        return;
      }

      /* without namespace binding support neither GLBD nor LLBD is started */
      if ( panel7 != null && (!panel7.nbsupportbox.isSelected()) ) {
          cfgfile.setStartGLBD(false);
          cfgfile.setStartLLBD(false);
      }

/**********************************************************************************************************
   If the NCS configuration has changed, the user is asked to confirm before saving.
 *********************************************************************************************************/

     if ((panel7 != null && NCSInitilaized && panel7.CheckDBchanges()) || TryAgain)
     {
        System.out.println("La configuratione NCS e' cambiata");

        Qd = new QueryDialog(this,"CFG-20052: "+configmsg.getString("CFG-20052"));
        Qd.setVisible(true);
        Result = Qd.GetResult();
        System.out.println(" Risultato = " + Result);
        if (Result == 1)
        {
          TryAgain = true;
          return;
        }
        else if(Result == 0)
        {		
          if(saveConfiguration())
          {
          // After a successful save, the CFG-20062 notice is shown when any server role is
          // selected on page one, then the process exits. A failed save leaves the window open.
          if (panel1.nodlicserver.isSelected()||panel1.netlicserver.isSelected()||panel1.centregls.isSelected()){
            HelpDialog3 hint = new HelpDialog3(this, "CFG-20062: "+ configmsg.getString("CFG-20062"), false);
            hint.setVisible(true);
          }
            System.exit(0); 
          }
        }
	  } else {
	     if(saveConfiguration()) {
                if (panel1.nodlicserver.isSelected()||panel1.netlicserver.isSelected()||panel1.centregls.isSelected()){
                  HelpDialog3 hint = new HelpDialog3(this, "CFG-20062: "+ configmsg.getString("CFG-20062"), false);
                  hint.setVisible(true);
                }
		System.exit(0);
	    }		
	  }
	}	
      }
   }
  }

  /***************************************************************************************************************
    Method for parse user's negative anwer to quit.
   ***************************************************************************************************************/

   public void ParseNegativeAnswer(int Result)
   {	
   }

  /**
   * All close requests go through DoAttempt, which exits the process itself when it decides to.
   */
  public void windowClosing(WindowEvent event)
  {
  	DoAttempt();
  }

  public void windowClosed(WindowEvent event)  {  }  
  
  public void windowIconified(WindowEvent event)  {  }  
  public void windowDeiconified(WindowEvent event)  {  }  
  public void windowActivated(WindowEvent event)  {  }  
  public void windowDeactivated(WindowEvent event)  {  }
  
  /*****************************************************
  * Native method to parse settings                    *
   *****************************************************/

  native void Initialize(CFGJFile f, CFGJState s, CFGJNsi n) throws  CFGJCommonException;
  /**
   * GetSettingsPath provides the directory for the font and color files; GetIniFilePath(0) gives
   * the ini file that holds the window geometry.
   */
  static native String GetSettingsPath() throws CFGJCommonException;  
  static native String GetIniFilePath(int applicationId) throws CFGJCommonException;
  native void GetGroupNameList(GroupName n) throws CFGJCommonException;
  
  /************************************************
   * Method for setting Foreground Color          *
   ************************************************/
   public void SetForeGroundColor(Color newColor)
   {
      // Stores the color and serializes it to the same file main reads at start-up. This method
      // does not update UIManager itself. Write errors are only printed.
      System.out.println(" setting ForeGroundColor please wait ...");
      ForeGroundColor=newColor;
      try
      {
        FileOutputStream fos = new FileOutputStream(ForColorPath);	
        ObjectOutputStream dataOS = new ObjectOutputStream (fos);	
		dataOS.writeObject(ForeGroundColor);
        dataOS.close();
        fos.close();
      }
      catch(Exception e)
      {    
        e.printStackTrace();
        System.out.println("Error - writing some font failed! ");
      }
   }

  /************************************************
   * Method for setting Background Color          *
   ************************************************/
   public void SetBackGroundColor(Color newColor)
   {
      // Same as the foreground setter, writing to BackColorPath instead.
      BackGroundColor=newColor;
      try
      {
        System.out.println("Back color Path file : " + BackColorPath);
        FileOutputStream fos = new FileOutputStream(BackColorPath);	
        ObjectOutputStream dataOS = new ObjectOutputStream (fos);	
        dataOS.writeObject(BackGroundColor);
        dataOS.close();
        fos.close();
      }
      catch(Exception e)
      {   
        e.printStackTrace();        
        System.out.println("Error - writing some font failed! ");
      }
   }

   public void setFont(String fontName, int fontStyle, String fontSize)
   {
     Font  ff = null;
     // A non-numeric size throws NumberFormatException here, before any file is written, and it is
     // not caught.
     int fSi = Integer.parseInt(fontSize);
     GraphicsEnvironment g = GraphicsEnvironment.getLocalGraphicsEnvironment();
     g.getAllFonts();
     
     // "Default" in any case leaves ff null. The null is serialized, so main later reads a null
     // font and keeps the look-and-feel fonts. thisFont is not changed.
     if( !fontName.equalsIgnoreCase("Default"))
       ff = new Font(fontName,fontStyle, fSi);
	 
     try
     {
	   FileOutputStream fos = new FileOutputStream(FontPath);	
       ObjectOutputStream dataOS = new ObjectOutputStream (fos);	
 	   dataOS.writeObject(ff);
  	   dataOS.close();
       fos.close();
     }
     catch(Exception e)
     {         
        System.out.println("Error - writing some font failed! ");
     }  
   }
 
   // Rewrites the ini file with the current window position and size
   public void SavePosition(int j_x, int j_y, int j_width, int j_height)
   {
	   String line = "";
	   try
	   {
		   String filename = GetIniFilePath(0);
		   int section = 0;
		   File tmpfile = new File(filename+".tmp");
		   PrintWriter outfile = new PrintWriter(new FileOutputStream(tmpfile));
		   RandomAccessFile as = new RandomAccessFile(filename, "r");
		   while((line = as.readLine()) != null)
		   {
			   	  if((line.startsWith("WindowC") && section == 0) ||
			   	  		(line.equals("[iFOR/LS GLBD-Configuration]") && section == 0))
			   	  {
 			   	  	section  = 1;
                    outfile.print("WindowCFGX=");
                    outfile.println(j_x);
                    outfile.print("WindowCFGY=");
                    outfile.println(j_y);
                    outfile.print("WindowCFGW=");
                    outfile.println(j_width);
                    outfile.print("WindowCFGH=");
                    outfile.println(j_height);
                    if(line.equals("[iFOR/LS GLBD-Configuration]"))
                    	outfile.println(line);
                    
                }
                else 
                    if(!line.startsWith("WindowC"))
                    	outfile.println(line);
		   }
		   outfile.close();
		   as.close();
		   File source = new File(filename);
		   source.delete();
		   tmpfile.renameTo(source);
	   }
	   catch (Exception e)
	   {
		   System.out.println("Error - writing i4ls.ini file! ");
		   e.printStackTrace();
	   }
   }


  /**
   * The constructor calls this first with the font from main.
   */
  public void SetChosenFont(Font newFont) 
  {   
    thisFont = newFont;
  }

  public Font GetChosenFont() 
  {   
    return thisFont;
  }

  /**
   * main calls this once after construction; the color and font setters depend on these paths.
   */
  public void setConffiles(String BackCol, String ForeColr, String FontFile) 
  {   
	BackColorPath = BackCol;
	ForColorPath=ForeColr;
	FontPath=FontFile;
  
  }
  
  /**
   * Accepts ports from 1025 to 65535 inclusive: 1024 and 65536 return false, 1025 and 65535 return
   * true.
   */
  public boolean checkPort(int value) 
  {
	  
	  if( value > 65535 || value <= 1024 )
	  		return false;
	  else
	  		return true;
  }
}
