/*
 * Builds a numeric spin control from a text field and a thin vertical scroll bar, which reshape
 * places side by side. Scroll bar moves and typed keys are turned into old-style AWT events and
 * passed through handleEvent, which filters keys and steps the value. The number lives in
 * int_value, while the text field holds what the user sees. key_press marks typed text that has
 * not been parsed yet; spinUp, spinDown, intValue and the arrow handlers each parse it once and
 * clear the flag before using int_value.
 */
import java.awt.Dimension;
import java.awt.Event;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;

/*
SpinButton

A SpinButton is a text entry box with two arrows, one to spin the value
up and one to spin the value down.

+--------------+
| 123      ^|  |
| A text   v|  |
| entry    v|  |
| area          |
+--------------+
*/

public class SpinButton extends JPanel
{
  /**
   * The only input mode setInputType accepts; any other value throws.
   */
  public final static int SB_NUMERIC_ONLY = 1;
  private JTextField edit_area;
  private final static int BUTTON_WIDTH = 15;
  private final static int MIN_BUTTON_HEIGHT = 20;
  private final static int PREFERRED_HEIGHT = 25;
  private int input_mode=SB_NUMERIC_ONLY;
  /**
   * Current number; it can lag behind the text field until text marked by key_press is parsed.
   */
  private int int_value;
  /**
   * Inclusive bounds: spinUp and spinDown clamp to them, and the arrow handlers wrap around them.
   * They start at the full int range.
   */
  private int min_int,max_int;
  private boolean read_only;
  /**
   * Used only as a pair of arrows: its value is held at PAGE_BLANK, and each move away from it is
   * read as one step.
   */
  private JScrollBar scroll;

  public SpinButton()
  {
      real_constructor();
  }

  /**
   * setInputType runs before the fields are built, so an invalid mode throws before any child
   * component is created.
   */
  public SpinButton(int input_mode)
  {
      setInputType(input_mode);
      real_constructor();
  }

  private void real_constructor()
  {
      read_only=false;
      int_value=0;
      min_int=Integer.MIN_VALUE;
      max_int=Integer.MAX_VALUE;
      edit_area=new JTextField();
      edit_area.setSize(10,15);
      // The value starts at PAGE_BLANK (5), in the middle of 0..10, so the bar can move both ways.
      scroll=new JScrollBar(JScrollBar.VERTICAL,5,1,0,10);
      // With no layout manager, the children are positioned only by reshape.
      setLayout(null);
      add(edit_area);
      add(scroll);
      // Swing components send no old-style events, so the arrows and the typed keys are handed
      // to handleEvent as the line and key events it expects.
      scroll.addAdjustmentListener(new AdjustmentListener() {
          public void adjustmentValueChanged(AdjustmentEvent e) {
              // Example: the up arrow takes the value from 5 to 4, which is read as a line up.
              // handleEvent then sets it back to 5, and this check ignores the change event that
              // the reset fires.
              if (e.getValue() != PAGE_BLANK)
                  handleEvent(new Event(scroll, e.getValue() < PAGE_BLANK ? Event.SCROLL_LINE_UP : Event.SCROLL_LINE_DOWN, null));
          }
      });
      edit_area.addKeyListener(new KeyAdapter() {
          public void keyTyped(KeyEvent e) {
              // Rejected characters make handleEvent return true, and consuming the key keeps it
              // out of the field.
              if (handleEvent(new Event(edit_area, e.getWhen(), Event.KEY_PRESS, 0, 0, e.getKeyChar(), 0)))
                  e.consume();
          }
      });
      showValue();
      show();
  }

  public void setInputType(int input_mode)
  {
      // Only SB_NUMERIC_ONLY passes, so input_mode never holds another value.
      if (input_mode != SB_NUMERIC_ONLY)
          throw new IllegalArgumentException("Invalid SpinButton input type");
      else
          this.input_mode=input_mode;
  }

  public int inputTypeAllowed() { return input_mode; }

  public void setReadOnly(boolean read_only)
  {
      this.read_only=read_only;
      // Read-only stops typing only; the scroll arrows still change the value.
      edit_area.setEditable(!this.read_only);
  }

  public boolean isReadOnly() { return read_only; }

  public void setRange(int min_int,int max_int)
  {
      if (input_mode != SB_NUMERIC_ONLY)
          throw new RuntimeException("Cannot set SpinButton range if not numeric");
      else
      {
          this.min_int=min_int;
          this.max_int=max_int;
      }
  }

  public int getLower()
  {
      if (input_mode != SB_NUMERIC_ONLY)
          throw new RuntimeException("Cannot get SpinButton range if not numeric");
      else
          return min_int;
  }

  public int getUpper()
  {
      if (input_mode != SB_NUMERIC_ONLY)
          throw new RuntimeException("Cannot get SpinButton range if not numeric");
      else
          return max_int;
  }

  /**
   * Adds stepsize and clamps at max_int instead of wrapping: with max 9, value 8 and stepsize 5
   * give 13, which is shown as 9. A stepsize of zero or less does nothing.
   */
  public void spinUp(int stepsize)
  {
      if (stepsize > 0)
      {
          // key_press is 1 after an accepted keystroke; text that is no number, such as a lone
          // minus sign, keeps the last value.
          if (key_press == 1)
          {
              try { int_value=Integer.parseInt(edit_area.getText()); } catch (NumberFormatException ex) { }
              key_press=0;
          }

          int_value=int_value+stepsize;

          if (int_value > max_int) int_value=max_int;
          showValue();
      }
  }

  /**
   * Mirror of spinUp: subtracts and clamps at min_int, so with min 0, value 2 and stepsize 5, the
   * result -3 becomes 0.
   */
  public void spinDown(int stepsize)
  {
      if (stepsize > 0)
      {
          if (key_press == 1)
          {
              try { int_value=Integer.parseInt(edit_area.getText()); } catch (NumberFormatException ex) { }
              key_press=0;
         }

          int_value=int_value-stepsize;

          if (int_value < min_int) int_value=min_int;
          showValue();
      }
  }

  public void enable()
  {
      edit_area.enable();
      scroll.enable();
  }

  public void enable(boolean b)
  {
      edit_area.enable(b);
      scroll.enable(b);
  }

  public void disable()
  {
      edit_area.disable();
      scroll.disable();
  }

  /**
   * AWT setBounds calls reshape, so any resize lands here. With w=100, the field gets 85 pixels
   * and the bar fills x 85 to 100 at full height.
   */
  public synchronized void reshape(int x,int y,int w,int h)
  {
      super.reshape(x,y,w,h);
      edit_area.reshape(0,0,w-BUTTON_WIDTH,h);
      scroll.reshape(w-BUTTON_WIDTH,0,BUTTON_WIDTH,h);
  }

  public Dimension minimumSize()
  {
      // 30 wide and two button heights (40) tall.
      return new Dimension(30,2*MIN_BUTTON_HEIGHT);
  }

  public Dimension preferredSize()
  {
      return super.preferredSize();
  }

  /**
   * Returns int_value as last parsed or stepped, without reading typed text; intValue parses
   * pending text first.
   */
  public int getValue() { return int_value; }

  public void setValue(int x)
  {
      int_value=x;
      key_press=0;
      showValue();
  }

  /**
   * Puts the text in the field without parsing it. int_value keeps its old number, and since
   * key_press is cleared, intValue does not read this text.
   */
  public void setValue(String x)
  {
      key_press=0;
      edit_area.setText(x);
  }

  public int intValue()
  {
      if (key_press == 1)
      {
          try { int_value=Integer.parseInt(edit_area.getText()); } catch (NumberFormatException ex) { }
          key_press=0;
      }
      return int_value;
  }

  public boolean handleEvent(Event e)
  {
            if (e.id == Event.SCROLL_LINE_UP)
            {
                if (input_mode == SB_NUMERIC_ONLY)
                {
                    if (key_press == 1)
                    {
                        try { int_value=Integer.parseInt(edit_area.getText()); } catch (NumberFormatException ex) { }
                        key_press=0;
                    }

                    int_value++;
                    // Wraps instead of clamping: with range 0..9, stepping up from 9 gives 10,
                    // which exceeds max_int and becomes 0.
                    if (int_value > max_int) int_value=min_int;
                    showValue();
                    // Recentres the bar so that the next arrow click is again seen as a move away
                    // from PAGE_BLANK.
                    scroll.setValue(PAGE_BLANK);
                }

                return true;
            }
            else if (e.id == Event.SCROLL_LINE_DOWN)
            {
                if (input_mode == SB_NUMERIC_ONLY)
                {
                    if (key_press == 1)
                    {
                        try { int_value=Integer.parseInt(edit_area.getText()); } catch (NumberFormatException ex) { }
                        key_press=0;
                    }

                    int_value--;
                    // With range 0..9, stepping down from 0 gives -1, which wraps to 9.
                    if (int_value < min_int) int_value=max_int;
                    showValue();
                    scroll.setValue(PAGE_BLANK);
                }

                return true;
            }
            else if (e.target == edit_area && e.id == Event.KEY_PRESS &&
                     e.key >= ' ' && input_mode == SB_NUMERIC_ONLY)
            {
                // Swallow anything that is not a digit or a leading minus sign
                if (valid_numeric.indexOf(e.key) == -1) return true;
                else if (e.key == '-' && edit_area.getText().length() > 0) return true;
                else
                    key_press=1;
            }

            // Accepted keys fall through to the base handler, and its result decides whether
            // keyTyped consumes them.
            return super.handleEvent(e);
  }

  // Private

  private void showValue()
  {
      String s=Integer.toString(int_value);
      edit_area.setText(s);
  }

  /**
   * Rest value of the scroll bar: positions below it mean up, positions above it mean down.
   */
  private final static int PAGE_BLANK=5;
  private String valid_numeric="-0123456789";
  /**
   * 1 while the field holds typed text not yet parsed into int_value; 0 once that text has been
   * read or replaced.
   */
  private int key_press=0;  
}
