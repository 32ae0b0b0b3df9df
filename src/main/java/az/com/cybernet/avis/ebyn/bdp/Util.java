/*
 * Swing and DOM helpers for the declaration forms, most of them built on all, which flattens a
 * container tree so a form can be searched by type and name.
 */
package az.com.cybernet.avis.ebyn.bdp;

import com.cs.uid.renderer.java.components.ComponentWrapper;
import java.awt.*;
import java.io.*;
import java.util.*;
import java.util.List;
import javax.swing.*;
import javax.swing.table.DefaultTableModel;
import org.w3c.dom.*;

public class Util {
   /**
    * Pre-order: each child comes just before its own descendants; the root itself is not in the
    * list.
    */
   static List<Component> all(Container c) {
      List<Component> l = new ArrayList<>();
      for (Component k : c.getComponents()) {
         l.add(k);
         if (k instanceof Container x) l.addAll(all(x));
      }
      return l;
   }

   /** Puts an add-row/delete-row toolbar right above every table of the form. */
   public static void tablolaraToolbarEkle(ComponentWrapper bean) {
      for (Component c : all(bean.component)) {
         if (!(c instanceof JTable t)) continue;
         // Each table's model must be a DefaultTableModel, or this cast throws.
         DefaultTableModel m = (DefaultTableModel) t.getModel();
         JButton add = new JButton("S\u0259tir \u0259lav\u0259 et"), del = new JButton("S\u0259tri sil");
         // An empty array gives a new last row whose cells are all null, since DefaultTableModel
         // pads the row to the column count.
         add.addActionListener(e -> m.addRow(new Object[0]));
         del.addActionListener(e -> {
            // With no selection getSelectedRow is -1, so the click does nothing.
            if (t.getSelectedRow() >= 0) m.removeRow(t.getSelectedRow());
         });
         JToolBar bar = new JToolBar();
         bar.add(add);
         bar.add(del);
         // The table must sit in a scroll pane: its parent is the viewport and its grandparent the
         // scroll pane, which the toolbar box replaces.
         Component s = t.getParent().getParent();
         Container parent = s.getParent();
         // The constraint and z-order index are read before the move, because adding s to box
         // takes it out of parent; box then goes back in at the same place, with a null constraint
         // under any other layout.
         Object at = parent.getLayout() instanceof BorderLayout b ? b.getConstraints(s) : null;
         int i = parent.getComponentZOrder(s);
         JPanel box = new JPanel(new BorderLayout());
         box.add(bar, BorderLayout.NORTH);
         box.add(s);
         parent.add(box, at, i);
      }
   }

   /**
    * The classpath resource is loaded again on every call; a key it lacks gives an empty string.
    */
   public static String getProperty(String file, String key) throws Exception {
      Properties p = new Properties();
      try (InputStream in = Util.class.getResourceAsStream("/" + file)) {
         p.load(in);
      }
      return p.getProperty(key, "");
   }

   public static boolean beyanimYokIsaretli(ComponentWrapper bean) {
      // The first checkbox named beyanimYok decides; a form without one gives false.
      for (Component c : all(bean.component))
         if (c instanceof JCheckBox b && "beyanimYok".equals(b.getName())) return b.isSelected();
      return false;
   }

   public static BeyannameGenel loadBeyannameGenel(Element genel) {
      BeyannameGenel bg = new BeyannameGenel();
      // Only element children are kept, which skips the whitespace text between tags; a repeated
      // tag keeps its first position and its last value.
      for (Node n = genel.getFirstChild(); n != null; n = n.getNextSibling())
         if (n instanceof Element) bg.put(n.getNodeName(), n.getTextContent());
      return bg;
   }
}
