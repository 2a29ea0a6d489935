import javax.swing.ImageIcon;

// one location broker of a cell, as GLBsWindow lists it

public class CFGJGlb
{

    static ImageIcon icon;
    String Name;
    String Address;
    int Port;
    String Type;
    String UUID;    // the cell's

    /**
     * The icon is loaded at the first call and then shared by every broker.
     */
    ImageIcon getIcon(){
        if(icon==null)
            icon=new ImageIcon(CFGJGlb.class.getResource(CfgIcon.MAIN_WINDOW));
        return icon;
    }
    String getName(){return Name;}
    String getAddress(){return Address;}
    int getPort(){return Port;}
    String getType(){return Type;}
    String getUUID(){return UUID;}

}
