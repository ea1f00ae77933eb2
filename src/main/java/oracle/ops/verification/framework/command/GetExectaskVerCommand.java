/*
 * Reads the version string reported on a node by running the base command with the single argument
 * -getver. execute checks two failure layers in order. First it checks the base execution. Then it
 * checks the success flag that VerificationUtil.fetchExecResult reads from the newline-joined
 * output. Only after both pass does it extract the value with fetchVerificationValue and store it
 * as result info with status 1. Either failure records the same error text and status 2.
 */
package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class is the specific Command object to get version of
 * exectask.
 *
 * @see oracle.ops.verification.framework.command.VerificationCommand
 */
public class GetExectaskVerCommand extends VerificationCommand
{
    private static String m_arg1 = "-getver";

    /**********************************************************************
     * Constructor
     **********************************************************************/
    public GetExectaskVerCommand(String nodeName)
    {
        super(nodeName, null, null);
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    /**********************************************************************
     * Overridden execute method to get version of exectask on a specified
     * node
     **********************************************************************/
    public boolean execute()
    {
        Trace.out("GetExectaskVerCommand::Inside execute() " +
                  Thread.currentThread().getName());

        boolean bResult = super.execute();
        Result result = getResult();

        if (!bResult)
        {
            String trcTxt = "super.execute() failed for GetExectaskVerCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            Trace.out("getting exectask version failed");
            result.addErrorInfo("getting exectask version failed");
            result.setStatus(2);
            return false;
        }

        Trace.out("super.execute() was succcessful for GetExectaskVerCommand...");

        String[] resultString = getCommandResult().getResultString();
        // Output lines are joined with "\n" whatever the platform. That is the form
        // fetchExecResult and fetchVerificationValue receive here.
        String exectaskFmtdStr = VerificationUtil.strArr2List(resultString, "\n");
        // The command can run yet report failure inside its own output, so the output is checked
        // before any value is extracted from it.
        if(!VerificationUtil.fetchExecResult(exectaskFmtdStr))
        {
          String trcTxt = "Exectask result shows failure for -getver...";
          Trace.out(trcTxt);
          result.addTraceInfo(trcTxt);
          Trace.out("getting exectask version failed");
          result.addErrorInfo("getting exectask version failed");
          result.setStatus(2);
          return false;
        }
        String exectaskVer = VerificationUtil.fetchVerificationValue(exectaskFmtdStr);
        Trace.out("after calling fetchVerificationValue() ");

        Trace.out("The version of exectask at node '" + getNodeName() +
            "' is '" + exectaskVer + "'");
        result.addTraceInfo("The version of exectask at node '" + getNodeName() + 
            "' is '" + exectaskVer + "'");
        // Callers read the version from this result info. Status 1 below marks success.
        result.addResultInfo(exectaskVer);

        result.setStatus(1);
        return true;
    } // public boolean execute() 
} // public class GetExectaskVerCommand extends VerificationCommand
