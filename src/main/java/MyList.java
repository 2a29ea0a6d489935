import javax.swing.JList;
import javax.swing.ListModel;

/**
 * The list of direct binding servers of page four.
 */
public class MyList extends JList {

	/**
	 * This adds nothing to JList; the rows come from the model it is given.
	 */
	public MyList(ListModel model) {
		super(model);
	}
}
