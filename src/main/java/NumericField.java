import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A port field of n columns that takes digits only.
 */
public class NumericField extends JTextField {

	public NumericField(int columns) {
		super(new PlainDocument() {
			// Text with any non-digit is dropped whole, typed or pasted, so "12a" adds nothing;
			// null is ignored.
			public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
				if (str != null && str.matches("[0-9]*"))
					super.insertString(offs, str, a);
			}
		}, null, columns);
	}

	/**
	 * The number in the field; an empty field gives 0.
	 */
	public int getValue() {
		try {
			// Too many digits also give 0, since 99999999999 overflows int and does not parse.
			return Integer.parseInt(getText());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public void setValue(int value) {
		setText(Integer.toString(value));
	}
}
