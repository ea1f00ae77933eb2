package oracle.ops.mgmt.trace;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * Stand-in for the outside library's Trace: static tracing to a trace file (and/or stdout,
 * stderr) set up by configure(). Silent until configured. Each configure starts a fresh file;
 * with setSavePreviousLog the old one is kept as file.1 (older ones shifted up to
 * setMaxLogOutputFiles - 1); a file growing past setMaxLogOutputSize MB is rotated the same way.
 */
public class Trace
{
    private static PrintWriter s_file;
    private static String s_fileName;
    private static boolean s_stdout, s_stderr, s_time, s_thread, s_debug, s_savePrev;
    private static int s_level = 1, s_maxFiles = 1;
    private static long s_maxSize, s_written;

    private Trace()
    {
    }

    /**
     * @param toStdout   also trace to stdout
     * @param toStderr   also trace to stderr
     * @param toFile     trace to fileName
     * @param withTime   stamp each line with the time
     * @param withThread stamp each line with the thread name
     * @return true when every requested destination is ready
     */
    public static synchronized boolean configure(boolean toStdout, boolean toStderr,
        boolean toFile, boolean withTime, String fileName, boolean withThread)
    {
        s_stdout = toStdout;
        s_stderr = toStderr;
        s_time = withTime;
        s_thread = withThread;
        if (s_file != null)
            s_file.close();
        s_file = null;
        s_fileName = fileName;
        return !toFile || open(s_savePrev);
    }

    private static boolean open(boolean rotate)
    {
        File f = new File(s_fileName);
        if (rotate && f.exists())
        {
            for (int i = s_maxFiles - 1; i >= 1; i--)
                new File(i == 1 ? s_fileName : s_fileName + "." + (i - 1))
                    .renameTo(new File(s_fileName + "." + i));
        }
        try
        {
            s_file = new PrintWriter(new FileWriter(f), true);
            s_written = 0;
            return true;
        }
        catch (IOException e)
        {
            return false;
        }
    }

    public static void enableDebugTracing()
    {
        s_debug = true;
    }

    public static void setMaxLogOutputFiles(int n)
    {
        s_maxFiles = n;
    }

    /** @param n size in MB (0 = unlimited) */
    public static void setMaxLogOutputSize(int n)
    {
        s_maxSize = n * 1024L * 1024L;
    }

    public static void setSavePreviousLog(boolean b)
    {
        s_savePrev = b;
    }

    /** Level 0 turns tracing off. */
    public static void setTraceLevel(int level)
    {
        s_level = level;
    }

    public static void out(String msg)
    {
        write(msg);
    }

    public static void out(Throwable t)
    {
        write(String.valueOf(t));
    }

    public static void out(Object o)
    {
        write(o instanceof Object[] ? Arrays.toString((Object[]) o) : String.valueOf(o));
    }

    /** The stack trace of t (only its message line unless debug tracing is enabled). */
    public static void stackTrace(Throwable t)
    {
        StringWriter sw = new StringWriter();
        if (s_debug)
            t.printStackTrace(new PrintWriter(sw));
        write(s_debug ? sw.toString().trim() : String.valueOf(t));
    }

    private static synchronized void write(String msg)
    {
        if (s_level <= 0 || (s_file == null && !s_stdout && !s_stderr))
            return;
        String line = (s_thread ? "[" + Thread.currentThread().getName() + "] " : "")
            + (s_time ? "[" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date())
                        + "] " : "") + msg;
        if (s_stdout)
            System.out.println(line);
        if (s_stderr)
            System.err.println(line);
        if (s_file == null)
            return;
        s_file.println(line);
        s_written += line.length() + 1;
        if (s_maxSize > 0 && s_written > s_maxSize && s_maxFiles > 1)
        {
            s_file.close();
            open(true);
        }
    }
}
