package oracle.bm.dialog;

import java.awt.Component;
import java.awt.LayoutManager;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JPanel;

import oracle.bm.dialog.transfer.Transfer;
import oracle.bm.util.ResourcePicker;
import oracle.bm.util.ui.HorizontalConstraints;

/**
 *	An object representing the content pane of a Obm dialog.
 *	NOTE an Obm Dialog is a generic JEWT model dialog created to include the appropriate
 *	buttons and headers for the Obm dialog.
 *
 */

public abstract
class ObmDialogPanel
    extends JPanel
    implements ResourcePicker.ResourceBase
{
    /**
     * Status flag indicating that the object is clean, i.e. that it doesn't
     * require validation or the transfer of the data.
     */
    public static final int s_DIALOG_CLEAN = 0;

    /**
     * Status flag indicating that the object is dirty, i.e. that it
     * requires validation and the transfer of the data.
     */
    public static final int s_DIALOG_DIRTY = 1;

    /**
     * Status flag indicating that the object is a leaf page,
     * i.e. it can't be left only by pressing a button.
     */
    public static final int s_STICKY_PAGE = 2;

    /**
     * Status flag indicating that the object is a intermediate page,
     * i.e. one which can be left by pressing any of the
     * controls on the page.
     */
    public static final int s_UN_STICKY_PAGE = 3;

    //
    // Instance methods
    //

    /**
     * Pass the id to the super class.
     * @param key the internal name of the page.
     * @param lookup the resourcelookup object.
     */
    public ObmDialogPanel(String key, ResourcePicker lookup)
    {
        // The key becomes the component name, which is used both as the resource lookup prefix and
        // as the fallback title.
        super();

        setName(key);
        m_picker = lookup;
    }

    /**
    * Pass the id to the super class.
    * @param key the internal name of the page.
    * @param manager layout manager for the panel.
    * @param lookup the resourcelookup object.
    */
    public ObmDialogPanel(String key,
                          LayoutManager manager,
                          ResourcePicker lookup)
    {
        super(manager);
        setName(key);
        m_picker = lookup;
    }

    private URL m_helpContext;   // context for help system.
    private String m_titleName;

    private ResourcePicker m_picker;

    private Icon m_icon;

    private boolean m_initialised;

    /**
     * Contains a vector of transfer objects used to copy between the data
     * values and the display. Also used to verify data the is to be committed.
     */
    private Vector m_transferObjects = new Vector();

    /**
     * Initialise the state of the panel, i.e. create its components before
     * the data is copied up to it.
     */
    protected abstract void initPanel();

    /**
     * Create the components the first time the panel is shown only.
     */
    void initPanelOnce()
    {
        if (!m_initialised) {
            initPanel();
            m_initialised = true;
        }
    }

    /**
     * Copy the data from the base data to the display, i.e. set the controls
     * to values defined in the object.
     * @param obj object containing the data to be copied to the gui.
     */
    public void copyUpPanel(Object obj)
    {
        // An exception from a transfer is only printed, and the transfers after it are still
        // copied up.
        for (Enumeration e = m_transferObjects.elements(); e.hasMoreElements();) {
            try {
                Transfer transfer = (Transfer) e.nextElement();
                transfer.copyUp(obj);
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Is the contense of the panels valid.
     * @return success i.e. false if any transfers are not valid.
     */
    public boolean contentsValid()
    {
        // Transfers are checked in registration order and the first failure returns false. An
        // exception is printed and then reported as not valid.
        try {
            for (Enumeration e = m_transferObjects.elements(); e.hasMoreElements();) {
                Transfer transfer = (Transfer) e.nextElement();
                if (!transfer.validate()) {
                    // validate has reported errors.
                    return false;
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Transfer the data from the gui back to the data in the given object.
     * @param obj object containing data to receive data from the gui.
     * @return the given object, or null if a transfer failed.
     */
    public Object copyDownPanel(Object obj)
    {
        // Copy-down writes into the same object it is given, so the caller gets back the object it
        // passed in, now modified; an exception from a transfer is printed and gives null.
        Object edObj = obj;
        try {
            for (Enumeration e = m_transferObjects.elements(); e.hasMoreElements();) {
                Transfer transfer = (Transfer) e.nextElement();
                transfer.copyDown(obj);
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            edObj = null;
        }
        return edObj;
    }

    /**
     * Add a transfer item to this panel.
     * @param transfer the transfer component to add to the dialog.
     */
    public void registerTransfer(Transfer transfer)
    {
        // Registration order is the order used for copy-up, validation and copy-down.
        m_transferObjects.addElement(transfer);
    }

    /**
     * Get the scope title for the panel, falling back to the panel name.
     */
    public String getTitleName()
    {
        // The lookup happens once and the result is cached; when the picker has no "title" entry
        // for the name, the name itself is used. A null picker makes this throw.
        if (m_titleName == null) {
            m_titleName = getResourcePicker().getStringResource(getName(), "title");
            if (m_titleName == null) {
                m_titleName = getName() ;
            }
        }
        return m_titleName;
    }

    public ResourcePicker getResourcePicker()
    {
        return m_picker;
    }

    public Icon getImage()
    {
        return m_icon;
    }

    /**
     * Set the image icon for example used in node tree display.
     */
    protected void setImage(Icon icon)
    {
        m_icon = icon;
    }

    /**
     * Return the header panel for the dialog.
     * Typically the top part of the dialog, it has the title and hint
     * for the dialog.
     *
     * @return A constructed header panel or null if not required.
     */
    public Component getHeader()
    {
        return null;
    }

    // Help support...

    private String m_Topic = null;

    /**
     * @return The help system topic
     */
    public String getTopic()
    {
        return m_Topic;
    }

    /**
     * Set the topic that is associated with this page.
     * Typically called to set the topic when in the derived panels constructor.
     * @param key indicating the topic associated with this page.
     */
    public final void setTopic(String key)
    {
        m_Topic = key;
    }

    /**
    * Add a horizontal group of components.
    * @param parent A parent panel.
    * @param comps Grouped components.
    * @param x X coordinate of the horizontal group start.
    * @param y Y coordinate of the group.
    */
    protected void addHorizontalGroup( JPanel parent, Component[] comps, int x, int y)
    {
        for (int i=0; i < comps.length; ++i) {
            parent.add(comps[i] ,
                new HorizontalConstraints(x + i, y));
        }
    }

    /**
    * Add a vertical group of components.
    * @param parent A parent panel.
    * @param comps Grouped components.
    * @param y Y coordinate of the vertical group start.
    * @param x X coordinate of the grouped Components.
    */
    protected void addVerticalGroup( JPanel parent, Component[] comps, int y, int x)
    {
        // Every component except the last one gets default constraints in consecutive rows
        // starting at y.
        for (int i = 0; i < comps.length - 1; ++i) {
            parent.add(comps[i] ,
                new HorizontalConstraints(x, y + i));
        }
        // The last component gets extra constraint values; an empty array throws here because the
        // index becomes -1.
        parent.add(comps[comps.length - 1] ,
                    new HorizontalConstraints(x, y + comps.length - 1,
                    1, 1, 20));
    }

    /**
    * Add a grid of components as rows of horizontal groups.
    * @param parent A parent panel.
    * @param comps matrix of grouped components.
    * @param x X coordinate of the start of each row.
    * @param y Y coordinate of the first row.
    */
    protected void addComponentGrid( JPanel parent, Component[][] comps, int x, int y)
    {
        for (int i=0; i < comps.length; ++i) {
            // Each row i is laid out at y + i, with its components starting at column x.
            addHorizontalGroup(parent, comps[i], x, y + i);
        }
    }

    /*
     *Get the starting focus for the dialog.
     */
    protected Component getInitialFocusComponent()
    {
        return null;
    }
}
