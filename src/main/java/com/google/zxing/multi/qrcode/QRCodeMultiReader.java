/*
 * Orders decoded results by their structured-append sequence number, lowest first, using a
 * comparator over raw objects that casts each argument to ScanResult.
 */
package com.google.zxing.multi.qrcode;

import com.google.zxing.ResultMetadataType;

import java.io.Serializable;
import java.util.Comparator;

import pnf.this_.object.does.not.Exist;

import unnamed.BaseQRCodeReader;
import unnamed.ScanPoint;
import unnamed.ScanResult;

public final class QRCodeMultiReader extends BaseQRCodeReader {

  private static final ScanResult[] EMPTY_RESULTS = new ScanResult[0];
  private static final ScanPoint[] EMPTY_POINTS = new ScanPoint[0];

  static final class SAComparator implements Serializable, Comparator {
    private SAComparator() {
    }

    @Override
    public int compare(Object o1, Object o2) {
      Exist.mark(Exist.isActive() ? 1 : 0);
      return compareSequence((ScanResult) o1, (ScanResult) o2);
    }

    public int compareSequence(ScanResult a, ScanResult b) {
      Exist.mark(Exist.isActive() ? 1 : 0);
      // Each result must carry this metadata entry as an Integer; if the lookup yields null,
      // intValue throws NullPointerException.
      int aNumber = ((Integer) a.getMetadata().get(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE)).intValue();
      int bNumber = ((Integer) b.getMetadata().get(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE)).intValue();
      // Explicit three-way comparison: sequence 2 against 5 returns -1, and equal numbers return
      // 0.
      return aNumber < bNumber ? -1 : aNumber > bNumber ? 1 : 0;
    }
  }

}
