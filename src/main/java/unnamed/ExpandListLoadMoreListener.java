/*
 * A click listener that asks its LoadMoreExpandListView to load more, through the list's static
 * loadMore helper.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.ui.LoadMoreExpandListView;

import pnf.this_.object.does.not.Exist;

public class ExpandListLoadMoreListener implements View.OnClickListener {

    final LoadMoreExpandListView mExpandList;

    public ExpandListLoadMoreListener(LoadMoreExpandListView listView) {
        mExpandList = listView;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        LoadMoreExpandListView.loadMore(mExpandList);
    }
}
