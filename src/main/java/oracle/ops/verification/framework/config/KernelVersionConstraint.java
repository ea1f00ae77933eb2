package oracle.ops.verification.framework.config;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * Kernel Version Constraint class.
 */
public class KernelVersionConstraint extends Constraint
   implements PeerCompatible
{
   /** Name that is used while reporting */
   private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1062", false);

   /** Required kernel version */
   private String m_reqKrnVer;

/**
 * Constructor with initialization parameters.
 *
 * @param quali    constraint qualifier
 *
 * @param fbaction fallback action
 *
 * @param val      value
 */
public KernelVersionConstraint(String quali, String fbaction, String val)
{
   // initialize the superclass with element type.
   super("KRNVER", quali, fbaction);
   // Built from plain arguments the constraint starts invalid, so applyConstraint and
   // checkCompatibility throw until setValid(true) is called elsewhere.
   m_reqKrnVer = val;
   setValid(false);
}

/**
 * Constructor with Hashtable object of data parameters.
 *
 * @param data  Hashtable object that describes constraint data items
 *
 * @exception  InvalidConstraintDataException  thrown when constraint data is not valid
 */
public KernelVersionConstraint(Hashtable data)
   throws InvalidConstraintDataException
{
   // Initialize the superclass with element type.
   super("KRNVER");

   // Validate the data set
   validate(data);
   
   // Parse values from the data
   m_qualifier   = (String)data.get("Qualifier");
   m_fbAction    = (String)data.get("FallbackAction");
   
   // A COMPARE constraint carries no RefData (validate allows only 3 items for it), so the
   // required version stays null until checkCompatibility fills it from the reference node.
   if(!m_qualifier.equals("COMPARE"))
   {
      Vector rdVec  = (Vector)data.get("RefData");
      // Only the first RefData element is used as the required kernel version; validate checks
      // that the key exists, not that the Vector is non-empty.
      m_reqKrnVer = (String)rdVec.firstElement();
   }
   
   // Reached only after validate passed, so a Hashtable-built constraint is always valid.
   setValid(true);
}

/* (non-Javadoc)
 * @see oracle.ops.verification.framework.config.Constraint#toString()
 */
public String toString()
{
   StringBuffer sb = new StringBuffer(this.getClass().getName());
   sb.append("[Qualifier: " + m_qualifier);
   sb.append(", FallbackAction: " + m_fbAction);
   sb.append(", Kernel Version reqd: " + m_reqKrnVer + "]");

   return sb.toString();
}

/* (non-Javadoc)
 * @see oracle.ops.verification.framework.config.Constraint#validate(java.util.Hashtable)
 */
public void validate(Hashtable data)
   throws InvalidConstraintDataException
{
   // Super class first.
   super.validate(data);

   // check the type.
   if (!(((String)data.get("Type")).equals("KRNVER")))
      throw new InvalidConstraintDataException("Constraint type does not match");

   // Check if reference data items match the qualifier

   String quali    = (String) data.get("Qualifier");

   // The expected size counts every key in the table, including ones checked by the superclass:
   // GTE needs exactly 4 entries (3 plus RefData), COMPARE exactly 3.
   int dsetlen = 0;
   if (quali.equals("GTE"))
   {
      if (!data.containsKey("RefData"))
         throw new InvalidConstraintDataException("Missing RefData");
      else
         dsetlen = 4;
      if (data.size() != dsetlen)
      {
         String errtxt = "Invalid data set for " + this.getClass().getName() +
            ". EXPECTED: " + dsetlen +
            ", FOUND: " +  data.size();
         throw new InvalidConstraintDataException(errtxt);
      }
   }
   else
   {
      // Any qualifier other than GTE or COMPARE is rejected, so the constructor never stores an
      // unchecked qualifier.
      if (quali.equals("COMPARE"))
      {
         dsetlen = 3;
         if (data.size() != dsetlen)
            {
               String errtxt = "Invalid data set for " + this.getClass().getName() +
                  ". EXPECTED: " + dsetlen +
                  ", FOUND: " + data.size();
               throw new InvalidConstraintDataException(errtxt);
            }
      }
      else
      {
         throw new InvalidConstraintDataException(
            "Qualifier '" + quali + "' is not supported for " + this.getClass().getName());
      }
   }
}

/* (non-Javadoc)
 * @see oracle.ops.verification.framework.config.Constraint#applyConstraint(java.lang.String[], oracle.ops.verification.framework.engine.ResultSet)
 */
public boolean applyConstraint(String[] nodelist, ResultSet resultSet)
   throws InvalidConstraintDataException
{
   if ( isValid() == false)
      throw new InvalidConstraintDataException("Can not apply invalid constraint");
   
   GlobalExecution globalExec = new GlobalExecution();
   // For GTE, m_reqKrnVer is passed as the version every node must reach.
   return globalExec.checkKernelVersion(nodelist, m_reqKrnVer, resultSet);
}

/**
 * PeerCompatible interface implementation.
 * This method checks for compatibility amonst nodes in nodelist
 * 
 * @param   nodelist    array containing names of nodes on which constraint to be checked
 * @param   refnode     name of the reference node
 * @param   resultSet   ResultSet object for storing output
 * @return  returns true if the CVU operation is successful
 */
public boolean checkCompatibility(String[] nodelist, String refnode, ResultSet resultSet)
   throws InvalidConstraintDataException
{
   Trace.out("Checking compatibility:" + this);   

   if(!isValid())
      throw new InvalidConstraintDataException("Invalid constraint. Compatibility check can not proceed");
   
   GlobalExecution globalExec = new GlobalExecution();
   // An empty required version is passed because compatibility compares nodes with each other, not
   // with a fixed version.
   boolean cmdStatus = globalExec.checkKernelVersion(nodelist,"",resultSet);
   
   // With no reference node, the outcome of the raw collection is returned and no per-node status
   // is changed.
   if (refnode == null || refnode.trim().length() == 0)
      return cmdStatus;

   // collect result for refnode
   
   
   Hashtable ht = resultSet.getResultTable();

   if(ht.containsKey(refnode) == false)
   {
      Trace.out("==== ERROR: refnode data missing");
      // Returns false without changing any result status, so reports show whatever statuses the
      // collection step set.
      return false;
   }
   
   // verify refnode for any operational error
   Result refResult = (Result)ht.get(refnode);
   // Status 2 is treated as an execution error; a reference node that failed gives no version to
   // compare with.
   if(refResult.getStatus() == 2)
   {
      
      Trace.out("==== ERROR: execution error at refnode");
      return false;
   }

   // retrieve reference data from refnode
   m_reqKrnVer = (String) refResult.getResultInfoSet().firstElement();
   // m_reqKrnVer is overwritten here, so later reports show the reference node's version in the
   // "required" column.
   Trace.out("==== Reference data: " + m_reqKrnVer);   
   

   // For each node, match string vector and update:
   // resultset status and refnode info
   Enumeration enumeration = ht.keys();

   // Statuses are changed in place in the shared result table: 1 where a node's version equals the
   // reference exactly, 3 where it differs. Nodes with status 2 keep it.
   while(enumeration.hasMoreElements() == true) 
   {
      String node = (String) enumeration.nextElement();
      
      // Skip refnode result
      if(node.equals(refnode))
         continue;
      
      // examine per-node result
      Result result = (Result) ht.get(node);

      // skip failed result
      if(result.getStatus() == 2)
         continue;
      
      // retrieve node info from result
      String data = (String) result.getResultInfoSet().firstElement();

      Trace.out("==== Refdata:" + m_reqKrnVer + "Nodedata: " + data); 
      
      // match refdata to nodedata
      boolean compStatus = data.equals(m_reqKrnVer);
      
      if(compStatus == true)
      {
         result.setStatus(1);
         Trace.out("==== Result status reset to op_successful"); 
      }
      
      else
      {
         result.setStatus(3);
         Trace.out("==== Result status reset to vf_failed"); 
      }
   }
   
   resultSet.setStatus();
   // Returns the collection step's outcome; mismatches found above show in the result set status.
   return cmdStatus;
}

/**
 * Prints the result of execution.
 * It retrives the results from resultSet and formats the results. It also prints the overall result of execution.
 * @param   resultSet   ResultSet object from which results are retrieved.
 */
public void report(ResultSet resultSet)
{
   ReportUtil.blankln();
   ReportUtil.println(s_msgBundle.getMessage("1000", false, new String[] {CONSTRAINT_NAME}));
   ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.AVAILABLE, ReportUtil.REQUIRED, ReportUtil.COMMENT);
   
   // retrieve each result from resultset
   Hashtable t      = resultSet.getResultTable();
   Enumeration e    = t.keys();
   while (e.hasMoreElements())
   {
      String node      = (String) e.nextElement();
      Result result    = (Result) t.get(node);

      // Status 1 prints PASSED and 3 prints FAILED, both with the collected version; any other
      // status prints UNKNOWN and FAILED.
      if ( result.getStatus() == 1 )
      {
         ReportUtil.writeRecord(node,(String) result.getResultInfoSet().firstElement() ,m_reqKrnVer,ReportUtil.PASSED);
      }
      else if (result.getStatus() == 3)
      {
         ReportUtil.writeRecord(node,(String) result.getResultInfoSet().firstElement() ,m_reqKrnVer,ReportUtil.FAILED);
      }
      else
      {
         ReportUtil.writeRecord(node, ReportUtil.UNKNOWN,m_reqKrnVer,ReportUtil.FAILED);
      }
   }
   // The summary follows the result set's own status, not the per-node loop, and lists error nodes
   // only on failure.
   if ( resultSet.getStatus() == 1)
   {
      ReportUtil.printResult(
         s_msgBundle.getMessage("1001", false, new String[] {CONSTRAINT_NAME}));      
   }  
   else
   {
      ReportUtil.printResult(
         s_msgBundle.getMessage("1003",false,new String[] {CONSTRAINT_NAME}));
      ReportUtil.printErrorNodes(resultSet);
   }
}

/**
 * Method for printing the compatibility result among nodes in the cluster 
 *
 * @param   resultSet   ResultSet object acting as container for results of execution.
 */
public void reportCompatibility(ResultSet resultSet)
{
   ReportUtil.sureblankln();
   ReportUtil.sureprintln(s_msgBundle.getMessage("1005", false, new String[] {CONSTRAINT_NAME}));
   ReportUtil.surewriteColHeaders(ReportUtil.NODENAME, ReportUtil.KRNVER);
   
   // retrieve each result from resultset
   Hashtable t      = resultSet.getResultTable();
   Enumeration e    = t.keys();
   while (e.hasMoreElements())
   {
      String node      = (String) e.nextElement();
      Result result    = (Result) t.get(node);
      
      String avl;
      // Statuses 1 and 3 both show the collected version; only other statuses show UNKNOWN.
      if ( result.getStatus() == 1 )
      {
         avl = (String) result.getResultInfoSet().firstElement();         
      }
      else if (result.getStatus() == 3)
      {
         avl = (String) result.getResultInfoSet().firstElement();         
      }
      else 
      {
         avl = ReportUtil.UNKNOWN;
      }
      ReportUtil.surewriteRecord(node, avl);
   }

   // the following message is printed only when there is more than one node
   if ( t.size() > 1 )
      ReportUtil.sureprintln(s_msgBundle.getMessage("1007", false, new String[] {CONSTRAINT_NAME}));
}

/**
 * Method for printing the compatibility result among nodes in the cluster
 *
 * @param resultSet  ResultSet object acting as container for results of execution.
 * @param refnode    name of the reference node
 */
public void reportCompatibility(String refnode, ResultSet resultSet)
{
   ReportUtil.sureblankln();
   ReportUtil.sureprintln(s_msgBundle.getMessage("1009", false,
      new String[] {CONSTRAINT_NAME, refnode}));
   
   ReportUtil.surewriteColHeaders(ReportUtil.NODENAME, ReportUtil.AVAILABLE, ReportUtil.REF_STATUS, ReportUtil.COMMENT);
   // retrieve each result from resultset
   Hashtable t      = resultSet.getResultTable();
   // After checkCompatibility this holds the reference node's version, which is printed as the
   // reference status for every row.
   String reqd = m_reqKrnVer;

   Enumeration e    = t.keys();
   while (e.hasMoreElements())
   {
      String node      = (String) e.nextElement();
      // The reference node is left out of the rows because it is what the others are compared
      // with.
      if(node.equals(refnode))
         continue;
             
      Result result    = (Result) t.get(node);
      String avl;
      String comment;
      
      if ( result.getStatus() == 1 )
      {
         avl      = (String) result.getResultInfoSet().firstElement();
         comment  = ReportUtil.MATCHED;
      }         
      else if (result.getStatus() == 3)
      {  
         avl      = (String) result.getResultInfoSet().firstElement();
         comment  = ReportUtil.MISMATCHED;
      }         
      else
      {
         avl      = ReportUtil.UNKNOWN;
         // A node whose status is neither 1 nor 3 counts as MISMATCHED, since its version could
         // not be compared.
         comment  = ReportUtil.MISMATCHED;
      }
      ReportUtil.surewriteRecord(node,avl,reqd,comment);
   }
   if ( resultSet.getStatus() == 1)
   {
      ReportUtil.sureprintln(
         s_msgBundle.getMessage("1001", false, new String[] {CONSTRAINT_NAME}));
   }
   else
   {
      ReportUtil.sureprintln(
         s_msgBundle.getMessage("1003", false, new String[] {CONSTRAINT_NAME}));
   }
}

}
