package oracle.bm.util.log;

import java.io.PrintWriter;
import java.io.Writer;

/** Captures stack traces into a preallocated block of character memory.
***/
public class CWStackInspector
{
    /** Constructs a new "stack inspector" instance.

    @param nCharacters Allocation size of the character buffer that
    is used for holding the stack trace text.
    ***/
    public CWStackInspector(int nCharacters)
    {
        // At least one character, so a zero or negative size still gives a usable buffer.
        m_chars = new char[Math.max(1, nCharacters)];
        m_myWriter = new MyWriter();
        m_printWriter = new PrintWriter(m_myWriter);
        // One Throwable is reused; fillInStackTrace refreshes its stack, so an inspection
        // allocates no new exception.
        m_throwable = new Throwable();

    } // constructor

    /** Captures the current thread's stack trace into the buffer.
    ***/
    public void inspectStack()
    {
        // Rewound first, or the new trace would be appended after the previous one.
        m_myWriter.rewind();

        m_throwable.fillInStackTrace();
        m_throwable.printStackTrace(m_printWriter);
        // The PrintWriter may buffer, so it is flushed before getCharCount() and getCharBuffer()
        // are read.
        m_printWriter.flush();

    } // inspectStack()

    /** Captures the given throwable's stack trace into the buffer.
    ***/
    public void inspectStack(Throwable rThrowable)
    {
        m_myWriter.rewind();

        rThrowable.printStackTrace(m_printWriter);
        m_printWriter.flush();

    } // inspectStack()

    public char[] getCharBuffer()
    {
        //  Easy-access code:

        return m_chars;
    }

    public int getCharCount()
    {
        return m_nChars;
    }

    /** Returns up to nNumberofLines lines of the captured text, starting
    at line nStartingLineNumber (0-based), without the final line break.
    ***/
    public String getLines(int nStartingLineNumber, int nNumberofLines)
    {
        /*  Adjust the passed-in parameters to prevent
        abuse:
        */

        nStartingLineNumber = Math.max(0, nStartingLineNumber);
        nNumberofLines = Math.max(1, nNumberofLines);

        /*  Scan the character sequence in
        order to extract the position and length
        of the requested line:
        */

        int nStart = (nStartingLineNumber == 0 ? 0 : -1);
        // Example: for text "a\nb\nc\n", start 1 and count 1 give nStart 2 and nLimit 3, so the
        // result is "b". When too few lines follow, the text runs to the end of the capture.
        int nLimit = m_nChars;
        int nLines = 0;

        for (int i = 0;  i < m_nChars;  i++)
        {
            if (m_chars[i] == '\n')
            {
                nLines++;
                if (nStart >= 0)
                {
                    nNumberofLines--;
                    if (nNumberofLines <= 0)
                    {
                        nLimit = i;
                        break;
                    }
                }
                else if (nLines == nStartingLineNumber)
                {
                    nStart = i + 1;
                }
            }
        }

        String sLines;
        // A start line past the captured text yields an empty string.
        if (nStart >= 0 && nStart < m_nChars)
            sLines = new String(m_chars, nStart, nLimit - nStart);
        else
            sLines = "";

        return sLines;

    } // getLines(2)

    /** This private class is responsible for receiving the scraps of
    characters that are "printed" by the stack inspector.  Each
    such scrap is moved into the "fixed" character area; characters
    beyond its capacity are dropped.
    ***/
    private class MyWriter extends Writer
    {
        /** Resets the character buffer to an "empty" state so as to 
        be ready for another stack inspection.
        ***/
        void rewind()
        {
            m_nChars = 0;
        }

        public void close()
        {
        }

        public void flush()
        {
        }

        public void write(char c)
        {
            // Characters past the capacity are silently dropped, so a long trace is truncated
            // without error.
            if (m_nChars < m_chars.length)
                m_chars[m_nChars++] = c;
        }

        public void write(char[] cc, int i, int n)
        {
            if (n > 0)
            {
                // Clamped to the space left, so a long scrap is cut off instead of overflowing.
                n = Math.min(n, m_chars.length - m_nChars);
                if (n > 0)
                {
                    System.arraycopy(cc, i, m_chars, m_nChars, n);
                    m_nChars += n;
                }
            }
        }

    } // class MyWriter
        
    /** Test harness: prints two stack traces and the time taken by
    inspectStack().
    ***/
    public static void main(String[] ss)
    {
        System.out.println("\n\nCWStackInspector test harness");
        CWStackInspector inspector = new CWStackInspector(2000);

        inspector.inspectStack();
        System.out.println("\n\nFirst stack trace:");
        System.out.println(new String(inspector.getCharBuffer(),
                                      0,
                                      inspector.getCharCount()
                                      ));

        long millis1 = main2(20, inspector);
        System.out.println("\n\nSecond stack trace:");
        System.out.println(new String(inspector.getCharBuffer(),
                                      0,
                                      inspector.getCharCount()
                                      ));
        System.out.println("\n\nEach inspectStack() took " + millis1 + "us");
    }
    
    /** Recurses n levels deep, then times 1000 calls of inspectStack();
    the result in milliseconds equals microseconds per call.
    ***/
    public static long main2(int n, CWStackInspector inspector)
    {
        // Recursion deepens the stack, so the second trace is about 20 frames longer than the
        // first.
        if (n > 0)
            return main2(n-1, inspector);

        long time1 = System.currentTimeMillis();
        // With 1000 calls, the total in milliseconds equals the microseconds per call.
        for (int i = 0;  i < 1000;  i++)
            inspector.inspectStack();
        long time2 = System.currentTimeMillis();

        return time2 - time1;

    } // main2()

    protected char[]                     m_chars;
    protected int                        m_nChars;
    protected MyWriter                   m_myWriter;
    protected PrintWriter                m_printWriter;
    protected Throwable                  m_throwable;

} // class CWStackInspector
