/*
 * ContentHandlerStacker forwards SAX events to the handler on top of its stack. The outer handler
 * pushes the inner one when element b starts, and the inner handler pops itself on an element end.
 * Text inside b therefore goes only to the inner buffer, and text before and after it goes to the
 * outer one.
 */
package oracle.bm.util.sax;

import static org.junit.Assert.*;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ContentHandlerStackerTest
{
  @Test
  public void eventsGoToTheInnermostHandler() throws Exception
  {
    final ContentHandlerStacker stacker = new ContentHandlerStacker();
    final StringBuffer outer = new StringBuffer();
    final StringBuffer inner = new StringBuffer();
    final DefaultHandler innerHandler = new DefaultHandler() {
      public void characters(char[] ch, int start, int length) { inner.append(ch, start, length); }
      // The inner handler sees only the end of b, so this pop puts the outer handler back on top
      // before the following "z" arrives.
      public void endElement(String uri, String local, String qName) { stacker.pop(); }
    };
    stacker.push(new DefaultHandler() {
      public void characters(char[] ch, int start, int length) { outer.append(ch, start, length); }
      public void startElement(String uri, String local, String qName, Attributes a) {
        if (qName.equals("b"))
          stacker.push(innerHandler);
      }
    });
    XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
    reader.setContentHandler(stacker);
    reader.parse(new InputSource(new StringReader("<a>x<b>y</b>z</a>")));
    assertEquals("xz", outer.toString());
    assertEquals("y", inner.toString());
  }
}
