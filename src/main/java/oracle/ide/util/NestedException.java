package oracle.ide.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;

import oracle.ide.Ide;

/**
 * <code>NestedException</code> is used to wrap other exceptions.
 * When generating a NestedException based on another Throwable,
 * the message and object's toString() are NOT set (they default
 * to null); instead, the target property of the NestedException is
 * set to the wrapped throwable.
 * <p>
 * @see Throwable
 * @see java.lang.Error
 * @see java.lang.Exception
 */
public class NestedException extends Exception {
    private Throwable m_target;
    private int m_severity;

    /** Exception severity levels. **/
    public final static int SEV_DONT_DISPLAY = 0;
    public final static int SEV_INFORMATIONAL = 1;
    public final static int SEV_WARNING = 2;
    public final static int SEV_ERROR = 3;
    public final static int SEV_FATAL = 4;


    /** Default severity if one isn't supplied.
     * This can be used by outside classes.
     */
    protected final static int DEFAULT_SEVERITY = SEV_WARNING;

    /**
     * String that indicates to the user what the exception applies to.
     *
     */
    private String m_title;

    //
    //  constructors
    //

    /**
     * Initializes the <code>NestedException</code> instance.
     *
     * The title defaults to the program name.
     */
    private void init() {
	// Every constructor runs this, so a title set before construction is never kept; it can only
	// be replaced afterwards through setTitle.
	m_title = Ide.getProgramName();
    }


    /**
     * Constructor - no target or other object is provided; severity
     * defaults to SEV_DONT_DISPLAY
     */
    public NestedException() {
        init();
        // The no-argument constructor is the only one that skips setSeverity, so its severity
        // stays SEV_DONT_DISPLAY rather than DEFAULT_SEVERITY.
        m_severity = SEV_DONT_DISPLAY;
    }

    /**
     * Constructor - no target or other object is provided.
     * @param message The localized text to display to the user.
     * @param severity The severity of this exception.
     */
    public NestedException(String message, int severity) {
        this(message, (Throwable) null, severity);
    }
    
    /** Constructor - no target or other object is provided.
     * @param message The localized text to display to the user.
     * @param formatParams format parameters
     * @param severity The severity of this exception.
     */
    public NestedException(String message, Object[] formatParams, int severity) {
        // The message is formatted here, so a quote or brace in it follows MessageFormat rules;
        // for example "Cannot open {0}" with {"a.txt"} gives "Cannot open a.txt".
        this(MessageFormat.format(message,formatParams), (Throwable) null, severity);
    }

    /**
     * Constructor - wraps the given target.
     * @param target The throwable being wrapped.
     * @param severity The severity of this exception.
     */
    public NestedException(Throwable target, int severity) {
	// This path never calls a super constructor with a message, so getMessage() stays null and the
	// wrapped throwable is reachable only through getTarget(), not getCause().
	init();
	setSeverity(severity);
	m_target = target;
    }

    /**
     * Constructor - message and target are provided.
     * @param message The localized text to display to the user.
     * @param t The throwable being wrapped.
     * @param severity The severity of this exception.
     */
    public NestedException(String message, Throwable t, int severity) {
        // The message goes to Throwable, but t is kept only in m_target and is not passed on as
        // the cause, so printStackTrace does not show it.
        super(message);
        init();
        m_target = t;
        setSeverity(severity);
    }
    
    /** Constructor - formatted message and target are provided.
     * @param message The localized text to display to the user.
     * @param formatParams format parameters
     * @param t The throwable being wrapped.
     * @param severity The severity of this exception.
     */
    public NestedException(String message, Object[] formatParams, Throwable t, int severity) {
        this(MessageFormat.format(message,formatParams),t,severity);
    }

    /**
     * Constructor - severity defaults to DEFAULT_SEVERITY
     * @param message The text to display to the user.
     */
    public NestedException(String message) {
        // This goes through the (String, int) constructor, so the target stays null.
        this(message, DEFAULT_SEVERITY);
    }

    
    /**
     * Constructor - severity defaults to DEFAULT_SEVERITY
     * @param message The text to display to the user.
     * @param messageParams format parameters
     */
    public NestedException(String message, Object[] messageParams) {
        this(message, messageParams, DEFAULT_SEVERITY);
    }

    /**
     * Constructor - where target was an exception, severity
     * defaults to DEFAULT_SEVERITY.
     */
    public NestedException(Throwable t) {
        // Here the message stays null and only the target is set.
        this(t, DEFAULT_SEVERITY);
    }

    /**
     * Constructor - target is an exception, severity
     * defaults to DEFAULT_SEVERITY
     * @param message The text to display to the user.
     * @param t The throwable associated with the exception
     * being reported.
     */
    public NestedException(String message, Throwable t) {
        this(message, t, DEFAULT_SEVERITY);
    }

    /**
     * Constructor - severity defaults to DEFAULT_SEVERITY
     * @param message The text to display to the user.
     * @param formatParams format parameters
     * @param t The throwable associated with the exception
     * being reported.
     */
    public NestedException(String message, Object[] formatParams, Throwable t) {
        this(message, formatParams, t, DEFAULT_SEVERITY);
    }


    /**
     * Sets the severity of this exception, e.g. informational, warning or fatal.
     * @param severity Severity of this exception.
     */
    public void setSeverity(int severity) {
        // Any int is stored as given; no check holds it within SEV_DONT_DISPLAY to SEV_FATAL.
        m_severity = severity;
    }

    /**
     * Returns the severity
     * @return The severity
     */
    public int getSeverity() {
        return m_severity;
    }


    /**
     * Sets the target; the throwable wrapped by this exception.
     * @param target The throwable associated with the exception
     * being reported.
     */
    public void setTarget(Throwable target) {
        m_target = target;
    }

    /** Return the target. */
    public Throwable getTarget() {
        return m_target;
    }
    
    /**
     * Returns a string containing the stack trace.
     */
    public static String getStackTrace(Throwable throwable) {

        // A null throwable gives an empty string, so callers can append the result without
        // checking for null.
        if (throwable == null)
            return "";

        StringWriter stackTrace = new StringWriter();
        PrintWriter stackTracePrintWriter = new PrintWriter(stackTrace);
        throwable.printStackTrace(stackTracePrintWriter);
        // The writer is closed before reading so that all printed output has reached the
        // StringWriter.
        stackTracePrintWriter.close();

        return stackTrace.toString();
    }

    /**
     * @param title the title of the exception
     */
    public void setTitle(String title) {
	m_title = title;
    }

    /**
     * @return the title.
     */
    public String getTitle() {
	return m_title;
    }
}
