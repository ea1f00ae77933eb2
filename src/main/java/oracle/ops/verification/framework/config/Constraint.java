package oracle.ops.verification.framework.config;

import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Base class for constraints. All constraint types should extend this class.
 * This class contains attributes common to all Constraint types.
 */
public abstract class Constraint
{

    /**
     * XML attribute name for the constraint type
     */
    public final static String KEY_TYPE                    = "Type";
    /**
     * XML attribute name of the constraint qualifier
     */
    public final static String KEY_QUALIFIER               = "Qualifier";
    /**
     * XML attribute name of the fallback action
     */
    public final static String KEY_FBACTION                = "FallbackAction";
    /**
     * XML attribute name of the key data<br>
     *      With this attribute name, the key data may be extracted from
     * the associated Element.
     */
    public final static String KEY_KEYDATA                 = "KeyData";
    /**
     * XML attribute name of the reference data<br>
     * The attribute name with which the set of reference data may be extracted
     * from the associated Element.
     */
    public final static String KEY_REFDATA                 = "RefData";
    /**
     * A constraint that is not recognized
     */
    public final static String TYPE_UNKNOWN                = "UNKNOWN";
    /**
     * A constraint that checks sufficient free space on a set of file system
     */
    public final static String TYPE_SPACE                  = "SPACE";
    /**
     * A constraint on the OS. This constraint is satisfied when the key data
     *      corresponds to a member OS of the reference data.
     */
    public final static String TYPE_OS                     = "OS";
    /**
     * A constraint on OS version
     */
    public final static String TYPE_OSVER                  = "OSVER";
    /**
     * A constraint on the patch level(s) of the OS
      */
    public final static String TYPE_OSPATCH                = "OSPATCH";
    /**
     * A constraint on the OS kernel version
     */
    public final static String TYPE_KRNVER                 = "KRNVER";
    /**
     * A constraint on a kernel parameter
     */
    public final static String TYPE_KRNPARAM               = "KRNPARAM";
    /**
     * A constraint on the value of a system parameter
     */
    public final static String TYPE_SYSPARAM               = "SYSPARAM";
    /**
     * A constraint that checks packages installed on the OS
     */
    public final static String TYPE_PACKAGE                = "PACKAGE";
    /**
     * A constraint that checks the versions of a library file
     */
    public final static String TYPE_LIB                    = "LIB";
    /**
     * A constraint on the existence and other filesystem attributes of a file
     */
    public final static String TYPE_FILE                   = "FILE";
    /**
     * A constraint on the value of an environment variable  like PATH
     */
    public final static String TYPE_PATH                   = "PATH";
    /**
     * A constraint on the value of an environment variable like CLASSPATH
     */
    public final static String TYPE_CLASSPATH              = "CLASSPATH";
    /**
     * A constraint on the public attributes of an executable
     */
    public final static String TYPE_EXE                    = "EXE";
    /**
     * A constraint on the windows registry
     */
    public final static String TYPE_REGENTRY               = "REGENTRY";
    /**
     * A constraint on the alive status of a service, probably a daemon
     */
    public final static String TYPE_ALIVE                  = "ALIVE";
    /**
     * A constraint on the attributes of a user
     */
    public final static String TYPE_USER                   = "USER";
    /**
     * A constraint on the attributes of a group
     */
    public final static String TYPE_GROUP                  = "GROUP";
    /**
     * A constraint on the attributes of a group's cardinality
     */
    public final static String TYPE_USERGRP                = "USERGRP";

    /**
     * A constraint on the ownership attributes of a file
     */
    public final static String TYPE_OWNERSHIP              = "OWNERSHIP";

    /**
     * A constraint on the attributes of a port
     */
    public final static String TYPE_PORT             = "PORT";

    /**
     * A constraint on the attributes of the java runtime version
     */
    public final static String TYPE_JAVAVER          = "JAVAVER";

    /**
    * A constraint on the attributes of raw devices
    */
    public final static String TYPE_RAWSIZE          = "RAWSIZE";

    /**
     *  A constraint which verifies swap space
     */
    public final static String TYPE_SWAP             = "SWAP";

    /**
     *  A constraint which verifies free memory
     */
    public final static String TYPE_FREEMEM             = "FREEMEM";

    /**
     *  A constraint which verifies total memory
     */
    public final static String TYPE_TOTALMEM             = "TOTALMEM";

    /**
     *  A constraint which verifies no of processors
     */
    public final static String TYPE_NUMPROCESSOR             = "NUMPROCESSOR";
    
    /**
     *  A constraint which verifies OCR version
     */
    public static final String TYPE_OCRVER                   = "OCRVER";
    /**
     *  A constraint which verifies system architecture
     */
    public static final String TYPE_ARCHITECTURE       = "ARCHITECTURE";

    /**
     * Qualifier: Less than
     */
    public final static String Q_LT                        = "LT";
    /**
     * Qualifier: Less than or equal to
      */
    public final static String Q_LTE                       = "LTE";
    /**
     * Qualifier: Greater than
     */
    public final static String Q_GT                        = "GT";
    /**
     * Qualifier: Greater than or equal to
      */
    public final static String Q_GTE                       = "GTE";
    /**
     * Qualifier: Exists
     */
    public final static String Q_EXIST                     = "EXIST";
    /**
     * Qualifier: Does not exist
     */
    public final static String Q_NOTEXIST                  = "NOTEXIST";
    /**
     * Qualifier: Is equal to
     */
    public final static String Q_EQUAL                     = "EQUAL";
    /**
     * Qualifier: Is not equal to
     */
    public final static String Q_NOTEQUAL                  = "NOTEQUAL";
    /**
     * Qualifier: Alive
     */
    public final static String Q_ALIVE                     = "ALIVE";
    /**
     * Qualifier: Not alive
     */
    public final static String Q_NOTALIVE                  = "NOTALIVE";
    /**
     * Qualifier: Discover
      */
    public final static String Q_DISCOVER                  = "DISCOVER";

    /**
     * Qualifier: Compare
     */
    public final static String Q_COMPARE                  = "COMPARE";

    /**
     * Qualifier: Query
     */
    public final static String Q_QUERY                  = "QUERY";  


    /**
     * Qualifier: Is between a minimum and a maximum
     */
    public final static String Q_INRANGE                   = "INRANGE";
    /**
     * A fallback action that directs the VD engine to skip further processing
     */
    public final static String A_SKIP                      = "SKIP";
    /**
     * A fallback action that directs the VD engine to stop further processing
     */
    public final static String A_STOP                      = "STOP";
    /**
     * A fallback action that reports a warning
     */
    public final static String A_WARN                      = "WARN";
    /**
     * A fallback action that reports an info level message
     */
    public final static String A_INFO                      = "INFO";

    /**
     * Any text fragment which begins with this characters is treated as a
     * directive for the
     * data fragment preceded by this character
     */
    public final static String CHAR_DIRECTIVE              = "#";
    /**
     * This directive tells the Constraint Validator to take the larger of
     * the two data values.
     */
    public final static String  DRT_MAX                     = CHAR_DIRECTIVE
                                                                   + "CV_MAX)";
    /**
     * This directive tells the Constraint Validator to take the smaller of
     * the two data values.
     */
    public final static String  DRT_MIN                     = CHAR_DIRECTIVE
                                                                   + "CV_MIN)";
    /**
     * This directive tells the Constraint Validator to take the remaining data
     * value, when the first data value is an empty string.
     */
    public final static String  DRT_EX                      = CHAR_DIRECTIVE
                                                                   + "CV_EX)";
    /**
     * This directive tells the Constraint Validator to take the remaining data
     * value that comes after this directive, when the first data value is an
     * empty string.
     */
    public final static String  DRT_EXF                     = CHAR_DIRECTIVE
                                                                   + "CV_EXF)";
    /**
     * This directive tells the Constraint Validator to end an EXF block.
     */
    public final static String  DRT_EXT                     = CHAR_DIRECTIVE
                                                                   + "CV_EXT)";

    /**
     * The type of the concrete constraint. This is a read-only member.
     * @uml.property name="m_type"
     */
    protected String            m_type                      = TYPE_UNKNOWN;
    /**
     * The qualifer of the concrete constraint
     * @uml.property name="m_qualifier"
     */
    protected String            m_qualifier;
    /**
     * The fallback action of the concrete constraint
     * @uml.property name="m_fbAction"
     */
    protected String            m_fbAction;
    /**
     * The key data of the constrint, e.g. key file name, key OS name, etc.
     * @uml.property name="m_keyData"
     */
    protected String            m_keyData;
    /**
     * Reference data of this constraint, e.g. reference file name, reference
     * OS name,
     * list of patches, kernel parameter name, range, etc
     * @uml.property name="m_vRefData"
     */
    protected Vector            m_vRefData;
    /**
     * Type-safe static access to message resources
     * @uml.property name="s_msgBundle"
     */
    protected static MessageBundle   s_msgBundle          = VerificationUtil
                                                                   .getMessageBundle("Prvf");
    /**
     * A flag that indicates whether a particular instance is valid or invalid
     * @uml.property name="m_valid"
     */
    protected boolean           m_valid                     = false;

    /**
     * Constructor
     * </br>Constructs a new instance of this object and sets the type
     * @param type
     *            The type of this instance
     */
    protected Constraint(String type)
    {
        // The type is fixed at construction and has no setter, so a subclass chooses it once and
        // it cannot be changed afterwards. The qualifier, fallback action, key data and reference
        // data stay null until they are set or filled in by validate().
        m_type = type;
    }

    /**
     * Construct a possibly invalid Constraint
     * @param type      The type of this constraint
     * @param qualifier The qualifier of this constraint
     * @param fbaction  Specifies the action to be performed on failure, e.g STOP
     */
    protected Constraint(String type, String qualifier, String fbaction)
    {
        // This constructor takes the three attributes that validate() requires from XML, so a
        // constraint built in code can hold the same state without a Hashtable. Nothing here
        // checks the values, and m_valid stays false until setValid(true) is called.
        m_type = type;
        m_qualifier = qualifier;
        m_fbAction  = fbaction;
    }

    /**
     * Returns the type of the constraint
     * @return The type of the Constraint
     */
    public String getType()
    {
        return m_type;
    }

    /**
     * Sets the key data for this constraint
     * @param keyData The keydata to set
     */
    public void setKeyData(String keyData) { m_keyData = keyData; }

    /**
     * Returns the key data
     * @return The keydata
     */
    public String getKeyData()
    {
        return m_keyData;
    }

    /**
     * Sets the reference data for this constraint
     * @param data Reference data of this constraint
     */
    public void setRefData(Vector data) { m_vRefData = data; }

    /**
     * Returns the list of reference data
     * @return The list of reference data
     */
    public Vector getRefData()
    {
        // The live Vector is returned rather than a copy, so a caller that changes it also changes
        // this constraint's reference data.
        return m_vRefData;
    }

    /**
     * Returns first object in the reference data
     * @return The first objectin this constraint's reference data.
     */
    public String getFirstRefData()
    {
        // Throws NoSuchElementException when the reference data is empty and NullPointerException
        // when it was never set. The loader leaves RefData out of the table when a constraint has
        // no RefData text, so callers must not assume it is present. The element is cast to
        // String, so every entry has to be a String.
        return (String)m_vRefData.firstElement();
    }

    /**
     * Returns the flag indicating whether this instance is valid
     * @return true if this instance is valid
     */
    public boolean isValid()
    {
        return m_valid;
    }

    /**
     * Sets whether this instance is valid
     * @param valid
     */
    public void setValid(boolean valid)
    {
        m_valid = valid;
    }
    /**
     * Returns the qualifier on which this constraint operates
     * @return The qualifier of this constraint
     */
    public String getQualifier()
    {
        return m_qualifier;
    }

    /**
     * Sets the qualifier of this constraint
     * @param qualifier The qualifier to set
     */
    public void setQualifier(String qualifier)
    {
         m_qualifier = qualifier;
    }

    /**
     * Returns the fallback action of this constraint
     * @return the fallback action to take on a failure of this constraint
     */
    public String getFallbackAction()
    {
        return m_fbAction;
    }

    /**
     * Sets the fallback action of this constraint
     * @param action The fallback action to set
     */
    public void setFallbackAction(String action)
    {
         m_fbAction = action;
    }    /**
     * Performs minimum consistency check on a constraint read from an
     * XML file.<br>
     * The consistency check here is just a check to see whether the 
     * basic data required by a constraint is present, e.g. type, 
     * quantifier, fallback action.<br>
     * The Constraint implementation classes should do further more 
     * refined checks.
     * @param ht The hashtable of constraint data
     * @throws InvalidConstraintDataException If the ht does not contain 
     * 		   sufficient data to create a valid Constraint instance.
     */
    protected void validate(Hashtable ht) throws InvalidConstraintDataException
    {
        // The checks run in a fixed order (type, then qualifier, then fallback action), so only
        // the first missing attribute is reported. Only the presence of each key is tested. An
        // empty string passes, and the type, qualifier and fallback-action values are not copied
        // into the fields here.
        if (!ht.containsKey(KEY_TYPE))
        {
            throw new InvalidConstraintDataException(
                    "Invalid data set for " + this.getClass().getName()
                            + ". Constraint type required.");
        }
        else if (!ht.containsKey(KEY_QUALIFIER))
        {
            throw new InvalidConstraintDataException(
                    "Invalid data set for " + this.getClass().getName()
                            + ". Constraint qualifier required.");
        }
        else if (!ht.containsKey(KEY_FBACTION))
        {
            throw new InvalidConstraintDataException(
                    "Invalid data set for " + this.getClass().getName()
                            + ". Constraint fallback-action required.");
        }
        else
        {
            // Key data and reference data are optional. When a key is absent, any value already
            // held in the field is kept rather than cleared.
            if(ht.containsKey(KEY_KEYDATA))
                m_keyData = (String) ht.get(KEY_KEYDATA);
            if(ht.containsKey(KEY_REFDATA))
                m_vRefData = (Vector) ht.get(KEY_REFDATA);
        }
    }


    /**
     * Checks that the reference data starts with a known directive and that
     * an EXF block is closed by an EXT directive.
     * @param refData The reference data to check
     * @throws InvalidConstraintDataException If the directive is missing or invalid
     */
    protected void validateDirective(String refData) throws InvalidConstraintDataException
    {
        // A null argument throws NullPointerException. The bare '#' test comes first, so data with
        // no directive at all gets the "directive required" message instead of "invalid
        // directive".
        if(!refData.startsWith(CHAR_DIRECTIVE))
        {
            throw new InvalidConstraintDataException("Invalid data set for " 
                + this.getClass().getName() + ". Constraint directive required for this qualifier.");
        }

        //an EXF block must be closed by an EXT directive
        if(refData.startsWith(DRT_EXF)){
            if(-1 == refData.indexOf(DRT_EXT))
            {
                throw new InvalidConstraintDataException(
                        "Invalid data set for " + this.getClass().getName()
                                + ". Closing directive '"+ DRT_EXT + "' missing.");
            }
        }
        
        // Every directive begins with "#CV_", so these are prefix tests: "#CV_EXF)" is not matched
        // by DRT_EX, because DRT_EX ends in ')' right after "EX". The EXT directive is accepted
        // only inside an EXF block, never as the opening directive.
        if(!refData.startsWith(DRT_MAX) && !refData.startsWith(DRT_MIN) 
                && !refData.startsWith(DRT_EX) && !refData.startsWith(DRT_EXF))
        {
            throw new InvalidConstraintDataException("Invalid data set for " + 
                this.getClass().getName() + ". Invalid directive found for " + refData);
        }

        Trace.out("==== Directive is valid for '"+ refData + "'");
    }

    /**
     * Validate this constraint. This method should be overriden by Constraint implementations.
     *@param data This contains the static information that the engine discovered about the system
     * @param result The result is recorded in this ResultSet
     */
    public abstract boolean applyConstraint(String[] data, ResultSet result) throws InvalidConstraintDataException;

    /**
     * Provide a report of this constraint.
     */
    public abstract void report(ResultSet result);

    /**
     * Returns the name of this instance.
     * @return The name
     */
    public String toString()
    {
        // strVect2List is passed the reference data even when it is null, because constraints
        // without RefData keep a null field.
        StringBuffer sb = new StringBuffer("Constraint type: '" + this.getClass().getName() + "'");
        sb.append(" KeyData[" + m_keyData + "] ");
        sb.append(" RefData["+  VerificationUtil.strVect2List(m_vRefData) + "] ");
        return sb.toString();
    }

    /**
     * Writes straight to standard output with no trace routing, unlike the Trace calls elsewhere
     * in this class.
     */
    protected void print(String msg)
    {
        System.out.print(msg);
    }
 
    protected void println(String msg)
    {
        System.out.println(msg);
    }
}
