/*
 * Routes item clicks and long clicks from a TRecyclerView click handler to the listeners
 * registered on the first constructor argument, and reports whether a listener handled each event.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.view.widget.listview.TRecyclerView;

public class RecyclerItemClickListener extends TRecyclerView.ItemClickHandler {

    final TRecyclerView recyclerView;

    /**
     * The first view supplies the listeners, while the second is passed to the base handler.
     */
    public RecyclerItemClickListener(TRecyclerView recyclerView1, TRecyclerView recyclerView2) {
        super(recyclerView2);
        this.recyclerView = recyclerView1;
    }

    @Override
    boolean onItemClick(TRecyclerView recyclerView, View view, int position, long l) {
        if (TRecyclerView.getOnItemClickListener(this.recyclerView) != null) {
            TRecyclerView.getOnItemClickListener(this.recyclerView).onItemClick(recyclerView, view, position, l);
            // Any registered click listener counts as handling the click; without one, the click
            // is reported as unhandled.
            return true;
        }

        return false;
    }

    @Override
    boolean onItemLongClick(TRecyclerView recyclerView, View view, int position, long l) {
        // The long-click result is the listener's own return value, or false when no listener is
        // set.
        return (null != TRecyclerView.getOnItemLongClickListener(this.recyclerView)
                && TRecyclerView.getOnItemLongClickListener(this.recyclerView).onItemLongClick(recyclerView, view, position, l));
    }
}
