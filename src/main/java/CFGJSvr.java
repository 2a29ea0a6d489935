// one direct binding server: its address family (1 ip, 2 netbios, 3 ipx), address and port

public class CFGJSvr
{

    int Family;
    String Address;
    /**
     * The port as saved, such as 1515 in NetServer1=1 hostA 1515 (family 1, ip).
     */
    int Port;

    int getFamily(){return Family;}
    String getAddress(){return Address;}
    int getPort(){return Port;}
    void setFamily(int f){Family=f;}
    void setAddress(String a){Address=a;}
    void setPort(int p){Port=p;}

}
