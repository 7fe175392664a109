// Stand-in: a plotting panel of a view: axes with titles, x fitted to its trails, y from minimumY unless the data go lower.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Graphics2D;

public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() { margin = 30; }

  @Override void scale() {
    minimumX = minimumY = Double.POSITIVE_INFINITY;
    maximumX = maximumY = Double.NEGATIVE_INFINITY;
    for (ControlElement drawable : drawables) {
      if (!drawable.bool("visible", true)) continue;
      for (double[] point : ((ControlTrail) drawable).points) {
        minimumX = Math.min(minimumX, point[0]);
        maximumX = Math.max(maximumX, point[0]);
        minimumY = Math.min(minimumY, point[1]);
        maximumY = Math.max(maximumY, point[1]);
      }
    }
    minimumY = Math.min(minimumY, number("minimumy", minimumY));
    if (!(maximumX > minimumX)) maximumX = (minimumX = Math.min(minimumX, 0)) + 1;
    if (!(maximumY > minimumY)) maximumY = minimumY + 1;
  }

  // the trails take their points after this panel's refresh, so the scale is fitted again when painting
  @Override void paintPanel(Graphics2D graphics) {
    scale();
    super.paintPanel(graphics);
    int width = component.getWidth(), height = component.getHeight();
    graphics.setColor(Color.BLACK);
    graphics.drawRect(margin, margin, width - 2 * margin, height - 2 * margin);
    graphics.drawString(String.valueOf(properties.get("titlex")), width / 2, height - 5);
    graphics.drawString(String.valueOf(properties.get("titley")), 5, height / 2);
    graphics.drawString(String.format("%.2f", minimumX), margin, height - margin + 12);
    graphics.drawString(String.format("%.2f", maximumX), width - margin - 25, height - margin + 12);
    graphics.drawString(String.format("%.2f", minimumY), 2, height - margin);
    graphics.drawString(String.format("%.2f", maximumY), 2, margin + 10);
  }
}
