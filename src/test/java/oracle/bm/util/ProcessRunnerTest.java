/*
 * Runs ls through ProcessRunner in a temporary folder and checks the exit code, standard output
 * and standard error kept from each run. Asking for the exit code before any run must throw
 * IllegalStateException.
 */
package oracle.bm.util;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProcessRunnerTest
{
  @Rule
  public TemporaryFolder m_dir = new TemporaryFolder();

  @Test
  public void runsInTheWorkingDirectoryAndKeepsCodeOutputAndErrors() throws Exception
  {
    ProcessRunner runner = new ProcessRunner();
    try {
      runner.getExitCode();
      fail();
    } catch (IllegalStateException e) {
    }
    new File(m_dir.getRoot(), "a.txt").createNewFile();
    runner.setWorkingDirectory(m_dir.getRoot());
    runner.run("ls");
    assertEquals(0, runner.getExitCode());
    assertEquals("a.txt\n", runner.getOutputText());
    // The second run replaces the first run's results: the code is nonzero, the error text names
    // the file, and the output is empty.
    runner.run("ls missing.txt");
    assertTrue(runner.getExitCode() != 0);
    assertTrue(runner.getErrorText().contains("missing.txt"));
    assertEquals("", runner.getOutputText());
  }
}
