package oracle.ops.verification.framework.engine.stage;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * A factory class for the various stages.
 */
public class StageFactory implements VerificationConstants {
    //definition of the message bundle
    private static MessageBundle s_msgBundle =
        VerificationUtil.getMessageBundle("Prvf");

    /**
     *
     * Creates an instance of the stage with the given stage ID.
     * This uses the static factory method design pattern.
     *
     * @param   String stageID
     * @return  Stage
     * @throws  InvalidStageException
     */
    public static Stage createStage(String stageID, int mode) throws InvalidStageException,StageInitException {
        // Stage IDs are matched without regard to case; a null ID throws NullPointerException
        // rather than InvalidStageException.
        Trace.out("Inside StageFactory:createStage()...");

        // Each constructor runs init, so StageInitException can come from here as well as an
        // invalid ID.
        if (stageID.equalsIgnoreCase("hwos"))
            return new HWOSSetupStage(mode);

        else if (stageID.equalsIgnoreCase("cfs"))
            return new CFSSetupStage(mode);

        else if (stageID.equalsIgnoreCase("crsinst"))
            return new ClusterSvcSetupStage(mode);

        else if (stageID.equalsIgnoreCase("dbinst"))
            return new RDBMSInstallStage(mode);

        else if (stageID.equalsIgnoreCase("dbcfg"))
            return new DBConfigStage(mode);

        else
            throw new InvalidStageException("Invalid Stage ID: " + stageID);
    }
}
