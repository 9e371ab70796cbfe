/*
 * Collects what an alert needs: a resource key with message, cause and action parameters, plus a
 * source for resources. On first request it turns these into a CWExceptionData. Resolution prefers
 * explicit message text, then a picker given directly, then one built from a class, then one built
 * from a package name, and falls back to fixed default data when none is usable. A key missing
 * from the resources is retried as Default in this class's own MessageResource. The result is
 * cached, so setters must be called before getExceptionData.
 */
package oracle.bm.util.alert;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.bm.util.ResourcePicker;
import oracle.javatools.util.BundleLoader;

/**
 * CWAlertData
 */
public class CWAlertData implements Cloneable
{
    /** This is the tag. Maps onto the property file name. */
    private final static String MESSAGE_RESOURCE = "MessageResource";
    //------------------------------------------------------------------------
    // Instance variables
    //------------------------------------------------------------------------
    /** master file used to localize error codes */
    private String m_masterFile;
    /** resource context */
    private ResourcePicker m_rp;
    /** package name for the RP */
    private String m_packageName;
    private Class m_cls;
    /** resource lexicon key */
    private String m_errorKey;

    /** i18n message expression keywords */
    private String[] m_paramsMsg;
    /** i18n cause expression keywords */
    private String[] m_paramsCause;
    /** i18n action expression keywords */
    private String[] m_paramsAction;

    /** persistence unique Key for ask once */
    private String m_askOnceKey;

    /** a generic alert, w/o resources:-) */
    private String m_msgText;

    /** the derived exception data, created lazily */
    private CWExceptionData m_exceptionData;

    private void initFields()
    {
        // Default bundle for localizing a code read from the resources; setMasterFile replaces it.
        m_masterFile                = "oracle.bm.message.res.Message";;  // errorcode master file
    }


    /**
     * Just do it
     */
    public CWAlertData()
    {
        initFields();
    }

    /**
    * Construct from existing exception data
    * @param exceptionData <CWExceptionData>
    */
    public CWAlertData(CWExceptionData exceptionData)
    {
        initFields();
        // Data given here is returned as is by getExceptionData, so the key, picker and parameter
        // setters have no effect on it.
        m_exceptionData = exceptionData;
    }

    //------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------

    /**
     * @return CWExceptionData
     */
    public CWExceptionData getExceptionData()
    {
        /* create the exception data on first use */
        if (m_exceptionData == null)
        {
            // Resolution runs once, since every path returns non-null data; setters called
            // afterwards do not change what this returns.
            m_exceptionData = createExceptionData();
        }
        return m_exceptionData;
    }
    
     /**
    * Accessor sets the Resource Picker for this exception data
    * @param rp a <ResourcePicker> instance
    */
    public void setRP( ResourcePicker rp)
    {
      // A picker set here takes precedence over any class or package name.
      m_rp = rp;
    }
    
     /**
    * Accessor sets the class from which resources will be built
    * @param cls a <Class> instance  If the CWALertData is constructed without 
    * a <ResourcePicker>, the class will be used to construct one.
    * Either a resourcePicker, a class, or a packagename must be supplied
    */
    public void setClass( Class cls)
    {
      m_cls = cls;
    }
    
    
     /**
    * Accessor sets the packagename for the resourcepicker -- the packagename
    * will be used to construct the resource picker.
    * Either a resourcePicker, a class, or a packagename must be supplied
    * @param packageName the package name
    */
       public void setPackageName(String packageName)
    {
      m_packageName = packageName;
    }
    
    /**
     * Accessor for master file
     * @param masterFile The masterfile to set.
     */
    public void setMasterFile( String masterFile)
    {
        m_masterFile = masterFile;
    }
    
    /**
    * Accessor sets the error key
    * @param errorKey <String> key
    */
    public void setKey( String errorKey)
    {
      m_errorKey = errorKey;
    }
    
     /**
     * Sets message params.
     */
    public void setMsgParams( String[] params)
    {
        m_paramsMsg = params;
    }

    /**
     * Sets Cause params
     */
    public void setCauseParams( String[] params)
    {
        m_paramsCause = params;
    }
    
     /**
     * Sets Action params
     * @param params array of replacements for the tokens in the action message
     */
    public void setActionParams( String[] params)
    {
        m_paramsAction = params;
    }

    /**
     * Sets erroMessageText, no need for rp, class or packageName
     * @param msg the message to show for errors
     */
    public void setErrorMessageText( String msg)
    {
        // When set, this text is used even if a key and resources are present, and the ask-once
        // key is not carried over.
        m_msgText = msg;
    }
    
    /**
     * Sets the askOnceKey
     * @param key askOnce key for saving the value
     */
    public void setAskOnceKey( String key)
    {
        // Copied into the result only when the message is found in resources; default data and the
        // Default fallback are not given it.
        m_askOnceKey = key;
    }
    
    
    
     /**
     * Access the current context or null if not yet set
     * @return <ResourcePicker>
     */
    ResourcePicker getRP()
    {
       return m_rp;
    }
    
    /**
     * Access the current class for resources or null if not yet set.
     * Without a resourcePicker, one will be constructed from the class.
     * @return <Class>
     */
    Class getResClass()
    {
       return m_cls;
    }

    /**
     * Access the current packagename for resources or null if not yet set.
     * @return String
     */
    String getPackageName()
    {
       return m_packageName;
    }
    
     /**
     * Accessor for key
     * @return error key
     */
    public String getKey()
    {
      return m_errorKey;
    }

    /**
    * Accessor for message format text parameters
    * @return <String[]>
    */
    public String[] getMsgParams()
    {
      return m_paramsMsg;
    }

    /**
     * Accessor for cause params
     * @return String[]
     */
    public String[] getCauseParams()
    {
       return m_paramsCause;
    }
    
    /**
     * Accessor for action params
     * @return String[]
     */
    public String[] getActionParams()
    {
       return m_paramsAction;
    }
    
    /**
     * Accessor for errorMesssage
     * @return <String>
     */
    public String getErrorMessageText()
    {
       return m_msgText;
    }


    /**
     * Access the askOnceKey 
     * @return askOnceKey or null if no askOncekey
     */
    public String getAskOnceKey()
    {
       return m_askOnceKey;
    }

    //------------------------------------------------------------------------
    // Protected methods
    //------------------------------------------------------------------------
    /**
    * Create a cloned instance with copies of the parameter arrays
    * @return <Object>
    */
    protected Object clone()
    {
      try
       {
        // super.clone copies fields shallowly, so the clone shares the picker and any exception
        // data already built. Only the three parameter arrays are copied, so edits to one
        // instance's arrays do not reach the other.
        CWAlertData cloned = (CWAlertData)super.clone();

        if(m_paramsMsg != null)
            cloned.m_paramsMsg = m_paramsMsg.clone();
        if(m_paramsCause != null)
            cloned.m_paramsCause = m_paramsCause.clone();
        if(m_paramsAction != null)
            cloned.m_paramsAction = m_paramsAction.clone();

        return cloned;
       }
     catch (CloneNotSupportedException ignored)
       {
        // Not reached in practice, because the class implements Cloneable.
        return null;
       }
    }


    //------------------------------------------------------------------------
    // Private methods
    //------------------------------------------------------------------------

    /**
     * @return CWExceptionData
     */
    private CWExceptionData createExceptionData()
    {
        String s = getErrorMessageText();

        if(s != null)
        {
            // cool, we have the message set...
            return createDefaultExceptionData(s);
        }

        // Without a key there is nothing to look up, so a fixed message is used.
        if(getKey() == null)
        {
          return createDefaultExceptionData("No key found");
        }

        // A picker is built only when none was set, and the built one is stored through setRP, so
        // getRP returns it afterwards.
        if ( getRP() == null)
        {
            if ( getResClass() == null)
            {
                if ( getPackageName() == null)
                {
                   return createDefaultExceptionData("No resources found");
                }
                else
                {
                   // make a resourcepicker from a packageName
                   setRP( new ResourcePicker(getPackageName(), MESSAGE_RESOURCE));
                }
            }
            else
            {
                // make a resourcepicker from a class
                setRP( new ResourcePicker(getResClass(), MESSAGE_RESOURCE));
            }
        }

        // We know we have an key and resourcepicker at this point
        return createExceptionData(false);
    }

    private CWExceptionData createDefaultExceptionData(String msg)
    {
        CWExceptionData ret = new CWExceptionData();

        // Default data has the Ok button set and type W, which CWAlert maps to dialog type 2.
        ret.setMessage(msg);
        ret.setButtons("Ok");
        ret.setType("W");
        return ret;
    }

    private CWExceptionData createExceptionData( boolean useFallback)
    { 
       ResourcePicker rp = getRP();
       String key = getKey(); 
       // An empty message means the key is missing from the picker's resources: formatting turns
       // the missing pattern into "".
       String msg = rp.getStringResource(key, "message", getMsgParams());
       
       if ( msg == null || msg.length() == 0)
       {
           // The flag stops recursion: the retry below passes true, so if Default is also missing,
           // fixed data naming the Default key and the fallback picker is returned.
           if (useFallback)
               // we couldn't even get the fallback, so make up an exception
               return createDefaultExceptionData( 
                 "Couldn't find: " + key + " in "  + rp.toString());
           
           
       
           // The key couldn't be found, try again with the default message.
           CWAlertData fallback = new CWAlertData(); 
           Class cls = CWAlertData.class;
           fallback.setRP(  new ResourcePicker(cls, MESSAGE_RESOURCE));
           fallback.setKey("Default");
           // The missing key and the original picker's string become the cause parameters, though
           // they reach the result only if the Default entry also has a code.
           fallback.setCauseParams( new String[] { key, rp.toString() });


            return fallback.createExceptionData(true);

      }

        CWExceptionData ret = new CWExceptionData();
        ret.setMessage( msg);
        ret.setType(rp.getStringResource(key, "type"));
        // A missing button entry leaves the buttons null, which CWAlert treats as YesNo.
        ret.setButtons( rp.getStringResource(key, "button"));
        ret.setTitle(rp.getStringResource(key, "title"));
        ret.setAskOnceKey(m_askOnceKey);
        String code = rp.getStringResource(key, "code");
        // Cause and action are filled only when the entry has a code, so an entry without a code
        // shows just its message.
        if (code != null)
        {
           // try to localize the code.  It's ok it it fails, we just do without
           try
            {
              ResourceBundle localizedRes =
                BundleLoader.getBundle(m_masterFile);
              // The raw code is the key into the master bundle; if the lookup signals
              // MissingResourceException, the raw code is kept.
              code = localizedRes.getString(code);
            }
           catch( MissingResourceException e)
            {
              // Not a problem, just use the code as is
            }
            ret.setCode( code);
            ret.setCause(  rp.getStringResource(key, "cause", getCauseParams()));
            ret.setAction(  rp.getStringResource(key, "action", getActionParams()));
        }
      return ret;
    }
}
