/*
 * Tests the service manager by starting ServiceManagerWindow through its main and reading its
 * table and menus. The table shows one row per configured server, giving name, status and
 * description. The menu actions are started, stopped, traced and reconfigured against server
 * programs that leave pid, log and trace files in the data directory. Helpers move between the
 * test thread and the event thread: onEdt for synchronous reads and clicks, later with dialog()
 * for actions that open modal windows, and waitFor or waitRows to poll for status changes.
 * tearDown stops every service and marks each ActiveServiceThread stopped, so no server or poller
 * outlives its test.
 */
import static org.junit.Assert.*;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.ListModel;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The service manager's jobs, driven through ServiceManagerWindow as its main builds it, with the
 * stand-in servers of stubs/bin; every test stops the stand-ins it started.
 */
public class ServiceManagerTest extends GuiFixture {

	/**
	 * Set by start(). It stays null in a test that never opens the window, and tearDown then skips
	 * the service stop.
	 */
	ServiceManagerWindow sm;

	@Before
	public void setUp() throws Exception {
		reset();
		edit("NetworkServer=1");
		edit("NodelockedServer=1");
	}

	@After
	public void tearDown() throws Exception {
		if (sm != null) {
			// A start or stop that is still running is allowed to end before stopServices is
			// called, so the two do not overlap.
			waitFor(() -> sm.isEndedStartStop);
			sm.stopServices();
		}
		// ActiveServiceThread instances are found among all live threads and told to stop, which
		// ends any polling left by this test's windows.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t instanceof ActiveServiceThread)
				((ActiveServiceThread) t).setStopped(true);
		closeAll();
	}

	ServiceManagerWindow start() throws Exception {
		ServiceManagerWindow.main(new String[0]);
		sm = frame(ServiceManagerWindow.class);
		return sm;
	}

	static void edit(String line) throws Exception {
		// The key keeps its '='. For example, "TraceLevel=2" replaces each "\nTraceLevel=..." line
		// with "\nTraceLevel=2". A key the ini lacks, or one on its very first line, leaves the
		// file unchanged. The key is used as a regex without quoting, so it must contain no regex
		// metacharacters.
		String key = line.substring(0, line.indexOf('=') + 1);
		String s = new String(Files.readAllBytes(INI.toPath()));
		Files.write(INI.toPath(), s.replaceAll("\n" + key + "[^\n]*", "\n" + line).getBytes());
	}

	static String read(String name) throws Exception {
		File f = new File(DATA, name);
		// A missing file reads as "", so assertions on logs that do not exist yet fail on content
		// instead of throwing.
		return f.exists() ? new String(Files.readAllBytes(f.toPath())) : "";
	}

	static String text(String key) {
		return ServiceManagerWindow.serviceresource.getString(key);
	}

	JMenuItem item(String name) throws Exception {
		// Menu items are private fields of the window, so they are read by field name through
		// reflection.
		Field f = ServiceManagerWindow.class.getDeclaredField(name);
		f.setAccessible(true);
		return (JMenuItem) f.get(sm);
	}

	/** a menu item chosen as a user would; it must be enabled to act */
	void click(String name) throws Exception {
		JMenuItem i = item(name);
		onEdt(() -> { i.doClick(); return null; });
	}

	/** the name and status of every row, e.g. "I4LMD.EXE Started|" */
	String rows() throws Exception {
		return onEdt(() -> {
			StringBuilder b = new StringBuilder();
			// Column 0 holds a Vector whose element 1 is the program name, and column 1 holds the
			// status text.
			for (int r = 0; r < sm.table1.getRowCount(); r++)
				b.append(((Vector) sm.table1.getValueAt(r, 0)).elementAt(1)).append(' ')
					.append(sm.table1.getValueAt(r, 1)).append('|');
			return b.toString();
		});
	}

	void waitRows(String expected) throws Exception {
		// Polls up to 100 times, 100 ms apart, for about 10 s. It then asserts once more, so a
		// mismatch shows both texts.
		for (int i = 0; i < 100 && !rows().equals(expected); i++)
			Thread.sleep(100);
		assertEquals(expected, rows());
	}

	static String both(String status) {
		// These are the first two rows that the NetworkServer and NodelockedServer switches from
		// setUp produce.
		return "I4LMD.EXE " + text(status) + "|I4LLMD.EXE " + text(status) + "|";
	}

	ProcessHandle server(String prog) throws Exception {
		// The pid comes from the server's .pid file. ProcessHandle.of is empty for a pid with no
		// live process, and get() then throws.
		return ProcessHandle.of(Long.parseLong(read(prog + ".pid").trim())).get();
	}

	/** Start from the menu, waiting until the animation has ended */
	void startAll() throws Exception {
		click("start");
		// Both conditions are needed: the start must be finished and the animation thread cleared
		// before the rows are compared.
		waitFor(() -> sm.isEndedStartStop && sm.AnimationThread == null);
		waitRows(both("SERVICE_STARTED_TEXT"));
	}

	void stopAll() throws Exception {
		click("stop");
		waitFor(() -> sm.isEndedStartStop && sm.AnimationThread == null);
		waitRows(both("SERVICE_STOPPED_TEXT"));
	}

	void select(int row) throws Exception {
		// The menu state is recomputed after the selection, so that later isEnabled checks reflect
		// the chosen row.
		onEdt(() -> { sm.table1.setRowSelectionInterval(row, row); sm.setEnabledMenuItems(); return null; });
	}

	/** the lines of the newest log window, closed afterwards */
	String shown(String title) throws Exception {
		DisplayLogWindow w = dialog(DisplayLogWindow.class);
		assertEquals(title, w.getTitle());
		ListModel m = w.lines.getModel();
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < m.getSize(); i++)
			b.append(m.getElementAt(i)).append('\n');
		// The window is disposed so that the next dialog() call, which takes the newest showing
		// dialog, cannot find it again.
		onEdt(() -> { w.dispose(); return null; });
		return b.toString();
	}

	@Test
	public void startShowsTheSplashThenTheConfiguredServices() throws Exception {
		List<Object> opened = new ArrayList<>();
		// Records every window opened during start. The splash has already been hidden by the time
		// frame() returns, so only this record proves it was shown.
		AWTEventListener l = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED)
				opened.add(e.getSource());
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(l, AWTEvent.WINDOW_EVENT_MASK);
		start();
		Toolkit.getDefaultToolkit().removeAWTEventListener(l);
		assertTrue(opened.contains(sm.splash));
		assertFalse(sm.splash.isShowing());
		assertEquals(text("SERVICE_WINDOW_TITLE"), sm.getTitle());
		assertEquals(both("SERVICE_STOPPED_TEXT"), rows());
		assertNotNull(((Vector) sm.table1.getValueAt(0, 0)).elementAt(0));
		assertEquals(text("SERVICE_I4LMD_DES"), sm.table1.getValueAt(0, 2));
		assertEquals(text("SERVICE_I4LLMD_DES"), sm.table1.getValueAt(1, 2));
	}

	@Test
	public void statusFollowsAServerEndedByHand() throws Exception {
		start();
		onEdt(() -> { sm.startServices(); return null; });
		waitRows(both("SERVICE_STARTED_TEXT"));
		server("i4lmd").destroy();
		waitRows("I4LMD.EXE " + text("SERVICE_STOPPED_TEXT") + "|I4LLMD.EXE " + text("SERVICE_STARTED_TEXT") + "|");
		assertTrue(read("I4LMD.LOG").contains("I4LMD stopped"));
	}

	@Test
	public void startRunsTheLightsWhileServersStartThenGivesTheMenusBack() throws Exception {
		start();
		// The click runs synchronously on the event thread. The animation panel and the disabled
		// Start and trace items are therefore checked before any server has had time to start.
		onEdt(() -> {
			item("startpop").doClick();
			assertTrue(sm.animationpanel.getParent() != null && !item("start").isEnabled() && !item("none").isEnabled());
			return null;
		});
		waitFor(() -> sm.isEndedStartStop && sm.AnimationThread == null);
		waitRows(both("SERVICE_STARTED_TEXT"));
		assertTrue(sm.frameNumber > 0);
		assertNull(sm.animationpanel.getParent());
		assertTrue(item("stop").isEnabled() && item("none").isEnabled() && item("lowpop").isEnabled());
		assertTrue(server("i4lmd").isAlive() && server("i4llmd").isAlive());
		assertTrue(read("I4LLMD.LOG").contains("I4LLMD started"));
	}

	@Test
	public void stopEndsTheServers() throws Exception {
		start();
		startAll();
		ProcessHandle lmd = server("i4lmd"), llmd = server("i4llmd");
		stopAll();
		assertFalse(lmd.isAlive() || llmd.isAlive());
		assertTrue(read("I4LMD.LOG").endsWith("I4LMD stopped\n"));
		assertFalse(new File(DATA, "i4lmd.pid").exists());
	}

	@Test
	public void logAndTraceOfAStoppedServiceFromMenuPopupEnterAndDoubleClick() throws Exception {
		edit("TraceLevel=2");
		start();
		startAll();
		select(0);
		// The log and trace items are disabled for a row whose server is running, and enabled once
		// it has stopped.
		assertFalse(item("log").isEnabled() || item("trace").isEnabled() || item("logpop2").isEnabled());
		stopAll();
		select(0);
		click("log");
		String log = shown(text("VIEW_LOG_MENITE") + "- I4LMD.EXE");
		// (?s) lets '.' match newlines, so the log must hold a start line with a pid and end with
		// the stop line.
		assertTrue(log, log.matches("(?s).* I4LMD started \\(pid \\d+\\)\n.* I4LMD stopped\n"));
		click("tracepop2");
		assertTrue(shown(text("VIEW_TRACE_MENITE") + "- I4LMD.EXE").contains("I4LMD trace low: stopped"));
		select(1);
		click("logpop");
		assertTrue(shown(text("VIEW_LOG_MENITE") + "- I4LLMD.EXE").contains("I4LLMD stopped"));
		onEdt(() -> {
			// Enter on the table opens the log of the selected row, which is row 1 here.
			sm.table1.dispatchEvent(new KeyEvent(sm.table1, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
			return null;
		});
		assertTrue(shown(text("VIEW_LOG_MENITE") + "- I4LLMD.EXE").contains("I4LLMD started"));
		Rectangle r = sm.table1.getCellRect(0, 1, true);
		onEdt(() -> {
			// The click count of 2 makes this a double-click on row 0. It opens that row's log
			// even though row 1 is selected.
			sm.table1.dispatchEvent(new MouseEvent(sm.table1, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK,
				r.x + 5, r.y + 5, 2, false, MouseEvent.BUTTON1));
			return null;
		});
		assertTrue(shown(text("VIEW_LOG_MENITE") + "- I4LMD.EXE").contains("I4LMD started"));
	}

	@Test
	public void traceLevelIsKeptSelectedAtTheNextStartAndHandedToTheServers() throws Exception {
		String[] items = { "none", "low", "high", "lowhigh" };
		// Level n corresponds to items[n - 1]: 1 none, 2 low, 3 high, 4 lowhigh. Each level must
		// be written to the ini and selected in both the menu and the popup at the next start. The
		// loop ends at level 4, so the servers are then started with low and high tracing.
		for (int level = 1; level <= 4; level++) {
			start();
			click(items[level - 1]);
			assertTrue(new String(Files.readAllBytes(INI.toPath())).contains("\nTraceLevel=" + level + "\n"));
			closeAll();
			start();
			assertTrue(((JRadioButtonMenuItem) item(items[level - 1])).isSelected());
			assertTrue(((JRadioButtonMenuItem) item(items[level - 1] + "pop")).isSelected());
		}
		startAll();
		stopAll();
		assertTrue(read("I4LMD.TRC").contains("I4LMD trace low and high: started with trace level low and high"));
	}

	@Test
	public void reloadRebuildsTheListAfterTheConfigurationChanged() throws Exception {
		start();
		// The ini is changed after the window has read it, so only Reload can add the two new
		// rows.
		edit("CentralRegistryServer=1");
		edit("StartGLBD=1");
		click("reloadpop");
		waitRows(both("SERVICE_STOPPED_TEXT") + "I4GDB.EXE " + text("SERVICE_STOPPED_TEXT") + "|I4GLBD.EXE "
			+ text("SERVICE_STOPPED_TEXT") + "|");
	}

	@Test
	public void fontAndColourAreStoredAndAppliedAtTheNextStart() throws Exception {
		start();
		later(() -> item0("chooseFont").doClick());
		ServiceFontSelection fs = dialog(ServiceFontSelection.class);
		onEdt(() -> { fs.sizes.setSelectedItem("18"); fs.styles.setSelectedIndex(1); return null; });
		Object shown = fs.fonts.getSelectedItem();
		press(fs, text("FONT_OK_PSHBUT"));
		// Confirming the font dialog opens a further dialog that must be closed with OK.
		press(dialog(JDialog.class), "OK");
		later(() -> item0("chooseColorpop").doClick());
		ServiceColorDialog cd = dialog(ServiceColorDialog.class);
		onEdt(() -> { find(cd, JColorChooser.class, null).setColor(Color.yellow); return null; });
		press(cd, text("COLOR_CHOOSE_BACK"));
		press(cd, text("COLOR_OK_PSHBUT"));
		press(dialog(JDialog.class), "OK");
		closeAll();
		try {
			start();
			// Only a new start reads the stored font and colour into the UIManager defaults.
			assertEquals(18, UIManager.getFont("Table.font").getSize());
			assertEquals(Color.yellow, UIManager.getColor("Panel.background"));
			// OK with the combos as shown keeps the family, the style and the size
			later(() -> item0("chooseFont").doClick());
			press(dialog(ServiceFontSelection.class), text("FONT_OK_PSHBUT"));
			press(dialog(JDialog.class), "OK");
			// I4ServFont holds the serialised Font. Style index 1 is saved as bold.
			java.awt.Font f = (java.awt.Font) new java.io.ObjectInputStream(
				new java.io.FileInputStream(new File(DATA, "I4ServFont"))).readObject();
			assertEquals(shown + " bold 18", f.getName() + (f.isBold() ? " bold " : " plain ") + f.getSize());
		} finally {
			// Font and background defaults are removed and the look and feel is reinstalled, so
			// later tests do not start with this test's settings.
			for (Object k : java.util.Collections.list(UIManager.getDefaults().keys()))
				if (k instanceof String && ((String) k).toLowerCase().matches(".*(font|background)"))
					UIManager.getDefaults().remove(k);
			UIManager.setLookAndFeel(UIManager.getLookAndFeel().getClass().getName());
		}
	}

	JMenuItem item0(String name) {
		// Turns the checked exceptions from reflection into an AssertionError, so that item() can
		// be used inside Runnables passed to later.
		try {
			return item(name);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void productInformationHelpTopicsAndExit() throws Exception {
		start();
		later(() -> item0("prodinfo").doClick());
		ServiceInformationDialog info = dialog(ServiceInformationDialog.class);
		assertEquals(text("INFO_WINDOW"), info.getTitle());
		press(info, text("INFO_LOGOOK_PSHBUT"));
		assertFalse(info.isShowing());
		click("generalhelp");
		waitFor(() -> ServiceManagerWindow.mainHB.isDisplayed());
		// Each help item opens its own topic in the same help window, so the topic ID is checked
		// after each click.
		assertEquals("S_main", ServiceManagerWindow.mainHB.getCurrentID().id);
		click("keyshelppop");
		assertEquals("S_Keys", ServiceManagerWindow.mainHB.getCurrentID().id);
		ServiceManagerWindow.mainHB.setDisplayed(false);
		// Exit is queued, because the trapped System.exit throws ExitTrapped on the event thread.
		// The window is then no longer displayable.
		later(() -> item0("exit").doClick());
		waitFor(() -> exitStatus != null);
		assertEquals(Integer.valueOf(0), exitStatus);
		assertFalse(sm.isDisplayable());
	}

	// ---- the rules the jobs rest on

	@Test
	public void everyServerSwitchOfTheConfigurationAddsItsServiceAndNoneLeavesStartOff() throws Exception {
		edit("CentralRegistryServer=1");
		edit("StartLLBD=1");
		edit("StartGLBD=1");
		start();
		// All five switches on give five rows in this fixed order. With all five off the table is
		// empty and the Start items are disabled.
		assertEquals("I4LMD.EXE " + text("SERVICE_STOPPED_TEXT") + "|I4LLMD.EXE " + text("SERVICE_STOPPED_TEXT")
			+ "|I4GDB.EXE " + text("SERVICE_STOPPED_TEXT") + "|I4LLBD.EXE " + text("SERVICE_STOPPED_TEXT")
			+ "|I4GLBD.EXE " + text("SERVICE_STOPPED_TEXT") + "|", rows());
		closeAll();
		for (String k : new String[] { "NetworkServer", "NodelockedServer", "CentralRegistryServer", "StartLLBD", "StartGLBD" })
			edit(k + "=0");
		start();
		assertEquals("", rows());
		assertFalse(item("start").isEnabled() || item("stoppop").isEnabled());
	}

	@Test
	public void aStalePidFileShowsStoppedAndTheServerIsStartedAgain() throws Exception {
		// The process has already ended, so its pid names no running server. The window must show
		// Stopped, and Start must launch a new process.
		Process ended = new ProcessBuilder("true").start();
		ended.waitFor();
		Files.write(new File(DATA, "i4lmd.pid").toPath(), (ended.pid() + "\n").getBytes());
		start();
		assertEquals(both("SERVICE_STOPPED_TEXT"), rows());
		startAll();
		assertNotEquals(ended.pid(), server("i4lmd").pid());
	}

	@Test
	public void makeLogReadsTheLogOrTheTraceByTypeAndAMissingFileThrows() throws Exception {
		start();
		Files.write(new File(DATA, "I4GDB.LOG").toPath(), "log one\nlog two\n".getBytes());
		Files.write(new File(DATA, "I4GDB.TRC").toPath(), "trace one\n".getBytes());
		// The Service is created on the event thread, as the window's own code would create it.
		Service s = onEdt(() -> { Service v = new Service(); v.setName("I4GDB.EXE"); return v; });
		Vector lines = new Vector();
		// With type 1500, MakeLog appends the lines of the .LOG file, and with 2500 those of the
		// .TRC file, each added to the given Vector.
		sm.MakeLog(lines, 1500, s);
		assertEquals("[log one, log two]", lines.toString());
		lines.clear();
		sm.MakeLog(lines, 2500, s);
		assertEquals("[trace one]", lines.toString());
		s.setName("I4LLBD.EXE");
		try {
			// I4LLBD.LOG does not exist because reset emptied the data directory. MakeLog throws
			// before adding anything, so the Vector keeps its earlier line.
			sm.MakeLog(lines, 1500, s);
			fail("no exception");
		} catch (CFGJCommonException e) {
			assertEquals("[trace one]", lines.toString());
		}
	}
}
