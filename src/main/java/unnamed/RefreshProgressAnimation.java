/*
 * Animation that hands each frame's interpolated fraction, from 0 to 1, to the
 * SwipeRefreshLayout's applyFraction. All visual changes are left to the layout.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.taobao.cun.ui.refreshlayout.SwipeRefreshLayout;

public class RefreshProgressAnimation extends Animation {
    final SwipeRefreshLayout refreshLayout;

    public RefreshProgressAnimation(SwipeRefreshLayout swipeRefreshLayout) {
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public void applyTransformation(float f, Transformation transformation) {
        SwipeRefreshLayout.applyFraction(this.refreshLayout, f);
    }
}
