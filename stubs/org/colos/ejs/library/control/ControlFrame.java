// Stand-in: a window of a view; its panel stands alone when the view replaces the window.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;

public class ControlFrame extends ControlPanel {
  private JFrame frame;

  @Override Component window() { return frame != null ? frame : component; }

  @Override void refresh() {
    if (frame == null && !name.equals(control.replaceName)) {
      frame = new JFrame();
      frame.setContentPane(component);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
      frame.setLocation(screens[Math.min(EjsControl.defaultScreen, screens.length - 1)].getDefaultConfiguration().getBounds().getLocation());
    }
    super.refresh();
    if (frame == null) return;
    frame.setTitle(properties.get("title"));
    String size = properties.get("size");
    if (size != null && !frame.getSize().equals(dimension(size))) frame.setSize(dimension(size));
  }
}
