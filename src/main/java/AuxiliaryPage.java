/*
 * Builds a panel whose bottom strip has a help button on its own row, then a status text field
 * beside left and right arrow buttons. Each arrow has normal, pressed and disabled icons loaded
 * from class resources. Control() greys out an arrow when cfg.Aux is the first or last tab of
 * cfg.tabbedPane. Nothing here calls Control() again, so it must be rerun whenever tabs are added,
 * removed or reordered.
 */
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AuxiliaryPage extends JPanel{
  //Instance variables
  JPanel FirstPanel;
  JPanel LastPanel;
  JPanel LastPanel2;
  JPanel LastPanel3;
  boolean OnlyOnce=true;
  CFGJApp cfg;
  JTextField Text=null;
  ImageIcon downIcon, deselectedIcon,downleftIcon, desleftIcon, pressedIcon, pressIcon;
  Image image;
  JButton Imagebutton, Imageleft,helpbutton;
  public AuxiliaryPage(final CFGJApp cfg){
    this.cfg=cfg;
    this.setLayout(new BorderLayout());
    GridBagLayout gbag=new GridBagLayout();
    GridBagConstraints gcontrs;
    LastPanel=new JPanel();
    LastPanel.setLayout(gbag);
    helpbutton=new JButton(CFGJApp.configresource.getString("HELP_CHOICE"));
    // One GridBagConstraints object is reused for all four components; setConstraints takes a
    // copy, so later edits affect only components registered afterwards.
    gcontrs=new GridBagConstraints();
    gcontrs.fill=GridBagConstraints.NONE;
    // REMAINDER ends the row, so the help button sits alone above the status field and the arrows.
    gcontrs.gridwidth=GridBagConstraints.REMAINDER;
    gcontrs.anchor=GridBagConstraints.CENTER;
    gcontrs.insets=new Insets(5,108,10,10);
    gbag.setConstraints(helpbutton,gcontrs);
    LastPanel.add(helpbutton);
    System.out.println("(page seven)  dopo add helpbutton");
    image=Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(CfgIcon.LEFT_ARROW_ICON));
    downleftIcon=new ImageIcon(image);
    image=Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(CfgIcon.LEFT_PRESSED_ICON));
    pressedIcon=new ImageIcon(image);
    image=Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(CfgIcon.DESELECT_LEFT_ICON));
    desleftIcon=new ImageIcon(image);
    Imageleft=new JButton(downleftIcon);
    Imageleft.setToolTipText(CFGJApp.configresource.getString("LEFT_TIP"));
    Imageleft.setActionCommand(CFGJApp.configresource.getString("LEFT_CHOICE"));
    Imageleft.setPressedIcon(pressedIcon);
    Imageleft.setDisabledIcon(desleftIcon);
    image=Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(CfgIcon.RIGHT_ARROW_ICON));
    downIcon=new ImageIcon(image);
    image=Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(CfgIcon.DESELECT_RIGHT_ICON));
    deselectedIcon=new ImageIcon(image);
    image=Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(CfgIcon.RIGHT_PRESSED_ICON));
    pressIcon=new ImageIcon(image);
    Imagebutton=new JButton(downIcon);
    Imagebutton.setToolTipText(CFGJApp.configresource.getString("RIGHT_TIP"));
    Imagebutton.setActionCommand(CFGJApp.configresource.getString("RIGHT_CHOICE"));
    Imagebutton.setPressedIcon(pressIcon);
    Imagebutton.setDisabledIcon(deselectedIcon);
    // fill stays NONE from above; with gridwidth 1 and a 332-pixel right inset, the field opens
    // the second row.
    gcontrs.anchor= GridBagConstraints.WEST;
    gcontrs.gridwidth=1;
    gcontrs.insets=new Insets(10,0,10,332);
    Text=new JTextField();
    // Bold 14-point Dialog is set only when no font has been chosen; otherwise the field keeps its
    // default font.
    if(cfg.GetChosenFont()==null)
    {
      Text.setFont(new Font( "Dialog", Font.BOLD, 14 ));
    }
    gbag.setConstraints(Text,gcontrs);
    Text.setText(CFGJApp.configresource.getString("STATUS_INFO"));
    LastPanel.add(Text);
    gcontrs.fill=GridBagConstraints.NONE;
    // RELATIVE makes the left arrow next-to-last, and REMAINDER on the right arrow closes the row,
    // giving field, left arrow, right arrow.
    gcontrs.gridwidth=GridBagConstraints.RELATIVE;
    gcontrs.anchor=GridBagConstraints.EAST;
    gcontrs.insets=new Insets(5,5,10,0);
    gbag.setConstraints(Imageleft,gcontrs);
    LastPanel.add(Imageleft);
    gcontrs.fill=GridBagConstraints.NONE;
    gcontrs.gridwidth=GridBagConstraints.REMAINDER;
    gcontrs.anchor=GridBagConstraints.NORTHEAST;
    gbag.setConstraints(Imagebutton,gcontrs);
    LastPanel.add(Imagebutton);
    this.add(LastPanel,"South");
    this.validate();
  }
  public void Control(){
    // Aux at the last index disables the right arrow, and Aux at index 0 disables the left one.
    // For example, with three tabs and Aux at 2, right is off and left is on; with a single tab
    // both are off.
    if(cfg.tabbedPane.indexOfComponent(cfg.Aux)==cfg.tabbedPane.getTabCount()-1)
    {
      Imagebutton.setEnabled(false);
    }
    else
    {
      Imagebutton.setEnabled(true);
    }
    if (cfg.tabbedPane.indexOfComponent(cfg.Aux)==0)
    {
      Imageleft.setEnabled(false);
    }
    else
    {
      Imageleft.setEnabled(true);
    }
    this.repaint();
    cfg.Aux.repaint();
  }
}
