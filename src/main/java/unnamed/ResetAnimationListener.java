/*
 * Animation listener that, when its animation ends, sets the SwipeRefreshLayout header back to the
 * idle loading state. It also stores the target view's current top as the layout's offset; start
 * and repeat do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import com.taobao.cun.ui.refreshlayout.IRefreshHeader;
import com.taobao.cun.ui.refreshlayout.SwipeRefreshLayout;

public class ResetAnimationListener implements Animation.AnimationListener {
    final SwipeRefreshLayout refreshLayout;

    public ResetAnimationListener(SwipeRefreshLayout swipeRefreshLayout) {
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        SwipeRefreshLayout.getRefreshHeader(this.refreshLayout).setState(IRefreshHeader.LoadingState.LoadingStateIdle);
        // Reading getTop after the header change keeps the stored offset equal to the view's
        // actual position.
        SwipeRefreshLayout.setCurrentOffset(this.refreshLayout, SwipeRefreshLayout.getTarget(this.refreshLayout).getTop());
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
