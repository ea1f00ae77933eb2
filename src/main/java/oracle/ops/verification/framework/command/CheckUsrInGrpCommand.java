/*
 * Checks whether a user belongs to a group on a node. It runs the base command with the arguments
 * -getgroups and the user name, then hands the joined output to the platform's ExecutionAnalyzer,
 * which decides membership and writes it into the Result. The constructor fixes the arguments, so
 * execute needs no further setup. execute returns false only when the base execution fails.
 */
package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class is the specific Command object to check whether a user
 * belongs to a group.
 *
 * @see oracle.ops.verification.framework.command.VerificationCommand
 */
public class CheckUsrInGrpCommand extends VerificationCommand
{
    private static String m_arg1 = "-getgroups";
    private String m_group;
    private String m_user;
    /**
     * Passed unchanged to verifyUsrInGroup, which decides how it is used.
     */
    private int m_chkprim;

    /**********************************************************************
     * Constructor
     **********************************************************************/
    public CheckUsrInGrpCommand(String nodeName, String username, String grpname, int chkprim)
    {
        super(nodeName, null, null);
        m_group = grpname;
        m_user = username;
        m_chkprim = chkprim;

        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_user;
        super.setArgs(args);
    }

    /**********************************************************************
     * Overridden execute method to check existence of a user in a group on 
     * a specified node
     **********************************************************************/
    public boolean execute()
    {
        Trace.out("CheckUsrInGrpCommand::Inside execute() " +
                  Thread.currentThread().getName());

        // The base class runs the command with the arguments set in the constructor. Its
        // CommandResult is read below only after this succeeds.
        boolean bResult = super.execute();
        Result result = getResult();

        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckUsrInGrpCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            // On failure the analyzer is never called, so the Result holds only this error text
            // and status 2.
            result.addErrorInfo("checking group existence failed");
            result.setStatus(2);
            return false;
        }

        String[] resultString = getCommandResult().getResultString();
        String reoutput = VerificationUtil.strArr2String(resultString);
        ExecutionAnalyzer analyzer;
        analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        
        analyzer.verifyUsrInGroup(reoutput, m_user, m_group, m_chkprim, result);
        // True only means the command ran. Whether the user is in the group is recorded in the
        // Result by the analyzer.
        return true;
    }
}
