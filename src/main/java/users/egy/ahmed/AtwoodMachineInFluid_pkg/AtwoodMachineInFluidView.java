/*
 * Builds the model's window as a tree of named EJS elements: addElement registers each one,
 * "parent" nests it in an element added earlier and "position" picks its border-layout slot.
 * Values such as "waterLevel" name model variables, while text between % signs and the action
 * strings call methods on the "_model" and "_simulation" targets. Input from fields, drags and
 * buttons therefore flows into the model, and each update redraws from it. The frame holds the
 * parameter fields on top, the tank drawing in the center, the plots to the east and the run
 * controls below.
 */
package users.egy.ahmed.AtwoodMachineInFluid_pkg;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.*;

class AtwoodMachineInFluidView extends EjsControl implements View {
  private AtwoodMachineInFluidSimulation _simulation=null;
  private AtwoodMachineInFluid _model=null;

  /**
   * The simulation must already hold its model, because getModel() is cast to this model class
   * here. The two targets are added before createControl(), so they are registered by the time any
   * element whose strings name _model or _simulation is built.
   */
  public AtwoodMachineInFluidView (AtwoodMachineInFluidSimulation _sim, String _replaceName, java.awt.Frame _replaceOwnerFrame) {
    super(_sim,_replaceName,_replaceOwnerFrame);
    _simulation = _sim;
    _model = (AtwoodMachineInFluid) _sim.getModel();
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    createControl();
  }

  /**
   * Every element names as its parent one that is added earlier in this method.
   */
  private void createControl() {
    addElement(new ControlFrame(),"mainFrame")
      .setProperty("layout","border")
      .setProperty("visible","true");
    // One row of four cells, each holding a label and a field: water level, left density, right
    // density and friction.
    addElement(new ControlPanel(),"upperPanel")
      .setProperty("parent","mainFrame")
      .setProperty("position","north")
      .setProperty("layout","grid:1,4");
    addElement(new ControlPanel(),"waterLevelPanel")
      .setProperty("parent","upperPanel")
      .setProperty("layout","border");
    addElement(new ControlLabel(),"waterLevelLabel")
      .setProperty("parent","waterLevelPanel")
      .setProperty("position","west");
    // Typing writes waterLevel and then runs the action, which corrects the value; the tests
    // expect a typed -1 to end as 0.
    addElement(new ControlNumberField(),"waterLevelField")
      .setProperty("parent","waterLevelPanel")
      .setProperty("position","center")
      .setProperty("variable","waterLevel")
      .setProperty("action","_model._method_for_waterLevelField_action()");
    addElement(new ControlPanel(),"leftDensityPanel")
      .setProperty("parent","upperPanel")
      .setProperty("layout","border");
    addElement(new ControlLabel(),"leftDensityLabel")
      .setProperty("parent","leftDensityPanel")
      .setProperty("position","west");
    // Bound to rhoLeft; in the tests a typed 9 ends as 5.
    addElement(new ControlNumberField(),"leftDensityField")
      .setProperty("parent","leftDensityPanel")
      .setProperty("position","center")
      .setProperty("variable","rhoLeft")
      .setProperty("action","_model._method_for_leftDensityField_action()");
    addElement(new ControlPanel(),"rightDensityPanel")
      .setProperty("parent","upperPanel")
      .setProperty("layout","border");
    addElement(new ControlLabel(),"rightDensityLabel")
      .setProperty("parent","rightDensityPanel")
      .setProperty("position","west");
    // Bound to rhoRight; in the tests a typed -2 ends as 0.
    addElement(new ControlNumberField(),"rightDensityField")
      .setProperty("parent","rightDensityPanel")
      .setProperty("position","center")
      .setProperty("variable","rhoRight")
      .setProperty("action","_model._method_for_rightDensityField_action()");
    addElement(new ControlPanel(),"frictionPanel")
      .setProperty("parent","upperPanel")
      .setProperty("layout","border");
    addElement(new ControlLabel(),"frictionLabel")
      .setProperty("parent","frictionPanel")
      .setProperty("position","west");
    // Writes the variable b; in the tests a typed -3 ends as 0.
    addElement(new ControlNumberField(),"frictionField")
      .setProperty("parent","frictionPanel")
      .setProperty("position","center")
      .setProperty("variable","b")
      .setProperty("action","_model._method_for_frictionField_action()");
    // World coordinates span 3 units across (-1.5 to 1.5) and 3.1 up (-0.5 to 2.6); the strip
    // below y = 0 holds the bottom wheels at y = -0.2.
    addElement(new ControlDrawingPanel(),"tankDrawingPanel")
      .setProperty("parent","mainFrame")
      .setProperty("position","center")
      .setProperty("minimumX","-1.5")
      .setProperty("maximumX","1.5")
      .setProperty("minimumY","-0.5")
      .setProperty("maximumY","2.6");
    // Height follows tankLevel and fill follows waterLevel. Dragging calls the model: the view
    // tests drag the top to 2.55 and expect tankLevel 2.5 with waterLevel 2.0, and a drag to 0.1
    // gives 0.5 and 0.
    addElement(new ControlTank(),"tank")
      .setProperty("parent","tankDrawingPanel")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("sizeX","2.2")
      .setProperty("sizeY","tankLevel")
      .setProperty("level","waterLevel")
      .setProperty("dragaction","_model._method_for_tank_dragaction()");
    // The floor line, 3 pixels thick, at y = 0 from x = -1.1 across the same 2.2 width as the
    // tank.
    addElement(new ControlSegment(),"bottomStop")
      .setProperty("parent","tankDrawingPanel")
      .setProperty("x","-1.1")
      .setProperty("y","0")
      .setProperty("sizeX","2.2")
      .setProperty("sizeY","0")
      .setProperty("lineWidth","3");
    // Horizontal (sizeY 0) from x = -0.65; its height and length come from model methods whenever
    // the view updates.
    addElement(new ControlSegment(),"topString")
      .setProperty("parent","tankDrawingPanel")
      .setProperty("x","-0.65")
      .setProperty("y","%_model._method_for_topString_y()%")
      .setProperty("sizeX","%_model._method_for_topString_sizeX()%")
      .setProperty("sizeY","0");
    // A wheel of diameter dPully at height yPully; its x and its transformation come from model
    // methods.
    addElement(new ControlShape(),"leftPully")
      .setProperty("parent","tankDrawingPanel")
      .setProperty("x","%_model._method_for_leftPully_x()%")
      .setProperty("y","yPully")
      .setProperty("sizeX","dPully")
      .setProperty("sizeY","dPully")
      .setProperty("style","wheel")
      .setProperty("fillColor","LIGHT_GRAY")
      .setProperty("transformation","%_model._method_for_leftPully_transformation()%");
    // Starts at yPully and shares x = -0.75 with leftCylinder; its length comes from the model.
    addElement(new ControlSegment(),"leftString")
      .setProperty("parent","tankDrawingPanel")
      .setProperty("x","-0.75")
      .setProperty("y","yPully")
      .setProperty("sizeX","0")
      .setProperty("sizeY","%_model._method_for_leftString_sizeY()%");
    addElement(new ControlShape(),"rightPully")
      .setProperty("parent","tankDrawingPanel")
      .setProperty("x","%_model._method_for_rightPully_x()%")
      .setProperty("y","yPully")
      .setProperty("sizeX","dPully")
      .setProperty("sizeY","dPully")
      .setProperty("style","wheel")
      .setProperty("fillColor","LIGHT_GRAY")
      .setProperty("transformation","%_model._method_for_rightPully_transformation()%");
    addElement(new ControlSegment(),"rightString")
      .setProperty("parent","tankDrawingPanel")
      .setProperty("x","0.75")
      .setProperty("y","yPully")
      .setProperty("sizeX","0")
      .setProperty("sizeY","%_model._method_for_rightString_sizeY()%");
    // Orange, 0.3 wide, at height yLeft, and only its y can be dragged. In the view tests, a drag
    // to -2 leaves y at -0.5, v at 0 and yRight at 1.5, while yLeft stays at 1 + y.
    addElement(new ControlShape(),"leftCylinder")
      .setProperty("parent","tankDrawingPanel")
      .setProperty("x","-0.75")
      .setProperty("y","yLeft")
      .setProperty("sizeX","0.3")
      .setProperty("sizeY","cylinderHeight")
      .setProperty("fillColor","ORANGE")
      .setProperty("enabledPosition","y")
      .setProperty("dragAction","_model._method_for_leftCylinder_dragAction()");
    // Green counterpart at x = 0.75. Dragging it to 1.2 sets y to -0.2, so yRight moves opposite
    // to yLeft.
    addElement(new ControlShape(),"rightCylinder")
      .setProperty("parent","tankDrawingPanel")
      .setProperty("x","0.75")
      .setProperty("y","yRight")
      .setProperty("sizeX","0.3")
      .setProperty("sizeY","cylinderHeight")
      .setProperty("fillColor","GREEN")
      .setProperty("enabledPosition","y")
      .setProperty("dragAction","_model._method_for_rightCylinder_dragAction()");
    // Both bottom wheels sit at y = -0.2, below the floor line.
    addElement(new ControlShape(),"leftBottomPully")
      .setProperty("parent","tankDrawingPanel")
      .setProperty("x","%_model._method_for_leftBottomPully_x()%")
      .setProperty("y","-0.2")
      .setProperty("sizeX","dPully")
      .setProperty("sizeY","dPully")
      .setProperty("style","wheel")
      .setProperty("fillColor","LIGHT_GRAY")
      .setProperty("transformation","%_model._method_for_leftBottomPully_transformation()%");
    addElement(new ControlShape(),"rightBottomPully")
      .setProperty("parent","tankDrawingPanel")
      .setProperty("x","%_model._method_for_rightBottomPully_x()%")
      .setProperty("y","-0.2")
      .setProperty("sizeX","dPully")
      .setProperty("sizeY","dPully")
      .setProperty("style","wheel")
      .setProperty("fillColor","LIGHT_GRAY")
      .setProperty("transformation","%_model._method_for_rightBottomPully_transformation()%");
    addElement(new ControlSegment(),"bottomString")
      .setProperty("parent","tankDrawingPanel")
      .setProperty("x","-0.65")
      .setProperty("y","%_model._method_for_bottomString_y()%")
      .setProperty("sizeX","%_model._method_for_bottomString_sizeX()%")
      .setProperty("sizeY","0");
    // Shown only while showPlot is true; the tests find it hidden at start and shown once
    // plotCheck is clicked.
    addElement(new ControlTabbedPanel(),"tabbedPanel")
      .setProperty("parent","mainFrame")
      .setProperty("position","east")
      .setProperty("visible","showPlot");
    addElement(new ControlPlottingPanel(),"positionPlottingPanel2")
      .setProperty("parent","tabbedPanel")
      .setProperty("minimumY","%_model._method_for_positionPlottingPanel2_minimumY()%");
    // Plots y against t. Both visible and measured come from model methods, and the view tests
    // show that while velocity is chosen, this trail is hidden and gains no points.
    addElement(new ControlTrail(),"positionTrail2")
      .setProperty("parent","positionPlottingPanel2")
      .setProperty("inputX","t")
      .setProperty("inputY","y")
      .setProperty("visible","%_model._method_for_positionTrail2_visible()%")
      .setProperty("measured","%_model._method_for_positionTrail2_measured()%");
    // Plots v against t. It is shown and fed only while plotVelocity is true, the opposite of the
    // position trail.
    addElement(new ControlTrail(),"velocityTrail2")
      .setProperty("parent","positionPlottingPanel2")
      .setProperty("inputX","t")
      .setProperty("inputY","v")
      .setProperty("visible","plotVelocity")
      .setProperty("measured","plotVelocity");
    // Buttons on the west, the y, v, t and dt fields in the center, and the plot choices on the
    // east.
    addElement(new ControlPanel(),"controlPanel")
      .setProperty("parent","mainFrame")
      .setProperty("position","south")
      .setProperty("layout","border");
    addElement(new ControlPanel(),"buttonPanel")
      .setProperty("parent","controlPanel")
      .setProperty("position","west")
      .setProperty("layout","grid:1,4");
    // The state is read from whether the simulation is paused, so it also reflects pauses started
    // elsewhere. In the tests, one click plays and swaps the icon, and a second click pauses.
    addElement(new ControlTwoStateButton(),"startButton")
      .setProperty("parent","buttonPanel")
      .setProperty("variable","%_simulation.isPaused()%")
      .setProperty("actionOn","_model._method_for_startButton_actionOn()")
      .setProperty("actionOff","_model._method_for_startButton_actionOff()");
    addElement(new ControlButton(),"stepButton")
      .setProperty("parent","buttonPanel")
      .setProperty("action","_model._method_for_stepButton_action()");
    // In the tests this sets t back to 0 and leaves y where it was.
    addElement(new ControlButton(),"resetTime")
      .setProperty("parent","buttonPanel")
      .setProperty("action","_model._method_for_resetTime_action()");
    // In the tests this restores the parameters and the state, for example rhoLeft from 3 back to
    // 1.5 and y back to 0.25.
    addElement(new ControlButton(),"resetButton")
      .setProperty("parent","buttonPanel")
      .setProperty("action","_model._method_for_resetButton_action()");
    addElement(new ControlPanel(),"paramPanel")
      .setProperty("parent","controlPanel")
      .setProperty("position","center")
      .setProperty("layout","grid:1,4");
    addElement(new ControlPanel(),"yPanel")
      .setProperty("parent","paramPanel")
      .setProperty("layout","border");
    addElement(new ControlLabel(),"yLabel")
      .setProperty("parent","yPanel")
      .setProperty("position","west");
    // Typing writes y, then the action corrects it; a typed 2 ends as 0.5.
    addElement(new ControlNumberField(),"yField")
      .setProperty("parent","yPanel")
      .setProperty("position","center")
      .setProperty("variable","y")
      .setProperty("action","_model._method_for_yField_action()");
    addElement(new ControlPanel(),"vPanel")
      .setProperty("parent","paramPanel")
      .setProperty("layout","border");
    addElement(new ControlLabel(),"vLabel")
      .setProperty("parent","vPanel")
      .setProperty("position","west");
    // No action is set, so a typed value goes straight into v, as with t and dt below. The tests
    // show that text which is not a number, or empty text, keeps the last value and puts it back
    // in the field.
    addElement(new ControlNumberField(),"vField")
      .setProperty("parent","vPanel")
      .setProperty("position","center")
      .setProperty("variable","v");
    addElement(new ControlPanel(),"tPanel")
      .setProperty("parent","paramPanel")
      .setProperty("layout","border");
    addElement(new ControlLabel(),"tLabel")
      .setProperty("parent","tPanel")
      .setProperty("position","west");
    addElement(new ControlNumberField(),"tField")
      .setProperty("parent","tPanel")
      .setProperty("position","center")
      .setProperty("variable","t");
    addElement(new ControlPanel(),"dtPanel")
      .setProperty("parent","paramPanel")
      .setProperty("layout","border");
    addElement(new ControlLabel(),"dtLabel")
      .setProperty("parent","dtPanel")
      .setProperty("position","west");
    addElement(new ControlNumberField(),"dtField")
      .setProperty("parent","dtPanel")
      .setProperty("position","center")
      .setProperty("variable","dt");
    addElement(new ControlPanel(),"panel")
      .setProperty("parent","controlPanel")
      .setProperty("position","east")
      .setProperty("layout","grid:1,3");
    // Its selection comes from a model method, not a variable; clicking it switches the plot back
    // to position.
    addElement(new ControlRadioButton(),"positionRadioButton2")
      .setProperty("parent","panel")
      .setProperty("selected","%_model._method_for_positionRadioButton2_variable()%")
      .setProperty("action","_model._method_for_positionRadioButton2_action()");
    addElement(new ControlRadioButton(),"velocityRadioButton2")
      .setProperty("parent","panel")
      .setProperty("selected","plotVelocity")
      .setProperty("action","_model._method_for_velocityRadioButton2_action()");
    // No action is set: clicking writes showPlot directly, and the visibility of tabbedPanel
    // follows it.
    addElement(new ControlCheckBox(),"plotCheck")
      .setProperty("parent","panel")
      .setProperty("selected","showPlot");
  }

}
