/*
 * Resolves localized strings through two bundle chains, the picker's own bundles and a default
 * set, and fills Swing component trees from them. Each chain is an array of up to four bundles
 * built by reading ResourceBundle's private parent link. Lookups call each bundle's
 * handleGetObject reflectively, so only that bundle's own entries count. start and fillComponent
 * walk a component tree, growing a dotted key prefix from component names and trimming it back
 * after each child, while the dealWithObject overloads choose the keys each component type reads.
 * Values starting with the indirection marker are followed once to another key, loaded images are
 * cached per picker, and getPicker shares one picker per package through a static map.
 */
package oracle.bm.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ComboBoxModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.JTextComponent;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bm.util.res.NullResources;
import oracle.bm.util.ui.CompositeToolButton;
import oracle.ide.help.HelpSystem;
import oracle.ide.resource.IdeIcons;
import oracle.javatools.util.BundleLoader;
import oracle.jdeveloper.dialogs.JDevDialogHeader;

/**
 * <p>A ResourceBundle that looks keys up in a chain of up to four bundles
 * (the given bundle and its parents), falling back to a chain of default
 * bundles when a key is not found.</p>
 *
 * <p>It can also fill Swing components from resources whose keys are
 * built from the component names, using 'start()' and 'fillComponent()'.</p>
 * @hidden
 * @see java.util.ResourceBundle
 */
public class ResourcePicker extends ResourceBundle {

  /**
   * Components implementing this interface are filled using their own
   * name as key prefix, independent of their parent's prefix.
   */
  public static interface ResourceBase {
  }

  /**
   * Components implementing this interface are not filled themselves;
   * their children still are.
   */
  public static interface ResourceFree {
  }

  /**
   * A value starting with this marker names another key, so "@>common.ok" is replaced by the value
   * stored under "common.ok", looked up once and not followed further.
   */
  public static final String s_INDIRECTION = "@>";

  // Reflected reference to method: ResourceBundle.handleGetObject()
  private static Method s_handleGetObject;
  /**
   * Set in the static initializer before s_defaultRes is built there, because getResources needs
   * it to walk any parent chain.
   */
  private static Field s_parentField;
  /**
   * s_defaultRes is the chain under the default resource bundle and is used when no default is
   * given; s_nullRes holds a single NullResources and replaces a null default bundle.
   */
  private static ResourceBundle[] s_defaultRes, s_nullRes;

  /**
   * Maps a package name to the picker getPicker made for it, so each package's picker is built
   * once and reused.
   */
  private static final Map s_pickers = new HashMap();

  /**
   * Both chains have four slots; slots past the end of a bundle's parent chain stay null, and a
   * null slot ends a search.
   */
  protected ResourceBundle[] m_resource;
  protected ResourceBundle[] m_defaultRes;
  /**
   * Shared by every formatString call, which applies its own pattern before each format.
   */
  protected MessageFormat m_formatter;
  /**
   * Filled by the first getKeys call and reused afterwards.
   */
  protected Vector m_keyList;

  /**
   * Maps an image path to its ImageIcon; created on the first cached image.
   */
  private Map m_imageCache;

  /**
   * A null default bundle yields a chain holding just NullResources instead of the shared default
   * chain.
   */
  public ResourcePicker(ResourceBundle res, ResourceBundle defaultRes) {
    this(res, (defaultRes == null) ? s_nullRes : getResources(defaultRes));
  }

  public ResourcePicker(ResourceBundle res) {
    this(res, s_defaultRes);
  }

  private ResourcePicker(ResourceBundle res, ResourceBundle[] defaultResources) {
    m_resource = getResources(res);
    m_defaultRes = defaultResources;
    // The pattern here is a placeholder; formatString always applies the real one before
    // formatting.
    m_formatter = new MessageFormat("DUMMY");
  }

  /**
   * The bundle name is "<packageName>.res.<baseName>", so "a.b" and "Labels" give
   * "a.b.res.Labels".
   */
  public ResourcePicker(final String packageName, final String baseName)
                 throws MissingResourceException {
    this(BundleLoader.getBundle(packageName + ".res." +
                                baseName),
         s_defaultRes);
  }

  /**
   * Uses the base name "Resource" in the class's package, so a class in "a.b" reads
   * "a.b.res.Resource".
   */
  public ResourcePicker(final Class packageClass)
                 throws MissingResourceException {
    this(BundleLoader.getBundle(packageClass.getPackage().getName() +
                                ".res." + "Resource"),
         s_defaultRes);
  }

  public ResourcePicker(final Class packageClass, final String baseName)
                 throws MissingResourceException {
    this(BundleLoader.getBundle(packageClass.getPackage().getName() +
                                ".res." +
                                baseName),
         s_defaultRes);
  }

  /**
   * getString goes through ResourceBundle.getObject, so it throws MissingResourceException when
   * neither chain has the key and does not follow the indirection marker; the value found becomes
   * the MessageFormat pattern.
   */
  public String getString(String key, Object[] values) {
    return formatString(getString(key), values);
  }

  public String getString(String key, Object value) {
    return getString(key, new Object[]{value});
  }

  /**
   * The first argument is the pattern, so "Open {0}" with {"a.txt"} gives "Open a.txt"; a null
   * pattern gives an empty string.
   */
  public String formatString(String key, Object[] values) {
    if (key != null) {
      m_formatter.applyPattern(key);
      StringBuffer theMessage = new StringBuffer();
      return m_formatter.format(values, theMessage, null).toString();
    } else {
      return "";
    }
  }

  /**
   * Populate a given object's swing components (and itself) using the
   * given object's name as key prefix.
   */
  public void start(final Container object) {
    // Unlike fillComponent, this always fills the object itself, even a ResourceFree one, and
    // always adds the name; a null name gives the prefix "null.".
    final StringBuffer prefix = new StringBuffer();
    prefix.append(object.getName());
    prefix.append(".");

    // do this object
    dealWithObject(object, prefix, 0);

    // do children
    fillSubComponents(object, prefix);
  }

  /**
   * Fills the component and its children, using the component's name
   * (if any) as key prefix.
   */
  public void fillComponent(final Component comp) {
    final StringBuffer prefix;

    // Without a name the prefix is empty, so keys are used bare, such as "text".
    if (comp.getName() != null) {
      prefix = new StringBuffer(comp.getName());
      prefix.append('.');
    } else {
      prefix = new StringBuffer();
    }

    if (!(comp instanceof ResourceFree)) {
      // baseLen 0 means a missed key is retried only in the default chain, with no shortened form.
      dealWithObject(comp, prefix, 0);
    }

    if (comp instanceof Container) {
      fillSubComponents((Container)comp, prefix);
    }
  }

  /**
   * Fills the child components of the given container, appending each
   * child's name to the key prefix.
   */
  protected void fillSubComponents(final Container comp, final StringBuffer prefix) {
    Component[] subs;

    // Tabs, menu bars, popups and menus expose their children differently; a JMenu's items come
    // from getMenuComponents.
    if (comp instanceof JTabbedPane) {
      final JTabbedPane pane = (JTabbedPane)comp;
      subs = new Component[pane.getTabCount()];

      for (int a = 0; a < subs.length; a++) {
        subs[a] = pane.getComponentAt(a);
      }

    } else if (comp instanceof JMenuBar) {
      final JMenuBar pane = (JMenuBar)comp;
      subs = new Component[pane.getMenuCount()];

      for (int a = 0; a < subs.length; a++) {
        subs[a] = pane.getComponent(a);
      }

    } else if (comp instanceof JPopupMenu) {
      final JPopupMenu pane = (JPopupMenu)comp;
      subs = new Component[pane.getComponentCount()];

      for (int a = 0; a < subs.length; a++) {
        subs[a] = pane.getComponent(a);
      }

    } else if (comp instanceof JMenu) {
       subs = ((JMenu)comp).getMenuComponents();
    } else {
      subs = comp.getComponents();
    }

    // Length of the parent's prefix; it is passed as baseLen so a child's key can fall back to the
    // part after it, and it is restored after each child so siblings never see each other's names.
    final int len = prefix.length();

    for (int a = 0; a < subs.length; a++) {
      // A ResourceBase child starts over with only its own name as prefix and baseLen 0.
      if (subs[a] instanceof ResourceBase) {
        fillComponent(subs[a]);
      } else {
        final String key = subs[a].getName();

        // An unnamed child adds nothing and reads its parent's keys: a nameless label under "dlg."
        // reads "dlg.text", falling back to "text".
        if (key != null) {
          prefix.append(key).append('.');
        }

        if (!(subs[a] instanceof ResourceFree)) {
          dealWithObject(subs[a], prefix, len);
        }

        if (subs[a] instanceof Container) {
          fillSubComponents((Container)subs[a], prefix);
        }

        prefix.setLength(len);
      }
    }
  }

  protected void dealWithObject(Object obj, final StringBuffer prefix,
                                final int baseLen) {
  }

  protected void dealWithObject(Component obj, final StringBuffer prefix,
                             final int baseLen) {
    // JDialog and JFrame are not JComponents, so they need their own branches; other AWT
    // components are left as they are.
    if (obj instanceof JComponent) {
      dealWithObject((JComponent)obj, prefix, baseLen);
    } else if (obj instanceof JDialog) {
      dealWithObject((JDialog)obj, prefix, baseLen);
    } else if (obj instanceof JFrame) {
      dealWithObject((JFrame)obj, prefix, baseLen);
    }
  }

  protected void dealWithObject(JComponent obj, final StringBuffer prefix,
                                final int baseLen) {
    String key;

    // Every JComponent may take a tooltip, a border title (only when its border is a TitledBorder)
    // and a help topic registered with the help system.
    key = getStringResource(prefix, "tooltip", baseLen);

    if (key != null) {
      obj.setToolTipText(key);
    }

    final Border border = obj.getBorder();

    if (border instanceof TitledBorder) {
      key = getStringResource(prefix, "bordertitle", baseLen);

      if (key != null) {
        ((TitledBorder)border).setTitle(key);
      }
    }

    //HelpSupport
    key = getStringResource(prefix, "help", baseLen);
    if (key != null)
         HelpSystem.getHelpSystem().registerTopic(obj, key);
    // dispatch resource by object type
    if (obj instanceof CompositeToolButton) {
      // The first matching branch wins, so a CompositeToolButton only has its popup menu filled
      // and gets none of the button keys.
      dealWithObject((CompositeToolButton)obj, prefix, baseLen);
    } else {
      if (obj instanceof AbstractButton) {
        dealWithObject((AbstractButton)obj, prefix, baseLen);
      } else if (obj instanceof JTextComponent) {
        dealWithObject((JTextComponent)obj, prefix, baseLen);
      } else if (obj instanceof JLabel) {
        dealWithObject((JLabel)obj, prefix, baseLen);
      } else if (obj instanceof JList) {
        dealWithObject((JList)obj, prefix, baseLen);
      } else if (obj instanceof JComboBox) {
        dealWithObject((JComboBox)obj, prefix, baseLen);
      } else if (obj instanceof JTable) {
        dealWithObject((JTable)obj, prefix, baseLen);
      } else if (obj instanceof JInternalFrame) {
        dealWithObject((JInternalFrame)obj, prefix, baseLen);
      } else if (obj instanceof MultiLineLabel) {
        dealWithObject((MultiLineLabel)obj, prefix, baseLen);
      } else if (obj instanceof JDevDialogHeader) {
        dealWithObject((JDevDialogHeader)obj, prefix, baseLen);
      }
    }
  }

  void dealWithObject(CompositeToolButton obj, final StringBuffer prefix,
                      final int baseLen) {
    // handle the popup
    obj.getPopupMenu();
    // The popup is filled with the button's own prefix and baseLen.
    dealWithObject(obj.getPopupMenu(), prefix, baseLen);
  }

  void dealWithObject(AbstractButton obj, final StringBuffer prefix,
                      final int baseLen) {
    // Text is read first but set last, because whether an icon-only button loses its margin
    // depends on it.
    String key = getStringResource(prefix, "text", baseLen);
    // setting the button's mnemonic
    String altText = getStringResource(prefix, "mnemonic", baseLen);

    if (altText != null) {
      // Only the first character is used; the value must not be empty.
      obj.setMnemonic(altText.charAt(0));
    }

    // setting the button's short-cut
    final String keyStr = getStringResource(prefix, "key", baseLen);

    if (keyStr != null) {
      // KeyStroke.getKeyStroke parses strings such as "control S" and returns null for one it
      // cannot parse, in which case no shortcut is set.
      final KeyStroke ks = KeyStroke.getKeyStroke(keyStr);

      if (ks != null) {
        if (obj instanceof JMenuItem) {
          ((JMenuItem)obj).setAccelerator(ks);
        } else {
          // Buttons other than menu items get the shortcut as a keyboard action active anywhere in
          // the focused window, which clicks the button.
          obj.registerKeyboardAction(new AbstractAction() {
                     @Override
                                  public void actionPerformed(final ActionEvent e) {
                                    obj.doClick();
                                  }
                                },
                                keyStr,
                                ks,
                                JComponent.WHEN_IN_FOCUSED_WINDOW);
        }
      }
    }

    altText = getStringResource(prefix, "image", baseLen);

    // A null or missing image key gives no icon.
    final ImageIcon newIcon = getImageResource(altText);

    if ((newIcon != null)) {
      obj.setIcon(newIcon);

      // A JButton with an icon and missing or empty text is shrunk to its icon and cannot become
      // the default button.
      if ((key == null) || (key.length() == 0)) {
        if (obj instanceof JButton) {
          obj.setMargin(new Insets(0, 0, 0, 0));
          ((JButton)obj).setDefaultCapable(false);
        }
      }
    }
    // Without a text key, a named button showing no text and no icon (or only IdeIcons.getIcon(0))
    // gets "!NLS <name>.text" built from its own name alone, not the full prefix, e.g. "!NLS
    // ok.text".
    if (key != null){
        obj.setText(key);
    }else if(obj.getName() != null && (obj.getText() == null || obj.getText().length() == 0) &&
             (obj.getIcon() == null || obj.getIcon() == IdeIcons.getIcon(0))){
        obj.setText("!NLS " + obj.getName() + ".text");
    }
  }

  void dealWithObject(JTextComponent obj, final StringBuffer prefix, final int baseLen) {
    final String key = getStringResource(prefix, "text", baseLen);

    if (key != null) {
      obj.setText(key);
    }
  }

  void dealWithObject(final JLabel obj, final StringBuffer prefix, final int baseLen) {
    // Text, displayed mnemonic (first character only) and image are each set only when found.
    String key = getStringResource(prefix, "text", baseLen);

    if (key != null) {
      obj.setText(key);
    }

    // setting the label's mnemonic
    key = getStringResource(prefix, "mnemonic", baseLen);

    if (key != null) {
      obj.setDisplayedMnemonic(key.charAt(0));
    }

    // setting the label's image
    key = getStringResource(prefix, "image", baseLen);

    final ImageIcon newIcon = getImageResource(key);

    if (newIcon != null) {
      obj.setIcon(newIcon);
    }
  }

  void dealWithObject(final JList obj, final StringBuffer prefix, final int baseLen) {
    // Reads numbered keys such as "dlg.list.0" and "dlg.list.1"; when none exist the current model
    // is kept.
    final ComboBoxModel model = getList(prefix, baseLen);

    if (model != null) {
      obj.setModel(model);
    }
  }

  void dealWithObject(final JComboBox obj, final StringBuffer prefix, final int baseLen) {
    final ComboBoxModel model = getList(prefix, baseLen);

    if (model != null) {
      obj.setModel(model);
    }
  }

  void dealWithObject(final JTable obj, final StringBuffer prefix, final int baseLen) {
    // The column model is replaced only when a header under "0" exists; see getHeaders.
    final TableColumnModel model = getHeaders(prefix, baseLen);

    if (model != null) {
      obj.setColumnModel(model);
    }
  }

  void dealWithObject(final JMenuBar obj, final StringBuffer prefix, final int baseLen) {
    fillSubComponents(obj, prefix);
  }

  void dealWithObject(final JPopupMenu obj, final StringBuffer prefix,
                      final int baseLen) {
    fillSubComponents(obj, prefix);
  }

  void dealWithObject(final JFrame obj, final StringBuffer prefix, final int baseLen) {
    // Frames and internal frames read only a title.
    final String key = getStringResource(prefix, "title", baseLen);

    if (key != null) {
      obj.setTitle(key);
    }
  }

  void dealWithObject(final JInternalFrame obj, final StringBuffer prefix,
                      final int baseLen) {
    final String key = getStringResource(prefix, "title", baseLen);

    if (key != null) {
      obj.setTitle(key);
    }
  }

  void dealWithObject(final JDialog obj, final StringBuffer prefix,
                      final int baseLen) {
    String key = getStringResource(prefix, "title", baseLen);

    if (key != null) {
      obj.setTitle(key);
    }

    final JMenuBar bar = obj.getJMenuBar();

    if (bar != null) {
      // The menu bar is filled under "<prefix>menubar."; the prefix is cut back afterwards, so the
      // dialog's other children keep the caller's prefix.
      final int len = prefix.length();
      prefix.append("menubar.");
      fillSubComponents(bar, prefix);
      prefix.setLength(len);
    }
  }

  private void dealWithObject(final JDevDialogHeader obj, final StringBuffer prefix,
                      final int baseLen) {
    String key = getStringResource(prefix, "title", baseLen);

    if (key != null) {
      obj.setHeaderTitle(key);
    }

    key = getStringResource(prefix, "description", baseLen);

    if (key != null) {
      obj.setHeaderDescription(key);
    }
  }

  void dealWithObject(final MultiLineLabel obj, final StringBuffer prefix,
                      final int baseLen) {
    final String key = getStringResource(prefix, "text", baseLen);

    if (key != null) {
      // The aspect ratio and word wrapper are applied only when text is found, so an unfilled
      // label keeps its settings.
      obj.setPreferredAspectRatio(8.0f);
      obj.setTextWrapper(WordWrapper.getTextWrapper());
      obj.setText(key);
    }
  }

  /**
   * Collects values under "<prefix>0", "<prefix>1" and so on until the first missing number, so
   * keys 0, 1 and 3 give a two-item model; no "0" gives null. Each lookup uses the fallbacks of
   * getStringResource.
   */
  protected ComboBoxModel getList(final StringBuffer prefix, final int baseLen) {
    final CustomComboBoxModel model = new CustomComboBoxModel();
    int index = 0;

    String key = getStringResource(prefix,
                                   new Integer(index).toString(),
                                   baseLen);

    while (key != null) {
      model.addElement(key);
      key = getStringResource(prefix,
                              new Integer(++index).toString(),
                              baseLen);
    }

    if (model.getSize() != 0) {
      return model;
    } else {
      return null;
    }
  }

  /**
   * Builds one column per numbered key, like getList; column n gets model index n and the value as
   * header, so "Name" under 0 and "Size" under 1 give two columns bound to model columns 0 and 1.
   */
  protected TableColumnModel getHeaders(final StringBuffer prefix, final int baseLen) {
    final TableColumnModel model = new DefaultTableColumnModel();
    TableColumn column;
    int index = 0;

    String key = getStringResource(prefix,
                                   new Integer(index).toString(),
                                   baseLen);

    while (key != null) {
      column = new TableColumn(index);
      column.setHeaderValue(key);
      model.addColumn(column);
      key = getStringResource(prefix,
                              new Integer(++index).toString(),
                              baseLen);
    }

    if (model.getColumnCount() != 0) {
      return model;
    } else {
      return null;
    }
  }

  /**
   * The cast expects String values; any other value type throws ClassCastException here.
   */
  private String handleGetString(final ResourceBundle[] bundle,
                                 final String key) {
    return (String)handleGetObject(bundle, key);
  }

  /**
   * Walks one chain in order and returns the first non-null value. A bundle of this class answers
   * for the rest of the chain, since its result is returned even when null. Other bundles are
   * asked through the reflected handleGetObject, so only their own entries count; any exception
   * ends the search with null.
   */
  private Object handleGetObject(final ResourceBundle[] bundle,
                                 final String key) {
    try {
      Object o;

      for (int a = 0; a < bundle.length; a++) {
        if (bundle[a] == null) {
          return null;
        }

        // A bundle of this same class resolves the key with its own chains
        if (bundle[a].getClass() == getClass()) {
          return ((ResourcePicker)bundle[a]).handleGetObject(key);
        } else {
          o = s_handleGetObject.invoke(bundle[a], key);

          if (o != null) {
            return o;
          }
        }
      }
    } catch (final Exception e) {
    }

    return null;
  }

  /**
   * Hook used by ResourceBundle.getObject and getString: own chain first, then the default chain,
   * with no indirection and no key shortening.
   */
  protected Object handleGetObject(final String key) {
    Object obj = handleGetObject(m_resource, key);

    if (obj == null) {
      obj = handleGetObject(m_defaultRes, key);
    }

    return obj;
  }

  @Override
  public Enumeration getKeys() {
    // Only the first bundle of each chain is enumerated; the merged list without duplicates is
    // built once, so keys added later are not seen.
    if (m_keyList == null) {
      EnumerationStack eStack = new EnumerationStack();
      // reverse order
      eStack.push(m_defaultRes[0].getKeys());
      eStack.push(m_resource[0].getKeys());

      m_keyList = new Vector();

      Object element;

      while (eStack.hasMoreElements()) {
        element = eStack.nextElement();

        if (!m_keyList.contains(element)) {
          m_keyList.addElement(element);
        }
      }
    }

    return m_keyList.elements();
  }

  /**
   * Follows the marker one step: "@>x.y" becomes the value under "x.y" in either chain, or null if
   * that key is missing. A stack overflow during the lookup is printed and the marked string is
   * returned unchanged.
   */
  private String redirectIfRequired(String key) {
    if (key == null) {
      return null;
    }

    try {
      if (key.startsWith(s_INDIRECTION)) {
        key = (String)handleGetObject(key.substring(2, key.length()));
      }
    } catch (final StackOverflowError err) {
      err.printStackTrace();
    }

    return key;
  }

  public String getStringResource(String prefix, String localizer,
                                  Object[] objects) {
    // A missing key formats to an empty string.
    return formatString(getStringResource(prefix, localizer), objects);
  }

  /**
   * Looks up the key formed by prefix '.' key, first in this picker's
   * bundles, then in the default bundles.
   */
  public String getStringResource(String prefix, String key) {
    // Prefix "dlg" and key "title" give "dlg.title"; the own chain's value passes the indirection
    // check before the default chain is tried.
    String nKey = new StringBuffer(prefix).append('.').append(key).toString();
    String value = redirectIfRequired(handleGetString(m_resource, nKey));

    if (value == null) {
      value = redirectIfRequired(handleGetString(m_defaultRes, nKey));
    }

    return value;
  }

  public String getStringResource(String prefix, StringBuffer suffix,
                                  String key) {
    // prefix only sets baseLen; the key comes from suffix. Prefix "dlg." and suffix "dlg.ok" with
    // key "text" give "dlg.ok.text" with fallback "ok.text", and ".text" stays appended to suffix
    // afterwards.
    int baseLen = prefix.length();

    return getStringResource(suffix.append('.').append(key), "", baseLen);
  }

  public String getStringResource(StringBuffer buf, String suffix,
                                  int baseLen) {
    // Restored in the finally block, so buf ends at this length even when a lookup throws.
    int len = buf.length();

    try {
      // For buf "dlg.ok.", suffix "text" and baseLen 4, the tries are "dlg.ok.text" in the own
      // chain, "ok.text" in the defaults, "ok.text" in the own chain, then "dlg.ok.text" in the
      // defaults. With baseLen 0 only the full key is tried, own chain then defaults.
      String key = buf.append(suffix).toString();
      String value = redirectIfRequired(handleGetString(m_resource, key));

      if (value != null) {
        return value;
      } else if (baseLen > 0) {
        // retry with the part of the key after the base prefix
        key = key.substring(baseLen);
        value = redirectIfRequired(handleGetString(m_defaultRes, key));

        if (value == null) {
          value = redirectIfRequired(handleGetString(m_resource, key));

          if (value == null) {
            // buf still ends with the suffix here, so cutting off the short key's length and
            // adding it back rebuilds the full key, "dlg." plus "ok.text".
            key = buf.substring(0, buf.length() - key.length()) + key;
            value = redirectIfRequired(handleGetString(m_defaultRes, key));
          }
        }

        return value;
      } else {
        return redirectIfRequired(handleGetString(m_defaultRes, key));
      }
    } finally {
      buf.setLength(len);
    }
  }

  public String getStringResource(String key) {
    // Same chains as handleGetObject plus one indirection step; a missing key gives null rather
    // than an exception.
    return redirectIfRequired((String)handleGetObject(key));
  }

  public Icon getImage(String key) {
    // The value under key is an image path; getString throws MissingResourceException when it is
    // absent.
    return getImageResource(getString(key));
  }

  public ImageIcon getImageResource(String key) {
    // Cache hits skip loading; failed loads are not cached and are tried again on each call.
    if ((key == null) || (key == "")) {
      return null;
    }

    ImageIcon img = getCachedImage(key);

    if (img == null) {
      // Paths go through Class.getResource on the first own bundle's class, so a relative path
      // such as "images/open.gif" is looked up in that class's package.
      img = loadImageResourceFromPicker(m_resource, key);

      if (img != null) {
        return img;
      } else {
        // A ResourcePicker as first default bundle takes over with its own chains and its own
        // cache.
        if (m_defaultRes[0] instanceof ResourcePicker) {
          return ((ResourcePicker)m_defaultRes[0]).getImageResource(key);
        } else {
          img = loadImageResourceFromPicker(m_defaultRes, key);

          if (img != null) {
            return img;
          }
        }
      }
    } else {
      return img;
    }

    return null;
  }

  private ImageIcon loadImageResourceFromPicker(ResourceBundle[] res,
                                                String key) {
    URL u = res[0].getClass().getResource(key);
    ImageIcon img;

    if (u != null) {
      img = loadImageFromURL(u);

      if (img != null) {
        cacheImage(key, img);
        return img;
      }
    }

    return null;
  }

  private ImageIcon loadImageFromURL(URL ref) {
    ImageIcon img;

    if (ref != null) {
      // Proceed with Image Creation.
      img = new ImageIcon(ref);

      // An image still loading or complete is kept; an errored or aborted one gives null.
      if ((img.getImageLoadStatus() & (MediaTracker.LOADING | MediaTracker.COMPLETE)) > 0) {
        return img;
      }
    }

    return null;
  }

  private ImageIcon getCachedImage(final String key) {
    if (m_imageCache == null) {
      return null;
    }

    return (ImageIcon)m_imageCache.get(key);
  }

  private void cacheImage(final String key, final ImageIcon img) {
    if (m_imageCache == null) {
      // Entries are never removed, so each path loads at most once per picker once it succeeds.
      m_imageCache = new HashMap();
    }

    m_imageCache.put(key, img);
  }

  public static final ResourcePicker getPicker(Object under) {
    // Uses the runtime class, so a subclass in another package gets that package's picker.
    return getPicker(under.getClass());
  }

  public static final ResourcePicker getPicker(Class under) {
    // The first call for a package builds its picker from "<package>.res.Resource" and stores it;
    // if the constructor throws, nothing is stored.
    String packageTree = under.getPackage().getName();
    ResourcePicker picker = (ResourcePicker)s_pickers.get(packageTree);

    if (picker != null) {
      return picker;
    } else {
      picker = new ResourcePicker(under);
      s_pickers.put(packageTree, picker);
      return picker;
    }
  }

  public static final ResourcePicker get() {
    // Element 1 of a fresh stack trace is the method that called get(), so the picker is for the
    // caller's package; a class that cannot be found by name gives null.
    StackTraceElement[] s = new Throwable().getStackTrace();

    try {
      return getPicker(Class.forName(s[1].getClassName()));
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  static {
    try {
      // handleGetObject is protected and parent is private; both are opened reflectively, the
      // first to read a bundle's own entries without its parents, the second to build the chains.
      s_handleGetObject = ResourceBundle.class.getDeclaredMethod("handleGetObject", new Class[] { String.class });
      s_handleGetObject.setAccessible(true);

      s_parentField = ResourceBundle.class.getDeclaredField("parent");
      s_parentField.setAccessible(true);

      s_defaultRes = getResources(BundleLoader.getBundle("oracle.bm.util.res.DefaultResource"));
      s_nullRes = new ResourceBundle[] { new NullResources() };
    } catch (final Exception e) {
      // A failure is only printed, leaving any field not yet set null.
      e.printStackTrace();
    }
  }

  private static final ResourceBundle[] getResources(ResourceBundle bundle) {
    // Copies a bundle and up to three parents into four slots, so a bundle with one parent gives
    // [bundle, parent, null, null] and a null bundle gives four nulls; parents past the fourth are
    // never searched.
    ResourceBundle[] resourceBundles = new ResourceBundle[4];
    for (int i = 0; i < resourceBundles.length; i++) {
      if (bundle != null) {
        resourceBundles[i] = bundle;
        try {
          bundle = (ResourceBundle) s_parentField.get(bundle);
        } catch (IllegalArgumentException e) {
          break;
        } catch (IllegalAccessException e) {
          break;
        }
      } else {
        break;
      }
    }
    return resourceBundles;
  }
}
