import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * The model of the direct binding list: the row texts in DBservers and, at the same index, the
 * server's type (0 NetworkLS, 1 CrLS, 2 NodLS), family, address and port. The callers fire the
 * interval events after each change.
 */
public class MyListModel extends AbstractListModel implements ListDataListener {
	/**
	 * The five vectors run in parallel: every change must touch all of them at the same index, as
	 * addElement and removeElementAt do, or a row would show another row's port.
	 */
	Vector DBservers = new Vector();
	Vector serverType = new Vector();
	Vector families = new Vector();
	Vector addresses = new Vector();
	Vector ports = new Vector();

	public int getSize() {
		return DBservers.size();
	}

	public Object getElementAt(int index) {
		return DBservers.elementAt(index);
	}

	/**
	 * No event is fired here; the caller fires fireIntervalAdded for the new last index, getSize()
	 * - 1.
	 */
	public void addElement(String text, int type, int family, String address, int port) {
		DBservers.addElement(text);
		serverType.addElement(new Integer(type));
		families.addElement(new Integer(family));
		addresses.addElement(address);
		ports.addElement(new Integer(port));
	}

	/**
	 * Later rows move down by one, so remove several selected rows from the highest index first.
	 */
	public void removeElementAt(int index) {
		DBservers.removeElementAt(index);
		serverType.removeElementAt(index);
		families.removeElementAt(index);
		addresses.removeElementAt(index);
		ports.removeElementAt(index);
	}

	/** index of the NetworkLS row with this text, or -1 */
	public int findNetwork(String text) {
		return find(text, 0);
	}

	/** index of the NodLS row with this text, or -1 */
	public int findNodelock(String text) {
		return find(text, 2);
	}

	/**
	 * Both the text and the type must match, so one server can be listed once as NetworkLS and
	 * once as NodLS.
	 */
	int find(String text, int type) {
		for (int i = 0; i < DBservers.size(); i++)
			if (DBservers.elementAt(i).equals(text) && ((Integer) serverType.elementAt(i)).intValue() == type)
				return i;
		return -1;
	}

	/** true when the list holds a CrLS row */
	public boolean findCtrls() {
		// Integer.equals compares values, so a new Integer(1) finds the ones stored.
		return serverType.contains(new Integer(1));
	}

	/**
	 * Public so that the page can fire events; AbstractListModel keeps these protected.
	 */
	public void fireIntervalAdded(Object source, int index0, int index1) {
		super.fireIntervalAdded(source, index0, index1);
	}

	public void fireIntervalRemoved(Object source, int index0, int index1) {
		super.fireIntervalRemoved(source, index0, index1);
	}

	public void intervalAdded(ListDataEvent e) {
		System.out.println("MyListModel: added, rows " + getSize());
	}

	public void intervalRemoved(ListDataEvent e) {
		System.out.println("MyListModel: removed, rows " + getSize());
	}

	public void contentsChanged(ListDataEvent e) {
	}
}
