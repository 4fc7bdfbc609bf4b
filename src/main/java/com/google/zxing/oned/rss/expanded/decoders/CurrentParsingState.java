package com.google.zxing.oned.rss.expanded.decoders;

final class CurrentParsingState {

  /**
   * A parse is always in exactly one of these three modes.
   */
  enum State {
    NUMERIC,
    ALPHA,
    ISO_IEC_646
  }

}
