/*
 * Builds a static form from configresource strings: two header rows of three labels, then three
 * rows that each pair a check box with a radio button, with a text field in the second of those
 * rows, then a help button and a bold status label. Every component is placed by one GridBagLayout
 * through a single reused GridBagConstraints object, whose gridwidth, anchor and insets are reset
 * before each add. No listeners are attached here, so the controls keep their state only in
 * themselves, and nothing is read from or written to cfg.
 */
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class PageThree extends JPanel {

	/**
	 * Owning application; the constructor stores it but no code in this class reads it.
	 */
	CFGJApp cfg;

	public PageThree(CFGJApp cfg) {
		this.cfg = cfg;
		GridBagLayout gridbag = new GridBagLayout();
		setLayout(gridbag);
		// One constraints object serves every add; GridBagLayout.setConstraints clones it, so
		// changing fields afterwards does not move components already placed.
		GridBagConstraints c = new GridBagConstraints();
		
		JLabel TPLabel =
			new JLabel(CFGJApp.configresource.getString("TRANSPORT_TRANS_STATXT"));
		JLabel SLabel =
			new JLabel(CFGJApp.configresource.getString("TRANSPORT_TRANS_STATXT1"));
		JLabel PORTLabel =
			new JLabel(CFGJApp.configresource.getString("TRANSPORT_IGLBD_STATXT"));
		JLabel SPLabel =
			new JLabel(CFGJApp.configresource.getString("TRANSPORT_IGLBD_STATXT1"));
		JLabel NMLabel =
			new JLabel(CFGJApp.configresource.getString("TRANSPORT_NAME_STATXT"));
		JLabel SNMLabel =
			new JLabel(CFGJApp.configresource.getString("TRANSPORT_NAME_STATXT1"));

		JCheckBox TCPBox =
			new JCheckBox(CFGJApp.configresource.getString("TRANSPORT_TCPIP_STATXT"));
		TCPBox.setSelected(false);
		JCheckBox NBBox =
			new JCheckBox(CFGJApp.configresource.getString("TRANSPORT_NB_STATXT"));
		NBBox.setSelected(false);
		JCheckBox IPXBox =
			new JCheckBox(CFGJApp.configresource.getString("TRANSPORT_IPX_STATXT"));
		IPXBox.setSelected(false);
		// The three radio buttons share one group, so at most one can be selected; all start
		// unselected with empty text.
		ButtonGroup group = new ButtonGroup();
		JRadioButton select1 = new JRadioButton("",false);
		group.add(select1);
		JRadioButton select2 = new JRadioButton("",false);
		group.add(select2);
		JRadioButton select3 = new JRadioButton("",false);
		group.add(select3);
		JTextField nameField = new JTextField(15);
		
		JButton pb =
			new JButton(CFGJApp.helpresource.getString("Help"));
		JLabel statusLabel =
			new JLabel(CFGJApp.configresource.getString("TRANSPORT_STATOK_TEXT"));
			statusLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		c.fill = GridBagConstraints.NONE;

		// Rows are closed by gridwidth: 1 for the first cell, RELATIVE for the next-to-last,
		// REMAINDER for the last. Here the first header row is TPLabel, PORTLabel, NMLabel.
		c.gridwidth = 1 ;
		c.anchor = GridBagConstraints.WEST ;

		c.insets = new Insets(10,20,5,10) ;
		gridbag.setConstraints(TPLabel,c);
		this.add(TPLabel);

		c.gridwidth = GridBagConstraints.RELATIVE ;
		c.anchor = GridBagConstraints.WEST ;
	
		c.insets = new Insets(10,30,5,10) ;
		gridbag.setConstraints(PORTLabel,c);
		this.add(PORTLabel);

		// REMAINDER ends the first header row; the insets (10,30,5,10) carry over from PORTLabel.
		c.gridwidth = GridBagConstraints.REMAINDER ;

		c.anchor = GridBagConstraints.WEST ;

		gridbag.setConstraints(NMLabel,c);
		this.add(NMLabel);
		c.fill = GridBagConstraints.NONE;
		
		// Second header row, laid out like the first: SLabel, SPLabel, SNMLabel.
		c.gridwidth = 1 ;
		c.anchor = GridBagConstraints.WEST ;

		c.insets = new Insets(10,20,5,10) ;
		gridbag.setConstraints(SLabel,c);
		this.add(SLabel);

		c.gridwidth = GridBagConstraints.RELATIVE ;
		c.anchor = GridBagConstraints.WEST ;
	
		c.insets = new Insets(10,30,5,10) ;
		gridbag.setConstraints(SPLabel,c);
		this.add(SPLabel);

		c.gridwidth = GridBagConstraints.REMAINDER ;

		c.anchor = GridBagConstraints.WEST ;

		gridbag.setConstraints(SNMLabel,c);
		this.add(SNMLabel);
		// set the check box
		c.fill = GridBagConstraints.NONE;
		// First control row: TCPBox, then select1 with REMAINDER, so this row ends after only two
		// cells.
		c.gridwidth = 1 ;
		c.anchor = GridBagConstraints.WEST ;
		c.insets = new Insets(30,10,10,10) ;

		gridbag.setConstraints(TCPBox,c);
		this.add(TCPBox);
		c.gridwidth = GridBagConstraints.REMAINDER ;
		c.anchor = GridBagConstraints.WEST ;

		c.insets = new Insets(30,30,10,10) ;

		gridbag.setConstraints(select1,c);
		this.add(select1);
		
		c.fill = GridBagConstraints.NONE;
		c.gridwidth = 1 ;
		c.anchor = GridBagConstraints.WEST ;
		c.insets = new Insets(30,10,10,10) ;

		gridbag.setConstraints(NBBox,c);
		this.add(NBBox);
		// RELATIVE makes select2 next-to-last in its row, leaving the last cell for nameField.
		c.gridwidth = GridBagConstraints.RELATIVE ;
		c.anchor = GridBagConstraints.WEST ;

		c.insets = new Insets(30,30,10,10) ;

		gridbag.setConstraints(select2,c);
		this.add(select2);
		
		c.gridwidth = GridBagConstraints.REMAINDER ;
		c.anchor = GridBagConstraints.WEST ;
		gridbag.setConstraints(nameField,c);
		this.add(nameField);

		c.fill = GridBagConstraints.NONE;
		c.gridwidth = 1 ;
		c.anchor = GridBagConstraints.WEST ;
		c.insets = new Insets(30,10,10,10) ;

		gridbag.setConstraints(IPXBox,c);
		this.add(IPXBox);
		c.gridwidth = GridBagConstraints.REMAINDER ;
		c.anchor = GridBagConstraints.WEST ;

		c.insets = new Insets(30,30,10,10) ;

		gridbag.setConstraints(select3,c);
		this.add(select3);
		

		// set the button component
		c.fill = GridBagConstraints.NONE;
		// gridwidth is still REMAINDER from select3, so the help button gets a row to itself; the
		// 100-pixel top inset pushes it well below the controls.
		c.anchor = GridBagConstraints.SOUTH ;
		c.insets = new Insets(100,0,10,0) ;
		gridbag.setConstraints(pb,c);
		this.add(pb);
		
		c.fill = GridBagConstraints.NONE;

		// statusLabel also inherits REMAINDER and takes its own row beneath the button.
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(10,0,10,0) ;
		gridbag.setConstraints(statusLabel,c);
		this.add(statusLabel);
		this.validate();
		
	}

}
