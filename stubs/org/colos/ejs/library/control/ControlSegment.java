// Stand-in: a segment of a view from (x,y) to (x+sizeX, y+sizeY).
package org.colos.ejs.library.control;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

public class ControlSegment extends ControlShape {
  @Override void draw(Graphics2D graphics, ControlDrawingPanel panel) {
    double x = number("x", 0), y = number("y", 0);
    graphics.setColor(color(properties.getOrDefault("color", "BLACK")));
    graphics.setStroke(new BasicStroke((float) number("linewidth", 1)));
    graphics.drawLine(panel.pixelX(x), panel.pixelY(y), panel.pixelX(x + number("sizex", 0)), panel.pixelY(y + number("sizey", 0)));
    graphics.setStroke(new BasicStroke());
  }
}
