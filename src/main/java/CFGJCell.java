// every service is described by three fields
// Name is the display name

public class CFGJCell
{

    /**
     * Together with UUID and Default, these fields make up the three fields that describe every
     * service.
     */
    String Name;
    String UUID;
    boolean Default;

    String getName(){return Name;}
    String getUUID(){return UUID;}
    boolean getDefault(){return Default;}
    void setName(String n){Name=n;}
    void setUUID(String uuid){UUID=uuid;}
    void setDefault(boolean f){Default=f;}

}
