// Stand-in: one element of a view; its properties are kept by name and applied on each refresh.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

public abstract class ControlElement {
  EjsControl control;
  String name;
  JComponent component; // null for what a drawing panel draws
  final Map<String,String> properties = new HashMap<>();
  final List<ControlElement> drawables = new ArrayList<>();

  public ControlElement setProperty(String property, String value) {
    property = property.toLowerCase();
    properties.put(property, value);
    if (property.equals("layout")) {
      // Any layout other than a grid becomes a border layout here; the library also knows flow and
      // box layouts.
      String[] grid = value.replace("grid:", "").split(",");
      component.setLayout(value.startsWith("grid:") ? new GridLayout(Integer.parseInt(grid[0]), Integer.parseInt(grid[1])) : new BorderLayout());
    }
    if (property.equals("parent") || property.equals("position")) control.place(this);
    refresh();
    return this;
  }

  Component window() { return component; }

  void refresh() {
    if (component == null) return;
    component.setToolTipText(properties.get("tooltip"));
    String size = properties.get("size");
    if (size != null) component.setPreferredSize(dimension(size));
    boolean visible = bool("visible", true);
    if (window().isVisible() != visible) window().setVisible(visible);
  }

  void clear() { }

  void draw(Graphics2D graphics, ControlDrawingPanel panel) { }

  boolean hit(ControlDrawingPanel panel, Point point) { return false; }

  void drag(double x, double y) { }

  Object get(String property) { return control.value(property, properties.get(property)); }

  double number(String property, double otherwise) {
    Object value = get(property);
    return value == null ? otherwise : value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  boolean bool(String property, boolean otherwise) {
    Object value = get(property);
    return value == null ? otherwise : Boolean.parseBoolean(value.toString());
  }

  void act(String property) { control.act(properties.get(property)); }

  static Dimension dimension(String size) {
    String[] parts = size.split(",");
    return new Dimension(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
  }
}
