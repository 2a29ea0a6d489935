/**
 * Checked exception that ends a GetNext... iteration: there is no further element.
 */
public class NoMoreElementsException extends Exception
{

  /**
   * The exception is checked, so every GetNext... loop must catch it; it marks the end of the
   * list, not a failure.
   */
  public NoMoreElementsException()
  {
    super();
  }

  public NoMoreElementsException(String msg)
  {
    super(msg);
  }

}
