/*
 * Reads logical lines from a BufferedReader, joining physical lines that end in a backslash. It
 * also splits strings into tokens on delimiter characters, keeping text between quote characters
 * together as one token. tokenizeLine chains the two steps: readLine trims the line, then the
 * default quote and space sets drive the three-argument tokenizeString, to which every other
 * tokenizing method delegates. All public methods are synchronized on the class because
 * tokenizeString copies its input into one shared static buffer.
 */
package oracle.bm.util;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * The StringUtils class provides miscellaneous utilities for string handling such as
 * reading a line from a file (even if the line spans several lines), and tokenizing
 * a single string into multiple tokens.
 *
 */
public class StringUtils
{
    /**
     * Read a line from the given BufferedReader.  This method is easier to use
     * than the BufferedReader.readLine() method because it allows the user to
     * span multiple lines of a file in one logical line using the '\' symbol at
     * the end of a line.
     *
     * @param in is the BufferedReader object to read the line from.
     *
     * @return the line, with any terminal '\' character stripped from a line and
     *         the next line appended, and whitespace stripped from both ends.
     */
    public synchronized static String readLine(BufferedReader in) throws IOException
    {
        // Null here means the end of the stream and is passed straight back, so tokenizeLine then
        // yields null as well.
        String str = in.readLine();

        if (str == null)
            return null;

        // Remove any white space at the beginning and the end of the string.
        str = str.trim();

        // ok, zero-length strings are easy to handle...
        if (str.length() == 0)
            return str;

        // Is there a backslash at the end of the line?  if so, cut the end of the
        // line and append the next line, if there is one.
        if (str.lastIndexOf('\\') == (str.length() - 1))
        {
            str = str.substring(0, str.length() - 1);
            String next = readLine(in);
            if (next != null)
                str = str.concat(next);
        }

        return str;
    }

    /**
     * Scratch buffer shared by every call of tokenizeString. It only grows, being replaced when a
     * longer string arrives, and class-level synchronization keeps two calls from filling it at
     * once.
     */
    private static char s_arrChars[] = null;
    private static char s_arrDefaultQuotes[] = {'\"' };
    private static char s_arrDefaultSpaces[] = {' ', '\t' };

    /**
     * Linear search of a small character set. A null set matches nothing, so a null quote set
     * disables quoting and a null delimiter set leaves the whole string as one token.
     */
    private static boolean isTestChar(char ch, char arrChars[])
    {
        if (arrChars == null)
            return false;

        for (int i = 0; i < arrChars.length; i++)
        {
            if (arrChars[i] == ch)
                return true;
        }

        return false;
    }

    /**
     * Takes a string and chops it up into pieces delimited by the default
     * delimiters.
     *
     * @param str is the string to chop up into a list of tokens.
     *
     * @return an array of substrings, each one delimited by a default delimiter
     */
    public synchronized static String [] tokenizeString(String str)
    {
        // The default sets use the double quote as the quote character and space and tab as
        // delimiters.
        return (tokenizeString(str, s_arrDefaultQuotes, s_arrDefaultSpaces));
    }

    /**
     * Takes a line from a BufferedReader and chops it up into pieces delimited by the
     * default delimiters after reading the line from the BufferedReader.
     *
     * @param in is the BufferedReader to read the line from.
     *
     * @return an array of substrings, each one delimited by a default delimiter
     *
     * @see StringUtils#tokenizeString(String)
     */
    public synchronized static String [] tokenizeLine(BufferedReader in) throws IOException
    {
        return (tokenizeString(readLine(in)));
    }

    /**
     * Takes a string and chops it up into pieces delimited by a single char.
     *
     * @param str is the string to chop up into a list of tokens.
     * @param ch is the character split the string on.
     *
     * @return an array of substrings, each one delimited by the delimiter
     *
     * @see StringUtils#tokenizeString(String)
     */
    public synchronized static String [] tokenizeString(String str, char ch)
    {
        char arrDelim[] = new char[1];
        arrDelim[0] = ch;
        return (tokenizeString(str, s_arrDefaultQuotes, arrDelim));
    }

    /**
     * Takes a string and chops it up into pieces delimited by any of the given
     * delimiters.  Delimiters inside quotes do not split the string, and the
     * quote characters themselves are dropped.
     *
     * @param str is the string to chop up into a list of tokens.
     * @param arrQuotes are the quote characters.
     * @param arrDelim are the delimiter characters.
     *
     * @return an array of substrings, or null if str is null
     *
     * @see StringUtils#tokenizeString(String)
     */
    public synchronized static String [] tokenizeString(String str, char arrQuotes[], char arrDelim[])
    {
        if (str == null)
            return null;

        // Blank lines are returned as zero tokens.
        if (str.length() == 0)
            return (new String [0]);

        int     i;
        int     iChsLen = str.length();

        // Copy the whole string into a single array of characters.  It's a bit
        // faster this way.
        if ((s_arrChars == null) || (s_arrChars.length < iChsLen))
            s_arrChars = new char[iChsLen];
        str.getChars(0, iChsLen, s_arrChars, 0);

        // First pass: figure out how many tokens we need.
        int     iCntTokens  = 0;
        boolean fInQuote    = false;

        // First pass counts delimiter runs outside quotes; a delimiter counts only when it opens a
        // run, so n runs mean n + 1 tokens. For a  "b c" d with the defaults, the two-space run
        // counts once, the space inside the quotes is skipped and the space after the closing
        // quote counts, giving 2.
        for (i = 0; i < iChsLen; i++)
        {
            if (isTestChar(s_arrChars[i], arrQuotes))
                fInQuote = !fInQuote;

            if (!fInQuote && isTestChar(s_arrChars[i], arrDelim)
                && (i == 0 || !isTestChar(s_arrChars[i-1], arrDelim)))
            {
                iCntTokens += 1;
            }
        }

        // Second pass: Create an array of tokens and poke them in.
        int iBuf1 = 0;
        // One slot more than the counted runs, since the text after the last run is saved as the
        // final token; a leading or trailing delimiter therefore produces an empty token.
        String      myBuf[] = new String[iCntTokens + 1];

        fInQuote = false;
        StringBuffer buf = new StringBuffer();
        for (i = 0; i < iChsLen; i++)
        {
            char ch = s_arrChars[i];

            // A quote character flips the quoted state here and is then left out by the else
            // branch below, so quotes never appear in tokens.
            if (isTestChar(ch, arrQuotes))
                fInQuote = !fInQuote;

            if (isTestChar(ch, arrDelim) && !fInQuote)
            {
                // Save the token, and eat up additional delimiters.
                myBuf[iBuf1++] = buf.toString();
                // Skipping the rest of the run keeps this pass in step with the first pass, which
                // counted only the first delimiter of each run.
                while ((i + 1 < iChsLen) && isTestChar(s_arrChars[i + 1], arrDelim))
                    i += 1;
                buf = new StringBuffer();
            }
            else if (!isTestChar(ch, arrQuotes))
            {
                buf.append(ch);
            }
        }

        // Save the final token.
        myBuf[iBuf1++] = buf.toString();
        return(myBuf);
    }

    /**
     * Takes a string and chops it up into pieces delimited by the a given character.
     *
     * @param str is the string to chop up into a list of tokens.
     * @param ch  is the character separating substrings.
     *
     * @return an float array of parsed out floats from str; unparsable
     *         tokens become 0.
     *
     */
    public synchronized static float [] tokenizeFloatList(String str, char ch)
    {
        String  arrStrings[]    = tokenizeString(str, ch);
        float   arrFloats[]     = new float [arrStrings.length];

        for (int i = 0; i < arrStrings.length; i++)
        {
            try
            {
                arrFloats[i] = (Float.valueOf(arrStrings[i])).floatValue();
            }
            catch (Exception e)
            {
                // A token that fails to parse becomes 0 in its slot, keeping positions aligned:
                // "1.5,x,2" with ',' gives {1.5, 0, 2}.
                arrFloats[i] = 0.0f;
            }
        }

        return (arrFloats);
    }

} //class StringUtils
