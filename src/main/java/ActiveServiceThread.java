/*
 * Polls in an endless loop: each pass queues sm.DoIteration() on the Swing event thread and sleeps
 * 600 ms, ending once another thread calls setStopped(true) on the volatile flag.
 */
import javax.swing.SwingUtilities;

class ActiveServiceThread extends Thread
{
  ServiceManagerWindow sm;
  volatile boolean isStopped = false;

  public ActiveServiceThread(ServiceManagerWindow sm)
  {
    this.sm = sm;
  }

  public boolean isStopped()
  {
    return isStopped;
  }
  public void setStopped(boolean b)
  {
    isStopped = b;
  }

  public void run()
  {
    for(;;)
    {
      SwingUtilities.invokeLater(
              new Runnable()
              {
                public void run()
                {
                  sm.DoIteration();
                  if(isStopped)
                    return;
                }
              }
      );
      try
      {
        Thread.sleep(600);
      }
      catch(InterruptedException ex)
      {

      }
      // Checked only after the sleep, so an iteration queued just before stopping still runs.
      if(isStopped())
        break;
    }
  }
}
