// Plain stand-in for the UI toolkit's main window: a JFrame whose desktop hosts the child frame.
package com.cs.uid.renderer.java.runtime;

import com.cs.uid.renderer.java.components.ComponentWrapper;
import java.io.*;
import javax.swing.*;
import org.mozilla.javascript.NativeJavaObject;

public class UIRunTime extends JFrame {
   public String yeniBeyannameTipi;
   ComponentWrapper child;

   public UIRunTime() {
      ComponentWrapper.top.put("mainFrame", ComponentWrapper.top, new NativeJavaObject(ComponentWrapper.top, this, getClass()));
   }

   /** What a script's writeDocument writes to. */
   public static class Out {
      final OutputStream os;
      String encoding;

      public Out(OutputStream os) {
         this.os = os;
      }

      public void setEncoding(String e) {
         encoding = e;
      }

      public void printString(String s) throws IOException {
         os.write(s.getBytes(encoding));
      }
   }

   interface Job {
      void run() throws Exception;
   }

   public static void runAsStandAlone(Class c, String[] args) throws Exception {
      UIRunTime m = new UIRunTime();
      m.child = (ComponentWrapper) c.getDeclaredConstructor().newInstance();
      m.child.init();
      JToolBar bar = new JToolBar();
      for (String s : new String[] {"Yadda saxla", "Yoxla"})
         ((JButton) bar.add(new JButton(s))).addActionListener(e -> m.run(s.equals("Yoxla") ? m::check : m::save));
      JDesktopPane desktop = new JDesktopPane();
      desktop.add(m.child.component).setVisible(true);
      m.add(bar, "North");
      m.add(desktop);
      m.setSize(1000, 800);
      m.setDefaultCloseOperation(EXIT_ON_CLOSE);
      m.setVisible(true);
      File f = new File(args[0]);
      m.run(() -> {
         if (f.isFile()) {
            try (InputStream is = new FileInputStream(f)) {
               m.call("readDocument", is);
            }
         } else {
            m.yeniBeyannameTipi = args[0];
            m.call("initialUpdate");
         }
      });
   }

   Object call(String function, Object... args) throws Exception {
      return child.executeScriptFunction(function, args);
   }

   void run(Job job) {
      try {
         job.run();
      } catch (Exception e) {
         JOptionPane.showMessageDialog(this, e.getMessage(), "X\u0259ta", JOptionPane.ERROR_MESSAGE);
      }
   }

   void save() throws Exception {
      call("updateData");
      File f = new File((String) call("getBeyannameFileName"));
      f.getParentFile().mkdirs();
      try (OutputStream os = new FileOutputStream(f)) {
         call("writeDocument", new Out(os));
      }
      call("qebul_mesaji", f.getPath());
   }

   void check() throws Exception {
      if (Boolean.TRUE.equals(call("kontrol", this)))
         call("qebul_mesaji", "X\u0259ta tap\u0131lmad\u0131");
   }
}
