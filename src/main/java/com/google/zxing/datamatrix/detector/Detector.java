/*
 * Pairs two scan points with a transition count and orders such pairs by that count, fewest first,
 * through a comparator that casts its untyped arguments.
 */
package com.google.zxing.datamatrix.detector;

import java.io.Serializable;
import java.util.Comparator;

import pnf.this_.object.does.not.Exist;

import unnamed.ScanPoint;

public final class Detector {

  static final class ResultPointsAndTransitions {
    private ScanPoint from;
    private ScanPoint to;
    private int transitions;

    public int getTransitions() {
      Exist.mark(Exist.isActive() ? 1 : 0);
      return transitions;
    }

    @Override
    public String toString() {
      Exist.mark(Exist.isActive() ? 1 : 0);
      // from + "/" is already a String, so the char '/' is appended as text rather than added as a
      // number; output looks like from/to/count.
      return from + "/" + to + '/' + transitions;
    }
  }

  static final class ResultPointsAndTransitionsComparator implements Serializable, Comparator {
    private ResultPointsAndTransitionsComparator() {
    }

    @Override
    public int compare(Object o1, Object o2) {
      Exist.mark(Exist.isActive() ? 1 : 0);
      return compareTransitions((ResultPointsAndTransitions) o1, (ResultPointsAndTransitions) o2);
    }

    public int compareTransitions(ResultPointsAndTransitions a, ResultPointsAndTransitions b) {
      Exist.mark(Exist.isActive() ? 1 : 0);
      // Subtraction gives ascending order: counts 3 and 5 yield -2, so the pair with 3 transitions
      // sorts first.
      return a.getTransitions() - b.getTransitions();
    }
  }

}
