import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.StringTokenizer;

import javax.help.DefaultHelpBroker;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Modal yes/no question with Help; the answer goes to the HelpInspector as ParseMessage (yes) or
 * ParseNegativeAnswer (no) with the message number.
 */
public class NewHelpDialog extends JDialog {
	CFGJApp app;
	HelpInspector inspector;
	JOptionPane optionPane;
	int MessageId;
	String Id;

	public NewHelpDialog(CFGJApp app, HelpInspector inspector, String message) {
		super(app, true);
		this.app = app;
		this.inspector = inspector;
		setTitle(CFGJApp.configresource.getString("MAIN_WINDOW_TITLE"));
		ParseMessage(message);
		final String yes = CFGJApp.configresource.getString("YES_CHOICE");
		final String no = CFGJApp.configresource.getString("NO_CHOICE");
		final String help = CFGJApp.configresource.getString("HELP_CHOICE");
		Object[] options = { yes, no, help };
		optionPane = new JOptionPane(message, JOptionPane.QUESTION_MESSAGE,
				JOptionPane.YES_NO_CANCEL_OPTION, null, options, options[0]);
		setContentPane(optionPane);
		getAccessibleContext().setAccessibleDescription(message);
		pack();
		setLocationRelativeTo(app);
		// the question must be answered
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

		optionPane.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				if (!isVisible() || !e.getPropertyName().equals(JOptionPane.VALUE_PROPERTY))
					return;
				Object value = optionPane.getValue();
				if (value == JOptionPane.UNINITIALIZED_VALUE)
					return;
				optionPane.setValue(JOptionPane.UNINITIALIZED_VALUE);
				if (value.equals(help)) {
					DisplayHelp();
				} else if (value.equals(yes)) {
					dispose();
					NewHelpDialog.this.inspector.ParseMessage(MessageId);
				} else if (value.equals(no)) {
					dispose();
					NewHelpDialog.this.inspector.ParseNegativeAnswer(MessageId);
				}
			}
		});
	}

	/**
	 * "CFG-20905: text" gives the number 20905 and the help id msg_20905.
	 */
	public void ParseMessage(String message) {
		StringTokenizer stringToken = new StringTokenizer(message, ":");
		if (stringToken.hasMoreTokens()) {
			String errCode = stringToken.nextToken();
			int pos = errCode.indexOf("-");
			if (pos != -1) {
				try {
					MessageId = Integer.parseInt(errCode.substring(pos + 1));
					Id = "msg_" + MessageId;
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void DisplayHelp() {
		((DefaultHelpBroker) CFGJApp.mainHB2).setActivationWindow(this);
		CFGJApp.mainHB2.setCurrentID(Id);
		CFGJApp.mainHB2.setDisplayed(true);
	}
}
