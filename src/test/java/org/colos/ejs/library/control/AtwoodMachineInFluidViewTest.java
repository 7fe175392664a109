/*
 * Drives the view that the model builds, the way a user would: mouse presses and drags dispatched
 * to the drawing panel, clicks on its buttons, and _step() calls. It then checks the model's
 * fields and the points each trail holds. From the control package it can reach members such as
 * component, pixelX and points directly.
 */
package org.colos.ejs.library.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.junit.Test;

import users.egy.ahmed.AtwoodMachineInFluid_pkg.AtwoodMachineInFluid;

// The model's view, through the drawing panel's own drag handling and the trails it measures.
public class AtwoodMachineInFluidViewTest {
  /**
   * JUnit creates a fresh instance for each test, so every test starts from its own model and
   * view.
   */
  private final AtwoodMachineInFluid model = new AtwoodMachineInFluid(new String[0]);
  private final View view = model._getView();
  private final ControlTrail position = (ControlTrail) view.getElement("positionTrail2");
  private final ControlTrail velocity = (ControlTrail) view.getElement("velocityTrail2");

  // on the event thread, so that the window's layout cannot resize the panel in between
  private void drag(double fromX, double fromY, double toX, double toY) throws Exception {
    ControlDrawingPanel panel = (ControlDrawingPanel) view.getElement("tankDrawingPanel");
    SwingUtilities.invokeAndWait(() -> {
      // The size is fixed before pixelX and pixelY convert world points, so both events use the
      // same 600 by 300 scale as the panel that receives them. No release event is sent.
      panel.component.setSize(600, 300);
      panel.component.dispatchEvent(new MouseEvent(panel.component, MouseEvent.MOUSE_PRESSED, 0, 0, panel.pixelX(fromX), panel.pixelY(fromY), 1, false));
      panel.component.dispatchEvent(new MouseEvent(panel.component, MouseEvent.MOUSE_DRAGGED, 0, 0, panel.pixelX(toX), panel.pixelY(toY), 0, false));
    });
  }

  private void click(String button) { ((AbstractButton) view.getComponent(button)).doClick(); }

  @Test public void dragsSetTheClampedModelValues() throws Exception {
    drag(0, model.tankLevel, 0, 2.55);
    // The 0.02 tolerance absorbs pixel rounding. A drop at 2.55 gives a tank of 2.5 holding water
    // at 2.0.
    assertEquals(2.5, model.tankLevel, 0.02);
    assertEquals(2.0, model.waterLevel, 0.02);
    drag(0, model.tankLevel, 0, 0.1);
    assertEquals(0.5, model.tankLevel, 0);
    assertEquals(0, model.waterLevel, 0);
    // The nonzero speed shows that dragging a cylinder also sets v to 0.
    model.v = 1;
    drag(-0.75, model.yLeft, -0.75, -2);
    assertEquals(-0.5, model.y, 0);
    assertEquals(0, model.v, 0);
    assertEquals(1.5, model.yRight, 0);
    drag(0.75, model.yRight, 0.75, 1.2);
    assertEquals(-0.2, model.y, 0.02);
    assertEquals(1 + model.y, model.yLeft, 0);
  }

  @Test public void radioButtonsChooseTheTrailShownAndMeasuredAndTheCheckBoxShowsThePlot() {
    click("velocityRadioButton2");
    model._step();
    assertTrue(model.plotVelocity);
    // After one step with velocity chosen, the position trail keeps only its initial point, while
    // the velocity trail has 2.
    assertEquals(1, position.points.size());
    assertEquals(2, velocity.points.size());
    assertFalse(position.bool("visible", true));
    click("positionRadioButton2");
    model._step();
    assertEquals(3, position.points.size());
    assertEquals(2, velocity.points.size());
    assertTrue(position.bool("visible", false));
    assertFalse(view.getComponent("tabbedPanel").isVisible());
    click("plotCheck");
    assertTrue(model.showPlot);
    assertTrue(view.getComponent("tabbedPanel").isVisible());
  }

  @Test public void aRunFillsTheTrailWithTimeAndPositionAndResetEmptiesIt() {
    for (int i = 0; i < 5; i++) model._step();
    // One point comes from initialization and one from each step, so 5 steps give 6, the last
    // being (t, y).
    assertEquals(6, position.points.size());
    double[] last = position.points.get(5);
    assertEquals(model.t, last[0], 0);
    assertEquals(model.y, last[1], 0);
    click("resetTime");
    assertEquals(1, position.points.size());
    model._step();
    click("resetButton");
    assertEquals(1, position.points.size());
    // Reset leaves a single point at the starting y of 0.25.
    assertEquals(0.25, position.points.get(0)[1], 0);
  }
}
