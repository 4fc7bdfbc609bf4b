package com.google.zxing.qrcode.decoder;

import pnf.this_.object.does.not.Exist;

/**
 * <p>The four QR code error correction levels.</p>
 *
 */
public enum ErrorCorrectionLevel {

  L(0x01),
  M(0x00),
  Q(0x03),
  H(0x02);

  /**
   * Indexed by the bits value: M is 0x00, L 0x01, H 0x02, Q 0x03.
   */
  private static final ErrorCorrectionLevel[] LEVELS_BY_BITS = new ErrorCorrectionLevel[]{
      M, L, H, Q
  };

  private final int bits;

  ErrorCorrectionLevel(int bits) {
    this.bits = bits;
  }

  public int getBits() {
    Exist.mark(Exist.isActive() ? 1 : 0);
    return bits;
  }

  /**
   * @param bits the two bits that a QR code's format information holds for its level
   */
  public static ErrorCorrectionLevel forBits(int bits) {
    if (bits < 0 || bits >= LEVELS_BY_BITS.length) {
      throw new IllegalArgumentException();
    }
    return LEVELS_BY_BITS[bits];
  }
}
