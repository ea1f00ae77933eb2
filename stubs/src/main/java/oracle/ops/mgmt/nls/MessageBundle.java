package oracle.ops.mgmt.nls;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;

/**
 * Stand-in for the outside library's MessageBundle: the messages of a facility, read from the
 * ResourceBundle oracle.ops.verification.resources.<Facility>Msg for the default locale (the
 * library's own facility Prkc from oracle.ops.mgmt.nls.PrkcMsg). An unknown id yields the id.
 */
public class MessageBundle
{
    private final String m_facility;
    private final ResourceBundle m_bundle;

    private MessageBundle(String facility, ResourceBundle bundle)
    {
        m_facility = facility;
        m_bundle = bundle;
    }

    public static MessageBundle getMessageBundle(String facility)
    {
        String name = "Prkc".equals(facility) ? "oracle.ops.mgmt.nls.PrkcMsg"
                      : "oracle.ops.verification.resources." + facility + "Msg";
        ResourceBundle bundle = null;
        try
        {
            bundle = ResourceBundle.getBundle(name);
        }
        catch (MissingResourceException e)
        {
            Trace.out("No message bundle " + name);
        }
        return new MessageBundle(facility, bundle);
    }

    /** The message text; with flag set it is prefixed with its facility and id ("PRVF-0001: "). */
    public String getMessage(String msgId, boolean flag)
    {
        return getMessage(msgId, flag, null);
    }

    /** As getMessage(msgId, flag), with {n} placeholders filled from args by MessageFormat. */
    public String getMessage(String msgId, boolean flag, Object[] args)
    {
        String text;
        try
        {
            text = m_bundle.getString(msgId);
        }
        catch (RuntimeException e)
        {
            return msgId;
        }
        if (args != null)
            text = MessageFormat.format(text, args);
        return flag ? m_facility.toUpperCase() + "-" + msgId + ": " + text : text;
    }
}
