/**
 * The settings of the license server's ini file. CFGJApp.Initialize fills the fields from the
 * file; Save writes them back. The server lists of the direct binding page are read and written
 * in the file by the native list calls.
 */
public class CFGJFile
{
  /**
   * Path of the ini file the fields were read from; the class declares a getter for it but no
   * setter.
   */
  String FileName;
  /**
   * Each role flag is written as 1 or 0 on a line of its own name, such as NetworkServer=1 and
   * NodelockedServer=1 in the tests. A save with no direct binding server is refused with
   * CFG-20061, and with CentralRegistryServer on the save first asks CFG-20063.
   */
  boolean NetworkClient;
  boolean NetworkServer;
  boolean NodelockedServer;
  boolean CentralRegistryServer;
  /**
   * GroupName is the group chosen on the user page and is written as a line such as
   * GroupName=root.
   */
  String UserName;
  String GroupName;
  String MachineName;
  String NcsCell;
  /**
   * LogAll and the nine flags after it each give a line of their own name with 1 or 0, for example
   * LogCheck=1.
   */
  boolean LogAll;
  boolean LogCheck;
  boolean LogWait;
  boolean LogTimeOut;
  boolean LogErrors;
  boolean LogGrantRelease;
  boolean LogVendorAddDelete;
  boolean LogVendorMessage;
  boolean LogProductAddDelete;
  boolean LogStartStop;
  /**
   * An empty log path is refused at save time with CFG-20028.
   */
  String LogFilePath;
  /**
   * Written as AutoStart=1 when the second page's start box is on.
   */
  boolean AutoStart;
  /**
   * Written as DisableRemoteAdmin=1 when the first page's network box for it is on.
   */
  boolean DisableRemoteAdmin;
  boolean DisableRemoteAdminNdl;
  boolean IpSupport;
  boolean IpxSupport;
  boolean NetbiosSupport;
  /**
   * Each protocol has an LS, an ND and a CR port. The setters take any int, so 1024 stays here
   * until the save refuses it with CFG-20999, while 2015 is written as IpLSPort=2015.
   */
  int IpLSPort;
  int IpNDPort;
  int IpCRPort;
  int IpxLSPort;
  int IpxNDPort;
  int IpxCRPort;
  int NetbiosLSPort;
  int NetbiosNDPort;
  int NetbiosCRPort;
  boolean UseDirectBindingOnly;
  boolean NameSpaceSupport;
  boolean StartLLBD;
  boolean StartGLBD;
  boolean DefaultCell;
  boolean Create;
  String ReplicaHostName;
  int Family;
  int OS2NumServers;
  // position of the next network and nodelocked server read by GetNext...Server
  int netIndex;
  int ndlIndex;

  /**
   * Each getter returns its field and each setter assigns it, with no range check or change
   * notice; pages that change a value mark the app as changed themselves, as PageEight does with
   * updatedAny.
   */
  String getFileName() { return FileName; }
  boolean getNetworkClient() { return NetworkClient; }
  void setNetworkClient(boolean v) { NetworkClient = v; }
  boolean getNetworkServer() { return NetworkServer; }
  void setNetworkServer(boolean v) { NetworkServer = v; }
  boolean getNodelockedServer() { return NodelockedServer; }
  void setNodelockedServer(boolean v) { NodelockedServer = v; }
  boolean getCentralRegistryServer() { return CentralRegistryServer; }
  void setCentralRegistryServer(boolean v) { CentralRegistryServer = v; }
  String getUserName() { return UserName; }
  void setUserName(String v) { UserName = v; }
  String getGroupName() { return GroupName; }
  void setGroupName(String v) { GroupName = v; }
  String getMachineName() { return MachineName; }
  void setMachineName(String v) { MachineName = v; }
  String getNcsCell() { return NcsCell; }
  void setNcsCell(String v) { NcsCell = v; }
  boolean getLogAll() { return LogAll; }
  void setLogAll(boolean v) { LogAll = v; }
  boolean getLogCheck() { return LogCheck; }
  void setLogCheck(boolean v) { LogCheck = v; }
  boolean getLogWait() { return LogWait; }
  void setLogWait(boolean v) { LogWait = v; }
  boolean getLogTimeOut() { return LogTimeOut; }
  void setLogTimeOut(boolean v) { LogTimeOut = v; }
  boolean getLogErrors() { return LogErrors; }
  void setLogErrors(boolean v) { LogErrors = v; }
  boolean getLogGrantRelease() { return LogGrantRelease; }
  void setLogGrantRelease(boolean v) { LogGrantRelease = v; }
  boolean getLogVendorAddDelete() { return LogVendorAddDelete; }
  void setLogVendorAddDelete(boolean v) { LogVendorAddDelete = v; }
  boolean getLogVendorMessage() { return LogVendorMessage; }
  void setLogVendorMessage(boolean v) { LogVendorMessage = v; }
  boolean getLogProductAddDelete() { return LogProductAddDelete; }
  void setLogProductAddDelete(boolean v) { LogProductAddDelete = v; }
  boolean getLogStartStop() { return LogStartStop; }
  void setLogStartStop(boolean v) { LogStartStop = v; }
  String getLogFilePath() { return LogFilePath; }
  void setLogFilePath(String v) { LogFilePath = v; }
  boolean getAutoStart() { return AutoStart; }
  void setAutoStart(boolean v) { AutoStart = v; }
  boolean getDisableRemoteAdmin() { return DisableRemoteAdmin; }
  void setDisableRemoteAdmin(boolean v) { DisableRemoteAdmin = v; }
  boolean getDisableRemoteAdminNdl() { return DisableRemoteAdminNdl; }
  void setDisableRemoteAdminNdl(boolean v) { DisableRemoteAdminNdl = v; }
  boolean getIpSupport() { return IpSupport; }
  void setIpSupport(boolean v) { IpSupport = v; }
  boolean getIpxSupport() { return IpxSupport; }
  void setIpxSupport(boolean v) { IpxSupport = v; }
  boolean getNetbiosSupport() { return NetbiosSupport; }
  void setNetbiosSupport(boolean v) { NetbiosSupport = v; }
  int getIpLSPort() { return IpLSPort; }
  void setIpLSPort(int v) { IpLSPort = v; }
  int getIpNDPort() { return IpNDPort; }
  void setIpNDPort(int v) { IpNDPort = v; }
  int getIpCRPort() { return IpCRPort; }
  void setIpCRPort(int v) { IpCRPort = v; }
  int getIpxLSPort() { return IpxLSPort; }
  void setIpxLSPort(int v) { IpxLSPort = v; }
  int getIpxNDPort() { return IpxNDPort; }
  void setIpxNDPort(int v) { IpxNDPort = v; }
  int getIpxCRPort() { return IpxCRPort; }
  void setIpxCRPort(int v) { IpxCRPort = v; }
  int getNetbiosLSPort() { return NetbiosLSPort; }
  void setNetbiosLSPort(int v) { NetbiosLSPort = v; }
  int getNetbiosNDPort() { return NetbiosNDPort; }
  void setNetbiosNDPort(int v) { NetbiosNDPort = v; }
  int getNetbiosCRPort() { return NetbiosCRPort; }
  void setNetbiosCRPort(int v) { NetbiosCRPort = v; }
  boolean getUseDirectBindingOnly() { return UseDirectBindingOnly; }
  void setUseDirectBindingOnly(boolean v) { UseDirectBindingOnly = v; }
  boolean getNameSpaceSupport() { return NameSpaceSupport; }
  void setNameSpaceSupport(boolean v) { NameSpaceSupport = v; }
  boolean getStartLLBD() { return StartLLBD; }
  void setStartLLBD(boolean v) { StartLLBD = v; }
  boolean getStartGLBD() { return StartGLBD; }
  void setStartGLBD(boolean v) { StartGLBD = v; }
  boolean getDefaultCell() { return DefaultCell; }
  void setDefaultCell(boolean v) { DefaultCell = v; }
  boolean getCreate() { return Create; }
  void setCreate(boolean v) { Create = v; }
  String getReplicaHostName() { return ReplicaHostName; }
  void setReplicaHostName(String v) { ReplicaHostName = v; }
  int getFamily() { return Family; }
  void setFamily(int v) { Family = v; }
  int getOS2NumServers() { return OS2NumServers; }
  void setOS2NumServers(int v) { OS2NumServers = v; }

  /**
   * Writes the whole configuration in one call. Each setting is passed as an argument in the order
   * the fields are declared, and fileName names the ini. A new setting therefore needs a field,
   * its accessors and a parameter here, and a failure comes back as CFGJCommonException.
   */
  native void Save(String fileName,
                   boolean networkClient,
                   boolean networkServer,
                   boolean nodelockedServer,
                   boolean centralRegistryServer,
                   String userName,
                   String groupName,
                   String machineName,
                   String ncsCell,
                   boolean logAll,
                   boolean logCheck,
                   boolean logWait,
                   boolean logTimeOut,
                   boolean logErrors,
                   boolean logGrantRelease,
                   boolean logVendorAddDelete,
                   boolean logVendorMessage,
                   boolean logProductAddDelete,
                   boolean logStartStop,
                   String logFilePath,
                   boolean autoStart,
                   boolean disableRemoteAdmin,
                   boolean disableRemoteAdminNdl,
                   boolean ipSupport,
                   boolean ipxSupport,
                   boolean netbiosSupport,
                   int ipLSPort,
                   int ipNDPort,
                   int ipCRPort,
                   int ipxLSPort,
                   int ipxNDPort,
                   int ipxCRPort,
                   int netbiosLSPort,
                   int netbiosNDPort,
                   int netbiosCRPort,
                   boolean useDirectBindingOnly,
                   boolean nameSpaceSupport,
                   boolean startLLBD,
                   boolean startGLBD,
                   boolean defaultCell,
                   boolean create,
                   String replicaHostName,
                   int family,
                   int oS2NumServers) throws CFGJCommonException;

  /**
   * Fills svr with the central registry server's family, address and port, or throws
   * NoMoreElementsException when there is none to give; SetCRServer takes the same triple.
   */
  native void GetCRServer(CFGJSvr svr) throws CFGJCommonException, NoMoreElementsException;
  native void SetCRServer(int family, String address, int port) throws CFGJCommonException;
  /**
   * InitNetworkServersList or InitNodelockedServersList starts a pass. Each GetNext call then
   * fills the given CFGJSvr until NoMoreElementsException ends the pass, the same loop shape
   * GLBsWindow uses for brokers.
   */
  native void InitNetworkServersList() throws CFGJCommonException;
  native void GetNextNetworkServer(CFGJSvr svr) throws CFGJCommonException, NoMoreElementsException;
  native void InitNodelockedServersList() throws CFGJCommonException;
  native void GetNextNodelockedServer(CFGJSvr svr) throws CFGJCommonException, NoMoreElementsException;
  /**
   * To rewrite a list, clear it and insert each server again in list order. The saved lines are
   * numbered from 1 in that order, so removing hostA from two network servers writes hostB as
   * NetServer1.
   */
  native void ClearNetServersList() throws CFGJCommonException;
  native void ClearNdlServersList() throws CFGJCommonException;
  native void InsertNetServer(int family, String address, int port) throws CFGJCommonException;
  native void InsertNdlServer(int family, String address, int port) throws CFGJCommonException;
}
