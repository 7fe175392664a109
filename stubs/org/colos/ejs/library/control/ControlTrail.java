// Stand-in: a trail of a view: while measured, each refresh adds the point (inputX, inputY).
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ControlTrail extends ControlElement {
  final List<double[]> points = new ArrayList<>();

  @Override void refresh() {
    if (!bool("measured", true)) return;
    double[] point = {number("inputx", 0), number("inputy", 0)};
    if (points.isEmpty() || !Arrays.equals(points.get(points.size() - 1), point)) points.add(point);
  }

  @Override void clear() { points.clear(); }

  @Override void draw(Graphics2D graphics, ControlDrawingPanel panel) {
    // The colour is fixed here, while the library's trail takes it from a property.
    graphics.setColor(Color.BLUE);
    for (int i = 1; i < points.size(); i++) {
      double[] from = points.get(i - 1), to = points.get(i);
      graphics.drawLine(panel.pixelX(from[0]), panel.pixelY(from[1]), panel.pixelX(to[0]), panel.pixelY(to[1]));
    }
  }
}
