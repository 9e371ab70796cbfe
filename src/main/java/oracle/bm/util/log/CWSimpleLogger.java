package oracle.bm.util.log;

import java.io.PrintStream;
import java.util.Properties;

/** A minimal log provider that prints each trace event as one indented
line (category, short class name and message) on a print stream.

@see CWLogPlugIn
@see CWLogFilter
@see CWLogProcessor
@see CWLogDriver
@see CWLogCategory
***/
public class CWSimpleLogger implements CWLogProvider
{
    /** Constructs an instance that writes to the system output stream.
    ***/
    public CWSimpleLogger()
    {
        // The stack inspector gets a 2000-character buffer.
        this(2000, System.out);

    } // constructor

    /** Constructs an instance that writes to the given stream.

    @param nMaximumCharacters Size of the stack inspector's character buffer.
    @param rPrintStream Print stream that receives the trace output.
    ***/
    protected CWSimpleLogger(int nMaximumCharacters, 
                                 PrintStream rPrintStream
                                 )
    {
        initializeIndents();
        m_stackInspector = new CWStackInspector(nMaximumCharacters);
        m_output = rPrintStream;

    } // constructor(rPrintStream)

    /** @return Print stream that receives the trace output.
    ***/
    public PrintStream getReportStream()
    {
        return m_output;
    }

    /** @return Always <i>false</i>
    ***/
    public boolean getCategoryFlag(CWLogCategory rCategory)
    {
        return false;
    }

    /** Replaces the print stream used for the trace output.

    @return Previous print stream.
    ***/
    public synchronized PrintStream changePrintStream(PrintStream rStream)
    {
        // Synchronized with trace(), so the stream is never swapped in the middle of a line.
        PrintStream rOldStream = m_output;
        m_output = rStream;

        return rOldStream;
    }

    /** Only reports that this logger is in use; the properties are ignored.

    @param sProperties Ignored.
    @param rPrintStream Stream that receives the report; may be null.
    ***/
    public void initialize(Properties sProperties, PrintStream rPrintStream)
    {
        if (rPrintStream != null)
        {
            rPrintStream.println("CWSimpleLogger is providing diagnostics");
        }
    } // initialize

    /** Does nothing.
    ***/
    public void shutdown()
    {
    }

    /** Prints a trace event as one line, indented according to its level.

    @param nLevel Level of the trace event; selects the indentation.
    @param rTarget Object or class that posted the trace event.
    @param rCategory Category of the trace event; may be null.
    @param sMessage Message supplied by the tracing code; may be null.
    @param rSequencetoLabel Not used.
    ***/
    public synchronized void trace(int nLevel, 
                                   Object rTarget, 
                                   CWLogCategory rCategory, 
                                   String sMessage, 
                                   Object rSequencetoLabel
                                   )
    {
        // nLevel selects the indent and must be 1 to 5. A value of 0 prints "null", and other
        // values throw ArrayIndexOutOfBoundsException.
        m_output.print(m_indents[nLevel]);
        if (rCategory != null)
        {
            m_output.print("[");
            m_output.print(rCategory.getName());
            m_output.print("] ");
        }

        // rTarget must not be null here, or getClass() throws NullPointerException.
        Class rClass = (rTarget instanceof Class ? (Class)rTarget : rTarget.getClass());
        String sClassName = rClass.getName();
        // Only the short name is printed: "a.b.Foo" prints "Foo", and a default-package name is
        // printed whole.
        int nClassName = sClassName.lastIndexOf('.');
        if (nClassName > 0)
            sClassName = sClassName.substring(nClassName+1);

        m_output.print(sClassName);
        if (sMessage != null)
        {
            m_output.print(" : ");
            m_output.print(sMessage);
        }

        m_output.println();
        // Flushed after each line so the output appears at once.
        m_output.flush();

    } // trace

    /** Allocates the indenting strings used for each trace level.
    ***/
    private void initializeIndents()
    {
        // Index 1 has no indent and each later level adds two spaces. Slot 0 is unused.
        m_indents = new String[] { null,
                                   "",
                                   "  ",
                                   "    ",
                                   "      ",
                                   "        " };
    }

    protected CWStackInspector           m_stackInspector;
    protected PrintStream                m_output;
    protected String[]                   m_indents;

} // class CWSimpleLogger
