/*
 * Shared helpers for the table renderers and editors. It offers factories for label, check box and
 * radio button renderers whose notification and repaint methods do nothing. Setup methods give a
 * cell component the table's colours, font, border and opacity for its selection, focus and edit
 * state. A reflective bridge reaches JComponent's protected key-binding dispatch, caching its
 * Class lookups in three lazily filled static fields. All unfocused cells share one empty border.
 */
package oracle.bm.util.ui.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicCheckBoxUI;
import javax.swing.plaf.basic.BasicRadioButtonUI;
import javax.swing.table.DefaultTableCellRenderer;

public final class CellUtils {
  /**
   * One-pixel empty inset applied by setUpRenderer to every unfocused cell; all renderers share
   * this instance.
   */
  private final static EmptyBorder UNFOCUSED_BORDER = new EmptyBorder(1, 1, 1, 1);

  private CellUtils() {
  }

  public static JLabel createLabelRenderer() {
    // Only the Object form of firePropertyChange is silenced here, since a renderer label is only
    // painted by stamping and does not need to announce property changes.
    DefaultTableCellRenderer label = new DefaultTableCellRenderer() {
        public void firePropertyChange(String s, Object oldValue, Object newValue) {
          // Do nothing for optimization
        }
      };
    return label;
  }

  public static JCheckBox createCheckBoxRenderer() {
    // Validation, repaint and both property-change forms do nothing because a renderer is only
    // stamped; without these overrides each per-cell value or colour change would queue layout and
    // repaint work.
    JCheckBox renderer = new JCheckBox() {
        public void validate() {
          // Do nothing for optimization
        }

        public void revalidate() {
          // Do nothing for optimization
        }

        public void repaint(long tm, int x, int y, int width, int height) {
          // Do nothing for optimization
        }

        public void repaint(Rectangle r) {
          // Do nothing for optimization
        }

        public void firePropertyChange(String s, Object oldValue, Object newValue) {
          // Do nothing for optimization
        }

        public void firePropertyChange(String s, boolean oldValue, boolean newValue) {
          // Do nothing for optimization
        }
      };

    return initCheckBox(renderer);
  }

  public static JCheckBox initCheckBox(JCheckBox checkbox) {
    checkbox.setHorizontalAlignment(SwingConstants.CENTER);
    checkbox.setBorderPaintedFlat(true);
    // Border painting stays on so the focus and unfocused borders set by setUpRenderer are
    // actually drawn.
    checkbox.setBorderPainted(true);
    checkbox.setFocusPainted(false);

    String name = UIManager.getLookAndFeel().getName();
    // Under the look and feel named in this first test, the check box falls back to
    // BasicCheckBoxUI; under Motif it gets the UI defined below.
    if ("Oracle Look and Feel".equals(name)) {
      checkbox.setUI(new BasicCheckBoxUI());
    }
    if ("CDE/Motif".equals(name)) {
      checkbox.setUI(new FixMotifCheckBoxUI());
    }

    return checkbox;
  }

  /**
   * A Motif check box UI that is its own icon: getDefaultIcon returns this, so painting goes
   * through paintIcon, which may pre-fill the area before delegating to the Motif icon.
   */
  static class FixMotifCheckBoxUI extends com.sun.java.swing.plaf.motif.MotifCheckBoxUI implements Icon {
    private Color control;
    private Color foreground;

    private void initFields() {
      // The colours are read once, when the UI is constructed.
      control = UIManager.getColor("control");
      foreground = UIManager.getColor("CheckBox.foreground");
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
      // When the cell background equals the check box foreground colour, the icon area is first
      // filled with the control colour, offset two pixels to the right and one pixel smaller than
      // the icon each way.
      if (this.foreground.equals(c.getBackground())) {
        g.setColor(control);
        g.fillRect(x + 2, y, getIconWidth() - 1, getIconHeight() - 1);
      }

      // super.getDefaultIcon() reaches the Motif icon rather than this override, so the call does
      // not recurse.
      super.getDefaultIcon().paintIcon(c, g, x, y);
    }

    public int getIconWidth() {
      return super.getDefaultIcon().getIconWidth();
    }

    public int getIconHeight() {
      return super.getDefaultIcon().getIconHeight();
    }

    public Icon getDefaultIcon() {
      return this;
    }

    FixMotifCheckBoxUI() {
      initFields();
    }
  }

  public static JRadioButton createRadioButtonRenderer() {
    JRadioButton renderer = new JRadioButton() {
        public void validate() {
          // Do nothing for optimization
        }

        public void revalidate() {
          // Do nothing for optimization
        }

        public void repaint(long tm, int x, int y, int width, int height) {
          // Do nothing for optimization
        }

        public void repaint(Rectangle r) {
          // Do nothing for optimization
        }

        public void firePropertyChange(String prop, Object oldValue, Object newValue) {
          // Do nothing for optimization
        }

        public void firePropertyChange(String prop, boolean oldValue, boolean newValue) {
          // Do nothing for optimization
        }
      };

    return initRadioButton(renderer);
  }

  public static JRadioButton initRadioButton(JRadioButton radioButton) {
    radioButton.setHorizontalAlignment(SwingConstants.CENTER);
    radioButton.setBorderPainted(true);
    radioButton.setFocusPainted(false);
    // Every radio button gets BasicRadioButtonUI whatever the current look and feel, unlike check
    // boxes.
    radioButton.setUI(new BasicRadioButtonUI());

    return radioButton;
  }

  /**
   * Order matters: selection colours are set first, then a focused editable cell overwrites them
   * with the focus colours and takes the table's opacity. Example: a selected, focused, editable
   * cell ends up with the focus colours and is opaque if the table is; a selected, unfocused cell
   * keeps the selection colours, filled, with the one-pixel empty border.
   */
  public static void setUpRenderer(JComponent renderer, JTable table, boolean isSelected, boolean hasFocus, boolean editable) {
    if (isSelected) {
      renderer.setForeground(table.getSelectionForeground());
      renderer.setBackground(table.getSelectionBackground());
    }
    else {
      renderer.setForeground(table.getForeground());
      renderer.setBackground(table.getBackground());
    }
    // An unselected cell is left transparent so the table's own background shows through; a
    // selected cell is filled with the selection background.
    setOpaque(renderer, isSelected);
    if (hasFocus) {
      renderer.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
      if (editable) {
        renderer.setForeground(UIManager.getColor("Table.focusCellForeground"));
        renderer.setBackground(UIManager.getColor("Table.focusCellBackground"));
        setOpaque(renderer, table.isOpaque());
      }
    }
    else {
      renderer.setBorder(UNFOCUSED_BORDER);
    }
    renderer.setFont(table.getFont());
  }

  /**
   * Editors get a line border in the table foreground colour, plus the table's own colours, font
   * and opacity, whatever the selection.
   */
  public static void setUpEditor(JComponent editor, JTable table) {
    editor.setBorder(new LineBorder(table.getForeground()));
    setOpaque(editor, table.isOpaque());
    editor.setForeground(table.getForeground());
    editor.setBackground(table.getBackground());
    editor.setFont(table.getFont());
  }

  /**
   * For an AbstractButton, the content-area flag controls whether the background is filled, so
   * that flag is switched; other components use setOpaque.
   */
  private static void setOpaque(JComponent renderer, boolean isSelected) {
    if (renderer instanceof AbstractButton) {
      ((AbstractButton)renderer).setContentAreaFilled(isSelected);
    }
    else {
      renderer.setOpaque(isSelected);
    }
  }

  /**
   * Filled lazily on the first call to processKeyBinding and reused on later calls.
   */
  private static Class jComponentClass;
  private static Class keyStrokeClass;
  private static Class keyEventClass;

  /**
   * This calls JComponent's protected processKeyBinding through reflection. It tries WHEN_FOCUSED
   * first and WHEN_ANCESTOR_OF_FOCUSED_COMPONENT second. It returns false for a non-JComponent or
   * on any other reflection failure; an error thrown by the bound action is passed on.
   */
  public static boolean processKeyBinding(Component component, KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
    if (component instanceof JComponent) {
      try {
        Class jComponentClass = CellUtils.jComponentClass;
        if (jComponentClass == null) {
          CellUtils.jComponentClass = jComponentClass = CellUtils.loadClass("javax.swing.JComponent");
        }
        Class keyStrokeClass = CellUtils.keyStrokeClass;
        if (keyStrokeClass == null) {
          CellUtils.keyStrokeClass = keyStrokeClass = CellUtils.loadClass("javax.swing.KeyStroke");
        }
        Class keyEventClass = CellUtils.keyEventClass;
        if (keyEventClass == null) {
          CellUtils.keyEventClass = keyEventClass = CellUtils.loadClass("java.awt.event.KeyEvent");
        }
        // The method is looked up again on every call; only the Class objects are cached.
        Method processKeyBindingMethod = jComponentClass.getDeclaredMethod("processKeyBinding",
                                                                                   new Class[] {keyStrokeClass, keyEventClass, int.class, boolean.class});
        // setAccessible lifts the protected access check so that invoke can call the method from
        // this class.
        processKeyBindingMethod.setAccessible(true);
        Object[] args = {ks, e, new Integer(JComponent.WHEN_FOCUSED), pressed ? Boolean.TRUE : Boolean.FALSE};
        Object value = processKeyBindingMethod.invoke(component, args);
        // The ancestor condition is tried only when the focused condition returned false.
        if (Boolean.FALSE.equals(value)) {
          args[2] = new Integer(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
          value = processKeyBindingMethod.invoke(component, args);
        }

        // Only a true result from one of the two passes yields true.
        return Boolean.TRUE.equals(value);
      }
      catch (NoSuchMethodException ex1) {
      }
      catch (InvocationTargetException ex2) {
        // An error from the bound action reaches the caller, as it would from a direct call.
        if (ex2.getCause() instanceof RuntimeException)
          throw (RuntimeException) ex2.getCause();
        // A checked cause is neither rethrown nor wrapped, so that case ends at the final return
        // false.
        if (ex2.getCause() instanceof Error)
          throw (Error) ex2.getCause();
      }
      catch (IllegalAccessException ex3) {
      }
    }

    return false;
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      // NoClassDefFoundError is not among the exceptions caught in processKeyBinding, so a missing
      // class propagates out instead of returning false.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
