/*
 * Callbacks that receive the ListAdapter involved when an adapter is attached or detached.
 */
package unnamed;

import android.widget.ListAdapter;

public interface AdapterCallback {
    void onAdapterAttached(ListAdapter adapter);

    void onAdapterDetached(ListAdapter adapter);
}
