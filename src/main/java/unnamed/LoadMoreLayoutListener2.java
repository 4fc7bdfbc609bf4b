/*
 * After a layout pass, stores the height of the LoadMoreListView's load-more view as the list's
 * last measured height, then unregisters itself.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.alibaba.icbu.openatm.activity.ui.LoadMoreListView;

import pnf.this_.object.does.not.Exist;

public class LoadMoreLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {

    final LoadMoreListView mListView;

    public LoadMoreLayoutListener2(LoadMoreListView listView) {
        mListView = listView;
    }

    @Override
    public void onGlobalLayout() {
        Exist.b(Exist.a() ? 1 : 0);
        LoadMoreListView.setLastMeasuredHeight(mListView, LoadMoreListView.getLoadMoreView(mListView).getHeight());
        // Removing the listener means only the first global layout after registration records the
        // height, not every later pass.
        mListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
