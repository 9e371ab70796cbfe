/*
 * Supplies the error alert texts as a ListResourceBundle: a static table maps keys of the form
 * Name.field to strings, and public String constants repeat those keys so callers can look them up
 * without literals. There are fifteen error groups. Every group has a type, a code, a message and
 * a cause, and every type is E. All but the four SAX groups also have an action, and only Default
 * and Empty have a button. Lookup is by key, so the order of rows has no effect. Cause texts hold
 * numbered placeholders that the bundle's reader must fill.
 */
package oracle.bm.util.alert.res;

import java.util.ListResourceBundle;

/**
 * Error Message resource bundle for oracle.bm.util.alert.
 *
 * This file include error messages to be displayed by Alert.
 * Usage: ResourceBundle res = ResourceBundle.getBundle("oracle.bm.util.alert.res.MessageResource").
 */

public class MessageResource
  extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build its key lookup; it returns the shared static array
   * itself, so every instance of this class serves the same rows.
   */
  public Object[][] getContents()
  {
    return contents;
  }


  /**
   * Each row is a two-element array: a non-null String key, then a non-null value, as
   * ListResourceBundle needs. Example: IOException.code maps to BME-99002, and IOException.cause
   * maps to a text with one placeholder, {0}. A new error group needs its type, code, message and
   * cause rows, and an action row unless it follows the SAX groups. The rows can go anywhere in
   * the array, and each needs a matching key constant below.
   */
  static final Object[][] contents =
  {
    {"IOException.type", "E"}, {"SAXNotSupportedException.type", "E"},
    {"NoSuchMethod.code", "BME-99007"},
    {"Empty.action", "This is an internal system error. Submit a bug report."},
    {"IncompatibleClassChangeError.action", "If further errors occur, you should restart the application.\n\nAlso, report the problem on the JDeveloper forum on otn.oracle.com, or contact Oracle support, giving the information in this message."},
    {"ClassNotFoundException.code", "BME-99005"}, {"NullPointerException.code", "BME-99003"},
    {"IncompatibleClassChangeError.cause", "A class has been loaded that has changed in some way or has become out of step with some library class. The current activity may fail and the system may have been left in an unstable state. The following is a stack trace.\n\n{0} "},
    {"AskOnce", "Do not show again"},
    {"Empty.cause", "An error has occurred, but the error stack is empty."},
    {"SAXException.cause", "The parse has reported the following error: \n {0}"},
    {"SAXNotSupportedException.message", "The XML parser has reported that it has recognized afeature or property identifier; but it cannot perform the requested operation"},
    {"VirtualMachineError.message", "An error has occurred in the Java VM."}, {"NoSuchMethod.type", "E"},
    {"ClassNotFoundException.message", "The Java runtime was unable to resolve a class."},
    {"RuntimeException.message", "A Java runtime exception has occurred."}, {"LinkageError.code", "BME-99008"},
    {"NullPointerException.action", "If further errors occur, you should restart the application.\n\nAlso, report the problem on the JDeveloper forum on otn.oracle.com, or contact Oracle support, giving the information from this message."},
    {"ClassNotFoundException.type", "E"}, {"SAXNotRecognizedException.cause", "@>SAXException.cause"}, {"NullPointerException.type", "E"},
    {"IncompatibleClassChangeError.code", "BME-99006"}, {"IncompatibleClassChangeError.message", "The Java runtime cannot dynamically link a class because it has changed."},
    {"VirtualMachineError.action", "If further errors occur, you should restart the application.\n\nIf the error was an OutOfMemoryError, try closing some components, such as some diagrams, or increase the Java heap size.\n\nAlso, report the problem on the JDeveloper forum on otn.oracle.com, or contact Oracle support, giving the information in this message."},
    {"RuntimeException.action", "If further errors occur, you should restart the application.\n\nAlso, report the problem on the JDeveloper forum on otn.oracle.com, or contact Oracle support, giving the information from this message."},
    {"SAXException.message", "An error has been reported from the XML parser"},
    {"GenericUnspecifiedError.cause", "An error occurred. The current activity may fail and the system may have been left in an unstable state. The following is a stack trace at:\n\n{0}"},
    {"GenericUnspecifiedError.message", "Unhandled Exception "},
    {"ClassNotFoundException.action", "If further errors occur, you should restart the application.\n\nAlso, report the problem on the JDeveloper forum on otn.oracle.com, or contact Oracle support, giving the information from this message."},
    {"Default.action", "Check the message files are correctly installed."}, {"LinkageError.type", "E"},
    {"NoSuchMethod.action", "Restart the tool but if further errors occur, report the problem on the JDeveloper forum on otn.oracle.com, or contact Oracle support, giving the information in this message."},
    {"VirtualMachineError.cause", "An operation has failed because an error has occurred in the Java VM. The current activity may fail and the system may have been left in an unstable state. The following is a stack trace.\n\n{0} "},
    {"Empty.button", "Ok"},
    {"SAXNotRecognizedException.message", "The XML parser has reported that it has found an unrecognized feature or property identifier."},
    {"IncompatibleClassChangeError.type", "E"},
    {"RuntimeException.cause", "This exception should have been dealt with programmatically. The current activity may fail and the system may have been left in an unstable state. The following is a stack trace.\n\n{0} "},
    {"GenericUnspecifiedError.code", "BME-99001"},
    {"Default.cause", "The system has encountered an error but is unable to report it. The error message text cannot be found.\nkey = {0}\nresource = {1}"},
    {"NoSuchMethod.cause", "It is possible that the current instance of the VM has corrupted its method table. The current activity may fail and the system may have been left in an unstable state. The following is a stack trace.\n\n{0} "},
    {"LinkageError.message", "The Java runtime cannot dynamically link a class."}, {"VirtualMachineError.code", "BME-99009"}, {"Default.code", "00001"},
    {"Empty.code", "00002"},
    {"SAXParseException.cause", "The XML parser reports that there has been a parse error at line {2}, column {1}. The public id of the entity is {3} and the system id is {4}. It also reported the following message: \n {0}"},
    {"Default.message", "Unable to read error message text"},
    {"IOException.cause", "An error occurred during an input or output operation. It occurred at: \n\n{0}"},
    {"IOException.message", "An input or output operation could not be completed."}, {"SAXException.code", "BME-99100"}, {"RuntimeException.code", "BME-99004"},
    {"GenericUnspecifiedError.type", "E"}, {"Empty.message", "Nothing to display"},
    {"NullPointerException.cause", "The application has tried to de-reference an invalid pointer. This exception should have been dealt with programmatically. The current activity may fail and the system may have been left in an unstable state. The following is a stack trace.\n\n{0} "},
    {"NullPointerException.message", "An error occurred, so processing could not continue."}, {"SAXNotRecognizedException.code", "BME-99101"},
    {"SAXParseException.message", "The XML parser has reported that it cannot parse the current file"},
    {"IOException.action", "Report the problem on the JDeveloper forum on otn.oracle.com, or contact Oracle support, giving the information in this message."},
    {"LinkageError.cause", "A class has been loaded that has changed in some way or has become out of step with some library class. The current activity may fail and the system may have been left in an unstable state. The following is a stack trace.\n\n{0} "},
    {"SAXParseException.code", "BME-99103"}, {"IOException.code", "BME-99002"}, {"VirtualMachineError.type", "E"}, {"SAXNotSupportedException.code", "BME-99102"},
    {"Default.button", "Ok"}, {"Default.type", "E"}, {"Empty.type", "E"}, {"SAXNotSupportedException.cause", "@>SAXException.cause"},
    {"SAXException.type", "E"}, {"RuntimeException.type", "E"},
    {"LinkageError.action", "If further errors occur, you should restart the application.\n\nAlso, report the problem on the JDeveloper forum on otn.oracle.com, or contact Oracle support, giving the information in this message.\n\nIt might be possible to upgrade the internal virtual machine."},
    {"SAXNotRecognizedException.type", "E"},
    {"NoSuchMethod.message", "The Java runtime cannot dynamically link with a method because it is missing or has been lost."},
    {"GenericUnspecifiedError.action", "If further errors occur, restart the application."},
    {"ClassNotFoundException.cause", "The class object required to carry out this action is missing. The current activity may fail and the system may have been left in an unstable state. The following is a stack trace.\n\n{0} "},
    {"SAXParseException.type", "E"}
  };

  // Resource keys
  public static final String IOEXCEPTION_TYPE = "IOException.type";
  /**
   * Each constant below holds one key of contents. ResourceBundle.getString throws
   * MissingResourceException for a key the table lacks, so a key renamed in the table must also be
   * renamed here.
   */
  public static final String SAXNOTSUPPORTEDEXCEPTION_TYPE = "SAXNotSupportedException.type";
  public static final String NOSUCHMETHOD_CODE = "NoSuchMethod.code";
  public static final String EMPTY_ACTION = "Empty.action";
  public static final String INCOMPATIBLECLASSCHANGEERROR_ACTION =
    "IncompatibleClassChangeError.action";
  public static final String CLASSNOTFOUNDEXCEPTION_CODE = "ClassNotFoundException.code";
  public static final String NULLPOINTEREXCEPTION_CODE = "NullPointerException.code";
  public static final String INCOMPATIBLECLASSCHANGEERROR_CAUSE =
    "IncompatibleClassChangeError.cause";
  /**
   * AskOnce is the only key with no field suffix, and it belongs to no error group.
   */
  public static final String ASKONCE = "AskOnce";
  /**
   * Empty.cause is the only cause text with no placeholder, so it takes no arguments.
   */
  public static final String EMPTY_CAUSE = "Empty.cause";
  /**
   * The SAXNotRecognizedException.cause and SAXNotSupportedException.cause rows hold the literal
   * text @> followed by this key, not prose. ListResourceBundle returns that text unchanged, so
   * editing this cause affects those two only where a reader follows the reference.
   */
  public static final String SAXEXCEPTION_CAUSE = "SAXException.cause";
  public static final String SAXNOTSUPPORTEDEXCEPTION_MESSAGE =
    "SAXNotSupportedException.message";
  public static final String VIRTUALMACHINEERROR_MESSAGE =
    "VirtualMachineError.message";
  public static final String NOSUCHMETHOD_TYPE = "NoSuchMethod.type";
  public static final String CLASSNOTFOUNDEXCEPTION_MESSAGE =
    "ClassNotFoundException.message";
  public static final String RUNTIMEEXCEPTION_MESSAGE =
    "RuntimeException.message";
  public static final String LINKAGEERROR_CODE = "LinkageError.code";
  public static final String NULLPOINTEREXCEPTION_ACTION =
    "NullPointerException.action";
  public static final String CLASSNOTFOUNDEXCEPTION_TYPE =
    "ClassNotFoundException.type";
  /**
   * This key's value is the @>SAXException.cause text, not a message of its own.
   */
  public static final String SAXNOTRECOGNIZEDEXCEPTION_CAUSE =
    "SAXNotRecognizedException.cause";
  public static final String NULLPOINTEREXCEPTION_TYPE =
    "NullPointerException.type";
  public static final String INCOMPATIBLECLASSCHANGEERROR_CODE =
    "IncompatibleClassChangeError.code";
  public static final String INCOMPATIBLECLASSCHANGEERROR_MESSAGE =
    "IncompatibleClassChangeError.message";
  public static final String VIRTUALMACHINEERROR_ACTION =
    "VirtualMachineError.action";
  public static final String RUNTIMEEXCEPTION_ACTION =
    "RuntimeException.action";
  public static final String SAXEXCEPTION_MESSAGE = "SAXException.message";
  public static final String GENERICUNSPECIFIEDERROR_CAUSE =
    "GenericUnspecifiedError.cause";
  public static final String GENERICUNSPECIFIEDERROR_MESSAGE =
    "GenericUnspecifiedError.message";
  /**
   * The action texts for ClassNotFoundException, NullPointerException and RuntimeException are
   * word-for-word the same, so an edit to one must be repeated in the other two to keep them
   * alike.
   */
  public static final String CLASSNOTFOUNDEXCEPTION_ACTION =
    "ClassNotFoundException.action";
  public static final String DEFAULT_ACTION = "Default.action";
  public static final String LINKAGEERROR_TYPE = "LinkageError.type";
  public static final String NOSUCHMETHOD_ACTION = "NoSuchMethod.action";
  public static final String VIRTUALMACHINEERROR_CAUSE =
    "VirtualMachineError.cause";
  /**
   * Only the Empty and Default groups define a button key, and both map to Ok. Looking up a button
   * key for any other group throws MissingResourceException.
   */
  public static final String EMPTY_BUTTON = "Empty.button";
  public static final String SAXNOTRECOGNIZEDEXCEPTION_MESSAGE =
    "SAXNotRecognizedException.message";
  public static final String INCOMPATIBLECLASSCHANGEERROR_TYPE =
    "IncompatibleClassChangeError.type";
  public static final String RUNTIMEEXCEPTION_CAUSE =
    "RuntimeException.cause";
  public static final String GENERICUNSPECIFIEDERROR_CODE =
    "GenericUnspecifiedError.code";
  /**
   * This cause takes two arguments: {0} is the key whose text could not be found and {1} is the
   * resource name. With arguments X.code and Res, its last two lines read key = X.code and
   * resource = Res.
   */
  public static final String DEFAULT_CAUSE = "Default.cause";
  public static final String NOSUCHMETHOD_CAUSE = "NoSuchMethod.cause";
  public static final String LINKAGEERROR_MESSAGE = "LinkageError.message";
  public static final String VIRTUALMACHINEERROR_CODE =
    "VirtualMachineError.code";
  /**
   * Default.code and Empty.code hold the plain values 00001 and 00002, unlike the BME- prefixed
   * codes of the other groups.
   */
  public static final String DEFAULT_CODE = "Default.code";
  public static final String EMPTY_CODE = "Empty.code";
  public static final String SAXPARSEEXCEPTION_CAUSE =
    "SAXParseException.cause";
  public static final String DEFAULT_MESSAGE = "Default.message";
  public static final String IOEXCEPTION_CAUSE = "IOException.cause";
  public static final String IOEXCEPTION_MESSAGE = "IOException.message";
  /**
   * The SAX groups use codes BME-99100 to BME-99103 and have no action key. A lookup such as
   * SAXException.action therefore throws MissingResourceException rather than returning text.
   */
  public static final String SAXEXCEPTION_CODE = "SAXException.code";
  public static final String RUNTIMEEXCEPTION_CODE = "RuntimeException.code";
  public static final String GENERICUNSPECIFIEDERROR_TYPE =
    "GenericUnspecifiedError.type";
  public static final String EMPTY_MESSAGE = "Empty.message";
  public static final String NULLPOINTEREXCEPTION_CAUSE =
    "NullPointerException.cause";
  public static final String NULLPOINTEREXCEPTION_MESSAGE =
    "NullPointerException.message";
  public static final String SAXNOTRECOGNIZEDEXCEPTION_CODE =
    "SAXNotRecognizedException.code";
  public static final String SAXPARSEEXCEPTION_MESSAGE =
    "SAXParseException.message";
  /**
   * IOException.action, unlike most other actions, does not start by advising a restart; it goes
   * straight to reporting the problem.
   */
  public static final String IOEXCEPTION_ACTION = "IOException.action";
  public static final String LINKAGEERROR_CAUSE = "LinkageError.cause";
  public static final String SAXPARSEEXCEPTION_CODE =
    "SAXParseException.code";
  public static final String IOEXCEPTION_CODE = "IOException.code";
  public static final String VIRTUALMACHINEERROR_TYPE =
    "VirtualMachineError.type";
  public static final String SAXNOTSUPPORTEDEXCEPTION_CODE =
    "SAXNotSupportedException.code";
  public static final String DEFAULT_BUTTON = "Default.button";
  public static final String DEFAULT_TYPE = "Default.type";
  public static final String EMPTY_TYPE = "Empty.type";
  public static final String SAXNOTSUPPORTEDEXCEPTION_CAUSE =
    "SAXNotSupportedException.cause";
  public static final String SAXEXCEPTION_TYPE = "SAXException.type";
  public static final String RUNTIMEEXCEPTION_TYPE = "RuntimeException.type";
  /**
   * LinkageError.action is the ClassNotFoundException-style action text plus one extra closing
   * paragraph, so the two differ on purpose.
   */
  public static final String LINKAGEERROR_ACTION = "LinkageError.action";
  public static final String SAXNOTRECOGNIZEDEXCEPTION_TYPE =
    "SAXNotRecognizedException.type";
  public static final String NOSUCHMETHOD_MESSAGE = "NoSuchMethod.message";
  public static final String GENERICUNSPECIFIEDERROR_ACTION =
    "GenericUnspecifiedError.action";
  public static final String CLASSNOTFOUNDEXCEPTION_CAUSE =
    "ClassNotFoundException.cause";
  /**
   * Like every other .type entry in contents, this key maps to E.
   */
  public static final String SAXPARSEEXCEPTION_TYPE =
    "SAXParseException.type";
}
