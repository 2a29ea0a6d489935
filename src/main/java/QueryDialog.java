/*
 * A modal question dialog with OK, Cancel and Help buttons whose labels come from configresource,
 * parented to and offset from the application window. The constructor parses the message's leading
 * code into a help id "msg_<n>". Button presses arrive as value property changes on the option
 * pane: OK stores 0 and Cancel (or closing the window) stores 2, and both wake waiters and hide
 * the dialog, while Help keeps it open and shows that help topic. GetResult blocks until one of
 * those answers has been stored.
 */
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.StringTokenizer;

import javax.help.DefaultHelpBroker;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class QueryDialog extends JDialog {
	CFGJApp app;
	JOptionPane optionPane;
	/**
	 * -1 means unanswered; 0 means OK and 2 means Cancel. Help never changes it.
	 */
	int Response = -1;
	private String Id;
	private int result;

	public QueryDialog(
		CFGJApp app,
		String message) {
		super(app, true);
		this.app = app;
		Point pt = app.getLocationOnScreen();
		this.setLocation(pt.x + 220, pt.y + 320);
		this.setTitle(app.configresource.getString("MAIN_WINDOW_TITLE"));
		// Parsed before the panes are built so that Id is ready for a Help press.
		ParseMessage(message);
		String logoOkPshBut = (String)app.configresource.getObject("INFO_LOGOOK_PSHBUT");		
		String cancel = (String)app.configresource.getObject("CANCEL_CHOICE");
		String help = (String) app.configresource.getObject("HELP_CHOICE");
		Object[] options = { logoOkPshBut, cancel, help };
		optionPane =
			new JOptionPane(
				message,
				JOptionPane.QUESTION_MESSAGE,
				JOptionPane.YES_NO_CANCEL_OPTION,
				null,
				options,
				options[1]);
		setContentPane(optionPane);
		this.getAccessibleContext().setAccessibleDescription(message.toString());
		this.getAccessibleContext().setAccessibleName(message.toString());
		pack();

		// The window is not closed directly; the listener below turns a close into a Cancel value
		// so that GetResult is released.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				// Closing the window answers as Cancel does.
				optionPane.setValue(app.configresource.getString("CANCEL_CHOICE"));
			};
		});

		optionPane.addPropertyChangeListener(new PropertyChangeListener() {
			public synchronized void propertyChange(PropertyChangeEvent e) {
				String prop = e.getPropertyName();
				if (isVisible()
					&& (e.getSource() == optionPane)
					&& (prop.equals(JOptionPane.VALUE_PROPERTY)
						|| prop.equals(JOptionPane.INPUT_VALUE_PROPERTY))) {
					Object value = optionPane.getValue();

					if (value == JOptionPane.UNINITIALIZED_VALUE) {
						//ignore reset
						return;
					}
					// Resetting the value lets the same button be pressed again (e.g. Help twice);
					// the reset fires its own event, which the UNINITIALIZED check above ignores.
					optionPane.setValue(JOptionPane.UNINITIALIZED_VALUE);
					if (value.equals(app.configresource.getString("INFO_LOGOOK_PSHBUT"))) {
						Response = 0;
						synchronized (QueryDialog.this) { QueryDialog.this.notifyAll(); }
						setVisible(false);
					} else if (value.equals(app.configresource.getString("HELP_CHOICE"))) {
						transferFocus();
						setVisible(true);
						DisplayHelp();
					} else if (value.equals(app.configresource.getString("CANCEL_CHOICE"))) {
						Response = 2;
						synchronized (QueryDialog.this) { QueryDialog.this.notifyAll(); }
						setVisible(false);
					}
				}
			}
		});
	}

	/**
	 * Example: "ERR-123: text" gives the first token "ERR-123", '-' at index 3, sub "123", result
	 * 123, Id "msg_123". With no '-' Id stays null; a non-numeric tail such as "1-2" fails to
	 * parse and only prints a stack trace.
	 */
	public void ParseMessage(String message) {
		StringTokenizer stringToken = new StringTokenizer(message, ":");
		if (stringToken.hasMoreTokens()) {
			String errCode = stringToken.nextToken();
			int pos = errCode.indexOf("-");
			if (pos != -1) {
				String sub = errCode.substring(pos + 1);
				try{
					result = Integer.parseInt(sub);
					this.Id = "msg_"+result;					
				}
				catch (Exception e){
				e.printStackTrace();
				}	
			}
		}
	}

	/**
	 * The loop repeats wait until a button handler sets Response and calls notifyAll;
	 * interruptions are ignored, and the loop keeps waiting.
	 */
	public synchronized int GetResult() {
		while (Response == -1) {
			try {
				wait();
			} catch (InterruptedException e) {
			}
		}
		return Response;
	}
	
	public void DisplayHelp(){
		((DefaultHelpBroker)app.mainHB2).setActivationWindow(this);
		app.mainHB2.setCurrentID(Id);
		app.mainHB2.setDisplayed(true);		
	}
}
