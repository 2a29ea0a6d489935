/**
 * Checked exception; both constructors only delegate to Exception, with or without a message.
 */
public class CFGJCommonException extends Exception
{

  public CFGJCommonException()
  {
    super();
  }

  public CFGJCommonException(String msg)
  {
    super(msg);
  }

}
