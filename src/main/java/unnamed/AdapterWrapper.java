/*
 * Contract for turning one ListAdapter into another ListAdapter in a single call.
 */
package unnamed;

import android.widget.ListAdapter;

public abstract interface AdapterWrapper
{
  public abstract ListAdapter wrap(ListAdapter adapter);
}
