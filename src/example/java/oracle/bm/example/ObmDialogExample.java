/*
 * The library's example: edits the name of a person in an ObmDialog, through a panel whose text
 * field is bound to the person by a Transfer, and prints the person once the dialog has closed.
 */
package oracle.bm.example;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.util.ListResourceBundle;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import oracle.bm.dialog.ObmDialog;
import oracle.bm.dialog.ObmDialogPanel;
import oracle.bm.dialog.transfer.Transfer;
import oracle.bm.util.ResourcePicker;

public class ObmDialogExample
{
  public static class Person
  {
    String m_name;

    Person(String name)
    {
      m_name = name;
    }

    public String toString()
    {
      return "Person[name=" + m_name + "]";
    }
  }

  /** The panel's texts: its title, and the label text by the label's name. */
  public static class Texts extends ListResourceBundle
  {
    protected Object[][] getContents()
    {
      return new Object[][] { { "person.title", "Edit Person" }, { "nameLabel.text", "Name:" } };
    }
  }

  static class PersonPanel extends ObmDialogPanel
  {
    private final JTextField m_name = new JTextField(20);

    PersonPanel(ResourcePicker picker)
    {
      super("person", new GridBagLayout(), picker);
    }

    protected void initPanel()
    {
      JLabel label = new JLabel();
      label.setName("nameLabel");
      addHorizontalGroup(this, new Component[] { label, m_name }, 0, 0);
      registerTransfer(new Transfer() {
        public void copyUp(Object data)
        {
          m_name.setText(((Person) data).m_name);
        }

        public boolean validate()
        {
          if (m_name.getText().trim().length() > 0)
            return true;
          JOptionPane.showMessageDialog(m_name, "A person needs a name.");
          return false;
        }

        public void copyDown(Object data)
        {
          ((Person) data).m_name = m_name.getText().trim();
        }
      });
    }

    protected Component getInitialFocusComponent()
    {
      return m_name;
    }
  }

  public static void main(String[] args)
  {
    ResourcePicker picker = new ResourcePicker(new Texts());
    Person person = new Person("Ada");
    ObmDialog dialog = new ObmDialog(null);
    dialog.setMainPanel(new PersonPanel(picker));
    dialog.setResourcePicker(picker);
    Object result = dialog.showDialog(person);
    System.out.println((result == null ? "Cancelled: " : "OK: ") + person);
    System.exit(0);
  }
}
