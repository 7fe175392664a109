// Stand-in: a panel of a view, in a border or grid layout.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class ControlPanel extends ControlElement {
  public ControlPanel() { component = new JPanel(new BorderLayout()); }
}
