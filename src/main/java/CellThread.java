/**
 * Searches the NCS cells of PageSeven off the event thread.
 */
public class CellThread extends Thread {
	PageSeven page;

	public CellThread(PageSeven page) {
		this.page = page;
	}

	/**
	 * DoCheck runs on this thread, so any Swing change it makes has to go through the event
	 * thread.
	 */
	public void run() {
		page.DoCheck();
	}
}
