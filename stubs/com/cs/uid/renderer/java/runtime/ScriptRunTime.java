// Plain stand-in for the UI toolkit's script runtime, on Rhino.
package com.cs.uid.renderer.java.runtime;

import com.cs.uid.renderer.java.components.ComponentWrapper;
import java.io.StringReader;
import java.net.URL;
import java.util.*;
import java.util.regex.*;
import org.mozilla.javascript.*;

public class ScriptRunTime {
   static final Deque<ComponentWrapper> environments = new ArrayDeque<>();

   public static URL urlFromString(String s) throws Exception {
      return new URL(s);
   }

   public static void pushSE(ComponentWrapper w) {
      environments.push(w);
   }

   public static void popSE() {
      environments.pop();
   }

   public static Script compileScript(String code, String name) throws Exception {
      code = Pattern.compile("&#(\\d+);").matcher(code).replaceAll(m -> Matcher.quoteReplacement(Character.toString(Integer.parseInt(m.group(1)))));
      try {
         return Context.enter().compileReader(ComponentWrapper.top, new StringReader(code), name, 1, null);
      } finally {
         Context.exit();
      }
   }

   public static void initScript(ComponentWrapper w, Scriptable scope, Script script) throws Exception {
      try {
         script.exec(Context.enter(), scope);
      } finally {
         Context.exit();
      }
   }
}
