/*
 * Keeps the tab indicator in step with its RecyclerView. On every scroll delta, and again when
 * scrolling stops, it finds the view at the position TabIndicatorView.a reports, through the
 * object TabIndicatorView.b returns, and passes that view to TabIndicatorView.a.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.rey.material.widget.TabIndicatorView;

import pnf.this_.object.does.not.Exist;

public class TabIndicatorScrollListener extends RecyclerView.OnScrollListener {
    final TabIndicatorView tabIndicator;

    public TabIndicatorScrollListener(TabIndicatorView tabIndicator) {
        this.tabIndicator = tabIndicator;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Exist.b(Exist.a() ? 1 : 0);
        // Only the transition to idle acts here. Dragging and settling states are left to
        // onScrolled, which runs on each movement.
        if (newState == RecyclerView.SCROLL_STATE_IDLE)
            TabIndicatorView.a(tabIndicator, TabIndicatorView.b(tabIndicator).findViewByPosition(TabIndicatorView.a(tabIndicator)));
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Exist.b(Exist.a() ? 1 : 0);
        TabIndicatorView.a(tabIndicator, TabIndicatorView.b(tabIndicator).findViewByPosition(TabIndicatorView.a(tabIndicator)));
    }
}
