/*
 * Checks free space at one location on each node and judges it against the required amount.
 * GlobalExecution.getFreeSpace first fills a local ResultSet, keyed by node. Each node's figure is
 * then compared with m_reqdSpace, and one report row is written per node. The outcome is recorded
 * in the inherited m_resultSet: 1 for enough space, 3 for too little, 2 when no figure came back.
 * Whether that result set is all success decides the return value, so location and required space
 * should be set before performTask runs.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Verifies that each node has at least the required amount of space at the
 * given location.
 */

public class TaskSpaceAvail extends Task
{
  
  private String []m_nodeList;
  private String m_location;

  private long m_reqdSpace;
  
  public TaskSpaceAvail(String [] nodeList)
  {
    this(nodeList, null, 1);
  }


  public TaskSpaceAvail(String [] nodeList, MultiTaskHandler multiTaskHandler)
  {
    this(nodeList, multiTaskHandler, 1);
  }

  public TaskSpaceAvail(String [] nodeList, MultiTaskHandler multiTaskHandler, 
                        int actionOnCompletion)
  {
    super(multiTaskHandler, actionOnCompletion);
    m_reqdSpace = -1;
    m_nodeList = nodeList; 
  }

  
  public void setNodeList(String [] nodeList)
  {
    m_nodeList = nodeList;
  }

  public void setLocation(String location)
  {
    m_location = location;
  }

  public void setReqdSpace(long reqdSpace)
  {
    m_reqdSpace = reqdSpace;
  }
  
  
    
  
  public boolean performTask() 
  {

    Trace.out("Performing  Space Availability verification task...");

    ReportUtil.sureprintln( VerificationConstants.LSEP + s_msgBundle.getMessage( "4000", false));
    
    ResultSet resultSet = new ResultSet();
    GlobalExecution globalExec = new GlobalExecution();
      
    
    // Results come back in this local ResultSet rather than m_resultSet, and are read per node
    // through getResultTable below.
    globalExec.getFreeSpace(m_nodeList, m_location, resultSet);

    Trace.out("TaskSpaceAvail:   getFreeSpace() performed!!");
    
    ReportUtil.println( VerificationConstants.LSEP + s_msgBundle.getMessage( "4001", false, new String[] { m_location }));

    ReportUtil.writeColHeaders( s_msgBundle.getMessage( "8000", false),
                                s_msgBundle.getMessage( "8012", false),
                                s_msgBundle.getMessage( "8019", false),
                                s_msgBundle.getMessage( "8001", false));

      
    Hashtable t = resultSet.getResultTable();
    // Hashtable key order is unrelated to m_nodeList order, so report rows may appear in any node
    // order.
    Enumeration e = t.keys();


    while(e.hasMoreElements())
    {
      String node = (String)e.nextElement();
      Result result = (Result)t.get(node);
      String tavl; 
      String comment;

    
      // Status 1 means the node answered; any other status is reported as UNKNOWN and recorded as
      // 2 without a space comparison.
      if(result.getStatus() == 1)  // node is reachable
      { 
        long avlSpace = 0;
        try
        {
          // The first element of the result info set is taken as the free byte count.
          Long lAvl = (Long)result.getResultInfoSet().firstElement();
          avlSpace = lAvl.longValue();
          tavl = ReportUtil.unitizeByte(Long.toString(avlSpace));
      
        }
        catch(java.lang.NumberFormatException nfe) 
        {
          nfe.printStackTrace();
          tavl = ReportUtil.UNKNOWN;
        }
    
        // Equality passes: with required 1000 and available 1000 the node is PASSED, while
        // available 999 gives FAILED and status 3.
        if(avlSpace >= m_reqdSpace)  // sufficient space available
        {
          Trace.out("Sufficient space available on node: " + node +
                    " [Required=" + m_reqdSpace + ", Available=" + 
                    avlSpace + "] ");
          
          m_resultSet.addResult(node, 1);

          comment = ReportUtil.PASSED;
        }
        else   // Insufficient space on the node
        {
          Trace.out("Insufficient space on node: " + node +
                    " [Required=" + m_reqdSpace + ", Available=" + 
                    avlSpace + "]");

          m_resultSet.addResult(node, 3);

          comment = ReportUtil.FAILED;
        }
      }
      else
      {
        Trace.out("Free space  couldn't be obtained from node: "+ node);

        m_resultSet.addResult(node, 2);

        comment = ReportUtil.UNKNOWN;
        tavl = ReportUtil.UNKNOWN;
      }
      String reqd = Long.toString(m_reqdSpace);
      ReportUtil.writeRecord( node, tavl, ReportUtil.unitizeByte(reqd), comment);
    } // end of while

    m_resultSet.traceResultSet("\n"+
                               "====ResultSet returned by TaskSpaceAvail verification task===="+
                               "\n");

    // Every node, including unreachable ones recorded as 2, must succeed for the task to return
    // true; failing nodes are then listed.
    if(m_resultSet.allSuccess())
    {
      ReportUtil.printResult( s_msgBundle.getMessage( "4002", false, new String [] { m_location }));
     return true;
    }
    else
    {
      ReportUtil.printResult(s_msgBundle.getMessage( "4003", false, new String[] {m_location }));
      ReportUtil.printErrorNodes(m_resultSet);
      return false;
     }
  }

    
  //------------------------------
    // Accessory methods
    //------------------------------
    public String toString()
    {
        StringBuffer sb  = new StringBuffer();
        sb.append ("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
        sb.append ("\n    Location: "+m_location);
        sb.append ("\n    RequiredSpace: "+m_reqdSpace);        
        return sb.toString();
    }

 }
