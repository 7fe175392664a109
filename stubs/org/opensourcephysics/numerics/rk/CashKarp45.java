// Stand-in: the Cash-Karp embedded Runge-Kutta 4(5) pair, its step size controlled by the tolerances.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class CashKarp45 implements ODESolverInterpolator {
  private static final double[][] A = {{}, {1 / 5.}, {3 / 40., 9 / 40.}, {3 / 10., -9 / 10., 6 / 5.},
    {-11 / 54., 5 / 2., -70 / 27., 35 / 27.}, {1631 / 55296., 175 / 512., 575 / 13824., 44275 / 110592., 253 / 4096.}};
  private static final double[] B5 = {37 / 378., 0, 250 / 621., 125 / 594., 0, 512 / 1771.};
  private static final double[] B4 = {2825 / 27648., 0, 18575 / 48384., 13525 / 55296., 277 / 14336., 1 / 4.};
  private final ODE ode;
  private double stepSize, absoluteTolerance = 1e-6, relativeTolerance = 1e-6;
  private double[] start;

  public CashKarp45(ODE ode) { this.ode = ode; }

  public ODE getODE() { return ode; }
  public void initialize(double stepSize) { this.stepSize = stepSize; }
  public double getInternalStepSize() { return stepSize; }

  public void setTolerances(double absoluteTolerance, double relativeTolerance) {
    this.absoluteTolerance = absoluteTolerance;
    this.relativeTolerance = relativeTolerance;
  }

  public double internalStep(double maxStep) {
    double[] state = ode.getState(), result = new double[state.length];
    start = state.clone();
    // A failed step is retried with a smaller size until one passes, with no retry limit or error
    // code, where the library's adaptive solvers report a step that does not converge.
    while (true) {
      double step = Math.min(stepSize, maxStep), error = rungeKutta(start, step, result);
      stepSize = step * Math.min(5, Math.max(0.2, 0.9 * Math.pow(error, -0.2)));
      if (!(error > 1)) {
        System.arraycopy(result, 0, state, 0, state.length);
        return step;
      }
    }
  }

  public void interpolate(double step, double[] result) { rungeKutta(start, step, result); }

  // the fifth order result of one step into result; returns the error estimate relative to the tolerances
  private double rungeKutta(double[] x, double h, double[] result) {
    int n = x.length;
    double[][] k = new double[6][n];
    double[] stage = new double[n];
    for (int s = 0; s < 6; s++) {
      for (int i = 0; i < n; i++) {
        stage[i] = x[i];
        for (int j = 0; j < s; j++) stage[i] += h * A[s][j] * k[j][i];
      }
      ode.getRate(stage, k[s]);
    }
    double error = 0;
    for (int i = 0; i < n; i++) {
      double fifth = x[i], fourth = x[i];
      for (int s = 0; s < 6; s++) {
        fifth += h * B5[s] * k[s][i];
        fourth += h * B4[s] * k[s][i];
      }
      result[i] = fifth;
      error = Math.max(error, Math.abs(fifth - fourth) / (absoluteTolerance + relativeTolerance * Math.abs(fifth)));
    }
    return error;
  }
}
