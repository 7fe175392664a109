// Stand-in: an adaptive solver that moves its ODE's own state and gives states inside its last step.
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  void initialize(double stepSize);
  void setTolerances(double absoluteTolerance, double relativeTolerance);
  double getInternalStepSize();
  ODE getODE();
  // one accepted step no longer than maxStep; returns its length
  double internalStep(double maxStep);
  // the state the last step reaches after the given part of it
  void interpolate(double step, double[] result);
}
