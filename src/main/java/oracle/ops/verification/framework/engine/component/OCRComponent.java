package oracle.ops.verification.framework.engine.component;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.TaskOCRIntegrity;

/**
 * @ingroup OCRComponent
 * @brief
 * This is a concrete subclass of Component. OCRComponent corresponds to all the
 * verification types in the top-level component Verification::OCR.
 * <p>
 * This class has the following role to play
 * <ul>
 * <li> Represents Verification::OCR component
 * <li> Provide necessary checks to run specific Task(s)
 * <li> Run specific Task(s)
 * <li> Upload the returned <code>ResultSet</code> to its own instance 
 * </ul>
 * <p>
 * Members of this class are package private so that only the ComponentFactory;
 * that lives in the same package can instantiate it. 
 * During instantiation superclass constructor Component(int) is called which 
 * typically invokes init() method of the superclass and then calls 
 * OCRComponent.init(). For each verification type supported,
 * an <code>init()</code> method of its own will let it initialize the 
 * necessary parameters and settings for itself.
 * <p>
 * The protocol for using this class is
 * <ul>
 * 	<li> Get an instance of this class by calling ComponentFactory.getInstanceOf(int)
 * 	<li> For each request of verification, create a Task object by calling
 * 	     ComponentFactory.createTaskFactory().
 * 	<li> Call perform() method on the TaskFactory object returned.
 *		For retrieving the results of the verification, use
 * 		ResultSet as an aggregation of all the resuts for the current verification;
 *		it returns information about success/failure/description about the task performed.
 *		ResultSet can also be obtained directly from Component instance
 * 	<li> Use addNodeList(), addNodes() or setNodeList() to set participating cluster nodes.
 * 	<li> Use addParam(), setParam(), <code>setParams()</code> to provide parameters to the instance
 *	<li> Before calling perform() on a Task object call
 *	     TaskFactory::addParam() for the parameters required.
 * </ul>
 */

public class OCRComponent extends Component {
	/// Constructors
	/**
	 * @brief 
	 *	Constructor with verification type to init. the Component instance
	 */
	OCRComponent(int verificationType) throws ComponentInitException {
		super(verificationType);
		// The constructor runs init() again after super(); any side effects added to init() may
		// happen twice.
		init();
	}

	/**
	 * @brief
	 *	Initializes this instance with reasonable defaults; this method will be
	 *	called by other constructors that take <b>verificationType</b> as a
	 *	parameter.
	 */
	public void init() throws ComponentInitException {
		super.init();
	}

	/**
	 * @brief
	 *	This is the central method for verification.
	 */
	public boolean verify() {
	    boolean retval = checkSetup();
	    String [] validNodeArr ;
	    if (null == (validNodeArr = getValidNodeList())) {
		return false;
	    }
	    // Only verification type 8 (OCR integrity) is supported; any other type returns false.
	    switch (m_verificationType) {
	    	// OCR Intergrity check
		case VERIFY_OCR_INTEGRITY :
		    TaskOCRIntegrity taskOCRI = new TaskOCRIntegrity(validNodeArr);
		    // retval starts as the checkSetup() result, so a setup failure still lets the task run
		    // but makes the overall result false.
		    retval &= taskOCRI.perform();
		    Trace.out("\n>>>> OCRComponent:: Upload taskOCRI >>>>>\n");
		    m_resultSet.uploadResultSet(taskOCRI.getResultSet());
		    break;

	    	default :
	    	    Trace.out("ERROR: Invalid Verification Type!") ;
	    	    return false;
	    }
	    return retval;
	}
}
