/*
 * Two callbacks, each reporting whether the page or touch state became active.
 */
package unnamed;

public abstract interface StateListener2
{
  public abstract void onPageStateChanged(boolean active);

  public abstract void onTouchStateChanged(boolean active);
}
