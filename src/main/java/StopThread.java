class StopThread extends Thread {
    ServiceManagerWindow sm;
    boolean isStopped = false;
    public StopThread (ServiceManagerWindow smw) {
        sm = smw;
    }
    public void run () {
        try {
            // Runs on this thread, not the event thread; on an exception SetStopped is skipped,
            // and the stop still ends so that the status and the menus come back.
            sm.stopServices();
            sm.isEndedStop = true;
            sm.endStartStop();
            sm.SetStopped(true);
        }
        catch (CFGJCommonException cfg)
        {
            System.out.println ("CFGJCommonException " + cfg.getMessage());
            sm.isEndedStop = true;
            sm.endStartStop();
        }
    }
}
