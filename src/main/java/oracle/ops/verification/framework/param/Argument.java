package oracle.ops.verification.framework.param;

import java.util.Vector;

/**
 * Class that collects various parts of argument to a command line option, for
 * subsequent validation and/or translation of values into a representation useful for
 * the Task Factory and Engine layers.
 *
 * The information includes:
 * 1. its type, e.g. oraclehome, nodelist
 * 2. a list of values
 * 3. if -all is specified for the specific type
 * 4. if -local is specified for the specific type
 *
 * Besides, added constants to help recognize what type of arguments etc.
 */
public class Argument {

	static final String LSEP = System.getProperty("line.separator");

    /*
     * Constants for recognizing argument type.
     * Note: lowerRange/upperRange is used to check valid type range.
     */
    public static int ARG_UNDEFINED = -1;
    public static int ARG_NODELIST = 1;
    public static int ARG_INTERFACELIST = 2;
    public static int ARG_FILESYSTEM = 3;
    public static int ARG_STORAGEIDLIST = 4;
    public static int ARG_IPLIST = 5;
    public static int ARG_CRSPORTS = 6;
    public static int ARG_RELEASE = 7;
    public static int ARG_PRODUCT = 8;
    public static int ARG_ARCHITECTURE = 9;
    public static int ARG_ORACLEHOME = 10;
    public static int ARG_OPERATION = 11;
    public static int ARG_OCRLOCATION = 12;
    public static int ARG_DISKSPACE = 13;
    public static int ARG_STORAGELOCATION = 14;
    public static int ARG_REFNODE = 15;
	public static int ARG_GROUP_OSDBA = 16;
	public static int ARG_GROUP_ORAINV = 17;
    public static int ARG_USER_ORACLE = 18;
    public static int ARG_SRCNODE = 19;
    public static int ARG_CRSHOME = 20;
    public static int ARG_VOTINGDISK = 21;
    public static int ARG_CLUVFY_OH = 22;
    
    /**
     * Valid types run from ARG_NODELIST (1) to ARG_CLUVFY_OH (22); a new type constant must also
     * raise upperRange, or the constructor rejects it.
     */
    private int lowerRange = ARG_NODELIST;
    private int upperRange = ARG_CLUVFY_OH;

    private int argType = ARG_UNDEFINED;
    private Vector argList = new Vector();
    private boolean all = false;
    private boolean local = false;


    //-------------------------------------------------------------------------
    public Argument(int argType) throws IllegalArgumentException {

        // Only 1..22 are accepted, so ARG_UNDEFINED (-1) can never be passed in; argType stays
        // ARG_UNDEFINED only until this check passes.
        if (argType < lowerRange || argType > upperRange)
            throw new IllegalArgumentException("Invalid argument type " + argType);

        this.argType = argType;
    }

    //-------------------------------------------------------------------------
    public int getArgType() { return argType; }

    //-------------------------------------------------------------------------
    public String[] getArgList() {
        // argList is set at construction and never reassigned, so in practice this returns an
        // array, empty when no values were set.
        if (argList != null) {
        	String [] buf = new String[argList.size()];
        	
            // Passing a presized array makes toArray fill it in place and return a String[] rather
            // than Object[].
            return (String[])argList.toArray(buf);
        }
        return null; 
    }

    //-------------------------------------------------------------------------
    public boolean isAllSpecified() { return all; }

    /**
     * Unlike setLocal, this can also clear the flag.
     */
    public void setAll(boolean bValue) { all = bValue; }


    //-------------------------------------------------------------------------
    public boolean isLocalSpecified() { return local; }

    public void setLocal() { local = true; }


    //-------------------------------------------------------------------------
    /**
     * Assuming that each token in 'list' is delimited by CLSyntax.DELIMETER,
     * fills up the collection representing the arguments.
     */
    public void setArgList(String list) {
    	
        int dlmPos = 0;
        int index  = 0;

        // Empty tokens are dropped: with a one-character delimiter such as ",", the input ",a,,b"
        // yields ["a", "b"]. Each call appends to values already collected.
        while (index < list.length()) {
            dlmPos = list.indexOf(CLSyntax.DELIMETER, index);

            if (dlmPos == -1) {
                argList.add(list.substring(index));
                break;

            } else if (dlmPos == index) {
				// A delimiter right at index means an empty token, so step over that single
				// character.
				index++;  // skip empty token

            } else {
                argList.add(list.substring(index, dlmPos));
                // This assumes DELIMETER is one character; a longer one would leave its tail at
                // the start of the next token.
                index  = dlmPos + 1;
            }
        }
    }

    //-------------------------------------------------------------------------
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(LSEP+"\tType: " + argType);
        sb.append(LSEP+"\tLocal: " + local);
        sb.append(LSEP+"\tAll: " + all);

        for (int i = 0; i < argList.size(); i++)
            sb.append(LSEP+"\t\t" + argList.elementAt(i).toString());

        return sb.toString();
    }
}
