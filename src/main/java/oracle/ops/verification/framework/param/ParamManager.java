/*
 * Parses the command-line tokens once into a shared instance that callers then query for flags and
 * typed Argument values. The constructor asks the native system whether group options apply,
 * merges the general fixed keys with those the native handler adds, and then runs startProcessing.
 * Leading tokens are joined with dots into a key until exactly one fixed key matches it. The
 * remaining tokens sit in a table keyed by position, and each pickup method removes the flag and
 * value it claims and appends an Argument. A token left unclaimed or a missing required flag
 * raises InvalidCommandlineException, which the constructor rethrows with the usage text for the
 * key reached so far.
 */
package oracle.ops.verification.framework.param;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Provides all parameters and its arguments coming from the command line
 * application in an encapsulated form.<br>
 * 
 * In brief, the ParamManager is a Singleton. Its constructor is invoked via
 * <code>getInstance()</code> taking the command line arguments with the
 * right mode of operation specified.<br>
 * 
 * Syntax checking or arguments missing result in an
 * <code>InvalidCommandlineException</code> during the creation of the object.<br>
 * If any arguments are fine, the constructor creates various objects of the class
 * Argument and adds them to its list.<br><br>
 * 
 * Once the ParamManager finished operating, the arguments except the
 * key-forming ones are encapsulated in objects of class Argument. The
 * array of Argument-objects is accessible via <code>getArgList()</code>.<br>
 * 
 * @see Argument
 * @see InvalidCommandlineException
 */
public final class ParamManager {

    /**
     * Bundle for the parse error messages, looked up by numeric key. getInstance() also uses it
     * for the error raised when no instance exists yet.
     */
    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvp");

	/**
	 * Second bundle, used here only for message 8504, which the constructor places before the text
	 * of a parse error.
	 */
	private static MessageBundle s_fmMsgBundle = VerificationUtil.getMessageBundle("Prvf");

    /**
     * Platform line separator used to build the multi-line error text and the toString output;
     * package-visible.
     */
    static final String LSEP = System.getProperty("line.separator");

    /**
     * Argument objects in the order the pickup methods create them. getArgument and hasArgument
     * return the first entry of a type, so an earlier entry wins over any later one of the same
     * type.
     */
    private Vector m_paramList = new Vector();

    /**
     * Set by setFlagsForUniqueKey when a key token equals CLSyntax.STR_STAGE. The next five flags
     * follow the same rule for their own tokens, so several can be true for one key.
     */
    private boolean b_stage = false;

    private boolean b_comp = false;

    private boolean b_profile = false;

    private boolean b_pre = false;

    private boolean b_post = false;

    private boolean b_help = false;

    /**
     * Set by pickupCLArgsForCommonFlags when the verbose token appears anywhere after the key.
     */
    private boolean b_verbose = false;

    private boolean b_ver10gR1 = false;


    private boolean b_version = false;

    /**
     * Set alongside b_verbose by pickupCLArgsForCommonFlags, for the diag token.
     */
    private boolean b_diag = false;

    private boolean b_CfsOh = false;

    /**
     * Set only for the admprv component, and only when the operation is neither crs_inst, db_inst
     * nor db_config.
     */
    private boolean b_sshonly = false;


    /**
     * Arguments from the command line is stored here for future references.
     */
    private String[] m_cmdLineArgList = null;

    /**
     * Maps each not-yet-consumed token position (an Integer) to its token. Every consumer removes
     * the entries it claims, and anything left after parsing counts as a syntax error.
     */
    private Hashtable m_hash = null;

    /**
     * Dotted key built from the leading tokens; for example, tokens a and b give a.b. It is
     * compared against the fixed keys and against the CLSyntax key constants.
     */
    private StringBuffer m_key = null;

    /**
     * Key whose usage text is shown on error. While the key is being searched it holds the prefix
     * before the token being added, and once the key is unique it holds the full key.
     */
    private String m_helpKey = null;

    /**
     * Index of the first token after the key. determineKey leaves it there, and parseForArguments
     * starts every scan from it.
     */
    private int m_argPointer;

    /**
     * The single instance. It stays null when the constructor throws, so a later call to
     * getInstance with arguments tries again.
     */
    private static ParamManager _paramManager;

    /**
     * Starts as true, but the constructor overwrites it from isUnixSystem. When it is false, the
     * osdba and orainv pickups return without scanning.
     */
    private boolean m_isGroupSupported = true;

    /**
     * Set in the constructor to the inverse of isUnixSystem.
     */
    private boolean m_isWindows = true;

    /**
     * Platform-specific option handler obtained from NativeCLOptionFactory. It contributes its own
     * fixed keys and parses the arguments for every key that parseForArguments does not branch on.
     */
    private NativeCLOption m_nativeCLOption;

    /**
     * Static, so one list is shared by every instance; addGenFixedKeys fills it during
     * construction.
     */
    private static Vector m_vGenFixedKeys = new Vector(32);

    /**
     * Static list that the native handler fills through addFixedKey; isNativeKeyValid searches
     * only this list.
     */
    private static Vector m_vNatFixedKeys = new Vector(4);

    /**
     * General keys followed by native keys, the array checkUniqueKey matches against;
     * collectFixedKeys builds it during construction.
     */
    private String[] m_arrFixedKeys;  



    /**
     * Appends the platform-independent keys, each a complete dotted key that determineKey may
     * resolve to. It must run before collectFixedKeys, or checkUniqueKey would not see these keys.
     */
    private void addGenFixedKeys() {
        m_vGenFixedKeys.add(CLSyntax.STR_CLUVFY_HELP);
        m_vGenFixedKeys.add(CLSyntax.STR_STAGE_HELP);
        m_vGenFixedKeys.add(CLSyntax.STR_STAGE_LIST);
        m_vGenFixedKeys.add(CLSyntax.STR_STAGE_PRE);
        m_vGenFixedKeys.add(CLSyntax.STR_STAGE_POST);
        m_vGenFixedKeys.add(CLSyntax.STR_STAGE_PRE_CLUSVC);
        m_vGenFixedKeys.add(CLSyntax.STR_STAGE_PRE_DBINST);
        m_vGenFixedKeys.add(CLSyntax.STR_STAGE_PRE_DBCFG);
        m_vGenFixedKeys.add(CLSyntax.STR_STAGE_POST_HWOS);
        m_vGenFixedKeys.add(CLSyntax.STR_STAGE_POST_CLUSVC);
        m_vGenFixedKeys.add(CLSyntax.STR_COMP_HELP);
        m_vGenFixedKeys.add(CLSyntax.STR_COMP_LIST);
        m_vGenFixedKeys.add(CLSyntax.STR_COMP_NODECON);
        m_vGenFixedKeys.add(CLSyntax.STR_COMP_NODEREACH);
        m_vGenFixedKeys.add(CLSyntax.STR_COMP_SSA);
        m_vGenFixedKeys.add(CLSyntax.STR_COMP_SPA);
        m_vGenFixedKeys.add(CLSyntax.STR_COMP_SYS);
        m_vGenFixedKeys.add(CLSyntax.STR_COMP_ADMPRV);
        m_vGenFixedKeys.add(CLSyntax.STR_COMP_CLUMGR);
        m_vGenFixedKeys.add(CLSyntax.STR_COMP_CLU);
        m_vGenFixedKeys.add(CLSyntax.STR_COMP_NODEAPP);
        m_vGenFixedKeys.add(CLSyntax.STR_COMP_OCR);
        m_vGenFixedKeys.add(CLSyntax.STR_COMP_CRS);
        m_vGenFixedKeys.add(CLSyntax.STR_COMP_PEER);
    }


    /**
     * Copies the general keys and then appends the native ones, so both end up in one list that
     * checkUniqueKey can walk in a single pass.
     */
    private void collectFixedKeys() {
        Vector vector = new Vector(m_vGenFixedKeys.subList(0, m_vGenFixedKeys.size()));
        try {
            vector.addAll(m_vNatFixedKeys.subList(0, m_vNatFixedKeys.size()));
        } catch (NullPointerException npe) {
            debug_out("==== Native fixed keys is null.");
        }
        m_arrFixedKeys = new String[vector.size()];
        // toArray fills the presized array and returns it, so the general keys come first, in the
        // order added, followed by the native keys.
        m_arrFixedKeys = (String[]) vector.toArray(m_arrFixedKeys);
    }


    /**
     * Linear, case-sensitive search of the native fixed keys only; a general key never matches
     * here.
     */
    boolean isNativeKeyValid(String key) {
        Iterator iterator = m_vNatFixedKeys.iterator();
        while (iterator.hasNext()) {
            if (key.equals((String) iterator.next())) {
                debug_out("==== Valid native key " + key);
                return true;
            }
        }

        return false;
    }


    NativeCLOption getNativeCLOption() {
        return m_nativeCLOption;
    }


    /**
     * Constructor
     * 
     * @param int
     *            mode of operations (stage or component)
     * @param String[]
     *            command line arguments
     * @throws InvalidCommandlineException
     *             if command line doesn't comply to the specification.
     */
    private ParamManager(int mode, String[] args)
            throws InvalidCommandlineException {
        // Order matters here. Group support must be known before parsing, because the osdba and
        // orainv pickups read it. Both key lists must also be merged before startProcessing runs
        // checkUniqueKey.
        try {
            m_cmdLineArgList = args;
            NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
            // Groups count as supported only on Unix-like systems, and the same call also decides
            // the Windows flag.
            setGroupSupport(nativeSys.isUnixSystem());
            setWindowsSystem(nativeSys.isUnixSystem() ? false : true);

            m_nativeCLOption = NativeCLOptionFactory.getNativeCLOption();
            // The native handler appends its platform keys to the static list before the merge
            // below.
            m_nativeCLOption.addFixedKey(m_vNatFixedKeys);
            addGenFixedKeys();
            collectFixedKeys();
            startProcessing();
        } catch (InvalidCommandlineException e) {
            // Every parse failure is rethrown as a new exception whose text ends with the usage
            // text for m_helpKey, so the caller gets both the reason and the syntax for the key
            // reached so far.
            debug_out("Key is: " + m_key.toString());
            debug_out("Help Key is: " + m_helpKey);
    		String errMsg = null;
    		// With a non-empty key, the text is a line separator, message 8504, another line
    		// separator and then the original message. With an empty key, for example when no
    		// arguments were given, only the usage text is kept.
    		if(m_key != null && m_key.toString().trim().length() > 0)
			{
	    		errMsg = LSEP + s_fmMsgBundle.getMessage("8504",false) + LSEP + e.getMessage();
    		}
    		else
    			errMsg = "";
			throw new InvalidCommandlineException(
						errMsg
						+ CLSyntax.getUsageText(this, m_helpKey));
        }
    }


    /**
     * This method creates the only instance of ParamManager and returns it.
     * 
     * @param int mode
     * @param String[] args
     * @return ParamManager
     */
    public static synchronized ParamManager getInstance(int mode, String[] args)
            throws InvalidCommandlineException {
        // Later calls return the first instance and ignore their arguments. The method is
        // synchronized so that two threads cannot both run the constructor.
        if (_paramManager == null) {
            _paramManager = new ParamManager(mode, args);
        }
        return _paramManager;
    }


    /**
     * Returns the same instance as created in the first call to the method
     * <code>getInstance(int mode, String[] args)</code>.
     * 
     * @return ParamManager
     * @throws UninitializedParamManagerException
     *             if ParamManager not yet initialized.
     */
    public static ParamManager getInstance()
            throws UninitializedParamManagerException {
        // A successful call to the two-argument getInstance must come first; otherwise message
        // 1000 is thrown.
        if (_paramManager == null)
            throw new UninitializedParamManagerException(s_msgBundle.getMessage("1000", false));
        else
            return _paramManager;
    }


    /**
     * Runs the whole parse: index the tokens, find the key, claim the remaining arguments, reject
     * leftovers and handle the help keys. m_key is reset first, so the constructor's error handler
     * always finds a buffer, even when parsing fails at once.
     */
    private void startProcessing() throws InvalidCommandlineException {
        m_key = new StringBuffer("");
        // An empty argument list fails with 1001 before any key is built, so the constructor sees
        // an empty key and reports only the usage text.
        if (m_cmdLineArgList.length < 1) {
            debug_out("==== Empty argument list found.");
            throw new InvalidCommandlineException(s_msgBundle.getMessage("1001", false));
        }
        m_argPointer = 0;

        /*
         * The hash table contains (int, String) pairs where Integer specifies
         * the index of arguments from the command line input starting from 0.
         * Will be subject to removal as arguments are processed.
         */
        m_hash = new Hashtable(m_cmdLineArgList.length + 1, 1.0f);
        for (int i = 0; i < m_cmdLineArgList.length; i++) {
            m_hash.put(new Integer(i), m_cmdLineArgList[i]);
        }
        // determineKey removes the key tokens from the table and leaves m_argPointer at the first
        // argument after them.
        determineKey();
        parseForArguments(m_argPointer);

        /*
         * At this point, ought to have all the arguments in m_hash removed with
         * their associate key/value pairs. If there are still some left,
         * reflects to syntax errors from the command line.
         */
        if (m_hash.size() > 0) {
            // A repeated flag also ends up here, because each value pickup claims only its first
            // occurrence and leaves the rest in the table.
            debug_out("*** ERROR: junk arguments found");
            debug_out(m_hash.toString());
            throw new InvalidCommandlineException(s_msgBundle.getMessage("1001", false));
        }

        /*
         * Deal with help text here. If the key matches one of the help keys
         * below, the usage text is printed and the program exits.
         */
        if (m_key.toString().equals(CLSyntax.STR_CLUVFY_HELP)
                || m_key.toString().equals(CLSyntax.STR_STAGE_HELP)
                || m_key.toString().equals(CLSyntax.STR_STAGE_LIST)
                || m_key.toString().equals(CLSyntax.STR_COMP_HELP)
                || m_key.toString().equals(CLSyntax.STR_COMP_LIST)) {
            // Help keys are checked only after the arguments are parsed, so stray tokens still
            // produce an error instead of help. For a help key, the usage text goes to standard
            // output and the JVM exits with status 0 without returning to the caller.
            System.out.println(CLSyntax.getUsageText(this, m_key.toString()));
            System.exit(0);
        }
    }


    /**
     * Consumes tokens one at a time, growing m_key, until checkUniqueKey finds exactly one fixed
     * key that the key names. With fixed keys a.b.c and a.b.d, two keys match after a and after
     * a.b, so the loop goes on; after a.b.c only one matches and it returns with m_argPointer at
     * 3. Running out of tokens first throws 1001.
     */
    private void determineKey() throws InvalidCommandlineException {
        m_argPointer = 0;
        while (m_argPointer < m_cmdLineArgList.length) {
            // Remembers the key before this token, so a failure inside checkUniqueKey reports
            // usage for the last prefix that still matched.
            m_helpKey = m_key.toString();
            extendKey(m_argPointer, m_cmdLineArgList[m_argPointer]); 

            // Each key token also sets its stage, comp, pre, post, profile or help flag, whatever
            // its position in the key.
            setFlagsForUniqueKey(m_cmdLineArgList[m_argPointer]);
            // Key tokens are removed so that they cannot be claimed later as argument values or
            // counted as leftovers.
            removeCLArgFromHash(m_argPointer); 

            // checkUniqueKey throws when no fixed key matches, so an unknown token ends the search
            // with 1001 while the help key still holds the previous prefix.
            if (checkUniqueKey()) {
                m_helpKey = m_key.toString();
                m_argPointer++;
                return;
            } else {
                m_argPointer++;
            }
        }
        debug_out("==== Syntax error. Unique key does not exist");
        throw new InvalidCommandlineException(s_msgBundle.getMessage("1001", false));
    }


    /**
     * A fixed key matches when it equals the key or continues it with a dot right after it. For
     * example, a.b matches a.b.c but not a.bc.d, since there indexOf finds the dot at 4, not 3.
     * The method returns false on a second match and true on exactly one, and throws 1001 when
     * none matches.
     */
    private boolean checkUniqueKey() throws InvalidCommandlineException
    {
        boolean foundOnce = false;
        String key = m_key.toString();
        String fxkey = null;
        for (int i = 0; i < m_arrFixedKeys.length; i++) {
            fxkey = m_arrFixedKeys[i];
            if (fxkey.startsWith(key) &&
                    (fxkey.equals(key) ||
                    key.length() == fxkey.indexOf(".", key.length()))) {
                if (foundOnce) {
                    return false;
                } else {
                    foundOnce = true;
                }
            }
        }
       	if(!foundOnce)
       		throw new InvalidCommandlineException(s_msgBundle.getMessage("1001", false));
        return true;
    }


    /**
     * Joins tokens with dots. Index 0 is the first token, so no leading dot is added; this relies
     * on the key starting at position 0, which determineKey guarantees.
     */
    private void extendKey(int index, String subkey)
    {
        if (index > 0) {
            m_key.append(".");
        }
        m_key.append(subkey);
    }


    /**
     * Compares one token against each flag constant in turn. A token equal to none of them leaves
     * every flag unchanged and adds only to the key.
     */
    private void setFlagsForUniqueKey(String arg)
    {
    	boolean found = false;
        if (arg.equals(CLSyntax.STR_STAGE)) {
            b_stage = true;
	    	found = true;
	    }
	    if (arg.equals(CLSyntax.STR_COMPONENT)) {
	        b_comp = true;
	    	found = true;
	    }
	    if (arg.equals(CLSyntax.STR_PROFILE)) {
	        b_profile = true;
	    	found = true;
	    }
	    if (arg.equals(CLSyntax.STR_PRE)) {
	        b_pre = true;
	    	found = true;
	    }
	    if (arg.equals(CLSyntax.STR_POST)) {
	        b_post = true;
	    	found = true;
	    }
	    if (arg.equals(CLSyntax.STR_HELP)) {
	        b_help = true;
	    	found = true;
	    }
	}


    /**
     * Removing a position that is already gone has no effect on the table.
     */
    private void removeCLArgFromHash(int index) {
        m_hash.remove(new Integer(index));
    }

    // called once the key has been determined
    private void parseForArguments(int start)
            throws InvalidCommandlineException {
        // Claims the arguments for the resolved key. The common flags and the cluvfy home flag are
        // taken for every key, then the flags of the key's branch. A missing required flag throws
        // 1002 for the node list, 1003 for storage ids, 1006 for the home, 1007 for the product,
        // 1010 for the location, 1011 for the space and 1012 for the operation.
        int maxlen = m_cmdLineArgList.length;

        // This method first since it picks up args for verbose.
        pickupCLArgsForCommonFlags(start, maxlen);

        // Optional for every key; claiming it here keeps it from being counted as a leftover
        // later.
        pickupCLArgsForCluvfyOH(start, maxlen);

        // Only an exact match with one of these constants selects a branch; any other key goes to
        // the native handler at the end.
        if (m_key.toString().equals(CLSyntax.STR_STAGE_POST_HWOS)) {
            if (!pickupCLArgsForNodelist(start, maxlen)) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1002", false));
            }
            // Storage ids are optional for this stage, unlike the node-add and storage-add stages
            // below, where a missing list throws 1003.
            pickupCLArgsForStorageIDlist(start, maxlen);
        }
        else if (m_key.toString().equals(CLSyntax.STR_STAGE_PRE_CLUSVC)) {
            if (!pickupCLArgsForNodelist(start, maxlen)) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1002", false));
            }
            pickupCLArgsForRelease(start, maxlen); // -r
            pickupCLArgsForOCRLocation(start, maxlen); // -c
            pickupCLArgsForVotingDisk(start, maxlen); // -q
            pickupCLArgsForOsdba(start, maxlen); // -osdba
            pickupCLArgsForOrainv(start, maxlen); // -orainv
        }
        else if (m_key.toString().equals(CLSyntax.STR_STAGE_POST_CLUSVC)) {
            if (!pickupCLArgsForNodelist(start, maxlen)) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1002", false));
            }
        }
        else if (m_key.toString().equals(CLSyntax.STR_STAGE_PRE_DBINST)) {
            if (!pickupCLArgsForNodelist(start, maxlen)) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1002", false));
            }
            pickupCLArgsForRelease(start, maxlen); // -r
            pickupCLArgsForOsdba(start, maxlen); // -osdba
        }
        else if (m_key.toString().equals(CLSyntax.STR_STAGE_PRE_DBCFG)) {
            if (!pickupCLArgsForNodelist(start, maxlen)) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1002", false));
            }
            if (!pickupCLArgsForOracleHome(start, maxlen)) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1006", false));
            }
        }
        else if (m_key.toString().equals(CLSyntax.STR_STAGE_PRE_NODEADD)) {
            if (!pickupCLArgsForNodelist(start, maxlen)) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1002", false));
            }
            if (!pickupCLArgsForStorageIDlist(start, maxlen)) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1003", false));
            }
        }
        else if (m_key.toString().equals(CLSyntax.STR_STAGE_POST_NODEADD)) {
            if (!pickupCLArgsForNodelist(start, maxlen)) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1002", false));
            }
            if (!pickupCLArgsForStorageIDlist(start, maxlen)) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1003", false));
            }
        }
        else if (m_key.toString().equals(CLSyntax.STR_STAGE_POST_STORADD)) {
            if (!pickupCLArgsForNodelist(start, maxlen)) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1002", false));
            }
            if (!pickupCLArgsForStorageIDlist(start, maxlen)) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1003", false));
            }
        }
        else if (m_key.toString().equals(CLSyntax.STR_STAGE_POST_NETMOD)) {
            if (!pickupCLArgsForNodelist(start, maxlen)) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1002", false));
            }
        }
        else if (m_key.toString().equals(CLSyntax.STR_COMP_NODECON)) {
            if (!pickupCLArgsForNodelist(start, maxlen)) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1002", false));
            }
            // The interface list is optional for this component.
            boolean iface = pickupCLArgsForInterfacelist(start, maxlen);
			boolean ipadr = false;
            if (ipadr) {
                Argument arg = getArgument(Argument.ARG_NODELIST);
                if (arg.isAllSpecified()) {
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1028", false));
                }
            }
            if (iface && ipadr) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1008", false));
            }
            else if (ipadr) {
                String[] nodelist = getMultiPartArgVal(Argument.ARG_NODELIST);
                String[] iplist = getMultiPartArgVal(Argument.ARG_IPLIST);
                if (nodelist.length != iplist.length) {
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1009", false));
                }
            }
        }
        else if (m_key.toString().equals(CLSyntax.STR_COMP_NODEREACH)) {
            if (!pickupCLArgsForNodelist(start, maxlen)) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1002", false));
            }
            pickupCLArgsForSrcnode(start, maxlen);
        }
        else if (m_key.toString().equals(CLSyntax.STR_COMP_SSA)) {
            // Both the node list and the storage ids are optional for this component.
            pickupCLArgsForNodelist(start, maxlen);
            pickupCLArgsForStorageIDlist(start, maxlen);
        }
        else if (m_key.toString().equals(CLSyntax.STR_COMP_SPA)) {
            // The node list is optional here, but the storage location and the disk space are both
            // required.
            pickupCLArgsForNodelist(start, maxlen);
            if (!pickupCLArgsForStorageLocation(start, maxlen)) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1010", false));
            }
            if (!pickupCLArgsForDiskSpace(start, maxlen)) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1011", false));
            }
        }
        else if (m_key.toString().equals(CLSyntax.STR_COMP_SYS)) {
            pickupCLArgsForNodelist(start, maxlen);
            if (!pickupCLArgsForProduct(start, maxlen)) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1007", false));
            }
            // Release, osdba and orainv are all optional for this component.
            pickupCLArgsForRelease(start, maxlen);
            pickupCLArgsForOsdba(start, maxlen);
            pickupCLArgsForOrainv(start, maxlen);
        }
        else if (m_key.toString().equals(CLSyntax.STR_COMP_ADMPRV)) {
            pickupCLArgsForNodelist(start, maxlen);
            if (!pickupCLArgsForOperation(start, maxlen)) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1012", false));
            }

            // The operation is read back from the stored Argument; pickupCLArgsForOperation has
            // already limited it to five literals.
            String oper =
                getSinglePartArgVal(Argument.ARG_OPERATION);
            if (oper.equals("crs_inst")) {
                pickupCLArgsForOrainv(start, maxlen);
            }
            else if (oper.equals("db_inst")) {
                pickupCLArgsForOsdba(start, maxlen);
            }
            else if (oper.equals("db_config")) {
                if (!pickupCLArgsForOracleHome(start, maxlen))
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1006", false));
            }
            else {
                // user_equiv and cfs_inst reach this branch, the only place where the sshonly flag
                // is accepted.
                pickupCLArgsForSshonlyFlag(start, maxlen);
            }
        }
        else if (m_key.toString().equals(CLSyntax.STR_COMP_CLUMGR)) {
            // This component and the four after it take only an optional node list.
            pickupCLArgsForNodelist(start, maxlen);
        }
        else if (m_key.toString().equals(CLSyntax.STR_COMP_CLU)) {
            pickupCLArgsForNodelist(start, maxlen);
        }
        else if (m_key.toString().equals(CLSyntax.STR_COMP_NODEAPP)) {
            pickupCLArgsForNodelist(start, maxlen);
        }
        else if (m_key.toString().equals(CLSyntax.STR_COMP_OCR)) {
            pickupCLArgsForNodelist(start, maxlen);
        }
        else if (m_key.toString().equals(CLSyntax.STR_COMP_CRS)) {
            pickupCLArgsForNodelist(start, maxlen);
        }
        else if (m_key.toString().equals(CLSyntax.STR_COMP_PEER)) {
            // The reference node is optional. When given, it must not be one of the listed nodes,
            // checked by exact string comparison, or 2051 is thrown.
            boolean hasRefnode = pickupCLArgsForRefnode(start, maxlen);
            if (!pickupCLArgsForNodelist(start, maxlen)) {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1002", false));
            }
            String nodelist[] = getMultiPartArgVal(Argument.ARG_NODELIST);
            if(hasRefnode)
            {
                debug_out("==== Validating refnode ");
                String refNd = getSinglePartArgVal(Argument.ARG_REFNODE);
                for(int k = 0; k < nodelist.length; k++)
                {
                    if(refNd.equals(nodelist[k]))
                    	throw new InvalidCommandlineException(s_msgBundle.getMessage("2051", false));
                }
            }
            pickupCLArgsForRelease(start, maxlen);
            pickupCLArgsForOsdba(start, maxlen);
            pickupCLArgsForOrainv(start, maxlen);
        }
        else {
            // Any other key, including the native keys added by the handler, is parsed by the
            // handler. It receives this instance and the same scan range, and startProcessing
            // still checks its leftovers afterwards.
            m_nativeCLOption.parseNativeArguments(this, m_key.toString(),
                    start, maxlen);
        }
    }


    /**
     * Claims the first unconsumed CLSyntax.STR_N flag and the token after it. The loop stops
     * before the last position because a flag needs a value after it, so a flag in the last
     * position stays in the table and is rejected as a leftover. The value STR_ALL marks the
     * argument as all nodes instead of a list. Returns false when the flag is absent, and callers
     * decide whether that is an error.
     */
    boolean pickupCLArgsForNodelist(int start, int max)
            throws InvalidCommandlineException {
        debug_out("---picking up args for nodelist");
        int i = start;
        while (i < max - 1) {
            if (m_hash.containsKey(new Integer(i))
                    && (m_cmdLineArgList[i].equals(CLSyntax.STR_N))) {
                Argument argObj = new Argument(Argument.ARG_NODELIST);

                // remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                if (m_cmdLineArgList[i + 1].equals(CLSyntax.STR_ALL)) {
                    argObj.setAll(true);
                }
                else {
                    argObj.setArgList(m_cmdLineArgList[i + 1]);
                }
                String[] nodes = argObj.getArgList();
                for (int j = 0; j < nodes.length; j++) {
                    if (!assertNonIPString(nodes[j])) {
                        throw new InvalidCommandlineException(s_msgBundle.getMessage("1030", false));
                    }
                }
                removeCLArgFromHash(i + 1);
                m_paramList.add(argObj);
                return true;
            }
            ++i;
        }
        return false;
    }


    /**
     * Same scan as the node list but for CLSyntax.STR_I, with no check on the value; the token
     * goes to setArgList as given.
     */
    boolean pickupCLArgsForInterfacelist(int start, int max)
    {
        debug_out("---Picking up args for interfacelist");
        int i = start;
        while (i < (max - 1)) {
            if (m_hash.containsKey(new Integer(i)) &&
                    m_cmdLineArgList[i].equals(CLSyntax.STR_I)) {
                Argument argObj = new Argument(Argument.ARG_INTERFACELIST);

                // Remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                argObj.setArgList(m_cmdLineArgList[i+1]);
                removeCLArgFromHash(i+1);
                m_paramList.add(argObj);
                return true;
            } else {
                ++i;
            }
        }
        return false;
    }


    /**
     * Same scan for CLSyntax.STR_A, again storing the value without checks.
     */
    boolean pickupCLArgsForIPlist(int start, int max)
    {
        debug_out("---Picking up args for IPlist");
        int i = start;
        while (i < (max-1)) {
            if (m_hash.containsKey(new Integer(i)) &&
                    m_cmdLineArgList[i].equals(CLSyntax.STR_A)) {
                Argument argObj = new Argument(Argument.ARG_IPLIST);

                // Remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                argObj.setArgList(m_cmdLineArgList[i+1]);
                removeCLArgFromHash(i+1);
                m_paramList.add(argObj);
                return true;
            } else {
                ++i;
            }
        }
        return false;
    }


    /**
     * Same scan for CLSyntax.STR_S. No single-value check is made, so the value may hold several
     * delimited storage ids.
     */
    boolean pickupCLArgsForStorageIDlist(int start, int max)
    {
        debug_out("---Picking up args for storage ID list");
        int i = start;
        while (i < (max - 1)) {
            if (m_hash.containsKey(new Integer(i)) &&
                    m_cmdLineArgList[i].equals(CLSyntax.STR_S)) {
                Argument argObj = new Argument(Argument.ARG_STORAGEIDLIST);

                // Remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                argObj.setArgList(m_cmdLineArgList[i+1]);
                removeCLArgFromHash(i+1);
                m_paramList.add(argObj);
                return true;
            } else {
                ++i;
            }
        }
        return false;
    }


    /**
     * Claims CLSyntax.STR_P with one value, which must be crs or database in any letter case. A
     * delimited list fails with 1031 and any other name with 1027. Either failure ends the whole
     * parse, so it does not matter that the flag position is already removed.
     */
    boolean pickupCLArgsForProduct(int start, int max)
            throws InvalidCommandlineException {
        debug_out("---Picking up args for product");
        int i = start;
        while (i < max - 1) {
            if (m_hash.containsKey(new Integer(i))
                    && m_cmdLineArgList[i].equals(CLSyntax.STR_P)) {
                Argument argObj = new Argument(Argument.ARG_PRODUCT);

                // Remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                if (!assertSingleValue(m_cmdLineArgList[i + 1])) {
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1031", false));
                }
                String prodName = m_cmdLineArgList[i + 1];
                if (!prodName.equalsIgnoreCase("crs")
                        && !prodName.equalsIgnoreCase("database")) {
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1027", false));
                }
                argObj.setArgList(m_cmdLineArgList[i + 1]);
                removeCLArgFromHash(i + 1);
                m_paramList.add(argObj);
                return true;
            }
            else {
                ++i;
            }
        }
        return false;
    }


    /**
     * Claims CLSyntax.STR_R. The value must be a single token equal to 10gR1 or 10gR2 ignoring
     * case, so 10GR2 is also accepted; both failures use 1001.
     */
    boolean pickupCLArgsForRelease(int start, int max)
            throws InvalidCommandlineException {
        debug_out("---Picking up args for Release");
        int i = start;
        while (i < max - 1) {
            if (m_hash.containsKey(new Integer(i))
                    && m_cmdLineArgList[i].equals(CLSyntax.STR_R)) {
                Argument argObj = new Argument(Argument.ARG_RELEASE);

                // Remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                if (!assertSingleValue(m_cmdLineArgList[i + 1])) {
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1001", false));
                }

                String relName = m_cmdLineArgList[i + 1];
                if (!relName.equalsIgnoreCase("10gR1")
                        && !relName.equalsIgnoreCase("10gR2")) {
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1001", false));
                }
                argObj.setArgList(m_cmdLineArgList[i + 1]);
                removeCLArgFromHash(i + 1);
                m_paramList.add(argObj);
                return true;
            }
            else {
                ++i;
            }
        }
        return false;
    }


    /**
     * Uses the same flag token as pickupCLArgsForProduct, so when both run for one key, the method
     * called first claims the first occurrence.
     */
    boolean pickupCLArgsForArchitecture(int start, int max)
    {
        debug_out("---Picking up args for Architecture");
        int i = start;
        while (i < (max - 1)) {
            if (m_hash.containsKey(new Integer(i)) &&
                    m_cmdLineArgList[i].equals(CLSyntax.STR_P)) {
                Argument argObj = new Argument(Argument.ARG_ARCHITECTURE);

                // Remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                argObj.setArgList(m_cmdLineArgList[i+1]);
                removeCLArgFromHash(i+1);
                m_paramList.add(argObj);
                return true;
            } else {
                ++i;
            }
        }
        return false;
    }


    /**
     * Claims CLSyntax.STR_REFNODE with a single value; a delimited value fails with 1013.
     */
    boolean pickupCLArgsForRefnode(int start, int max)
            throws InvalidCommandlineException
    {
        debug_out("---picking up args for refnode");
        int i = start;
        while (i < (max - 1)) {
            if (m_hash.containsKey(new Integer(i)) &&
                    m_cmdLineArgList[i].equals(CLSyntax.STR_REFNODE)) {
                Argument argObj = new Argument(Argument.ARG_REFNODE);

                // Remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                if (!assertSingleValue(m_cmdLineArgList[i+1])) {
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1013", false));
                }
                argObj.setArgList(m_cmdLineArgList[i+1]);
                removeCLArgFromHash(i+1);
                m_paramList.add(argObj);
                return true;
            } else {
                ++i;
            }
        }
        return false;
    }


    /**
     * Claims CLSyntax.STR_L with a single value; a delimited value fails with 1014.
     */
    boolean pickupCLArgsForStorageLocation(int start, int max)
            throws InvalidCommandlineException
    {
        debug_out("---Picking up args for storage location");
        int i = start;
        while (i < (max - 1)) {
            if (m_hash.containsKey(new Integer(i))
                    && m_cmdLineArgList[i].equals(CLSyntax.STR_L)) {
                Argument argObj = new Argument(Argument.ARG_STORAGELOCATION);

                // Remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                if (!assertSingleValue(m_cmdLineArgList[i + 1])) {
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1014", false));
                }
                argObj.setArgList(m_cmdLineArgList[i + 1]);
                removeCLArgFromHash(i + 1);
                m_paramList.add(argObj);
                return true;
            } else {
                ++i;
            }
        }
        return false;
    }


    /**
     * Returns false without scanning when groups are unsupported, so a supplied osdba flag then
     * stays in the table and startProcessing rejects it as a leftover. Otherwise it claims one
     * single-valued flag and fails with 1015 on a list.
     */
    boolean pickupCLArgsForOsdba(int start, int max)
            throws InvalidCommandlineException
    {
        debug_out("---picking up args for OSDBA group");
        if (!isGroupSupported()) {
            debug_out("==== Returning false since groups are not supported");
            return false;
        }
        int i = start;
        while (i < (max - 1)) {
            if (m_hash.containsKey(new Integer(i)) &&
                    m_cmdLineArgList[i].equals(CLSyntax.STR_OSDBA)) {
                Argument argObj = new Argument(Argument.ARG_GROUP_OSDBA);

                // Remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                if (!assertSingleValue(m_cmdLineArgList[i+1])) {
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1015", false));
                }
                argObj.setArgList(m_cmdLineArgList[i+1]);
                removeCLArgFromHash(i+1);
                m_paramList.add(argObj);
                return true;
            } else {
                ++i;
            }
        }
        return false;
    }


    /**
     * Same rules as pickupCLArgsForOsdba, but for CLSyntax.STR_ORAINV, with 1016 for a delimited
     * value.
     */
    boolean pickupCLArgsForOrainv(int start, int max)
            throws InvalidCommandlineException
    {
        debug_out("---picking up args for ORAINV group");
        if (!isGroupSupported()) {
            debug_out("==== Returning false since groups are not supported");
            return false;
        }
        int i = start;
        while (i < (max - 1)) {
            if (m_hash.containsKey(new Integer(i)) &&
                    m_cmdLineArgList[i].equals(CLSyntax.STR_ORAINV)) {
                Argument argObj = new Argument(Argument.ARG_GROUP_ORAINV);

                // Remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                if (!assertSingleValue(m_cmdLineArgList[i+1])) {
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1016", false));
                }
                argObj.setArgList(m_cmdLineArgList[i+1]);
                removeCLArgFromHash(i+1);
                m_paramList.add(argObj);
                return true;
            } else {
                ++i;
            }
        }
        return false;
    }


    /**
     * Claims CLSyntax.STR_SRCNODE with a single value; a delimited value fails with 1017.
     */
    boolean pickupCLArgsForSrcnode(int start, int max)
            throws InvalidCommandlineException
    {
        debug_out("---picking up args for srcnode");
        int i = start;
        while (i < (max - 1)) {
            if (m_hash.containsKey(new Integer(i)) &&
                    m_cmdLineArgList[i].equals(CLSyntax.STR_SRCNODE)) {
                Argument argObj = new Argument(Argument.ARG_SRCNODE);

                // Remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                if (!assertSingleValue(m_cmdLineArgList[i+1])) {
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1017", false));
                }
                argObj.setArgList(m_cmdLineArgList[i+1]);
                removeCLArgFromHash(i+1);
                m_paramList.add(argObj);
                return true;
            } else {
                ++i;
            }
        }
        return false;
    }


    /**
     * The value must be user_equiv, cfs_inst, db_inst, crs_inst or db_config, matched
     * case-sensitively, or 1019 is thrown. A delimited value fails earlier, with 1018.
     */
    boolean pickupCLArgsForOperation(int start, int max)
            throws InvalidCommandlineException {
        debug_out("---Picking up args for Operation");
        int i = start;
        while (i < max - 1) {
            if (m_hash.containsKey(new Integer(i))
                    && m_cmdLineArgList[i].equals(CLSyntax.STR_O)) {
                Argument argObj = new Argument(Argument.ARG_OPERATION);

                // Remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                if (!assertSingleValue(m_cmdLineArgList[i + 1])) {
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1018", false));
                }
                if (!m_cmdLineArgList[i + 1].equals("user_equiv")
                        && !m_cmdLineArgList[i + 1].equals("cfs_inst")
                        && !m_cmdLineArgList[i + 1].equals("db_inst")
                        && !m_cmdLineArgList[i + 1].equals("crs_inst")
                        && !m_cmdLineArgList[i + 1].equals("db_config")) {
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1019", false));
                }
                argObj.setArgList(m_cmdLineArgList[i + 1]);
                removeCLArgFromHash(i + 1);
                m_paramList.add(argObj);
                return true;
            }
            else {
                ++i;
            }
        }
        return false;
    }


    /**
     * Claims CLSyntax.STR_F with a single value; a delimited value fails with 1020.
     */
    boolean pickupCLArgsForFilesystem(int start, int max)
            throws InvalidCommandlineException
    {
        debug_out("---Picking up args for Filesystem");
        int i = start;
        while (i < (max - 1)) {
            if (m_hash.containsKey(new Integer(i)) &&
                    m_cmdLineArgList[i].equals(CLSyntax.STR_F)) {
                Argument argObj = new Argument(Argument.ARG_FILESYSTEM);

                // Remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                if (!assertSingleValue(m_cmdLineArgList[i+1])) {
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1020", false));
                }
                argObj.setArgList(m_cmdLineArgList[i+1]);
                removeCLArgFromHash(i+1);
                m_paramList.add(argObj);
                return true;
            } else {
                ++i;
            }
        }
        return false;
    }


    /**
     * Claims CLSyntax.STR_C with a single value; a delimited value fails with 1021.
     */
    boolean pickupCLArgsForOCRLocation(int start, int max)
            throws InvalidCommandlineException
    {
        debug_out("---Picking up args for OCR location");
        int i = start;
        while (i < (max - 1)) {
            if (m_hash.containsKey(new Integer(i)) &&
                    m_cmdLineArgList[i].equals(CLSyntax.STR_C)) {
                Argument argObj = new Argument(Argument.ARG_OCRLOCATION);

                // Remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                if (!assertSingleValue(m_cmdLineArgList[i+1])) {
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1021", false));
                }
                argObj.setArgList(m_cmdLineArgList[i+1]);
                removeCLArgFromHash(i+1);
                m_paramList.add(argObj);
                return true;
            } else {
                ++i;
            }
        }
        return false;
    }


    /**
     * Shares CLSyntax.STR_R with pickupCLArgsForRelease but skips its literal check; only a
     * delimited value fails, with 1023.
     */
    boolean pickupCLArgsForCrsHome(int start, int max)
            throws InvalidCommandlineException
    {
        debug_out("---Picking up args for CRS home");
        int i = start;
        while (i < (max - 1)) {
            if (m_hash.containsKey(new Integer(i)) &&
                    m_cmdLineArgList[i].equals(CLSyntax.STR_R)) {
                Argument argObj = new Argument(Argument.ARG_CRSHOME);

                // Remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                if (!assertSingleValue(m_cmdLineArgList[i+1])) {
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1023", false));
                }
                argObj.setArgList(m_cmdLineArgList[i+1]);
                removeCLArgFromHash(i+1);
                m_paramList.add(argObj);
                return true;
            } else {
                ++i;
            }
        }
        return false;
    }


    /**
     * Splits the value on CLSyntax.DELIMETER, and each token must be an integer from 0 to 65535
     * inclusive. So 65535 passes, while 65536 or a non-number fails with 1024. The original string
     * is stored, not the parsed numbers.
     */
    boolean pickupCLArgsForCRSPorts(int start, int max)
            throws InvalidCommandlineException
    {
        debug_out("---Picking up args for CRS ports");
        int i = start;
        while (i < (max - 1)) {
            if (m_hash.containsKey(new Integer(i)) &&
                    m_cmdLineArgList[i].equals(CLSyntax.STR_T)) {
                Argument argObj = new Argument(Argument.ARG_CRSPORTS);

                // Remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                boolean valid = true;
                Vector v = VerificationUtil.getTokens(m_cmdLineArgList[i+1],
                                                CLSyntax.DELIMETER);
                // Once valid turns false, the same iteration throws, so the tokens after the first
                // bad one are never examined.
                for (int n = 0; n < v.size(); n++) {
                    try {
                        int portnum = Integer.parseInt((String)v.elementAt(n));
                        if (portnum < 0 || portnum > 65535) {
                            valid = false;
                        }

                    } catch (NumberFormatException e) {
                        valid = false;
                    }
                    if (!valid) {
                        throw new InvalidCommandlineException(s_msgBundle.getMessage("1024", false));
                    }
                }
                argObj.setArgList(m_cmdLineArgList[i+1]);
                removeCLArgFromHash(i+1);
                m_paramList.add(argObj);
                return true;
            } else {
                ++i;
            }
        }
        return false;
    }


    /**
     * Claims CLSyntax.STR_Q with a single value; a delimited value fails with 1022.
     */
    boolean pickupCLArgsForVotingDisk(int start, int max)
            throws InvalidCommandlineException
    {
        debug_out("---Picking up args for Voting Disk");
        int i = start;
        while (i < (max - 1)) {
            if (m_hash.containsKey(new Integer(i)) &&
                    m_cmdLineArgList[i].equals(CLSyntax.STR_Q)) {
                Argument argObj = new Argument(Argument.ARG_VOTINGDISK);

                // Remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                if (!assertSingleValue(m_cmdLineArgList[i+1])) {
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1022", false));
                }
                argObj.setArgList(m_cmdLineArgList[i+1]);
                removeCLArgFromHash(i+1);
                m_paramList.add(argObj);
                return true;
            } else {
                ++i;
            }
        }
        return false;
    }


    /**
     * Claims CLSyntax.STR_D with a single value; a delimited value fails with 1025.
     */
    boolean pickupCLArgsForOracleHome(int start, int max)
            throws InvalidCommandlineException
    {
        debug_out("---Picking up args for Oracle home");
        int i = start;
        while (i < (max - 1)) {
            if (m_hash.containsKey(new Integer(i)) &&
                    m_cmdLineArgList[i].equals(CLSyntax.STR_D)) {
                Argument argObj = new Argument(Argument.ARG_ORACLEHOME);

                // Remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                if (!assertSingleValue(m_cmdLineArgList[i+1])) {
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1025", false));
                }
                argObj.setArgList(m_cmdLineArgList[i+1]);
                removeCLArgFromHash(i+1);
                m_paramList.add(argObj);
                return true;
            } else {
                ++i;
            }
        }
        return false;
    }


    /**
     * Runs for every key from parseForArguments and reuses message 1025 for a delimited value.
     */
    boolean pickupCLArgsForCluvfyOH(int start, int max)
            throws InvalidCommandlineException {
        debug_out("---Picking up args for Cluvfy's Oracle home");
        int i = start;
        while (i < max - 1) {
            if (m_hash.containsKey(new Integer(i))
                    && m_cmdLineArgList[i].equals(CLSyntax.STR_CLUVFY_OH)) {
                Argument argObj = new Argument(Argument.ARG_CLUVFY_OH);

                // Remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                if (!assertSingleValue(m_cmdLineArgList[i + 1])) {
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1025", false));
                }
                argObj.setArgList(m_cmdLineArgList[i + 1]);
                removeCLArgFromHash(i + 1);
                m_paramList.add(argObj);
                return true;
            }
            else {
                ++i;
            }
        }
        return false;
    }


    /**
     * Parses a positive size followed by a one-character unit suffix and stores the size in bytes
     * as a decimal string. For example, 10 followed by the CLSyntax.STR_SIZE_MEGA suffix gives
     * size 10 and unit 1048576, stored as 10485760.
     */
    boolean pickupCLArgsForDiskSpace(int start, int max)
            throws InvalidCommandlineException
    {
        debug_out("---Picking up args for Disk space");
        int i = start;
        while (i < (max - 1)) {
            if (m_hash.containsKey(new Integer(i)) &&
                    m_cmdLineArgList[i].equals(CLSyntax.STR_Z)) {
                Argument argObj = new Argument(Argument.ARG_DISKSPACE);

                // Remove those picked up CL args and extract their values
                removeCLArgFromHash(i);
                String token = m_cmdLineArgList[i+1];
                boolean valid = true;
                // The last character is taken as the unit, so exactly one suffix character must
                // follow the number.
                String dskSpaceTxt = token.substring(0, token.length()-1);
                long size = -1;
                try {
                    size = Long.parseLong(dskSpaceTxt);
                    // Zero and negative sizes are invalid, as is any text that Long.parseLong
                    // rejects.
                    valid = size > 0 ? valid : false;
                } catch (NumberFormatException nfe) {
                    debug_out("====Invalid int value '" + dskSpaceTxt
                        + "' for space check: ");
                    valid = false;
                }

                long unit = -1;
                // Suffixes are tried as byte, kilo, mega and then giga. A value matching none
                // leaves unit at -1, and the check below then fails with 1026, just as for a bad
                // number.
                if (token.endsWith(CLSyntax.STR_SIZE_BYTE)) {
                    unit = 1;
                }
                else if (token.endsWith(CLSyntax.STR_SIZE_KILO)) {
                    unit = 1024;
                }
                else if (token.endsWith(CLSyntax.STR_SIZE_MEGA)) {
                    unit = 1024*1024;
                }
                else if (token.endsWith(CLSyntax.STR_SIZE_GIGA)) {
                    // 1024*1024*1024 is 1073741824, which still fits in an int before it is
                    // widened to long.
                    unit = 1024*1024*1024;
                }
                valid = unit > 0 ? valid : false;
                if (!valid) {
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1026", false));
                }

                debug_out("==== Disk space: size:" + size
                                   + ", unit in bytes:" + unit);
                // Dividing instead of multiplying avoids overflow while testing the limit; size
                // must be strictly below Long.MAX_VALUE/unit, or 1029 is thrown. For the giga unit
                // the quotient is 8589934591, so the largest size accepted is 8589934590.
                if (size < Long.MAX_VALUE / unit) {
                    argObj.setArgList("" + size * unit);
                }
				else {
                    debug_out("==== Exceeded max disk space size of " + Long.MAX_VALUE/unit);
                    throw new InvalidCommandlineException(s_msgBundle.getMessage("1029", false));
                }
                removeCLArgFromHash(i+1);
                m_paramList.add(argObj);
                return true;
            }
            else {
                ++i;
            }
        }
        return false;
    }


    // common flags
    private void pickupCLArgsForCommonFlags(int start, int max)
    {
        // Unlike the value pickups, this scan reaches the last token, since these flags take no
        // value, and it removes every occurrence of the verbose and diag tokens, not just the
        // first.
        debug_out("---Picking up args for common options");
        for (int i = start; i < max; i++) {
            if (m_hash.containsKey(new Integer(i))) {

                // Remove from hash table if found
                if (m_cmdLineArgList[i].equals(CLSyntax.STR_VERBOSE)) {
                    b_verbose = true;
                    removeCLArgFromHash(i);
                }
                else if (m_cmdLineArgList[i].equals(CLSyntax.STR_DIAG)) {
                    b_diag = true;
                    removeCLArgFromHash(i);
                }
            }
        }
    }


    /**
     * Valueless flag: every occurrence is removed from the table, and any occurrence sets
     * b_sshonly.
     */
    private void pickupCLArgsForSshonlyFlag(int start, int max)
    {
        debug_out("---Picking up args for sshonly flag ");
        for (int i = start; i < max; i++) {
            if (m_hash.containsKey(new Integer(i))) {

                // Remove from hash table if found
                if (m_cmdLineArgList[i].equals(CLSyntax.STR_SSH_ONLY)) {
                    b_sshonly = true;
                    removeCLArgFromHash(i);
                }
            }
        }
    }


    public int getMode() {
        return 0;
    }


    /**
     * Returns a new array on each call, filled by Vector.copyInto in pickup order; the Argument
     * objects in it are the same ones this instance holds.
     */
    public Argument[] getArgList() {
        Argument[] arglist = new Argument[m_paramList.size()];
        m_paramList.copyInto(arglist);
        return arglist;
    }


    public boolean checkArgStage() {
        return b_stage;
    }


    /**
     * Stage and component ids come from the same method, which returns the last dotted part of the
     * key.
     */
    public String getStageID() {
        return getStageCompID();
    }


    public boolean checkArgPre() {
        return b_pre;
    }


    public boolean checkArgPost() {
        return b_post;
    }


    public boolean checkArgComp() {
        return b_comp;
    }


    public String getCompID() {
        return getStageCompID();
    }


    /**
     * Takes the text after the last dot, so for key a.b.c it returns c. A key with no dot is
     * returned whole, because lastIndexOf gives -1 and the substring then starts at 0.
     */
    private String getStageCompID() {
        String key = m_key.toString();
        return key.substring(key.lastIndexOf(".")
                             + ".".length());
    }


    public boolean checkArgProfile() {
        return b_profile;
    }


    public boolean checkArgHelp() {
        return b_help;
    }


    public boolean checkArgVerbose() {
        return b_verbose;
    }


    public boolean checkArgVer10gR1() {
        return b_ver10gR1;
    }


    public boolean checkArgSshonly() {
        return b_sshonly;
    }


    public boolean checkArgVersion() {
        return b_version;
    }


    public boolean checkArgDiag() {
        return b_diag;
    }


    public boolean checkArgCfsOh() {
        return b_CfsOh;
    }


    /**
     * Fixed name, not derived from any argument.
     */
    public String getLogFileName() {
        return "cvu.log";
    }


    /**
     * Linear scan that compares argument type constants.
     */
    public boolean hasArgument(int argType) {
        for (int i = 0; i < m_paramList.size(); i++) {
            if (argType == ((Argument)m_paramList.elementAt(i)).getArgType()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the first Argument of the type, or null when none was picked up.
     */
    public Argument getArgument(int argType) {
        for (int i = 0; i < m_paramList.size(); i++) {
            if (argType == ((Argument)m_paramList.elementAt(i)).getArgType()) {
                return (Argument)m_paramList.elementAt(i);
            }
        }
        return null;
    }


    /**
     * Returns null when the argument is absent, so callers must check before indexing.
     */
    public String[] getMultiPartArgVal(int argType) {
        Argument arg = getArgument(argType);
        if (arg != null) {
            return arg.getArgList();
        }
        return null;
    }


    /**
     * Returns null for an absent argument or an empty list; otherwise only the first entry, so
     * further delimited values are dropped.
     */
    public String getSinglePartArgVal(int argType) {
        String[] args = getMultiPartArgVal(argType);
        if (args == null || args.length == 0) {
            return null;
        }
        return args[0];
    }


    public boolean isGroupSupported() {
        return m_isGroupSupported;
    }


    /**
     * The constructor calls this before parsing. Changing it later does not affect the arguments
     * already picked up.
     */
    public void setGroupSupport(boolean support) {
        m_isGroupSupported = support;
        debug_out("==== Is group options supported? " + support);
    }


    public boolean isWindowsSystem() {
        return m_isWindows;
    }


    public void setWindowsSystem(boolean win) {
        m_isWindows = win;
        debug_out("==== Is Windows system? " + win);
    }


    /**
     * Debug text listing the raw tokens, the results of the flag getters and each Argument's own
     * string form.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("Command line arguments: " + LSEP);
        for (int i = 0; i < m_cmdLineArgList.length; i++) {
            sb.append(m_cmdLineArgList[i] + " ");
        }
        sb.append(LSEP + "ParamManager object contains:" + LSEP);
        sb.append(LSEP + "\tcheckArgStage returns: " + checkArgStage());
        sb.append(LSEP + "\tcheckArgComp returns: " + checkArgComp());
        sb.append(LSEP + "\tcheckArgPre returns: " + checkArgPre());
        sb.append(LSEP + "\tcheckArgPost returns: " + checkArgPost());
        sb.append(LSEP + "\tcheckArgProfile returns: " + checkArgProfile());
        sb.append(LSEP + "\tcheckArgHelp returns: " + checkArgHelp());
        sb.append(LSEP + "\tcheckArgVerbose returns: " + checkArgVerbose());
        sb.append(LSEP + "\tcheckArgVer10gR1 returns: " + checkArgVer10gR1());
        sb.append(LSEP + "\tcheckArgVersion returns: " + checkArgVersion());
        sb.append(LSEP + "\tcheckArgDiag returns: " + checkArgDiag());
        sb.append(LSEP + "\tcheckArgSshonly returns: " + checkArgSshonly());
        Argument[] arglist = getArgList();
        for (int i = 0; i < arglist.length; i++) {
            sb.append(LSEP + "\tArgument[" + i + "] contains:");
            sb.append(arglist[i]);
        }
        return sb.toString();
    }


    /**
     * True when the native handler registered CLSyntax.STR_COMP_CFS among its fixed keys.
     */
    boolean isOCFSSupported() {
        return isNativeKeyValid(CLSyntax.STR_COMP_CFS);
    }


    /**
     * True when the value contains no CLSyntax.DELIMETER, that is, when it is not a list.
     */
    private boolean assertSingleValue(String arg) {
        return (-1 == arg.indexOf(CLSyntax.DELIMETER));
    }


    private static boolean assertNonIPString(String nodename) {
        String[] tokens = VerificationUtil.getTokensAsArray(nodename, ".");
        for (int i = 0; i < tokens.length; i++) {
            try {
                Long.parseLong(tokens[i]);
            } catch (NumberFormatException e) {
                return true;
            }
        }
        return false;
    }


    /**
     * Sends every diagnostic of this class through Trace.out.
     */
    private static void debug_out(String text)
    {
        Trace.out(text);
    }


    /**
     * Debugging purposes only. Bypasses the Singleton and calls the
     * constructor of ParamManager directly.
     */
    public static void main(String[] args) {
        // Parses args directly without setting the singleton, then traces each node of the node
        // list. A help key still exits the JVM inside the constructor, and parse errors are only
        // traced and printed.
        try {
            ParamManager pm = new ParamManager(0, args);
            if (pm.hasArgument(Argument.ARG_NODELIST)) {
                String[] nodelist = pm.getMultiPartArgVal(Argument.ARG_NODELIST);
                for (int i = 0; i < nodelist.length; i++) {
                    debug_out("*** Node[" + i + "] " + nodelist[i]);
                }
            }
        } catch (InvalidCommandlineException e) {
            debug_out("Syntax error??" + e.getMessage());
            e.printStackTrace();
        }
    }

}
