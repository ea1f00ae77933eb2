/*
 * Runs the base command on a node with the single argument -getnumprocessor. When that execution
 * fails, execute records trace and error text, sets status 2 and returns false. Otherwise it
 * returns true.
 */
package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class is the specific Command object to get the number of
 * processors.
 *
 * @see oracle.ops.verification.framework.command.VerificationCommand
 */
public class GetNumProcessorCommand extends VerificationCommand
{
    /**
     * Static, so every instance sends the same request word through the argument array built in
     * the constructor.
     */
    private static String m_arg1 = "-getnumprocessor";

    /**********************************************************************
     * Constructor
     **********************************************************************/
    public GetNumProcessorCommand(String nodeName)
    {
        super(nodeName, null, null);
        String[] args = new String[1];
        args[0] = m_arg1;
        super.setArgs(args);
    }

    /**********************************************************************
     * Overridden execute method to get num processor on a specified node
     **********************************************************************/
    public boolean execute()
    {
        Trace.out("GetNumProcessorCommand:" +
                  "Inside execute() " + Thread.currentThread().getName());

        // The base class sends the argument array set in the constructor and records the command's
        // outcome.
        boolean bResult = super.execute();
        Result result = getResult();

        if (!bResult)
        {
            String trcTxt = "super.execute() failed for num processor ";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("geting num processor failed");
            result.setStatus(2);
            return false;
        }
	String[] resultString = getCommandResult().getResultString();
        VerificationUtil.strArr2String(resultString);
        ExecutionAnalyzerFactory.getExecutionAnalyzer();
        // Success here means only that the base execution succeeded. This method sets no status of
        // its own on this path.
        return true;
    } 
}
