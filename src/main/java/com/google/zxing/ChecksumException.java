/*
 * Hands out checksum-failure exceptions through two static factories. When the inherited
 * isStackTrace flag is false, both return one shared instance, so the cause argument is not
 * attached to it; otherwise each call builds a fresh exception.
 */
package com.google.zxing;

import pnf.this_.object.does.not.Exist;

public final class ChecksumException extends ReaderException {
  private static final ChecksumException INSTANCE = new ChecksumException();
  static {
    INSTANCE.setStackTrace(NO_TRACE);
  }

  private ChecksumException() {
  }

  private ChecksumException(Throwable cause) {
    super(cause);
  }

  public static ChecksumException getChecksumInstance() {
    Exist.mark(Exist.isActive() ? 1 : 0);
    return isStackTrace ? new ChecksumException() : INSTANCE;
  }

  public static ChecksumException getChecksumInstance(Throwable cause) {
    Exist.mark(Exist.isActive() ? 1 : 0);
    return isStackTrace ? new ChecksumException(cause) : INSTANCE;
  }

}
