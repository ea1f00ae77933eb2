package oracle.ops.verification.framework.util;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Hashtable;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * Reads the CVU configuration file once and keeps its "name=value" pairs; names are stored
 * lower-cased so lookups are case-insensitive, values are kept as written after the first "=".
 */
public class ConfigUtil 
{
	/**
	 * A handle to the OPS message bundle
	 */
	private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");

    /**
     * Configuration file
     */
    private static final String CONFIG_FILE = "cvu_config";
    private Hashtable m_hash;
    public static String s_fSep = System.getProperty("file.separator");

    private static ConfigUtil _configUtil;

    /**
     * Constructs <code>ConfigUtil</code> object.
     */
    protected ConfigUtil()
    {
        init();
    }

    /**
     * Gets an instance of <code>ConfigUtil</code>.
     *
     * @return An instance of <code>ConfigUtil</code>
     */
    public static ConfigUtil getInstance()
    {
        // Lazy creation without synchronization, so two threads arriving together could each build
        // and read the file; the file is read only on first use and later edits are not seen.
        if (_configUtil == null) _configUtil = new ConfigUtil();
        return _configUtil;
    }

    private void init()
    {
        m_hash = new Hashtable();
        importConfig();
    }

    private void importConfig()
    {
        String lntxt = null;
        // Path is CV home + "cv/admin/cvu_config" joined with the platform separator; getCVHome()
        // is expected to end with a separator since none is added after it.
        String cfgFile = VerificationUtil.getCVHome() + "cv" + s_fSep + "admin" + s_fSep +  CONFIG_FILE;
        
        Trace.out("==== CVU config file: " + cfgFile);

        try
        {
            LineNumberReader inReader = new LineNumberReader(new FileReader(cfgFile));

            while ((lntxt = inReader.readLine()) != null)
            {
                lntxt = lntxt.trim();
                // Comment lines start with "#" after trimming; a "#" later in the line is kept as
                // part of the value.
                if (lntxt.startsWith("#") == false && lntxt.trim().length() > 0)
                {
                    // Lines without "=" are skipped silently; for "a=b=c" the name is "a" and the
                    // value "b=c".
                    int idxEq = lntxt.indexOf("=");
                    if (idxEq != -1)
                    {
                    	// get the variable name
                        String var = lntxt.substring(0, lntxt.indexOf("="));
                        // Name is lower-cased but not trimmed, so "name = x" stores "name " with a
                        // trailing space and a lookup of "name" misses it; the value keeps its
                        // leading space.
                        var = var.toLowerCase();
                        // get the value
                        String value = lntxt.substring(idxEq+1);
                        Trace.out("==== Picked up config variable: " + var + " : " + value);
                        // A repeated name overwrites the earlier one, so the last occurrence in
                        // the file wins.
                        m_hash.put(var, value);
                    }
                }
            }
        }
        catch (FileNotFoundException fnfe)
        {
        	// A missing file is reported but not thrown, leaving an empty table so every lookup
        	// reports undefined.
        	ReportUtil.printError(s_msgBundle.getMessage("9506", false, new Object[] {cfgFile}));
            Trace.out("==== Config file does not exist");
            Trace.out(fnfe);
        }
        catch (IOException ioe)
        {
            ReportUtil.printError(ioe.getMessage());
            Trace.out(ioe);
        }
    }

    /**
     * Gets the configured value of the specified configuration variable if configured and
     * <code>null</code> if not configured.
     *
     * @param cfgVar A String specifying the name of the variable whose configured value needs to be retrieved
     *
     * @return A String representation of the configured value if the configuration variable
     *         is defined; <code>null</code> if the configuration variable is not defined
     */
    public String getConfiguredValue(String cfgVar)
    {
        return getConfiguredValue(cfgVar, false);
    }

    /**
     * Gets the configured value of the specified configuration variable if configured and
     * <code>null</code> if not configured.
     *
     * @param cfgVar A String specifying the name of the variable whose configured value needs to be retrieved
     * @param bFBToEnv A boolean that says whether environment variable by the same name as
     *        <code>cfgVar</code> is to be searched for if <code>cfgVar</code> is not defined
     *        in the configuration file
     *
     * @return A String representation of the configured value if the configuration variable
     *         is defined; <code>null</code> if the configuration variable is not defined
     */
    public String getConfiguredValue(String cfgVar, boolean bFBToEnv)
    {
    	if (cfgVar == null)
    		return null;
    	
        String value = null;
        // Only the file is consulted here; the environment is used just when the name is absent
        // from the file, so a file entry shadows an environment variable of the same name.
        if (isDefined(cfgVar) == true)
        {
        	// get the configuration variable in all lower case
            String key = cfgVar.toLowerCase();
            try
            {
                value = (String)m_hash.get(key);
            }
            catch (NullPointerException npe)
            {
                value = null;
            }
            Trace.out("==== " + cfgVar + " is defined as : " + value);
        }
        else if (bFBToEnv == true)
        {
            value = VerificationUtil.getEnv(cfgVar);
            Trace.out("==== Fallback to env var '" + cfgVar + "'=" + value);
        }
        return value;
    }

    /**
     * This method determines whether the specified configuration variable is defined
     * or not.
     *
     * @param cfgVar A String that gives the name of the configuration variable
     *
     * @return <code>true</code> if the configuration variable is defined;
     *         <code>false</code> if not
     */
    public boolean isDefined(String cfgVar)
    {
    	if (cfgVar == null)
    		return false;
    	
    	// Lookup lower-cases the argument to match the lower-cased keys stored by importConfig.
    	boolean isDefined = m_hash.containsKey(cfgVar.toLowerCase());
        Trace.out("==== Is " + cfgVar + " defined? : " + isDefined);
        return isDefined;
    }

}
