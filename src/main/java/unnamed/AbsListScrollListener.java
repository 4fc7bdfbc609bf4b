/*
 * Triggers paging for a ListView: each scroll callback asks the owning controller whether the list
 * is at its bottom and, if the pull handler allows loading more, starts it.
 */
package unnamed;

import android.widget.AbsListView;

class AbsListScrollListener implements AbsListView.OnScrollListener{
    private final ListScrollController owner;
    AbsListScrollListener(ListScrollController owner) {
        this.owner = owner;
    }
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // request the next page once the list reaches its bottom
        if (owner.isAtBottom()) {
            if (owner.pullHandler.isLoadMoreEnabled()) {
                owner.pullHandler.startLoadMore();
            }
        }
    }
}
