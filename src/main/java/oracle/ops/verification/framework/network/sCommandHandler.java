package oracle.ops.verification.framework.network;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;

/**
 * This class implements the command handler for the specific platform.
 *
 */
class sCommandHandler extends CommandHandler implements NetworkConstants
 {
   private static final String
      PING = "/usr/sbin/ping",
      PING_OPT_TIMEOUT = "-w",
      PING_COUNT = "-c 1",
      PING_OPT_SRC = "-I";

   /**
    * Generates an object of VerificationCommand objects for pinging from one node to another.
    */
   protected VerificationCommand genReachCmd(String srcNode, String destNode)
   {
String[] arg = new String[2];
String[] env = null;

      arg[0] = "-runexe";
      // The timeout is joined to -w without a space here, giving e.g. " /usr/sbin/ping -c 1 -w3
      // destNode".
      arg[1] = " " + PING + " " + PING_COUNT
         + " " + PING_OPT_TIMEOUT + String.valueOf(getTimeOut()) + " " + destNode;

      return new VerificationCommand(srcNode, arg, env);
   }

   /**
    * Generates an object of VerificationCommand objects for pinging from one IP to another.
    */
   protected VerificationCommand genIPConCmd(String srcNode, String srcIP, String destIP)
   {
      String arg[] = new String[2];
      String env[] = null;

      arg[0] = "-runexe";
      // The built string is " /usr/sbin/ping -c 1 -w 3 -I srcIP destIP". -I sends from srcIP, and
      // -c 1 sends one request.
      arg[1] = " " + PING + " " + PING_COUNT
         + " " + PING_OPT_TIMEOUT + " " + String.valueOf(getTimeOut()) + " "
         + PING_OPT_SRC + " " + srcIP + " " + destIP;
      return new VerificationCommand(srcNode, arg, env);
   }

   /**
    * Parses the VerificationCommand object, which is fed by <tt>genReachCmd() or genIPConCmd()</tt>,
    * returns true if the command vfyCmd was successful, false otherwise.
    */
    protected boolean parseConCmd(VerificationCommand vfyCmd)
    {
      int expectedExitCode = 0;
      boolean succ = true;

      // real exit code of the command
      if (expectedExitCode != vfyCmd.getVfyCode())
      {
         succ = false;
         Trace.out("vfyCmd returned: " + vfyCmd.getVfyCode());
         Trace.out("vfyCmd output: " + vfyCmd.getOutput());
      }

      return succ;
   }

    private static int getTimeOut()
    {
      return 3; // timeout = 3 seconds
    }
 }
