/*
 * Callbacks for a run of itemCount items inserted or removed starting at positionStart.
 */
package unnamed;

public abstract interface ItemRangeListener
{
  public abstract void onRangeInserted(int positionStart, int itemCount);

  public abstract void onRangeRemoved(int positionStart, int itemCount);
}
