/*
 * Starts loading more as a RecyclerView scrolls: each scroll checks whether the last fully visible
 * position lies within span-count positions of the last content item and, when load-more is
 * enabled, tells the pull handler.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    private final RecyclerScrollController owner;
    RecyclerScrollListener (RecyclerScrollController owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        //near bottom within one row of spans
        if(this.owner.isNearBottom(owner.getSpanCount2(recyclerView))) {
            if(this.owner.pullHandler.isLoadMoreEnabled()){
                this.owner.pullHandler.startLoadMore();
            }
        }
    }
}
