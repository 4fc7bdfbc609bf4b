/*
 * Adapter observer that forwards onChanged to TabPageIndicator.a and onInvalidated to
 * TabPageIndicator.b, each with its indicator.
 */
package unnamed;

import android.database.DataSetObserver;

import com.rey.material.widget.TabPageIndicator;

import pnf.this_.object.does.not.Exist;

public class TabPageIndicatorDataObserver extends DataSetObserver {
    final TabPageIndicator indicator;

    public TabPageIndicatorDataObserver(TabPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onChanged() {
        Exist.b(Exist.a() ? 1 : 0);
        TabPageIndicator.a(indicator);
    }

    @Override
    public void onInvalidated() {
        Exist.b(Exist.a() ? 1 : 0);
        TabPageIndicator.b(indicator);
    }
}
