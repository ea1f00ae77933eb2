package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;

/**
 * Check whether the local_only is set to true or false
 */

public class CheckIsLocalOnlyCommand extends VerificationCommand
{

  /** Constructor: Creates a command to check local_only flag
   
   * @param nodeName a <code>String</code> value, the system's host name
   */
  public CheckIsLocalOnlyCommand(String nodeName)
    {
      // No remote executable arguments are set; this command queries the native system directly.
      super(nodeName);
    }
  /**
   * Execute the command 
   *
   * @return a <code>boolean</code> value to indicate status
   */
  public boolean execute()
  {
    Result result = getResult();
    boolean retval = false ;
    Trace.out("CheckIsLocalOnlyCommand:: Inside execute() [Thread:" + 
              Thread.currentThread().getName() + "]");
    result.addTraceInfo("CheckIsLocalOnlyCommand::Inside execute() " + 
    Thread.currentThread().getName());



    try
      {
        // Any exception from the native call is treated as failure with status 2.
        retval = nativeSystem.isLocalOnly(m_node, new Version()) ;
        

      }
    catch (Exception e)
      {
        result.addTraceInfo("CheckIsLocalOnlyCommand::execute() Exception calling native system");
        Trace.out("CheckIsLocalOnlyCommand::execute() Exception calling native system");
        result.setStatus(2);
        return false ;
      }


    Trace.out("The 'local_only' is set to '"+retval+"'on node "+m_node);

    result.addTraceInfo("The 'local_only' is set to '"+retval+"'on node "+m_node) ;

    // The flag value is passed back to the caller as a Boolean in the result info.
    result.addResultInfo(new Boolean(retval)) ;

    // Status 1 is set whether local_only is true or false; the caller reads the value from the
    // result info.
    result.setStatus(1);
    return true ;
  }

}
