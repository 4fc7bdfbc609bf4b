/*
 * After a layout pass, records the height of the LoadMoreExpandListView's load-more view as its
 * last measured height, then stops listening.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.alibaba.icbu.openatm.activity.ui.LoadMoreExpandListView;

import pnf.this_.object.does.not.Exist;

public class ExpandListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    final LoadMoreExpandListView mExpandList;

    public ExpandListLayoutListener(LoadMoreExpandListView listView) {
        mExpandList = listView;
    }

    @Override
    public void onGlobalLayout() {
        Exist.b(Exist.a() ? 1 : 0);
        LoadMoreExpandListView.setLastMeasuredHeight(mExpandList, LoadMoreExpandListView.getLoadMoreView(mExpandList).getHeight());
        // Global layout fires on every layout pass, so removing the listener here limits the
        // height capture to the first pass after registration.
        mExpandList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
