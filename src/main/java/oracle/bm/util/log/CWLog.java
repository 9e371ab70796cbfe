/*
 * Static front end for diagnostic tracing that forwards calls to one CWLogProvider created by
 * reflection. When the class loads, the static block reads two system properties. One sends
 * internal status messages to System.err; the other names a properties file. initialize runs only
 * when that file is named and the value is not 'disable'. initialize fills in defaults for the
 * provider class and trace level, creates and initializes the provider, and stores it. Trace calls
 * then pass through only when the global trace level reaches the call's level. Two flags guard
 * against re-entrant initialization and against initializing after configuration was switched off.
 */
package oracle.bm.util.log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Properties;
import java.util.Vector;

/**
 * CWLog is a static logging facility that forwards trace calls to a
 * pluggable CWLogProvider implementation.
 */
public class CWLog {


   /**
	* System property naming the properties file to use, or 'disable'
	*/
   public static final String SYSTEM_PROP_KEY = "oracle.bm.CWLog.config";


   /**
	* System property to report status of reporting to the console
	*/
   public static final String DIAG_PROP_KEY = "oracle.bm.CWLog.diag";


   /**
	* Value of system property key that means 'disable'
	*/
   public static final String SYSTEM_PROP_VAL_DISABLE = "disable";


   /**
	* Default properties filename, looked up in the $JAVA_HOME/lib directory,
	*  used when no properties are passed to initialize
	*/
   public static final String PROP_FILENAME = "oracle.bm.CWLog.properties";


   /**
	* Key for property that determins if assert statements processed as exceptions. Value must be
	*  one of the following:
	* <ul>
	* <li>'true' have all asserts raise exceptions</li>
	* <li>'false' no assert exceptions</li>
	* </ul>
	*/
   public static final String PROP_KEY_ENABLE_ASSERT = "enableAssert";


   /**
	* Key for property that specifies which level of diagnostic tracing is enabled
	*  value must be on of the following:
	* <ul>
	* <li>'0' disable diagnostic tracing (this is DEFAULT setting)</li>
	* <li>'1' enable at least highest level tracing</li>
	* <li>'2' enable at level 2 (and every level under it) level 1</li>
	* </ul>
	*/
   public static final String PROP_KEY_TRACE_LEVEL = "traceLevel";


   /**
	* Key for property that specifies which class to use to do actual
	*  tracing. See the CWLogProvider interface.
	*/
   public static final String PROP_KEY_CLASS_NAME = "logProviderClassName";


   /**
	* DiagnosticApi Property value, asserts are enabled by default
	*/
   public static final String DEFAULT_ENABLE_ASSERT = "true";


   /**
	* DiagnosticApi Property value, trace level 0 by default
	*/
   public static final String DEFAULT_TRACE_LEVEL = "0";


   /**
	* Name of the default class to create as a provider
	*  if no value is set in the diagnostic properties
	*/
   public static final String DEFAULT_PROVIDER = "oracle.bm.util.log.CWLogger";


   /**
	* Time at which this class was loaded
	*/
   public static final long START_TIME_MILLIS = System.currentTimeMillis();


   /**
	* Used to quickly implement multiple levels of logging
	*/
   public static final boolean TRACE_LEVEL_1 = false;


   /**
	* Used to quickly implement multiple levels of logging
	*/
   public static final boolean TRACE_LEVEL_2 = false;


   /**
	* Used to quickly implement multiple levels of logging
	*/
   public static final boolean TRACE_LEVEL_3 = false;


   /**
	* Used to quickly implement multiple levels of logging
	*/
   public static final boolean TRACE_LEVEL_4 = false;


   /**
	* Used to quickly implement multiple levels of logging
	*/
   public static final boolean TRACE_LEVEL_5 = false;


   /**
	* The current global trace level
	*/
   static int s_traceLevel;


   /**
	* The diagnostic log provider that will output all trace calls
	*/
   static CWLogProvider s_logProvider = null;


   /**
	* Stream used to write reported messages to.
	* Set by initialize method or connected directly to System.err if
	* the oracle.bm.CWLog.diag system property is set
	*/
   static PrintStream s_reportStream = null;


   /**
	* Listeners notified of changes in settings, created lazily
	*/
   private static Vector s_listeners;


   /**
	* Set true if the initialization process was disabled, once disabled you cannot
	*  reinitialize the class
	*/
   private static boolean s_disableInitialization = false;


   /**
	* Indicates that a call to this class is currently initializing itself.
	*  This is just to stop any internal recursive calling of this class during
	*  intialization
	*/
   private static boolean s_initializing = false;


   /* -------------------------------------------------------------------------------
	*  Methods to perform the actual trace
	* -------------------------------------------------------------------------------
	*/
   /**
	* Output trace information to the log provider
	* <p>
	* NOTE: if traceLevel is less than or equal to zero then nothing happens.
	* <ul>
	* <li>p_level the trace level for this call</li>
	* <li>p_source the source of the trace, usually 'class:method' string used to trace a location</li>
	* <li>p_message the trace message</li>
	* <li>p_category the type of trace</li>
	* </ul>
	*/
	public static void trace(final int p_level, final Object p_source, final CWLogCategory p_category, final String p_message, final Object p_data) {
		// A call passes only when the global level is at least p_level, p_level is positive, and a
		// source is given. For example, with the global level at 2, a level-1 call goes through. A
		// level-3 call, a level-0 call or a null source is dropped. Any Throwable from the
		// provider is swallowed so tracing never disturbs the caller.
		if (s_traceLevel >= p_level) {
		if (p_level > 0 && p_source != null)
				try {
					s_logProvider.trace(p_level, p_source, p_category, p_message, p_data);
				} catch (final Throwable e) {
				}
		}
	}


   /**
	* Output trace information to the log provider
	* <p>
	* NOTE: if traceLevel is less than or equal to zero then nothing happens.
	* <ul>
	* <li>p_level the trace level for this call</li>
	* <li>p_source the source of the trace, usually 'class:method' string used to trace a location</li>
	* <li>p_message the trace message</li>
	* </ul>
	*/
	public static void trace(final int p_level, final Object p_source, final String p_message, final Object p_data) {
		// Uses the same gating as the five-argument form and passes a null category to the
		// provider.
		if (s_traceLevel >= p_level) {
		if (p_level > 0 && p_source != null)
				try {
					s_logProvider.trace(p_level, p_source, null, p_message, p_data);
				} catch (final Throwable e) {
				}
		}
	}


   /**
	* Output trace information to the log provider
	* <p>
	* NOTE: if traceLevel is less than or equal to zero then nothing happens.
	* <ul>
	* <li>p_level the trace level for this call</li>
	* <li>p_source the source of the trace, usually 'class:method' string used to trace a location</li>
	* <li>p_message the trace message</li>
	* <li>p_category the type of trace</li>
	* </ul>
	*/
	public static void trace(final int p_level, final Object p_source, final CWLogCategory p_category, final String p_message) {
		// Uses the same gating and passes a null extra object to the provider.
		if (s_traceLevel >= p_level) {
		if (p_level > 0 && p_source != null)
				try {
					s_logProvider.trace(p_level, p_source, p_category, p_message, null);
				} catch (final Throwable e) {
				}
		}
	}


   /**
	* Output trace information to the log provider
	* <p>
	* NOTE: if traceLevel is less than or equal to zero then nothing happens.
	* <ul>
	* <li>p_level the trace level for this call</li>
	* <li>p_source the source of the trace, usually 'class:method' string used to trace a location</li>
	* <li>p_message the trace message</li>
	* </ul>
	*/
	public static void trace(final int p_level, final Object p_source, final String p_message) {
		// Uses the same gating; both the category and the extra object reach the provider as null.
		if (s_traceLevel >= p_level) {
		if (p_level > 0 && p_source != null)
				try {
					s_logProvider.trace(p_level, p_source, null, p_message, null);
				} catch (final Throwable e) {
				}
			}
	}

	/* -------------------------------------------------------------------------------
	 *  Methods to configure and clean up the driver
	 * -------------------------------------------------------------------------------
	 */

	/**
	 * Returns the current global trace level
	 */
   public static int getTraceLevel() {
		return s_traceLevel;
	}


	/**
	 * Sets the debug level, change is at a global level and therefore affects all tracing
	 */
   public static void setTraceLevel(int p_newLevel) {
		// Clamps the level to the range 0 to 5 and forces it to 0 when no provider exists. For
		// example, 7 becomes 5 and -2 becomes 0.
		if ((s_logProvider == null) || (p_newLevel < 0))
			p_newLevel = 0;


		if (p_newLevel > 5)
			p_newLevel = 5;

		final int oldLevel = s_traceLevel;
      s_traceLevel = p_newLevel;


		// Only an actual change is reported, to the report stream when one is set and to the
		// settings listeners.
		if (s_traceLevel != oldLevel) {
			final String report = "CWLog trace level is " + s_traceLevel;


			if (s_reportStream != null)
				s_reportStream.println(report);
			notifyListeners();
		}
   }


	/**
	 * Returns the log provider used by this class.
	 */
   public static CWLogProvider getLogProvider() {
		return s_logProvider;
	}


	/**
	 * Returns the stream that can be used by classes that need to
	 *  send messages to the console. This method will return either
	 *  the stream provided by the provider implementation or, without
	 *  a provider, the internal stream that is sent to the console
	 *  depending on the setting 'oracle.bm.CWLog.diag'
	 */
   public static PrintStream getReportStream() {
		// With a provider present, the provider's own stream is returned, which need not be
		// s_reportStream.
		if (s_logProvider != null)
			return s_logProvider.getReportStream();
		else
			return s_reportStream;
   }


	/**
	 * Used to quickly check if a debug category is enabled. Clients should
	 *  be checking this value any time they write out trace categories.
	 */
	public static boolean getCategoryFlag(final CWLogCategory p_category) {
		// Without a provider, every category reads as disabled.
		if (s_logProvider != null)
			return s_logProvider.getCategoryFlag(p_category);
		else
			return false;
   }


	/**
	 * Adds an object to the set of objects being notified of
	 *  changes in settings of CWLog.
	 */
	public static void addListener(final CWLogSettingsListener p_listener) {
		// -- Lazy initialize the vector
		//
		if (s_listeners == null)
			s_listeners = new Vector();

		// Vector accepts the same listener more than once, and each entry would be notified
		// separately.
		s_listeners.addElement(p_listener);
	}


	/**
	 * Removes a given listener for settings changes
	 */
	public static void removeListener(final CWLogSettingsListener p_listener) {
		// Removes only the first matching entry, and does nothing before any listener has been
		// added.
		if (s_listeners != null)
			s_listeners.removeElement(p_listener);
	}


	/**
	 * Used to notify listener of a change in log settings.
	 */
	private static void notifyListeners() {
		try {
			// -- If no listeners ignore
			//
			if ((s_listeners != null) && (s_listeners.size() > 0)) {
				final CWLogSettingsListener[] listeners = new CWLogSettingsListener[s_listeners.size()];


				// Copying into an array first lets a listener add or remove listeners inside its
				// callback without disturbing this loop.
				s_listeners.copyInto(listeners);


				for (int n = 0; n < listeners.length; n++) {
					final CWLogSettingsListener l = listeners[n];


					l.onCWLogSettingsChange();
				}
			}
		} catch (final Throwable t) {

			// A Throwable from any listener ends the loop, so later listeners miss that change.
			// The error is only written to the report stream, when one is set.
			if (s_reportStream != null) {
				s_reportStream.println("Error notifying CWLogSettingsListeners:");
				s_reportStream.println(t.toString());
			}
		}
	}


	//
	// -------------------------------------------------------------------------------//
	//																			  //
	//  Internal Methods															  //
	//																			  //
	// -------------------------------------------------------------------------------//
	//
	//
	/**
	 * Main start up method. Creates the log provider from the given properties,
	 *  or from the default properties file when none are given.
	 * <p>
	 * During initialization the initializing flag is used to stop recursive
	 *  calls into this method, if the initialization of the diagnostic
	 *  logging structure causes other obejcts to be created, enyway they
	 *  must not recall this method.
	 */
	public static boolean initialize(Properties p_props, final PrintStream p_reportPrintStream) {
		// A call made while initialize is already running returns true at once and does nothing.
		// This keeps a provider that uses CWLog during its own setup from recursing.
		if (s_initializing == true)
			return true;


		if (s_logProvider != null)
			;


		// -- Additional check, if the system property config is "disable" or
		//  not set then never initialize
		//
		if (s_disableInitialization == false) {

			// Raised before the provider is loaded so that nested calls hit the early return, and
			// lowered again at the end of the method.
			s_initializing = true;


			// -- Set the report stream
			//
			s_reportStream = p_reportPrintStream;


			// -- If no properties were passed, then try and
			//  get them from the properties file
			//
			if (p_props == null)
				p_props = getPropertiesFromFile(PROP_FILENAME);


			// -- If no properties use a new object, ensure defaults loaded
			//
			if (p_props == null)
				p_props = new Properties();


			// Defaults are written into the caller's Properties object itself. A passed object
			// therefore comes back holding traceLevel "0" and the default provider class when
			// those keys were absent.
			if (p_props.getProperty(PROP_KEY_TRACE_LEVEL) == null)
				p_props.put(PROP_KEY_TRACE_LEVEL, DEFAULT_TRACE_LEVEL);


			if (p_props.getProperty(PROP_KEY_CLASS_NAME) == null)
				p_props.put(PROP_KEY_CLASS_NAME, DEFAULT_PROVIDER);


			// -- Create a logging provider instance to process all
			//  log events
			//
			try {

				// The named class needs a public no-argument constructor and must implement
				// CWLogProvider. Any failure here, including one thrown by the provider's
				// initialize, leaves s_logProvider null.
				final String className = p_props.getProperty(PROP_KEY_CLASS_NAME);
				final CWLogProvider provider = (CWLogProvider) (Class.forName(className)).newInstance();


				provider.initialize(p_props, p_reportPrintStream);
				// The provider is stored only after its initialize returns, so trace calls never
				// see a provider whose setup failed.
				s_logProvider = provider;
			} catch (final Throwable p_e) {
				if (s_reportStream != null) {
					s_reportStream.println("CWLog failed to initialize provider - diagnostics disabled");
					s_reportStream.println(p_e.toString());
				}


				s_logProvider = null;
			}


			// -- The trace level property is parsed and applied; the level
			//  starts at -1 so that the change is always reported
			//
			if (s_logProvider != null) {
				int trLev = 0;


				try {
					trLev = Integer.parseInt(p_props.getProperty(PROP_KEY_TRACE_LEVEL));
				} catch (final Throwable p_e) {
				};


				s_traceLevel = -1;
				setTraceLevel(trLev);


				if (s_reportStream != null)
					s_reportStream.println("CWLog diagnostic service started OK");
			}
		}

		s_initializing = false;
		// Reports whether a provider is now in place. This also holds when initialization was
		// disabled and nothing was attempted.
		return s_logProvider != null;
	}


	/**
	 * Internal method that loads a property file.
	 * If the filename contains a directory seperator character
	 *  then the filename can be read. If no directory separtor then use
	 *  the $JAVA_HOME/lib directory instead for the filename as this file
	 *  will be loaded even on the server
	 * The system property 'file.separator' will be \ on Windows
	 *  and / on UNIX systems
	 */
	private static Properties getPropertiesFromFile(String p_filename) {
		if (s_reportStream != null)
			s_reportStream.println("CWLog is checking for file '" + p_filename + "'");


		Properties props = null;
		FileInputStream file = null;


		// Falls back to a backslash only when file.separator is unset.
		final String separator = System.getProperty("file.separator", "\\");


		// -- If no directory sperator in the filename then
		//   use the $JAVA_HOME/lib/ directory instead
		//
		if (p_filename.indexOf(separator) < 0) {
			if (s_reportStream != null)
				s_reportStream.println("CWLog assuming file in java home as not file seperator");


			// A bare name is resolved under the JVM's lib directory. For example, with separator
			// '/', the default name becomes <java.home>/lib/oracle.bm.CWLog.properties.
			final String javaHome = System.getProperty("java.home", "");
			final StringBuffer fullName = new StringBuffer();


			fullName.append(javaHome);
			fullName.append(separator);
			fullName.append("lib");
			fullName.append(separator);
			fullName.append(p_filename);


			p_filename = fullName.toString();


			if (s_reportStream != null)
				s_reportStream.println("CWLog has changes filename to '" + p_filename + "'");
		}


		// The Properties object is created only after the stream opens, so a missing file yields
		// null rather than an empty set. initialize then falls back to a fresh Properties filled
		// with defaults.
		try {
			file = new FileInputStream(p_filename);
			props = new Properties();


			props.load(file);
		} catch (final FileNotFoundException p_e) {
			// -- Ignore to stop output of error message
			//
			if (s_reportStream != null)
				s_reportStream.println("CWLog checked for file '" + p_filename + "' - not found");


			props = null;
		} catch (final Throwable p_e) {
			if (s_reportStream != null) {
				s_reportStream.println("Error reading properties file:");
				s_reportStream.println(p_e.toString());
			}


			props = null;
		} finally {
			// Closes the stream on every path. A failure while closing is ignored because the
			// properties are already loaded or already discarded.
			if (file != null) {
				try {
					file.close();
				} catch (final IOException p_ex) {
				}
			}
		}


		return props;
	}


	/**
	 * Shutdown the driver
	 */
	public static void shutdown() {
		// The provider is shut down once and dropped, so a second call only prints the shutdown
		// message.
		if (s_logProvider != null) {
			s_logProvider.shutdown();
			s_logProvider = null;
		}


		if (s_reportStream != null)
			s_reportStream.println("CWLog diagnostic service has shutdown");
	}


	// -------------------------------------------------------------------------------
	//  Class Constructors
	// -------------------------------------------------------------------------------
	//
	private CWLog() {
		// Private, so the class is used only through its static members.
		super();
	}


	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError so callers need no try block.
	 */
	static Class classForName(String p_className) {
		try {
			return Class.forName(p_className);
		} catch (final ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * static initialization of the CWLog system property can initialize the reporting of
	 * diagnostic information to the console.
	 */
	static {
		// Field initializers declared earlier in the class run before this block, in textual
		// order, so s_reportStream and s_disableInitialization already hold their defaults here.
		// Any Throwable during this setup is swallowed, so loading CWLog never fails.
		try {
			// -- Initialize streams based on setting of system property
			//
			if (System.getProperty(DIAG_PROP_KEY) != null) {
				CWLog.s_reportStream = System.err;
				CWLog.s_reportStream.println("CWLog internal diagnostics enabled");
			} else
				CWLog.s_reportStream = null;


			final String propertySource = System.getProperty(SYSTEM_PROP_KEY);


			if (CWLog.s_reportStream != null)
				CWLog.s_reportStream.println("CWLog has found " + SYSTEM_PROP_KEY + "=" + propertySource);


			// -- If the config property is not defined or it equal to disable
			//  then do nothing
			//
			if ((propertySource == null) || (propertySource.length() < 1))
				CWLog.s_disableInitialization = true;
			else if (propertySource.equalsIgnoreCase(SYSTEM_PROP_VAL_DISABLE))
			CWLog.s_disableInitialization = true;
			else
				CWLog.initialize(getPropertiesFromFile(propertySource), s_reportStream);
		} catch (final Throwable t) {
		}
	}
}
