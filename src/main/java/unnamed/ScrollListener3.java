/*
 * Scroll callbacks for start and end, plus two position updates that each give new and previous x
 * and y.
 */
package unnamed;

public abstract interface ScrollListener3
{
  public abstract void onScrollStarted();

  public abstract void onScrolled(int x, int y, int oldX, int oldY);

  public abstract void onScrollEnded();

  public abstract void onScrollPositionChanged(int x, int y, int oldX, int oldY);
}
