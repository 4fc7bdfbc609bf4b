/*
 * Deferred task that finds the tab view at its position and, if one exists, scrolls the indicator
 * to center that tab. It updates the indicator's left and width only when TabPageIndicator.c is
 * false.
 */
package unnamed;

import com.rey.material.widget.CheckedTextView;
import com.rey.material.widget.TabPageIndicator;

import pnf.this_.object.does.not.Exist;

public class TabPageIndicatorScrollTask implements Runnable {
    final TabPageIndicator indicator;
    final int position;

    public TabPageIndicatorScrollTask(TabPageIndicator indicator, int position) {
        this.indicator = indicator;
        this.position = position;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        CheckedTextView view = TabPageIndicator.a(indicator, position);
        if (view != null) {
            if (!TabPageIndicator.c(indicator))
                TabPageIndicator.a(indicator, view.getLeft(), view.getMeasuredWidth());
            // Worked example: with left 500, indicator width 400, view width 100 and padding 0, x
            // = 500 - 150 = 350, which places the tab's left edge at 150 and centers it. Integer
            // division truncates odd gaps.
            indicator.smoothScrollTo(view.getLeft() - (indicator.getWidth() - view.getWidth()) / 2 + indicator.getPaddingLeft(), 0);
        }

        // Clearing runs even when no view was found, so a stale task is not left pending.
        TabPageIndicator.a(indicator, null);
    }
}
