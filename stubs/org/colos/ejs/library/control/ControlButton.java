// Stand-in: a button of a view, showing an image and running its action when pressed.
package org.colos.ejs.library.control;

import javax.swing.JButton;

import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  public ControlButton() {
    component = new JButton();
    ((JButton) component).addActionListener(event -> act("action" + state()));
  }

  String state() { return ""; }

  @Override void refresh() {
    super.refresh();
    ((JButton) component).setIcon(ResourceLoader.getIcon(properties.get("image" + state())));
  }
}
