/*
 * Each test builds a fresh model through start(), which mirrors main(). It then drives the model
 * through its view's Swing components, or through _step, _reset and _setPageEnabled, and compares
 * model fields with expected numbers. Helpers fetch components by element name or, inside the
 * launcher pane, by tooltip. The model is also run inside a caller's frame and inside an applet,
 * and the static page-info lookup is checked for locale fallback.
 */
package users.egy.ahmed.AtwoodMachineInFluid_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;

public class AtwoodMachineInFluidTest {
  /**
   * Every element name the view must register; the first test looks each one up.
   */
  private static final String[] ELEMENTS = ("mainFrame tankDrawingPanel tank bottomStop topString leftPully leftString"
    + " rightPully rightString leftCylinder rightCylinder leftBottomPully rightBottomPully bottomString controlPanel"
    + " buttonPanel startButton stepButton resetTime resetButton paramPanel yPanel yLabel yField vPanel vLabel vField"
    + " tPanel tLabel tField dtPanel dtLabel dtField panel positionRadioButton2 velocityRadioButton2 plotCheck upperPanel"
    + " waterLevelPanel waterLevelLabel waterLevelField leftDensityPanel leftDensityLabel leftDensityField"
    + " rightDensityPanel rightDensityLabel rightDensityField frictionPanel frictionLabel frictionField tabbedPanel"
    + " positionPlottingPanel2 positionTrail2 velocityTrail2").split(" ");

  // what main() does
  private static AtwoodMachineInFluid start(String... args) {
    // _common_initialization must succeed, and it runs before the model is constructed.
    assertTrue(AtwoodMachineInFluid._common_initialization(args));
    return new AtwoodMachineInFluid(args);
  }

  /**
   * postActionEvent fires the field's action listeners as pressing Enter would, so both the bound
   * variable and the field's action run.
   */
  private static void enter(AtwoodMachineInFluid model, String field, String text) {
    JTextField textField = (JTextField) model._view.getComponent(field);
    textField.setText(text);
    textField.postActionEvent();
  }

  private static void click(AtwoodMachineInFluid model, String button) {
    ((AbstractButton) model._view.getComponent(button)).doClick();
  }

  /**
   * Depth-first search: a match inside an earlier child wins over later siblings, and null comes
   * back if no component has that tooltip.
   */
  private static Component find(Container container, String tooltip) {
    for (Component child : container.getComponents()) {
      if (child instanceof JComponent && tooltip.equals(((JComponent) child).getToolTipText())) return child;
      Component found = child instanceof Container ? find((Container) child, tooltip) : null;
      if (found != null) return found;
    }
    return null;
  }

  @Test public void startsWithTheWaterTankWindowAndEveryElement() {
    AtwoodMachineInFluid model = start();
    JFrame frame = (JFrame) model._view.getComponent("mainFrame");
    assertTrue(frame.isVisible());
    assertEquals("Water Tank", frame.getTitle());
    assertEquals(new Dimension(820, 413), frame.getSize());
    for (String name : ELEMENTS) assertNotNull(name, model._view.getElement(name));
  }

  @Test public void motionFollowsTheDampedOscillatorFromReset() {
    AtwoodMachineInFluid model = start();
    // With damping 0.1 and 19.6 as the squared natural frequency, the motion runs at ω = √(19.6 −
    // 0.01) ≈ 4.426. Starting from y = 0.25 at rest, y(t) = 0.25·e^(−0.1t)(cos ωt + 0.1/ω·sin ωt).
    double omega = Math.sqrt(19.6 - 0.01);
    for (int i = 0; i < 20; i++) {
      model._step();
      double t = model.t;
      assertEquals(Math.exp(-0.1 * t) * 0.25 * (Math.cos(omega * t) + 0.1 / omega * Math.sin(omega * t)), model.y, 1e-6);
      assertEquals(1 + model.y, model.yLeft, 0);
    }
    // Twenty steps reach t = 2, so each step is 0.1.
    assertEquals(2.0, model.t, 1e-9);
  }

  @Test public void theFloorStopsTheHeavierCylinderUnlessItsCollisionIsDisabled() {
    AtwoodMachineInFluid model = start();
    // With no water and densities of 5 against 1, the left side is heavier. With its collision
    // page on, it rests at y = -0.5 with v = 0; with the page off, it keeps falling.
    for (boolean collision : new boolean[] {true, false}) {
      model._reset();
      model.waterLevel = 0;
      model.rhoLeft = 5;
      model.rhoRight = 1;
      model._setPageEnabled("left collision", collision);
      for (int i = 0; i < 30; i++) model._step();
      if (collision) {
        assertEquals(-0.5, model.y, 0);
        assertEquals(0, model.v, 0);
      } else assertTrue(model.y < -0.5);
    }
    // A heavier right side stops at the other end, y = 0.5.
    model._reset();
    model.waterLevel = 0;
    model.rhoRight = 5;
    for (int i = 0; i < 30; i++) model._step();
    assertEquals(0.5, model.y, 0);
    model._reset(); // the right cylinder leaves the floor: it rises and falls again from the damped start
    for (int i = 0; i < 10; i++) model._step();
    assertEquals(-0.0688, model.y, 1e-4);
  }

  @Test public void disabledPagesStopTheirPart() {
    AtwoodMachineInFluid model = start();
    model._setPageEnabled("FixRel Page", false);
    model._step();
    // With FixRel off, a step leaves yLeft at its starting 1.25 (1 + 0.25) instead of tracking y.
    assertEquals(1.25, model.yLeft, 0);
    model._setPageEnabled("Evol Page", false);
    double y = model.y;
    model._step();
    // With Evol also off, a step no longer moves y.
    assertEquals(y, model.y, 0);
  }

  @Test public void fieldsWriteValidNumbersClampedByTheirActions() {
    AtwoodMachineInFluid model = start();
    enter(model, "yField", "2");
    enter(model, "waterLevelField", "-1");
    enter(model, "leftDensityField", "9");
    enter(model, "rightDensityField", "-2");
    enter(model, "frictionField", "-3");
    // Each action corrects its value: y to 0.5, waterLevel to 0, rhoLeft to 5, and rhoRight and b
    // to 0.
    assertEquals(0.5, model.y, 0);
    assertEquals(0, model.waterLevel, 0);
    assertEquals(5, model.rhoLeft, 0);
    assertEquals(0, model.rhoRight, 0);
    assertEquals(0, model.b, 0);
    enter(model, "dtField", "0.25");
    enter(model, "dtField", "oops");
    enter(model, "dtField", "");
    // Text that is not a number, or empty text, keeps the last valid dt and puts its text back.
    assertEquals(0.25, model.dt, 0);
    assertEquals("0.25", ((JTextField) model._view.getComponent("dtField")).getText());
  }

  @Test public void buttonsPlayPauseStepAndReset() {
    AtwoodMachineInFluid model = start();
    AbstractButton start = (AbstractButton) model._view.getComponent("startButton");
    Object playIcon = start.getIcon();
    click(model, "startButton");
    assertFalse(model._simulation.isPaused());
    // The icon object changes when playing, and the original returns on pause.
    assertTrue(playIcon != start.getIcon());
    click(model, "startButton");
    assertTrue(model._simulation.isPaused());
    assertEquals(playIcon, start.getIcon());
    click(model, "stepButton");
    assertTrue(model.t > 0);
    double y = model.y;
    click(model, "resetTime");
    assertEquals(0, model.t, 0);
    assertEquals(y, model.y, 0);
    model.rhoLeft = 3;
    click(model, "resetButton");
    assertEquals(1.5, model.rhoLeft, 0);
    assertEquals(0.25, model.y, 0);
  }

  @Test public void lookAndFeelArgumentsAndABadName() throws Exception {
    String before = UIManager.getLookAndFeel().getName();
    start("-_lookAndFeel", "NoSuchLookAndFeel");
    // An unknown look and feel leaves the current one in place, and _common_initialization still
    // returns true.
    assertEquals(before, UIManager.getLookAndFeel().getName());
    assertTrue(AtwoodMachineInFluid._common_initialization(new String[] {"-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows"}));
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    // Restores the cross-platform look and feel so later tests are not affected.
    UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
  }

  @Test public void theLauncherPaneWorksInTheCallersFrame() {
    JFrame frame = new JFrame();
    JComponent pane = AtwoodMachineInFluid.getModelPane(new String[0], frame);
    frame.add(pane);
    frame.pack();
    ((AbstractButton) find(pane, "Setp the simulation")).doClick();
    // One step shows the time with two decimals.
    assertEquals("0.10", ((JTextField) find(pane, "Time")).getText());
    frame.dispose();
  }

  @Test public void theAppletHoldsTheViewWithOrWithoutAFrame() throws Exception {
    URL codeBase = new URL("file:target/classes/");
    for (boolean inFrame : new boolean[] {false, true}) {
      AtwoodMachineInFluidApplet applet = new AtwoodMachineInFluidApplet();
      applet.setStub(new AppletStub() {
        public boolean isActive() { return true; }
        public URL getDocumentBase() { return codeBase; }
        public URL getCodeBase() { return codeBase; }
        public String getParameter(String name) { return null; }
        public AppletContext getAppletContext() { return null; }
        public void appletResize(int width, int height) { }
      });
      // Without a frame, init() runs on an applet with no parent. Either way the view ends up
      // inside the applet, and mainFrame is shown only when a frame holds the applet.
      if (inFrame) new JFrame().add(applet);
      applet.init();
      AtwoodMachineInFluid model = (AtwoodMachineInFluid) applet._model;
      assertTrue(SwingUtilities.isDescendingFrom(model._view.getComponent("tankDrawingPanel"), applet));
      assertEquals(inFrame, model._view.getComponent("mainFrame").isVisible());
      model._step();
      applet._reset();
      assertEquals(0, model.t, 0);
      applet.stop();
    }
  }

  @Test public void pageInfoPrefersTheExactLocaleThenTheDefault() {
    AtwoodMachineInFluid._addHtmlPageInfo("Intro", "default", "intro.html", "Intro");
    AtwoodMachineInFluid._addHtmlPageInfo("Intro", "es", "intro_es.html", "Intro");
    AtwoodMachineInFluid._addHtmlPageInfo("Other", "no_such_locale", "other.html", "Other");
    LocaleItem spanish = LocaleItem.getLocaleItem("es");
    // An exact locale match wins and an unregistered one such as fr falls back to default. A page
    // registered only under an unknown locale has nothing for es, and an unknown page gives null.
    assertEquals(spanish, AtwoodMachineInFluid._getHtmlPageClassInfo("Intro", spanish).getLocaleItem());
    assertTrue(AtwoodMachineInFluid._getHtmlPageClassInfo("Intro", LocaleItem.getLocaleItem("fr")).getLocaleItem().isDefaultItem());
    assertNull(AtwoodMachineInFluid._getHtmlPageClassInfo("Other", spanish));
    assertNull(AtwoodMachineInFluid._getHtmlPageClassInfo("Missing", spanish));
  }
}
