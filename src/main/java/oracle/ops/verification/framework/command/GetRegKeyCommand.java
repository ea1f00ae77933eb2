/*
 * Reads a string value from the registry of a node. The constructor splits the full path at its
 * last backslash into a key and a value name. execute passes both to the native system's
 * regGetData, which fills a RegistryKeyData and reports status in a RegistryNativeResult. On
 * success the string data becomes result info with status 1. On failure, error text and status 2
 * are recorded.
 */
package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.command.registry.RegistryNativeResult;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;

/**
 * This class is the specific Command object to get value
 * associated with the given registry key on a given node.
 * This implementation is for Windows systems only.
 *
 * @see oracle.ops.verification.framework.command.VerificationCommand
 */
public class GetRegKeyCommand extends VerificationCommand
{
    String m_regkey;
    String m_regsubkey;

    /**********************************************************************
     * Default Constructor First initializes super class, then initializes
     * this object
     ***********************************************************************/
    public GetRegKeyCommand(String nodeName, String regkey)
    {
        super(nodeName);
        // A null, blank or backslash-free path leaves both fields null. execute still passes them
        // to the native call.
        String[] keys = splitRegKey(regkey);
        if(keys == null)
        {
            m_regsubkey = null;
            m_regkey = null;
        }
        else
        {
            m_regkey = keys[0];
            m_regsubkey = keys[1];
        }

        Trace.out("Reg key: " + m_regkey + ", subkey: " + m_regsubkey);
    }

    /**********************************************************************
     * Overridden execute method
     **********************************************************************/
    public boolean execute()
    {
        Result result = getResult();
        Trace.out("GetRegKeyCommand:: Inside execute() [Thread:" +
                  Thread.currentThread().getName() + "]");

        result.addTraceInfo(
            "GetRegKeyCommand::Inside execute() " +
            Thread.currentThread().getName());
  
        RegistryKeyData regData = 
          new RegistryKeyData(m_regkey, m_regsubkey);
        regData.setDataType(10);
        RegistryNativeResult regResult = new RegistryNativeResult();
        // regData is filled in place. Its string data is read only after regResult reports
        // success.
        nativeSystem.regGetData(m_node, m_regkey, m_regsubkey, regData,
                                regResult);
        if (!regResult.getStatus())
        {
            Trace.out(
                "GetRegKeyCommand::execute() " +
                "Command failed!");
            result.addTraceInfo(
                "GetRegKeyCommand::execute() " +
                "Command failed!");
            result.addErrorInfo(
                "GetRegKeyCommand::execute() " +
                "Command failed!");
            result.setStatus(2);
            return false;
        }
                         
        String keyVal = regData.getStringData();

        Trace.out("Registry data for key: " + m_regkey + ":" +  m_regsubkey
                + " is: " + keyVal);

        result.addTraceInfo(
            "Registry data for Key: " + m_regkey +
            ", value: " + m_regsubkey + " is: " + keyVal);

        result.addResultInfo(keyVal);
        result.setStatus(1);
        return true;
    }

    /**
     * Example: "HKLM\Software\App\Path" splits at the last backslash into key "HKLM\Software\App"
     * and subkey "Path".
     */
    private String[] splitRegKey(String regkey)
    {
        if(regkey == null || regkey.trim().length() <= 0)
            return null;
        int index = regkey.lastIndexOf("\\");
        if((-1 == index) || (regkey.length() == index))
        {
            Trace.out("==== Unable to retrieve subkey from reg key: "
                    + regkey);
            return null;
        }

        String[] keys = new String[2];
        keys[0] = regkey.substring(0, index);
        Trace.out("==== Key: " + keys[0]);
        // For a path that ends in a backslash, this is the empty string.
        keys[1] = regkey.substring(index+1);
        Trace.out("==== Subkey: " + keys[1]);
        return keys;
    }
}
