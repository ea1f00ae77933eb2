package oracle.ops.verification.client;

import java.io.File;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.security.NullSecurityManager;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ClusterVerifier;
import oracle.ops.verification.framework.engine.component.ComponentInitException;
import oracle.ops.verification.framework.engine.component.InvalidComponentException;
import oracle.ops.verification.framework.engine.stage.InvalidStageException;
import oracle.ops.verification.framework.engine.stage.StageInitException;
import oracle.ops.verification.framework.param.InvalidCommandlineException;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.util.InvalidEnvironmentException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * CluvfyDriver is the cluster validation front-end which parses all the command
 * line arguments and invokes the relevant components/stages.
 *
 */

public class CluvfyDriver
{

  // Local Constants
  private static String TRACE_FNAME   = "cvutrace.log";
  private static String CV = "cv";
  private static String LOG = "log";

  /**
   * Line separator Used as line separator when writing to output
   */
  static final String LSEP = System.getProperty("line.separator");

  // Storage for localized message bundle
  private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");

  /**
   * Constructor: Installs a security manager for jvm
   */
  public CluvfyDriver()
  {
    /*
     * if no security manager is set, install a NullSecurityManager which allows
     * access to all the resources.
     */
    if (System.getSecurityManager() == null)
    {
      // Only installed when none is present, so a manager set by the launching JVM is kept as it
      // is.
      System.setSecurityManager(new NullSecurityManager());
      Trace.out("Security manager is set");
    }
  }

  /**
   * Method to parse the command line arguments and fill the arg store
   */
  public void parseArguments(String[] args) throws InvalidCommandlineException
  {
    // Get work store (Parameter Manager)
    ParamManager pm = ParamManager.getInstance(0, args);
    // getInstance(0, args) is the call that parses and stores the arguments; main later fetches
    // the same store with the no-argument getInstance, so this must run first.
    Trace.out("ParamManager contains:\r\n" + pm);
  }

  /* Return the default trace file name */
  private static String getTraceFile() 
  {
    String fileSep = System.getProperty("file.separator");
    // The log directory is the CV home followed directly by "cv", so getCVHome must already end in
    // a separator.
    String logDir = VerificationUtil.getCVHome()+CV+fileSep+LOG;
    String traceFileName = TRACE_FNAME;
    String traceLoc = VerificationUtil.getTraceLoc();  

    // A configured trace location wins and is used as a plain prefix, with no separator added
    // before the file name.
    if (traceLoc != null)
    {
      traceFileName =  traceLoc + TRACE_FNAME;
      return traceFileName;
    }
    File fLogDir = new File(logDir);
    if (fLogDir.exists())
    {
      traceFileName = logDir + fileSep + TRACE_FNAME;
    }
    else
    {
      // try to create the log dir
      try
      {
        // The mkdir result is not checked, so a failed create still yields a path inside the
        // missing directory; only a SecurityException falls back to the temp dir.
        fLogDir.mkdir();
        traceFileName = logDir + fileSep + TRACE_FNAME;
      }
      catch (SecurityException e)
      {
        // The temp dir from java.io.tmpdir is the fallback here.
        String tmpDir = System.getProperty("java.io.tmpdir");
        traceFileName = tmpDir + fileSep + TRACE_FNAME;
      }
    }
    return traceFileName;
  }
  /*
   * Method to setup tracing.
   */
  private static void setupTracing()
  {
    // Boolean.getBoolean reads the system property TRACING.ENABLED, so tracing is off unless the
    // JVM is started with it set to "true".
    boolean tracingOn = Boolean.getBoolean("TRACING.ENABLED");
    if (!tracingOn)
     return;

    // determine the trace file name
    String traceFileName = getTraceFile();

    if (tracingOn && traceFileName != null) {
      // -----Tracing-----
      int tracingLvl = 3; 
      try { 
          // Defaults to level 16 when TRACING.LEVEL is unset; an unparsable value leaves the
          // initial level 3.
          tracingLvl = Integer.parseInt(System.getProperty("TRACING.LEVEL", "16"), 10);
      } catch (NumberFormatException e) {
          //ignore
      }
      // Rotation settings are applied before configure so they take effect for the new trace file.
      Trace.setMaxLogOutputSize(2);
      Trace.setMaxLogOutputFiles(4);
      Trace.setSavePreviousLog(true);
      Trace.enableDebugTracing();
      boolean conRes = Trace.configure(false, false, true, true, traceFileName, true);
      Trace.out("Trace.configure returns " + conRes);
      // The level is set after configure, so the messages logged during configure go out under
      // whatever level Trace had before.
      Trace.setTraceLevel(tracingLvl);

      // add trace level and file in trace
      Trace.out("tracing is " + tracingOn + " at level "+tracingLvl+ " to file " 
                + traceFileName);
     }


   }
  /**
   * Main function for cluster validation command line parsing.
   * The command line is parsed and the requested component or
   * stage verification is executed.
   */
  public static void main(String[] args)
  {

    // Tracing is set up before anything else so constructor and parse messages reach the trace
    // file.
    setupTracing();
    CluvfyDriver cluvfyDriver = new CluvfyDriver();
    try
    {
      cluvfyDriver.parseArguments(args);
    }
    catch (InvalidCommandlineException e)
    {
      Trace.out(e.getMessage());
      Trace.stackTrace(e);
      System.out.println(e.getMessage());
      // Exit status 1 is used for every setup, argument or check failure; 0 only for a passed
      // check.
      System.exit(1);
    }

    //check if cluvfy is properly set up.
    ClusterVerifier clusterVfy = null ;
    try {
      clusterVfy = new ClusterVerifier() ;
    } catch (InvalidEnvironmentException iee) {
      Trace.out(iee.getMessage());
      System.exit(1);
    }

    // Get work store (Parameter Manager)
    ParamManager pm = null ;
    int exitStatusVal = 0;
    try
    {
      // Returns the store filled by parseArguments; it would throw if parsing had not run.
      pm = ParamManager.getInstance();
    }
    catch (UninitializedParamManagerException upme)
    {
      Trace.out(upme.getMessage());
      System.out.println(upme.getMessage());
      System.exit(1);
    }

    // The component check is tested first, so if both a component and a stage are given only the
    // component is verified.
    if (pm.checkArgComp())
    {
      boolean compChkSuccessful = false;
      //check the component
      try
      {

        compChkSuccessful = clusterVfy.verifyComponent(pm.getCompID());
      }
      catch (InvalidComponentException ice)
      {
        Trace.out(ice.getMessage());
        Trace.stackTrace(ice);
        System.out.println(ice.getMessage());

        // The same message "0007" from the Prvf bundle follows every invalid component or stage
        // error.
        System.out.println(LSEP + 
                           s_msgBundle.getMessage("0007", false) +
                           LSEP);
        System.exit(1);
      }
      catch (ComponentInitException e)
      {
        Trace.out(e.getMessage());
        Trace.stackTrace(e);
        System.out.println(e.getMessage());
        System.out.println(LSEP + 
                           s_msgBundle.getMessage("0007", false) +
                           LSEP);
        System.exit(1);
      }

      exitStatusVal = compChkSuccessful ? 0 : 1;
    }
    else if (pm.checkArgStage())
    {
      // Check the stage
      boolean stageChkSuccessful = false;

      try
      {

        // Stage mode defaults to post-check; only an explicit pre flag selects PRE_STAGE_CHECK.
        int mode = VerificationConstants.POST_STAGE_CHECK;
        if (pm.checkArgPre()) {
          mode = VerificationConstants.PRE_STAGE_CHECK;
        }
        stageChkSuccessful = clusterVfy.verifyStage(pm.getStageID(), mode);
      }
      catch (InvalidStageException ise)
      {
        Trace.out(ise.getMessage());
        Trace.stackTrace(ise);
        System.out.println(ise.getMessage());
        System.out.println(LSEP + 
                           s_msgBundle.getMessage("0007", false) +
                           LSEP);
        System.exit(1);
      }
      catch (StageInitException e)
      {
        Trace.out(e.getMessage());
        Trace.stackTrace(e);
        System.out.println(e.getMessage());
        System.out.println(LSEP + 
                           s_msgBundle.getMessage("0007", false) +
                           LSEP);
        System.exit(1);
      }
      exitStatusVal = stageChkSuccessful ? 0 : 1;
    }
    else
    {
      Trace.out("ERROR: Stage or comp was not defined");
      System.out.println("ERROR: Stage or comp was not defined");
      exitStatusVal= 1;
    }
    Trace.out("==== cluvfy exiting normally.");
    // Exits with 0 if the requested check passed, else 1.
    System.exit(exitStatusVal);
  }
}
