/*
 * Runs a caller-supplied command on a node. It passes -runexe and the command string to the base
 * execution. The output, joined with the local line separator, goes to the platform's
 * ExecutionAnalyzer, whose pickRunExeOutput copies what it needs into the Result. A failed base
 * execution records error text and status 2 and returns false.
 */
package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class is the specific Command object to run a system command on
 * specified node.
 *
 * @see oracle.ops.verification.framework.command.VerificationCommand
 */
public class RunExeCommand extends VerificationCommand
{
    private static String m_arg1 = "-runexe";
    private String m_cmd;

    /**********************************************************************
     * Constructor
     **********************************************************************/
    public RunExeCommand(String nodeName, String cmd)
    {
        super(nodeName, null, null);
        m_cmd = cmd;

        String[] args = new String[2];
        args[0] = m_arg1;
        // The whole command string is a single array element rather than being split into words
        // here.
        args[1] = cmd;
        super.setArgs(args);
    }

    /**********************************************************************
     * Overridden execute method: runs the system command specified.
     **********************************************************************/
    public boolean execute()
    {
        Trace.out("RunExeCommand::Inside execute() " +
                  Thread.currentThread().getName());

        boolean bResult = super.execute();
        Result result = getResult();

        if (!bResult)
        {
            String trcTxt = "super.execute() failed for RunExeCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("RunExeCommand failed");
            result.setStatus(2);
            return false;
        }

        String[] resultString = getCommandResult().getResultString();
        // Joins with this JVM's line.separator, so the text uses the separator of the machine
        // running this code, not the node's.
        String reoutput = VerificationUtil.strArr2List(resultString, System.getProperty("line.separator"));
        ExecutionAnalyzer analyzer;
        analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        
        analyzer.pickRunExeOutput(reoutput, result);
        // True means the command ran. Its output reaches the Result only through pickRunExeOutput.
        return true;
    }
}
