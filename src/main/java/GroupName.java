import java.util.Vector;

/**
 * The user groups of this system, filled by CFGJApp.GetGroupNameList.
 */
public class GroupName {
	Vector Names = new Vector();

	void addName(String name) {
		Names.addElement(name);
	}

	/**
	 * Returns the vector itself, not a copy; PageEight's combo box is built over it.
	 */
	Vector getNames() {
		return Names;
	}
}
