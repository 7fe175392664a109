/*
 * Builds the simulation that drives an AtwoodMachineInFluid model, creates its view and fills in
 * the view's titles, labels, tooltips, number formats and sizes. The constructor links model,
 * simulation and view to one another, then sets timing and resets. setViewLocale writes its text
 * through the chained setProperty calls of the view elements and then defers to the base class.
 * Only one window, "mainFrame", is declared, and it is both the main window and the whole window
 * list.
 */
package users.egy.ahmed.AtwoodMachineInFluid_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.VideoUtil;

class AtwoodMachineInFluidSimulation extends Simulation {

  public AtwoodMachineInFluidSimulation(AtwoodMachineInFluid model,String _simName,Frame _frame, URL _codebase, boolean _autoplay) {

    super();
    videoUtil = new VideoUtil();
      // System.getProperty can throw a SecurityException where property access is restricted, as
      // in a sandboxed applet; the catch then treats the run as not under EJS.
      try {
          setUnderEjs("true".equals(System.getProperty("osp_ejs")));
      } catch(Exception exc) {
          setUnderEjs(false);
      }
      this.setCodebase(_codebase);
      this.setModel(model);
      // The back-link to this simulation is stored in the model before the view is built.
      model._simulation = this;
    // The view is kept in two places, the model's _view field and this simulation.
    this.setView(model._view = new AtwoodMachineInFluidView(this,_simName,_frame));

    // Applet mode only; it runs after the view exists, since "mainFrame" is an element of that
    // view.
    if (model._isApplet()) model._getApplet().captureWindow(model,"mainFrame");
    // Each displayed frame advances the model by the model's preferred number of steps, at up to
    // 10 frames per second.
    this.setFPS(10);
    this.setStepsPerDisplay(model._getPreferredStepsPerDisplay());
    // Both branches call reset and leave autoplay false; they differ only in whether autoplay is
    // cleared before or after the reset, so _autoplay never starts the run.
    if (_autoplay) {
    	this.setAutoplay(false);
        this.reset();
    } else {
    	this.reset();
    	this.setAutoplay(false);
    }
    this.setLocaleItem(this.getLocaleItem(),false);
}


/**
 * Returns a new list each call, holding the single window name that getMainWindow also returns.
 */
public List<String> getWindowsList() {
	List<String> list = new ArrayList<String>();
	list.add("mainFrame");
	return list;
}

public String getMainWindow() {
	return "mainFrame";
}

/**
 * Elements fetched with no setProperty call receive no text here; the fetch only confirms that the
 * named element is present in the view.
 */
protected void setViewLocale() {
  // Property values are passed as strings, so a size is written as "820,413" rather than as
  // numbers.
  this.getView().getElement("mainFrame").setProperty("title","Water Tank").setProperty("size","820,413");
  this.getView().getElement("tankDrawingPanel").setProperty("xFormat","null").setProperty("yFormat","null");
  this.getView().getElement("tank");
  this.getView().getElement("bottomStop");
  this.getView().getElement("topString");
  this.getView().getElement("leftPully");
  this.getView().getElement("leftString");
  this.getView().getElement("rightPully");
  this.getView().getElement("rightString");
  this.getView().getElement("leftCylinder");
  this.getView().getElement("rightCylinder");
  this.getView().getElement("leftBottomPully");
  this.getView().getElement("rightBottomPully");
  this.getView().getElement("bottomString");
  this.getView().getElement("controlPanel");
  // The button panel's size is set, while its four buttons only get icons and tooltips.
  this.getView().getElement("buttonPanel").setProperty("size","160,23");
  this.getView().getElement("startButton").setProperty("tooltip","Starts and stops the simulation.").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
  this.getView().getElement("stepButton").setProperty("image","/org/opensourcephysics/resources/controls/images/step.gif").setProperty("tooltip","Setp the simulation");
  this.getView().getElement("resetTime").setProperty("image","/org/opensourcephysics/resources/controls/images/reset1.gif").setProperty("tooltip","Resets the time.");
  this.getView().getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("tooltip","Reset the simulation");
  this.getView().getElement("paramPanel");
  this.getView().getElement("yPanel");
  this.getView().getElement("yLabel").setProperty("text"," y = ");
  // The y and v fields show at least one decimal, and the t and dt fields at least two.
  this.getView().getElement("yField").setProperty("format","0.0#").setProperty("size","40,24").setProperty("tooltip","Vertical displacement.");
  this.getView().getElement("vPanel");
  this.getView().getElement("vLabel").setProperty("text"," v = ");
  this.getView().getElement("vField").setProperty("format","0.0#").setProperty("size","40,24").setProperty("tooltip","Velocity");
  this.getView().getElement("tPanel");
  this.getView().getElement("tLabel").setProperty("text"," t = ");
  this.getView().getElement("tField").setProperty("format","0.00#").setProperty("size","40,24").setProperty("tooltip","Time");
  this.getView().getElement("dtPanel");
  this.getView().getElement("dtLabel").setProperty("text"," $\\Delta$t = ");
  this.getView().getElement("dtField").setProperty("format","0.00#").setProperty("size","40,24").setProperty("tooltip","Time step between frames.");
  this.getView().getElement("panel");
  this.getView().getElement("positionRadioButton2").setProperty("text","position");
  this.getView().getElement("velocityRadioButton2").setProperty("text","velocity");
  this.getView().getElement("plotCheck").setProperty("text","data plot").setProperty("tooltip","Show the position and velocity graph.");
  this.getView().getElement("upperPanel");
  this.getView().getElement("waterLevelPanel");
  this.getView().getElement("waterLevelLabel").setProperty("text"," water level = ");
  this.getView().getElement("waterLevelField").setProperty("format","0.0").setProperty("size","40,24").setProperty("tooltip","Water level.");
  this.getView().getElement("leftDensityPanel");
  this.getView().getElement("leftDensityLabel").setProperty("text"," $\\rho$ left = ");
  this.getView().getElement("leftDensityField").setProperty("format","0.0").setProperty("size","40,24").setProperty("tooltip","Left cylinder density.");
  this.getView().getElement("rightDensityPanel");
  this.getView().getElement("rightDensityLabel").setProperty("text"," $\\rho$ right = ");
  this.getView().getElement("rightDensityField").setProperty("format","0.0").setProperty("size","40,24").setProperty("tooltip","Right cylinder density.");
  this.getView().getElement("frictionPanel");
  this.getView().getElement("frictionLabel").setProperty("text"," b = ");
  this.getView().getElement("frictionField").setProperty("format","0.0").setProperty("size","40,24").setProperty("tooltip","Friction coefficient.");
  // A single tab title is given, matching the one plotting panel configured below.
  this.getView().getElement("tabbedPanel").setProperty("tabTitles","Data Plot").setProperty("size","350,150");
  this.getView().getElement("positionPlottingPanel2").setProperty("titleX","t").setProperty("titleY","y");
  this.getView().getElement("positionTrail2");
  this.getView().getElement("velocityTrail2");

  // The base class runs last, after every element property above has been set.
  super.setViewLocale();
}

}
