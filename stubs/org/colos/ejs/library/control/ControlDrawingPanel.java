// Stand-in: a drawing panel of a view, from minimumX...maximumX and minimumY...maximumY; its elements can be dragged.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

public class ControlDrawingPanel extends ControlElement {
  double minimumX, maximumX, minimumY, maximumY;
  int margin;
  private ControlElement dragged;

  public ControlDrawingPanel() {
    component = new JPanel() {
      @Override protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        Graphics2D graphics2D = (Graphics2D) graphics;
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        paintPanel(graphics2D);
      }
    };
    component.setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      @Override public void mousePressed(MouseEvent event) {
        dragged = null;
        for (ControlElement drawable : drawables) if (drawable.hit(ControlDrawingPanel.this, event.getPoint())) dragged = drawable;
      }
      @Override public void mouseDragged(MouseEvent event) {
        if (dragged != null) dragged.drag(worldX(event.getX()), worldY(event.getY()));
      }
    };
    component.addMouseListener(mouse);
    component.addMouseMotionListener(mouse);
  }

  void scale() {
    minimumX = number("minimumx", -1);
    maximumX = number("maximumx", 1);
    minimumY = number("minimumy", -1);
    maximumY = number("maximumy", 1);
  }

  void paintPanel(Graphics2D graphics) {
    for (ControlElement drawable : drawables) if (drawable.bool("visible", true)) drawable.draw(graphics, this);
  }

  @Override void refresh() {
    super.refresh();
    scale();
    component.repaint();
  }

  @Override void clear() { for (ControlElement drawable : drawables) drawable.clear(); }

  int pixelX(double x) { return (int) Math.round(margin + (x - minimumX) / (maximumX - minimumX) * (component.getWidth() - 2 * margin)); }

  int pixelY(double y) { return (int) Math.round(margin + (maximumY - y) / (maximumY - minimumY) * (component.getHeight() - 2 * margin)); }

  double worldX(int pixel) { return minimumX + (pixel - margin) * (maximumX - minimumX) / (component.getWidth() - 2 * margin); }

  double worldY(int pixel) { return maximumY - (pixel - margin) * (maximumY - minimumY) / (component.getHeight() - 2 * margin); }
}
