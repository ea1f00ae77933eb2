package oracle.ops.mgmt.nls;

import java.util.ListResourceBundle;

/** Stand-in for the outside library's own message bundle of facility Prkc (English). */
public class PrkcMsg extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            { "1042", "The remote shell command \"{0}\" is not valid: it must be ssh or rsh." },
            { "1043", "The remote copy command \"{0}\" is not valid: it must be scp or rcp." },
        };
    }
}
