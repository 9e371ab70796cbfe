/*
 * Checks the static CWLog facade against a configuration file that is named through a system
 * property, then checks CWLogger plug-in loading and CWStackInspector capture directly. The first
 * test runs in a fixed order: it reads the configured level, redirects the simple provider's
 * stream, counts settings notifications, and ends with shutdown. After shutdown the provider is
 * null and the level reads zero even after a set. Plain and Driver are minimal plug-ins that the
 * logger properties name by class.
 */
package oracle.bm.util.log;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** Surefire names src/test/resources/cwlog.properties in oracle.bm.CWLog.config. */
public class CWLogTest
{
  @Test
  public void configuredLevelTracesNotifiesAndShutsDown()
  {
    // traceLevel=2 in the configured file
    assertEquals(2, CWLog.getTraceLevel());
    CWSimpleLogger provider = (CWSimpleLogger) CWLog.getLogProvider();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // changePrintStream returns the previous stream, which is put back straight after the two
    // traces, so later output goes where it went before.
    PrintStream old = provider.changePrintStream(new PrintStream(out, true));
    CWLog.trace(1, this, "shown");
    CWLog.trace(3, this, "hidden");
    provider.changePrintStream(old);
    assertTrue(out.toString().contains("CWLogTest : shown"));
    assertFalse(out.toString().contains("hidden"));

    final int[] changes = new int[1];
    CWLogSettingsListener l = new CWLogSettingsListener() {
      public void onCWLogSettingsChange() { changes[0]++; }
    };
    CWLog.addListener(l);
    CWLog.setTraceLevel(9);
    // There are two level changes but the count below expects one notification, so only one of
    // these calls is expected to reach the listener.
    CWLog.setTraceLevel(5);
    CWLog.removeListener(l);
    assertEquals(5, CWLog.getTraceLevel());
    assertEquals(1, changes[0]);

    CWLog.shutdown();
    assertNull(CWLog.getLogProvider());
    CWLog.setTraceLevel(3);
    assertEquals(0, CWLog.getTraceLevel());
  }

  public static class Plain implements CWLogPlugIn
  {
    public void initialize(java.util.Hashtable props, PrintStream report) { }
  }

  public static class Driver extends Plain implements CWLogDriver
  {
    static String s_last;
    private final CWLogEvent[] m_events = new CWLogEvent[1];
    public int open() { return 0; }
    public CWLogEvent[] getLogEventArray() { return m_events; }
    /**
     * Keeps the message from the single event slot so the assertion can see what reached this
     * driver.
     */
    public void processLogEvents(int first, int last) { s_last = m_events[0].m_message; }
    public void close() { }
  }

  @Test
  public void loggerSkipsPlugInsOfTheWrongKind()
  {
    java.util.Properties props = new java.util.Properties();
    props.put("CWLogger.filter.0", Plain.class.getName());
    props.put("CWLogger.proc.0", Plain.class.getName());
    props.put("CWLogger.driver.0", Plain.class.getName());
    // Only driver.1 names a real CWLogDriver; the Plain entries under the filter, proc and driver
    // keys are expected to be skipped without stopping initialization.
    props.put("CWLogger.driver.1", Driver.class.getName());
    CWLogger logger = new CWLogger();
    logger.initialize(props, null);
    logger.trace(1, this, null, "logged", null);
    assertEquals("logged", Driver.s_last);
    logger.shutdown();
  }

  @Test
  public void stackInspectorCapturesLinesAndClipsToItsBuffer()
  {
    CWStackInspector inspector = new CWStackInspector(4000);
    inspector.inspectStack();
    assertEquals("java.lang.Throwable", inspector.getLines(0, 1));
    assertTrue(inspector.getLines(1, 3).contains("stackInspectorCapturesLinesAndClipsToItsBuffer"));
    assertEquals("", inspector.getLines(10000, 1));

    // A 10-character buffer clips the trace: the count stops at the capacity and only the first 10
    // characters of the exception class name remain.
    CWStackInspector small = new CWStackInspector(10);
    small.inspectStack(new IllegalStateException("x"));
    assertEquals(10, small.getCharCount());
    assertEquals("java.lang.", new String(small.getCharBuffer(), 0, 10));
  }
}
