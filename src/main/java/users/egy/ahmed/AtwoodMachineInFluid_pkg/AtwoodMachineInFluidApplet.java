package users.egy.ahmed.AtwoodMachineInFluid_pkg;

/**
 * This is an applet that allows user control of the simulation
 */
public class AtwoodMachineInFluidApplet extends org.colos.ejs.library.LauncherApplet {
    static {
        // These flags are set in a static initializer, so they take effect before init() or any
        // view code runs. That keeps the translator, video, data, Fourier and export tools from
        // loading.
        org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = false;
        org.opensourcephysics.display.OSPRuntime.loadVideoTool = false;
        org.opensourcephysics.display.OSPRuntime.loadDataTool = false;
        org.opensourcephysics.display.OSPRuntime.loadFourierTool = false;
        org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
    }

    /**
     * Performs EJS specific initializations
     */
    @Override
    public void init() {
        super.init();

        // Add search paths
        // Note: getParentFrame() is null when run as an applet
        org.opensourcephysics.tools.ResourceLoader.addAppletSearchPath("/users/egy/ahmed/");
        // The same folder is registered three ways: relative to the applet root, under the code
        // base URL, and relative to the working directory.
        org.opensourcephysics.tools.ResourceLoader.addSearchPath(this.getCodeBase()+"users/egy/ahmed/");
        org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/egy/ahmed/");

        // getParentFrame() is non-null only when launched as an application. Only then are the
        // window name and frame passed to the model.
        if (this.getParentFrame()!=null) { // if run as an application
	        _model = new AtwoodMachineInFluid("mainFrame",this.getParentFrame(),getCodeBase(),this,null,true);
	        _simulation = _model._getSimulation();
	        _view = _model._getView();
        } else { // if run as an applet
	        _model = new AtwoodMachineInFluid(null,null,getCodeBase(),this,null,true);
	        _simulation = _model._getSimulation();
	        _view = _model._getView();
        }
        // Runs only after _simulation has been assigned by one of the branches above.
        _simulation.initEmersion();
    }

    /**
     * Resets the model to the initial conditions
     */
    public void _reset() {
        _model._reset();
    }

    /**
     * Initializes the model for a run
     */
    public void _initialize() {
        _model._initialize();
    }

    /**
     * Terminates the simulation
     */
    public void stop() {
        _model._onExit();
    }
}
