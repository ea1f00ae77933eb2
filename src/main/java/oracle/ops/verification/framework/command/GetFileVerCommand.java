/*
 * Checks a file's version on a node. It runs the base command with -getfilever and the file name,
 * then passes the joined output and the expected version to the platform's ExecutionAnalyzer. The
 * analyzer compares them and writes the outcome into the Result. The expected version is stored at
 * construction and is not part of the command arguments.
 */
package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class is the specific Command object to get version of
 * files.
 *
 * @see oracle.ops.verification.framework.command.VerificationCommand
 */
public class GetFileVerCommand extends VerificationCommand
{
    private static String m_arg1 = "-getfilever";
    private String m_file;
    /**
     * Expected version from the caller. It is not sent to the node; it is only handed to
     * verifyFileVersion.
     */
    private String m_fileVer;

    /**********************************************************************
     * Constructor
     **********************************************************************/
    public GetFileVerCommand(String nodeName, String fname, String fver)
    {
        super(nodeName, null, null);
        m_file = fname;
        m_fileVer = fver;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_file;
        super.setArgs(args);
    }

    /**********************************************************************
     * Overridden execute method to get version a file on a specified node
     **********************************************************************/
    public boolean execute()
    {
        Trace.out("GetFileVerCommand::Inside execute() " +
                  Thread.currentThread().getName());

        // If this fails the analyzer is never called, so the Result holds only the generic error
        // text and status 2.
        boolean bResult = super.execute();
        Result result = getResult();

        if (!bResult)
        {
            String trcTxt = "super.execute() failed for GetFileVerCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("checking file version failed");
            result.setStatus(2);
            return false;
        }
	String[] resultString = getCommandResult().getResultString();
        String reoutput = VerificationUtil.strArr2String(resultString);
        ExecutionAnalyzer analyzer;
        analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();

        analyzer.verifyFileVersion(reoutput, m_file, m_fileVer, result);
        // True only says the command ran. The version verdict lives in the Result written by
        // verifyFileVersion.
        return true;
    } 
}
