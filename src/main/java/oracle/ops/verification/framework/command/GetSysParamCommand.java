/*
 * Reads a kernel parameter on a node. It runs the base command with -getsysparam and the parameter
 * name, then hands the joined output to the platform's ExecutionAnalyzer. The analyzer's
 * verifySysParam interprets the value and fills the Result. execute returns false only if the base
 * execution fails. In that case the parameter name appears in the trace text, and error info and
 * status 2 are recorded.
 */
package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class is the specific Command object to get kernel parameter value
 * functionality. 
 *
 * @see oracle.ops.verification.framework.command.VerificationCommand
 */
public class GetSysParamCommand extends VerificationCommand
{
    private static String m_arg1 = "-getsysparam";
    private String m_param;

    /**********************************************************************
     * Constructor
     **********************************************************************/
    public GetSysParamCommand(String nodeName, String param)
    {
        super(nodeName, null, null);
        m_param = param;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_param;
        super.setArgs(args);
    }

    /**********************************************************************
     * Overridden execute method to get a sys param on a specified node
     **********************************************************************/
    public boolean execute()
    {
        Trace.out("GetSysParamCommand::Inside execute() " +
                  Thread.currentThread().getName());

        boolean bResult = super.execute();
        Result result = getResult();

        if (!bResult)
        {
            String trcTxt = "super.execute() failed for sys param " + m_param;
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("checking sys param failed");
            result.setStatus(2);
            return false;
        }

        String[] resultString = getCommandResult().getResultString();
        // Joined with strArr2String, unlike the explicit separator joins used for -getver and
        // -runexe. This is the form verifySysParam receives.
        String reoutput = VerificationUtil.strArr2String(resultString);
        ExecutionAnalyzer analyzer;
        analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        
        analyzer.verifySysParam(reoutput, m_param, result);
        // True reports only that the command ran. The value and verdict come from verifySysParam.
        return true;
    } 
}
