/*
 * Holds the display data for one service. setName maps nine known executable names to log and
 * trace file names and a resource key, then loads the description from
 * ServiceManagerWindow.serviceresource. setStarted sets the localized status and the start or stop
 * icon and rebuilds serviceinfo as [icon, name], so setName should come first for the name to
 * appear there. The process value is only stored and returned.
 */
import java.util.Vector;

import javax.swing.ImageIcon;

public class Service {       
    String name ;

    String status ;   

    String description ;

    String desid ;

    String log ;

    String trace ;

	/**
	 * Opaque value kept for callers through setProc and getProc; this class does nothing else with
	 * it.
	 */
	long pCFGProc;
	ImageIcon iconID;
        /**
         * Two elements, icon then name, rebuilt by setServiceInfo.
         */
        Vector serviceinfo;
       
    public String getName(){
       return name;
    }

    public void setName(String name){
        this.name = name;
        // Matches are exact and case-sensitive. For example, "I4LMD.EXE" yields I4LMD.LOG,
        // I4LMD.TRC and the key SERVICE_I4LMD_DES. An unknown name leaves all three fields at
        // their earlier values, null on a new object.
        if (name.equals("I4NBSSVR.EXE")) {
            this.log = "I4NBSSVR.LOG";
            this.trace = "I4NBSSVR.TRC";
            this.desid = "SERVICE_I4NBSSVR_DES";
         }

        if (name.equals("I4LLBD.EXE")) {
            this.log = "I4LLBD.LOG";
            this.trace = "I4LLBD.TRC";
            this.desid = "SERVICE_I4LLBD_DES";
        }
        
        if (name.equals("I4GLBD.EXE")) {
            this.log = "I4GLBD.LOG";
            this.trace = "I4GLBD.TRC"; 
            this.desid = "SERVICE_I4GLBD_DES";
        }
        if (name.equals("I4GLBCD.EXE")) {
            this.log = "I4GLBCD.LOG";
            this.trace = "I4GLBCD.TRC"; 
            this.desid = "SERVICE_I4GLBCD_DES";

        }
        
        
        if (name.equals("I4LLMD.EXE")) {
            this.log = "I4LLMD.LOG";
            this.trace = "I4LLMD.TRC"; 
            this.desid = "SERVICE_I4LLMD_DES";
        }
        
        if (name.equals("I4LMD.EXE")) {
            this.log = "I4LMD.LOG";
            this.trace = "I4LMD.TRC"; 
            this.desid = "SERVICE_I4LMD_DES";


        }
        
        if (name.equals("I4GDB.EXE")) {
            this.log = "I4GDB.LOG";
            this.trace = "I4GDB.TRC"; 
            this.desid = "SERVICE_I4GDB_DES";    
       }

        if (name.equals("I4METERA.EXE")) {
            this.log = "I4METERA.LOG";
            this.trace = "I4METERA.TRC"; 
            this.desid = "SERVICE_I4METERA_DES";  
        }
        
        if (name.equals("I4CONMGR.EXE")) {
            this.log = "I4CONMGR.LOG";
            this.trace = "I4CONMGR.TRC"; 
            this.desid = "SERVICE_I4CONMGR_DES";    
        }
        // Looked up after the chain of checks, so it always uses whatever desid now holds.
        this.description = ServiceManagerWindow.serviceresource.getString(desid);
    }

    void setStarted(boolean started) {
        if(started) {
            status = ServiceManagerWindow.serviceresource.getString("SERVICE_STARTED_TEXT");
	     iconID = new ImageIcon(getClass().getResource(ServiceIcon.START_SERVICE_ICON));
         } else {
            status = ServiceManagerWindow.serviceresource.getString("SERVICE_STOPPED_TEXT");
	     iconID = new ImageIcon(getClass().getResource(ServiceIcon.STOP_SERVICE_ICON));
         }
         // Rebuilds the icon and name pair with the current name, so a later setName change shows
         // up only after the next setStarted.
         this.setServiceInfo(iconID,this.name);
    }

    void setProc(long pCFGProc){
       this.pCFGProc = pCFGProc;
    }
     public void setServiceInfo(ImageIcon iconID , String name){
        // A new Vector is created on each call, so vectors returned earlier by getServiceInfo are
        // not altered.
        serviceinfo= new Vector();

        serviceinfo.addElement(iconID);
        
        serviceinfo.addElement(name);
    }
   
    long getProc(){
        return pCFGProc;      
    }
    
    Vector getServiceInfo(){
        return this.serviceinfo;
    }

     public String getLog(){
        return this.log;
    }
    public String getTrace(){
        return this.trace;
    }
   public String getDescription(){
        return this.description;
    }
   public String getStatus(){
        return this.status;
    }
    public ImageIcon getIconID(){
        return this.iconID;
    }
}
