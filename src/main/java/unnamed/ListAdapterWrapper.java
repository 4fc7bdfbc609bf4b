/*
 * Maps a given ListAdapter to the ListAdapter used in its place.
 */
package unnamed;

import android.widget.ListAdapter;

public interface ListAdapterWrapper {
    public ListAdapter wrap(ListAdapter adapter);
}
