// Stand-in: a label of a view; $\Delta$ and $\rho$ in its text show as Greek letters.
package org.colos.ejs.library.control;

import javax.swing.JLabel;

public class ControlLabel extends ControlElement {
  public ControlLabel() { component = new JLabel(); }

  @Override void refresh() {
    super.refresh();
    String text = properties.get("text");
    ((JLabel) component).setText(text == null ? null : text.replace("$\\Delta$", "\u0394").replace("$\\rho$", "\u03c1"));
  }
}
