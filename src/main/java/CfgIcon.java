/**
 * Resource names of the images the configuration pages and dialogs load through getClass().getResource.
 */
public class CfgIcon{

     /**
      * The names are relative, so getResource looks each one up beside the loading class, here in
      * the default package.
      */
     static String MAIN_WINDOW = "i4config.gif";
     static String JAVA_ICON   = "JAVA.COMPAT.60.gif";
     static String LEFT_ARROW_ICON = "left.gif";
     static String LEFT_PRESSED_ICON = "left_pressed.gif";
     static String DESELECT_LEFT_ICON = "left_disabled.gif";
     static String RIGHT_ARROW_ICON = "right.gif";
     static String RIGHT_PRESSED_ICON = "right_pressed.gif";
     static String DESELECT_RIGHT_ICON = "right_disabled.gif";

    }
