/*
 * Static helpers for URL text. They choose the shortest relative form of a URL against the entries
 * of a URLPath, extract a suffix without its query or reference part, insert a suffix before such
 * a part, and percent-encode a path. The suffix and append helpers share hashNMarkIndex, which
 * finds where the query or reference part begins. The one-argument encodeURLPath reads the
 * encoding from the IDE settings and passes it to the two-argument form.
 */
package oracle.bm.util;

import java.net.URL;
import java.net.URLEncoder;

import oracle.ide.Ide;
import oracle.ide.config.EnvironOptions;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;

/**
 * A collection of static URL utilities.
 */
public abstract class URLUtil
{
    //----------------------------------------------------------------------
    //-- Static public methods
    //----------------------------------------------------------------------

    /**
     * Attempt to express the given url relative to one of the urls in the
     * given path.
     * <p/>
     * When a null is returned, the url is not expressible relative to any
     * member of the path.
     *
     * @param url     <URL> representing url to be expressed relative
     * @param path    the given <URLPath>
     * @return String  relative to members in <path>, or null
     */
    public static String toRelativePath(URL url, URLPath path)
    {
        return toRelativePath(url, path, null);
    }


    /**
     * Variant.  If relspec is not null, its first element receives the path
     * entry the result is relative to (or null).
     *
     * @param url
     * @param path
     * @param relspec
     * @return the shortest relative spec against the members of <path>, or null
     */
    public static String toRelativePath(URL url, URLPath path, URL[] relspec)
    {
        // Cleared first, so a null return also leaves relspec[0] null.
        if (relspec != null)
            relspec[0] = null;
        URL urlpathEntry[] = path.getEntries();
        String urlPathName[] = new String[urlpathEntry.length];
        boolean isRelativeToSomeMember = false;
        for (int i = 0; i < urlpathEntry.length; i++)
        {
            // A null spec means the URL cannot be expressed relative to this entry, and its slot
            // stays null.
            String relativePath = URLFileSystem.toRelativeSpec(url, urlpathEntry[i]);
            if (relativePath != null)
            {
                urlPathName[i] = relativePath;
                isRelativeToSomeMember = true;
            }
        }
        if (!isRelativeToSomeMember)
            return null;

        // of all possible relative specs, return the shortest.
        int shortestRelativeURLLength = 0;
        // -1 marks that no candidate is chosen yet, so the first non-null spec is taken whatever
        // its length. Later ones win only when strictly shorter, so ties keep the earlier path
        // entry. Specs "a/b/c.txt" and "c.txt" yield "c.txt".
        int shortestIndex = -1;
        for (int i = 0; i < urlPathName.length; i++)
        {
            if (urlPathName[i] != null)
            {
                int lengthThisone = urlPathName[i].length();
                if (lengthThisone < shortestRelativeURLLength || shortestIndex == -1)
                {
                    shortestRelativeURLLength = lengthThisone;
                    shortestIndex = i;
                }
            }
        }

        // shortestIndex is valid here, because the early return above guarantees at least one
        // non-null spec.
        if (relspec != null)
            relspec[0] = urlpathEntry[shortestIndex];
        return urlPathName[shortestIndex];
    }


    /**
     * @param url <URL>
     * @return the apparent suffix of the specified <URL> with
     *         ?Query or #Reference omitted.
     */
    public static String getSuffixSansExtras(URL url)
    {
        return getSuffixSansExtrasFromNaiveSuffix(URLFileSystem.getSuffix(url));
    }

    /**
     * Return the apparent suffix of the specified URL String, i.e. the part
     * starting at the last period, with any ?Query or #Reference omitted.
     * Returns a zero-length String if there is no period.
     *
     * @param suffix <String>
     * @return <String>
     */
    public static String getSuffixSansExtras(String suffix)
    {
        // Example: "foo.bar#Toy" has its last period before the extras at index 3, giving the
        // substring ".bar#Toy" and then ".bar". A null argument throws NullPointerException.
        int i = getSuffixSansExtrasFromNaiveSuffix(suffix).lastIndexOf('.');
        if (i != -1)
            return getSuffixSansExtrasFromNaiveSuffix(suffix.substring(i, suffix.length()));
        return "";
    }


    /**
     * Cuts the given suffix at the first '#' or '?', if any.
     * <p/>
     * foo.bar#Toy                -> .bar
     * foo.bar?Tutu               -> .bar
     *
     * @param naiveSuffix <String>
     * @return <String>
     */
    private static String getSuffixSansExtrasFromNaiveSuffix(String naiveSuffix)
    {
        // look for #,? as cheaply as possible
        int hashNMarkIndex;
        if ((hashNMarkIndex = hashNMarkIndex(naiveSuffix)) != -1)
            return naiveSuffix.substring(0, hashNMarkIndex);

        return naiveSuffix;
    }

    /**
     * @param naiveSuffix
     * @return the index of the first '#' or '?', or -1
     */
    private static int hashNMarkIndex(String naiveSuffix)
    {
        // Both indexes are needed because whichever appears first starts the extras: for "a#b?c"
        // the result is 1, and for "a?b#c" it is also 1.
        int hash = naiveSuffix.indexOf('#');
        int markt = naiveSuffix.indexOf('?');
        if (hash != -1)
        {
            if (markt != -1)
                return Math.min(hash, markt);
            return hash;
        }
        if (markt != -1)
            return markt;
        return (-1);
    }


    /**
     * Given a resource <String>, append a suffix.  If the resource includes
     * a query or reference part, the suffix is inserted before that part.
     * <p/>
     * A null resource or suffix will cause a NPE.
     *
     * @param resource <String>
     * @param suffix   <String>
     * @return <String>
     */
    public static String appendSuffix(String resource, String suffix)
    {
        // Example: appendSuffix("page?x=1", ".html") splits at index 4 and returns
        // "page.html?x=1"; without # or ? the suffix is simply appended.
        int hashNMarkIndex = hashNMarkIndex(resource);
        if (hashNMarkIndex != -1)
            return new StringBuffer().append(resource.substring(0, hashNMarkIndex)).append(suffix)
                                     .append(resource.substring(hashNMarkIndex, resource.length())).toString();

        return new StringBuffer().append(resource).append(suffix).toString();
    }

    /**
     * Encode URL path using java.net.URLEncoder with the IDE's encoding, or
     * the platform file encoding if none is set.
     *
     * @param naturalPathIDE <String>   <URL> path
     * @return <String>
     */
    public static String encodeURLPath(String naturalPathIDE)
    {
        // The settings entry is cast to EnvironOptions; when it holds no encoding, the JVM
        // file.encoding property is used.
        String encoding =
            ((EnvironOptions)Ide.getSettings().getData("environment-options")).getEncoding();
        if (encoding == null)
        {
            encoding = System.getProperty("file.encoding");
        }
        return encodeURLPath(naturalPathIDE, encoding);
    }


    /**
     * Encode URL path using java.net.URLEncoder. This means that special
     * characters (like '@') will be encoded like "%40". The "/", "#" and ":"
     * characters are not encoded, and spaces are encoded as "%20".
     *
     * @param naturalPathIDE <String>   <URL> path
     * @param fileEncoding   the character encoding
     * @return <String>, or the unchanged path if encoding fails
     */
    public static String encodeURLPath(String naturalPathIDE, String fileEncoding)
    {
        try
        {
            // URLEncoder form-encodes the path, turning '/', '#' and ':' into %2F, %23 and %3A and
            // spaces into '+'. The replacements undo the first three and turn '+' into %20. A
            // literal '+' in the input was already encoded as %2B, so it is not affected. Example:
            // "my dir/a@b" becomes "my%20dir/a%40b".
            return
                    URLEncoder.encode(naturalPathIDE, fileEncoding).replaceAll("%2F", "/").replaceAll("%23", "#")
                    .replaceAll("\\+", "%20").replaceAll("%3A", ":");
        }
        catch (Exception exc)
        {
            // Any failure, such as an unknown or null encoding name, returns the path unencoded.
            return naturalPathIDE;
        }
    } // encodeURLPath

}
// URLUtil
