/*
 * Two layout callbacks with one signature: the changed flag plus the left, top, right and bottom
 * edges.
 */
package unnamed;

public abstract interface LayoutListener2
{
  public abstract void onLayoutChanged(boolean changed, int left, int top, int right, int bottom);

  public abstract void onLayoutSettled(boolean changed, int left, int top, int right, int bottom);
}
