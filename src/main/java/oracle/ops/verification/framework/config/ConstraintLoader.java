package oracle.ops.verification.framework.config;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.param.Argument;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Loads the the XML file, builds a DOM, extracts the constraints from the DOM and stores them.
 */
class ConstraintLoader
{
    /**
     * Support for the Java compliant XML parsing package.
     * This is just the constant RootConstraint.
     */
    static final String TAG_ROOTCONSTRAINT = "RootConstraint";
    /**
     * Support for the Java compliant XML parsing package.
     * This is just the constant BranchConstraint.
     */
    static final String TAG_BRANCHCONSTRAINT = "BranchConstraint";
    /**
     * Support for the Java compliant XML parsing package.
     * This is just the constant Constraint.
     */
    static final String TAG_CONSTRAINT       = "Constraint";
    /**
     * Support for the Java compliant XML parsing package.
     * This is just the constant Type.
     */
    static final String TAG_TYPE             = "Type";
    /**
     * Support for the Java compliant XML parsing package.
     * This is just the constant Qualifier.
     */
    static final String TAG_QUALIFIER        = "Qualifier";
    /**
     * Support for the Java compliant XML parsing package.
     * This is just the constant FallbackAction.
     */
    static final String TAG_FBACTION         = "FallbackAction";
    /**
     * Support for the Java compliant XML parsing package.
     * This is just the constant KeyData.
     */
    static final String TAG_KEYDATA          = "KeyData";
    /**
     * Support for the Java compliant XML parsing package.
     * This is just the constant RefData.
     */
    static final String TAG_REFDATA          = "RefData";
    /**
     * Support for the Java compliant XML parsing package.
     * This is just the constant $ for indirection.
     */
    static final String CHAR_INDIRECTION     = "$"; // for dynamic key data
    /**
     * Support for the Java compliant XML parsing package.
     * This is just the constant CV_USER_ORACLE.
     */
    static final String USER_ORACLE = "CV_USER_ORACLE";
    /**
     * Support for the Java compliant XML parsing package.
     * This is just the constant CV_GROUP_ORAINV.
     */
    static final String GROUP_ORAINV = "CV_GROUP_ORAINV";
    /**
     * Support for the Java compliant XML parsing package.
     * This is just the constant CV_GROUP_OSDBA.
     */
    static final String GROUP_OSDBA = "CV_GROUP_OSDBA";
    /**
     * Support for the Java compliant XML parsing package.
     * This is just the constant CV_TMP.
     */
    static final String TMP_LOC = "CV_TMP";
    /**
     * Support for the Java compliant XML parsing package.
     * This is just the constant TMP, the name of an environment variable.
     */
    static final String VAR_TMP ="TMP";
    /**
     * Support for the Java compliant XML parsing package.
     * This is just the constant TEMP, the name of an environment variable.
     */
    static final String VAR_TEMP = "TEMP";
    
    /**
     * Name of the constraint data file.
     */
    private static String m_conDataFile = VDMUtil.getConstraintDataFilename();
    /**
     * Reference to the ParamManager service.
     */
    private static ParamManager m_paramMgr = null;

    /**
     * Costructor
     * <br>Default constructor.
     */
    ConstraintLoader() {}

    /**
     * Creates a loader with the passed file name.
     * @param filename The file name.
     */
    ConstraintLoader(String filename){m_conDataFile = filename;}

    /**
     * loads and returns a ConstraintDataSegment loaded from the constraint
     * data file.<br/>
     * Creates a validating Java DOM from the constraint data file and
     * extracts constraints from this DOM.<br/>
     * Wraps all the extracted constraints inside a ConstraintDataSegment instance
     * and returns that segment.
     * @return The ConstraintDataSegment containing all the constraints loaded
     *         from the datafile.
     * @throws InvalidConstraintDataException If the validation of the
     *                                        constraints fails.
     * @throws InvalidConstraintDataException If the source XML file is not
     *                                        well-formed.
     */
    static final ConstraintDataSegment createSegment() throws InvalidConstraintDataException
    {
        ConstraintDataSegment cds = new ConstraintDataSegment("constraint_data");
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Validation is turned on, but the DefaultHandler ignores recoverable validation
            // errors, so a document that breaks its DTD still parses. Only fatal, well-formedness
            // errors reach the SAXException catch below.
            factory.setValidating(true);
            DocumentBuilder      parser    = factory.newDocumentBuilder();
            ErrorHandler handler = new DefaultHandler();
            parser.setErrorHandler(handler);
        
            // m_conDataFile is static, so creating a ConstraintLoader with a file name changes the
            // file used by every later createSegment call.
            Document             doc       = parser.parse(m_conDataFile);

            Trace.out("Parser validation set to: " + parser.isValidating());
            Trace.out(m_conDataFile + " is well-formed");
        
            Element relm = doc.getDocumentElement();
            String rootElm = relm.getTagName();
            if(!rootElm.equalsIgnoreCase(TAG_ROOTCONSTRAINT))
            {
                Trace.out("ERROR: Invalid root element");
                throw new InvalidConstraintDataException("Invalid root element '" + 
                		                              rootElm + "'");
            }
        
            // getElementsByTagName searches all descendants, so nested elements are also
            // collected, and each branch's constraint search below does the same.
            NodeList branches = relm.getElementsByTagName(TAG_BRANCHCONSTRAINT);
            for (int k = 0; k < branches.getLength(); k++)
            {
                Element branch = (Element)branches.item(k);
                String brnName = branch.getAttribute("Name");
                Trace.out("Branch Name: " + brnName + "[index=" + k + "]");
                NodeList constraints = branch.getElementsByTagName(TAG_CONSTRAINT);
                Trace.out("This branch has " + constraints.getLength() + " Constraints");
                Vector conVec        = new Vector();
                for (int i = 0; i < constraints.getLength(); i++) 
                {
                    Hashtable ht = readConstraint((Element)constraints.item(i)); 
                    // readConstraint returns null when indirected or empty key data resolves to
                    // nothing. In that case the constraint is dropped silently, while the rest of
                    // its branch still loads.
                    if(ht != null){
                        Constraint aCon = createConstraint(ht);
                        conVec.add(aCon);
                        Trace.out("==== Constraint added: " + aCon);
                    }
                }
                // If the branch has no Name attribute, getAttribute returns an empty string, and
                // addBranch then drops the whole branch with only a trace message.
                cds.addBranch(brnName, conVec);
            }
            return cds;
        } catch (SAXException e) {
            String errtxt = "'" + m_conDataFile + " is not well-formed. ";
            throw new 
            InvalidConstraintDataException(errtxt + e.getMessage());
        } catch (IOException e) {
            throw new 
            InvalidConstraintDataException(e.getMessage());
        } catch (FactoryConfigurationError e) {
            throw new 
            InvalidConstraintDataException(e.getMessage());
        } catch (ParserConfigurationException e) {
            throw new 
            InvalidConstraintDataException(e.getMessage());
        }
    }


    /**
     * Instantiates an appropriate concrete constraint object 
     * based on the constraint data in the passed Hashtable.
     * @param ht The XML parser provided Hashtable of constraint data
     */
    private static Constraint createConstraint(Hashtable ht) throws InvalidConstraintDataException
    {
        Constraint con   = null;
        String con_type = (String)ht.get(Constraint.KEY_TYPE);
        Trace.out("==== Type of Constraint: " + con_type);
        // Only the types listed here can be built. Any other type constant from Constraint, such
        // as FILE or PORT, stops the whole load with an exception. If the type attribute is
        // missing, con_type is empty and falls through to that same exception.
        if(con_type.equals(Constraint.TYPE_SPACE))
            con = new SpaceConstraint(ht);
        else if(con_type.equals(Constraint.TYPE_TOTALMEM))
            con = new TotalMemConstraint(ht);
        else if(con_type.equals(Constraint.TYPE_SWAP))
            con = new SwapConstraint(ht);
        else if(con_type.equals(Constraint.TYPE_ARCHITECTURE))
            con = new ArchitectureConstraint(ht);
        else if(con_type.equals(Constraint.TYPE_OSVER))
            con = new OsVerConstraint(ht);
        else if(con_type.equals(Constraint.TYPE_OSPATCH))
            con = new OsPatchConstraint(ht);
        else if(con_type.equals(Constraint.TYPE_PACKAGE))
            con = new PackageConstraint(ht);
        else if(con_type.equals(Constraint.TYPE_KRNPARAM))
            con = new KernelParamConstraint(ht);
        else if(con_type.equals(Constraint.TYPE_ALIVE))
            con = new DaemonAliveConstraint(ht);
        else if(con_type.equals(Constraint.TYPE_USER))
            con = new UserConstraint(ht);
        else if(con_type.equals(Constraint.TYPE_GROUP))
            con = new GroupConstraint(ht);
        else if(con_type.equals(Constraint.TYPE_REGENTRY))
            con = new RegKeyConstraint(ht);
        else if(con_type.equals(Constraint.TYPE_KRNVER))
            con = new KernelVersionConstraint(ht);
        else
            throw new InvalidConstraintDataException("Unknown Constraint type.");
        return con;
    }

    /**
     * Reads one Constraint element into a Hashtable of its attributes,
     * its key data and its list of reference data.
     * Key data starting with the indirection character is resolved
     * dynamically. If the key data resolves to an empty value, the
     * constraint is skipped and null is returned.
     */
    private static Hashtable readConstraint(Element con)
    {
        Hashtable ht = new Hashtable();

        /* attributes */
        String type  = con.getAttribute(TAG_TYPE);    ht.put(TAG_TYPE,type);
        String fbact = con.getAttribute(TAG_FBACTION);ht.put(TAG_FBACTION,fbact);
        String quali = con.getAttribute(TAG_QUALIFIER);ht.put(TAG_QUALIFIER, quali);

        /* key data */
        NodeList kdlist = con.getElementsByTagName(TAG_KEYDATA);
        // Only the first KeyData element is read, and within it only the first text node. A text
        // child that resolves to empty skips the whole constraint even if a later text child holds
        // data.
        int kdnum      = kdlist.getLength();
        //only the first key data element of a constraint is read
        if(kdnum > 0)
        {
            Node kdnode= kdlist.item(0);
            NodeList kdnlist = kdnode.getChildNodes();
            
            for (int j = 0; j < kdnlist.getLength(); j++)
            {
                if (Node.TEXT_NODE == kdnlist.item(j).getNodeType())
                {
                    String keydata = kdnlist.item(j).getNodeValue();
                    
                    // For example, "$CV_TMP" becomes a lookup of "CV_TMP". Text that starts with
                    // "$" is never stored literally.
                    if(keydata.startsWith(CHAR_INDIRECTION)){
                        keydata = getDynamicData(keydata.substring(CHAR_INDIRECTION.length()));
                    }

                    // Whitespace-only text fails this test too. If a DTD does not mark whitespace
                    // between elements as ignorable, that whitespace could be the first text node
                    // and would cause the constraint to be skipped.
                    if(keydata != null && keydata.trim().length() > 0)
                    {
                        ht.put(TAG_KEYDATA, keydata); 
                        break;
                    }
                    else
                    {
                        Trace.out("==== Constraint skipped due to null keydata");
                        return null;
                    }
                }
            }
        }

        /* reference data */
        NodeList rdlist = con.getElementsByTagName(TAG_REFDATA);
        int rdnum      = rdlist.getLength();
        // Each text child of each RefData element becomes its own entry in document order,
        // untrimmed and never indirected.
        Vector rdVec   = new Vector(rdnum);
        for(int k=0;k<rdnum;k++)  /* for this key data item, all nodes */
        {
            Node rdnode= rdlist.item(k);
            NodeList rdnlist = rdnode.getChildNodes();
            for (int j = 0; j < rdnlist.getLength(); j++)
            {
                if (Node.TEXT_NODE == rdnlist.item(j).getNodeType())
                {
                    String refdata = rdnlist.item(j).getNodeValue();
                    rdVec.add(refdata);
                }
            }
        }

        // RefData is stored only when at least one value was read, so later validate() leaves the
        // field null for such constraints.
        if(!rdVec.isEmpty())
        {
            ht.put(TAG_REFDATA, rdVec); 
        }
        return ht;
    }

    /* resolves an indirection variable from the ParamManager, defaults or the environment */
    private static String getDynamicData(String varName) 
    {
        Trace.out("==== Seeking redirection for " + varName);
        
        // The ParamManager is looked up once and cached. If that lookup fails, the stack trace is
        // printed and the field stays null, so the user and group branches below throw
        // NullPointerException. The TMP and generic branches do not use it and still work.
        if(null == m_paramMgr)
        {
            try
            {
                m_paramMgr = ParamManager.getInstance();
            }
            catch(UninitializedParamManagerException e1)
            {
                e1.printStackTrace();
            }
        }
        
        if(varName.equals(USER_ORACLE))
        {
            String orauser =  m_paramMgr.getSinglePartArgVal(Argument.ARG_USER_ORACLE);
            Trace.out("==== ParamManager reports '" + orauser + "' as orauser");
            
            // A blank value from ParamManager counts as missing and falls back to the default.
            if(orauser == null || orauser.trim().length() <= 0)
            { 
            	orauser =  VerificationUtil.getDefaultOracleUser();
                Trace.out("==== Using default oracle user '" + orauser + "'");
            }
            return orauser;
        }
        else if(varName.equals(GROUP_OSDBA))
        {
            String dbagroup =  m_paramMgr.getSinglePartArgVal(Argument.ARG_GROUP_OSDBA);
            Trace.out("==== ParamManager reports '" + dbagroup + "' as osdba");
            if(dbagroup == null || dbagroup.trim().length() <= 0)
            { 
                dbagroup =  VerificationUtil.getDefaultDbaGroup();
                Trace.out("==== Using default DBA group '" + dbagroup + "'"); 
            }
            return dbagroup;
        }
        else if(varName.equals(GROUP_ORAINV))
        {
            String invgroup =  m_paramMgr.getSinglePartArgVal(Argument.ARG_GROUP_ORAINV);
            Trace.out("==== ParamManager reports '" + invgroup + "' as orainv");
            if(invgroup == null || invgroup.trim().length() <= 0)
            { 
                invgroup =  VerificationUtil.getDefaultOraInvGroup();
                Trace.out("==== Using default ORAINV group '" + invgroup + "'"); 
            }
            return invgroup;
        }
        else if(varName.equals(TMP_LOC))
        {
            String tmploc = null;
            /* TMP */
			tmploc = VerificationUtil.getEnv(VAR_TMP);
            // TMP is checked before TEMP, and an empty but set value is returned as it is rather
            // than falling through to the default.
            if(null != tmploc)
            {
            	Trace.out("==== Found variable: " + VAR_TMP + "=" + tmploc);
                return tmploc;
            }
            /* TEMP */
            tmploc = VerificationUtil.getEnv(VAR_TEMP);
            if(null != tmploc)
            {
                Trace.out("==== Found variable: " + VAR_TEMP + "=" +tmploc);
                return tmploc;
            }
            /* Use the default */
            tmploc = VDMUtil.getDefaultTmpDir();
            Trace.out("==== Default temp variable="+ tmploc);
            return tmploc;
        }
        else
        {
            /* Generic environment variable */
            String varval = VerificationUtil.getEnv(varName);
            Trace.out("==== Environment variable is " + varName + "=" + varval);
            return varval;
        }
    }
}
