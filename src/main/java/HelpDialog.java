import javax.swing.JOptionPane;

/**
 * Modal save question: GetResult() gives 0 to save, 1 to discard and 2 to cancel; Help shows the
 * message's topic.
 */
public class HelpDialog extends HelpDialog2 {

	public HelpDialog(CFGJApp app, String message) {
		// The option order fixes the answers: Save 0, Discard 1, Cancel 2. Help, at 3, never
		// becomes the Response.
		super(app, message, JOptionPane.QUESTION_MESSAGE,
			new Object[] { app.configresource.getString("SAVE_CHOICE"),
				app.configresource.getString("DISCARD_CHOICE"),
				app.configresource.getString("CANCEL_CHOICE"),
				app.configresource.getString("HELP_CHOICE") });
	}
}
