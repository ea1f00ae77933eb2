package oracle.ops.verification.framework.storage;

/*
* Shared verification strategy for native LVM volume groups.
*/

public class sLvmDGSharedVerifyStrategy extends SharedVerifyStrategy 
    implements StorageConstants{

    /**
     * Holds type 9, the same value sLvmDGInfo gives its super constructor.
     */
    int m_type = TYPE_LVMDG;
}
