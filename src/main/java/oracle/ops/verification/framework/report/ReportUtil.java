package oracle.ops.verification.framework.report;

import java.text.DecimalFormat;
import java.util.Vector;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Class to print the output information in well formatted ASCII text for
 * display on the console.
 */
public class ReportUtil
{
    /**
     * MessageBundle instance
     */
    private static MessageBundle    s_msgBundle = VerificationUtil.getMessageBundle("Prvf");

    /**
     * Public strings that are externalized during i18n
     */

    public static String ERROR               = s_msgBundle.getMessage("8504", false);

    public static String WARNING             = s_msgBundle.getMessage("8503", false);

    public static String UNKNOWN             = s_msgBundle.getMessage("8200", false);

    public static String PASSED              = s_msgBundle.getMessage("8201", false);

    public static String FAILED              = s_msgBundle.getMessage("8202", false);

    public static String IGNORED             = s_msgBundle.getMessage("8216", false);

    public static String SUCCESSFUL          = s_msgBundle.getMessage("8203", false);

    public static String PARTIALLY_SUCCESSFUL = s_msgBundle.getMessage("8204", false);

    public static String MATCHED             = s_msgBundle.getMessage("8217", false);

    public static String MISMATCHED          = s_msgBundle.getMessage("8218", false);

    public static String INSTALLED           = s_msgBundle.getMessage("8205", false);

    public static String MISSING             = s_msgBundle.getMessage("8206", false);

    public static String ALIVE               = s_msgBundle.getMessage("8207", false);

    public static String NOTALIVE            = s_msgBundle.getMessage("8208", false);

    public static String EXIST               = s_msgBundle.getMessage("8209", false);

    public static String NOTEXIST            = s_msgBundle.getMessage("8210", false);

    public static String YES                 = s_msgBundle.getMessage("8212", false);

    public static String NO                  = s_msgBundle.getMessage("8213", false);

    public static String ON                  = s_msgBundle.getMessage("8214", false);

    public static String OFF                 = s_msgBundle.getMessage("8215", false);

    public static String NOT_APPLICABLE      = s_msgBundle.getMessage("8211", false);

    public static String STATUS              = s_msgBundle.getMessage("8018", false);

    public static String REF_STATUS          = s_msgBundle.getMessage("8021", false);

    public static String COMMENT             = s_msgBundle.getMessage("8001", false);
    
    public static String AVAILABLE           = s_msgBundle.getMessage("8012", false);
    
    public static String APPLIED             = s_msgBundle.getMessage("8028", false);
    
    public static String CONFIGURED          = s_msgBundle.getMessage("8023", false);
    
    public static String REQUIRED            = s_msgBundle.getMessage("8019", false);
    

    /**
     * Public column headers that are externalized during i18n
     */

    public static String NODENAME            = s_msgBundle.getMessage("8000", false);

    public static String CRS_OK              = s_msgBundle.getMessage("8002", false);

    public static String RUNNING             = s_msgBundle.getMessage("8003", false);

    public static String DESTINATION_NODE    = s_msgBundle.getMessage("8004", false);

    public static String REACHABLE           = s_msgBundle.getMessage("8005", false);

    public static String SOURCE              = s_msgBundle.getMessage("8006", false);

    public static String DESTINATION         = s_msgBundle.getMessage("8007", false);

    public static String CONNECTED           = s_msgBundle.getMessage("8008", false);

    public static String INTERFACE_NAME      = s_msgBundle.getMessage("8009", false);

    public static String IPADDR              = s_msgBundle.getMessage("8010", false);

    public static String SUBNET              = s_msgBundle.getMessage("8011", false);

    public static String USER_EXISTS         = s_msgBundle.getMessage("8013", false);
    
    public static String GROUP_ID            = s_msgBundle.getMessage("8017", false);

    public static String GROUP_AND_GID       = s_msgBundle.getMessage("8022", false);

    public static String GROUP_EXISTS        = s_msgBundle.getMessage("8014", false);

    public static String USER_IN_GROUP       = s_msgBundle.getMessage("8015", false);

    public static String PRIMARY             = s_msgBundle.getMessage("8016", false);

    public static String DAEMON              = s_msgBundle.getMessage("8020", false);

    public static String OS_PATCH            = s_msgBundle.getMessage("8024", false);

    public static String PACKAGE             = s_msgBundle.getMessage("8025", false);

    public static String OSVER               = s_msgBundle.getMessage("8027", false);

    public static String KRNVER              = s_msgBundle.getMessage("8032", false);

    public static String VERSION             = s_msgBundle.getMessage("8029", false);

    public static String FILESIZE            = s_msgBundle.getMessage("8030", false);

    public static String RUNLEVEL            = s_msgBundle.getMessage("8031", false);

    public static final int FORMAT_NO_KB     = 1;

    public static final int FORMAT_ADD_KB    = 2;

    private static long     KILO_BYTE        = 1024;

    private static long     MEGA_BYTE        = KILO_BYTE * KILO_BYTE;

    private static long     GIGA_BYTE        = MEGA_BYTE * KILO_BYTE;

    /**
     * Private String containing space characters
     */
    private static String   SPACES           = "                                                                           ";

    /**
     * Private String containing '-' characters
     */
    private static String   SEPARATOR        = "---------------------------------------------------------------------------";

    /**
     * Private static constants for spacing and column widths
     */
    private static int      SPACE_2          = 2;

    private static int      SPACE_4          = 4;

    private static int      SPACE_8          = 8;

    private static int      WOFCOL1          = 12;

    private static int      WOFCOL2          = 24;

    private static int      WOFCOL3          = 24;

    private static int      WOFCOL4          = 10;

    private static int      COLW_8           = 8;

    private static int      COLW_12          = 12;

    private static int      COLW_16          = 16;

    private static int      COLW_20          = 20;

    private static int      COLW_24          = 24;

    private static int      COLW_30          = 30;

    private static int      COLW_36          = 36;

    private static int      COLW_40          = 40;

    private static int      COLW_1OF2_EQUAL  = 32;

    private static int      COLW_2OF2_EQUAL  = 32;

    /**
     * ParamManager instance needed to obtain command line argument values
     */
    private static ParamManager  pm = null;

    /**
     * If the ParamManager is not yet initialized, pm stays null and the class still loads, but
     * every later call that reads pm, such as isVerbose or the report header and footer, will fail
     * with a NullPointerException.
     */
    static
    {
        // Initialize parameter handler
        try
        {
            pm = ParamManager.getInstance();
        }
        catch (UninitializedParamManagerException e)
        {
            Trace.out(e);
            System.out.println("ERROR: " + e.getMessage());
        }

    }

    
    /**
     * Return verbose flag value from ParamManager
     */
    public static boolean isVerbose()
    {
        // Every non-"sure" writer depends on this flag; the matching "sure" variants print
        // unconditionally.
        return pm.checkArgVerbose();
    }  

    /**
     * Write the column headers to the standard output.
     */
    public static void writeColHeaders(String hdr1)
    {
        // Each write method only prints in verbose mode, while its "sure" twin always prints.
        // Headers and records must use the same layout, or the columns will not line up.
        if (isVerbose()) surewriteColHeaders(hdr1);
    }

    /**
     * Layout is a 2-space indent and then a 36-wide column, matching surewriteRecord(String).
     */
    public static void surewriteColHeaders(String hdr1)
    {
        // Write out spacer
        String spacer = getPaddedStr("", SPACE_2);
        // Use a 36 character column width
        int col1 = COLW_36;

        // Write out the headers aligned over their data columns
        sureprint(spacer);
        sureprintln(getPaddedStr(hdr1, col1));        
                        
        // Write out seperator
        sureprint(spacer);
        sureprintln(getHdrSep(col1));
    }

    /**
     * Write out data record to standard output. The record is written with
     * columns aligned under the headers written with writeColHeaders.
     */
    public static void writeRecord(String col1)
    {
        if (isVerbose()) surewriteRecord(col1);
    }

    public static void surewriteRecord(String col1)
    {
        // Left indent spacer
        String spacer = getPaddedStr("", SPACE_2);

        sureprint(spacer);
        sureprintln(getPaddedStr(col1, COLW_36));
    }

    /**
     * Write the column headers to the standard output.
     */
    public static void writeColHeaders(String hdr1, String hdr2)
    {
        if (isVerbose()) surewriteColHeaders(hdr1, hdr2);
    }

    /**
     * Columns are 36 and 24 wide with a 2-space gap, matching surewriteRecord(String, String).
     */
    public static void surewriteColHeaders(String hdr1, String hdr2)
    {
        // Write out spacer
        String spacer = getPaddedStr("", SPACE_2);
        // Use 1-column-of-2 column widths
        int col1 = COLW_36;
        int col2 = COLW_24;

        // Write out the headers aligned over their data columns
        sureprint(spacer);
        sureprint(getPaddedStr(hdr1, col1) + spacer);
        sureprintln(getPaddedStr(hdr2, col2));
        
        // Write out seperator
        sureprint(spacer);
        sureprint(getHdrSep(col1) + spacer); 
        sureprintln(getHdrSep(col2));
    }

    /**
     * Write out data record to standard output. The record is written with
     * columns aligned under the headers written with writeColHeaders.
     */
    public static void writeRecord(String col1, String col2)
    {
        if (isVerbose()) surewriteRecord(col1, col2);
    }

    public static void surewriteRecord(String col1, String col2)
    {
        // Left indent spacer
        String spacer = getPaddedStr("", SPACE_2);

        sureprint(spacer);
        sureprint(getPaddedStr(col1, COLW_36) + spacer);
        sureprintln(getPaddedStr(col2, COLW_24));
    }

    /**
     * Write the column headers to the standard output.
     */
    public static void writeEqualColHeaders(String hdr1, String hdr2)
    {
        if (isVerbose()) surewriteEqualColHeaders(hdr1, hdr2);
    }

    /**
     * Two 32-wide columns separated by 8 spaces, matching surewriteEqualRecord. The total width is
     * 2+32+8+32 = 74 characters.
     */
    public static void surewriteEqualColHeaders(String hdr1, String hdr2)
    {
        // Write out spacer
        String spacer_2 = getPaddedStr("", SPACE_2);
        String spacer_8 = getPaddedStr("", SPACE_8);
        // Use 1-column-of-2 column widths
        int col1 = COLW_1OF2_EQUAL;
        int col2 = COLW_2OF2_EQUAL;

        // Write out the headers with an equally wide header over each column
        sureprint(spacer_2);
        sureprint(getPaddedStr(hdr1, col1) + spacer_8);
        sureprintln(getPaddedStr(hdr2, col2));

        // Write out seperation line
        sureprint(spacer_2);
        sureprint(getHdrSep(col1) + spacer_8);
        sureprintln(getHdrSep(col2));
    }

    /**
     * Write out data record to standard output. The record is written with
     * columns aligned under the headers written with writeColHeaders.
     */
    public static void writeEqualRecord(String col1, String col2)
    {
        if (isVerbose()) surewriteEqualRecord(col1, col2);
    }

    public static void surewriteEqualRecord(String col1, String col2)
    {
        // Left indent spacer
        String spacer_2 = getPaddedStr("", SPACE_2);
        String spacer_8 = getPaddedStr("", SPACE_8);

        sureprint(spacer_2);
        sureprint(getPaddedStr(col1, COLW_1OF2_EQUAL) + spacer_8);
        sureprintln(getPaddedStr(col2, COLW_2OF2_EQUAL));
    }

    /**
     * Write the column headers to the standard output.
     */
    public static void writeColHeaders(String hdr1, String hdr2, String hdr3,
                                       String hdr4)
    {
        if (isVerbose()) surewriteColHeaders(hdr1, hdr2, hdr3, hdr4);
    }

    /**
     * Columns are 12, 24, 24 and 10 wide with 2-space gaps, matching the four-column
     * surewriteRecord.
     */
    public static void surewriteColHeaders(String hdr1, String hdr2, String hdr3,
                                       String hdr4)
    {
        // Left indent spacer and space between columns
        String spacer_2 = getPaddedStr("", SPACE_2);

        sureprint(spacer_2);
        sureprint(getPaddedStr(hdr1, WOFCOL1) + spacer_2);
        sureprint(getPaddedStr(hdr2, WOFCOL2) + spacer_2);
        sureprint(getPaddedStr(hdr3, WOFCOL3) + spacer_2);
        sureprintln(getPaddedStr(hdr4, WOFCOL4));

        // Write out a line with dashes for header separation
        sureprint(spacer_2);
        sureprint(getHdrSep(WOFCOL1) + spacer_2); 
        sureprint(getHdrSep(WOFCOL2) + spacer_2);
        sureprint(getHdrSep(WOFCOL3) + spacer_2);
        sureprintln(getHdrSep(WOFCOL4));
    }

    /**
     * Write out data record to standard output. The record is written with
     * columns aligned under the headers written with writeColHeaders.
     */
    public static void writeRecord(String col1, String col2, String col3,
                                   String col4)
    {
        if (isVerbose()) surewriteRecord(col1, col2, col3, col4);
    }

    public static void surewriteRecord(String col1, String col2, String col3,
        String col4)
    {
        // Left indent spacer and space between columns
        String spacer_2 = getPaddedStr("", SPACE_2);

        sureprint(spacer_2);
        sureprint(getPaddedStr(col1, WOFCOL1) + spacer_2);
        sureprint(getPaddedStr(col2, WOFCOL2) + spacer_2);
        sureprint(getPaddedStr(col3, WOFCOL3) + spacer_2);
        sureprintln(getPaddedStr(col4, WOFCOL4));
    }

    /**
     * Write the column headers to the standard output.
     */
    public static void writeColHeaders(String hdr1, String hdr2, String hdr3)
    {
        if (isVerbose()) surewriteColHeaders(hdr1, hdr2, hdr3);
    }

    /**
     * Uses the first three widths of the four-column layout (12, 24, 24).
     */
    public static void surewriteColHeaders(String hdr1, String hdr2, String hdr3)
    {
        // Left indent spacer and space between columns
        String spacer_2 = getPaddedStr("", SPACE_2);

        sureprint(spacer_2);
        sureprint(getPaddedStr(hdr1, WOFCOL1) + spacer_2);
        sureprint(getPaddedStr(hdr2, WOFCOL2) + spacer_2);
        sureprintln(getPaddedStr(hdr3, WOFCOL3));

        // Write out a line with dashes for header separation
        sureprint(spacer_2);
        sureprint(getHdrSep(WOFCOL1) + spacer_2);
        sureprint(getHdrSep(WOFCOL2) + spacer_2);
        sureprintln(getHdrSep(WOFCOL3));
    }

    /**
     * Write out data record to standard output. The record is written with
     * columns aligned under the headers written with writeColHeaders.
     */
    public static void writeRecord(String col1, String col2, String col3)
    {
        if (isVerbose()) surewriteRecord(col1, col2, col3);
    }

    public static void surewriteRecord(String col1, String col2, String col3)
    {
        // Left indent spacer and space between columns
        String spacer_2 = getPaddedStr("", SPACE_2);

        sureprint(spacer_2);
        sureprint(getPaddedStr(col1, WOFCOL1) + spacer_2);
        sureprint(getPaddedStr(col2, WOFCOL2) + spacer_2);
        sureprintln(getPaddedStr(col3, WOFCOL3));
    }

    /**
     * Write the column headers to the standard output. Used for a 2 eq column
     * data arrangement.
     */
    public static void writeColHeaders_2eq(String hdr1, String hdr2,
                                           String hdr3)
    {
        if (isVerbose()) surewriteColHeaders_2eq(hdr1, hdr2, hdr3);
    }

    /**
     * Columns are 30, 30 and 16 wide, matching surewriteRecord_2eq rather than the other
     * three-column layout.
     */
    public static void surewriteColHeaders_2eq(String hdr1, String hdr2,
                                           String hdr3)
    {
        // Write out spacer
        String spacer = getPaddedStr("", SPACE_2);
        // Use 2-column column widths
        int col1 = COLW_30;
        int col2 = COLW_30;
        int col3 = COLW_16;

        // Write out the headers
        sureprint(spacer);
        sureprint(getPaddedStr(hdr1, col1) + spacer);
        sureprint(getPaddedStr(hdr2, col2) + spacer);
        sureprintln(getPaddedStr(hdr3, col3));

        // Write out separator line
        sureprint(spacer);
        sureprint(getHdrSep(col1) + spacer);
        sureprint(getHdrSep(col2) + spacer);
        sureprintln(getHdrSep(col3));
    }

    /**
     * Write out data record to standard output. The record is written with
     * columns aligned under the headers written with writeColHeaders_2eq.
     */
    public static void writeRecord_2eq(String col1, String col2, String col3)
    {
        if (isVerbose()) surewriteRecord_2eq(col1, col2, col3);
    }

    public static void surewriteRecord_2eq(String col1, String col2, String col3)
    {
        // Left indent spacer and space between columns
        String spacer = getPaddedStr("", SPACE_2);

        sureprint(spacer);
        sureprint(getPaddedStr(col1, COLW_30) + spacer);
        sureprint(getPaddedStr(col2, COLW_30) + spacer);
        sureprintln(getPaddedStr(col3, COLW_16));
    }

    /**
     * Write the column headers to the standard output.
     */
    public static void writeColHeaders(String hdr1, String hdr2, String hdr3,
                                       String hdr4, String hdr5)
    {
        if (isVerbose()) surewriteColHeaders(hdr1, hdr2, hdr3, hdr4, hdr5);
    }

    /**
     * Columns are 16, 12, 12, 12 and 16 wide, matching the five-column surewriteRecord.
     */
    public static void surewriteColHeaders(String hdr1, String hdr2, String hdr3,
                                       String hdr4, String hdr5)
    {
        // Left indent spacer and space between columns
        String spacer = getPaddedStr("", SPACE_2);

        sureprint(spacer);
        sureprint(getPaddedStr(hdr1, COLW_16) + spacer);
        sureprint(getPaddedStr(hdr2, COLW_12) + spacer);
        sureprint(getPaddedStr(hdr3, COLW_12) + spacer);
        sureprint(getPaddedStr(hdr4, COLW_12) + spacer);
        sureprintln(getPaddedStr(hdr5, COLW_16));

        // Write out a line with dashes for header separation
        sureprint(spacer);
        sureprint(getHdrSep(COLW_16) + spacer); 
        sureprint(getHdrSep(COLW_12) + spacer);
        sureprint(getHdrSep(COLW_12) + spacer);
        sureprint(getHdrSep(COLW_12) + spacer);
        sureprintln(getHdrSep(COLW_16));
    }

    /**
     * Write out data record to standard output. The record is written with
     * columns aligned under the headers written with writeColHeaders.
     */
    public static void writeRecord(String col1, String col2, String col3,
                                   String col4, String col5)
    {
        if (isVerbose()) surewriteRecord(col1, col2, col3, col4, col5);
    }

    public static void surewriteRecord(String col1, String col2, String col3,
        String col4, String col5)
    {
        // Left indent spacer and space between columns
        String spacer = getPaddedStr("", SPACE_2);

        sureprint(spacer);
        sureprint(getPaddedStr(col1, COLW_16) + spacer);
        sureprint(getPaddedStr(col2, COLW_12) + spacer);
        sureprint(getPaddedStr(col3, COLW_12) + spacer);
        sureprint(getPaddedStr(col4, COLW_12) + spacer);
        sureprintln(getPaddedStr(col5, COLW_16));
    }

    /**
     * Write the column headers to the standard output.
     */
    public static void writeColHeaders(String hdr1, String hdr2, String hdr3, 
                                       String hdr4, String hdr5, String hdr6)
    {
        if (isVerbose()) surewriteColHeaders(hdr1, hdr2, hdr3, hdr4, hdr5, hdr6);
    }

    /**
     * Columns are 16 and then five of 12, matching the six-column surewriteRecord.
     */
    public static void surewriteColHeaders(String hdr1, String hdr2, String hdr3, 
                                       String hdr4, String hdr5, String hdr6)
    {
        // Left indent spacer and space between columns
        String spacer = getPaddedStr("", SPACE_2);

        sureprint(spacer);
        sureprint(getPaddedStr(hdr1, COLW_16) + spacer);
        sureprint(getPaddedStr(hdr2, COLW_12) + spacer);
        sureprint(getPaddedStr(hdr3, COLW_12) + spacer);
        sureprint(getPaddedStr(hdr4, COLW_12) + spacer);
        sureprint(getPaddedStr(hdr5, COLW_12) + spacer);
        sureprintln(getPaddedStr(hdr6, COLW_12));

        // Write out a line with dashes for header separation
        sureprint(spacer);
        sureprint(getHdrSep(COLW_16) + spacer); 
        sureprint(getHdrSep(COLW_12) + spacer);
        sureprint(getHdrSep(COLW_12) + spacer);
        sureprint(getHdrSep(COLW_12) + spacer);
        sureprint(getHdrSep(COLW_12) + spacer);
        sureprintln(getHdrSep(COLW_12));

    }

    /**
     * Write out data record to standard output. The record is written with
     * columns aligned under the headers written with writeColHeaders.
     */
    public static void writeRecord(String col1, String col2, String col3,
                                   String col4, String col5, String col6)
    {
        if (isVerbose()) surewriteRecord(col1, col2, col3, col4, col5, col6);
    }

    public static void surewriteRecord(String col1, String col2, String col3,
        String col4, String col5, String col6)
    {
        // Left indent spacer and space between columns
        String spacer = getPaddedStr("", SPACE_2);

        sureprint(spacer);
        sureprint(getPaddedStr(col1, COLW_16) + spacer);
        sureprint(getPaddedStr(col2, COLW_12) + spacer);
        sureprint(getPaddedStr(col3, COLW_12) + spacer);
        sureprint(getPaddedStr(col4, COLW_12) + spacer);
        sureprint(getPaddedStr(col5, COLW_12) + spacer);
        sureprintln(getPaddedStr(col6, COLW_12));
    }


    /**
     * Get a string, left justified in a column of the specified width.
     */
    private static String getPaddedStr(String str, int width)
    {
        // If str is null return a column-width string of spaces
        if (str == null)
            return new String(SPACES.substring(0, width));

        // A value at least as wide as the column comes back untruncated, so an overlong cell
        // pushes every later column on that line to the right; e.g. a 40-character value in a
        // 36-wide column ends 4 columns late.
        if (str.length() >= width)
            // Return the string if the width is less then length
            return str;
        else
            // Add white space to the string and return
            return new String(str + SPACES.substring(0, 
                                                     width - str.length()));
    }

    /**
     * Get a string of character to separate column headers and data
     */
    private static String getHdrSep(int hwidth)
    {
        // hwidth must not exceed SEPARATOR, which is 75 dashes, or substring throws.
        return SEPARATOR.substring(0, hwidth);
    }
    
    /**
     * Write a string of message to the standard output
     */
    public static void print(String str)
    {
        if (isVerbose()) sureprint(str);
    }

    public static void sureprint(String str)
    {
        System.out.print(str);
    }    

    /**
     * Write a string message to the standard output according to the
     * verbose flag.
     */
    public static void println(String str)
    {
        if (isVerbose()) sureprintln(str);
    }

    public static void sureprintln(String str)
    {
        System.out.println(str);
    }

    /**
     * Write a blank line to the standard output
     */
    public static void blankln()
    {
        if (isVerbose()) sureblankln();
    }

    public static void sureblankln()
    {
        System.out.println("");
    }     

    /**
     *  Print one or more blank lines if verbose enabled
     */
    public static void blankln(int count)
    {
        // The verbose flag is checked once here, but blankln checks it again for every line.
        if (isVerbose())
        {
            for (int i = 0; i < count; i++) 
            {
                blankln();
            }
        }
    }

    public static void sureblankln(int count)
    {
        for (int i = 0; i < count; i++) 
        {
            sureblankln();
        }
    }    

    /**
     * Convert a value of String to format of KB, MB, and GB etc. if applicable.
     */
    public static String unitize(String value, int format)
    {
        String fmttxt = null;
        String kbText = "";
        Trace.out("====Attempting to unitize '" + value + "'");
        double val = 0;
        try
        {
            // Only whole numbers are accepted; decimal, empty or null input makes parseLong throw
            // and the value is returned unchanged. Negative values parse but fall through to the
            // bytes branch.
            val = Long.parseLong(value);
        }
        catch (NumberFormatException e)
        {
            Trace.out("Invalid long value '" + value + "'. "
                + "Did not attempt to unitize");
            return value;
        }

        // At most two fraction digits with no trailing decimal point: 1.5 prints as "1.5" and 2.0
        // as "2".
        DecimalFormat numFormat = new DecimalFormat("###.##");
        numFormat.setMaximumFractionDigits(2);
        numFormat.setDecimalSeparatorAlwaysShown(false);

        // Only FORMAT_ADD_KB adds the bracketed KB total; any other format value, FORMAT_NO_KB
        // included, falls into the branch below and is treated as FORMAT_NO_KB.
        if (format == FORMAT_ADD_KB)
        {
            // The KB figure is truncated toward zero, not rounded; 1536 bytes gives 1KB here
            // although the main figure prints as 1.5KB.
            long kbVal = (long) (val / KILO_BYTE);
            kbText = "(" + kbVal + "KB)";
        }
        else
        {
            Trace.out("==== Invalid unitizing format. Proceeding with default");
            format = FORMAT_NO_KB;
        }

        // Thresholds are tested from largest to smallest so each value is shown in the biggest
        // unit it reaches; 3221225472 bytes prints as "3GB (3145728KB)".
        if (val >= GIGA_BYTE)
        {
            double dFinalval = val / GIGA_BYTE;
            Trace.out("==== " + val + " in GB: " + dFinalval);
                fmttxt = numFormat.format(dFinalval) + "GB " + kbText;
        }
        else if (val >= MEGA_BYTE)
        {
            double dFinalval = val / MEGA_BYTE;
            Trace.out("==== " + val + " in MB: " + dFinalval);
                fmttxt = numFormat.format(dFinalval) + "MB " + kbText;
        }
        else if (val >= KILO_BYTE)
        {
            double dFinalval = val / KILO_BYTE;
            Trace.out("==== " + val + " in KB: " + dFinalval);
                // The KB tier never appends kbText, since the bracketed KB total would only repeat
                // the main figure.
                fmttxt = numFormat.format(dFinalval) + "KB ";
        }
        else
        {
            // Below 1024 the original string is echoed rather than the parsed number, so its exact
            // text, including any leading zeros or a plus sign, is kept.
            fmttxt = value + " bytes";
        }

        return fmttxt;
    }

    /**
     * Convert a value of String to format of KB, MB, and GB etc. if applicable.
     */
    public static String unitizeByte(String value)
    {
        return unitize(value, FORMAT_ADD_KB);
    }

    /**
     * Print copyright info
     */
    public static void printCopyright()
    {
        sureprintln(s_msgBundle.getMessage("0004", false));
    }

    /**
     * Print a report header for -stage and -comp
     */
    public static void printReportHeader()
    {
        // The comp option takes precedence over stage when both are set. An unknown comp or stage
        // name gives a null message ID from the lookup.
        if (pm.checkArgComp())
        {
            String compName = pm.getCompID();
            String compMsgID = getCompMsgID(compName);

            // Print out a report header with a localized string for the component
            sureblankln();
            sureprintln(s_msgBundle.getMessage("8110", false,
                        new String[] { s_msgBundle.getMessage(compMsgID,
                            false) }));
        }
        else if (pm.checkArgStage())
        {
            boolean isPre = pm.checkArgPre();
            // 8111 and 8112 are the header IDs for the pre and post forms of a stage.
            String stageHdrID = isPre ? "8111" : "8112";

            String stageName = pm.getStageID();    
            String stageMsgID = getStageMsgID(stageName);

            // Print out a report header with a localized string for the stage
            sureblankln();
            sureprintln(s_msgBundle.getMessage(stageHdrID, false,
                        new String[] { s_msgBundle.getMessage(stageMsgID,
                            false) }));
        }
        else
        {
            Trace.out("ERROR: Stage or comp was not defined");

            sureprintln("ERROR: Stage or comp can not be handled.");
        }
    }

    /**
     * Convert a component string to a message bundle key
     */
    public static String getCompMsgID(String compName)
    {
        // Returns null for any name not listed; a null compName throws a NullPointerException.
        String compMsgID = null;

        if (compName.equals("nodecon"))
        {
            compMsgID = "8311";
        }
        else if (compName.equals("nodereach"))
        {
            compMsgID = "8309";
        }
        else if (compName.equals("space"))
        {
            compMsgID = "8314";
        }
        else if (compName.equals("ssa"))
        {
            compMsgID = "8313";
        }				
        else if (compName.equals("sys"))
        {
            compMsgID = "8315";
        }				
        else if (compName.equals("admprv"))
        {
            compMsgID = "8320";
        }
        else if (compName.equals("cfs"))
        {
            compMsgID = "8312";
        }				
        else if (compName.equals("clumgr"))
        {
            compMsgID = "8317";
        }
        else if (compName.equals("clu"))
        {
            compMsgID = "8316";
        }
        else if (compName.equals("ocr"))
        {
            compMsgID = "8318";
        }
        else if (compName.equals("crs"))
        {
            compMsgID = "8319";
        }
        else if (compName.equals("peer"))
        {
            compMsgID = "8321";
        }
        else if (compName.equals("nodeapp"))
        {
            compMsgID = "8322";
        }

        return compMsgID;
    }

    /**
     * Convert a stage string to a message bundle key
     */
    public static String getStageMsgID(String stageName)
    {
        // Returns null for any stage name not listed.
        String stageMsgID = null;

        if (stageName.equals("hwos"))
        {
            stageMsgID = "8300";
        }
        else if (stageName.equals("cfs"))
        {
            stageMsgID = "8301";
        }               
        else if (stageName.equals("crsinst"))
        {
            stageMsgID = "8302";
        }		
        else if (stageName.equals("dbinst"))
        {
            stageMsgID = "8303";
        }		
        else if (stageName.equals("dbcfg"))
        {
            stageMsgID = "8305";
        }		
        else if (stageName.equals("nodeadd"))
        {
            stageMsgID = "8306";
        }
        else if (stageName.equals("storadd"))
        {
            stageMsgID = "8307";
        }
        else if (stageName.equals("netmod"))
        {
            stageMsgID = "8308";
        }

        return stageMsgID;
    }

    /**
     * Print a report footer for -stage and -comp
     * @param  resultSet the result set for printing footer message.
     */
    public static void printReportFooter(ResultSet resultSet)
    {
        String statusMsgID = null;
        String compMsgID = null;
        String stageMsgID = null;
        boolean partFailure = false;

        if (pm.checkArgComp())
        {
            // Both success and failure means partial, success alone means passed, and anything
            // else means failed, including an empty result set.
            if (resultSet.anyFailure() && resultSet.anySuccess())
            {
                statusMsgID = "8122";
                partFailure = true;
            }
            else if (resultSet.anySuccess())
            {
                statusMsgID = "8121";
            }
            else
            {
                statusMsgID = "8123";
            }

            String compName = pm.getCompID();
            compMsgID = getCompMsgID(compName);

            sureblankln();
            sureprintln(s_msgBundle.getMessage(statusMsgID, false,
                        new String[] { s_msgBundle.getMessage(compMsgID,
                            false) }));

            // The failed-node list is printed only for a partial result, since on a full failure
            // every node failed.
            if (partFailure)
            {
                sureprintln(s_msgBundle.getMessage("8102", false));
                sureprintNodelist(resultSet.getFailureNodes());
            }
        }
        else if (pm.checkArgStage())
        {
            boolean isPre = pm.checkArgPre();

            String stageName = pm.getStageID();    
            stageMsgID = getStageMsgID(stageName);

            // Same three-way outcome as for comp, with separate message IDs for the pre and post
            // forms of the stage.
            if (resultSet.anyFailure() && resultSet.anySuccess())
            {
                statusMsgID = isPre ? "8125" : "8128";
                partFailure = true;
            }
            else if (resultSet.anySuccess())
            {
                statusMsgID = isPre ? "8124" : "8127";
            }
            else
            {
                // Report stage failure if all failures or since there
                // should be at least one failure in resultSet
                statusMsgID = isPre ? "8126" : "8129";
            }

            // Print out a report footer with a localized string for the stage
            sureblankln();
            sureprintln(s_msgBundle.getMessage(statusMsgID, false,
                        new String[] { s_msgBundle.getMessage(stageMsgID,
                            false) }));

            if (partFailure)
            {
                sureprintln(s_msgBundle.getMessage("8102", false));
                sureprintNodelist(resultSet.getFailureNodes());
            }
        }
        else
        {
            Trace.out("ERROR: Stage or comp was not defined");

            sureprintln("ERROR: Stage or comp can not be handled.");
        }
    }

    /**
     * Print a error message header
     */
    public static void printErrorHeader(String subject)
    {
        // The subject goes on the same line as the ERROR label, whereas printError puts the
        // message on its own line.
        sureprintln(VerificationConstants.LSEP + ERROR + " " + subject);
    }

    /**
     * Print an error message
     */
    public static void printError(String msg)
    {
        sureprintln(VerificationConstants.LSEP + ERROR
            + VerificationConstants.LSEP + msg);
    }

    /**
     * Print a warning message for generic warnings.
     */
    public static void printWarning(String msg)
    {
        sureprintln(VerificationConstants.LSEP + WARNING
            + VerificationConstants.LSEP + msg);
    }

    /**
     * Print a warning message for warnings such as node not found against
     * a nodelist.
     */
    public static void printWarning(String msg, Vector nodeVect)
    {
        // The node list directly follows WARNING with no space added.
        sureprintln(VerificationConstants.LSEP + WARNING
            + VerificationUtil.strVect2List(nodeVect)
            + VerificationConstants.LSEP + msg);
    }    

    /**
     * Print a result message
     */
    public static void printResult(String msg)
    {
        String prefix = "";
        // The localized prefix is added only in verbose mode; the message itself always prints.
        if (isVerbose())
        {
            prefix = s_msgBundle.getMessage("8506", false);
        }
        sureprintln(prefix + msg);
    }    

    /**
     * Print a comment message
     */
    public static void printComment(String msg)
    {
        String prefix = "";
        if (isVerbose())
        {
            // Unlike printResult, this prefix is a fixed English string and is not localized.
            prefix = "Comment: ";
        }
        sureprintln(prefix + msg);
    }    

    /**
     * Write out nodes to the standard output. The nodes are formatted
     * as a comma and space delimited list with an initial tab.
     */   
    public static void printNodelist(String[] nodelist)
    {
        String text = VerificationUtil.strArr2List(nodelist);
        ReportUtil.println("\t" + text);
    }

    /**
     * Write out nodes to the standard output. The nodes are formatted
     * as a comma and space delimited list with an initial tab.
     */   
    public static void printNodelist(Vector nodelistVec)
    {
        // The vector must hold only Strings, or toArray throws ArrayStoreException.
        printNodelist((String[]) nodelistVec.toArray( 
                                         new String[nodelistVec.size()]));
    }

    public static void sureprintNodelist(String[] nodelist)
    {
        String text = VerificationUtil.strArr2List(nodelist);
        ReportUtil.sureprintln("\t" + text);
    }

    public static void sureprintNodelist(Vector nodelistVec)
    {
        sureprintNodelist((String[]) nodelistVec.toArray( 
                                         new String[nodelistVec.size()]));
    }

    /**
     * Write out nodes for which errors have occurred. The nodes are formatted
     * as a comma and space delimited list with an initial tab.
     * If verbose is enabled, the message is not printed.
     * 
     * @param nodelist String array contains the nodes to print
     */   
    public static void printErrorNodes(String[] nodelist)
    {
        // Null or empty lists are only traced. In verbose mode nothing prints, since per-node
        // records are assumed to have shown the failures already.
        if (nodelist != null && nodelist.length > 0)
        {
            if (!isVerbose())
            {
                ReportUtil.sureprintln(s_msgBundle.getMessage("8505", false));
                String text = VerificationUtil.strArr2List(nodelist);
                ReportUtil.sureprintln("\t" + text);
            }
        }
        else
        {
            Trace.out("==== Nodelist is empty or null. Cannot print");
        }
    }

    /**
     * Write out nodes for which errors have occurred. The nodes are formatted
     * as a comma and space delimited list with an initial tab.
     * If verbose is enabled, the message is not printed.
     * 
     * @param nodelistVec Vector contains the nodes to print
     */   
    public static void printErrorNodes(Vector nodelistVec)
    {
        printErrorNodes((String[]) nodelistVec.toArray( 
                                          new String[nodelistVec.size()]));
    }

    /**
     * Write out nodes for which errors have occurred. The nodes are formatted
     * as a comma and space delimited list with an initial tab.
     * If verbose is enabled, the message is not printed.
     * 
     * @param resultSet ResultSet contains the nodes to print
     */   
    public static void printErrorNodes(ResultSet resultSet)
    {
        printErrorNodes(resultSet.getFailureNodes());
    }

    /**
     * Reports the nodes that will not be run because of previous failure.
     * The nodes are formatted as a comma and space delimited list
     * with an initial tab.
     * 
     * @param nodelist the nodes to report. 
     */   
    public static void reportNotRunList(String[] nodelist)
    {
        // Same rules as printErrorNodes: nothing is printed for a null or empty list, or in
        // verbose mode.
        if (nodelist != null && nodelist.length > 0)
        {
            if (!isVerbose())
            {
                ReportUtil.sureprintln(s_msgBundle.getMessage("8101", false));
                // Print the node list
                sureprintNodelist(nodelist);
            }
        }
        else
        {
            Trace.out("==== reportNotRunList: "
                + "empty or null nodelist. Cannot print");
        }
    }

    /**
     * Reports the nodes that will not be run because of previous failure.
     * The nodes are formatted as a comma and space delimited list
     * with an initial tab.
     * 
     * @param vec Vector containing the list to be reported. 
     */   
    public static void reportNotRunList(Vector vec)
    {
        // A null vector throws here before the null check in the array overload is reached.
        reportNotRunList((String[]) vec.toArray( new String[vec.size()]));
    }

}
