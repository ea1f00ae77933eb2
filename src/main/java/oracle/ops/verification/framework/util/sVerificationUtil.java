package oracle.ops.verification.framework.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;

/**
 * This class contains utility functions that are used by the 
 * functions in VerificationUtil.
 *
 */
class sVerificationUtil
{
    static final String INVENTORY_LOC_PROPERTY = "inventory_loc";
    /**
     * Appended to the inventory_loc value, e.g. "/u01/inv" gives
     * "/u01/inv/ContentsXML/inventory.xml".
     */
    static final String INVENTORY_XML_PATH_EXTENSION =
        VerificationConstants.FILE_SEPARATOR
            + "ContentsXML"
            + VerificationConstants.FILE_SEPARATOR
            + "inventory.xml";

    static final String ORACLE_SRVM_REMOTESHELL = "ORACLE_SRVM_REMOTESHELL";
    static final String ORACLE_SRVM_REMOTECOPY = "ORACLE_SRVM_REMOTECOPY";
    static final String SRVM_PROPERTY_REMOTESHELL =
        "oracle.srvm.remoteshell";
    static final String SRVM_PROPERTY_REMOTECOPY =
        "oracle.srvm.remotecp";
    static final String DEFAULT_SSH_LOC = "CV_DEFAULT_SSH_LOC";
    static final String DEFAULT_SCP_LOC = "CV_DEFAULT_SCP_LOC";

    /**
     * A handle to the OPS message bundle
     */
    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");

    /**
     * Protected constructor for noninstantiability
     */
    protected sVerificationUtil()
    {
    }

	/**
	* Utility method to get the location (absolute path) of the OUI inventory file (inventory.xml).
	* The inventory config file contains the location of the OUI inventory. 
	* Get the contents of the config file and then get the property "inventory_loc". 
	* The inventory file lies below the directory given by the "inventory_loc" property. 
	* This method returns that directory with the path to "inventory.xml" appended
	* @return The location of "inventory.xml" as a String. 
	*/
	protected String getInventoryFileLocation() throws InvalidOUIInventoryDataException
    {
        String invCfgFilePtr = getInventoryConfigFilePointer();
        Trace.out("Inventory Config File's name is:'" + invCfgFilePtr + "'");

        File configFile = new File(invCfgFilePtr);
		
		// is the inventory configuration file available at its standard location?
        if (!configFile.exists())
        {
            Trace.out(
                "Inventory Config File '"
                    + invCfgFilePtr
                    + "'   doesn't exist");
            throw new InvalidOUIInventoryDataException("Inventory Config File '"
				+ invCfgFilePtr + "'   doesn't exist");
        }

		FileInputStream fis = null;
		try
		{
			// instantiate a file input stream
			fis = new FileInputStream(configFile.getAbsolutePath());
			// create a properties object
			Properties props = new Properties();
			// load the properties from the file input stream
			props.load(fis);
            
            Enumeration e = props.propertyNames();
        
            String propName = null;
            String propValue = null;
            while (e.hasMoreElements())
            {
                propName = (String)e.nextElement();
                propValue = props.getProperty(propName); 
                // The key is trimmed and compared ignoring case; the value is used untrimmed and
                // the first matching key wins.
                if (propName.trim().equalsIgnoreCase(INVENTORY_LOC_PROPERTY))
                {
                    Trace.out(propName + "=" + propValue);
                    //append the rest of the mandatory path
                    String invFileLocation = propValue + INVENTORY_XML_PATH_EXTENSION;
                    Trace.out("Inventory File Location is-->" + invFileLocation);
                    return invFileLocation;                                                    
                }
            }
            // Reached only when no key matches; the finally block still closes the stream.
            throw new InvalidOUIInventoryDataException(
                "Property 'inventory_loc' wasn't found" + " in inventory config file '"
                 + invCfgFilePtr + "'");
                             
		}
		catch (IOException e)
		{
			Trace.out(e);
			throw new InvalidOUIInventoryDataException("IO Exception while reading inventory config file");
		}
		finally // close the file input stream that you opened
		{
			if (fis!=null)
			{
				try
				{
					fis.close();
				}
				catch (IOException e)
				{
					Trace.out(e);
				}
			}
        } /* finally */
	}

	/* get the name of the inventory config file according to the platform */
	private String getInventoryConfigFilePointer()
	{		
		// Always returns the fixed path regardless of platform.
		return ("/etc/oraInst.loc");		
	}
    
	/** 
	 * Gets oslevel for AIX
	 * @return null if it fails to find the OS Level, otherwise the
	 * first line of output of the oslevel command
	 */
	public static String getUniqueDistributionID()
    {
		String cmd[] = new String[1];
		cmd[0] = "/usr/bin/oslevel";
		
		RuntimeExec runtimeExec = new RuntimeExec(cmd, null, null);
		
		runtimeExec.runCommand();
		// Error output is fetched but unused; only the exit status decides success.
		runtimeExec.getError();
		if (runtimeExec.getExitValue() != 0)
		{
			Trace.out("==== Non-zero exit status for cmd: " + cmd[0]);
			return (null);
		}

		String output[] = runtimeExec.getOutput();

		// Only the first output line is returned.
		if (output.length == 0)
		{
			Trace.out("oslevel return empty");
			return (null);
		}
		Trace.out("==== The output is " + output[0]);
		return output[0];
	}

	/** 
	* This internal method does validation and set remote copy and remote shell
	* defaults appropriate to the node being executed on.
	*
	* @exception throws InvalidEnvironment Exception if any where command and
	*            command arguments are not consitent with the running node.
	*/
	public static void getExecutionEnvironment() throws InvalidEnvironmentException
    {
		String val;
		String remoteShellFileName = null;
		String remoteCopyFileName = null;
		NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
		String curGrp;
		try {
			curGrp = nativeSys.getEffectiveGroup();
		} catch (NativeException ne2) {
			Trace.out("getEffectiveGroup failed!");
			Trace.out(ne2);
			throw new InvalidEnvironmentException(s_msgBundle.getMessage("9035", false));
		}

		// Group must be recorded before the remote-command checks, which may throw.
		VerificationUtil.setCurrentGroup(curGrp);
		Trace.out("CurrentGroup is -->" + curGrp);

		// Taken from the config file first, then from the environment variable of the same name.
		val = VerificationUtil.getConfiguredValue(ORACLE_SRVM_REMOTESHELL, true);
		if (val != null && val.trim().length() != 0) {
			String[] fileArg = { val };
			File userFile = new File(val);
			String fileName = userFile.getName();

			Trace.out("User specified remote shell command=" + val);
			// Only a base name of exactly "ssh" or "rsh" is accepted, case-sensitive, and it must
			// be an existing regular file; otherwise setup stops with an exception.
			if (fileName.equals("ssh") || fileName.equals("rsh")) {
				if (userFile.exists()) {
					if (userFile.isFile()) {
						remoteShellFileName = fileName;
						System.setProperty(SRVM_PROPERTY_REMOTESHELL, val);
					} else {
						throw new InvalidEnvironmentException(
								s_msgBundle.getMessage("0041", false, fileArg));
					}
				} else {
					throw new InvalidEnvironmentException(
							s_msgBundle.getMessage("0041", false, fileArg));
				}
			} else {
				throw new InvalidEnvironmentException(
						MessageBundle.getMessageBundle("Prkc").getMessage(
								"1042", false, fileArg));
			}
		}
		
		val = VerificationUtil.getConfiguredValue(ORACLE_SRVM_REMOTECOPY, true);
		if (val != null && val.trim().length() != 0) {
			String[] fileArg = { val };
			File userFile = new File(val);
			String fileName = userFile.getName();

			Trace.out("User specified remote copy command=" + val);
			// Same rules as for the remote shell, with "scp" or "rcp".
			if (fileName.equals("scp") || fileName.equals("rcp")) {
				if (userFile.exists()) {
					if (userFile.isFile()) {
						remoteCopyFileName = fileName;
						System.setProperty(SRVM_PROPERTY_REMOTECOPY, val);
					} else {
						throw new InvalidEnvironmentException(
								s_msgBundle.getMessage("0042", false, fileArg));
					}
				} else {
					throw new InvalidEnvironmentException(
							s_msgBundle.getMessage("0042", false, fileArg));
				}
			} else {
				throw new InvalidEnvironmentException(
						MessageBundle.getMessageBundle("Prkc").getMessage(
								"1043", false, fileArg));
			}
		}

		//get value of the sshonly argument, if exists
		boolean bSshonly = false;
		try
		{
			ParamManager pm = ParamManager.getInstance();
			bSshonly = pm.checkArgSshonly();
		}
		catch (UninitializedParamManagerException e)
		{
			// Without an initialized ParamManager, sshonly is treated as off.
			Trace.out(e);
		}

		//if the -sshonly flag is set
		if (bSshonly)
		{
			//if remote shell was not configured or was configured with ssh
			if (remoteShellFileName == null ||
				(remoteShellFileName != null && remoteShellFileName.equalsIgnoreCase("ssh")))
			{
				//if user did not configure remote shell, then set it to the system ssh
				if (remoteShellFileName == null)
				{
					String sshLoc = VDMUtil.getDefaultSsh();
                    //setting through properties
					System.setProperty(SRVM_PROPERTY_REMOTESHELL, sshLoc);
					Trace.out("==== SSH Location set as :" + sshLoc);
				}
				//if remote copy was not configured or was configured with a non-scp command, then set it to the system scp
				if (remoteCopyFileName == null ||
					!remoteCopyFileName.equalsIgnoreCase("scp"))
                {
                    //setting through properties
					String scpLoc = VDMUtil.getDefaultScp();
					System.setProperty(SRVM_PROPERTY_REMOTECOPY, scpLoc);
					Trace.out("==== SCP Location set as :" + scpLoc);
				}
			}
			else
			{
				Trace.out("==== Ignored sshonly flag since the specified remote shell was not SSH");
			}
		}

	}
}
