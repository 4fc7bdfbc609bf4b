/*
 * Adapts a RecyclerView to the pull-to-refresh machinery, casting it to TRecyclerView where item
 * counts or header and footer views are needed. The top and bottom checks read visible positions
 * from a LinearLayoutManager or StaggeredGridLayoutManager and skip a header or footer slot when
 * the flags say one exists; any other layout manager is never at top or bottom. A down gesture
 * goes to the PullRefreshHandler, and onShow feeds it the Scroller position on the axis chosen by
 * orientation. On attach, overscroll is turned off and, when listening is on, one
 * RecyclerScrollListener is registered to start loading more near the bottom.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.taobao.android.detail.view.widget.listview.TRecyclerView;

public class RecyclerScrollController extends ScrollBase implements ViewLifecycleListener,
        GestureCallback, ScrollTarget{
    private int orientation;
    private boolean listenScroll;

    /**
     * Each flag shifts the top or bottom checks by one position so a header or footer item is not
     * taken for content.
     */
    private boolean hasHeader;
    private boolean hasFooter;

    private Scroller scroller;

    private RecyclerView.OnScrollListener scrollListener;
    PullRefreshHandler pullHandler;

    public interface LoadCallback {
        void onReachTop();
        void onReachBottom();
    }

    @Override
    public void attachView(View contentView) {
        attachRecyclerView((RecyclerView)contentView);
    }

    @Override
    public void initAttributes(Context context, AttributeSet attrs, int defStyle) {

    }

    public void attachRecyclerView(RecyclerView view) {
        super.attachView(view);
        pullHandler.refreshViewSize();
        pullHandler.initViews();
        // no overscroll effect
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if(listenScroll) {
            // the listener is registered only once
            if(scrollListener == null) {
                scrollListener = new RecyclerScrollListener(this);
                view.setOnScrollListener(scrollListener);
            }
        }
    }

    /****************helper methods**************************/
    /**
     * Number of spans of the layout manager, 1 for a plain linear list.
     */
    int getSpanCount2(RecyclerView view) {
        RecyclerView.LayoutManager lm = view.getLayoutManager();
        // GridLayoutManager is tested before the staggered type; a null or any other layout
        // manager falls through to 1.
        if(lm instanceof GridLayoutManager) {
            GridLayoutManager sglm = (GridLayoutManager) lm;
            return sglm.getSpanCount();
        }
        else if(lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) lm;
            return sglm.getSpanCount();
        }
        else {
            return 1;
        }
    }

    /****************END helper methods**************************/
    /****************methods for callback interface**************************/
    @Override
    public void onDown(MotionEvent event) {
        if (pullHandler != null) {
            pullHandler.onDown(event);
        }
    }

    @Override
    public void onMove(MotionEvent event) {

    }

    @Override
    public void onUp(MotionEvent event) {

    }

    @Override
    public void onCancel(MotionEvent event) {

    }

    /****************END methods for callback interface**************************/
    /****************method implemented from ScrollTarget interface**************************/
    @Override
    public boolean isAtTop() {
        boolean result;
        RecyclerView.LayoutManager lm = ((RecyclerView)targetView).getLayoutManager();
        // Header and footer each count as one item when present, and both are removed from the
        // total when deciding whether the list holds any content.
        int offset = hasHeader ? 1 : 0;
        int offset2 = hasFooter ? 1 : 0;
        if(lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            int firstCompletelyVisibleItem = llm.findFirstCompletelyVisibleItemPosition();
            // With no fully visible item, the list is at top only if it holds no items besides the
            // header and footer.
            if(-1 == firstCompletelyVisibleItem) {
                result = (((TRecyclerView)targetView).getTotalCount() - offset -offset2) == 0 ? true : false;
            }
            else {
                int lastVisibleItemPosition = llm.findFirstVisibleItemPosition();
                // At top when the first fully visible item is at or before the first content
                // position and no partly visible item sits above it; with no header, first visible
                // 0 and first fully visible 0 gives true, while first visible 0 and first fully
                // visible 1 gives false.
                result = (firstCompletelyVisibleItem - offset) <= 0 && lastVisibleItemPosition == firstCompletelyVisibleItem ? true : false;
            }
        }
        else if(lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) lm;
            int[] first = sglm.findFirstCompletelyVisibleItemPositions(null);
            int[] last = sglm.findFirstVisibleItemPositions(null);
            // at top as soon as one span is at top
            result = false;
            // Each span overwrites result and the loop stops at the first span found at top, so
            // one span at its top is enough.
            for(int i = 0; i < first.length; ++i) {
                if (-1 == first[i]) {
                    result = (((TRecyclerView)targetView).getTotalCount() - offset - offset2) == 0 ? true : false;
                }
                else {
                    result = (first[i] - offset) <= 0 && last[i] == first[i] ? true : false;
                }
                if(result) {
                    break;
                }
            }
        }
        else {
            result = false;
        }
        return result;
    }

    @Override
    public boolean isAtBottom() {
        return isNearBottom(0);
    }

    /**
     * detect whether we are almost at bottom of list, supported both 'LayoutManager'
     * @param extraSpace : near the bottom if it's within {@code extraSpace} to bottom.
     */
    boolean isNearBottom(int extraSpace) {
        boolean result;
        RecyclerView.LayoutManager lm = ((RecyclerView)targetView).getLayoutManager();
        // Only the footer is discounted here; the last content position is the total minus one
        // minus the footer slot.
        int offset = hasFooter ? 1 : 0;
        if(lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager)lm;
            // With a footer and 21 items in total, the last content position is 19, so with
            // extraSpace 2 a last fully visible position of 17 already counts as near bottom.
            result = (((TRecyclerView)targetView).getTotalCount() - 1 -offset) <= llm.findLastCompletelyVisibleItemPosition() + extraSpace ? true : false;
        }
        else if(lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) lm;
            int[] last = sglm.findLastCompletelyVisibleItemPositions(null);
            result = false;
            for(int lastItem : last) {
                // A span with no fully visible item is skipped rather than ending the search.
                if(-1 == lastItem) {
                    continue;
                }
                // This branch counts items with getItemCount rather than getTotalCount, and the
                // first span within reach ends the loop.
                boolean curResult = (((TRecyclerView)targetView).getItemCount() - 1 - offset) <= lastItem + extraSpace ? true : false;
                result = curResult;
                if(curResult) {
                    break;
                }
            }
        }
        else {
            result = false;
        }
        if(result) {
            //a list that is also at top does not count as near bottom
            if(isAtTop()) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void addHeaderView2(View view) {
        ((TRecyclerView)targetView).addHeaderView(view);
    }

    @Override
    public void addFooterView2(View view) {
        ((TRecyclerView)targetView).addFooterView(view);
    }

    @Override
    public void scrollToTop() {
        ((RecyclerView)targetView).scrollToPosition(0);
    }

    @Override
    public void scrollToBottom() {
        RecyclerView.Adapter adapter = ((RecyclerView)targetView).getAdapter();
        // Without an adapter there is no count to go by, so the list jumps to position 0.
        if(adapter != null) {
            ((RecyclerView) targetView).scrollToPosition(adapter.getItemCount() - 1);
        }
        else {
            ((RecyclerView) targetView).scrollToPosition(0);
        }
    }

    @Override
    public void forceComputeScroll() {
        ((RecyclerView)targetView).computeScroll();
    }

    /****************END method implemented from ScrollTarget interface**************************/
    /****************method implemented from ViewLifecycleListener interface**************************/

    @Override
    public void onShow() {
        // While the scroller is animating, the current offset on the active axis goes to the
        // handler with true and the view is invalidated to draw the next frame; after it stops,
        // the resting offset is sent with false.
        if (scroller != null && scroller.computeScrollOffset()) {
            if (pullHandler != null) {
                pullHandler
                        .updateScroll((orientation == LinearLayoutManager.VERTICAL ? scroller.getCurrY()
                                : scroller.getCurrX()), true);
            }
            ((RecyclerView)targetView).invalidate();
        } else if (pullHandler != null && scroller != null) {
            pullHandler.updateScroll(orientation == LinearLayoutManager.VERTICAL ? scroller.getCurrY() : scroller.getCurrX(), false);
        }
    }

    @Override
    public void onHide() {

    }
    /****************END method implemented from ViewLifecycleListener interface**************************/
}
