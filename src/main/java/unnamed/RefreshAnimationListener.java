/*
 * Listener for a SwipeRefreshLayout animation. At start it prepares the refresh header if
 * refreshing. At end it either notifies the refresh listener or schedules the start animation,
 * then stores the target view's top as the current offset.
 */
package unnamed;

import android.view.animation.Animation;

import com.taobao.cun.ui.refreshlayout.SwipeRefreshLayout;

public class RefreshAnimationListener implements Animation.AnimationListener {
    final SwipeRefreshLayout refreshLayout;

    public RefreshAnimationListener(SwipeRefreshLayout swipeRefreshLayout) {
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (SwipeRefreshLayout.isRefreshing(this.refreshLayout)) {
            // The listener is called only when the layout is refreshing, the shouldNotify flag is
            // set and a listener exists.
            if (SwipeRefreshLayout.isShouldNotify(this.refreshLayout) && SwipeRefreshLayout.getListener(this.refreshLayout) != null) {
                SwipeRefreshLayout.getListener(this.refreshLayout).onRefresh();
            }
        } else {
            SwipeRefreshLayout.scheduleStartAnimation(this.refreshLayout, 0L);
        }
        // Runs after either branch, so the layout's recorded offset matches where the animation
        // left the target.
        SwipeRefreshLayout.setCurrentOffset(this.refreshLayout, SwipeRefreshLayout.getTarget(this.refreshLayout).getTop());
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (SwipeRefreshLayout.isRefreshing(this.refreshLayout)) {
            SwipeRefreshLayout.getRefreshHeader(this.refreshLayout).prepareRefresh();
        }
    }
}
