// Stand-in: a state event, which happens when evaluate() goes from positive to not positive.
package org.opensourcephysics.numerics;

public interface GeneralStateEvent {
  double evaluate(double[] state);
  boolean action();
  double getTolerance();
  int getMaxIterations();
}
