package users.egy.ahmed.AtwoodMachineInFluid_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.GeneralStateEvent;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.CashKarp45;
import org.opensourcephysics.tools.ResourceLoader;

public class AtwoodMachineInFluid extends Model { 

  // <editor-fold defaultstate="collapsed" desc=" EjsS-Vars Own variables definition ">
  /** A reference to the main simulation */
  public AtwoodMachineInFluidSimulation _simulation = null;
  /** A reference to the main view */
  public AtwoodMachineInFluidView _view = null;
  /** A reference to the instance of this model */
  public AtwoodMachineInFluid _model = this;

  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();

  static {
    __translatorUtil = new TranslatorUtil();
  }

  public static void _addHtmlPageInfo(String pageName, String localeName, String url, String title) {
    Set<HtmlPageInfo> set = __htmlPagesMap.get(pageName);
    if (set == null) { set = new HashSet<org.colos.ejs.library.utils.HtmlPageInfo>(); __htmlPagesMap.put(pageName, set); }
    LocaleItem li = LocaleItem.getLocaleItem(localeName);
    // A locale name that LocaleItem does not recognise is dropped, though an empty set for the
    // page is still created.
    if (li!=null) set.add(new HtmlPageInfo(li, url,title));
  }
  public static HtmlPageInfo _getHtmlPageClassInfo(String pageName, LocaleItem item) {
    Set<HtmlPageInfo> set = __htmlPagesMap.get(pageName);
    // Returns null when the page is unknown. Otherwise an exact locale match wins, falling back to
    // the last default-locale entry seen, or null if there is none.
    if (set == null) return null; HtmlPageInfo selected = null;
    for (HtmlPageInfo hpi : set) {
      if (hpi.getLocaleItem().isDefaultItem()) selected = hpi;
      if (hpi.getLocaleItem().equals(item)) return hpi;
    }
    return selected;
  }
  public HtmlPageInfo _getHtmlPageInfo(String pageName, LocaleItem localeItem) {return _getHtmlPageClassInfo(pageName, localeItem);}
  // --------------------------
  // Start of _initialization section
  // --------------------------

  public static String _getEjsModel() {
    return "/users/egy/ahmed/AtwoodMachineInFluid.ejs"; //NON-NLS
  }

  public static String _getModelDirectory() {
    return "users/egy/ahmed/"; //NON-NLS
  }

  public static Dimension _getEjsAppletDimension() {
    return new Dimension(820,436);
  }

  public static Set<String> _getEjsResources() {
    return new HashSet<>();
  }

  /**
   * Initializes language properties and other global parameters for this model.
   * It is invoked from main() and from getModelPane() before anything else happens.
   * The return value tells the launcher whether to proceed. False will terminate the application
   * @param args String[]
   * @return boolean: if false, abort the launching
   */
  public static boolean _common_initialization(String[] args) {
    boolean useDecorations = true;
    String lookAndFeel = null;
    if (args != null) {
      for (int i = 0; i < args.length; i++) { // search the arguments
        // This flag consumes the following argument as the look-and-feel name.
        if (args[i].equals("-_lookAndFeel")) {i++; lookAndFeel = args[i];} //NON-NLS
        else if (args[i].equals("-_decorateWindows")) useDecorations = true; //NON-NLS
        else if (args[i].equals("-_doNotDecorateWindows")) useDecorations = false; //NON-NLS
      }
    }
    // The decoration choice only matters when a look and feel is given.
    if (lookAndFeel != null) OSPRuntime.setLookAndFeel(useDecorations, lookAndFeel);
    ResourceLoader.addSearchPath("users/egy/ahmed/"); //NON-NLS
    boolean pathIsSet = false; boolean runningFromEJS = false;
    try {
      if (System.getProperty("osp_ejs")!=null) { runningFromEJS = true; Simulation.setPathToLibrary("D:/EJS_4.3.2/bin/config/"); pathIsSet = true; } //NON-NLS
    } catch (Exception e) { pathIsSet = false; }
    try {
      // A missing or non-numeric "screen" property leaves the default screen unchanged.
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception e) { /** not needed. Ignore */ }
    if (!pathIsSet) Simulation.setPathToLibrary("D:/EJS_4.3.2/bin/config/"); //NON-NLS
    // Always allows launching.
    return true;
  }

  /**
   * This method launches as a standalone application. Invokes _common_initialization() first.
   * @param args String[]
   */
  public static void main(String[] args) {
    if (!_common_initialization(args)) {
      // In launcher mode the method returns instead of exiting, so the hosting launcher keeps
      // running.
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new AtwoodMachineInFluid(args);
  }


  /**
   * This method is invoked by a launcher to run the model in a suitable Java pane
   * @param args String[]
   * @param parent JFrame
   * @return JComponent
   */
  public static JComponent getModelPane(String[] args, JFrame parent) {
    if (!_common_initialization(args)) return null;
    AtwoodMachineInFluid sim = new AtwoodMachineInFluid("mainFrame", parent, null, null, args, true); //NON-NLS
    // The pane handed to the launcher is the view element named "mainFrame".
    return (JComponent) sim._getView().getComponent("mainFrame"); //NON-NLS
  }


  /**
   * Constructor
   */
  public AtwoodMachineInFluid() {
    this(null, null, null, null, null, false);
  }

  /**
   * Constructor that takes arguments
   * @param args String[]
   */
  public AtwoodMachineInFluid(String[] args) {
    this(null, null, null, null, args, true);
  }

  /**
   * Constructs the model with arguments and an owner. If model is to be its own owner, the argument _owner must be null
   * @param _name String
   * @param _owner Frame
   * @param _url URL
   * @param _applet LauncherApplet
   * @param _arguments String[]
   * @param isStandAlone boolean
   */
  public AtwoodMachineInFluid(String _name, Frame _owner, URL _url, LauncherApplet _applet, String[] _arguments, boolean isStandAlone) {
    super(); // the arguments will be processed later
    __theArguments = _arguments;
    __theApplet = _applet;
    // <editor-fold defaultstate="collapsed" desc="EJS Custom Initialization">
    NumberFormat numberFormat = NumberFormat.getInstance();
    if (numberFormat instanceof DecimalFormat) {
       DecimalFormat decimalFormat = (DecimalFormat)numberFormat;
    java.text.DecimalFormatSymbols dfs = decimalFormat.getDecimalFormatSymbols();
    dfs.setDecimalSeparator('.');
    }
    // </editor-fold>
    _simulation = new AtwoodMachineInFluidSimulation(this, _name, _owner, _url, isStandAlone);
    _view = (AtwoodMachineInFluidView) _simulation.getView(); //NON-NLS
    _simulation.processArguments(_arguments);
  }
  // --------------------------
  // Finish _initialization
  // --------------------------

  // --------------------------------------------
  // Start of the Model class overrided methods
  // --------------------------------------------

  /**
   * Returns a set with the names of any extra resources needed by the model
   * @return Set
   */
  public Set<String> _getClassEjsResources() { return _getEjsResources(); }

  /**
   * Returns the name of the ejs model that defines this model
   * @return String
   */
  public String _getClassEjsModel() { return _getEjsModel(); }

  /**
   * Returns the directory where this model is located in the library
   * @return String
   */
  public String _getClassModelDirectory() { return _getModelDirectory(); }

  /**
   * Returns a reference to the view object
   * @return View
   */
  public View _getView() { return _view; }

  /**
   * Returns a reference to the simulation object
   * @return Simulation
   */
  public Simulation _getSimulation() { return _simulation; }


  /**
   * Returns the preferred number of simulation steps between refreshing the display
   * @return int
   */
  public int _getPreferredStepsPerDisplay() { return 1; }


  /**
   * Resets the model variables to their initial values and recreates the ODE.
   */
  public void _resetModel() {
      _isEnabled_evolution1 = true;
      _isEnabled_evolution1_Event1 = true;
      _isEnabled_evolution1_Event2 = true;
      _isEnabled_constraints1 = true;
      y = 0.25;
      v = 0.0;
      t = 0.0;
      dt = 0.1;
      tol = 1e-07;
      dPully = 0.2;
      // Derived values must be assigned after the values they use. With dPully 0.2 this gives
      // cirPully ≈ 0.628 and rPully 0.1, and with waterLevel 1 it gives tankLevel 1.5, yLeft 1.25
      // and yRight 0.75.
      cirPully = Math.PI*dPully;
      rPully = dPully/2.0;
      yPully = 2.2;
      cylinderHeight = 1.0;
      cylinderHalfHeight = cylinderHeight/2.0;
      waterLevel = 1.;
      tankLevel = waterLevel+0.5;
      yLeft = cylinderHeight+y;
      yRight = cylinderHeight-y;
      onLeftBottom = false;
      onRightBottom = false;
      rhoLeft = 1.5;
      rhoRight = 1.5;
      g = 9.8;
      b = 0.2;
    // <editor-fold defaultstate="collapsed" desc="EJS More reset Code">
    _ODEi_evolution1 = new _ODE_evolution1();
    // </editor-fold>
  }


  /**
   * Initializes the internal data of all registered solvers
   */
  public void _initializeSolvers() {
    for (EJSODE ode : _privateOdesList.values()) ode.initializeSolver();
  }

  /**
   * Initializes the model by initializing its solvers
   */
  public void _initializeModel() {
          // Initialize the processes     
    this._initializeSolvers();
  }


  /**
   * Resets the solvers so that they restart from the current state.
   */
  public void _resetSolvers() {
          _ODEi_evolution1.resetSolver();
          // Also resets the initial conditions held by the external apps handler.
          _external.resetIC();
  }


  /**
   * Evaluates the equations of the model
   * This method is invoked every time-step by the Simulation class
   */
  public void _stepModel() {
      // Only the solver step runs here. yLeft and yRight are refreshed afterwards in _updateModel.
      if (_isEnabled_evolution1) {_ODEi_evolution1.step();}
  }


  /**
   * Evaluates the equations of the model that go after the simulation step by the simulation class
   */
  public void _updateModel() {
          if (_isEnabled_constraints1) {_constraints1();} // Evaluate the equations in the tab
  }


  /**
   * Frees some memory when closing
   */
  public void _freeMemory() {
          _ODEi_evolution1 = null;
          System.gc();
  }



  protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();
  public EJSODE _getODE(String odeName) { try {return _privateOdesList.get(odeName);} catch(Exception exc) {return null;} }
  /**
   * Returns null when no ODE has that name.
   */
  public ODEInterpolatorEventSolver _getEventSolver(String odeName) { try {return _privateOdesList.get(odeName).getEventSolver();} catch(Exception exc) {return null;} }
  public void _setSolverClass(String name,Class<?> _class)         { try {        _privateOdesList.get(name).setSolverClass(_class); } catch(Exception exc) { System.err.println("There is no ODE with this name "+name); } }
  
  // --------------------------------------------
  // Start of Vars section
  // --------------------------------------------

  public String _externalInitCommand(String appName) {
          return null;
  }

  public void _externalSetValues( boolean wait, ExternalApp extApp) {
          
  }

  public void _externalGetValues(boolean wait, ExternalApp extApp) {
          
  }

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
  public double y = 0.25;

  public double v = 0.0;

  public double t = 0.0;

  public double dt = 0.1;

  public double tol = 1e-07;

  public double dPully = 0.2;

  public double cirPully = Math.PI*dPully;

  public double rPully = dPully/2.0;

  public double yPully = 2.2;

  public double cylinderHeight = 1.0;

  public double cylinderHalfHeight = cylinderHeight/2.0;

  public double waterLevel = 1.;

  public double tankLevel = waterLevel+0.5;

  public double yLeft = cylinderHeight+y;

  public double yRight = cylinderHeight-y;

  public boolean onLeftBottom = false;

  public boolean onRightBottom;

  public double rhoLeft = 1.5;

  public double rhoRight = 1.5;

  public double g = 9.8;

  public double b = 0.2;

  public boolean showPlot;

  public boolean plotVelocity;

  // --------------------------------------------
  // Start of Evolution section
  // --------------------------------------------


  // Keep track of which pages are enabled:
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_evolution1_Event1 = true;
  private boolean _isEnabled_evolution1_Event2 = true;
  private boolean _isEnabled_constraints1 = true;

  private _ODE_evolution1 _ODEi_evolution1;
  double __currentTime; // auxiliary variable for solvers

  public void _setPageEnabled(String _pageName, boolean _enabled) { // Sets the enabled state of a page
    boolean _pageFound = false;
    if ("Evol Page".equals(_pageName)) { _pageFound = true; _isEnabled_evolution1 = _enabled; this._resetSolvers(); } //NON-NLS
    // Collision pages take effect only through initializeSolver, which rebuilds the event list.
    // These page names must match exactly, and an unknown name only prints a warning.
    if ("left collision".equals(_pageName)) { _pageFound = true; _isEnabled_evolution1_Event1 = _enabled; _ODEi_evolution1.initializeSolver(); } //NON-NLS
    if ("right collision".equals(_pageName)) { _pageFound = true; _isEnabled_evolution1_Event2 = _enabled; _ODEi_evolution1.initializeSolver(); } //NON-NLS
    if ("FixRel Page".equals(_pageName)) { _pageFound = true; _isEnabled_constraints1 = _enabled; } //NON-NLS
    if (!_pageFound) System.out.println ("_setPageEnabled() warning. Page not found: "+_pageName); //NON-NLS
  }


  // --------------------------------------------
  // Derived Class for Evolution section
  // --------------------------------------------
    private class _ODE_evolution1 implements EJSODE {

      private ODESolverInterpolator        __solver = null; // Internal solver to use
      private ODEInterpolatorEventSolver   __eventSolver = null;
      private Class<?>                     __solverClass = null; 
      private double[]                     __state = null; 
      private boolean                      __ignoreErrors = false;
      private boolean                      __mustInitialize = true;
      private boolean                      __isEnabled = true;
      private boolean                      __mustReinitialize = true;

      // ---- Constructor

      _ODE_evolution1() {
              __solverClass = CashKarp45.class;
              __instantiateSolver();
              // Registers under the page name, so _getODE, _getEventSolver and _setSolverClass
              // must be called with "Evol Page".
              _privateOdesList.put("Evol Page",this); //NON-NLS
      }

      public ODEInterpolatorEventSolver getEventSolver() {
              return __eventSolver;
      }

      public void setSolverClass(Class<?> _class) {
              __solverClass = _class; // store the new solver class
              __instantiateSolver();
      }

      private void __instantiateSolver()
      {
              // Three slots in the fixed order y, v, t.
              __state = new double[3];
      
              __pushState();
              try {
                      Class<?>[] paramTypes = new Class[] {ODE.class};
                      Object[] params = new Object[] {this};
                      // The solver class must declare a public constructor taking a single ODE,
                      // since it is built by reflection with this instance.
                      __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(paramTypes).newInstance(params);
              } catch (Exception exc) {
                      exc.printStackTrace();
              }
              __eventSolver = new ODEInterpolatorEventSolver (__solver);
              // A newly built solver is not usable until initializeSolver runs, which happens
              // lazily on the next step.
              __mustInitialize = true;
      }

      public void setEnabled(boolean _enable) {
              __isEnabled = _enable;
      }

      // ---- Solving methods

      public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
      public double getInternalStepSize() {return __eventSolver.getSolver().getInternalStepSize();}
      public boolean isAccelerationIndependentOfVelocity() { return false; }

      public void initializeSolver() {
              __pushState();
          // All events are removed and only the currently enabled ones are re-added. This is why
          // toggling a collision page re-runs this method.
          __eventSolver.removeAllEvents();
          __eventSolver.initialize(dt);
              __eventSolver.setBestInterpolation(false);
              __eventSolver.setMaximumInternalSteps(10000);
      
          if (_isEnabled_evolution1_Event1) {
              __eventSolver.addEvent(new _ODE_evolution1_Event1());
          }
          if (_isEnabled_evolution1_Event2) {
              __eventSolver.addEvent(new _ODE_evolution1_Event2());
          }
              __eventSolver.setEstimateFirstStep(false);
              __eventSolver.setEnableExceptions(false);
              __eventSolver.setTolerances(tol, tol);
              // A fresh initialisation also forces a reinitialise on the next step, so the solver
              // starts from whatever state was just pushed.
              __mustReinitialize = true;
              __mustInitialize = false;
      }

      // ----- State ---- Auxiliary methods
      private void __pushState() {
              int __count = 0;
              // Any slot that differs from the model field marks the solver for reinitialisation.
              // This is how drags and edited fields that change y, v or t restart integration from
              // the new values rather than from stale solver state.
              if (__state[__count] !=  y) __mustReinitialize = true; __state[__count++] = y;
              if (__state[__count] !=  v) __mustReinitialize = true; __state[__count++] = v;
              if (__state[__count] !=  t) __mustReinitialize = true; __state[__count++] = t;
      }
  
      public void resetSolver() {
              __mustReinitialize = true; // must reset the solver before the next iteration
      }
  
      private void __errorAction() {
          if (__ignoreErrors) return;
          System.err.println(__eventSolver.getErrorMessage());
          int action = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()), Simulation.getEjsString("ODEError.Continue"), Simulation.getEjsString("Error"),
                                                      JOptionPane.YES_NO_CANCEL_OPTION);
          // YES suppresses all later error dialogs for this ODE, CANCEL pauses the simulation, and
          // NO simply carries on. In every case the solver is reinitialised before the next step.
          switch (action) {
          case JOptionPane.YES_OPTION:
                  __ignoreErrors = true;
                  break;
          case JOptionPane.CANCEL_OPTION:
                  _pause();
                  break;
          }
          __mustReinitialize = true; // must reset the solver!
      }



      public double step()       { return __privateStep(false); }
      public double solverStep() { return __privateStep(true); }

      // ---- Evaluation Method
      private double __privateStep(boolean justGiveSolverStep) {
          if (!__isEnabled) return 0;
          double result;
              if (__mustInitialize) {initializeSolver();}
              // Step size, internal step, step limit and tolerances are pushed on every step, so
              // edits to dt or tol take effect on the next step without rebuilding the solver.
              __eventSolver.setStepSize(dt);
              __eventSolver.setInternalStepSize(dt);
              __eventSolver.setMaximumInternalSteps(10000);
              __eventSolver.setTolerances(tol, tol);
              // Now move on
              __pushState();
              // Reinitialise before stepping whenever the state was changed outside the solver or
              // a reset was requested. An error here already goes through the error dialog once
              // before the step is attempted.
              if (__mustReinitialize) {  __eventSolver.reinitialize(); __mustReinitialize = false; if (__eventSolver.getErrorCode() != 0) __errorAction();}
              result = justGiveSolverStep ? __eventSolver.maxStep() : __eventSolver.step();
              int __count = 0;
              // Copy the advanced state, including any collision adjustments, back into the model
              // fields in the same y, v, t order.
              y  = __state[__count++];
              v  = __state[__count++];
              t  = __state[__count++];
              if (__eventSolver.getErrorCode() != 0) __errorAction();
              return result;
      }


      public double[] getState() {
              return __state;
      }

      public void getRate(double[] _state,double[] _rate) {
              _rate[_rate.length-1] = 0;
              int __count = -1;
              double y =  _state[++__count];
              double v =  _state[++__count];
              double t =  _state[++__count];

              __currentTime = t;

              // Submerged depth of the left cylinder, whose centre sits at y, clamped to 0 when it
              // is above the water. The min below caps it at the full cylinder height once fully
              // immersed.
              double  hLeft = Math.max(0,waterLevel-(y+cylinderHalfHeight));
              double  leftSubmergedHeight = Math.min(cylinderHeight,hLeft);
              // The right cylinder's centre sits at -y because the string couples the two, so one
              // rises exactly as far as the other sinks.
              double  hRight = Math.max(0,waterLevel-(-y+cylinderHalfHeight));
              double  rightSubmergedHeight = Math.min(cylinderHeight,hRight);
              // Net acceleration of the left cylinder, positive upward: the density imbalance term
              // plus the difference in submerged fractions acts as buoyancy, minus linear drag
              // b*v. With waterLevel 1, half height 0.5, y 0.25 and equal densities, hLeft is 0.25
              // and hRight is 0.75, so a = 9.8*(0.25-0.75)/1 = -4.9.
              double  a = g*(rhoRight-rhoLeft)/(rhoLeft+rhoRight)+g*(leftSubmergedHeight-rightSubmergedHeight)/cylinderHeight-v*b;
              // a cylinder resting on the bottom cannot accelerate further into it
              if (onRightBottom && a>0) {a = 0.00;}
              // While resting on a bottom the cylinder may only be pulled back away from it, never
              // driven further in. These flags are set only by the collision events and by reset.
              if (onLeftBottom && a<0) {a = 0.00;}

              __count = -1;
              // Rate order must match the state order y, v, t used by __pushState, the copy-back
              // in __privateStep and both events. t gets rate 1 so it tracks solver time.
              _rate[++__count] = v;
              _rate[++__count] = a;
              _rate[++__count] = 1;
      }


  	   private class _ODE_evolution1_Event1 implements GeneralStateEvent {
  		   public int getTypeOfEvent() {
  		   	   return 0;
  		   }

  		   public int getRootFindingMethod() {
  		       return 1;
  		   }

  		   public int getMaxIterations() {
  		       return 100;
  		   }

  		   public String toString() { return "left collision"; }		//NON-NLS

  		   public double getTolerance() {
   	   	       return tol;
  		   } 

  		   public double evaluate(double[] _state) {

  		               int __count = 0;
   	   	       // State variables
  		       double y = _state[__count++];
  		       double v = _state[__count++];
  		       double t = _state[__count++];

  		       // Once resting on the left bottom the function is held positive, so the same
  		       // contact cannot trigger again. The flag is cleared when the right collision
  		       // fires and on reset.
  		       if (onLeftBottom) return 1.00;

  		       // Expression of the event
  		           return y + cylinderHalfHeight;
  		   }	

  		   public boolean action() {

  		               int __count = 0;
  		       // Actions (setting new state)
                           y = __state[__count++];
                           v = __state[__count++];
                           t = __state[__count++];

                           boolean userAction = userDefinedAction();

                           __count = 0;
                           __state[__count++] = y;
                           __state[__count++] = v;
                           __state[__count++] = t;

                           return userAction; // If it returns true it indicates that an action has been performed
                      }

                      private boolean userDefinedAction() {
                          // An inelastic stop: velocity is zeroed and y is pinned exactly at the
                          // contact position, so accumulated overshoot is discarded.
                          v = 0.0;
                          y = -cylinderHalfHeight;
                          onRightBottom = false;
                          onLeftBottom = true;

                          return false;	// If it returns true it indicates that state vector changed
                      }
                    } // end of class _ODE_evolution1_Event1

  	   private class _ODE_evolution1_Event2 implements GeneralStateEvent {
  		   public int getTypeOfEvent() {
  		   	   return 0;
  		   }

  		   public int getRootFindingMethod() {
  		       return 1;
  		   }

  		   public int getMaxIterations() {
  		       return 100;
  		   }

  		   public String toString() { return "right collision"; }		//NON-NLS

  		   public double getTolerance() {
   	   	       return tol;
  		   } 

  		   public double evaluate(double[] _state) {

  		               int __count = 0;
   	   	       // State variables
  		       double y = _state[__count++];
  		       double v = _state[__count++];
  		       double t = _state[__count++];

  		       if (onRightBottom) return 1.00;

  		       // Expression of the event
  		           return cylinderHalfHeight - y;
  		   }	

  		   public boolean action() {

  		               int __count = 0;
  		       // Actions (setting new state)
                           y = __state[__count++];
                           v = __state[__count++];
                           t = __state[__count++];

                           boolean userAction = userDefinedAction();

                           __count = 0;
                           __state[__count++] = y;
                           __state[__count++] = v;
                           __state[__count++] = t;

                           return userAction; // If it returns true it indicates that an action has been performed
                      }

                      private boolean userDefinedAction() {
                          v = 0.0;
                          y = cylinderHalfHeight;
                          onRightBottom = true;
                          onLeftBottom = false;

                          return false;	// If it returns true it indicates that state vector changed
                      }
                    } // end of class _ODE_evolution1_Event2
    } // end of class _ODE_evolution1

  // --------------------------------------------
  // Start of Constraints1 section
  // --------------------------------------------

  public void _constraints1() {

      // Keeps yLeft + yRight equal to 2*cylinderHeight. For example, y = 0.25 gives 1.25 and 0.75.
      yLeft = cylinderHeight+y;
      yRight = cylinderHeight-y;
  }

  // --------------------------------------------
  // Methods for the view elements
  // --------------------------------------------

  public void _method_for_tank_dragaction() {
      // The tank top is held between 0.5 and 2.5, so waterLevel, always 0.5 below it, stays in the
      // same 0 to 2 range that the water level field allows.
      tankLevel = Math.min(tankLevel,2.5);
      tankLevel = Math.max(tankLevel,0.5);
      waterLevel = tankLevel-0.5;
  }

  public double _method_for_topString_y() {
      return yPully+rPully;
  }

  public double _method_for_topString_sizeX() {
      // Spans the gap between the two pulleys, whose centres sit at x = ±(0.75 - rPully). With
      // dPully 0.2 that is 1.3 between ±0.65.
      return 1.5-dPully;
  }

  public double _method_for_leftPully_x() {
      return -0.75+rPully;
  }

  public double _method_for_leftPully_transformation() {
      // Pulley rotation follows string travel divided by circumference. With dPully 0.2 and y 0.25
      // this is about -0.398.
      return -y/cirPully;
  }

  public double _method_for_leftString_sizeY() {
      return -yPully-0.2;
  }

  public double _method_for_rightPully_x() {
      return 0.75-rPully;
  }

  public double _method_for_rightPully_transformation() {
      return -y/cirPully;
  }

  public double _method_for_rightString_sizeY() {
      return -yPully-0.2;
  }

  public void _method_for_leftCylinder_dragAction() {
      // Inverts the constraint to recover y from the dragged left cylinder, then clamps it to the
      // contact limits. Velocity is zeroed so the drag leaves the system at rest.
      y = yLeft-cylinderHeight;
      y = Math.max(y,-cylinderHalfHeight);
      y = Math.min(y,cylinderHalfHeight);
      v = 0.0;
  }

  public void _method_for_rightCylinder_dragAction() {
      // Mirror of the left drag, since yRight = cylinderHeight - y.
      y = cylinderHeight-yRight;
      y = Math.min(y,cylinderHalfHeight);
      y = Math.max(y,-cylinderHalfHeight);
      v = 0.0;
  }

  public double _method_for_leftBottomPully_x() {
      return -0.75+rPully;
  }

  public double _method_for_leftBottomPully_transformation() {
      return -y/cirPully;
  }

  public double _method_for_rightBottomPully_x() {
      return 0.75-rPully;
  }

  public double _method_for_rightBottomPully_transformation() {
      return -y/cirPully;
  }

  public double _method_for_bottomString_y() {
      return -0.2-rPully;
  }

  public double _method_for_bottomString_sizeX() {
      return 1.5-dPully;
  }

  public void _method_for_startButton_actionOn() {
      _play();
  }

  public void _method_for_startButton_actionOff() {
      _pause();
  }

  public void _method_for_stepButton_action() {
      _step();
  }

  public void _method_for_resetTime_action() {
      t = 0.0;
      // Time is cleared first so re-initialisation starts the solver from t = 0.
      _initialize();
  }

  public void _method_for_resetButton_action() {
      _reset();
  }

  public void _method_for_yField_action() {
      y = Math.max(y,-cylinderHalfHeight);
      y = Math.min(y,cylinderHalfHeight);
  }

  public boolean _method_for_positionRadioButton2_variable() {
      return !plotVelocity;
  }

  public void _method_for_positionRadioButton2_action() {
      plotVelocity = false;
  }

  public void _method_for_velocityRadioButton2_action() {
      plotVelocity = true;
  }

  public void _method_for_waterLevelField_action() {
      waterLevel = Math.max(0.0,waterLevel);
      waterLevel = Math.min(2.0,waterLevel);
  }

  public void _method_for_leftDensityField_action() {
      rhoLeft = Math.max(0.0,rhoLeft);
      rhoLeft = Math.min(5.0,rhoLeft);
  }

  public void _method_for_rightDensityField_action() {
      rhoRight = Math.max(0.0,rhoRight);
      rhoRight = Math.min(5.0,rhoRight);
  }

  public void _method_for_frictionField_action() {
      b = Math.max(0.0,b);
      b = Math.min(5.0,b);
  }

  public double _method_for_positionPlottingPanel2_minimumY() {
      return -cylinderHalfHeight;
  }

  public boolean _method_for_positionTrail2_visible() {
      return !plotVelocity;
  }

  public boolean _method_for_positionTrail2_measured() {
      return !plotVelocity;
  }

}// end of AtwoodMachineInFluid class
