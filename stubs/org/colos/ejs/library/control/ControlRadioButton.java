// Stand-in: a radio button of a view, selected as its variable says.
package org.colos.ejs.library.control;

import javax.swing.JRadioButton;

public class ControlRadioButton extends ControlCheckBox {
  public ControlRadioButton() { super(new JRadioButton()); }
}
