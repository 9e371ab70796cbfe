package oracle.bm.util.alert;

import java.awt.Frame;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.jdeveloper.engine.EngineException;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.SAXParseException;

/**
 * Handy reusable methods for building alerts and converting
 * exceptions into CWExceptions
 */
public abstract class Util
{
//
// Contains the type of error and its packageing values
//
   public static final String s_GERROR = "GenericUnspecifiedError";
   public static final String s_IOEXCEPTION = "IOException";
   public static final String s_NULLPOINTEREXCEPTION = "NullPointerException";
   public static final String s_RUNTIMEEXCEPTION = "RuntimeException";
   public static final String s_CLASSMISSINGEXCEPTION = "ClassNotFoundException";
   public static final String s_INCOMPATIBLECLASSCHANGERROR = "IncompatibleClassChangeError";
   public static final String s_LINKAGEERROR = "LinkageError";
   public static final String s_VIRTUALMACHINEERROR = "VirtualMachineError";
   public static final String s_NOSUCHMETHODERROR = "NoSuchMethod";

  /**
    *
    * method allows access to errors without a <i>hard coded</i> reason
    *
    */
  public static CWAlertData getError(
   final String key)
  {
    // The key argument becomes the cause data, with the generic error key as the message key.
    return getError( s_GERROR, key);
  }

  /**
    * get a error message
    * @param key is the key in the generic text property
    * @param data containing any of the ${FIELD} data populated
    * @return a fresh CWAlertData with a filled text message object
   */
  public static CWAlertData getError(
   final String    key,
   final String    data)
  {
    final CWAlertData alert = new CWAlertData();
    alert.setPackageName( "oracle.bm.util.alert");
    alert.setKey( key);
    // The data is the only cause parameter.
    alert.setCauseParams( new String[]{ data});
    return alert;
  }

  /**
   * getError is an easy interface for filling a message.<br>
   * THis sets the message in the default text message object<br>
   * all but the resource bundle is set
   * object and is defaulted to be fully displayable
   * with all components
   * @param ex an error or exceptions to be packaged
   * @return a little packed cwalertdata
   */
   public static CWAlertData getError(
    final Throwable    ex)
  {
    final StringWriter swriter = new StringWriter( ); 
    final PrintWriter pwriter = new PrintWriter( swriter);
    // The full stack trace becomes the alert's cause text whatever the type.
    ex.printStackTrace( pwriter);
    String key = s_GERROR;
    try
    {
      // Rethrowing lets catch order pick the key; subclasses must be caught before their parents,
      // so NullPointerException comes before RuntimeException and NoSuchMethodError before
      // IncompatibleClassChangeError and LinkageError.
      throw ex;
    }
    catch( IOException ioe)
    {
      key = s_IOEXCEPTION;
    }
    catch( NullPointerException npe)
    {
      key = s_NULLPOINTEREXCEPTION;
    }
    catch( RuntimeException rte)
    {
      key = s_RUNTIMEEXCEPTION;
    }
    catch( ClassNotFoundException cnfe)
    {
      key = s_CLASSMISSINGEXCEPTION;
    }
    catch( Exception e){}
    catch( NoSuchMethodError nsme)
    {
      key = s_NOSUCHMETHODERROR;
    }
    catch( IncompatibleClassChangeError iccce)
    {
      key = s_INCOMPATIBLECLASSCHANGERROR;
    }
    catch( LinkageError le)
    {
      key = s_LINKAGEERROR;
    }
    catch( VirtualMachineError vmerr)
    {
      key = s_VIRTUALMACHINEERROR;
    }
    catch( ThreadDeath td)
    {
      // ThreadDeath is thrown again so a stopping thread is not turned into an alert.
      throw td;
    }
    catch( Error err){}
    catch( Throwable thr){}
    return getError( key, swriter.toString()); 
  }

  /**
   * convert an engine exception into a CWException class for alerting
   * @param    engine the engine exc to return a cw exception
   * @see oracle.jdeveloper.engine.EngineException
   * @return a cwexception which mimics an engine exception
   */
  private static CWException returnEngineException( 
    final EngineException       engine)
  {
    final CWExceptionData cwdata = new CWExceptionData();
    cwdata.setMessage( engine.getLocalizedMessage());
    return new CWException( new CWAlertData( cwdata));
  } // returnEngineException
  
  /**
   * convert an XML related SAX exception into a CWException for alerting
   * @param saxe the SAX Exception to be converted
   * @see org.xml.sax.SAXException
   * @return a CW exception carrying all info from saxe
   */
  private static CWException returnSaxException( 
    final SAXException     saxe)
  {
            final CWException ex;
      final Exception tex = saxe.getException();
      if( tex != null)
      {
        // A wrapped exception is converted first, so its alerts come before the SAX alert added
        // below.
        ex = returnException( tex);
      }
      else
        ex = new CWException();
      
      final String msg = saxe.getMessage();
      final String key;
      final String[] fields;
      if( saxe instanceof SAXParseException)
      {
        key = "SAXParseException";
        SAXParseException saxpe = (SAXParseException) saxe;
        // Parameter order is message, column, line, public id, system id; the message text's
        // fields must follow it.
        fields = new String[]{ msg, Integer.toString( saxpe.getColumnNumber()),
            Integer.toString( saxpe.getLineNumber()), saxpe.getPublicId(),
            saxpe.getSystemId()};
      }// instanceof saxparseexception
      else
      {
        fields = new String[]{ msg};
        if( saxe instanceof SAXNotRecognizedException)
          key = "SAXNotRecognizedException";
        else if( saxe instanceof SAXNotSupportedException)
          key = "SAXNotSupportedException";
        else
          key = "SAXException";
      }
      final CWAlertData alertData = new CWAlertData();
      alertData.setPackageName( "oracle.bm.util.alert");
      alertData.setKey( key);
      alertData.setCauseParams( fields);
      ex.addAlert( alertData);
      return ex;
    }
  
  /**
   * throwException is a generic interface to get an exception converted to<br>
   * A CWException class for consistent alert reporting<br>
   * thus a basic mechanism to package the original exception is a big help
   * @param                        ex the exception to wrap/convert to cwexception
   * @see oracle.bm.util.alert.CWException
   * @throws                        CWException always
   */
  public static void throwException(
    final Throwable    ex)
  throws CWException
  {
    throw returnException( ex);
  }

   /**
   * returnException is a generic interface to get an exception converted to<br>
   * A CWException class for consistent alert reporting<br>
   * thus a basic mechanism to package the original exception is a big help
   * @param                        ex the exception to wrap/convert to cwexception
   * @see oracle.bm.util.alert.CWException
   * @return a cwexception 
   */
  public static CWException returnException(
    final Throwable    ex)
  {

    // Setting this system property prints every converted exception's trace to standard error.
    if( System.getProperty("oracle.bm.util.alert.Util.stack") != null) {
    	ex.printStackTrace();
    }
    final CWException mye;
    if( ex instanceof CWException)
    {
      // A CWException passes through unchanged, so converting twice adds nothing.
      mye = (CWException) ex;
    } // instanceof cwexcept
    else if( ex instanceof SAXException)
    {
       mye = returnSaxException( (SAXException) ex);
     
    } // instanceof saxexception
    else if( ex instanceof EngineException)
    {
      mye = returnEngineException( (EngineException) ex);
    } // instanceof engine exception
    else
    {
      mye = new CWException( getError( ex));
    }
    return mye;
  } // returnException
  
  /**
   * throwException is a generic interface to get a CWException thrown<br>
   * this is a basic core method for all calls to throwexception
   * @exception CWException always
   * @param packageName is the package for message setting
   * @param msg the message to be filled in the default properties<br>
   * reported to user
   */
  public static void throwException(
    final String packageName,
    final String msg)
  throws CWException
  {
    final CWAlertData alertData = new CWAlertData();
    alertData.setPackageName( packageName);
    alertData.setKey( msg);
    final CWException cwe = new CWException();
    cwe.addAlert( alertData);
    throw cwe;
  }
  
  private static void thisIsACat( 
  final int cnt)
  {
    // Recursion is cut off at depth 200 with a RuntimeException so the harness gets a deep stack
    // without overflowing the real one.
    if( cnt > 200)
      throw new RuntimeException( "Cat overflow");
    thisIsACat( cnt + 1);
  }
  
  /**
   * test harness
   */
  public static void main( String[] args)
  throws Exception
  {
    SwingUtilities.invokeAndWait( new Runnable(){
          public void run()
          {
            try
            { 
              // Exactly one look-and-feel argument is needed; anything else exits with status 9.
              if( args.length == 1)
              {
                if( args[ 0].toLowerCase().startsWith( "oracle"))
                  UIManager.setLookAndFeel( "oracle.bali.ewt.olaf.OracleLookAndFeel");
                else if( args[ 0].toLowerCase().startsWith( "windows"))
                  UIManager.setLookAndFeel( "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
                else if( args[ 0].toLowerCase().startsWith( "motif"))
                  UIManager.setLookAndFeel( "com.sun.java.swing.plaf.motif.MotifLookAndFeel");
                else if( args[ 0].toLowerCase().startsWith( "mac"))
                  UIManager.setLookAndFeel( "it.unitn.ing.swing.plaf.macos.MacOSLookAndFeel");
                else // scream to be properly invoked
                {
                  System.err.println( "Usage ... [windows|motif|oracle|mac] not " + args[ 0] + " # " + args.length);
                  System.exit( 9);
                }
              }
              else
              {
                System.err.println( "Usage ... [windows|motif|oracle|mac] not "
                    + (args.length > 0 ? args[ 0] : "") + " # " + args.length);
                System.exit( 9);
              }
              final Frame f = new Frame( "Test");
              f.setVisible( true);
              final CWException cwex = new CWException();
              // One alert for each branch of getError, including types that fall through to the
              // generic key.
              cwex.addAlert( getError( new IOException( "Pants")));
              cwex.addAlert( getError( new NullPointerException( "Pants")));
              cwex.addAlert( getError( new RuntimeException( "Pants")));
              cwex.addAlert( getError( new ClassNotFoundException( "Pants")));
              cwex.addAlert( getError( new Exception( "Pants")));
              cwex.addAlert( getError( new IncompatibleClassChangeError( "Pants")));
              cwex.addAlert( getError( new LinkageError( "Pants")));
              cwex.addAlert( getError( new OutOfMemoryError( "Pants")));
              cwex.addAlert( getError( new NoSuchMethodError( "Pants")));
              try
              { 
                // Gives an alert with a deep stack trace to check how long cause text is shown.
                thisIsACat( 0);
              }
              catch( Throwable thr)
              {
                cwex.addAlert( getError( thr));
              }
              cwex.showAlert( f);
              System.exit( 0);          
            }
            catch( Exception ex)
            {
              ex.printStackTrace();
              System.exit( 9);
            }
          }
  });
  } // main
  
} // Util
