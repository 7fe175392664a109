// Stand-in: a tank of a view with its bottom centre at (x,y), filled with water up to level; its top edge can be dragged.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

public class ControlTank extends ControlShape {
  @Override Rectangle bounds(ControlDrawingPanel panel) {
    double x = number("x", 0), y = number("y", 0), halfX = number("sizex", 1) / 2;
    Rectangle bounds = new Rectangle(panel.pixelX(x - halfX), panel.pixelY(y + number("sizey", 1)), 0, 0);
    bounds.add(panel.pixelX(x + halfX), panel.pixelY(y));
    return bounds;
  }

  @Override void draw(Graphics2D graphics, ControlDrawingPanel panel) {
    Rectangle bounds = bounds(panel);
    int water = panel.pixelY(number("y", 0) + number("level", 0));
    graphics.setColor(new Color(150, 200, 255));
    graphics.fillRect(bounds.x, water, bounds.width, bounds.y + bounds.height - water);
    graphics.setColor(Color.BLACK);
    graphics.draw(bounds);
  }

  @Override boolean hit(ControlDrawingPanel panel, Point point) {
    Rectangle bounds = bounds(panel);
    return Math.abs(point.y - bounds.y) <= 4 && point.x >= bounds.x && point.x <= bounds.x + bounds.width;
  }

  @Override void drag(double x, double y) {
    control.write(properties.get("sizey"), y - number("y", 0));
    act("dragaction");
  }
}
