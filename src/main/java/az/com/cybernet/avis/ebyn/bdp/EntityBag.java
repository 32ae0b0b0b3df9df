/*
 * Gathers a form's named text fields and, when any of them are blank, names all of them in one
 * error dialog and fails the check.
 */
package az.com.cybernet.avis.ebyn.bdp;

import com.cs.uid.renderer.java.components.ComponentWrapper;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/** A form's named text fields and their check. */
public class EntityBag {
   final List<JTextField> fields = new ArrayList<>();

   public static EntityBag eb() {
      return new EntityBag();
   }

   /**
    * Adds every named JTextField at any depth under the wrapped component; calling it twice adds
    * each field twice, so a blank one is then named twice.
    */
   public void bc(ComponentWrapper bean) {
      for (Component c : Util.all(bean.component))
         if (c instanceof JTextField f && f.getName() != null) fields.add(f);
   }

   public boolean control(Component parent) {
      // Blank names build up as ", a, b", and substring(2) drops the leading separator; trim makes
      // a field of only spaces count as blank.
      String empty = "";
      for (JTextField f : fields)
         if (f.getText().trim().isEmpty()) empty += ", " + f.getName();
      if (empty.isEmpty()) return true;
      JOptionPane.showMessageDialog(parent, "Doldurulmay\u0131b: " + empty.substring(2), "X\u0259ta", JOptionPane.ERROR_MESSAGE);
      return false;
   }
}
