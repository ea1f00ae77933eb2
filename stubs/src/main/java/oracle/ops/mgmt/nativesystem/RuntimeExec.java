package oracle.ops.mgmt.nativesystem;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the outside library's RuntimeExec: runs a program on this machine and keeps its
 * stdout and stderr lines and exit code. A program that cannot be started gives exit code 127
 * and the reason as its error output.
 */
public class RuntimeExec
{
    private final String[] m_cmd;
    private final String[] m_env;
    private final File m_dir;
    private String[] m_output = new String[0];
    private String[] m_error = new String[0];
    private int m_exit = -1;

    /**
     * @param env "NAME=value" entries added to this process's environment, or null
     * @param dir working directory, or null for the current one
     */
    public RuntimeExec(String[] cmdArray, String[] env, File dir)
    {
        m_cmd = cmdArray;
        m_env = env;
        m_dir = dir;
    }

    /** Runs the program to its end and returns the exit code. */
    public int runCommand()
    {
        try
        {
            ProcessBuilder pb = new ProcessBuilder(m_cmd).directory(m_dir);
            if (m_env != null)
                for (String e : m_env)
                {
                    int i = e.indexOf('=');
                    if (i > 0)
                        pb.environment().put(e.substring(0, i), e.substring(i + 1));
                }
            Process p = pb.start();
            p.getOutputStream().close();
            List<String> err = new ArrayList<>();
            Thread t = new Thread(() -> readLines(p.getErrorStream(), err));
            t.start();
            m_output = readLines(p.getInputStream(), new ArrayList<>()).toArray(new String[0]);
            t.join();
            m_error = err.toArray(new String[0]);
            m_exit = p.waitFor();
        }
        catch (IOException e)
        {
            m_error = new String[] { e.getMessage() };
            m_exit = 127;
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            m_error = new String[] { "interrupted: " + String.join(" ", m_cmd) };
            m_exit = -1;
        }
        return m_exit;
    }

    private static List<String> readLines(InputStream in, List<String> lines)
    {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in)))
        {
            for (String l; (l = r.readLine()) != null; )
                lines.add(l);
        }
        catch (IOException e)
        {
            lines.add(e.getMessage());
        }
        return lines;
    }

    public String[] getOutput()
    {
        return m_output;
    }

    public String[] getError()
    {
        return m_error;
    }

    public int getExitValue()
    {
        return m_exit;
    }
}
