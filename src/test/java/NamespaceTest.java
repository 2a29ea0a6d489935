/*
 * Tests the configuration tool's name-space binding page by driving CFGJApp as a user would,
 * against a cell registration list in the data directory. Before every test the data directory is
 * reset, the network server is switched on and the list is written. A test then writes its NCS
 * settings, opens the page and waits for the cell search to set NCSInitilaized. It acts through
 * the page's checkboxes, radio buttons and combo, and saves with exitSaving, which answers the
 * chain of modal dialogs in order. The assertions check the saved ini and the glb_obj.txt and
 * glb_site.txt files.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The name-space binding page (page seven) and its cell directory, driven through CFGJApp as its
 * main builds it, with a registration list of two cells for the location broker stand-in.
 */
public class NamespaceTest extends GuiFixture {
	/**
	 * Both cell UUIDs have the form UUID_FORM checks: twelve hex digits, then eight dot-separated
	 * hex pairs.
	 */
	static final String ORION = "333b91c50000.0d.00.00.87.84.00.00.00";
	static final String LYRA = "5f2a3c110000.0d.00.00.c0.a8.01.07.00";
	/**
	 * The list has three data rows after its header. Orion appears twice, with brokers orion and
	 * vega and default flag 1, and lyra once with flag 0. The combo therefore shows one entry per
	 * cell, "orion(default)|lyra", and Details for orion shows two rows.
	 */
	static final String REGISTRY = "# cell-UUID cell-name default broker address port type\n"
		+ ORION + " orion 1 orion 10.1.0.5 135 glbd\n"
		+ ORION + " orion 1 vega 10.1.0.9 135 glbd\n"
		+ LYRA + " lyra 0 lyra 10.2.0.14 135 glbd\n";
	static final File REG = new File(DATA, "glb_registry.txt");
	static final File SITES = new File(DATA, "glb_site.txt");
	static final File OBJ = new File(DATA, "glb_obj.txt");
	static final String UUID_FORM = "[0-9a-f]{12}(\\.[0-9a-f]{2}){8}";

	@Before
	public void setUp() throws Exception {
		reset();
		ConfigToolTest.edit("NetworkServer=1", "");
		// This is written after reset(), which deletes every plain file in the data directory, so
		// each test starts from this exact list.
		Files.write(REG.toPath(), REGISTRY.getBytes());
	}

	@After
	public void tearDown() throws Exception {
		closeAll();
	}

	/** the ini with name-space support on and these NCS settings */
	static void ncs(String... lines) throws Exception {
		// Name-space support is written first, and then each given line is written the same way,
		// so later lines can set further NCS keys.
		ConfigToolTest.edit("NameSpaceSupport=1", "");
		for (String l : lines)
			ConfigToolTest.edit(l, "");
	}

	static String ini() throws Exception {
		return ConfigToolTest.ini();
	}

	static String text(String key) {
		return CFGJApp.configresource.getString(key);
	}

	/** starts the tool and opens the name-space tab */
	static PageSeven open() throws Exception {
		CFGJApp app = ConfigToolTest.start();
		// Queued rather than run with onEdt, because showing the tab can start the search and open
		// a modal dialog such as CFG-20038 or CFG-20905. Waiting on the event thread would then
		// block until that dialog closed.
		later(() -> app.tabbedPane.setSelectedComponent(app.Scroll7));
		return app.panel7;
	}

	static PageSeven searched() throws Exception {
		PageSeven p = open();
		// waitFor polls the flag on the event thread every 100 ms, for up to 20 s.
		waitFor(() -> p.cfg.NCSInitilaized);
		return p;
	}

	/**
	 * The items are joined with '|' and followed by the selection, for example
	 * "orion(default)|lyra|selected orion(default)".
	 */
	static String combo(PageSeven p) throws Exception {
		return onEdt(() -> {
			StringBuilder b = new StringBuilder();
			for (int i = 0; i < p.glbsrvcombo.getItemCount(); i++)
				b.append(p.glbsrvcombo.getItemAt(i)).append('|');
			return b + "selected " + p.glbsrvcombo.getSelectedItem();
		});
	}

	static void click(javax.swing.AbstractButton b) throws Exception {
		// The click runs on the event thread and the call waits for it to finish. It is therefore
		// used only for clicks that open no modal dialog, since the wait would otherwise last
		// until the dialog closed.
		onEdt(() -> { b.doClick(); return null; });
	}

	/** closes the window and saves; CFG-20052 must (or must not) come before the save */
	static void exitSaving(CFGJApp app, boolean cellQuestion) throws Exception {
		// DoAttempt opens modal dialogs, so it is queued. Each dialog() call then polls until the
		// next dialog in the chain is showing.
		later(() -> app.DoAttempt());
		press(dialog(HelpDialog.class), text("SAVE_CHOICE"));
		if (cellQuestion) {
			JDialog q = dialog(QueryDialog.class);
			assertTrue(message(q), message(q).startsWith("CFG-20052"));
			press(q, text("INFO_LOGOOK_PSHBUT"));
		}
		press(dialog(HelpDialog3.class), text("INFO_LOGOOK_PSHBUT"));
		// The exit is caught by GuiFixture's security manager, which records the status in
		// exitStatus instead of ending the JVM.
		waitFor(() -> exitStatus != null);
		assertEquals(Integer.valueOf(0), exitStatus);
	}

	@Test
	public void tickSearchesOnABackgroundThreadListsTheCellsWithTheSavedOneAndRefreshSearchesAgain() throws Exception {
		ConfigToolTest.edit("NcsCell=" + LYRA, "");
		// the list is a pipe: the brokers answer only when the test writes it
		REG.delete();
		// mkfifo turns the list into a named pipe. The tool's read blocks until a writer opens it,
		// so the test controls when the search can finish and can see the status text in the
		// meantime.
		assertEquals(0, new ProcessBuilder("mkfifo", REG.getPath()).start().waitFor());
		PageSeven p = open();
		click(p.nbsupportbox);
		waitFor(() -> p.Text != null && p.Text.isShowing() && p.Text.getText().equals(text("STATUS_INFO")));
		Files.write(REG.toPath(), REGISTRY.getBytes());
		waitFor(() -> p.cfg.NCSInitilaized);
		assertFalse(p.Text.isShowing());
		assertEquals("orion(default)|lyra|selected lyra", combo(p));
		// The pipe is removed and replaced by a plain file holding a third cell. Refresh must pick
		// up draco and keep lyra, the saved cell, selected.
		REG.delete();
		Files.write(REG.toPath(), (REGISTRY + "0a1b2c3d0000.0d.00.00.0a.03.00.01.00 draco 0 draco 10.3.0.1 135 glbd\n").getBytes());
		press(p, text("NCS_REFNOW_PSHBUT"));
		assertEquals("orion(default)|lyra|draco|selected lyra", combo(p));
	}

	@Test
	public void detailsListsTheCellsBrokersAndClosingGivesTheMainWindowBack() throws Exception {
		ncs();
		PageSeven p = searched();
		assertEquals("orion(default)|lyra|selected orion(default)", combo(p));
		press(p, text("NCS_DETAIL_PSHBUT"));
		GLBsWindow w = frame(GLBsWindow.class);
		// The main window stays disabled while the broker window is open, and is enabled again
		// once that window closes.
		assertFalse(p.cfg.isEnabled());
		assertEquals(2, w.model.getRowCount());
		assertEquals("vega|10.1.0.9|135|glbd|" + ORION, onEdt(() -> {
			StringBuilder b = new StringBuilder();
			// Columns 1 to 5 of row 1 hold the second orion broker's name, address, port, type and
			// cell UUID.
			for (int c = 1; c < 6; c++)
				b.append(c > 1 ? "|" : "").append(w.table.getValueAt(1, c));
			return b.toString();
		}));
		press(w, text("INFO_LOGOOK_PSHBUT"));
		waitFor(() -> p.cfg.isEnabled() && !w.isShowing());
	}

	@Test
	public void noCellFoundShowsCFG20038AndProposesANewAlternateCell() throws Exception {
		ncs();
		// With no list there is no cell to find, so opening the page must bring up CFG-20038
		// before the search completes.
		REG.delete();
		PageSeven p = open();
		JDialog d = dialog(HelpDialog2.class);
		assertTrue(message(d), message(d).startsWith("CFG-20038"));
		press(d, text("INFO_LOGOOK_PSHBUT"));
		waitFor(() -> p.cfg.NCSInitilaized);
		assertTrue(p.glbcheckbox.isSelected() && p.button2.isSelected());
		assertTrue(combo(p), combo(p).startsWith("CFG-20035"));
		// with no cell to show, Details stays off when the support is ticked again
		click(p.nbsupportbox);
		click(p.nbsupportbox);
		assertFalse(p.glbsrvbutton.isEnabled());
		// and when an existing cell is to be replicated
		reset0();
		// StartGLBD=1 with Create=0 selects the replicate choice, button3, instead of a new
		// alternate cell.
		ncs("StartGLBD=1", "Create=0");
		PageSeven again = open();
		JDialog d2 = dialog(HelpDialog2.class);
		assertTrue(message(d2), message(d2).startsWith("CFG-20038"));
		press(d2, text("INFO_LOGOOK_PSHBUT"));
		waitFor(() -> again.cfg.NCSInitilaized);
		assertTrue(again.button3.isSelected());
		assertFalse(again.glbsrvbutton.isEnabled());
	}

	@Test
	public void newDefaultCellIsConfiguredOnSaveAfterTheCellQuestion() throws Exception {
		ncs();
		// This glb_obj.txt is present before the save so that the test can check that a new
		// default cell removes it.
		Files.write(OBJ.toPath(), (LYRA + "\n").getBytes());
		PageSeven p = searched();
		click(p.glbcheckbox);
		click(p.button1);
		exitSaving(p.cfg, true);
		String s = ini();
		// After the save the ini holds orion's UUID with DefaultCell=1 and Create=1 in this order,
		// and StartGLBD=1.
		assertTrue(s, s.contains("NcsCell=" + ORION + "\nDefaultCell=1\nCreate=1\n") && s.contains("StartGLBD=1\n"));
		assertFalse(OBJ.exists());
	}

	@Test
	public void newAlternateCellIsConfiguredWithANewUUID() throws Exception {
		ncs();
		PageSeven p = searched();
		click(p.glbcheckbox);
		click(p.button2);
		exitSaving(p.cfg, true);
		// A new alternate cell gets a freshly generated UUID, different from both listed cells.
		// The same UUID is written to glb_obj.txt and to the ini.
		String uuid = new String(Files.readAllBytes(OBJ.toPath())).trim();
		assertTrue(uuid, uuid.matches(UUID_FORM) && !uuid.equals(ORION) && !uuid.equals(LYRA));
		assertTrue(ini(), ini().contains("NcsCell=" + uuid + "\nDefaultCell=0\nCreate=1\n"));
	}

	@Test
	public void replicatingAnExistingCellSavesItsUUIDAndReplicaHost() throws Exception {
		ncs("NcsCell=" + ORION, "StartLLBD=1", "StartGLBD=1", "Create=0");
		PageSeven p = searched();
		assertTrue(p.button3.isSelected());
		// Choosing lyra in the combo while replicating saves lyra's UUID, Create=0, and lyra as
		// the replica host.
		onEdt(() -> { p.glbsrvcombo.setSelectedItem("lyra"); return null; });
		exitSaving(p.cfg, true);
		assertTrue(ini(), ini().contains("NcsCell=" + LYRA + "\nDefaultCell=0\nCreate=0\nReplicaHostName=lyra\n"));
		assertEquals(LYRA, new String(Files.readAllBytes(OBJ.toPath())).trim());
	}

	/** a site file naming lyra's broker; the CFG-20905 question that names it */
	static JDialog siteQuestion() throws Exception {
		JDialog q = dialog(NewHelpDialog.class);
		// The question must give the site file's full path, so the assertion checks the message
		// against SITES.getPath().
		assertTrue(message(q), message(q).startsWith("CFG-20905: ") && message(q).contains(SITES.getPath()));
		return q;
	}

	@Test
	public void siteFileAcceptedSearchesOnlyTheSitesItLists() throws Exception {
		ncs();
		// The file lists only lyra's broker address, 10.2.0.14. After Yes, the combo therefore
		// holds lyra alone.
		Files.write(SITES.toPath(), "10.2.0.14\n".getBytes());
		PageSeven p = open();
		JDialog q = siteQuestion();
		press(q, text("HELP_CHOICE"));
		// Help opens topic msg_20905 while the question stays open, so the same dialog can still
		// be answered with Yes.
		waitFor(() -> CFGJApp.mainHB2.isDisplayed());
		assertEquals("msg_20905", CFGJApp.mainHB2.getCurrentID().id);
		press(q, text("YES_CHOICE"));
		waitFor(() -> p.cfg.isEnabled());
		assertEquals("lyra|selected lyra", combo(p));
		assertEquals(1, p.cfg.cfgnsi.UseGlb_siteTxtFile());
	}

	@Test
	public void siteFileRefusedIsRemovedAndDiscardingPutsItBack() throws Exception {
		ncs();
		Files.write(SITES.toPath(), "10.2.0.14\n".getBytes());
		PageSeven p = open();
		// No removes glb_site.txt and searches every cell in the list. Discard on close then
		// writes the file back with its former content.
		press(siteQuestion(), text("NO_CHOICE"));
		waitFor(() -> p.cfg.NCSInitilaized);
		assertEquals("orion(default)|lyra|selected orion(default)", combo(p));
		assertFalse(SITES.exists());
		later(() -> p.cfg.DoAttempt());
		press(dialog(HelpDialog.class), text("DISCARD_CHOICE"));
		waitFor(() -> exitStatus != null);
		assertEquals("10.2.0.14\n", new String(Files.readAllBytes(SITES.toPath())));
	}

	@Test
	public void clearingNameSpaceSupportSavesDirectBindingOnlyAndNoBroker() throws Exception {
		ncs("NcsCell=" + ORION, "StartLLBD=1", "StartGLBD=1", "UseDirectBindingOnly=0");
		// With a network server entry in the NCS section, clearing support saves without the
		// CFG-20052 question.
		ConfigToolTest.edit("NetServer1=1 hostA 1515", "[NCS Configuration]");
		PageSeven p = searched();
		click(p.nbsupportbox);
		exitSaving(p.cfg, false);
		String s = ini();
		assertTrue(s, s.contains("UseDirectBindingOnly=1\n") && s.contains("NameSpaceSupport=0\n")
			&& s.contains("StartLLBD=0\nStartGLBD=0\n"));
	}

	// ---- the rules the jobs rest on

	@Test
	public void aNewCellUUIDHasTheFormOfTheDefaultCellAndIsNewEachTime() throws Exception {
		PageSeven p = ConfigToolTest.start().panel7;
		// The default cell UUID the page starts with must already match the form that generated
		// UUIDs have.
		assertTrue(p.cfg_ncscell_v.matches(UUID_FORM));
		String a = p.cfg.cfgnsi.GenerateUUID(), b = p.cfg.cfgnsi.GenerateUUID();
		assertTrue(a, a.matches(UUID_FORM) && b.matches(UUID_FORM));
		assertNotEquals(a, b);
	}

	@Test
	public void siteFileStates() throws Exception {
		CFGJNsi nsi = ConfigToolTest.start().cfgnsi;
		assertFalse(nsi.HasGlb_siteTxtFile());
		// The values read from UseGlb_siteTxtFile are 0 with no site file and again after an
		// accepted file is saved, 1 after Yes, and 2 after No.
		assertEquals(SITES.getPath(), nsi.Glb_SiteTxtFile());
		assertEquals(0, nsi.UseGlb_siteTxtFile());
		reset0();
		ncs("NcsCell=" + LYRA, "StartLLBD=1", "StartGLBD=1", "DefaultCell=0", "Create=1");
		Files.write(SITES.toPath(), "lyra\n".getBytes());
		PageSeven p = open();
		press(siteQuestion(), text("YES_CHOICE"));
		// an accepted site file means replicating one of its cells
		waitFor(() -> p.button3.isSelected() && !p.button1.isEnabled() && !p.button2.isEnabled());
		exitSaving(p.cfg, false);
		assertEquals(0, p.cfg.cfgnsi.UseGlb_siteTxtFile());
		assertTrue(SITES.exists());
		reset0();
		PageSeven again = open();
		press(siteQuestion(), text("NO_CHOICE"));
		waitFor(() -> again.cfg.NCSInitilaized);
		assertEquals(2, again.cfg.cfgnsi.UseGlb_siteTxtFile());
		exitSaving(again.cfg, false);
		// saved after a refusal: the site file stays removed, its copy kept
		assertFalse(SITES.exists());
		// Saving after a refusal keeps glb_site.txt removed, and its former content remains in
		// glb_site.txt.old.
		assertEquals("lyra\n", new String(Files.readAllBytes(new File(DATA, "glb_site.txt.old").toPath())));
	}

	@Test
	public void theCellIsChosenByItsSavedUUIDAndAnUnknownOneMarksAChange() throws Exception {
		// This UUID matches no listed cell, so the default cell orion is selected and the page
		// reports a change to save. A UUID that is in the list, such as lyra's, is selected as it
		// is and reports no change.
		ncs("NcsCell=0123456789ab.0d.00.00.00.00.00.00.00");
		PageSeven p = searched();
		assertEquals("orion(default)|lyra|selected orion(default)", combo(p));
		assertTrue(p.updatedAny && p.CheckDBchanges());
		reset0();
		ncs("NcsCell=" + LYRA);
		PageSeven again = searched();
		assertEquals("orion(default)|lyra|selected lyra", combo(again));
		assertFalse(again.updatedAny || again.CheckDBchanges());
	}

	static void reset0() throws Exception {
		ConfigToolTest.reset0();
	}
}
