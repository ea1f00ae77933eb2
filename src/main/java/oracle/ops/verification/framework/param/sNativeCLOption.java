package oracle.ops.verification.framework.param;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
 * Adds the CFS component and stage keywords to the generic command line option handling.
 */
class sNativeCLOption extends NativeCLOption
{ 
   public sNativeCLOption()
    {
		super();
    }

	/**
	 * This method adds native option keys to the global list.
	 */

	public int addFixedKey(Vector vFixedKeys)
	{
        int initSize;
        int numAdded;
    
        // Remember the starting size so only this method's additions are counted, even if the
        // vector already holds other keys.
        initSize = vFixedKeys.size();
        
        vFixedKeys.add(CLSyntax.STR_COMP_CFS);
        vFixedKeys.add(CLSyntax.STR_STAGE_PRE_CFS);
        vFixedKeys.add(CLSyntax.STR_STAGE_POST_CFS);

        numAdded = vFixedKeys.size() - initSize;
        Trace.out("==== Total number of native options added: "+numAdded);
        return numAdded;
	}

   /**
    * Assemble the native compound argument from the session
    * @param pmInst - PM instance containing args
    * @param key - the native option keyword
    * @param start - start index of args
    * @param maxlen - maxlen of args
    */
	boolean parseNativeArguments(ParamManager pmInst, String key, int start, int maxlen)
		throws InvalidCommandlineException
    {
        //---- For performing CFS setup verifications
        if (key.equals(CLSyntax.STR_COMP_CFS))
        {
			// The -n nodelist is optional
			pmInst.pickupCLArgsForNodelist(start, maxlen);
			// The nodelist result above is ignored since -n is optional, but a filesystem argument
			// is required.
			if(pmInst.pickupCLArgsForFilesystem(start, maxlen) != true)
			{
				throw new InvalidCommandlineException (
					m_msgBundle.getMessage( "1004", false ) );
			}
			return true;
        }
		else if (key.equals(CLSyntax.STR_STAGE_PRE_CFS))
		{
			// Pre-CFS stage needs both a nodelist and a storage ID list; the nodelist is checked
			// first, so its message wins if both are absent.
			if(pmInst.pickupCLArgsForNodelist(start, maxlen) != true)
			{
				throw new InvalidCommandlineException (
					m_msgBundle.getMessage( "1002", false ) );
			}

			if(pmInst.pickupCLArgsForStorageIDlist(start, maxlen) != true)
			{
				throw new InvalidCommandlineException (
					m_msgBundle.getMessage( "1003", false ) );
			}
			return true;
		}
		else if (key.equals(CLSyntax.STR_STAGE_POST_CFS))
		{
             
			// Post-CFS stage needs a nodelist and a filesystem, checked in that order.
			if(pmInst.pickupCLArgsForNodelist(start, maxlen) != true)
			{
				throw new InvalidCommandlineException (
					m_msgBundle.getMessage( "1002", false ) );
			}

			if(pmInst.pickupCLArgsForFilesystem(start, maxlen) != true)
			{
				throw new InvalidCommandlineException (
					m_msgBundle.getMessage( "1004", false ) );
			}
			return true;
		}
		// Returning false lets the caller try other handlers for this key.
		return false; // not a native option key handled here
	}
}
