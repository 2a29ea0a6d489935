import javax.swing.JTabbedPane;

/**
 * The tabbed pane of the configuration tool's main window.
 */
public class MyTabbedPane extends JTabbedPane {
}
