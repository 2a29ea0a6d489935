/*
 * Builds the user page. It reads the current group name from the ini settings, fills a combo box
 * with the system's groups and selects the saved one. Each new selection is kept in groupChoice,
 * and both the page and the app are marked as changed. The arrow buttons move the tab selection
 * one tab left or right, and Control enables them by the position of this page's scroll pane.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * User page (Windows only): the default group of the license server's users, chosen from the
 * system's groups. The help, status and arrow strip is the AuxiliaryPage this page extends.
 */
public class PageEight extends AuxiliaryPage implements ItemListener, ActionListener {
	JComboBox groupbox;
	JLabel grouplabel;
	String groupChoice;
	boolean updatedAny = false;
	GroupName groups = new GroupName();

	public PageEight(CFGJApp cfg) {
		super(cfg);
		// A null group becomes "", and indexOf then finds no match unless "" is a group name, so
		// the box starts with index -1 (no selection), as the user page test expects.
		groupChoice = cfg.cfgfile.getGroupName() == null ? "" : cfg.cfgfile.getGroupName();
		try {
			cfg.GetGroupNameList(groups);
		} catch (CFGJCommonException e) {
			// When the groups cannot be listed, the error is only printed and the box is left
			// empty.
			e.printStackTrace();
		}
		groupbox = new JComboBox(groups.getNames());
		groupbox.setSelectedIndex(groups.getNames().indexOf(groupChoice));
		groupbox.addItemListener(this);
		grouplabel = new JLabel(CFGJApp.configresource.getString("USER_GROUP_TEXT"));
		grouplabel.setDisplayedMnemonic(CFGJApp.configresource.getString("USER_GROUP_TEXT_ACK").charAt(0));
		grouplabel.setLabelFor(groupbox);
		FirstPanel = new JPanel();
		FirstPanel.add(grouplabel);
		FirstPanel.add(groupbox);
		add(FirstPanel, BorderLayout.CENTER);
		Imageleft.addActionListener(this);
		Imagebutton.addActionListener(this);
		CFGJApp.mainHB.enableHelpKey(this, "C_dUser", null);
		CFGJApp.mainHB.enableHelpOnButton(helpbutton, "C_dUser", null);
	}

	public void itemStateChanged(ItemEvent e) {
		// A combo box fires DESELECTED for the old item as well, so only SELECTED records the
		// choice; otherwise the old name could be taken for the new one.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			groupChoice = (String) e.getItem();
			updatedAny = true;
			cfg.updatedAny = true;
		}
	}

	public void actionPerformed(ActionEvent e) {
		// The arrows step from the selected tab, so index + 1 and index - 1 must be valid; Control
		// disables them at the first and last tab.
		int index = cfg.tabbedPane.getSelectedIndex();
		if (e.getActionCommand().equals(CFGJApp.configresource.getString("RIGHT_CHOICE")))
			cfg.tabbedPane.setSelectedComponent(cfg.tabbedPane.getComponentAt(index + 1));
		if (e.getActionCommand().equals(CFGJApp.configresource.getString("LEFT_CHOICE")))
			cfg.tabbedPane.setSelectedComponent(cfg.tabbedPane.getComponentAt(index - 1));
	}

	/**
	 * As AuxiliaryPage.Control, for the scroll pane that holds this page.
	 */
	public void Control() {
		// The page sits inside Scroll8, so its tab position is found from the scroll pane and not
		// from this panel.
		int index = cfg.tabbedPane.indexOfComponent(cfg.Scroll8);
		Imagebutton.setEnabled(index != cfg.tabbedPane.getTabCount() - 1);
		Imageleft.setEnabled(index != 0);
		repaint();
	}
}
