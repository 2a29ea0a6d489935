// which parts of the license server are installed on this machine; CFGJApp.Initialize fills it
// from the server programs that are really there (non zero: installed)

public class CFGJState
{

    /**
     * Test against zero, not 1, since any non zero value means installed.
     */
    int IsRuntime;
    int IsCommunication;
    int IsNamespace;

    int getIsRuntime(){return IsRuntime;}
    int getIsCommunication(){return IsCommunication;}
    int getIsNamespace(){return IsNamespace;}

}
