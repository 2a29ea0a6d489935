/*
 * A Swing window lists services obtained through native JNI methods in a table and lets the user
 * start and stop them, view a service's log or trace, set a trace level, and choose the font and
 * colors. main gets a configuration directory from native code and reads the saved font and colors
 * into the UIManager defaults. It then constructs the window, which loads resource bundles, the
 * look and feel and the help set, and calls initFrame to build two parallel menu sets, the table
 * and the animation strip. Last, it records the paths of the settings files. Fields such as
 * isEndedStartStop, isStopped, needReload, isEndedStop, frameNumber and Text carry state between
 * the menu handlers and the public methods DoIteration, DoFrame, SetStopped, endStartStop and
 * stopAnimation, none of which this class calls itself. The call order matters: initFrame needs
 * the constructor's bundle and help broker, and setConffiles must run before any setting is saved.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.help.DefaultHelpBroker;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

public class ServiceManagerWindow extends JFrame implements ActionListener, MouseListener, KeyListener
{
    /**
     * Resolved relative to this class with getResource in initFrame and used as the frame's icon
     * image.
     */
    static String SRVMGRTOOL_ICON = "i4servic.gif";

    /**
     * Static, so it holds whatever bundle the constructor loaded last. Its strings label every
     * menu item, and actionPerformed also uses them as the action commands it compares against.
     */
    static ResourceBundle serviceresource;
    /**
     * Loaded together with serviceresource; the constructor exits if either bundle is missing.
     */
    static ResourceBundle servicemsg;
    /**
     * Created in initFrame with a 100 ms delay, zero initial delay, coalescing turned on and this
     * window as its listener.
     */
    Timer timer ;
    /**
     * True until StopServices clears it. While it is true, each DoIteration pass that is not a
     * reload calls InitProcessList before checking the services.
     */
    boolean isEndedStop = true;
    private Font thisFont;
    /**
     * Trace level codes passed to SetTrace and compared with GetTraceLevel's result; getTrace maps
     * each code to one radio item in the menu bar and one in the popup.
     */
    static final int TRACE_NONE = 1;
    static final int TRACE_LOW = 2;
    static final int TRACE_HIGH = 3;
    static final int TRACE_LOW_HIGH = 4;
    // for the first time painting animation
    static boolean FirstTime = true;
    /**
     * False from StartServices or StopServices until endStartStop is called. Meanwhile
     * setEnabledMenuItems returns at once, so the items stay in the state that DisableMenuItems
     * left.
     */
    boolean isEndedStartStop=true;
    /**
     * Recomputed by each DoIteration pass and true when at least one service's process check
     * reported it not running. Enter and double-click open a log only while it is true.
     */
    boolean isStopped=false;

    //animation var
    int frameNumber = 0;

    JSplitPane SplitPane;
    private JPanel FirstPanel ;
    private TableColumn iconClmn;
    private TableColumn columnName;
    private TableColumn columnStatus;
    private TableColumn columnDescription;

    String Path = null;
    /**
     * Filled by setConffiles; the save methods serialize a Color or Font into these files, and
     * main reads the same files at the next start.
     */
    String BackColorPath = null;
    String ForColorPath = null;
    String FontPath = null;
    /**
     * Set by the Reload menu command and consumed by the next DoIteration pass, which rebuilds the
     * table instead of initializing the process list.
     */
    private boolean needReload = false;
    Graphics g2 ;

    /**
     * Green, orange and red light images, in that order; initFrame passes their images to
     * AnimationPanel, which cycles through them.
     */
    ImageIcon icon1;
    ImageIcon icon2;
    ImageIcon icon3;

    LightThread AnimationThread;
    /**
     * The status sentence drawn beside the light; StartStop sets it to the starting or stopping
     * text.
     */
    String Text = null;

    JTable table1;
    AnimationPanel animationpanel;
    JScrollPane scrollpane1;
    private    ServiceTableModel tablemodel1;
    private    Object columnId;
    private    JPopupMenu popup;
    private    JMenuBar jmb;
    private     JPopupMenu popup2;
    private JMenu servicepop;
    private JMenu selectedpop;
    private JMenu optionspop;
    private JMenu helppop;
    private ImageIcon iconID ;
    private JMenuItem startpop ;
    private JMenuItem stoppop ;
    private JMenuItem exitpop ;
    private JMenuItem logpop ;
    private JMenuItem tracepop ;
    private JMenuItem logpop2 ;
    private JMenuItem tracepop2 ;
    private JMenuItem reloadpop ;
    private JMenuItem chooseFontpop;
    private JMenuItem chooseColorpop;
    private JMenu TraceLevelpop ;
    private ButtonGroup grouppop ;
    private JRadioButtonMenuItem nonepop ;
    private JRadioButtonMenuItem lowpop ;
    private JRadioButtonMenuItem highpop ;
    private JRadioButtonMenuItem lowhighpop ;
    private JMenuItem generalhelppop ;
    private JMenuItem keyshelppop;
    private JMenuItem prodinfopop ;
    /**
     * These stay null unless main found a saved background color; while BackGroundColor is null,
     * initFrame and stopAnimation paint panels white.
     */
    private Color ForeGroundColor = null;
    private Color BackGroundColor = null;
        Image buffered_image=null;

       
    private JMenu service;
    private JMenuItem start ;
    private JMenuItem stop ;
    private JMenuItem exit ;
    private JMenu selected ;
    private JMenuItem log ;
    private JMenuItem trace ;
    private JMenu options ;
    private JMenuItem reload ;
    private JMenu TraceLevel ;
    private JMenuItem chooseFont ;
    private JMenuItem chooseColor ;
    private ButtonGroup group ;
    private JRadioButtonMenuItem none ;
    private JRadioButtonMenuItem low ;
    private JRadioButtonMenuItem high ;
    private JRadioButtonMenuItem lowhigh ;
    private JMenu help ;
    private JMenuItem generalhelp;
    private JMenuItem keyshelp ;
    private JMenuItem prodinfo ;

    /**
     * Screen size captured in the constructor; the frame, scroll pane and animation strip are all
     * sized as fractions of it.
     */
    private Dimension size ;
    Service myservice ;
    JRootPane rootpane = null;
    /**
     * Static help set and broker created in the constructor; initFrame attaches the help menu
     * items to them.
     */
    static HelpBroker mainHB;
    static HelpSet mainHs = null;

   Image image;
   /**
    * Modal dialog shown by the constructor and hidden by main after initFrame finishes.
    */
   ServiceInformationDialog splash;

    // loading native library
    static
    {
        // Runs when the class loads, before any native method below can be called; if the library
        // cannot be found, class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("i4cfgjni");
    }

    public ServiceManagerWindow()
    {
        super();

       //Loading resource bundles
        try
        {
            // Both bundles are needed at once: every later getString call, including the window
            // title, depends on serviceresource.
            serviceresource = ResourceBundle.getBundle("ConfigResource");
            servicemsg = ResourceBundle.getBundle("ConfigMsg");
        }
        catch (MissingResourceException mre)
        {
            // With a bundle missing, the process ends with status 0 before any window appears.
            System.exit(0);
        }


	// The dialog is modal, so its setVisible(true) blocks its caller; posting it through
	// invokeLater lets the constructor and main carry on while the splash is up.
	splash = new ServiceInformationDialog(this,true);
       	SwingUtilities.invokeLater(new Runnable() {
       	    public void run() {
                 splash.setVisible(true);
       	  }
	});
						
       size = Toolkit.getDefaultToolkit().getScreenSize() ;
       // For example, on a 1920 by 1080 screen the frame becomes 1152 by 723 pixels (1080 times
       // 0.67 is 723.6, truncated).
       setSize(new Dimension((int)(size.width*0.6), (int)(size.height*0.67))) ;
       setTitle(serviceresource.getString("SERVICE_WINDOW_TITLE"));
       // Closing the window ends the whole JVM rather than only hiding the frame.
       addWindowListener(new WindowAdapter()
                         {
                             public void windowClosing(WindowEvent e)
                             {
                                  dispose() ;
                                  System.exit(0);
                             }
                         });
addKeyListener(this);
    //Set Look and Feel  
       try
        { 
            // Any OS name containing "windows" selects the Windows look and feel by class name;
            // all others get the platform look and feel. A failure is only logged, and the current
            // look and feel stays.
            if (System.getProperty("os.name").toLowerCase().indexOf("windows")!=-1)
            	UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
            else
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception exc)
        {
            System.err.println("Error loading L&F: " + exc);
        }
//load HS
   try
      {
	 // A missing or unreadable help set ends the process with status 1, so everything after this
	 // point can assume mainHs is set.
	 URL url = HelpSet.findHelpSet(null, "S_jHelp.hs");
	 mainHs = new HelpSet(null, url);
      }
      catch (Exception ee)
      {
       System.out.println("HelpSet not found in Service Manager Window");
       System.exit(1);
	 
      }
 
  rootpane = this.getRootPane();
  // The broker is placed at (180,200), and F1 on the root pane opens the "S_main" topic.
  mainHB = mainHs.createHelpBroker();
  ((DefaultHelpBroker)(mainHB)).setLocation(new Point(180,200));
  mainHB.enableHelpKey(rootpane,"S_main",null);
    } /// End of constructor

/**
 * Builds every menu item twice, once in the menu bar and once in the popup. Both copies share
 * their label and this window as ActionListener, so actionPerformed tells commands apart only by
 * label text, and every enable or selection change must be applied to both copies. Each mnemonic
 * is the first character of a bundle string, so an empty string there throws
 * StringIndexOutOfBoundsException.
 */
public void initFrame() {
	

 jmb = new JMenuBar() ;
 popup = new JPopupMenu() ;
 popup2 = new JPopupMenu() ;
 popup.addMouseListener(this) ;
 popup2.addMouseListener(this) ;
 // The menu bar gets mouse events too, so that setEnabledMenuItems runs before a menu opens.
 jmb.addMouseListener(this) ;

 service = new JMenu(serviceresource.getString("SERVICE_MENITE")) ;
 service.setMnemonic((serviceresource.getString("SERVICE_MENITE_ACK")).charAt(0));
 service.addMouseListener(this) ;
 service.add(start = new JMenuItem(serviceresource.getString("START_MENITE")));
 start.setMnemonic((serviceresource.getString("START_MENITE_ACK")).charAt(0));
 start.addActionListener(this);
 service.add(stop = new JMenuItem(serviceresource.getString("STOP_MENITE")));
 stop.setMnemonic((serviceresource.getString("STOP_MENITE_ACK")).charAt(0));

stop.addActionListener(this);
 service.add(exit = new JMenuItem(serviceresource.getString("EXIT_MENITE")));
 exit.setMnemonic((serviceresource.getString("EXIT_MENITE_ACK")).charAt(0));

exit.addActionListener(this);
 jmb.add(service) ;

 selected = new JMenu(serviceresource.getString("SELECTED_MENITE")) ;
 selected.addMouseListener(this) ;
 selected.setMnemonic((serviceresource.getString("SELECTED_MENITE_ACK")).charAt(0));
 selected.add(log = new JMenuItem(serviceresource.getString("VIEW_LOG_MENITE")));
 log.setMnemonic((serviceresource.getString("VIEW_LOG_MENITE_ACK")).charAt(0));

log.addActionListener(this);
 selected.add(trace = new JMenuItem(serviceresource.getString("VIEW_TRACE_MENITE")));
 trace.setMnemonic((serviceresource.getString("VIEW_TRACE_MENITE_ACK")).charAt(0));

trace.addActionListener(this);
 jmb.add(selected) ;

 options = new JMenu(serviceresource.getString("OPTIONS_MENITE")) ;
 options.addMouseListener(this) ;
 options.setMnemonic((serviceresource.getString("OPTIONS_MENITE_ACK")).charAt(0));
 options.add(reload = new JMenuItem(serviceresource.getString("RELOAD_MENITE")));
 reload.setMnemonic((serviceresource.getString("RELOAD_MENITE_ACK")).charAt(0));

reload.addActionListener(this);
 options.add(chooseFont = new JMenuItem(serviceresource.getString("ACCESS1_MENITE")));
 chooseFont.setMnemonic((serviceresource.getString("ACCESS1_MENITE_ACK")).charAt(0));

  chooseFont.addActionListener(this);
 options.add(chooseColor = new JMenuItem(serviceresource.getString("ACCESS2_MENITE")));
 chooseColor.setMnemonic((serviceresource.getString("ACCESS2_MENITE_ACK")).charAt(0));

 chooseColor.addActionListener(this);
 options.add(TraceLevel = new JMenu(serviceresource.getString("TRACE_MENITE")));
 TraceLevel.setMnemonic((serviceresource.getString("TRACE_MENITE_ACK")).charAt(0));

// The group keeps exactly one trace radio selected; "none" starts selected until getTrace reads
// the real level.
group = new ButtonGroup() ;
 TraceLevel.add(none = new JRadioButtonMenuItem(serviceresource.getString("NONE_MENITE"), true));
 none.setMnemonic((serviceresource.getString("NONE_MENITE_ACK")).charAt(0));
 none.addActionListener(this);
 group.add(none) ;
 TraceLevel.add(low = new JRadioButtonMenuItem(serviceresource.getString("LOW_MENITE")));
 low.setMnemonic((serviceresource.getString("LOW_MENITE_ACK")).charAt(0));

 low.addActionListener(this);

group.add(low) ;
 TraceLevel.add(high = new JRadioButtonMenuItem(serviceresource.getString("HIGH_MENITE")));
 high.setMnemonic((serviceresource.getString("HIGH_MENITE_ACK")).charAt(0));

 high.addActionListener(this);
 group.add(high) ;
TraceLevel.add(lowhigh = new JRadioButtonMenuItem(serviceresource.getString("LOWHIGH_MENITE")));
 lowhigh.setMnemonic((serviceresource.getString("LOWHIGH_MENITE_ACK")).charAt(0));
 lowhigh.addActionListener(this);
 group.add(lowhigh) ;
 jmb.add(options) ;

// help Menu
 help = new JMenu(serviceresource.getString("SERVICE_HELP")) ;
 help.setMnemonic((serviceresource.getString("SERVICE_HELP_ACK")).charAt(0));
 help.add(generalhelp = new JMenuItem(serviceresource.getString("SERVICE_GEN_HELP")));
 generalhelp.setMnemonic((serviceresource.getString("SERVICE_GEN_HELP_ACK")).charAt(0));
	help.add(keyshelp = new JMenuItem(serviceresource.getString("SERVICE_HELP_KEYS")));
	keyshelp.setMnemonic((serviceresource.getString("SERVICE_HELP_KEYS")).charAt(0));
 // These help items open topics through the broker and have no ActionListener, so actionPerformed
 // never sees them.
 mainHB.enableHelpOnButton(generalhelp,"S_main",null);
 mainHB.enableHelpOnButton(keyshelp,"S_Keys",null);
 help.add(prodinfo = new JMenuItem(serviceresource.getString("SERVICE_PRODINFO_MENITE")));
 prodinfo.setMnemonic((serviceresource.getString("SERVICE_PRODINFO_MENITE_ACK")).charAt(0));

prodinfo.addActionListener(this);
 jmb.add(help) ;

//for popup

 servicepop = new JMenu(serviceresource.getString("SERVICE_MENITE")) ;
 servicepop.setMnemonic((serviceresource.getString("SERVICE_MENITE_ACK")).charAt(0));
 servicepop.add(startpop = new JMenuItem(serviceresource.getString("START_MENITE")));
 startpop.setMnemonic((serviceresource.getString("START_MENITE_ACK")).charAt(0));

 startpop.addActionListener(this);

 servicepop.add(stoppop = new JMenuItem(serviceresource.getString("STOP_MENITE")));
 stoppop.setMnemonic((serviceresource.getString("STOP_MENITE_ACK")).charAt(0));

stoppop.addActionListener(this);

 servicepop.add(exitpop = new JMenuItem(serviceresource.getString("EXIT_MENITE")));
 exitpop.setMnemonic((serviceresource.getString("EXIT_MENITE_ACK")).charAt(0));

exitpop.addActionListener(this);

 popup.add(servicepop) ;

 selectedpop = new JMenu(serviceresource.getString("SELECTED_MENITE")) ;
 selectedpop.setMnemonic((serviceresource.getString("SELECTED_MENITE_ACK")).charAt(0));

 selectedpop.add(logpop = new JMenuItem(serviceresource.getString("VIEW_LOG_MENITE")));
 logpop.setMnemonic((serviceresource.getString("VIEW_LOG_MENITE_ACK")).charAt(0));

logpop.addActionListener(this);

 selectedpop.add(tracepop = new JMenuItem(serviceresource.getString("VIEW_TRACE_MENITE")));
 tracepop.setMnemonic((serviceresource.getString("VIEW_TRACE_MENITE_ACK")).charAt(0));

tracepop.addActionListener(this);


 popup.add(selectedpop) ;

 optionspop = new JMenu(serviceresource.getString("OPTIONS_MENITE")) ;
 optionspop.setMnemonic((serviceresource.getString("OPTIONS_MENITE_ACK")).charAt(0));

 optionspop.add(reloadpop = new JMenuItem(serviceresource.getString("RELOAD_MENITE")));
 reloadpop.setMnemonic((serviceresource.getString("RELOAD_MENITE_ACK")).charAt(0));

reloadpop.addActionListener(this);

 optionspop.add(chooseFontpop = new JMenuItem(serviceresource.getString("ACCESS1_MENITE")));
 chooseFontpop.setMnemonic((serviceresource.getString("ACCESS1_MENITE_ACK")).charAt(0));

chooseFontpop.addActionListener(this);

 optionspop.add(chooseColorpop = new JMenuItem(serviceresource.getString("ACCESS2_MENITE")));
 chooseColorpop.setMnemonic((serviceresource.getString("ACCESS2_MENITE_ACK")).charAt(0));

chooseColorpop.addActionListener(this);

 optionspop.add(TraceLevelpop = new JMenu(serviceresource.getString("TRACE_MENITE")));
 TraceLevelpop.setMnemonic((serviceresource.getString("TRACE_MENITE_ACK")).charAt(0));

// A separate group for the popup radios; getTrace and actionPerformed keep it in step with the
// menu bar group.
grouppop = new ButtonGroup() ;
 TraceLevelpop.add(nonepop = new JRadioButtonMenuItem(serviceresource.getString("NONE_MENITE"), true));
 nonepop.setMnemonic((serviceresource.getString("NONE_MENITE_ACK")).charAt(0));

nonepop.addActionListener(this);

grouppop.add(nonepop) ;
 TraceLevelpop.add(lowpop = new JRadioButtonMenuItem(serviceresource.getString("LOW_MENITE")));
 lowpop.setMnemonic((serviceresource.getString("LOW_MENITE_ACK")).charAt(0));

lowpop.addActionListener(this);

grouppop.add(lowpop) ;
 TraceLevelpop.add(highpop = new JRadioButtonMenuItem(serviceresource.getString("HIGH_MENITE")));
 highpop.setMnemonic((serviceresource.getString("HIGH_MENITE_ACK")).charAt(0));

highpop.addActionListener(this);

grouppop.add(highpop) ;
 TraceLevelpop.add(lowhighpop = new JRadioButtonMenuItem(serviceresource.getString("LOWHIGH_MENITE")));
 lowhighpop.setMnemonic((serviceresource.getString("LOWHIGH_MENITE_ACK")).charAt(0));

	lowhighpop.addActionListener(this);

grouppop.add(lowhighpop) ;
 popup.add(optionspop) ;

 helppop = new JMenu(serviceresource.getString("SERVICE_HELP")) ;
 helppop.setMnemonic((serviceresource.getString("SERVICE_HELP_ACK")).charAt(0));

 helppop.add(generalhelppop = new JMenuItem(serviceresource.getString("SERVICE_GEN_HELP")));
 generalhelppop.setMnemonic((serviceresource.getString("SERVICE_GEN_HELP_ACK")).charAt(0));
 helppop.add(keyshelppop = new JMenuItem(serviceresource.getString("SERVICE_HELP_KEYS")));
 keyshelppop.setMnemonic((serviceresource.getString("SERVICE_HELP_KEYS")).charAt(0));

 mainHB.enableHelpOnButton(generalhelppop,"S_main",null);
 mainHB.enableHelpOnButton(keyshelppop,"S_Keys",null);
 helppop.add(prodinfopop = new JMenuItem(serviceresource.getString("SERVICE_PRODINFO_MENITE")));
 prodinfopop.setMnemonic((serviceresource.getString("SERVICE_PRODINFO_MENITE_ACK")).charAt(0));

  prodinfopop.addActionListener(this);

 popup.add(helppop) ;
 // popup2 holds only the log and trace items and is the menu shown when the popup trigger happens
 // over the table itself.
 popup2.add(logpop2 = new JMenuItem(serviceresource.getString("VIEW_LOG_MENITE")));
 logpop2.setMnemonic((serviceresource.getString("VIEW_LOG_MENITE_ACK")).charAt(0));

 logpop2.addActionListener(this);

 popup2.add(tracepop2 = new JMenuItem(serviceresource.getString("VIEW_TRACE_MENITE")));
 tracepop2.setMnemonic((serviceresource.getString("VIEW_TRACE_MENITE_ACK")).charAt(0));

tracepop2.addActionListener(this);

getContentPane().setLayout(new BorderLayout()) ;

  getContentPane().addMouseListener(this) ;
// The menu bar is added to the content pane's north edge rather than installed with setJMenuBar.
getContentPane().add(jmb, BorderLayout.NORTH) ;

   tablemodel1 = new ServiceTableModel ();

//Create the table
    table1 = new JTable(tablemodel1) ;
    table1.sizeColumnsToFit(JTable.AUTO_RESIZE_ALL_COLUMNS);
    table1.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    table1.setRowHeight(40);

//Create a column Object
    columnName = table1.getColumn(tablemodel1.getColumnName(tablemodel1.getColumnCount()-3));
    columnStatus = table1.getColumn(tablemodel1.getColumnName(tablemodel1.getColumnCount()-2));

    columnDescription = table1.getColumn(tablemodel1.getColumnName(tablemodel1.getColumnCount()-1));
    
//Sets the minium size of column
    columnName.setMinWidth(10);
    columnStatus.setMinWidth(70);
    columnDescription.setMinWidth(120);
    // not allow to edit the table
     table1.removeEditor();
     table1.addMouseListener(this) ;
    table1.addKeyListener(this);
     table1.setModel(tablemodel1);

	// Only a Vector holding an ImageIcon at index 0 and a String at index 1 is drawn, as icon plus
	// text with the text as tooltip. For any other value this override sets nothing, because it
	// never calls super.setValue.
	DefaultTableCellRenderer iconRenderer = new DefaultTableCellRenderer()
	{
		public void setValue(Object value) 
		{
			if(value instanceof Vector)
			{
				if( ((Vector)value).elementAt(0) != null)
				{
					if( ((Vector)value).elementAt(0) instanceof ImageIcon )
					{
						setIcon((ImageIcon)((Vector)value).elementAt(0));
						setText((String)((Vector)value).elementAt(1));
						setToolTipText((String)((Vector)value).elementAt(1));
					}
				}
			}
		}
	};

	// Shows the value's text and repeats it as the tooltip; null shows an empty string.
	DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer()
	{
		    public void setValue( Object value )
		    {
				super.setValue(value);
				setToolTipText( ((value==null)?new String(""):value.toString()) );
		    }
	};

	// Copies the header's current colors and font on every call, so header cells follow the look
	// and feel and any UIDefaults changes made in main, then centers the text as label and
	// tooltip.
	DefaultTableCellRenderer headerRenderer = new DefaultTableCellRenderer()
	{ 
	  	public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
      		{
			if( table != null ) 
			{
				JTableHeader header = table.getTableHeader();
				if( header != null ) 
				{
					setForeground(header.getForeground());
					setBackground(header.getBackground());
					setFont(header.getFont());
				}
			}

			String valeur = ((value==null)?new String(""):value.toString());
			setText(valeur);
			setToolTipText(valeur);
			setHorizontalAlignment(JLabel.CENTER);
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			return this;
		}
	 };

    	// Every column gets the plain renderers first; the name column's renderer is replaced
    	// afterwards, so this loop must run before that replacement.
    	Enumeration e = table1.getColumnModel().getColumns();
    	while( e.hasMoreElements())
    	{
		TableColumn tc = (TableColumn)e.nextElement();
		tc.setCellRenderer(cellRenderer);
		tc.setHeaderRenderer(headerRenderer);
	}

   image = Toolkit.getDefaultToolkit().getImage(getClass().getResource(SRVMGRTOOL_ICON));
   setIconImage(image);

    //Icon 
  	 columnName.setCellRenderer( iconRenderer);

      icon1   = new ImageIcon(getClass().getResource(ServiceIcon.GREEN_LIGHT_ICON));
      icon2   = new ImageIcon(getClass().getResource(ServiceIcon.ORANGE_LIGHT_ICON));
      icon3   = new ImageIcon(getClass().getResource(ServiceIcon.RED_LIGHT_ICON));
    timer  = new Timer(100, this);
    timer.setInitialDelay(0);
    timer.setCoalesce(true);

// Init animations 
  Image [] images = { icon1.getImage(),  icon2.getImage(),  icon3.getImage()} ;
  animationpanel = new AnimationPanel(this, images);

if (BackGroundColor==null)
animationpanel.setBackground(Color.white);
// JPanel for the table

    FirstPanel = new JPanel() ;

FirstPanel.addMouseListener(this) ;

if (BackGroundColor==null)
FirstPanel.setBackground(Color.white);
    FirstPanel.setLayout(new BorderLayout()) ;

// Scroll pane
    scrollpane1 = new JScrollPane(table1);

 if (BackGroundColor==null)
{
scrollpane1.getViewport().setBackground(Color.white) ;
scrollpane1.setBackground(Color.white);
}


    // Preferred sizes are 90 percent of the screen width for both, with the table taking 90
    // percent of the height and the strip 10 percent. On a 1080-pixel-high screen that is 972 and
    // 108 pixels; the minimum sizes are zero.
    scrollpane1.setPreferredSize(new Dimension((int)(size.width*0.9),(int)(size.height*0.9))) ;
    scrollpane1.setMinimumSize(new Dimension(size.width*0, size.height*0)) ;
    scrollpane1.setMaximumSize(new Dimension(size.width, (int)(size.height*0.9))) ;
scrollpane1.setAlignmentX(0.5f) ;
scrollpane1.setAlignmentY(0.5f) ;
scrollpane1.addMouseListener(this) ;
scrollpane1.addKeyListener(this);
FirstPanel.add(scrollpane1, BorderLayout.CENTER) ;


animationpanel.setPreferredSize(new Dimension((int)(size.width*0.9),(int)(size.height*0.1))) ;
 animationpanel.setMinimumSize(new Dimension(size.width*0, size.height*0)) ;
 animationpanel.setMaximumSize(new Dimension(size.width, (int)(size.height*0.1))) ;
// The animation strip is not added here; StartStop inserts it at the south edge when a start or
// stop begins.
getContentPane().add(FirstPanel, BorderLayout.CENTER) ;

// The order matters: the radios are synced first, the table is filled next, menu enabling then
// counts the filled rows, and only then is the background thread handed this window.
getTrace();

DisplayServices();

addMouseListener(this) ;

setEnabledMenuItems();

new ActiveServiceThread(this).start() ;

this.validate() ;

}
/**
 * Reads the level from native code and selects the matching radio in both menu sets. An unknown
 * code or a native exception leaves the selection unchanged, and the exception is only logged.
 */
public void getTrace()
{
try
  {
  int trace  = GetTraceLevel() ;
  if (trace==TRACE_NONE)
        {
        none.setSelected(true);
        nonepop.setSelected(true);
        }
      else
      if (trace==TRACE_LOW)
        {
                        low.setSelected(true);
                        lowpop.setSelected(true);
        }
      else
      if (trace==TRACE_HIGH)
       {
                        high.setSelected(true);
                        highpop.setSelected(true);
        }
      else
      if (trace==TRACE_LOW_HIGH)
      {
                        lowhigh.setSelected(true);
                        lowhighpop.setSelected(true);
      }

 }
   catch (CFGJCommonException e)
    { System.out.println("CFGJCommonException " + e.getMessage()); }

}
public void setConffiles(String bcpath,String fcpath, String fpath)
{
	BackColorPath = bcpath;
	ForColorPath = fcpath;
	FontPath = fpath;
}

  /**
   * Every click refreshes menu enabling, because the selected row decides which items apply.
   */
  public void mouseClicked(MouseEvent event) 
{
setEnabledMenuItems();
}
  public void keyTyped(KeyEvent e)
{
}


/**
 * Enter opens the log of the selected row, the same log the View Log menu fetches with type 1500.
 * It does nothing unless isStopped is true or no row is selected.
 */
public void keyPressed(KeyEvent ev)
   {
   //View Log.
   int selrow = -1;
           if (ev.getKeyCode() == ev.VK_ENTER)
	   {	
	   if (!(isStopped))
	return ;
	   if(table1.getSelectedRow()!=-1)
           {
           Vector text = new Vector();
	   Service selsrv;
           selrow = table1.getSelectedRow();
                if(selrow!=-1)
               {       selsrv=tablemodel1.GetSelectedService(selrow);
                       try
                          {
                          MakeLog(text,1500,selsrv);
                          }
                        catch (CFGJCommonException e)
                          {
                           e.printStackTrace();
                          }
                        DisplayLogWindow mywindow = new DisplayLogWindow(this,(serviceresource.getString("VIEW_LOG_MENITE") +
                         "- "  + selsrv.getName()), text, true);
                        mywindow.setVisible(true);
                }



	    }
	    }

    }
    public void keyReleased(KeyEvent e)
 {}

/**
 * Keeps the color and serializes it to ForColorPath; no component is recolored here, since main
 * applies the saved file at startup to every UIDefaults key ending in "foreground".
 */
public void SetForeGroundColor(Color c)
{
System.out.println(" setting ForeGroundColor please wait ...");
	ForeGroundColor  = c;
try{
FileOutputStream ColorOutFile = new FileOutputStream(ForColorPath);
                        ObjectOutputStream objectOut = new ObjectOutputStream(ColorOutFile);
                            objectOut.writeObject(ForeGroundColor);
                            objectOut.close();
                            ColorOutFile.close();
                            }
                         catch (Exception ee)
                         {
                        ee.printStackTrace();
                        System.out.println("Error - writing some font failed! ");
                     } /// end catch for writing

}
/**
 * Sets only the field and writes no file; main calls it with the background read at startup.
 */
public void SetChosenBackGroundColor(Color c)
{
	BackGroundColor = c;
}
/**
 * Writes the color to BackColorPath but leaves BackGroundColor unchanged, so the running window
 * keeps its colors.
 */
public void SetBackGroundColor(Color c)
{
try{
System.out.println("Font Path file : " + FontPath);
FileOutputStream ColorOutFile = new FileOutputStream(BackColorPath);         
                        ObjectOutputStream objectOut = new ObjectOutputStream(ColorOutFile);
                            objectOut.writeObject(c);
                            objectOut.close();
                             ColorOutFile.close();
                           }
                         catch (Exception ee)
                         {
                        ee.printStackTrace();
                        System.out.println("Error - writing some font failed! ");
                     } /// end catch for writing

}
  /**
   * The popup trigger is checked both here and in mouseReleased, because platforms differ in which
   * of the two events counts as the trigger.
   */
  public void mousePressed(MouseEvent event) 
{
setEnabledMenuItems();

    if (event.isPopupTrigger()==true)
    {
	if (event.getSource()==table1)
		popup2.show(event.getComponent(), event.getX(), event.getY()) ;
	else
		popup.show(event.getComponent(), event.getX(), event.getY()) ;

    }

   // A double click on the table opens the selected service's log, under the same isStopped
   // condition as the Enter key.
   if((event.getComponent() instanceof JTable))
     {
      if(event.getClickCount()==2)
        {
	if (!(isStopped))
     return ;
     Vector text = new Vector();
  int selrow = table1.getSelectedRow() ;
  if (selrow!=-1)
  {
    Service selsrv = tablemodel1.GetSelectedService(selrow);
       try
          {
          MakeLog(text,1500,selsrv);
          }
        catch (CFGJCommonException e)
          {
           e.printStackTrace();
          }
          DisplayLogWindow mywindow = new DisplayLogWindow(this,(serviceresource.getString("VIEW_LOG_MENITE") +
        "- "  + selsrv.getName()), text,true);
          mywindow.setVisible(true);
   
  }
}
}

}
  /**
   * A release over one of the four menu bar headers does not open the popup, so a right click
   * there does not stack both menus.
   */
  public void mouseReleased(MouseEvent event) 
{
setEnabledMenuItems();

   if (event.isPopupTrigger()==true)
  {
	if (event.getSource()==table1)
		popup2.show(event.getComponent(), event.getX(), event.getY()) ;
    else 
    if((event.getSource()==service )||(event.getSource()==selected)||(event.getSource()==options)||(event.getSource()==help)) 
     return; 
    else
        popup.show(event.getComponent(), event.getX(), event.getY()) ;

  }

}
  public void mouseEntered(MouseEvent event) 
{

}
  public void mouseExited(MouseEvent event) 
{


}
  public void mouseDragged(MouseEvent event)
{


}

/**
 * Removes and re-adds the panel and the table so the animation strip sits below the table, then
 * validates the layout. Only after that does it set the status text, lock the menus and hand off
 * to StartServices or StopServices.
 */
public void StartStop(boolean StartStopValue)
{
      getContentPane().remove(FirstPanel) ;
        FirstPanel.remove(scrollpane1) ;
        FirstPanel.add(animationpanel, BorderLayout.SOUTH);

        FirstPanel.add(scrollpane1,BorderLayout.CENTER) ;


        getContentPane().add(FirstPanel, BorderLayout.CENTER) ;
        this.validate();

if (StartStopValue)
Text = serviceresource.getString("SERVICE_STARTING_TEXT");
else
Text = serviceresource.getString("SERVICE_STOPPING_TEXT");

DisableMenuItems();

if (StartStopValue)
  StartServices();
else
 StopServices();

}

/**
 * Locks every service, log, trace and trace-level item in both menu sets; items stay locked until
 * EnableMenuItems runs or isEndedStartStop turns true again.
 */
public void DisableMenuItems()
{
start.setEnabled(false) ;
stop.setEnabled(false) ;
log.setEnabled(false) ;
trace.setEnabled(false) ;
low.setEnabled(false) ;
high.setEnabled(false) ;
lowhigh.setEnabled(false) ;
none.setEnabled(false) ;
startpop.setEnabled(false) ;
stoppop.setEnabled(false) ;
logpop.setEnabled(false) ;
tracepop.setEnabled(false) ;
logpop2.setEnabled(false) ;
tracepop2.setEnabled(false) ;
lowpop.setEnabled(false) ;
highpop.setEnabled(false) ;
lowhighpop.setEnabled(false) ;
nonepop.setEnabled(false) ;
}
/**
 * Unlocks exactly the items that DisableMenuItems locks, ignoring the selection rules of
 * setEnabledMenuItems.
 */
public void EnableMenuItems()
{
start.setEnabled(true) ;
stop.setEnabled(true) ;
log.setEnabled(true) ;
trace.setEnabled(true) ;
low.setEnabled(true) ;
high.setEnabled(true) ;
lowhigh.setEnabled(true) ;
none.setEnabled(true) ;
startpop.setEnabled(true) ;
stoppop.setEnabled(true) ;
logpop.setEnabled(true) ;
tracepop.setEnabled(true) ;
logpop2.setEnabled(true) ;
tracepop2.setEnabled(true) ;
lowpop.setEnabled(true) ;
highpop.setEnabled(true) ;
lowhighpop.setEnabled(true) ;
nonepop.setEnabled(true) ;

}

/**
 * Lets code outside this class set the flag that gates log viewing; DoIteration also overwrites it
 * on every pass.
 */
public void SetStopped(boolean val)
{

isStopped = val ;

}
/**
 * Log and trace items start disabled and are enabled only for a selected row whose status differs
 * from the started text. For a stopped service they are enabled, except trace when the OS name is
 * exactly "windows me". Start and stop depend only on the table having at least one row, so a list
 * of three services enables them even with no selection.
 */
public void setEnabledMenuItems()
{
int nb_service ,row = 0 ;
Service service;

if (!(isEndedStartStop)) return ;

  nb_service = tablemodel1.getRowCount();
//Selected menu's items are enabled only when a service that is not started is selected
   boolean enabled = false;

   log.setEnabled(enabled);
logpop.setEnabled(enabled);
logpop2.setEnabled(enabled);
    trace.setEnabled(enabled);
tracepop.setEnabled(enabled);
tracepop2.setEnabled(enabled);
    row = table1.getSelectedRow();
        if (row!=-1)
        {
	service = tablemodel1.GetSelectedService(row);
	if (service.getStatus().equals(serviceresource.getString("SERVICE_STARTED_TEXT")))
		enabled = false;
	else
		enabled = true;
	log.setEnabled(enabled);
	logpop.setEnabled(enabled);
	logpop2.setEnabled(enabled);
	trace.setEnabled(enabled);
	tracepop.setEnabled(enabled);
	tracepop2.setEnabled(enabled);
	if (enabled)
	{
	if (System.getProperty("os.name").toLowerCase().equals("windows me"))
		{
    		// under Windows ME 
    		trace.setEnabled(false);
		tracepop.setEnabled(false);
		tracepop2.setEnabled(false);
		}
    	else
    		{
    		trace.setEnabled(true);
		tracepop.setEnabled(true);
		tracepop2.setEnabled(true);
		}
	}
	}
        enabled = ( nb_service > 0 );
    start.setEnabled(enabled);
    startpop.setEnabled(enabled);
    stop.setEnabled(enabled);
    stoppop.setEnabled(enabled);
}
  /**
   * A non-editable, opaque text field used as a drawing surface. It draws the light for
   * frameNumber modulo 3 at (160,10) and the status text at (370,25). For example, frameNumber 4
   * draws lights[1], the orange light. With frameNumber -1, Java's remainder gives index -1, the
   * array access throws before the text is drawn, and the catch logs it.
   */
  static class AnimationPanel extends JTextField
{
  Image[] lights;
  private final ServiceManagerWindow serviceManagerWindow;

  public AnimationPanel(ServiceManagerWindow serviceManagerWindow, Image[] lights) {
   this.serviceManagerWindow = serviceManagerWindow;
   setEditable(false);
   setOpaque(true);
    this.lights = lights;
  }
  public void paintComponent(Graphics g) {
    try {
      // Exceptions from the text field's own painting are swallowed so the light and text are
      // still drawn.
      super.paintComponent(g);
    } catch (Exception e) {
    }

    try {
           g.drawImage(lights[serviceManagerWindow.frameNumber%3], 160, 10, this);
	    g.setFont(new Font("TimesRoman",Font.BOLD,15));
	    
	    if (serviceManagerWindow.frameNumber!=-1)
	           g.drawString(serviceManagerWindow.Text,370,25);
    } catch (ArrayIndexOutOfBoundsException aioe) {
      System.out.println("Exception Occurred");
    }
  }
}
/**
 * Resets the frame counter and starts a new LightThread on every call; if setting maximum priority
 * throws, the error is printed and the thread is started anyway.
 */
public synchronized void startAnimation()
    {
    frameNumber = 0;
    AnimationThread = new LightThread(this); 
	try
        {
        AnimationThread.setPriority(Thread.MAX_PRIORITY );
	}
        catch( Exception e )
        {
                e.printStackTrace();
        }

    AnimationThread.start() ;
}

   /**
     * Stop the animation thread.
     */
    public synchronized void stopAnimation()
    {
// Interrupting the thread and dropping the reference leaves the next startAnimation to create a
// fresh thread.
try{
AnimationThread.interrupt();
        AnimationThread = null;
      }
catch (SecurityException se){}

  // Undoes StartStop's insertion of the strip and revalidates so the table reclaims the space.
  FirstPanel.remove(animationpanel);
 if (BackGroundColor==null)
getContentPane().setBackground(Color.white);  
 this.validate() ;

    }
/**
     * The method that draws the animation panel.
     *
     */
  public void DoFrame()
    {
        // paintImmediately takes coordinates relative to the component, so the strip's bounds are
        // shifted to origin (0,0).
        Rectangle r = animationpanel.getBounds(null);
        r.x = 0;
        r.y = 0;
        
        
	// The first call repaints the whole panel so the newly inserted strip and the relaid-out table
	// appear. FirstTime is static, so later start or stop cycles in the same JVM repaint only the
	// strip.
	if(FirstTime)
		{
        	FirstPanel.paintImmediately(0, 0, FirstPanel.getWidth(), FirstPanel.getHeight());
		FirstTime = false;
		}
	else
        	animationpanel.paintImmediately(r);
    }
/**
 * Runs one pass of status polling. It reloads or initializes first, then asks native code whether
 * each row's process runs, and replaces any row whose status text disagrees. A single repaint
 * follows if any row changed.
 */
public void DoIteration()
 {
 //dowork : check the status of all services
  int i, repaintOnce = 0;
  boolean isrunning = false ;
  Service serv;
  String status ;
  // Reload and InitProcessList exclude each other within a pass: a reload pass skips
  // InitProcessList even while isEndedStop is true.
  if(needReload)
  {  // reload requested from the menu
	getTrace();
	DisplayServices();
	needReload = false;
  }
  else
  if(isEndedStop)
  {	//Initialize list.
  try
  {
	InitProcessList();
  }
  catch (CFGJCommonException e) {System.out.println("CFGJCommonException " + e.getMessage()); }
  }
  // Recomputed from scratch each pass. For example, with services running, running and stopped,
  // the third check sets it true; if all three run, it stays false.
  isStopped = false ;
  for (i=0; i<tablemodel1.getRowCount(); i++)
    {
      serv = tablemodel1.GetSelectedService(i);
      status = serv.getStatus() ;
	try{
		// If the native check throws, the row is left as it is.
		isrunning = IsRunningProc (serv.getProc()) ;
		if(!isrunning)
			isStopped = true;
  	    }
  	    catch (CFGJCommonException e) {System.out.println("CFGJCommonException " + e.getMessage()); continue; }

      // setStarted changes the status, and the row is removed and reinserted at the same index so
      // the model shows the new status without reordering rows.
      if ((isrunning) && (!(status.equals(serviceresource.getString("SERVICE_STARTED_TEXT")))))
        {
          repaintOnce = 1;
          serv.setStarted(true);
          tablemodel1.removeElementAt(i);
	  tablemodel1.insertRow(serv, i);
        }
      if ((!(isrunning)) && (!(status.equals(serviceresource.getString("SERVICE_STOPPED_TEXT")))))
        {
          repaintOnce = 1;
          serv.setStarted(false);
	  tablemodel1.removeElementAt(i);
          tablemodel1.insertRow(serv, i);

        }
    } /// end for each service

	    // At most one repaint per pass, however many rows changed.
	    if(repaintOnce==1)
	    {
                    repaint();
	    }
 }
  /**
   * Dispatches on the action command, which is the item's label. Because each label is shared by a
   * menu bar item and its popup copy, one branch serves both. A command matching no label does
   * nothing.
   */
  public void actionPerformed(ActionEvent event) 
{
System.out.println("actioncommand " + event.getActionCommand());

     if (event.getActionCommand().equals(serviceresource.getString("START_MENITE")))
    {
    StartStop(true);
    }
   else
    if (event.getActionCommand().equals(serviceresource.getString("STOP_MENITE")))
   {
    StartStop(false);
   }
  else
   if (event.getActionCommand().equals(serviceresource.getString("EXIT_MENITE")))
    {
  	dispose() ;
 	System.exit(0);
    }
 else
 if (event.getActionCommand().equals(serviceresource.getString("ACCESS1_MENITE")))
 {

		    // Opens the font dialog with this window, whose changeFont, SetChosenFont and
		    // GetChosen methods it can reach.
		    ServiceFontSelection fontbox =new ServiceFontSelection(this);
		    fontbox.setVisible(true);

 }
 else
  if (event.getActionCommand().equals(serviceresource.getString("ACCESS2_MENITE")))
   {
	 	 ServiceColorDialog mcd = new ServiceColorDialog(this);
		mcd.setVisible(true);
    }
  else
   if (event.getActionCommand().equals(serviceresource.getString("VIEW_LOG_MENITE")))
 { Vector logtext = new Vector();
   int selrow = table1.getSelectedRow();
   Service selsrv;
   String Title ; 
	if (selrow!=-1)
	{
	   	selsrv = tablemodel1.GetSelectedService(selrow);
	    try
          {
          // Type 1500 asks native code for the log and 2500 for the trace; MakeLog fills the given
          // Vector, and a native failure leaves it as filled so far before the window opens.
          MakeLog(logtext,1500,selsrv);
          }
        catch (CFGJCommonException e)
          {
           e.printStackTrace();
          }
        Title = (serviceresource.getString("VIEW_LOG_MENITE") +
        "- "  + selsrv.getName()) ;  
        DisplayLogWindow mywindow = new DisplayLogWindow(this,Title, logtext, true);
        mywindow.setVisible(true);
	}
  }
  else
   if (event.getActionCommand().equals(serviceresource.getString("VIEW_TRACE_MENITE")))
   { Vector logtext = new Vector();
     int selrow = table1.getSelectedRow();
     Service selsrv;
     String Title;
	if (selrow!=-1)
	{
	selsrv = tablemodel1.GetSelectedService(selrow);
	    try
          {
          MakeLog(logtext,2500,selsrv);
          }
        catch (CFGJCommonException e)
          {
           e.printStackTrace();
          }

        Title = (serviceresource.getString("VIEW_TRACE_MENITE") +
         "- "  + selsrv.getName()) ;
        DisplayLogWindow mywindow = new DisplayLogWindow(this, Title , logtext, false);
        mywindow.setVisible(true);
 	}
    }
    else
   if (event.getActionCommand().equals(serviceresource.getString("SERVICE_PRODINFO_MENITE")))
   {
	 	 ServiceInformationDialog ms = new ServiceInformationDialog(this, false);
		ms.setVisible(true);
    }
    else
    if (event.getActionCommand().equals(serviceresource.getString("NONE_MENITE")))
    {
	try{
		    // The radios in both menu sets are selected after the call even when SetTrace throws;
		    // the same holds in the other three level branches.
		    SetTrace(TRACE_NONE); 		   	
	      }
		catch (CFGJCommonException e)
		{
		e.printStackTrace() ;
		} 
		nonepop.setSelected(true);
		none.setSelected(true);
		
      }
  else
   if (event.getActionCommand().equals(serviceresource.getString("LOW_MENITE")))
    {
	try{
		System.out.println("Trace : low");
		 SetTrace(TRACE_LOW);
	      }
		catch (CFGJCommonException e)
		{
		e.printStackTrace();
		}
		low.setSelected(true);
        	lowpop.setSelected(true);
    }
 else

  if (event.getActionCommand().equals(serviceresource.getString("HIGH_MENITE")))
   {
	try{
		System.out.println("Trace : high");
		SetTrace (TRACE_HIGH);
		}
	catch (CFGJCommonException e)
		{ e.printStackTrace(); }
		high.setSelected(true);
        	highpop.setSelected(true);
    }
  else

  if (event.getActionCommand().equals(serviceresource.getString("LOWHIGH_MENITE")))
    {
	try{
		System.out.println("Trace : low&high");
		SetTrace(TRACE_LOW_HIGH) ;
		}
 	catch(CFGJCommonException e){e.printStackTrace(); }
		lowhigh.setSelected(true);
       		lowhighpop.setSelected(true);
 }
  else
  if (event.getActionCommand().equals(serviceresource.getString("RELOAD_MENITE")))
  {
	  // Only sets a flag; the table is rebuilt by the next DoIteration pass, not here.
	  needReload = true;
  }
}

/**
 * Locks menu refreshes, starts the light animation and launches StartThread; isEndedStartStop
 * stays false until endStartStop is called.
 */
public void StartServices()
{
isEndedStartStop = false ;
startAnimation();
new StartThread(this).start() ;

}
/**
 * Also clears isEndedStop, so later DoIteration passes stop calling InitProcessList.
 */
public void StopServices()
{
isEndedStartStop = false ;
isEndedStop = false ;

startAnimation();
new StopThread(this).start() ;
}
public void endStartStop()
{
      isEndedStartStop = true ;
}

/**
 * size must parse as an integer, or NumberFormatException propagates. The name "Default", in any
 * letter case, writes a null Font, which main reads back as no saved font, so the look and feel
 * fonts are kept.
 */
public void changeFont(String fontName, int style, String size)
{
    Font myfont = null;
    int dim = Integer.parseInt(size);

GraphicsEnvironment e = GraphicsEnvironment.getLocalGraphicsEnvironment();
        e.getAllFonts() ;

	if(!(fontName.equalsIgnoreCase("Default")))
		{
    		myfont = new Font(fontName, style, dim);
		}
                        try{
                		FileOutputStream FontOutFile = new FileOutputStream(FontPath);
                        	ObjectOutputStream  objectOut = new ObjectOutputStream(FontOutFile);
                            			objectOut.writeObject(myfont);
                            			objectOut.close();
                            			FontOutFile.close();
                            		}
                         catch (Exception e1)
                         {
                        System.out.println("Error - writing some font failed! ");
                     } /// end catch for writing

}

public void SetChosenFont(Font selFont)
{
 thisFont = selFont;
}

/**
 * GetFontName returns null when no font is set, but GetFontSize and GetFontStyle require a
 * non-null chosen font and otherwise throw NullPointerException.
 */
public Font GetChosenFont()
{
 return thisFont;
}

public  String GetFontName()
{
if (thisFont!=null)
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
 * Clears the table and refills it from native code, showing a wait cursor meanwhile.
 */
public void DisplayServices()
{
 try
  {
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

	tablemodel1.deleteAllRow();
    InitServiceList();
  // The loop ends only by an exception: NoMoreElementsException is the normal end of the list, and
  // the Service it was filling is not added. Other exceptions keep the rows read so far. Every
  // catch restores the default cursor.
  while (true)
    {
      // A new Service is allocated for each row so rows never share one object.
      myservice = new Service();
      GetNextService(myservice);
      tablemodel1.addRow(myservice);
    } /// end while
}
 catch (NoMoreElementsException e)
  {
    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
   System.out.println("No more elements");
  }
 catch (CFGJCommonException e)
  {
  setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  System.out.println("CFGJCommonException " + e.getMessage());
 }
 catch (Exception e)
	{
  setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	 e.printStackTrace();
 	}

}

/**
 * Implemented in the library loaded by the static block. InitServiceList must run before
 * GetNextService, which fills the Service passed in on each call.
 */
native void InitServiceList () throws CFGJCommonException;

static native String GetServiceConfPath () throws CFGJCommonException;

native void InitProcessList () throws CFGJCommonException ;

native void GetNextService (Service srv) throws CFGJCommonException, NoMoreElementsException ;

native int GetTraceLevel() throws CFGJCommonException ;

native void startServices() throws CFGJCommonException  ;

native void stopServices() throws CFGJCommonException  ;

native boolean IsRunningProc(long procID) throws CFGJCommonException  ;

/**
 * Appends lines to content; this class passes 1500 for a log and 2500 for a trace.
 */
native void MakeLog(Vector content, int Type, Service service) throws CFGJCommonException ;

native void SetTrace(int value) throws CFGJCommonException ;

/**
 * Loads the saved settings before any Swing component exists, so the UIDefaults changes affect
 * every component created afterwards.
 */
public static void main(String args[]) 
{

String ConfPath = null;
try{
ConfPath = GetServiceConfPath();
}
catch(CFGJCommonException e){
e.printStackTrace();
}
// If GetServiceConfPath failed, ConfPath is null and the files become "nullI4Serv...". Reading
// them fails silently and default settings are used.
String BackColorPath = new String(ConfPath + "I4ServBackgColor");
String ForColorPath = new String(ConfPath + "I4ServForegColor");
String FontPath = new String(ConfPath + "I4ServFont");
Font theFont=null;
Color theBackGroundColor=null;
Color theForeGroundColor=null;


try{

// Each of the three files is read on its own; a missing file, an unreadable stream or an object of
// the wrong class leaves only that setting null.
FileInputStream FontInFile =new FileInputStream(FontPath);
ObjectInputStream  objectIn = new ObjectInputStream(FontInFile);
theFont = (Font) (objectIn.readObject() );
objectIn.close();
FontInFile.close();
}
catch (Exception e)
{}

try{
FileInputStream ColorInFile =new FileInputStream(BackColorPath);
ObjectInputStream  objectIn = new ObjectInputStream(ColorInFile);
theBackGroundColor = (Color) (objectIn.readObject() );
objectIn.close();
ColorInFile.close();
}
catch (Exception e)
{}

try{
FileInputStream ColorInFile =new FileInputStream(ForColorPath);
ObjectInputStream  objectIn = new ObjectInputStream(ColorInFile);
theForeGroundColor = (Color) (objectIn.readObject() );
objectIn.close();
ColorInFile.close();
}
catch (Exception e)
{}


// Saved values replace defaults whose string key ends, ignoring case, in "font", "background" or
// "foreground". For example, "Table.background" gets the saved background color, while
// "Table.font" is left alone when no font was saved.
UIDefaults	defaults;
String			key;
defaults = UIManager.getDefaults();		        
Enumeration enumm = defaults.keys();

while(enumm.hasMoreElements()) {

													Object o = enumm.nextElement();
													// Swing's own cache keys are not strings; they are skipped.
													if (!(o instanceof String)) continue;
													key = (String) o;
													
													if(theFont!=null && key.toLowerCase().endsWith("font"))
														defaults.put(key, theFont);
													else
													if(theBackGroundColor!=null && key.toLowerCase().endsWith("background"))
														defaults.put(key, theBackGroundColor);
													else
													if(theForeGroundColor!=null && key.toLowerCase().endsWith("foreground"))
														defaults.put(key, theForeGroundColor);
													}



 // The constructor runs after the UIDefaults changes, so the splash and frame pick them up;
 // initFrame then needs the chosen background set first, because it skips the white fill when one
 // exists.
 ServiceManagerWindow serviceMW = new ServiceManagerWindow();
serviceMW.SetChosenFont(theFont);
if (theBackGroundColor!=null)
serviceMW.SetChosenBackGroundColor(theBackGroundColor);
  serviceMW.initFrame();
 // Must run before any color or font is saved, or the save methods would receive null paths.
 serviceMW.setConffiles(BackColorPath,ForColorPath,FontPath);

	// The frame is fully built at this point, so the splash is hidden just before the main window
	// is shown.
	serviceMW.splash.setVisible(false);

  serviceMW.setVisible(true);

}

}
