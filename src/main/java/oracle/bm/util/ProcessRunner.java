/*
 * Runs one external command, collecting its standard output and error into strings through two
 * pumper threads and recording the exit code. The getters throw IllegalStateException until run
 * has been called, and afterwards report the latest run.
 */
package oracle.bm.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ProcessRunner
{
  private int m_returnCode;
  private String m_stderr;
  private String m_stdout;
  private boolean m_haveRun;
  private File m_cwd;

  private void init()
  {
    this.m_haveRun = false;
  }

  public ProcessRunner()
  {
    init();
  }

  public void setWorkingDirectory(File cwd)
  {
    this.m_cwd = cwd;
  }

  public void run(String command)
    throws IOException, InterruptedException
  {
    run(command, true);
  }

  public void run(String command, boolean waitForExit)
    throws IOException, InterruptedException
  {
    try
    {
      StringBuffer outBuffer = new StringBuffer();
      StringBuffer errBuffer = new StringBuffer();
      // A null environment makes the child inherit this process's environment, and a null m_cwd
      // uses the current directory.
      Process process = Runtime.getRuntime().exec(command, null, this.m_cwd);
      // Nothing is written to the child, so its input is closed at once.
      process.getOutputStream().close();
      // Both streams are drained on their own threads at once, so a child writing heavily to one
      // pipe does not block waiting for it to be read.
      StreamPumper outPumper = new StreamPumper(process.getInputStream(), outBuffer);
      StreamPumper errPumper = new StreamPumper(process.getErrorStream(), errBuffer);
      outPumper.start();
      errPumper.start();
      if (waitForExit)
      {
        // Waiting for exit and then joining both pumpers ensures the buffers hold all output
        // before they are turned into strings.
        process.waitFor();
        outPumper.join();
        errPumper.join();
        this.m_returnCode = process.exitValue();
      }
      // Without waiting these hold only what the pumpers have appended so far, possibly nothing,
      // and the exit code keeps its earlier value.
      this.m_stderr = errBuffer.toString();
      this.m_stdout = outBuffer.toString();
    }
    finally
    {
      // Set even when exec throws, so the getters then stop throwing and return earlier or null
      // results.
      this.m_haveRun = true;
    }
  }

  public int getExitCode()
  {
    if (!(this.m_haveRun))
    {
      throw new IllegalStateException("You must call run() before this method");
    }
    return this.m_returnCode;
  }

  public String getOutputText()
  {
    if (!(this.m_haveRun))
    {
      throw new IllegalStateException("You must call run() before this method");
    }
    return this.m_stdout;
  }

  public String getErrorText()
  {
    if (!(this.m_haveRun))
    {
      throw new IllegalStateException("You must call run() before this method");
    }
    return this.m_stderr;
  }

  /**
   * Copies a process stream line by line into a buffer.
   */
  class StreamPumper extends Thread
  {
    private InputStream m_inStream;
    private StringBuffer m_buffer;
    private int SLEEP_TIME;

    private void init()
    {
      // Pause in milliseconds before the first read and after each line.
      this.SLEEP_TIME = 50;
    }

    public StreamPumper(InputStream inStream, StringBuffer buffer)
    {
      init();
      this.m_inStream = inStream;
      this.m_buffer = buffer;
    }

    public void run()
    {
      try
      {
        BufferedReader reader = new BufferedReader(new InputStreamReader(this.m_inStream));
        sleep(this.SLEEP_TIME);
        // readLine strips line terminators, so every line is stored followed by "\n" whatever the
        // child wrote.
        for (String line = reader.readLine(); line != null; line = reader.readLine())
        {
          this.m_buffer.append(line);
          this.m_buffer.append("\n");
          sleep(this.SLEEP_TIME);
        }
        reader.close();
      }
      catch (IOException e)
      {
      }
      catch (InterruptedException e)
      {
      }
    }
  }
}
