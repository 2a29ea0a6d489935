/*
 * Read-only table model with one row per CFGJGlb and six columns whose headers come from
 * configresource. Rows are kept as Vectors in data1 in the order they were added. addRow and
 * deleteAllRow fire a full data-changed event so that attached tables redraw. tableChanged only
 * prints the event type.
 */
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

class TableModelGLB extends AbstractTableModel implements TableModelListener {
    Vector data1 = new Vector();
    final Object[] columnNames1 = {CFGJApp.configresource.getString("CELDET_ICON_CNRCOL"),
                                   CFGJApp.configresource.getString("CELDET_SERVER_CNRCOL"),
                                   CFGJApp.configresource.getString("CELDET_ADDRES_CNRCOL"),
                                   CFGJApp.configresource.getString("CELDET_PORTNU_CNRCOL"),
                                   CFGJApp.configresource.getString("CELDET_TYPE_CNRCOL"),
                                   CFGJApp.configresource.getString("CELDET_UUID_CNRCOL")};
    public void addRow(CFGJGlb glb) {
        Vector row1 = new Vector();
        row1.addElement(glb.getIcon());
        row1.addElement(glb.getName());
        row1.addElement(glb.getAddress());
        // The port is boxed so that the cell holds an Integer object.
        row1.addElement(new Integer(glb.getPort()));
        row1.addElement(glb.getType());
        row1.addElement(glb.getUUID());
        data1.addElement(row1);
        // Fires a whole-table change rather than a row insert, so each add refreshes every row.
        fireTableDataChanged();
    }
    public int getColumnCount() {
        return columnNames1.length;
    }
    public int getRowCount() {
        return data1.size();
    }
    public Object getValueAt(int row, int column) {
        // Columns follow the order in which addRow appends them; an out-of-range row or column
        // makes the Vector throw.
        return ((Vector)data1.elementAt(row)).elementAt(column);
    }
    public String getColumnName (int column) {
        return columnNames1[column].toString();
    }
    public boolean isCellEditable (int row, int column) {
       return false;
    }
    public void deleteAllRow() {
        data1.removeAllElements();
        fireTableDataChanged();
    }
    public void tableChanged (TableModelEvent e) {
        System.out.println(e.getType());
    }
}
