package oracle.bm.dialog.extension;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Properties;
import java.util.Vector;

import oracle.ide.Addin;

public class ExtensionPageLoader
    implements Addin
{
    //
    // protected properties
    //
    /**
     * Default package name were extension classes will be looked for.
     */
    protected final static String s_DEFAULT_PACKAGE = "oracle.bm.dialog.stereotype";
    
    /**
     * Separator used to cancatenate parts of fully qualified class
     * names. 
     */
    protected final static String s_SEPARATOR = ".";

    /**
     * String where a "Page" class is looked for.
     */
    protected final static String s_PAGE = "Page";
    
    /**
     * The default file separator to used when concatenating
     * OS specific path names.
     */
    protected final static String s_DEFAULT_PATH_SEPARATOR = File.separator; // "/" for UNIX, "\" for WINDOWS

    /**
     * The property file that should get parsed.
     */
    protected final static String s_PROPERTIES_FILE = "stereotypes.properties";
    
    /**
     * Reference to the java.util.Properties object
     */
    private static Properties s_properties = null;
    
    //
    // member properties
    //

    /**
     * Returns a java.util.Properties object. Object will be created if it
     * does not exist yet.
     *
     * @return  java.util.Properties  base properties.
     */
    protected final static Properties getProperties()
    {
        /* synchronize creation of java.util.Properties */
        if( s_properties == null )
        {
            // Double-checked creation on the class lock. The field is not volatile, so the Java
            // memory model does not guarantee that another thread sees it once it is set.
            synchronized( ExtensionPageLoader.class )
            {
                if( s_properties == null )
                {
                    s_properties = new Properties();
                }
            }
        }

        return( s_properties );
    } // EndOf getProperties.
    
    /**
     * Loads the extension pages of the given stereotype for the given
     * elements from the default package, using default constructors.
     *
     * @param   stereotype  the stereotype whose pages are loaded
     * @param   elements    specificying the stereotypes to 'recognize'  
     * @return  Object[]
     **/
    static Object[] LoadExtensionPages( String       stereotype,
                                        String[]     elements )
    {
        // Null argument types make every page be created through its no-argument constructor.
        return( LoadExtensionPages( stereotype, elements, (Class[]) null, (Object[]) null ) );
    } // EndOf LoadExtensionPages.
    
    /**
     * Assumes that ExtensionPages can be found in the 'oracle.bm.dialog.stereotype'
     * package.
     *
     * @param   stereotype    the stereotype whose pages are loaded
     * @param   elements      specificying the stereotypes to 'recognize'
     * @param   argTypes      arguments used to initialize the extension pages
     * @param   argObjects
     * @return  Object[]
     **/
    static Object[] LoadExtensionPages( String       stereotype,
                                        String[]     elements,
                                        Class[]      argTypes,
                                        Object[]     argObjects )
    {
        return( LoadExtensionPages( s_DEFAULT_PACKAGE, stereotype, elements, argTypes, argObjects ) );
    } // EndOf LoadExtensionPages.
    
    /**
     * Loads extension pages for each element. Class names are first derived
     * from the base package, then, if properties were loaded, read from the
     * properties, using keys of the form element.stereotype.PageN.
     *
     * @param   basePackage     a package name assuming that all base classes has the same path  
     * @param   stereotype      the stereotype whose pages are loaded
     * @param   elements        specificying the stereotypes to 'recognize'  
     * @param   argTypes        arguments used to initialize the extension pages
     * @param   argObjects  
     * @return  Object[]
     **/
    static Object[] LoadExtensionPages( String   basePackage,
                                        String   stereotype,
                                        String[] elements,
                                        Class[]  argTypes,
                                        Object[] argObjects )
    {
        // A null or empty stereotype produces an empty array rather than an error.
        if( (stereotype == null) || ("".equals(stereotype)) )
        {
            return( new Object[0] );
        }
        
        /* make stereotype lower case */
        stereotype = stereotype.toLowerCase();

        if( elements == null )
        {
            return( new Object[0] );
        }
        
        Vector          vPages = new Vector();
        // This reads the field directly and does not call getProperties(), so before initialize()
        // runs it is null and only the derived class names are tried.
        Properties      properties = s_properties;

        /* iterate stereotypes */
        for( int i=0;i < elements.length; ++i )
        {
            /* set/reset prefix */
            StringBuffer sbPrefix = new StringBuffer( "" );

            // This gives a prefix such as "element.stereotype.Page"; the element is lowercased
            // here and the stereotype earlier.
            sbPrefix.append( elements[i].toLowerCase() );
            sbPrefix.append( s_SEPARATOR );
            sbPrefix.append( stereotype );
            sbPrefix.append( s_SEPARATOR );
            sbPrefix.append( s_PAGE );

            // The base package is joined to the prefix with a separator, so "pkg" plus
            // "a.b.Page" gives "pkg.a.b.Page1".
            StringBuffer sbBaseClassName = new StringBuffer( basePackage );
            sbBaseClassName.append( s_SEPARATOR );

            sbBaseClassName.append( sbPrefix.toString() );

            /* properties option */
            for( int j=0; j<((properties==null) ? 1 : 2); ++j ) {
                int k=1;
                for(;;) {
                    String className = null;

                    if( j == 0 )
                    {
                        /* default option, derive the class name from the base package */
                        className = sbBaseClassName.toString() + Integer.toString( k ); 
                    }
                    else if( j == 1 )
                    {
                        /* look for className in the properties */
                        className = properties.getProperty( sbPrefix.toString() + Integer.toString( k ), "" );
                        // A missing property key ends the property pass, so the numbering must not
                        // have gaps.
                        if( "".equals( className ) )
                        {
                            break;
                        }                    
                    } 

                    /* instantiate the class */ 
                    Object pageObject = loadClassAndInstantiate( className, argTypes, argObjects );

                    if( pageObject != null )
                    {
                        vPages.add( pageObject );
                    }
                    else
                    {
                        /* in case properties are used, the next entry is tried anyway.
                         * In case of derived class names, we have to "break" */
                        if( j == 0 )
                        {
                            // In the derived pass the first class that cannot be loaded ends the
                            // search, so Page1, Page2 and so on must be consecutive. In the
                            // property pass a failed entry is skipped.
                            break;  
                        }
                    }    
    
                    ++k;
                }            
            }
        } // EndFor

        return( vPages.toArray() );
    } // EndOf LoadExtensionPages.
    
    /**
     * Initialize the extension.
     */
    public void initialize()
    {
        // Creates the shared Properties object, so LoadExtensionPages can use the property pass
        // from this point on.
        Properties  properties = getProperties();

        try {
            /* load properties file from the working directory */
            StringBuffer sbFileName = new StringBuffer( System.getProperty( "user.dir",      "." ) );

            sbFileName.append( System.getProperty( "file.separator", s_DEFAULT_PATH_SEPARATOR ) );
            sbFileName.append( s_PROPERTIES_FILE ); 

            // The file is read from the working directory, and any failure leaves the properties
            // empty. The stream is closed once read.
            try( InputStream in = new BufferedInputStream( new FileInputStream( sbFileName.toString() ) ) ) {
                properties.load( in );
            }
        }
        catch( Exception e )
        {
            /* do nothing, we look in the Package directly */     
        }
    } // EndOf intialize.

    /**
     *  Called on IDE shutdown to see if extension can shut down. 
     */
    public boolean canShutdown()
    {
        return( true );
    } // EndOf canShutdown.
 
    /**
     *  Called on IDE shutdown to force extension to shut down. 
     */
    public void shutdown()
    {
    } // EndOf shutdown.

    protected static Object loadClassAndInstantiate( String className,
                                                     Class  argTypes[],
                                                     Object argObjects[] )
    {
        try
        {
            /* load the class */
            Class pageClass = Class.forName( className );
            Object pageObject = null;

            // A constructor is looked up only when argTypes and argObjects have equal lengths. If
            // they differ, or argObjects is null while argTypes is not, the result is null.
            if( argTypes == null )
            {
                /* in this case we assume to have a default constructor */  
                pageObject = pageClass.newInstance();
            }
            else
            {
                if( ( argObjects != null ) && ( argTypes.length == argObjects.length ) )
                {
                    /* check for the correct constructor */
                    try
                    {
                        Constructor c = pageClass.getConstructor( argTypes );
                        if( c != null ) pageObject = c.newInstance( argObjects);   
                    }
                    catch( java.lang.NoSuchMethodException nsme )
                    {
                        /* try to get the default constructor if this one fails */
                        pageObject = pageClass.newInstance();
                    }
                }
            }

            return( pageObject );
        } // EndTry
        catch( Exception e )
        {
            /* do nothing */

            return( null );
        } // EndCatch
    } 
} // EndOf ExtensionPageLoader.
