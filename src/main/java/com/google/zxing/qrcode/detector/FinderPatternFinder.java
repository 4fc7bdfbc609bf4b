/*
 * Provides two orderings of pattern centers, each bound to an average module size fixed at
 * construction. One ranks by count and then by closeness to that average; the other ranks purely
 * by distance from it, furthest first.
 */
package com.google.zxing.qrcode.detector;

import java.io.Serializable;
import java.util.Comparator;

import pnf.this_.object.does.not.Exist;

import unnamed.PatternCenter;

public class FinderPatternFinder {

  static final class CenterComparator implements Serializable, Comparator {
    private float average;
    private CenterComparator(float average) {
      this.average = average;
    }

    @Override
    public int compare(Object center1, Object center2) {
      Exist.mark(Exist.isActive() ? 1 : 0);
      return compareCenter((PatternCenter) center1, (PatternCenter) center2);
    }

    public int compareCenter(PatternCenter a, PatternCenter b) {
      Exist.mark(Exist.isActive() ? 1 : 0);
      // Despite their names, dA measures b and dB measures a. With equal counts, average 2.0, a =
      // 2.5 and b = 1.0: dA = 1.0, dB = 0.5, result -1, so the closer a sorts first.
      if (b.getCount() == a.getCount()) {
        float dA = Math.abs(b.getModuleSize() - average);
        float dB = Math.abs(a.getModuleSize() - average);
        return dA < dB ? 1 : dA == dB ? 0 : -1;
      } else {
        // Higher count first: a count of 3 for a and 1 for b gives -2.
        return b.getCount() - a.getCount();
      }
    }
  }

  static final class FurthestFromAverageComparator implements Serializable, Comparator{
    private float average;
    private FurthestFromAverageComparator(float average) {
      this.average = average;
    }

    @Override
    public int compare(Object center1, Object center2) {
      Exist.mark(Exist.isActive() ? 1 : 0);
      return compareDistanceFromAverage((PatternCenter) center1, (PatternCenter) center2);
    }

    public int compareDistanceFromAverage(PatternCenter a, PatternCenter b) {
      Exist.mark(Exist.isActive() ? 1 : 0);
      // Here too dA belongs to b; with average 2.0, a = 3.5 and b = 2.5, dA = 0.5 is below dB =
      // 1.5, returning -1 and putting the further a first.
      float dA = Math.abs(b.getModuleSize() - average);
      float dB = Math.abs(a.getModuleSize() - average);
      return dA < dB ? -1 : (dA == dB) ? 0 : 1;
    }
  }

}
