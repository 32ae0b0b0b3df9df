/*
 * Runs a bdp_cf form through its script functions on a runtime set to EDV_1, starting either from
 * the sample XML or from a new declaration. The tests check that reading and writing the sample
 * gives the same text back, that malformed files are refused with a fixed message prefix, the save
 * path, the table toolbar and the error codes. kontrol's blocking error dialog is closed by a
 * timer, which records the message so it can be compared.
 */
import static org.junit.Assert.*;

import com.cs.uid.renderer.java.runtime.UIRunTime;
import java.awt.*;
import java.io.*;
import javax.swing.*;
import org.junit.Test;

public class bdp_cfTest {
   /**
    * Exact whitespace and escapes matter here, because open expects writeDocument to give back
    * this string unchanged.
    */
   static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<beyanname kodVer=\"EDV_1\" lang=\"az\" error=\"0\""
         + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"EDV_1.xsd\" >\n\t<genel>\n"
         + "\t\t<vergiNo>1</vergiNo>\n\t\t<vdKodu>A&amp;B</vdKodu>\n\t\t<donem>3</donem>\n\t\t<tipi>deqiq</tipi>\n\t</genel>\n"
         + "\t<ozel>\n\t\t<setir><ad>a&lt;b</ad><mebleg>5</mebleg></setir>\n\t</ozel>\n</beyanname>\n";

   static bdp_cf frame(String function, Object arg) throws Exception {
      // The runtime is not kept in a variable; only its yeniBeyannameTipi is set before the form
      // is built.
      new UIRunTime().yeniBeyannameTipi = "EDV_1";
      bdp_cf f = new bdp_cf();
      f.init();
      // arg goes in a one-element array, so a null arg still passes one null argument.
      f.executeScriptFunction(function, new Object[] {arg});
      return f;
   }

   static bdp_cf read(String xml) throws Exception {
      return frame("readDocument", new ByteArrayInputStream(xml.getBytes("UTF-8")));
   }

   static String write(bdp_cf f) throws Exception {
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      // The output is decoded as UTF-8, so the script must set that encoding on Out before
      // printing.
      f.executeScriptFunction("writeDocument", new Object[] {new UIRunTime.Out(os)});
      return os.toString("UTF-8");
   }

   @Test
   public void newDeclaration() throws Exception {
      bdp_cf f = read(XML);
      // Building a second form must keep the same staticUIScript object, so the compiled script is
      // shared between instances.
      Object script = bdp_cf.staticUIScript;
      bdp_cf g = frame("initialUpdate", null);
      assertSame(script, bdp_cf.staticUIScript);
      JInternalFrame w = (JInternalFrame) g.component;
      assertTrue(w.getTitle().endsWith(" - EDV"));
      Container form = (Container) w.getContentPane().getComponent(0);
      // The form's second child must be the box made by Util.tablolaraToolbarEkle, with the
      // toolbar as its first child.
      assertTrue(((Container) form.getComponent(1)).getComponent(0) instanceof JToolBar);
      assertEquals("0", f.executeScriptFunction("getBeyannameError", new Object[0]));
      assertEquals("3", g.executeScriptFunction("getBeyannameError", new Object[0]));
   }

   @Test
   public void save() throws Exception {
      // The name is built from the sample's genel values, with vdKodu unescaped to A&B.
      assertEquals("beyannameler/1/deqiq_A&B_1_EDV_3_v_1.0.xml", read(XML).executeScriptFunction("getBeyannameFileName", new Object[0]));
      // The greedy pattern replaces the whole ozel block with an empty beyanimYok element, which
      // must be written back as is, space included.
      String none = XML.replaceAll("\t<ozel>[\\s\\S]*</ozel>", "\t<beyanimYok />");
      assertEquals(none, write(read(none)));
   }

   @Test
   public void open() throws Exception {
      assertEquals(XML, write(read(XML)));
      // One input has an empty kodVer and the other is not well-formed XML; each must be refused
      // with the same message prefix.
      for (String bad : new String[] {"<beyanname kodVer=\"\"/>", "<beyanname"}) {
         try {
            read(bad);
            fail(bad);
         } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("B\u0259yannam\u0259 fayl\u0131 d\u00fczg\u00fcn deyil"));
         }
      }
   }

   @Test
   public void check() throws Exception {
      assertEquals(true, read(XML).executeScriptFunction("kontrol", new Object[1]));
      // With vdKodu blank, kontrol shows a modal dialog and blocks, so a Swing timer polls every
      // 100 ms, stores the option pane's message and disposes the dialog to let the call return.
      bdp_cf f = read(XML.replace("A&amp;B", ""));
      String[] shown = {null};
      Timer closer = new Timer(100, e -> {
         for (Window w : Window.getWindows())
            if (w instanceof JDialog d && d.isShowing()) {
               // The option pane is taken to be the content pane's first child; the "" + turns its
               // message into a string.
               shown[0] = "" + ((JOptionPane) d.getContentPane().getComponent(0)).getMessage();
               d.dispose();
            }
      });
      closer.start();
      assertEquals(false, f.executeScriptFunction("kontrol", new Object[1]));
      closer.stop();
      assertEquals("Doldurulmay\u0131b: vdKodu", shown[0]);
   }
}
