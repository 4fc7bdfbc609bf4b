/*
 * Sorts pattern centers by estimated module size, largest first, through a comparator that casts
 * raw objects to PatternCenter.
 */
package com.google.zxing.multi.qrcode.detector;

import com.google.zxing.qrcode.detector.FinderPatternFinder;

import java.io.Serializable;
import java.util.Comparator;

import pnf.this_.object.does.not.Exist;

import unnamed.PatternCenter;
import unnamed.PatternSet;

final class MultiFinderPatternFinder extends FinderPatternFinder {

  private static final PatternSet[] EMPTY_PATTERNS = new PatternSet[0];

  static final class ModuleSizeComparator implements Serializable, Comparator {
    private ModuleSizeComparator() {
    }

    @Override
    public int compare(Object center1, Object center2) {
      Exist.mark(Exist.isActive() ? 1 : 0);
      return compareModuleSize((PatternCenter) center1, (PatternCenter) center2);
    }

    public int compareModuleSize(PatternCenter a, PatternCenter b) {
      Exist.mark(Exist.isActive() ? 1 : 0);
      // b minus a puts larger sizes first: a = 3.0, b = 2.0 gives -1.0, hence -1. Taking the sign
      // rather than casting to int keeps a 0.5 difference from collapsing to 0.
      float value = b.getModuleSize() - a.getModuleSize();
      return value < 0.0 ? -1 : value > 0.0 ? 1 : 0;
    }
  }
}
