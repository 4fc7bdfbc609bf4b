/*
 * Tracks a mutable read position and which of three encodings is active; a new instance starts at
 * position 0 in NUMERIC, and exactly one encoding is current at a time.
 */
package com.google.zxing.oned.rss.expanded.decoders;

final class CurrentParsingState {

  private int position;
  private State encoding;

  enum State {
    NUMERIC,
    ALPHA,
    ISO_IEC_646
  }

  CurrentParsingState() {
    this.position = 0;
    this.encoding = State.NUMERIC;
  }

  int getPosition() {
    return position;
  }

  void setPosition(int position) {
    this.position = position;
  }

  /**
   * No bounds check: position 4 with delta 7 becomes 11, and a negative delta moves backward.
   */
  void incrementPosition(int delta) {
    position += delta;
  }

  boolean isAlpha() {
    return this.encoding == State.ALPHA;
  }

  boolean isNumeric() {
    return this.encoding == State.NUMERIC;
  }

  boolean isIsoIec646() {
    return this.encoding == State.ISO_IEC_646;
  }

  void setNumeric() {
    this.encoding = State.NUMERIC;
  }

  void setAlpha() {
    this.encoding = State.ALPHA;
  }

  void setIsoIec646() {
    this.encoding = State.ISO_IEC_646;
  }

}
