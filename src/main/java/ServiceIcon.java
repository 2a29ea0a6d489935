/**
 * Static resource file names for images, looked up with getResource; ServiceInformationDialog
 * loads MAIN_WINDOW and JAVA_ICON from here.
 */
public class ServiceIcon{

     static String MAIN_WINDOW = "i4servic.gif";
     static String JAVA_ICON   = "JAVA.COMPAT.60.gif";
     static String RED_LIGHT_ICON = "sem3.gif";
     static String ORANGE_LIGHT_ICON = "sem2.gif";
     static String GREEN_LIGHT_ICON = "sem1.gif";
     static String START_SERVICE_ICON = "start.gif";
     static String STOP_SERVICE_ICON = "stop.gif";

    }
