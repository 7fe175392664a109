// Stand-in: a view of named elements whose properties are bound to the model and the simulation by reflection.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.Simulation;

public class EjsControl {
  private static final Set<String> TEXT_PROPERTIES = Set.of("text", "title", "titlex", "titley", "tooltip", "format",
    "tabtitles", "image", "imageon", "imageoff", "xformat", "yformat");
  static int defaultScreen;
  final String replaceName;
  private final Simulation simulation;
  private final Map<String,Object> targets = new HashMap<>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<>();

  // the element named replaceName, a frame, becomes a panel for the owner's frame
  public EjsControl(Simulation simulation, String replaceName, Frame replaceOwnerFrame) {
    // replaceOwnerFrame is ignored in this stub, unlike the library's control, which keeps it and
    // hands it out through getReplaceOwnerFrame().
    this.simulation = simulation;
    this.replaceName = replaceName;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) { return elements.get(name).window(); }

  public void update() { for (ControlElement element : elements.values()) element.refresh(); }

  public void clearData() { for (ControlElement element : elements.values()) element.clear(); }

  void place(ControlElement element) {
    ControlElement parent = elements.get(element.properties.get("parent"));
    if (parent == null) return;
    if (element.component == null) {
      if (!parent.drawables.contains(element)) parent.drawables.add(element);
      return;
    }
    String position = element.properties.get("position");
    Container container = parent.component;
    if (position == null && container.getLayout() instanceof BorderLayout) return; // placed once its position is set
    container.add(element.component, position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1));
    container.revalidate();
  }

  // %_target.method()% is called, a public field of the model is read, anything else is literal
  Object value(String property, String value) {
    if (value == null || TEXT_PROPERTIES.contains(property)) return value;
    if (value.startsWith("%") && value.endsWith("%")) return invoke(value.substring(1, value.length() - 1));
    Field field = field(value);
    try {
      return field == null ? value : field.get(targets.get("_model"));
    } catch (IllegalAccessException exc) {
      throw new IllegalStateException(value, exc);
    }
  }

  void write(String variable, Object value) {
    Field field = variable == null ? null : field(variable);
    try {
      if (field != null) field.set(targets.get("_model"), value);
    } catch (IllegalAccessException exc) {
      throw new IllegalStateException(variable, exc);
    }
  }

  // runs an action such as _model._method_for_x() and brings the model and the view up to date
  void act(String action) {
    if (action != null) invoke(action);
    simulation.update();
  }

  private Field field(String name) {
    try {
      return targets.get("_model").getClass().getField(name);
    } catch (NoSuchFieldException exc) {
      return null;
    }
  }

  private Object invoke(String call) {
    int dot = call.indexOf('.');
    Object target = targets.get(call.substring(0, dot));
    try {
      return target.getClass().getMethod(call.substring(dot + 1, call.indexOf('('))).invoke(target);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalStateException(call, exc);
    }
  }
}
