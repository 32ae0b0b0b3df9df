// Plain stand-in for the UI toolkit's component wrapper: a Swing component with its own script scope.
package com.cs.uid.renderer.java.components;

import com.cs.uid.renderer.java.runtime.ScriptRunTime;
import com.cs.util.XMLUtils;
import java.net.URL;
import java.util.Arrays;
import javax.swing.*;
import org.mozilla.javascript.*;

public class ComponentWrapper {
   public static final ScriptableObject top = (ScriptableObject) Context.enter().initStandardObjects(null);
   static { Context.exit(); }

   public JComponent component;
   public Scriptable scope;

   protected ComponentWrapper(JComponent c) {
      component = c;
   }

   public void init() throws Exception {
      scope = new NativeObject();
      scope.setPrototype(new NativeJavaObject(top, this, getClass()));
      scope.setParentScope(top);
   }

   public void setPropertyAsText(String name, String value) {
      int[] n = Arrays.stream(value.split(",")).mapToInt(Integer::parseInt).toArray();
      if (name.equals("size")) component.setSize(n[0], n[1]);
      else component.setBounds(n[0], n[1], n[2], n[3]);
   }

   public void setURL(URL u) {
   }

   public void setInited() {
   }

   public Object getFocusControlPolicy() {
      return component.getFocusTraversalPolicy();
   }

   public void addChild(ComponentWrapper child) {
      component.add(child.component);
   }

   public static ComponentWrapper create(String name) throws Exception {
      ComponentWrapper w = new ComponentWrapper(new JPanel());
      w.init();
      String file = "/" + name.substring(name.indexOf(':') + 1);
      String code = XMLUtils.getChildNodeValue(XMLUtils.readDocument(ComponentWrapper.class.getResourceAsStream(file)).getDocumentElement(), "script");
      ScriptRunTime.initScript(w, w.scope, ScriptRunTime.compileScript(code, file));
      return w;
   }

   public Function findScriptFunction(String name) {
      Object f = ScriptableObject.getProperty(scope, name);
      return f instanceof Function ? (Function) f : null;
   }

   public Object executeScriptFunction(String name, Object[] args) throws Exception {
      Context cx = Context.enter();
      try {
         for (int i = 0; i < args.length; i++) args[i] = cx.getWrapFactory().wrap(cx, scope, args[i], null);
         Object r = findScriptFunction(name).call(cx, scope, scope, args);
         return r instanceof Wrapper ? ((Wrapper) r).unwrap() : r;
      } finally {
         Context.exit();
      }
   }
}
