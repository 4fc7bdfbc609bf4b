/*
 * Animation that moves a SwipeRefreshLayout's target view from the from-offset towards the header
 * offset. Each frame passes the layout a shift relative to the target's current top.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.taobao.cun.ui.refreshlayout.SwipeRefreshLayout;

public class MoveToRefreshAnimation extends Animation {
    final SwipeRefreshLayout refreshLayout;

    public MoveToRefreshAnimation(SwipeRefreshLayout swipeRefreshLayout) {
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public void applyTransformation(float f, Transformation transformation) {
        int headerOffset = SwipeRefreshLayout.getHeaderOffset(this.refreshLayout);
        int fromOffset = SwipeRefreshLayout.getFromOffset(this.refreshLayout);
        // Moves the target from the start offset towards the header offset.
        int offset = (int) ((headerOffset - SwipeRefreshLayout.getFromOffset(this.refreshLayout)) * f) + fromOffset - SwipeRefreshLayout.getTarget(this.refreshLayout).getTop();
        // The value is a delta, not an absolute position: with from 0, header 120, f 0.5 and top
        // 40, the offset is 60 + 0 - 40 = 20, which puts the top at 60.
        SwipeRefreshLayout.setTargetOffset(this.refreshLayout, offset, false);
    }
}
