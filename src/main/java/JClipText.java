import javax.swing.JTextField;

/**
 * The server name field of page four.
 */
public class JClipText extends JTextField {

	/**
	 * Only the width in columns is set; input is taken as in any JTextField.
	 */
	public JClipText(int columns) {
		super(columns);
	}
}
