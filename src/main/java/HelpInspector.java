/**
 * Answers a yes/no question of NewHelpDialog; message_id is the question's number (20905 from
 * "CFG-20905: ...").
 */
public interface HelpInspector {
	public void ParseMessage(int message_id);
	/**
	 * Called both for No and for a closed window.
	 */
	public void ParseNegativeAnswer(int message_id);
}
