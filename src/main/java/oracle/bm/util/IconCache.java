/*
 * Process-wide cache from URL to Icon. getIcon loads an icon once through an IconLoader, by
 * default as an ImageIcon, and returns the stored icon afterwards. Failed loads are stored as
 * s_NULL_ICON and reported as null.
 */
package oracle.bm.util;

import java.awt.Component;
import java.awt.Graphics;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
* Class for loading and storing icons without loading them twice.
* 
*/
public final class IconCache 
{
	private final static int				s_INITIAL_CAPACITY		= 256;
	private final static IconCache			s_INSTANCE;
	private final static Icon				s_NULL_ICON;

	private final static IconLoader			s_DEFAULT_LOADER;



	static
	{
		    
		// 256*4/3 rounds to 341, so 256 entries stay within HashMap's default 0.75 load factor.
		s_INSTANCE = new IconCache( (int) Math.round( ( (double) s_INITIAL_CAPACITY * 4.0) / 3.0) );
		s_NULL_ICON = new Icon()
		{
			public int getIconHeight()
			{
				return 0;
			}
			public int getIconWidth()
			{
				return 0;
			}
			public void paintIcon(Component aComp, Graphics aGfx, int aX, int aY)
			{

			}
		};
		
		s_DEFAULT_LOADER = new IconLoader()
		{
			public Icon loadIcon(URL aURL)
			{
				return new ImageIcon(aURL);
			}
		};
	}

	private final Map				m_iconByURL;



	public static IconCache getInstance()
	{
		return s_INSTANCE;
	}



	private IconCache(int aInitialCapacity)
	{
		super();
		m_iconByURL = new HashMap( aInitialCapacity );
	}
	


	public synchronized Icon getIcon(URL aURL)
	{
		return getIcon( aURL, s_DEFAULT_LOADER );
	}



	/**
	 * Shares the instance lock with the one-argument overload, so a URL is loaded at most once.
	 * The loader is used only on the first request for a URL; later calls get the cached result
	 * whatever loader they pass. A failed first load returns the loader's null directly, and later
	 * calls return null through the sentinel.
	 */
	public synchronized Icon getIcon(URL aURL, IconLoader aLoader)
	{
		if(aURL == null) {
			throw new IllegalArgumentException(  "url must not be null" );
		}

		if(aLoader == null) {
			throw new IllegalArgumentException(  "loader must not be null" );
		}
			
		Icon ret = (Icon) m_iconByURL.get( aURL );
		
		if(ret == s_NULL_ICON)
			return null;
			
		if ( ret == null )
		{
			ret = aLoader.loadIcon(aURL);
			// A failed load is remembered so it is not retried.
			m_iconByURL.put( aURL, (ret != null) ? ret : s_NULL_ICON );
		}
		return ret;
	}
	

}
