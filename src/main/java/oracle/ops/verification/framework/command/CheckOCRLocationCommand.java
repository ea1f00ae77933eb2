/*
 * Node command whose execute does no work and always reports success.
 */
package oracle.ops.verification.framework.command;

public class CheckOCRLocationCommand extends VerificationCommand
{
  public CheckOCRLocationCommand(String nodeName)
  {
    super(nodeName);
  }

  public boolean execute()
  {
    return true;
  }
}
