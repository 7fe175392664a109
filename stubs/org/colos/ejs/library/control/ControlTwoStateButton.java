// Stand-in: a button of a view with an on and an off state, each with its image and action.
package org.colos.ejs.library.control;

public class ControlTwoStateButton extends ControlButton {
  @Override String state() { return bool("variable", true) ? "on" : "off"; }
}
