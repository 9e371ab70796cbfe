/*
 * Routes every SAX ContentHandler callback to the handler pushed most recently. This lets one
 * parser feed a single event stream to nested handlers that are pushed and popped as parsing moves
 * through the document. setDocumentLocator only stores the locator, and push hands it to each
 * handler as that handler joins. Any callback made while the stack is empty throws
 * NoSuchElementException from LinkedList.getLast, including startDocument, so a handler must be
 * pushed before parsing begins.
 */
package oracle.bm.util.sax;

import java.util.LinkedList;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * Implements ContentHandler, and maintains a stack.  All
 * ContentHandler operations are performed on the inner-most
 * ContentHandler on the stack.
 */
public class ContentHandlerStacker implements ContentHandler {
  private void initFields() {
    m_stack = new LinkedList();
  }

  /**
   * The handler receives whatever locator is stored at push time; if the parser has not yet called
   * setDocumentLocator, that value is null.
   */
  public void push(ContentHandler contentHandler) {
    contentHandler.setDocumentLocator(m_locator);
    m_stack.addLast(contentHandler);
  }

  /**
   * Removes and returns the top handler without sending it any end events. Events go to the
   * handler beneath it from then on. Popping an empty stack throws NoSuchElementException.
   */
  public Object pop() {
    return m_stack.removeLast();
  }

  public void processingInstruction(String target,
                                    String data) throws SAXException {
    ContentHandler contentHandler = (ContentHandler) m_stack.getLast();
    contentHandler.processingInstruction(target, data);
  }

  /**
   * Handlers already on the stack are not given the new locator; only handlers pushed afterwards
   * receive it.
   */
  public void setDocumentLocator(Locator locator) {
    m_locator = locator;
  }

  public void characters(char[] chars, int start,
                         int length) throws SAXException {
    ContentHandler contentHandler = (ContentHandler) m_stack.getLast();
    contentHandler.characters(chars, start, length);
  }

  public void ignorableWhitespace(char[] chars, int start,
                                  int length) throws SAXException {
    ContentHandler contentHandler = (ContentHandler) m_stack.getLast();
    contentHandler.ignorableWhitespace(chars, start, length);
  }

  /**
   * Only the top handler sees endDocument; handlers lower in the stack are never told that the
   * document ended.
   */
  public void endDocument() throws SAXException {
    ContentHandler contentHandler = (ContentHandler) m_stack.getLast();
    contentHandler.endDocument();
  }

  public void endElement(String uri, String localName,
                         String qName) throws SAXException {
    ContentHandler contentHandler = (ContentHandler) m_stack.getLast();
    contentHandler.endElement(uri, localName, qName);
  }

  public void endPrefixMapping(String prefix) throws SAXException {
    ContentHandler contentHandler = (ContentHandler) m_stack.getLast();
    contentHandler.endPrefixMapping(prefix);
  }

  public void skippedEntity(String name) throws SAXException {
    ContentHandler contentHandler = (ContentHandler) m_stack.getLast();
    contentHandler.skippedEntity(name);
  }

  public void startDocument() throws SAXException {
    ContentHandler contentHandler = (ContentHandler) m_stack.getLast();
    contentHandler.startDocument();
  }

  public void startElement(String uri, String localName, String qName,
                           Attributes attributes) throws SAXException {
    ContentHandler contentHandler = (ContentHandler) m_stack.getLast();
    contentHandler.startElement(uri, localName, qName, attributes);
  }

  public void startPrefixMapping(String prefix,
                                 String uri) throws SAXException {
    ContentHandler contentHandler = (ContentHandler) m_stack.getLast();
    contentHandler.startPrefixMapping(prefix, uri);
  }

  public ContentHandlerStacker() {
    initFields();
  }

  private Locator m_locator;
  private LinkedList m_stack;
}
