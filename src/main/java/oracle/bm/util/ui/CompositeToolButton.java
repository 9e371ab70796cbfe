/*
 * Builds a split tool button from a rollover button and an arrow panel, with a popup menu of
 * JMenuItem "composite items". Pressing the button calls doClick on the active item, while
 * choosing a menu item makes that item active and copies its icon, name and tooltip onto the
 * button. The inner button model posts the popup in two cases: when a press is held past a 250 ms
 * timer, or at once on a mouse press while the button is disabled. The model reports pressed and
 * armed while the popup is showing. The button's enabled state tracks the active item through
 * change events, and its selected state tracks item select and deselect events.
 */
package oracle.bm.util.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.DefaultButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.util.MenuUtils;

/**
 * A tool button with a drop-down arrow whose popup menu holds the
 * composite items; pressing the button performs the active item.
 */
public class CompositeToolButton extends JComponent implements MouseListener,
                                                               ChangeListener,
                                                               ActionListener {
    /**
     * Loaded during class initialisation. loadArrow writes arrowResourceClass, and that write
     * survives only because that field, declared later, has no initializer of its own to run
     * afterwards and reset it.
     */
    protected static ImageIcon s_ARROW =
        new ImageIcon(loadArrow());

    protected JPopupMenu m_menu;
    protected JMenuItem m_activeItem;
    /**
     * When true, choosing a menu item makes it the active item.
     */
    protected boolean m_bAutoDefault;
    protected AbstractButton m_button;

    private void initFields() {
        m_menu = new JPopupMenu();
        m_activeItem = null;
        m_bAutoDefault = true;
        m_button = null;
    }
    
    public CompositeToolButton() {
        this(false);
    }

    public CompositeToolButton(boolean bToggle) {
        super();
        initFields();
        if (bToggle) {
            m_button = new RolloverJToggle();
        } else {
            m_button = new RolloverJButton();
        }

        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(m_button);
        ArrowPanel arrow = new ArrowPanel();
        add(arrow);

        // Button presses arrive in actionPerformed, which runs the active item.
        m_button.addActionListener(this);

        // Only assume button is disabled (so use it's current enabled
        // state).  This way we can still have a disabled composite
        // button.  The button's enabled state will be true if any of
        // it's future subcomponent items are enabled, and false if they
        // are all disabled.
        MyPopupButtonModel model = new MyPopupButtonModel(m_button, m_menu);
        // The model is installed before setEnabled(false), so the disabled state is stored in the
        // new model, whose setEnabled also clears armed and pressed. The button stays disabled
        // until an enabled first item is added, or until stateChanged finds the active item
        // enabled.
        m_button.setModel(model);

        m_button.setEnabled(false);

        // Lets the popup open from a disabled button: mousePressed shows the menu at once whenever
        // the button is disabled, so the items stay reachable.
        m_button.addMouseListener(this);
    }

    /**
     * Adding the first item makes it active. If that item is disabled the button stays disabled,
     * and a later change event from any item can enable it.
     */
    public void addCompositeItem(JMenuItem item) {
        m_menu.add(item);
        item.addActionListener(this);
        // Change events drive the enabled-state sync in stateChanged.
        item.addChangeListener(this);
        // Let the button model listen to item state changes
        // of the menu item.
        item.addItemListener((ItemListener)m_button.getModel());

        // Default active item is the first one added.
        if (m_activeItem == null) {
            setActiveItem(item);
            
            // Enable button for previous call to setEnabled
            if (item.isEnabled())
                m_button.setEnabled(true);
        }
    }

    public void addSeparator() {
        m_menu.addSeparator();
    }

    public AbstractButton getRealButton() {
        return m_button;
    }

    public JPopupMenu getPopupMenu() {
        return m_menu;
    }

    public void mousePressed(MouseEvent e) {
        if (!m_button.isEnabled())
            ((MyPopupButtonModel)m_button.getModel()).__showPopup();
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    /**
     * Two kinds of source arrive here: the button itself and the menu items. Running the active
     * item via doClick fires this listener again with the item as the source. With auto-default
     * on, that second event just re-selects the same active item. Any exception thrown by the
     * item's actions is printed.
     */
    public void actionPerformed(ActionEvent e) {

        // The only state we care about is "performed" for the button
        // itself, when we need to execute the currently active item,
        // or for any sub-item selected, if we want the newly selected
        // item to be active in the composite button.
        if (e.getID() == ActionEvent.ACTION_PERFORMED) {
            // If button item chosen, perform its associated action,
            // otherwise set that item active if we're auto-defaulting.
            if (e.getSource() == m_button) {
                if (m_activeItem != null)
                    try {
                        m_activeItem.doClick();
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
            } else if (m_bAutoDefault) {
                // Any source other than the button is assumed to be one of the menu items
                // registered in addCompositeItem.
                setActiveItem((JMenuItem)e.getSource());
            }
        } 
    }

    /**
     * This method is called for any change on any item, including rollover and arming. While the
     * button is disabled, any such event re-enables it once the active item is enabled. While the
     * button is enabled, only an event from the active item itself can disable it.
     */
    public void stateChanged(ChangeEvent e) {
        // The button follows the enabled state of the active item.

        if (!m_button.isEnabled()) {
            // If now the active item is enabled, enable the
            // button.
            if (m_activeItem.isEnabled())
                m_button.setEnabled(true);
        } else {
            // If the active item changed and is now disabled,
            // disable the button.
            if (m_activeItem != null &&
                e.getSource() == m_activeItem) {

                if (!m_activeItem.isEnabled()) {
                    m_button.setEnabled(false);
                }
            }
        }
    }

    /**
     * Returns the first enabled JMenuItem in menu order, skipping separators and other
     * non-JMenuItem elements. It returns null if no item qualifies.
     */
    protected JMenuItem findNewActiveItem() {
        JMenuItem item = null;
        MenuElement elems[] = m_menu.getSubElements();
        for (int i=0; i<elems.length; i++) {
            Component comp = elems[i].getComponent();
            if (comp.isEnabled() && comp instanceof JMenuItem) {
                item = (JMenuItem)comp;
                break;
            }
        }
        return item;
    }

    /**
     * Worker method to set m_activeItem, and synchronize the 
     * underlying button with it.
     */
    protected synchronized void setActiveItem(JMenuItem item) {
        // item must be non-null, because its icon, name and tooltip are read immediately.
        m_activeItem = item;
        m_button.setIcon(item.getIcon());
        m_button.setName(item.getName());
        m_button.setToolTipText(item.getToolTipText());
    }

    /**
     * Loads the image resource for the ArrowPanel.
     *
     * @return             the loaded Image
     */
     protected static Image loadArrow() {
        final String path = "image/composite_tool_arrow.gif";

        // The Class is resolved once and then cached in arrowResourceClass.
        Class resourceClass = arrowResourceClass;
        if ( resourceClass == null )
        {
            arrowResourceClass = classForName("oracle.bm.util.ui.CompositeToolButton");
            resourceClass = arrowResourceClass;
        }

        Image image = ImageUtils.getImageResource(resourceClass, path);

        if (ImageUtils.loadImage(image))
        {
            return image;
        }
        else
        {
            // If the image fails to load, ImageUtils supplies its not-loaded image instead, so
            // s_ARROW always has an image.
            return ImageUtils.getNotLoadedImage();
        }
    }
     
     private static Class arrowResourceClass;     
  /**
   * Reflective API: get the Class wrapper for the given binary
   * name.
   *
   * @param  name the binary name for the desired class type
   * @return The java.lang.Class object for the class or interface
   *         with the specified name
   * @throws NoClassDefFoundError if the requested class does not
   *                              exist.
   */
  static Class classForName(String name) {
    try {
      // Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers
      // such as static initialisers need no try block.
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

    private class ArrowPanel extends JPanel {

        public ArrowPanel() {
            // The maximum width is twice the icon width. The large maximum height lets BoxLayout
            // stretch the panel to the button's height.
            this.setMaximumSize(new Dimension(s_ARROW.getIconWidth()*2,
                                              1024));
        }

        public void paint(Graphics g) {
            super.paint(g);
            Rectangle bounds = this.getBounds();
            // The arrow sits at x 0, with its bottom 2 pixels above the panel's bottom edge. For
            // example, a panel 20 high with an icon 8 high paints at y = 10.
            s_ARROW.paintIcon(this,
                              g,
                              0,
                              bounds.height - s_ARROW.getIconHeight() - 2);
        }
    }

    private class MyPopupButtonModel extends DefaultButtonModel
        implements ItemListener {

        public MyPopupButtonModel(AbstractButton b)
        {
            super();
            initFields();
            _button = b;

            Listen l = new Listen();
            // The non-repeating timer and the popup listener are the same Listen object: when the
            // timer fires, the popup is shown.
            _timer = new Timer(_POPUP_DELAY, l);
            _timer.setRepeats(false);
            _pml = l;
        }

        public MyPopupButtonModel(AbstractButton b, JPopupMenu popup) {
            this(b);
            setPopupMenu(popup);
        }

        public JPopupMenu getPopupMenu() {
            return _popupMenu;
        }

        /**
         * Moves the popup listener from the old menu to the new one. Passing the current menu
         * again returns early, so the listener is never registered twice.
         */
        public synchronized void setPopupMenu(JPopupMenu popup) {
            if (popup == _popupMenu) {
                return;
            }

            if (_popupMenu != null) {
                _popupMenu.removePopupMenuListener(_pml);
            }

            _popupMenu = popup;

            if (popup != null) {
                popup.addPopupMenuListener(_pml);
            }
        }

        /**
         * To support the "selected" state of the button, the model
         * listens to item state changes of the menu items added to
         * the composite button.  The button is marked selected iff
         * the last such event for one of the items in the popup
         * menu was a select event.
         * 
         * @param e item event of a menu item
         */
        public void itemStateChanged(ItemEvent e) {
            // The selected flag changes only for items in this model's menu. The button repaints
            // on any item's event, because its painted state can depend on it.
            if (e.getStateChange() == ItemEvent.SELECTED) {
                if (isMenuItemMine(e.getItem())) {
                    _selected = true;
                }

                // always force the button to re-paint on any state
                // change of any menu item.
                _button.repaint();
            } else if (e.getStateChange() == ItemEvent.DESELECTED) {
                if (isMenuItemMine(e.getItem())) {
                    _selected = false;
                }
                _button.repaint();
            }
        }

        public boolean isSelected() {
            return _selected;
        }

        public boolean isPressed() {
            // Reporting pressed and armed while the popup is visible keeps the button drawn pushed
            // in for as long as the menu is open.
            return super.isPressed() || _isMenuVisible();
        }

        public boolean isArmed() {
            return super.isArmed() || _isMenuVisible();
        }

        /**
         * A press starts the 250 ms timer. A release before it fires stops the timer, and the
         * normal click goes ahead. Holding the press lets the timer post the popup. Pressing while
         * the popup is visible hides the popup instead of starting the timer.
         */
        public void setPressed(boolean pressed) {
            if (pressed != super.isPressed()) {
                super.setPressed(pressed);

                // When pressed, hide a visible popup or start the
                // delay for posting it; otherwise stop the delay.
                if (pressed) {
                    if (_isMenuVisible()) {
                        _hidePopup();
                    } else {
                        _timer.start();
                    }
                } else {
                    _timer.stop();
                }
            }
        }

        /**
         * Clearing armed and then pressed before disabling stops any pending timer, and it cannot
         * fire an action because armed is already false.
         */
        public void setEnabled(boolean e) {
            if (e != isEnabled()) {
                if (!e) {
                    setArmed(false);
                    setPressed(false);
                }
                super.setEnabled(e);
            }
        }

        /**
         * Matches by identity against the popup's direct sub-elements only. A popup menu must be
         * set before this is called.
         */
        protected boolean isMenuItemMine(Object item) {
            MenuElement ce[] = getPopupMenu().getSubElements();

            for (int i = 0;
                i < ce.length;
                i++) {
                if (item == ce[i].getComponent()) {

                    return true;
                }
            }

            return false;
        }

        protected void fireActionPerformed(ActionEvent e) {

            // Suppressing the action while the menu is visible keeps the release that follows a
            // popup from also running the active item.
            if (_isMenuVisible()) {
                // No action while the popup menu is showing.
                return;
            }

            // While listeners are being notified, __showPopup returns without opening the menu.
            _bFiring = true;
            super.fireActionPerformed(e);
            _bFiring = false;
        }

        void __showPopup() {
            // Disarming first means releasing the press through super.setPressed fires no action.
            // Calling the superclass directly also bypasses the override, so the timer is not
            // touched.
            setArmed(false);
            super.setPressed(false);

            if (_bFiring) {
                return;
            }

            JPopupMenu popup = getPopupMenu();

            if (popup != null) {
                // Opens the menu directly below the button, aligned with its left edge.
                MenuUtils.showPopupMenu(popup, _button, 0, _button.getHeight());
            }
        }

        private void _hidePopup() {
            JPopupMenu popup = getPopupMenu();

            if (popup != null) {
                popup.setVisible(false);
            }
        }

        private boolean _isMenuVisible() {
            JPopupMenu popup = getPopupMenu();

            if (popup == null) {
                return false;
            }

            return popup.isVisible();
        }

        private class Listen
            implements PopupMenuListener,
                       ActionListener {

            public void actionPerformed(ActionEvent e) {
                __showPopup();
            }

            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            }

            /**
             * The button's pressed and armed state depends on the menu being visible, so it is
             * repainted to drop that look once the menu closes.
             */
            public void popupMenuWillBecomeInvisible(
                PopupMenuEvent e) {
                // Repaint the button once the menu goes away
                _button.repaint();
            }

            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        }

        private Timer _timer;
        private PopupMenuListener _pml;
        private AbstractButton _button;
        private JPopupMenu _popupMenu;
        private boolean _bFiring;
        /**
         * This is the delay in milliseconds that a press must be held before the popup is posted.
         */
        private static final int _POPUP_DELAY = 250;

        /**
         * Flag to indicate that one of the sub-items in the
         * registered popup menu has been selected.
         */
        private boolean _selected;

        /**
         * Initialize the instance fields.
         */
        private void initFields() {
            _bFiring = false;
            _selected = false;
        }
    }

}
