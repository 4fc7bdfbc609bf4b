/*
 * Adapts a ListView to the pull-to-refresh machinery through ScrollTarget. It answers the top and
 * bottom checks, adds header and footer views and jumps to either end by selection. One
 * decelerating Scroller is shared with the PullRefreshHandler, and onShow reads its position back
 * into the handler. A down gesture and the offset, arrow, text, callback and status settings are
 * passed on to the handler. A scroll listener that starts loading more at the bottom is installed
 * on attach only when listenScroll is set.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.Scroller;
import com.taobao.cun.bundle.cart.R;

public class ListScrollController extends ScrollBase implements ViewLifecycleListener,
        GestureCallback, ScrollTarget{
    private Scroller scroller;
    private Context context;

    /**
     * Checked only in attachListView, where it decides whether the bottom-reaching scroll listener
     * is installed.
     */
    private boolean listenScroll = false;
    PullRefreshHandler pullHandler;

    public interface LoadCallback {
        void onReachTop();
        void onReachBottom();
    }

    @Override
    public void attachView(View contentView) {
        attachListView((ListView)contentView);
    }

    public ListScrollController(Context context) {
        // The same Scroller goes to the handler and is polled in onShow, so both sides see one
        // animation.
        scroller = new Scroller(context, new DecelerateInterpolator());
        pullHandler = new PullRefreshHandler(this, context, scroller);
        this.context = context;
    }

    @Override
    public void initAttributes(Context context, AttributeSet attrs, int defStyle) {

    }

    public void attachListView(ListView view) {
        // The base attachment runs first; the handler then measures the view and builds its pull
        // views, and only after that is the optional scroll listener set.
        super.attachView(view);
        pullHandler.refreshViewSize();
        pullHandler.initViews();
        if(listenScroll) {
            view.setOnScrollListener(new AbsListScrollListener(this));
        }
    }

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
        return ((ListView)targetView).getFirstVisiblePosition() == 0;
    }

    @Override
    public boolean isAtBottom() {
        if (android.os.Build.VERSION.SDK_INT > 10) {
            // Bottom means the last adapter position is visible while position 0 is not; a list
            // short enough to show its first item never counts, so it cannot trigger loading more.
            return ((ListView)targetView).getLastVisiblePosition() == ((ListView)targetView).getCount() - 1
                    && ((ListView)targetView).getFirstVisiblePosition() != 0;
        } else {
            // On API 10 and below the test is one item looser: with 20 items a last visible
            // position of 18 already counts, where newer systems need 19.
            return ((ListView)targetView).getLastVisiblePosition() >= ((ListView)targetView).getCount() - 2
                    && ((ListView)targetView).getFirstVisiblePosition() != 0;
        }
    }

    @Override
    public void addHeaderView2(View view) {
        ((ListView) this.targetView).addHeaderView(view);
    }

    @Override
    public void addFooterView2(View view) {
        ((ListView) this.targetView).addFooterView(view);
    }

    @Override
    public void scrollToTop() {
        ((ListView)targetView).setSelection(0);
    }

    @Override
    public void scrollToBottom() {
        ((ListView)targetView).setSelection(((ListView)targetView).getCount());
    }

    @Override
    public void forceComputeScroll() {
        ((ListView)this.targetView).computeScroll();
    }

    /****************END method implemented from ScrollTarget interface**************************/

    public void setOffset(int offset) {
        if (pullHandler != null) {
            pullHandler.setOffset(offset);
        }
    }

    public void setArrowView(boolean isArrow, View view) {
        setArrowState(isArrow,
                R.string.detail_pulldown_arrow, view);
    }

    public void setArrowState(boolean isArrow, int id, View view) {
        if (isArrow) {
            pullHandler.setArrow(true, id, view);
        } else {
            // Turning the arrow off drops the given id and view and passes 0 and null instead.
            pullHandler.setArrow(false, 0, null);
        }
    }

    public void setTexts(String[] s) {
        if (pullHandler != null) {
            pullHandler.setTexts(s);
        }
    }

    public void setCallback(LoadCallback callback) {
        if (pullHandler != null) {
            pullHandler.setCallback(callback);
        }
    }

    public void setStatus(int status) {
        if(pullHandler != null)
        {
            pullHandler.setStatus(status);
        }
    }

    /****************method implemented from ViewLifecycleListener interface**************************/

    @Override
    public void onShow() {
        // While the scroller is still animating, its current Y is pushed with true and the list is
        // redrawn so the next frame continues; once it has finished, the final Y is pushed with
        // false.
        if (scroller != null && scroller.computeScrollOffset()) {
            if (pullHandler != null) {
                pullHandler.updateScroll(
                        scroller.getCurrY(), true);
            }
            ((ListView)targetView).invalidate();
        } else if (pullHandler != null && scroller != null) {
            pullHandler.updateScroll(scroller.getCurrY(), false);
        }
    }

    @Override
    public void onHide() {

    }
    /****************END method implemented from ViewLifecycleListener interface**************************/
}
