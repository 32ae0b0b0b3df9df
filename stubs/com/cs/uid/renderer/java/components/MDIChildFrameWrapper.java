// Plain stand-in for the UI toolkit's MDI child frame: a ComponentWrapper on a JInternalFrame.
package com.cs.uid.renderer.java.components;

import javax.swing.JInternalFrame;

public class MDIChildFrameWrapper extends ComponentWrapper {
   public MDIChildFrameWrapper() {
      super(new JInternalFrame());
   }
}
