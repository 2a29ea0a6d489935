import javax.swing.JOptionPane;

/**
 * Modal yes/no question with Help; the answer goes to the HelpInspector as ParseMessage (yes) or
 * ParseNegativeAnswer (no) with the message number, 20905 from "CFG-20905: text".
 */
public class NewHelpDialog extends HelpDialog2 {
	HelpInspector inspector;
	int MessageId;

	public NewHelpDialog(CFGJApp app, HelpInspector inspector, String message) {
		super(app, message, JOptionPane.QUESTION_MESSAGE,
			new Object[] { app.configresource.getString("YES_CHOICE"),
				app.configresource.getString("NO_CHOICE"),
				app.configresource.getString("HELP_CHOICE") });
		this.inspector = inspector;
		// The number lies between the first '-' and the first ':', so "CFG-20905: text" gives
		// 20905. A message without them, or with no number between them, throws here.
		MessageId = Integer.parseInt(message.substring(message.indexOf('-') + 1, message.indexOf(':')));
	}

	/**
	 * Showing blocks until the question is answered; the answer is then handed on. A closed
	 * window counts as No.
	 */
	public void setVisible(boolean b) {
		super.setVisible(b);
		// setVisible(true) blocks while the dialog is modal. Any Response but 0 (No, or -1 for a
		// closed window) counts as negative, and hiding (b false) calls neither method.
		if (b && Response == 0)
			inspector.ParseMessage(MessageId);
		else if (b)
			inspector.ParseNegativeAnswer(MessageId);
	}
}
