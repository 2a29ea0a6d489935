import javax.swing.SwingUtilities;

/**
 * Moves the lights of the service manager's animation strip while a start or stop runs; once
 * endStartStop has been called it ends the animation and gives the menus back.
 */
class LightThread extends Thread
{
  ServiceManagerWindow sm;

  public LightThread(ServiceManagerWindow sm)
  {
    this.sm = sm;
  }

  public void run()
  {
    while(!sm.isEndedStartStop)
    {
      // Each frame is drawn on the event thread, about one every 300 ms.
      SwingUtilities.invokeLater(
              new Runnable()
              {
                public void run()
                {
                  // frameNumber is changed only on the event thread.
                  sm.frameNumber++;
                  sm.DoFrame();
                }
              }
      );
      try
      {
        Thread.sleep(300);
      }
      catch(InterruptedException ex)
      {
        // An interrupt ends the thread without stopping the animation or giving the menus back.
        return;
      }
    }
    // This is queued after every frame already posted, so no frame runs after the strip has
    // stopped.
    SwingUtilities.invokeLater(
            new Runnable()
            {
              public void run()
              {
                sm.stopAnimation();
                sm.EnableMenuItems();
                sm.setEnabledMenuItems();
              }
            }
    );
  }
}
