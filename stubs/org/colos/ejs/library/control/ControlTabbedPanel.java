// Stand-in: a tabbed panel of a view; tabTitles names its tabs, separated by commas.
package org.colos.ejs.library.control;

import javax.swing.JTabbedPane;

public class ControlTabbedPanel extends ControlElement {
  public ControlTabbedPanel() { component = new JTabbedPane(); }

  @Override void refresh() {
    super.refresh();
    JTabbedPane tabs = (JTabbedPane) component;
    String[] titles = properties.getOrDefault("tabtitles", "").split(",");
    for (int i = 0; i < Math.min(titles.length, tabs.getTabCount()); i++) tabs.setTitleAt(i, titles[i]);
  }
}
