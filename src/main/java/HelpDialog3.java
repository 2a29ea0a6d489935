/**
 * Modal message with OK and Help, as HelpDialog2; shown after a save and for save errors.
 */
public class HelpDialog3 extends HelpDialog2 {

	/**
	 * This adds nothing to HelpDialog2; its own class lets callers tell these dialogs apart, as
	 * exitSaving in ConfigToolTest does.
	 */
	public HelpDialog3(CFGJApp app, String message, boolean error) {
		super(app, message, error);
	}
}
