/*
 * Table model that lists services in three columns built from each Service's info, status and
 * description. It keeps two index-aligned Vectors: data1 holds the displayed row values and
 * ElementList holds the Service objects, so one row number selects both the cells and their
 * service. Adding, inserting and clearing update both Vectors and fire a full data-changed event,
 * and every cell is read-only.
 */
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

class ServiceTableModel extends AbstractTableModel implements TableModelListener {

    Vector data1 = null;
    Vector ElementList = new Vector();
    ServiceManagerWindow MainWindow = null;
    final Object[] columnNames1 = {ServiceManagerWindow.serviceresource.getString("SERVICE_SERNAM_CNRCOL"),
	                               ServiceManagerWindow.serviceresource.getString("SERVICE_SERSTA_CNRCOL"),
	                               ServiceManagerWindow.serviceresource.getString("SERVICE_SERDES_CNRCOL")};

    public ServiceTableModel() {
        data1 = new Vector();
    }

    public void addRow(Service service) {
	Vector newcol = new Vector();
	// The three values are read from the service once, here; getValueAt returns these stored
	// values and never calls the getters again.
	newcol.addElement(service.getServiceInfo());
	newcol.addElement(service.getStatus());
	newcol.addElement(service.getDescription());
	data1.addElement(newcol);
	ElementList.addElement(service);
	this.fireTableDataChanged();
    }

    public int getColumnCount() {
	return columnNames1.length;
    }

    public int getRowCount() {
	return data1.size();
    }

    public Service GetSelectedService(int itemclicked) {
	// itemclicked must be a valid row index; Vector.elementAt throws
	// ArrayIndexOutOfBoundsException otherwise.
	return (Service) ElementList.elementAt(itemclicked);
    }

    public Object getValueAt(int row, int column) {
	Vector temprow = (Vector) data1.elementAt(row);

	return temprow.elementAt(column);
    }


    public void insertRow(Service service, int posit) {
        Vector newcol = new Vector();
	newcol.addElement(service.getServiceInfo());
	newcol.addElement(service.getStatus());
	newcol.addElement(service.getDescription());
        // posit may range from 0 to the current row count, and both Vectors use the same index, so
        // they stay aligned.
        data1.insertElementAt(newcol, posit);
	ElementList.insertElementAt(service, posit);
	this.fireTableDataChanged();
    }

    public String getColumnName(int x) {
	return columnNames1[x].toString();
    }

    public boolean isCellEditable(int X, int Y) {
	if (Y == 0) {
	    return false;
	} else {
	    return false;
	}
    }

    public void deleteAllRow() {
	data1.removeAllElements();
	ElementList.removeAllElements();
	this.fireTableDataChanged();
    }

    public void removeElementAt(int posit) {
	// The same index is removed from both Vectors to keep rows and services aligned.
	data1.removeElementAt(posit);
	ElementList.removeElementAt(posit);
    }

    public void tableChanged(TableModelEvent e) {
	System.out.println(e.getType());
    }

    public Class getColumnClass(int columnIndex) {
        if (columnIndex == 0) {
            // Column 0 reports ImageIcon so a JTable renders its values as icons.
            return ImageIcon.class;
        } else {
            return Object.class;
        }
    }
}
