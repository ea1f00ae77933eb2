/*
 * Declares the checks that read the text output of an executed check, compare it with a required
 * value and record the outcome in a Result. Each method here calls throwUOException, so a check
 * that a subclass has not overridden raises UnsupportedOperationException naming the method.
 * Subclasses override only the checks their platform supports and inherit the throwing behaviour
 * for the rest.
 */
package oracle.ops.verification.framework.nativesystem;

import oracle.ops.verification.framework.config.PackageConstraint;
import oracle.ops.verification.framework.engine.Result;

/**
 * Class ExecutionAnalyzer
 * Base class for analyzing the output of executed checks. Every operation throws
 * UnsupportedOperationException unless a platform specific subclass overrides it.
 */

public abstract class ExecutionAnalyzer {

	/**
	 * Always throws; the message embeds the method name, for example "Operation 'verifyMemory' is
	 * not supported on this platform".
	 */
	private void throwUOException(String method) throws UnsupportedOperationException{
		
		throw new UnsupportedOperationException("Operation '" + method + "' is not supported on this platform");

	}

	/**
	 * Like every check below, takes the raw output first and the Result to fill last; this base
	 * version ignores all of its arguments.
	 */
	public boolean verifyMemory(String etoutput, long memReqd, Result result) throws UnsupportedOperationException
	{
		
		throwUOException("verifyMemory");
		
		// Never reached, because the exception is thrown inside throwUOException; Java still
		// requires a return statement here, as in every method below.
		return false;

	}		
	
	public boolean verifyArchitecture(String etoutput, String archEx, Result result) throws UnsupportedOperationException
	{
		
		throwUOException("verifyArchitecture");
		
		return false;
		
	}
	
	public boolean verifyOSVersion(String etoutput, String osver, Result result) throws UnsupportedOperationException 
	{
		
		throwUOException("verifyOSVersion");
		
		return false;
	}	

	public boolean verifyFileVersion(String etoutput, String pathName, String desiredVersion, Result result) throws UnsupportedOperationException 
	{
		
		throwUOException("verifyFileVersion");
		
		return false;
	}
	
	public boolean verifyFileExists(String etoutput, String pathName, Result result) throws UnsupportedOperationException 
	{
		
		throwUOException("verifyFileExists");
		
		return false;
	}
	
	public boolean verifyFileInSysPath(String etoutput, String pathName, Result result) throws UnsupportedOperationException 
	{
		
		throwUOException("verifyFileInSysPath");
		
		return false;
	}
	
	public boolean verifyPackage(String etoutput, String pkgname, Result result) throws UnsupportedOperationException 
	{
		
		throwUOException("verifyPackage");
		
		return false;
	}
	
	/**
	 * Overload taking a PackageConstraint instead of a package name; both overloads report
	 * "verifyPackage" in the exception message, so the message does not tell them apart.
	 */
	public boolean verifyPackage(String etoutput, PackageConstraint pkgCon, Result result) throws UnsupportedOperationException 
	{
		
		throwUOException("verifyPackage");
		
		return false;
	}
	
	public boolean verifyUserExistence(String etoutput, String username, Result result) throws UnsupportedOperationException 
	{
		
		throwUOException("verifyUserExistence");
		
		return false;
	}
	
	public boolean verifyGroupExistence(String etoutput, String groupname, Result result) throws UnsupportedOperationException 
	{
		
		throwUOException("verifyGroupExistence");
		
		return false;
	}
	
	public boolean verifyUsrInGroup(String etoutput, String username, String groupname, int chkprim, Result result) throws UnsupportedOperationException 
	{
		
		throwUOException("verifyUsrInGroup");
		
		return false;
	}
	
	public boolean verifyKernelVersion(String etoutput, String krnver, Result result) throws UnsupportedOperationException 
	{		
		
		throwUOException("verifyKernelVersion");
		
		return false;
	}

	public boolean verifyKerParam(String etoutput, String param, long reqval, Result result) throws UnsupportedOperationException
	{
		
		throwUOException("verifyKerParam");
		
		return false;
	}
	
	public boolean verifySwapSpace(String etoutput, long swReqd, Result result) throws UnsupportedOperationException
	{
		
		throwUOException("verifySwapSpace");
		
		return false;
	}

	public boolean verifySysParam(String etoutput, String param, Result result) throws UnsupportedOperationException 
	{
		
		throwUOException("verifySysParam");
		
		return false;
	}
	
	public boolean verifyOSPatch(String etoutput, String patch, Result result) throws UnsupportedOperationException
	{
		
		throwUOException("verifyOSPatch");
		
		return false;
		
	}

	public boolean verifyDaemonLiveliness(String etoutput, String dmnname, Result result) throws UnsupportedOperationException 
	{
		
		throwUOException("verifyDaemonLiveliness");
		
		return false;
	}
	
	/**
	 * Unlike the checks above, takes no required value, only the output and the Result.
	 */
	public boolean pickRunExeOutput(String etoutput, Result result) throws UnsupportedOperationException
	{
		
		throwUOException("pickRunExeOutput");
		
		return false;
	}	
	
}
