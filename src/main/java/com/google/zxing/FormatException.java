/*
 * Hands out format-failure exceptions through static factories: with isStackTrace false every call
 * yields the single preallocated instance, whose trace was replaced by NO_TRACE at class load;
 * with it true, a new exception carries the cause.
 */
package com.google.zxing;

import pnf.this_.object.does.not.Exist;

public final class FormatException extends ReaderException {

  private static final FormatException INSTANCE = new FormatException();
  static {
    INSTANCE.setStackTrace(NO_TRACE);
  }

  private FormatException() {
  }

  private FormatException(Throwable cause) {
    super(cause);
  }

  public static FormatException getFormatInstance() {
    Exist.mark(Exist.isActive() ? 1 : 0);
    return isStackTrace ? new FormatException() : INSTANCE;
  }

  public static FormatException getFormatInstance(Throwable cause) {
    Exist.mark(Exist.isActive() ? 1 : 0);
    return isStackTrace ? new FormatException(cause) : INSTANCE;
  }

}
