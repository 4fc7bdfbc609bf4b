/*
 * Holds a byte array with a fixed start offset pos and a movable end offset limit, and chains
 * segments through next. The constructors that take a segment append the new one after it by
 * setting that segment's next to the new one.
 */
package unnamed;

public final class BufferSegment {

  /**
   * Sizes under 256 throw; obtain(256) gives an empty 256-byte segment with pos and limit both 0.
   */
  public static BufferSegment obtain(final int minimumSize) {
    if (minimumSize < 256) {
      throw new IllegalArgumentException("256 is the minimum buffer size.");
    }

    return new BufferSegment(minimumSize);
  }

  public final byte[] data;

  public final int pos;

  BufferSegment next;

  public int limit;

  BufferSegment(byte[] data, int pos, int limit) {
    this.data = data;
    this.pos = pos;
    this.limit = limit;
  }

  BufferSegment(int dataSize) {
    this(new byte[dataSize], 0, 0);
  }

  BufferSegment(byte[] data, int pos, BufferSegment next) {
    this(data, pos, pos);
    next.next = this;
  }

  public BufferSegment(byte[] data, int pos, int limit, BufferSegment next) {
    this(data, pos, limit);
    next.next = this;
  }

  public BufferSegment(int dataSize, BufferSegment next) {
    this(new byte[dataSize], 0, 0, next);
  }

  /**
   * Shares the given segment's array and starts empty at its limit, so this range begins right
   * after that segment's bytes.
   */
  public BufferSegment(BufferSegment bufferSegment, BufferSegment next) {
    this.data = bufferSegment.data;
    this.pos = bufferSegment.limit;
    this.limit = this.pos;
    next.next = this;
  }
}
