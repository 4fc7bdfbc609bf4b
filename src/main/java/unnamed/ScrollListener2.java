/*
 * Fades and shifts the home title bar as the page scrolls, over offsets from 0 up to the
 * fragment's mScrollY.
 */
package unnamed;

import android.widget.FrameLayout;

import com.taobao.cun.bundle.home.HomePageFragment;
import com.taobao.cun.windave.ScrollObserverPlugin;

/**
 * 滚动监听
 */
public class ScrollListener2 implements ScrollObserverPlugin.ScrollListener {

    final HomePageFragment fragment;

    public ScrollListener2(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        LogUtils2.error("debug", "l=" + l + " t=" + t + " oldl=" + oldl + " oldt=" + oldt);
        // Nothing changes while scrolling beyond the range; clamping lets one last update land
        // exactly at its end.
        if (t > fragment.mScrollY && oldt > fragment.mScrollY) {
            return;
        }
        if (t > fragment.mScrollY) t = fragment.mScrollY;

        // Separate thresholds for scrolling up and down (12 and 6) keep the image from flipping
        // back and forth around a single offset.
        if (t >= 12 && oldt < 12) {
            fragment.mTitleIcon.setImageResource(Resources3.DimenResources.home_title_bar_blur);
        } else if (t <= 6 && oldt > 6) {
            fragment.mTitleIcon.setImageResource(Resources3.DimenResources.home_title_bar);
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fragment.mTitleIcon.getLayoutParams();
        params.topMargin = (int) (-t / fragment.mDensityDpi / 3f);
        fragment.mTitleIcon.requestLayout();

        // With mScrollY 75 and t 30, alpha is 0.6, the search bar background 192 and the title bar
        // 0.84. At t 0 they are 1, 160 and 1.
        float alpha = 1f - (float) t / fragment.mScrollY;
        fragment.mTitleIcon.setAlpha(alpha);

        fragment.mTitleBarBg.setAlpha(alpha);
        fragment.mSearchBar.getBackground().setAlpha((int) (240 * (1f - alpha / 3f)));

        fragment.mTitleBar.setAlpha(0.6f + alpha * 0.4f);
    }
}
