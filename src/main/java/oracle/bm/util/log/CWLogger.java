package oracle.bm.util.log;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/** Receives trace events, passes each one through the configured
filter and processor plug-ins, and delivers the resulting log event to
the configured driver plug-ins.

@see CWLogPlugIn
@see CWLogFilter
@see CWLogProcessor
@see CWLogDriver
@see CWLogCategory
***/
public class CWLogger implements CWLogProvider
{
    /** Creates and initializes the filter, processor and driver plug-ins
    described by the given properties.

    @param sProperties Name-value pairs that name the plug-in classes
    and supply each plug-in's configuration.
    @param stream Stream that receives reports about plug-in errors;
    may be null.
    ***/
    public void initialize(Properties sProperties, PrintStream stream)
    {
        // Stored before any plug-in is created, because createAndInitializePlugIns reports its
        // errors to m_reportStream.
        m_reportStream = stream;

        //  Build and process the filters:

        CWLogPlugIn[] rFilters = createAndInitializePlugIns(sProperties, 
                                                            "CWLogger.filter."
                                                            );

        // Counts the filter plug-ins so the array below has exactly one slot per filter; the copy
        // keeps index order, so filters run in ascending property index.
        int iLimit = 0;
        for (int i = 0;  i < rFilters.length;  i++)
            if (rFilters[i] instanceof CWLogFilter)
                iLimit++;
        m_logFilters = new CWLogFilter[iLimit];
        for (int i = 0, iTarget = 0;  i < rFilters.length;  i++)
            if (rFilters[i] instanceof CWLogFilter)
                m_logFilters[iTarget++] = (CWLogFilter)rFilters[i];

        //  Build and process the processors:

        CWLogPlugIn[] rProcessors = createAndInitializePlugIns(sProperties, 
                                                               "CWLogger.proc."
                                                               );

        // Same sizing as for the filters; processors later run in ascending property index.
        iLimit = 0;
        for (int i = 0;  i < rProcessors.length;  i++)
            if (rProcessors[i] instanceof CWLogProcessor)
                iLimit++;
        m_logProcessors = new CWLogProcessor[iLimit];
        for (int i = 0, iTarget = 0;  i < rProcessors.length;  i++)
            if (rProcessors[i] instanceof CWLogProcessor)
                m_logProcessors[iTarget++] = (CWLogProcessor)rProcessors[i];

        //  Build and process the drivers:

        CWLogPlugIn[] rDrivers = createAndInitializePlugIns(sProperties, 
                                                            "CWLogger.driver."
                                                            );

        iLimit = 0;
        for (int i = 0;  i < rDrivers.length;  i++)
            if (rDrivers[i] instanceof CWLogDriver)
            {
                // A driver whose open() throws has its slot nulled, so the copy pass skips it and
                // it never receives events.
                try
                {
                    ((CWLogDriver)rDrivers[i]).open();
                    iLimit++;
                }
                catch (Throwable e)
                {
                    if (stream != null)
                    {
                        stream.print("Error opening CWLogDriver : ");
                        e.printStackTrace(stream);
                    }
                    rDrivers[i] = null;  // (that is, don't use it)
                }
            }
        // Sized by the number of drivers that opened; the copy keeps their index order.
        m_logDrivers = new CWLogDriver[iLimit];
        for (int i = 0, iTarget = 0;  i < rDrivers.length;  i++)
            if (rDrivers[i] instanceof CWLogDriver)
                m_logDrivers[iTarget++] = (CWLogDriver)rDrivers[i];

        /*  Create and initialize a trivial log-event array (the array
        won't be used except when delivering log entries to a log driver):
        */

        m_logEvents = new CWLogEvent[1];
        for (int i = 0;  i < m_logEvents.length;  i++)
            m_logEvents[i] = new CWLogEvent();
        // Ids restart at zero on every initialize and rise by one for each event that passes all
        // filters.
        m_nextLogEventId = 0L;
        m_queueLock = new Object();
        // The stack inspector holds up to 4000 characters of trace text.
        m_stackInspector = new CWStackInspector(4000);

    } // initialize()

    /** Permits plug-in objects to obtain the print stream that this
    logger uses for its reports.

    @return Print stream with which we were initialized.
    ***/
    public PrintStream getReportStream()
    {
        return m_reportStream;
    }

    /** @return Always <i>false</i>
    ***/
    public boolean getCategoryFlag(CWLogCategory rCategory)
    {
        return false;
    }

    /** Closes the drivers and releases the plug-ins and other resources.
    ***/
    public void shutdown()
    {
        //  First, close each of our drivers:

        for (int i = 0;  i < m_logDrivers.length;  i++)
        {
            try
            {
                // A failing close() is swallowed so the remaining drivers still get closed.
                m_logDrivers[i].close();
            }
            catch (Throwable e)
            {
                // Okay
            }
        }

        //  Next, yank out the plug-in constructions:

        m_logFilters = null;
        m_logProcessors = null;
        m_logDrivers = null;

        // After shutdown the arrays and lock are null, so trace() throws NullPointerException
        // until initialize() runs again.
        m_queueLock = null;
        m_logEvents = null;
        m_reportStream = null;
        m_stackInspector = null;

    } // shutdown()

    /** Receives a trace event, passes it through the filters and
    processors, and delivers it to the drivers.

<BR><BR>May be called concurrently: that is, multiple threads may
be inside this method.

    @param nLevel Level of the trace event.
    @param rTarget Object or class that posted the trace event; may be null.
    @param rCategory Category of the trace event; may be null.
    @param sMessage Message supplied by the tracing code.
    @param rSequencetoLabel Additional data passed on to the filters
    and processors.
    ***/
    public void trace(int nLevel, 
                      Object rTarget, 
                      CWLogCategory rCategory, 
                      String sMessage, 
                      Object rSequencetoLabel)
    {
        //  First, determine whether anyone is interested in the event:

        for (int iFilter = 0;  iFilter < m_logFilters.length;  iFilter++)
        {
            // Every filter must accept the event; one returning false drops it. A filter that
            // throws counts as accepting.
            try
            {
                if (! m_logFilters[iFilter].isTraceLoggable(nLevel, 
                                                            rTarget, 
                                                            rCategory, 
                                                            sMessage, 
                                                            rSequencetoLabel))
                    return;
            }
            catch (Throwable e)
            {
                // Ignore
            }
        }

        //  Block out other would-be tracers of the moment:

        synchronized(m_queueLock)
        {
            /*  Do our first bit of formatting, which is to pick
            out a log event to "fill in":
            */

            CWLogEvent logEvent = getNextLogEventToFillIn();
            // There is only one shared event object, so it is filled and delivered under the lock,
            // and the id is taken there. This keeps ids unique and in delivery order.
            logEvent.m_id = m_nextLogEventId++;
            logEvent.m_level = nLevel;
            logEvent.m_message = sMessage;

            if (rCategory != null)
            {
                logEvent.m_categoryName = rCategory.getName();
                logEvent.m_categoryFlags = rCategory.getDesignerCategory();
            }
            else
            {
                logEvent.m_categoryName = null;
                logEvent.m_categoryFlags = 0;
            }

            if (rTarget != null)
            {
                // rTarget may be a Class, as from static code; that class's name is used instead
                // of "java.lang.Class".
                Class rClass = (rTarget instanceof Class ?
                                (Class)rTarget : 
                                rTarget.getClass()
                                );
                logEvent.m_className = rClass.getName();
                // Index of the last dot: "a.b.Foo" gives 3, and a default-package class such as
                // "Foo" gives -1.
                logEvent.m_packageNameLength = logEvent.m_className.lastIndexOf('.');
            }
            else
            {
                logEvent.m_className = "?Unknown class name?";
                logEvent.m_packageNameLength = 1;
            }

            Thread rThread = Thread.currentThread();
            logEvent.m_threadName = rThread.getName();
            // The identity hash tells apart threads that share a name.
            logEvent.m_threadHash = System.identityHashCode(rThread);

            // The event object is reused, so extras from the previous trace must be cleared before
            // the processors add theirs.
            logEvent.clearExtras();
            // Processors run in order, each seeing what earlier ones wrote; one that throws is
            // skipped and the rest still run.
            for (int iProcessor = 0;  iProcessor < m_logProcessors.length;  iProcessor++)
            {
                try
                {
                    m_logProcessors[iProcessor].processTrace(logEvent, 
                                                             nLevel, 
                                                             rTarget, 
                                                             rCategory, 
                                                             sMessage, 
                                                             rSequencetoLabel
                                                             );
                }
                catch (Throwable e)
                {
                    // Ignore
                    ;
                }
            }

            // Delivered while the lock is still held, so no other trace can overwrite the shared
            // event before every driver has seen it.
            deliverLogEvent();

        } // sync

    } // trace()

    private CWLogEvent getNextLogEventToFillIn()
    {
        // Always the one preallocated event, reused for every trace.
        return m_logEvents[0];
    }

    /** Hands the current log event to each driver that supplies an
    array to receive it.
    ***/
    private void deliverLogEvent()
    {
        for (int iDriver = 0;  iDriver < m_logDrivers.length;  iDriver++)
        {
            try
            {
                CWLogEvent[] rLogEvents = m_logDrivers[iDriver].getLogEventArray();   
                // A driver that returns null or an empty array is skipped for this event.
                if (rLogEvents != null && rLogEvents.length > 0)
                {
                    // The event is placed in slot 0 of the driver's own array.
                    rLogEvents[0] = m_logEvents[0];
                    m_logDrivers[iDriver].processLogEvents(1, 0);
                }
            }
            catch (Throwable e)
            {
                // Ignore
            }
        }
    } // deliverLogEvent()

    /** @return Always <i>null</i>
    ***/
    public CWLogEvent getLogEvent(long nLogId)
    {
        return null;
    }

    /** Instantiates and initializes the plug-ins named by the properties
    "prefix + n" (n being the plug-in's index); each plug-in receives the
    properties "prefix + n + '.' + name" as its configuration.
    ***/
    private CWLogPlugIn[] createAndInitializePlugIns(Properties sProperties, 
                                                     String sPrefix
                                                     )
    {
        //  Examine the properties associated with the prefix:

        String sClassName;

        // Plug-in indices must lie in 0 to 99. Others throw inside the try below and are reported
        // as an instantiation failure. Unused indices stay null.
        CWLogPlugIn[] rPlugIns = new CWLogPlugIn[100];
        Enumeration rKeys = sProperties.keys();
        while (rKeys.hasMoreElements())
        {
            String sKey = (String)rKeys.nextElement();
            if (sKey.startsWith(sPrefix))
            {
                //  First, instantiate the plugin by name:

                String sPluginKey = sKey.substring(sPrefix.length());
                // A dot after the prefix marks a configuration key, not a class name.
                // "CWLogger.filter.3" names a class, while "CWLogger.filter.3.level" is skipped
                // here.
                if (sPluginKey.indexOf('.') > -1)
                    continue;
                sClassName = (String)sProperties.get(sKey);

                StringBuffer rBuffer = new StringBuffer();
                rBuffer.append("CWLogger: Error in plugin property\n");
                rBuffer.append("- \"");
                rBuffer.append(sKey);
                rBuffer.append("=");
                rBuffer.append(sClassName);
                rBuffer.append("\"\n- ");
                String sCaption = rBuffer.toString();

                int i = -1;
                try
                {
                    // A non-numeric suffix throws NumberFormatException, which is reported, and
                    // that key is skipped.
                    i = Integer.parseInt(sPluginKey);
                    rPlugIns[i] = 
                    (CWLogPlugIn)(Class.forName(sClassName).newInstance());
                }
                catch (Throwable e)
                {
                    if (m_reportStream != null)
                    {
                        m_reportStream.print(sCaption);
                        m_reportStream.print("instantiation failed\n- ");
                        m_reportStream.println(e.toString());
                    }
                    continue;
                }

                //  Build a properties-like hashtable for the plug-in:

                Hashtable<String,Object> rProperties = new Hashtable<String,Object>();

                Enumeration rPlugInKeys = sProperties.keys();
                while (rPlugInKeys.hasMoreElements())
                {
                    sKey = (String)rPlugInKeys.nextElement();
                    // Example: with prefix "CWLogger.filter." and index "3", key
                    // "CWLogger.filter.3.level" becomes "level". The required dot keeps
                    // "CWLogger.filter.30.x" out of index 3.
                    if (sKey.startsWith(sPrefix + sPluginKey + ".") && sKey.length() > sPrefix.length() + sPluginKey.length())
                        rProperties.put(sKey.substring(sPrefix.length() + sPluginKey.length() + 1), sProperties.get(sKey));
                }

                //  Next, call its initializatio method:

                try
                {
                    rPlugIns[i].initialize(rProperties, m_reportStream);
                }
                catch (Throwable e)
                {
                    if (m_reportStream != null)
                    {
                        m_reportStream.print(sCaption);
                        m_reportStream.print("initialization failed\n- ");
                        m_reportStream.println(e.toString());
                    }
                    // A plug-in whose initialize() throws is dropped, so the caller never sees it.
                    rPlugIns[i] = null;
                }

            } // if

        } // while

        return rPlugIns;

    } // createAndInitializePlugIns()

    protected PrintStream                m_reportStream;
    protected CWLogFilter[]              m_logFilters;
    protected CWLogProcessor[]           m_logProcessors;
    protected CWLogDriver[]              m_logDrivers;
    protected long                       m_nextLogEventId;
    protected Object                     m_queueLock;
    protected CWLogEvent[]               m_logEvents;
    protected CWStackInspector           m_stackInspector;

} // class CWLogger
