/*
 * One-shot global layout listener that stores the footer view's measured height on its
 * LoadMoreListView once layout has happened.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.taobao.cun.ui.loadmorelist.LoadMoreListView;

public class LoadMoreFooterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LoadMoreListView listView;

    public LoadMoreFooterLayoutListener(LoadMoreListView loadMoreListView) {
        this.listView = loadMoreListView;
    }

    @Override
    public void onGlobalLayout() {
        LoadMoreListView.setFooterViewHeight(this.listView, LoadMoreListView.getFooterView(this.listView).getHeight());
        // Unregistering here makes the height capture run on the first layout pass only.
        this.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
