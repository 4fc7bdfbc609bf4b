/*
 * Contract for turning one RecyclerView.Adapter into another in a single call.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public abstract interface RecyclerAdapterWrapper2
{
  public abstract RecyclerView.Adapter wrapAdapter(RecyclerView.Adapter adapter);
}
