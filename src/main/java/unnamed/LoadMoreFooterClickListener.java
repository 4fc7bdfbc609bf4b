/*
 * Click listener for a LoadMoreListView footer; it forwards every click to the list's static
 * onFooterClicked hook for the list it was built with.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.ui.loadmorelist.LoadMoreListView;

public class LoadMoreFooterClickListener implements View.OnClickListener {
    final LoadMoreListView listView;

    public LoadMoreFooterClickListener(LoadMoreListView loadMoreListView) {
        this.listView = loadMoreListView;
    }

    @Override
    public void onClick(View view) {
        LoadMoreListView.onFooterClicked(this.listView);
    }
}
