// Stand-in: an applet that shows a model's main window inside itself.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  public Frame getParentFrame() {
    Container parent = getParent();
    while (parent != null && !(parent instanceof Frame)) parent = parent.getParent();
    return (Frame) parent;
  }

  public void captureWindow(Model model, String name) {
    Component window = model._getView().getComponent(name);
    if (window instanceof JFrame) {
      model._getView().getElement(name).setProperty("visible", "false");
      window = ((JFrame) window).getContentPane();
    }
    setContentPane((Container) window);
  }
}
