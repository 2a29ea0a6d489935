import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Shared test helpers: a fresh data directory made from the default ini, System.exit trapped,
 * the programs' windows found and their modal dialogs answered as a user would.
 */
public class GuiFixture {
	/** the data directory the natives read (I4CFG_DATA, set by the build) */
	public static final File DATA = new File(System.getenv("I4CFG_DATA"));
	public static final File DEFAULT_INI = new File("src/main/ini/i4ls.ini");
	public static final File INI = new File(DATA, "i4ls.ini");

	/** status of the last trapped System.exit, or null */
	public static volatile Integer exitStatus;

	public static class ExitTrapped extends SecurityException {
		ExitTrapped(int status) {
			super("System.exit(" + status + ")");
		}
	}

	static {
		// Every permission is granted, so only exits are intercepted; the program otherwise runs
		// as normal.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				// Exits made by surefire's own code pass, so the forked test JVM can still end.
				for (StackTraceElement e : new Throwable().getStackTrace())
					if (e.getClassName().startsWith("org.apache.maven.surefire"))
						return;
				// Recorded before the throw, so waitFor sees the status even though the caller's
				// exit never completes.
				exitStatus = status;
				throw new ExitTrapped(status);
			}
		});
	}

	/** empties the data directory, closes every window and lays down the default ini */
	public static void reset() throws Exception {
		// Windows go first, so frame and dialog cannot find one left over from an earlier test.
		closeAll();
		exitStatus = null;
		// listFiles returns null for a missing directory, so the directory is made before the
		// loop.
		DATA.mkdirs();
		// Only plain files are removed; subdirectories and their contents stay.
		for (File f : DATA.listFiles())
			if (f.isFile())
				f.delete();
		Files.copy(DEFAULT_INI.toPath(), INI.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	public static void closeAll() throws Exception {
		onEdt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
			return null;
		});
	}

	/** runs on the event thread and returns the result; an exception there is thrown here */
	public static <T> T onEdt(Callable<T> c) throws Exception {
		AtomicReference<T> r = new AtomicReference<>();
		AtomicReference<Exception> ex = new AtomicReference<>();
		// invokeAndWait throws an Error when called on the event thread, so this must be called
		// from the test thread.
		SwingUtilities.invokeAndWait(() -> {
			try {
				r.set(c.call());
			} catch (Exception e) {
				ex.set(e);
			}
		});
		if (ex.get() != null)
			throw ex.get();
		return r.get();
	}

	/** queues a user action that may open a modal dialog, without waiting for it */
	public static void later(Runnable action) {
		// A modal dialog opened by the action blocks only the event thread's nested loop, so the
		// test thread stays free to find and answer it.
		SwingUtilities.invokeLater(action);
	}

	/** the visible frame of that type, waiting up to 20 s */
	public static <T extends Frame> T frame(Class<T> type) throws Exception {
		// 200 tries 100 ms apart make the 20 s.
		for (int i = 0; i < 200; i++) {
			for (Frame f : Frame.getFrames())
				if (type.isInstance(f) && f.isShowing())
					return type.cast(f);
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getName() + " shown");
	}

	/** the newest visible dialog of that type, waiting up to 20 s */
	public static <T extends JDialog> T dialog(Class<T> type) throws Exception {
		for (int i = 0; i < 200; i++) {
			T found = null;
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing() && !(w instanceof SplashDialog))
					found = type.cast(w);
			if (found != null)
				return found;
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getName() + " shown");
	}

	/** the message of the option pane in the dialog */
	public static String message(JDialog d) {
		JOptionPane p = find(d, JOptionPane.class, null);
		return p == null ? null : String.valueOf(p.getMessage());
	}

	/** presses the button with that text in the window and waits until the event is handled */
	public static void press(Container c, String text) throws Exception {
		AbstractButton b = find(c, AbstractButton.class, text);
		if (b == null)
			throw new AssertionError("no button " + text);
		// The empty invokeAndWait returns once the click has run, or once a modal dialog it opened
		// is pumping events.
		later(() -> b.doClick());
		SwingUtilities.invokeAndWait(() -> { });
	}

	/** the first component of that type (and text, for buttons) under c */
	public static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component k : c.getComponents()) {
			// A text is only compared through AbstractButton, so passing a text with a non-button
			// type throws ClassCastException.
			if (type.isInstance(k) && (text == null || text.equals(((AbstractButton) k).getText())))
				return type.cast(k);
			if (k instanceof Container) {
				T t = find((Container) k, type, text);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	/** waits up to 20 s for the condition */
	public static void waitFor(Callable<Boolean> cond) throws Exception {
		for (int i = 0; i < 200; i++) {
			// The condition is read on the event thread; a null result fails on unboxing.
			if (onEdt(cond))
				return;
			Thread.sleep(100);
		}
		throw new AssertionError("condition not met");
	}
}
