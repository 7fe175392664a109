// Stand-in: a number field of a view; Enter writes a valid number to its variable and runs its action.
package org.colos.ejs.library.control;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

public class ControlNumberField extends ControlElement {
  private String shown = "";

  public ControlNumberField() {
    JTextField field = new JTextField();
    component = field;
    field.addActionListener(event -> {
      shown = field.getText();
      try {
        control.write(properties.get("variable"), Double.parseDouble(shown.trim()));
        act("action");
      } catch (NumberFormatException exc) {
        refresh();
      }
    });
  }

  @Override void refresh() {
    super.refresh();
    JTextField field = (JTextField) component;
    String format = properties.getOrDefault("format", "0.00");
    String text = new DecimalFormat(format, DecimalFormatSymbols.getInstance(Locale.US)).format(number("variable", 0));
    // what the user is typing stays until Enter
    if (!field.isFocusOwner() || field.getText().equals(shown)) field.setText(shown = text);
  }
}
