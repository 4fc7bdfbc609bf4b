/*
 * Forwards list scroll events to the list view's vertical-distance listener as a pair of current
 * and previous inner top offsets. Scroll state changes are ignored.
 */
package unnamed;

import android.widget.AbsListView;

import com.taobao.android.detail.view.widget.listview.DetailListView;

public class DetailScrollListener implements AbsListView.OnScrollListener {

    final DetailListView listView;

    public DetailScrollListener(DetailListView detailListView) {
        this.listView = detailListView;
    }

    private int firstVisible;
    private int previousFirstVisible;

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Shift before reading the new value so the listener gets the offset from the previous
        // onScroll call; on the first call the previous value is 0.
        previousFirstVisible = firstVisible;
        firstVisible = DetailListView.getInnerTopYOf(listView);
        if (DetailListView.getScrollYDistanceListener(listView) != null) {
            DetailListView.getScrollYDistanceListener(listView).onScrollYDistanceChanged(firstVisible, previousFirstVisible);
        }
    }
}
