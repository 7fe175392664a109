// Stand-in: steps an ODE's own state with a solver and handles state events, located by bisection.
package org.opensourcephysics.numerics;

import java.util.ArrayList;
import java.util.List;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private final List<GeneralStateEvent> events = new ArrayList<>();
  private double stepSize, internalStepSize;
  private int maximumInternalSteps = 10000, errorCode;
  private String errorMessage = "";

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }
  public void addEvent(GeneralStateEvent event) { events.add(event); }
  public void removeAllEvents() { events.clear(); }
  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
  public void setInternalStepSize(double internalStepSize) { this.internalStepSize = internalStepSize; }
  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }
  public void setTolerances(double absoluteTolerance, double relativeTolerance) { solver.setTolerances(absoluteTolerance, relativeTolerance); }
  public void setBestInterpolation(boolean best) { }
  public void setEstimateFirstStep(boolean estimate) { }
  /**
   * Ignored in this stub, where a failed step only sets the error code and message, while the OSP
   * solver can be told to throw on such errors.
   */
  public void setEnableExceptions(boolean enable) { }
  public int getErrorCode() { return errorCode; }
  public String getErrorMessage() { return errorMessage; }

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  public void initialize(double stepSize) {
    this.stepSize = internalStepSize = stepSize;
    reinitialize();
  }

  public void reinitialize() {
    errorCode = 0;
    solver.initialize(internalStepSize);
  }

  public double maxStep() {
    errorCode = 0;
    return internalStep(internalStepSize);
  }

  public double step() {
    errorCode = 0;
    double remaining = stepSize;
    for (int count = 0; remaining > 0; count++) {
      if (count == maximumInternalSteps) {
        errorCode = 1;
        errorMessage = "More than " + maximumInternalSteps + " internal steps needed; " + remaining + " of the step left";
        break;
      }
      remaining -= internalStep(Math.min(internalStepSize, remaining));
    }
    return stepSize - remaining;
  }

  // one solver step, cut short at the first event that happens in it
  private double internalStep(double maxStep) {
    double[] state = solver.getODE().getState(), before = state.clone(), probe = new double[state.length];
    double step = solver.internalStep(maxStep);
    GeneralStateEvent first = null;
    for (GeneralStateEvent event : events) {
      if (event.evaluate(before) <= 0 || event.evaluate(state) > 0) continue;
      double low = 0, high = step;
      for (int i = 0; i < event.getMaxIterations() && high - low > event.getTolerance(); i++) {
        double middle = (low + high) / 2;
        solver.interpolate(middle, probe);
        if (event.evaluate(probe) > 0) low = middle; else high = middle;
      }
      if (first == null || high < step) { first = event; step = high; }
    }
    if (first != null) {
      solver.interpolate(step, state);
      first.action();
    }
    return step;
  }
}
