/*
 * Modal color picker built from a JColorChooser, eight preset swatch buttons on the left and a row
 * of command buttons below. Swatches only load their color into the chooser. Foreground and
 * BackGround copy the chooser's current color into pending fields, and Ok writes just the fields
 * that were set to CFGJApp. Default resets both colors at once without Ok, while Cancel drops
 * anything pending. Every button reports to the one actionPerformed, which tells them apart by
 * object identity.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 *  This dialog is opened to select the Foreground Color and the BackGround Color of the MainWindow.
 *  If the Ok button is pushed the current selection becomes effective otherwise the previous colors are maintained.
 */

public class CFGColorDialog extends JDialog implements   ActionListener
{
  private JPanel topPanel;
  private JPanel buttonPanel;
  private JPanel buttonPanel2;
  private JColorChooser chooser;
  private JButton[] buttonColor;
  private JButton Foreground;
  private JButton BackGround;
  private JButton Ok;
  private JButton Cancel;
  private JButton Default;
  /**
   * Null means this color was not captured during this dialog, so Ok leaves the current one alone.
   */
  private Color ForegroundColor=null;
  private Color BackGroundColor=null;
  private CFGJApp cfg;
  private JScrollPane scrollpane;
  /**
   * One RGB triple per preset swatch, read by row index; the constructor reads exactly eight rows,
   * e.g. row 1 {255,0,0} paints the second swatch red.
   */
  private int[][] colors={
//  colori forti
    {255,255,255},{255,0,0},{0,255,0},{0,0,255},
//  colori doppio grigio
    {192,192,192},{128,128,128},
    {0,0,128},{0,0,0}
  };

  public CFGColorDialog(CFGJApp cfgJApp)
  {
    // true makes the dialog modal, so the owning window takes no input until this dialog is
    // closed.
    super(cfgJApp, true);
    cfg=cfgJApp;
    setTitle(CFGJApp.configresource.getString("CFGCOLORSEL_WINDOW"));
    setSize(680, 410);
    setBackground(Color.gray);
    scrollpane=new JScrollPane();
    topPanel = new JPanel();
    topPanel.setLayout(new BorderLayout());
    // The whole layout sits in a scroll pane, so it stays reachable when the window is smaller
    // than its content.
    scrollpane.getViewport().add(topPanel);
    getContentPane().add(scrollpane);
    chooser = new JColorChooser();
    topPanel.add(chooser, BorderLayout.CENTER);
    buttonPanel = new JPanel();
    // Four rows of two hold the eight swatches.
    buttonPanel.setLayout(new GridLayout(4, 2));
    buttonPanel.setPreferredSize(new Dimension(70, 180));
    topPanel.add(buttonPanel, BorderLayout.WEST);
    buttonPanel2= new JPanel();
    buttonPanel2.setLayout(new FlowLayout());
    Foreground = new JButton(CFGJApp.configresource.getString("CFGCOLOR_CHOOSE_FORE"));
    Foreground.setMnemonic(CFGJApp.configresource.getString("CFGCOLOR_CHOOSE_FORE_ACK").charAt(0));
    Foreground.addActionListener(this);
    BackGround= new JButton(CFGJApp.configresource.getString("CFGCOLOR_CHOOSE_BACK"));
    BackGround.setMnemonic(CFGJApp.configresource.getString("CFGCOLOR_CHOOSE_BACK_ACK").charAt(0));
    BackGround.addActionListener(this);
    Default= new JButton(CFGJApp.configresource.getString("CFGCOLOR_DEFAULT_PSHBUT"));
    Default.setMnemonic(CFGJApp.configresource.getString("CFGCOLOR_DEFAULT_PSHBUT_ACK").charAt(0));
    Default.addActionListener(this);
    Ok=new JButton(CFGJApp.configresource.getString("CFGCOLOR_OK_PSHBUT"));
    Ok.setMnemonic(CFGJApp.configresource.getString("CFGCOLOR_OK_PSHBUT_ACK").charAt(0));
    Ok.addActionListener(this);
    // Ok stays disabled until Foreground or BackGround has captured a color, so pressing it
    // implies at least one capture.
    Ok.setEnabled(false);
    Cancel=new JButton(CFGJApp.configresource.getString("CFGCOLOR_CANCEL_PSHBUT"));
    Cancel.setMnemonic(CFGJApp.configresource.getString("CFGCOLOR_CANCEL_PSHBUT_ACK").charAt(0));
    Cancel.addActionListener(this);
    buttonPanel2.add(Ok);
    buttonPanel2.add(Cancel);
    buttonPanel2.add(Foreground);
    buttonPanel2.add(BackGround);
    buttonPanel2.add(Default);
    topPanel.add(buttonPanel2,BorderLayout.SOUTH);
    buttonColor=new JButton[8];
    for(int i=0;i<8;i++)
    {
      buttonColor[i]=new JButton();
      buttonColor[i].setBackground(new Color(colors[i][0],colors[i][1],colors[i][2]));
      buttonPanel.add(buttonColor[i]);
      buttonColor[i].addActionListener(this);
    }
  }

  public void actionPerformed(ActionEvent event)
  {
    // Every registered source is a JButton, so the cast holds; the branches compare object
    // identity, not labels.
    Component source = (JButton)event.getSource();
    if (source == Foreground)
    {
      ForegroundColor=chooser.getColor();
      Ok.setEnabled(true);
    }
    else if (source == BackGround)
    {
      BackGroundColor=chooser.getColor();
      Ok.setEnabled(true);
    }
    else if(source==Default)
    {
      // Both colors are cleared immediately, bypassing Ok, and the dialog closes after the notice.
      cfg.SetForeGroundColor(null);
      cfg.SetBackGroundColor(null);
      JOptionPane.showMessageDialog(this,"CFG-20998: "+CFGJApp.configmsg.getString("CFG-20998"), CFGJApp.configresource.getString("MAIN_WINDOW_TITLE"),
              JOptionPane.INFORMATION_MESSAGE);
      dispose();
    }
    else if(source==Ok)
    {
      if(BackGroundColor!=null)
      {
        cfg.SetBackGroundColor(BackGroundColor);
      }
      if(ForegroundColor!=null)
      {
        cfg.SetForeGroundColor(ForegroundColor);
      }
      // The notice appears only if at least one pending color was applied.
      if(BackGroundColor!=null||ForegroundColor!=null)
      {
        JOptionPane.showMessageDialog(this,"CFG-20998: "+CFGJApp.configmsg.getString("CFG-20998")
                , CFGJApp.configresource.getString("MAIN_WINDOW_TITLE"),
            JOptionPane.INFORMATION_MESSAGE);
      }
      dispose();
    }
    else if(source==Cancel)
    {
      dispose();
    }
    else
    {
      // one of the preset color buttons: load its color into the chooser
      Color c = source.getBackground();
      // Only the chooser changes here; nothing is pending until Foreground or BackGround is
      // pressed.
      chooser.setColor(c);
    }
  }
}
