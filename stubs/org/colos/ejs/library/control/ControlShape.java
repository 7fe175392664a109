// Stand-in: a shape of a view (rectangle, ellipse or wheel) centred at (x,y), turned by transformation radians.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

public class ControlShape extends ControlElement {
  Rectangle bounds(ControlDrawingPanel panel) {
    double x = number("x", 0), y = number("y", 0), halfX = number("sizex", 0.1) / 2, halfY = number("sizey", 0.1) / 2;
    Rectangle bounds = new Rectangle(panel.pixelX(x - halfX), panel.pixelY(y + halfY), 0, 0);
    bounds.add(panel.pixelX(x + halfX), panel.pixelY(y - halfY));
    return bounds;
  }

  @Override void draw(Graphics2D graphics, ControlDrawingPanel panel) {
    Rectangle bounds = bounds(panel);
    String style = properties.getOrDefault("style", "rectangle");
    int diameter = Math.min(bounds.width, bounds.height);
    if (style.equals("wheel")) bounds.grow((diameter - bounds.width) / 2, (diameter - bounds.height) / 2);
    Shape shape = style.equals("rectangle") ? bounds : new Ellipse2D.Double(bounds.x, bounds.y, bounds.width, bounds.height);
    if (style.equals("wheel")) {
      Path2D wheel = new Path2D.Double(shape);
      wheel.append(new Line2D.Double(bounds.getMinX(), bounds.getCenterY(), bounds.getMaxX(), bounds.getCenterY()), false);
      wheel.append(new Line2D.Double(bounds.getCenterX(), bounds.getMinY(), bounds.getCenterX(), bounds.getMaxY()), false);
      shape = AffineTransform.getRotateInstance(-number("transformation", 0), bounds.getCenterX(), bounds.getCenterY()).createTransformedShape(wheel);
    }
    graphics.setColor(color(properties.getOrDefault("fillcolor", "LIGHT_GRAY")));
    graphics.fill(shape);
    graphics.setColor(Color.BLACK);
    graphics.draw(shape);
  }

  @Override boolean hit(ControlDrawingPanel panel, Point point) {
    return properties.containsKey("enabledposition") && bounds(panel).contains(point);
  }

  // enabledPosition "y" moves y only
  @Override void drag(double x, double y) {
    if (!"y".equals(properties.get("enabledposition"))) control.write(properties.get("x"), x);
    control.write(properties.get("y"), y);
    act("dragaction");
  }

  /**
   * Only names of java.awt.Color constants such as RED or LIGHT_GRAY are read here, and any other
   * text gives GRAY, while the library also takes colours written as red,green,blue numbers.
   */
  static Color color(String name) {
    try {
      return (Color) Color.class.getField(name).get(null);
    } catch (ReflectiveOperationException exc) {
      return Color.GRAY;
    }
  }
}
