// the NCS cell directory: the cells that the location brokers know, the glb_site.txt site file
// and the cell this machine joins; CFGJApp.Initialize fills the fields

public class CFGJNsi
{

    String SiteFile;    // path of glb_site.txt
    int UseSite;        // glb_site.txt: 0 not asked, 1 accepted, 2 refused

    // asks the location brokers for the cells, then InitNCSCellsList/GetNextNCSCell list them
    native void InitNCSCells() throws CFGJCommonException;
    native void InitNCSCellsList();
    native void GetNextNCSCell(CFGJCell cell) throws NoMoreElementsException;

    /**
     * Tells whether glb_site.txt exists; UseSite records what the user chose about it.
     */
    native boolean HasGlb_siteTxtFile() throws CFGJCommonException;
    /**
     * UseSite lives only in this object; setting it writes nothing to the file.
     */
    int UseGlb_siteTxtFile() throws CFGJCommonException {return UseSite;}
    void SetUseGlb_siteTxtFile(int use) throws CFGJCommonException {UseSite=use;}
    String Glb_SiteTxtFile(){return SiteFile;}
    // moves the site file aside (its copy is kept) and back
    native void DeleteGlb_siteTxtFile() throws CFGJCommonException;
    native void RestoreGlb_siteTxtFile() throws CFGJCommonException;

    /**
     * The cell is named by its UUID, as GetNextNCSCell and GenerateUUID give it.
     */
    native void Configure(String uuid) throws CFGJCommonException;
    native String GenerateUUID();

    // the location brokers of one cell
    native void InitGLBsList(String uuid) throws CFGJCommonException;
    /**
     * Call InitGLBsList for the cell first; the last broker is followed by
     * NoMoreElementsException.
     */
    native void GetNextGLB(CFGJGlb glb) throws NoMoreElementsException;

}
