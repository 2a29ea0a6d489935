/*
 * Drives the configuration tool end to end through its main window. Each test prepares the ini
 * text, starts the tool with CFGJApp.main, acts on its pages and dialogs, then exits or saves. It
 * then checks the ini text and, where needed, starts the tool again to see the values read back.
 * Refusals are recognised by the CFG message number at the start of the dialog text, and exits by
 * the status the fixture records.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Rectangle;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The configuration tool's jobs, driven through CFGJApp as its main builds it.
 */
public class ConfigToolTest extends GuiFixture {

	@Before
	public void setUp() throws Exception {
		reset();
	}

	@After
	public void tearDown() throws Exception {
		closeAll();
	}

	/**
	 * main returns after building the window, and the started CFGJApp frame is then looked up for
	 * the test.
	 */
	static CFGJApp start() throws Exception {
		CFGJApp.main(new String[0]);
		return frame(CFGJApp.class);
	}

	static String ini() throws Exception {
		return new String(Files.readAllBytes(INI.toPath()));
	}

	/** replaces a key's line of the ini, or adds the line before the named key's line */
	static void edit(String line, String before) throws Exception {
		// key is the text up to and including '=', so for "NetworkServer=1" it is
		// "NetworkServer=". A key is found only after a newline, so a key on the first line is not
		// matched. With an empty before, an insert would go before every newline, so a call like
		// that relies on the key already being in the ini.
		String key = line.substring(0, line.indexOf('=') + 1), s = ini();
		s = s.contains("\n" + key) ? s.replaceAll("\n" + key + "[^\n]*", "\n" + line)
			: s.replace("\n" + before, "\n" + line + "\n" + before);
		Files.write(INI.toPath(), s.getBytes());
	}

	/** a network server with one direct binding server, so that a save passes CFG-20061 */
	static void serverIni() throws Exception {
		// NetworkServer already has a line in the ini, so the empty before is never used here.
		edit("NetworkServer=1", "");
		edit("NetServer1=1 hostA 1515", "[NCS Configuration]");
	}

	static String tabs(CFGJApp app) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < app.tabbedPane.getTabCount(); i++)
			b.append(app.tabbedPane.getTitleAt(i)).append('|');
		return b.toString();
	}

	static String text(String key) {
		return CFGJApp.configresource.getString(key);
	}

	/** closes the window, saves at the question, acknowledges the CFG-20062 notice if one comes */
	static void exitSaving(CFGJApp app) throws Exception {
		// DoAttempt is run later so that this thread is free to find and answer the modal save
		// question it raises.
		later(() -> app.DoAttempt());
		JDialog q = dialog(HelpDialog.class);
		assertTrue(message(q).startsWith("CFG-20050"));
		press(q, text("SAVE_CHOICE"));
		// Polls up to 50 times at 100 ms, about five seconds, pressing OK on any HelpDialog3 that
		// shows, until an exit status is set.
		for (int i = 0; i < 50 && exitStatus == null; i++) {
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (w instanceof HelpDialog3 && w.isShowing())
					press((HelpDialog3) w, text("INFO_LOGOOK_PSHBUT"));
			Thread.sleep(100);
		}
		assertEquals(Integer.valueOf(0), exitStatus);
	}

	/** an error dialog with that message number, acknowledged */
	static void refused(String number) throws Exception {
		// The message also serves as the assertion text, so a wrong refusal shows its full
		// wording.
		JDialog d = dialog(HelpDialog2.class);
		assertTrue(message(d), message(d).startsWith(number));
		press(d, text("INFO_LOGOOK_PSHBUT"));
	}

	/** the text set as typed: the field's key listeners get a key press */
	static void type(javax.swing.JTextField f, String s) {
		// Only the text and a KEY_PRESSED of VK_END are delivered, and straight to the listeners,
		// so a listener that reads the field on key press sees the new text.
		f.setText(s);
		java.awt.event.KeyEvent e = new java.awt.event.KeyEvent(f, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0,
			java.awt.event.KeyEvent.VK_END, java.awt.event.KeyEvent.CHAR_UNDEFINED);
		for (java.awt.event.KeyListener l : f.getKeyListeners())
			l.keyPressed(e);
	}

	@Test
	public void startShowsTitleTabsOfTheRolesSavedGeometryAndHelp() throws Exception {
		// The four window lines go before the GLBD section in one edit, and the frame is expected
		// at 30,40 with size 900x700.
		edit("WindowCFGX=30\nWindowCFGY=40\nWindowCFGW=900\nWindowCFGH=700", "[iFOR/LS GLBD-Configuration]");
		// without a window manager, the splash that shows while the frame is being built now and
		// then makes the X server put the frame at 0,0; the Japanese locale starts without it
		java.util.Locale locale = java.util.Locale.getDefault();
		java.util.Locale.setDefault(java.util.Locale.JAPAN);
		CFGJApp app;
		try {
			app = start();
		} finally {
			java.util.Locale.setDefault(locale);
		}
		assertEquals(text("MAIN_WINDOW_TITLE"), app.getTitle());
		waitFor(() -> app.getBounds().equals(new Rectangle(30, 40, 900, 700)));
		String t = tabs(app);
		assertTrue(t, t.contains(text("CNCSD_TAB_TEXT")));
		// A client-only ini starts without the log and server NCSD tabs.
		assertFalse(t, t.contains(text("LOG_TAB_TEXT")) || t.contains(text("SNCSD_TAB_TEXT")));
		// The help button of the first page must open topic C_dConAs.
		press(app.panel1, text("CONFIGUREAS_HELP_PSHBUT"));
		waitFor(() -> CFGJApp.mainHB.isDisplayed());
		assertEquals("C_dConAs", CFGJApp.mainHB.getCurrentID().id);
	}

	@Test
	public void missingIniShowsTheMessageAndEnds() throws Exception {
		INI.delete();
		// main runs on its own thread because the CFG-20001 dialog blocks it until answered; the
		// test thread presses OK, after which the tool exits with status 0.
		new Thread(() -> CFGJApp.main(new String[0])).start();
		refused("CFG-20001");
		waitFor(() -> exitStatus != null);
		assertEquals(Integer.valueOf(0), exitStatus);
	}

	@Test
	public void rolesAddAndRemoveTabsAndAreReadBack() throws Exception {
		edit("NetServer1=1 hostA 1515", "[NCS Configuration]");
		CFGJApp app = start();
		// Turning the network server role on adds the server, log and server NCSD tabs and
		// disables the network client box; a second click removes the server tab again.
		onEdt(() -> { app.panel1.netlicserver.doClick(); return null; });
		String t = tabs(app);
		assertTrue(t, t.contains(text("SERVER_TAB_TEXT")) && t.contains(text("LOG_TAB_TEXT")) && t.contains(text("SNCSD_TAB_TEXT")));
		assertFalse(app.panel1.netlicclient.isEnabled());
		onEdt(() -> { app.panel1.netlicserver.doClick(); return null; });
		assertFalse(tabs(app).contains(text("SERVER_TAB_TEXT")));
		// The roles are then turned on again, both server roles are saved, and a restart must show
		// both boxes selected.
		onEdt(() -> { app.panel1.netlicserver.doClick(); app.panel1.nodlicserver.doClick(); return null; });
		exitSaving(app);
		assertTrue(ini().contains("NetworkServer=1\n") && ini().contains("NodelockedServer=1\n"));
		reset0();
		CFGJApp again = start();
		assertTrue(again.panel1.netlicserver.isSelected() && again.panel1.nodlicserver.isSelected());
		assertTrue(tabs(again).contains(text("SERVER_TAB_TEXT")));
	}

	/** closes the windows but keeps the data directory */
	static void reset0() throws Exception {
		closeAll();
		exitStatus = null;
	}

	@Test
	public void autoStartIsSaved() throws Exception {
		serverIni();
		CFGJApp app = start();
		onEdt(() -> { app.panel2.starser.doClick(); return null; });
		exitSaving(app);
		assertTrue(ini().contains("AutoStart=1\n"));
	}

	@Test
	public void directBindingListAddRemoveSavedAndListedAgain() throws Exception {
		edit("CRServer=1 hostC 10999", "[NCS Configuration]");
		edit("NetServer1=1 hostA 1515", "[NCS Configuration]");
		CFGJApp app = start();
		PageFour p = app.panel4;
		// The central registry server is listed first, then the network servers; each row reads
		// family:address[port] (type).
		assertEquals("ip:hostC[10999] (CrLS)", p.listmodel.getElementAt(0));
		assertEquals("ip:hostA[1515] (NetworkLS)", p.listmodel.getElementAt(1));
		onEdt(() -> { p.textfieldname.setText("hostB"); p.nodlscheckbox.doClick(); return null; });
		// One Add with hostB makes two rows, 2 to 4, so hostB goes in under two types. Removing
		// rows 1 and 2 takes hostA's network row and hostB's other row and leaves hostC (CrLS) and
		// hostB (NodLS) on port 12999.
		press(p, text("CNCSD_SELADD_PSHBUT"));
		assertEquals(4, p.listmodel.getSize());
		onEdt(() -> { p.listbox.setSelectedIndices(new int[] { 1, 2 }); return null; });
		press(p, text("CNCSD_SELREM_PSHBUT"));
		assertEquals(2, p.listmodel.getSize());
		exitSaving(app);
		assertTrue(ini(), ini().contains("NdlServer1=1 hostB 12999\n") && !ini().contains("NetServer"));
		reset0();
		PageFour again = start().panel4;
		assertEquals("ip:hostC[10999] (CrLS)", again.listmodel.getElementAt(0));
		assertEquals("ip:hostB[12999] (NodLS)", again.listmodel.getElementAt(1));
	}

	@Test
	public void directBindingRefusesEmptyNameSecondCentralRegistryAndBadPort() throws Exception {
		edit("CRServer=1 hostC 10999", "[NCS Configuration]");
		CFGJApp app = start();
		PageFour p = app.panel4;
		// The refusals come in order: an empty name gives CFG-20060, a second CrLS CFG-20903, and
		// port 1024 CFG-20999. None of them adds a row.
		press(p, text("CNCSD_SELADD_PSHBUT"));
		refused("CFG-20060");
		onEdt(() -> { p.textfieldname.setText("hostB"); p.crlscheckbox.doClick(); return null; });
		press(p, text("CNCSD_SELADD_PSHBUT"));
		refused("CFG-20903");
		onEdt(() -> { p.crlscheckbox.doClick(); p.textfieldnetls.setText("1024"); return null; });
		press(p, text("CNCSD_SELADD_PSHBUT"));
		refused("CFG-20999");
		assertEquals(1, p.listmodel.getSize());
	}

	@Test
	public void loggingIsSavedAndAnEmptyPathRefused() throws Exception {
		serverIni();
		CFGJApp app = start();
		PageFive p = app.panel5;
		onEdt(() -> {
			for (javax.swing.JCheckBox b : new javax.swing.JCheckBox[] { p.checkbox2, p.checkbox3, p.checkbox4,
				p.checkbox6, p.checkbox7, p.checkbox8, p.checkbox9 })
				b.doClick();
			// type() is used so that the page's key listener sees the emptied path; the save is
			// then refused with CFG-20028, naming the log file label.
			type(p.logfiledirtextfield, "");
			return null;
		});
		later(() -> app.DoAttempt());
		press(dialog(HelpDialog.class), text("SAVE_CHOICE"));
		JDialog d = dialog(HelpDialog2.class);
		assertTrue(message(d), message(d).startsWith("CFG-20028") && message(d).contains(text("LOG_FILNAM_TEXT")));
		press(d, text("INFO_LOGOOK_PSHBUT"));
		onEdt(() -> { p.logfiledirtextfield.setText("/tmp/servers.log"); return null; });
		exitSaving(app);
		for (String k : new String[] { "LogCheck", "LogWait", "LogTimeOut", "LogErrors", "LogGrantRelease",
			"LogVendorAddDelete", "LogVendorMessage", "LogProductAddDelete", "LogStartStop" })
			assertTrue(k, ini().contains(k + "=1\n"));
		assertTrue(ini().contains("LogFilePath=/tmp/servers.log\n"));
	}

	@Test
	public void serverPortsAreSavedAndALowPortRefused() throws Exception {
		serverIni();
		CFGJApp app = start();
		// Port 1024 makes the save fail with CFG-20999, and after 2015 is set the save writes
		// IpLSPort=2015.
		onEdt(() -> { app.panel6.tcpipserverportspin.setValue(1024); return null; });
		later(() -> app.DoAttempt());
		press(dialog(HelpDialog.class), text("SAVE_CHOICE"));
		refused("CFG-20999");
		onEdt(() -> { app.panel6.tcpipserverportspin.setValue(2015); return null; });
		exitSaving(app);
		assertTrue(ini().contains("IpLSPort=2015\n"));
	}

	@Test
	public void fontAndColoursAreAppliedAtTheNextStartAndDefaultClearsThem() throws Exception {
		CFGJApp app = start();
		// The colour and an 18 point font are taken only at the next start, where the UIManager
		// defaults show them. Default then stores null in the I4CFGFont file of the data
		// directory.
		onEdt(() -> { app.SetBackGroundColor(Color.yellow); return null; });
		press(app.panel9, text("SETTINGS_CHANGEFNT_PSHBUT"));
		CFGFontSelection fs = dialog(CFGFontSelection.class);
		onEdt(() -> { fs.sizes.setSelectedItem("18"); return null; });
		Object shown = fs.fonts.getSelectedItem();
		press(fs, text("CFGFONT_OK_PSHBUT"));
		press(dialog(JDialog.class), "OK");
		reset0();
		start();
		assertEquals(18, UIManager.getFont("Label.font").getSize());
		assertEquals(shown, UIManager.getFont("Label.font").getName());
		assertEquals(Color.yellow, UIManager.getColor("Panel.background"));
		CFGJApp again = frame(CFGJApp.class);
		press(again.panel9, text("SETTINGS_CHANGEFNT_PSHBUT"));
		CFGFontSelection fs2 = dialog(CFGFontSelection.class);
		assertEquals(shown, fs2.fonts.getSelectedItem());
		press(fs2, text("CFGFONT_DEFAULT_PSHBUT"));
		press(dialog(JDialog.class), "OK");
		assertNull(new java.io.ObjectInputStream(new java.io.FileInputStream(new java.io.File(DATA, "I4CFGFont"))).readObject());
	}

	@Test
	public void userPageListsTheGroupsAndSavesTheChoice() throws Exception {
		serverIni();
		CFGJApp app = start();
		// The page is built on the event thread and set as panel8, so the save reads this page's
		// choice.
		PageEight p = onEdt(() -> new PageEight(app));
		app.panel8 = p;
		assertTrue(p.groups.getNames().contains("root"));
		assertEquals(-1, p.groupbox.getSelectedIndex());
		onEdt(() -> { p.groupbox.setSelectedItem("root"); return null; });
		assertTrue(p.updatedAny);
		exitSaving(app);
		assertTrue(ini().contains("GroupName=root\n"));
	}

	@Test
	public void exitWithoutChangesEndsAtOnceAndWritesThePosition() throws Exception {
		CFGJApp app = start();
		// With nothing changed the exit asks no question. The geometry is still written, and the
		// four window lines end just before the GLBD section.
		onEdt(() -> { app.setBounds(50, 60, 800, 600); return null; });
		later(() -> app.DoAttempt());
		waitFor(() -> exitStatus != null);
		assertTrue(ini().contains("WindowCFGW=800\nWindowCFGH=600\n[iFOR/LS GLBD-Configuration]"));
	}

	@Test
	public void exitWithChangesCancelsDiscardsOrRefusesAClientWithoutServers() throws Exception {
		// A nodelocked server without direct binding servers is refused with CFG-20061. Cancel and
		// the refusal both leave the tool running, and Discard exits without writing the role.
		CFGJApp app = start();
		onEdt(() -> { app.panel1.nodlicserver.doClick(); return null; });
		later(() -> app.DoAttempt());
		press(dialog(HelpDialog.class), text("CANCEL_CHOICE"));
		assertNull(exitStatus);
		later(() -> app.DoAttempt());
		press(dialog(HelpDialog.class), text("SAVE_CHOICE"));
		refused("CFG-20061");
		assertNull(exitStatus);
		later(() -> app.DoAttempt());
		press(dialog(HelpDialog.class), text("DISCARD_CHOICE"));
		waitFor(() -> exitStatus != null);
		assertTrue(ini().contains("NodelockedServer=0\n"));
	}

	@Test
	public void centralRegistryAsksCFG20063BeforeSaving() throws Exception {
		serverIni();
		CFGJApp app = start();
		onEdt(() -> { app.panel1.centregls.doClick(); return null; });
		later(() -> app.DoAttempt());
		press(dialog(HelpDialog.class), text("SAVE_CHOICE"));
		QueryDialog q = dialog(QueryDialog.class);
		assertTrue(message(q).startsWith("CFG-20063"));
		// a thread waiting for the answer is woken by it
		java.util.concurrent.FutureTask<Integer> answer = new java.util.concurrent.FutureTask<>(q::GetResult);
		Thread waiting = new Thread(answer);
		waiting.start();
		waitFor(() -> waiting.getState() == Thread.State.WAITING);
		press(q, text("CANCEL_CHOICE"));
		assertEquals(Integer.valueOf(2), answer.get(5, java.util.concurrent.TimeUnit.SECONDS));
		assertNull(exitStatus);
		assertTrue(ini().contains("CentralRegistryServer=0\n"));
	}

	/** the characters typed into the field: its key listeners get each, and what they keep is added */
	static void keys(javax.swing.JTextField f, String s) {
		for (char c : s.toCharArray()) {
			// Each character goes to the listeners as KEY_TYPED, and only a character no listener
			// consumed is appended, as a text component would insert it.
			java.awt.event.KeyEvent e = new java.awt.event.KeyEvent(f, java.awt.event.KeyEvent.KEY_TYPED, 0, 0,
				java.awt.event.KeyEvent.VK_UNDEFINED, c);
			for (java.awt.event.KeyListener l : f.getKeyListeners())
				l.keyTyped(e);
			if (!e.isConsumed())
				f.setText(f.getText() + c);
		}
	}

	@Test
	public void spinButtonArrowsSpinAndTypedDigitsAreRead() throws Exception {
		// The arrows scrollbar's value 4 spins up and 6 spins down. The trace 5 up gives 6, down
		// twice gives 4, and a lone minus and up gives 5 from the last value. In "-1x2" the x is
		// consumed, leaving -12.
		SpinButton sb = onEdt(() -> new SpinButton(SpinButton.SB_NUMERIC_ONLY));
		javax.swing.JTextField field = (javax.swing.JTextField) sb.getComponent(0);
		javax.swing.JScrollBar arrows = (javax.swing.JScrollBar) sb.getComponent(1);
		String seen = onEdt(() -> {
			StringBuilder b = new StringBuilder();
			sb.setValue(5);
			arrows.setValue(4); // the up arrow
			b.append(sb.intValue());
			arrows.setValue(6); // the down arrow, twice
			arrows.setValue(6);
			b.append(' ').append(sb.intValue());
			// a lone minus sign is no number: the arrow spins from the last value
			field.setText("");
			keys(field, "-");
			arrows.setValue(4);
			b.append(' ').append(sb.intValue());
			field.setText("");
			keys(field, "-1x2");
			return b.append(' ').append(field.getText()).append(' ').append(sb.intValue()).toString();
		});
		assertEquals("6 4 5 -12 -12", seen);
	}

	@Test
	public void saveKeepsTheWindowLinesAndGlbdSectionAndRenumbersTheServerLists() throws Exception {
		// Removing row 0 drops hostA, and the save numbers the remaining server from 1. The window
		// lines and the GLBD section with its own key must come through unchanged at the end of
		// the file.
		serverIni();
		edit("NetServer2=1 hostB 1516", "[NCS Configuration]");
		Files.write(INI.toPath(), (ini() + "GlbdOwnKey=kept\n").getBytes());
		CFGJApp app = start();
		onEdt(() -> { app.panel4.listbox.setSelectedIndex(0); return null; });
		press(app.panel4, text("CNCSD_SELREM_PSHBUT"));
		onEdt(() -> { app.panel1.disremadmnetls.doClick(); return null; });
		exitSaving(app);
		String s = ini();
		assertTrue(s, s.contains("NetServer1=1 hostB 1516\n") && !s.contains("NetServer2"));
		assertTrue(s, s.contains("DisableRemoteAdmin=1\n") && s.endsWith("WindowCFGH=" + app.getHeight()
			+ "\n[iFOR/LS GLBD-Configuration]\nGlbdOwnKey=kept\n"));
	}
}
