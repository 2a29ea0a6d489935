import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JOptionPane;

/**
 * Modal message with OK and Help. The boolean tells an error (true) from a notice (false); Help
 * shows the message's topic (msg_ and its number) as QueryDialog does.
 */
public class HelpDialog2 extends QueryDialog {

	public HelpDialog2(CFGJApp app, String message, boolean error) {
		this(app, message, error ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE,
			new Object[] { app.configresource.getString("INFO_LOGOOK_PSHBUT"),
				app.configresource.getString("HELP_CHOICE") });
	}

	/**
	 * Replaces the question of QueryDialog with a pane of the given type and options. Every option
	 * but Help sets Response to its index and closes the dialog. Closing the window answers as
	 * Cancel does where that is an option, and otherwise leaves Response at -1.
	 */
	HelpDialog2(CFGJApp app, String message, int type, final Object[] options) {
		super(app, message);
		optionPane = new JOptionPane(message, type, JOptionPane.DEFAULT_OPTION, null, options, options[0]);
		setContentPane(optionPane);
		pack();
		optionPane.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				// The value is reset at once, so that pressing the same button again fires a new
				// change.
				Object value = optionPane.getValue();
				// This skips other properties and the change that the reset itself fires.
				if (!isVisible() || !e.getPropertyName().equals(JOptionPane.VALUE_PROPERTY)
					|| value == JOptionPane.UNINITIALIZED_VALUE)
					return;
				optionPane.setValue(JOptionPane.UNINITIALIZED_VALUE);
				// Help keeps the dialog open and leaves Response as it was.
				if (value.equals(app.configresource.getString("HELP_CHOICE"))) {
					DisplayHelp();
					return;
				}
				// Response is set and notifyAll is called under the dialog's lock, so a thread
				// waiting on the dialog wakes with the answer.
				synchronized (HelpDialog2.this) {
					// Options are matched with equals and there is no break, so of two options
					// with the same text the later index wins.
					for (int i = 0; i < options.length; i++)
						if (value.equals(options[i]))
							Response = i;
					HelpDialog2.this.notifyAll();
				}
				setVisible(false);
			}
		});
	}
}
