package oracle.bm.util.ui;

import oracle.ide.natives.NativeHandler;
import oracle.ide.natives.registry.RegistryException;
import oracle.ide.natives.registry.RegistryKey;
import oracle.ide.natives.registry.RegistryNotAvailableException;
import oracle.javatools.util.PlatformUtils;

/**
 * Single instance that resolves the dialog font name once and caches it.
 */
public final class SystemFont
{
  private static final String s_DEFAULT;
  private static final SystemFont s_INSTANCE;
  static
  {
    s_DEFAULT = "SansSerif";
    s_INSTANCE = new SystemFont();
  }

  private String m_systemFontName;

  private void initFields()
  {
    m_systemFontName = null;
  }

  public static final SystemFont getInstance()
  {
    return s_INSTANCE;
  }

  private SystemFont()
  {
    initFields();
  }

  public final String getSystemFontName()
  {
    // Not synchronized; two threads may both resolve the name, and both get the same result.
    if( null == m_systemFontName )
    {
      m_systemFontName = getSystemFontNameImpl();
    }
    return m_systemFontName;
  }

  private final String getSystemFontNameImpl()
  {
    // Outside Windows, without the native library, or when oracle.bm.FontSubstitution is anything
    // but "true", the registry is never read.
    if( !PlatformUtils.isWindows() || !NativeHandler.isLoaded()
      || !System.getProperty( "oracle.bm.FontSubstitution", "true" )
          .equals( "true" ) )
    {
      return s_DEFAULT;
    }

    RegistryKey hRootKey = null;
    RegistryKey key = null;
    try
    {
      // get HKEY_LOCAL_MACHINE
      hRootKey = NativeHandler.getRegistry().getLocalMachineKey();
      // open key to HKEY_LOCAL_MACHINE MICROSOFT Windows NT CurrentVersion
      // FontSubstitutes
      key = hRootKey.openKey(
        "Software\\Microsoft\\Windows NT\\CurrentVersion\\FontSubstitutes",
        // read access to the key
        131097L );
      // get the setting of MS Shell Dlg 2 only on Windows prior to NT!
      if( !PlatformUtils.isWindowsNT() )
      {
        String defaultFont = null;
        try
        {
          defaultFont = key.getStringValue( "MS Shell Dlg 2" );
          if( null != defaultFont && !"".equals( defaultFont ) )
          {
            return defaultFont;
          }
        }
        catch( RegistryException e )
        {
          /* ignore */
        }
      }
      // get the setting of MS Shell Dlg
      String defaultFont = null;
      try
      {
        defaultFont = key.getStringValue( "MS Shell Dlg" );
        if( null != defaultFont && !"".equals( defaultFont ) )
        {
          return defaultFont;
        }
      }
      catch( RegistryException e )
      {
        /* ignore */
      }
      // fall back to the default font
      return s_DEFAULT;
    }
    catch( RegistryNotAvailableException e )
    {// the registry may be on the computer but may have been locked out!
      // Every failure falls back to s_DEFAULT; this method never returns null.
      return s_DEFAULT;
    }
    catch( RegistryException e )
    {// may have had a problem getting HKEY_LOCAL_MACHINE from RegistryKey!
      return s_DEFAULT;
    }
    finally
    {// close keys
      // Both keys are closed whichever path returns, and errors while closing are dropped so they
      // cannot hide the result.
      if( null != key )
      {
        try
        {
          key.close();
        }
        catch( RegistryException e )
        {
          /* swallow */
        }
      }
      if( null != hRootKey )
      {
        try
        {
          hRootKey.close();
        }
        catch( RegistryException e )
        {
          /* swallow */
        }
      }
    }
  }
}
