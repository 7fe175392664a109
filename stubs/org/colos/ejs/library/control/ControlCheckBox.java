// Stand-in: a check box of a view; a click writes its selected variable and runs its action.
package org.colos.ejs.library.control;

import javax.swing.JCheckBox;
import javax.swing.JToggleButton;

public class ControlCheckBox extends ControlElement {
  public ControlCheckBox() { this(new JCheckBox()); }

  ControlCheckBox(JToggleButton button) {
    component = button;
    button.addActionListener(event -> {
      control.write(properties.get("selected"), button.isSelected());
      act("action");
    });
  }

  @Override void refresh() {
    super.refresh();
    JToggleButton button = (JToggleButton) component;
    button.setText(properties.get("text"));
    button.setSelected(bool("selected", false));
  }
}
