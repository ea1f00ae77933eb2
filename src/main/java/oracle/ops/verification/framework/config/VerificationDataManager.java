package oracle.ops.verification.framework.config;

import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;

/**
 * This class abstracts all the details of reading and storing data
 * from sources such as xml files into memory. This class also depends
 * on Data segments which implement the details of reading each type of
 * cv data providing an abstraction at the level of simple user data such
 * as constraint data, admin data, config data etc.
 *
 */
public class VerificationDataManager
{
    // All sorts of data constants...
    public static final String CONFIG_DATA = "config_data";
    public static final String ADMIN_DATA = "admin_data";
    public static final String CONSTRAINT_DATA = "constraint_data";
    
    // Various tags which can be found in CV XML data files
    private final static String ROOTCONSTRAINT   = "RootConstraint";
    private final static String BRANCHCONSTRAINT = "BranchConstraint";
    private final static String CONSTRAINT       = "Constraint";
    private final static String KEYDATA          = "KeyData";
    private final static String REFDATA          = "RefData";
            
    // Table to hold the individual data-segments
    private Hashtable m_cvdata;
    
    // This object to be able to follow the singleton pattern
    private static VerificationDataManager m_vdm = null;
    
    /**
     * Note that we are using singleton pattern for this class.
     * Private constructor is implemented here to facilitate that.
     */
    private VerificationDataManager()
    {
        // Segments are added only after they load successfully, so a failed load is retried on the
        // next request.
        m_cvdata = new Hashtable();
        Trace.out("**** VDM constructed");
        return;
    }
    
    /**
     * Returns the singleton instance for this class
     */
    public static VerificationDataManager getInstance()
    {
        // Lazy creation without synchronisation: if two threads make the first call together, each
        // can get its own instance and its own segment table.
        if(m_vdm == null) {
            m_vdm = new VerificationDataManager();
        }
        return m_vdm;
    }
    
    /**
     * Returns if a data-segment can be loaded or not
     */
    public boolean isDataSegmentValid(String segname)
    {
        // CONFIG_DATA counts as valid here, but getDataSegment has no loader for it and throws.
        return ( segname.equals(CONSTRAINT_DATA) ||
                 segname.equals(ADMIN_DATA) ||
                 segname.equals(CONFIG_DATA));
    }

    /**
     * Returns if an data-segment has been loaded
     */
    public boolean isDataSegmentLoaded(String segname)
    throws InvalidDataSegmentException
    {
        // If segname doesn't signify a valid segment, throw an exception
        if(!isDataSegmentValid(segname)) {
            throw new InvalidDataSegmentException("Invalid data-segment name");
        }
        // Is the data table containing this segment?
        boolean loaded = m_cvdata.containsKey(segname);
        Trace.out("**** Load status for segment " + segname + " is "+loaded);
        return loaded;
    }
    
    /**
     * Returns the actual data-segment for the given name
     */
    public DataSegment getDataSegment(String segname)
    throws InvalidDataSegmentException
    {
        // Check if the requested data-segment is loaded in table
        if(isDataSegmentLoaded(segname)) {
            Trace.out("DataSegment '"+segname+"' has been loaded");
            return (DataSegment)m_cvdata.get(segname);
        }
        
        // To this point, there is no such data-segment in table
        // we need to work on it...
        Trace.out("DataSegment '"+segname+"' to be loaded");
        try {
            // The loaded segment is cached under its name, so later calls return the same object
            // without reloading it.
            if(segname.equals(ADMIN_DATA)) {
                DataSegment segment = AdminLoader.createSegment();
                m_cvdata.put(segname, segment);
                return segment;
            } else if(segname.equals(CONSTRAINT_DATA)) {
                DataSegment segment = ConstraintLoader.createSegment();
                m_cvdata.put(segname, segment);
                return segment;
            }
            // Reached only for CONFIG_DATA, which passes the validity check but has no loader.
            throw new InvalidDataSegmentException("No such data segment '"+segname+"'");
        } catch(InvalidAdminDataException admExp) {
            // For admin data loading exception
            throw new InvalidDataSegmentException(admExp.getMessage());
        } catch(InvalidConstraintDataException conExp) {
            // For constraint data loading exception
            throw new InvalidDataSegmentException(conExp.getMessage());
        }
    }
    
    /**
     * Test driver for VerificationDataManager class.
     */
    public static void main(String args[])
    {
        System.out.println("VerificationDataManager in action...");

        VerificationDataManager vdm = VerificationDataManager.getInstance();
        
        try {
            // Runs each segment through the not-loaded and then loaded path. The results are not
            // printed, so the effect shows only in the trace output.
            boolean loaded = vdm.isDataSegmentLoaded(vdm.CONSTRAINT_DATA);
            vdm.getDataSegment(vdm.CONSTRAINT_DATA);
            loaded = vdm.isDataSegmentLoaded(vdm.ADMIN_DATA);
            AdminDataSegment ads = (AdminDataSegment) vdm.getDataSegment(vdm.ADMIN_DATA);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        System.out.println(" Done with VDM ");
    }
}
