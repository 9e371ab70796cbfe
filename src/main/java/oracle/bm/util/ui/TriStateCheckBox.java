/*
 * Makes a check box that holds one of three states in a TriStateModel, which replaces the usual
 * button model. When the class is first loaded, the static block picks a UI delegate class name
 * that suits the current look and feel and registers it under "TriStateBoxUI". getUIClassID
 * returns that key, so Swing builds the matching delegate.
 */
package oracle.bm.util.ui;

import com.sun.java.swing.plaf.motif.MotifLookAndFeel;
import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import oracle.bali.ewt.olaf2.OracleLookAndFeel;

public class TriStateCheckBox
extends JCheckBox 
{
  /**
   * These cache the JGoodies look-and-feel classes; their initializers run before the static block
   * below, so they start as null.
   */
  private static Class plasticLookAndFeelClass = null;
  private static Class plastic3DLookAndFeelClass = null;
  private static Class plasticXPLookAndFeelClass = null;

  public TriStateCheckBox()
  {
    this(null, null, TriStateModel.UNSELECTED_STATE);
  }

  public TriStateCheckBox(Icon icon)
  {
    this(null, icon, TriStateModel.UNSELECTED_STATE);
  }

  public TriStateCheckBox(Icon icon, TriStateModel.TriStateEnum state)
  {
    this(null, icon, state);
  }

  public TriStateCheckBox(String text)
  {
    this(text, null, TriStateModel.UNSELECTED_STATE);
  }

  public TriStateCheckBox(String text, TriStateModel.TriStateEnum state)
  {
    this(text, null, state);
  }

  public TriStateCheckBox(String text, Icon icon)
  {
    this(text, icon, TriStateModel.UNSELECTED_STATE);
  }

  /**
   * The other constructors delegate here, passing null for a missing text or icon and
   * UNSELECTED_STATE for a missing state.
   */
  public TriStateCheckBox(String text, Icon icon, TriStateModel.TriStateEnum state)
  {
    super(text, icon, false);
    
    //Set the button model.
    setModel(new TriStateModel());
    //Set the current state.
    setState(state);
  }

  //Set the current state.
  public void setState(TriStateModel.TriStateEnum state)
  {
    ((TriStateModel) getModel()).setState(state);
  }

  //Obtain the current state.
  public TriStateModel.TriStateEnum getState()
  {
    // The cast throws ClassCastException if the model has been replaced by one that is not a
    // TriStateModel.
    return ((TriStateModel) getModel()).getState();
  }


  /**
   * Under oracle.bali.ewt.olaf.OracleLookAndFeel the normal check-box key is kept; every other
   * look and feel gets the key that the static block registers.
   */
  public String getUIClassID() {
    LookAndFeel lnf = UIManager.getLookAndFeel();
    if (lnf instanceof oracle.bali.ewt.olaf.OracleLookAndFeel) {
      return super.getUIClassID();
    } else {
      return "TriStateBoxUI";
    }
  }

  /**
   * The checks run in order: the olaf2 Oracle look and feel, then an exact class match against the
   * three JGoodies classes (so subclasses do not match), then instanceof Windows, Metal and Motif.
   */
  static
  {
    LookAndFeel lnf = UIManager.getLookAndFeel();
    Class lnfClass = lnf.getClass();
    String uiClassName = "";

    if (lnf instanceof OracleLookAndFeel)
    {
      uiClassName = "oracle.bm.util.ui.plaf.plastic.PlasticXPTriStateCheckBoxUI";
    }
    else
    {
      //If you use the Jgoodies look and feel then we
      //use the following ui's
      Class plasticLAFClass = plasticLookAndFeelClass;
      if(plasticLAFClass == null) {
        // This point is reached for every look and feel except olaf2. If the JGoodies classes
        // cannot be found, loadClass throws NoClassDefFoundError and class initialization fails.
        plasticLAFClass = loadClass("com.jgoodies.looks.plastic.PlasticLookAndFeel");
        plasticLookAndFeelClass = plasticLAFClass;
      }
      
      if (lnfClass.equals(plasticLAFClass)) {
        uiClassName = "oracle.bm.util.ui.plaf.plastic.PlasticTriStateCheckBoxUI";
      } else {
        Class plastic3DLAFClass = plastic3DLookAndFeelClass;
        if(plastic3DLAFClass == null) {
          plastic3DLAFClass = loadClass("com.jgoodies.looks.plastic.Plastic3DLookAndFeel");
          plastic3DLookAndFeelClass = plastic3DLAFClass;
        }
        
        if (lnfClass.equals(plastic3DLAFClass)) {
          uiClassName = "oracle.bm.util.ui.plaf.plastic.PlasticTriStateCheckBoxUI";
        } else {
          Class plasticXPLAFClass = plasticXPLookAndFeelClass;
          if(plasticXPLAFClass == null) {
            plasticXPLAFClass = loadClass("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
            plasticXPLookAndFeelClass = plasticXPLAFClass;
          }
          
          if (lnfClass.equals(plasticXPLAFClass)) {
            uiClassName = "oracle.bm.util.ui.plaf.plastic.PlasticXPTriStateCheckBoxUI";
          } else {
          
            //Otherwise we use with the usual Look and Feels
            if (lnf instanceof WindowsLookAndFeel)
            {
              uiClassName = "oracle.bm.util.ui.plaf.windows.WindowsTriStateCheckBoxUI";
            }
            else if (lnf instanceof MetalLookAndFeel)
            {
              uiClassName = "oracle.bm.util.ui.plaf.metal.MetalTriStateCheckBoxUI";
            }
            else if (lnf instanceof MotifLookAndFeel)
            {
              uiClassName = "oracle.bm.util.ui.plaf.motif.MotifTriStateCheckBoxUI";
            }
            else
            {
              // Any look and feel not matched above gets the Motif delegate.
              uiClassName = "oracle.bm.util.ui.plaf.motif.MotifTriStateCheckBoxUI";
            }
          }
        }
      }
    }

    // UIManager looks up this key through getUIClassID when it builds the delegate. The key is set
    // once, when the class is loaded.
    UIManager.getDefaults().put("TriStateBoxUI", uiClassName);
  }

  /**
   * The checked ClassNotFoundException is rethrown as an Error because a static initializer cannot
   * throw checked exceptions.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
