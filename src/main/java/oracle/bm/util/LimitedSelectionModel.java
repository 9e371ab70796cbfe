/*
 * Single-selection model whose index changes only when the new value differs, is in range and is
 * approved by a SelectionChangeVeto. Each accepted change, and each new maximum, notifies the
 * listeners through fireStateChanged.
 */
package oracle.bm.util;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.SingleSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * <p>A class for ensuring that only specified values of a selection index can
 * be selected.  When a selection is attempted, the LimitedSelectionModel
 * calls the canChangeSelection method of its SelectionChangeVeto.</p>
 * <p>All selections are valid other than selections less than zero or above
 * the maximum.</p>
 * <p>
 * @see canChangeSelection
 */
public class LimitedSelectionModel implements SingleSelectionModel
{
     /**
      * One event instance, with this model as its source, is reused for every notification.
      */
     private ChangeEvent m_event = new ChangeEvent(this);

     private int m_selection = -1;
     /**
      * -1 means no upper bound; with a bound, the valid indices run from 0 to m_maxSelection
      * inclusive.
      */
     private int m_maxSelection = -1;
     private Vector m_changeList = new Vector();
     private SelectionChangeVeto m_controller = null;

     //-------------- constructors ----------------------------------------------------------
     public LimitedSelectionModel()
     {
         super();
     }

     public LimitedSelectionModel(SelectionChangeVeto controller)
     {
         super();
         m_controller = controller;
     }

     //-------------- methods ----------------------------------------------------------

     /**
      * <P>Set the maximum value for the selection index. A value of -1
      * removes the limit. Accordingly a fireStateChanged is issued to force UI
      * updating.</P>
      * Note that no checks are made about the current selection or new
      * selections relative to the new maximum.<p>
      *
      */
     public void setMaxSelection(int aMax)
     {
         m_maxSelection = aMax;
         fireStateChanged();
     }

     public int getMaxSelection()
     {
         return m_maxSelection;
     }


     public int getSelectedIndex()
     {
         return m_selection;
     }


     public void setSelectedIndex(int index)
     {
         // No range check applies when the maximum selection is -1; -1 itself clears the selection.
         if ( (this.m_selection != index) &&
              ((m_maxSelection == -1) || ((index <= m_maxSelection) && (index >= -1))) )
         {
             // With no controller nothing vetoes. The veto sees the old and new indices, e.g.
             // (2, 5), before the field is updated.
             if ((m_controller == null) || (m_controller.canChangeSelection(this.m_selection, index) == true))
             {
                 this.m_selection = index;
                 fireStateChanged();
             }
         }
     }


     public void clearSelection()
     {
         // -1 passes the range check with or without a maximum.
         setSelectedIndex(-1);
     }


     public boolean isSelected()
     {
         boolean ans = false;
         if (getSelectedIndex() != -1)
         {
             ans = true;
         }
         return ans;
     }


    public void addChangeListener(ChangeListener listener)
    {
        m_changeList.addElement(listener);
    }


    public void removeChangeListener(ChangeListener listener)
    {
        m_changeList.removeElement(listener);
    }

    protected void fireStateChanged()
    {
        // Listeners are called in the order they were added; one added twice is called twice, and
        // null entries are skipped.
        Enumeration enumr = m_changeList.elements();
        while (enumr.hasMoreElements())
        {
            ChangeListener cl = (ChangeListener)enumr.nextElement();
            if (cl != null)
            {
                cl.stateChanged(m_event);
            }
        }
    }


    /**
     * Accepts or rejects each in-range change; returning false leaves the selection as it was.
     */
    public interface SelectionChangeVeto
    {
        public boolean canChangeSelection(int anOldIndex, int aNewIndex);
    }
}
