/*
 * A click listener that asks its LoadMoreListView to load more, through the list's static loadMore
 * helper.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.ui.LoadMoreListView;

import pnf.this_.object.does.not.Exist;

public class LoadMoreClickListener3 implements View.OnClickListener {

    final LoadMoreListView mListView;

    public LoadMoreClickListener3(LoadMoreListView listView) {
        mListView = listView;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        LoadMoreListView.loadMore(mListView);
    }
}
