/*
 * Starts the services of a ServiceManagerWindow after a pause of 1.4 seconds, doing the work on
 * the event thread. An interrupted sleep just starts early. endStartStop runs whether
 * startServices succeeds or throws CFGJCommonException, while SetStopped(false) runs only on
 * success.
 */
import javax.swing.SwingUtilities;

class StartThread extends Thread {
    ServiceManagerWindow sm;
    boolean isStopped = false;
    public StartThread (ServiceManagerWindow smw) {
            sm = smw;
    }
    public void run () {
        try {
            Thread.sleep (1400);
        }
        catch (InterruptedException ie) {
        }
        SwingUtilities.invokeLater (
                new Runnable() {
                    public void run() {
                        try {
                            sm.startServices();
                            sm.SetStopped(false);
                            sm.endStartStop();
                        }
                        catch (CFGJCommonException cfg)
                        {
                            sm.endStartStop();
                            System.out.println ("CFGJCommonException " + cfg.getMessage());
                        }
                    }
                }
        );
    }
}
