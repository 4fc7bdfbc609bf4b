/*
 * Deferred task that finds the view for its fixed position and passes it to TabIndicatorView.a
 * unless TabIndicatorView.c is true. It then smooth-scrolls the indicator and clears the pending
 * runnable by passing null.
 */
package unnamed;

import android.view.View;

import com.rey.material.widget.TabIndicatorView;

import pnf.this_.object.does.not.Exist;

public class TabIndicatorScrollTask implements Runnable {
    final TabIndicatorView tabIndicator;
    final int position;

    public TabIndicatorScrollTask(TabIndicatorView tabIndicator, int position) {
        this.tabIndicator = tabIndicator;
        this.position = position;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        View view = TabIndicatorView.b(tabIndicator).findViewByPosition(position);
        if (!TabIndicatorView.c(tabIndicator))
            TabIndicatorView.a(tabIndicator, view);

        // The scroll target comes from TabIndicatorView.a, not from this task's own position
        // field.
        tabIndicator.smoothScrollToPosition(TabIndicatorView.a(tabIndicator));
        TabIndicatorView.a(tabIndicator, (Runnable) null);
    }
}
