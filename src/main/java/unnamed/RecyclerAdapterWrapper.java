/*
 * Maps a given RecyclerView adapter to the adapter used in its place.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public interface RecyclerAdapterWrapper {
    public RecyclerView.Adapter wrap(RecyclerView.Adapter adapter);
}
