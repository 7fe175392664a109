// Stand-in: an ordinary differential equation; its last state variable is the independent one.
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
