/*
 * Builds a frame that lists the location brokers of one cell in a table. The constructor asks the
 * NSI object for the cell's brokers by UUID and adds one row for each broker until
 * NoMoreElementsException ends the loop. It then builds the table, an OK button and a listener
 * that hands control back to the main window on close. A listing error shows an error dialog, and
 * the table keeps the rows read before it.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Lists the location brokers of one cell. PageSeven disables the main window while it is open;
 * closing it enables the main window again.
 */
public class GLBsWindow extends JFrame implements ActionListener {
	CFGJApp cfg;
	TableModelGLB model = new TableModelGLB();
	JTable table;

	public GLBsWindow(CFGJApp cfg, CFGJCell cell) {
		this.cfg = cfg;
		setTitle(CFGJApp.configresource.getString("CELDET_WINDOW") + " " + cell.getName());
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		try {
			cfg.cfgnsi.InitGLBsList(cell.getUUID());
			// This loop has no exit test of its own; only the exception from GetNextGLB ends it. A
			// fresh CFGJGlb is made on each pass so that every row holds its own object.
			while (true) {
				CFGJGlb glb = new CFGJGlb();
				cfg.cfgnsi.GetNextGLB(glb);
				model.addRow(glb);
			}
		} catch (NoMoreElementsException e) {
			System.out.println("GLBs listed: " + model.getRowCount());
		} catch (CFGJCommonException e) {
			new HelpDialog2(cfg, e.getMessage(), true).setVisible(true);
		}
		table = new JTable(model);
		// the first column holds the broker's icon
		table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable t, Object value, boolean selected,
					boolean focus, int row, int column) {
				// An Icon value is passed as null text so its toString is not printed in the cell,
				// and setIcon(null) clears the icon that a reused renderer may still carry from an
				// icon cell.
				super.getTableCellRendererComponent(t, value instanceof Icon ? null : value, selected, focus, row, column);
				setIcon(value instanceof Icon ? (Icon) value : null);
				return this;
			}
		});
		// getColumn(5) needs the model to report at least six columns.
		table.getColumnModel().getColumn(5).setPreferredWidth(280);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		JButton ok = new JButton(CFGJApp.configresource.getString("INFO_LOGOOK_PSHBUT"));
		ok.setMnemonic(CFGJApp.configresource.getString("INFO_LOGOOK_PSHBUT_ACK").charAt(0));
		ok.addActionListener(this);
		JPanel south = new JPanel(new FlowLayout());
		south.add(ok);
		getContentPane().add(south, BorderLayout.SOUTH);
		// windowClosed runs after dispose, which both OK and the close button cause, so the main
		// window is enabled again on either path.
		addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				GLBsWindow.this.cfg.setEnabled(true);
				GLBsWindow.this.cfg.toFront();
			}
		});
		setSize(800, 250);
		setLocationRelativeTo(cfg);
	}

	public void actionPerformed(ActionEvent e) {
		dispose();
	}
}
