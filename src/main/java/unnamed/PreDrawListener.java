/*
 * Measures the title bar height once, before the first draw, and derives from it the fragment's
 * scroll range and refresh view offset.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.taobao.cun.bundle.home.HomePageFragment;
import com.taobao.cun.bundle.home.R;

/**
 * 绘制前计算标题栏高度
 */
public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final HomePageFragment fragment;
    final View view;

    public PreDrawListener(HomePageFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        fragment.mTitleIcon.getViewTreeObserver().removeOnPreDrawListener(this);

        View v = view.findViewById(R.id.title_height);
        fragment.mTitleHeight = v.getHeight();
        // For example, a height of 50 with mDensityDpi 1.5 gives 75, and a height of 0 falls back
        // to mDefaultScrollY.
        fragment.mScrollY = (int) (fragment.mTitleHeight * fragment.mDensityDpi);
        if (fragment.mScrollY == 0) fragment.mScrollY = fragment.mDefaultScrollY;

        fragment.mRefreshLayout.setRefreshViewOffset(fragment.mTitleHeight);

        // The flag is shared with WebViewEventListener: whichever of the two finds it false only
        // sets it, so setWebViewSpace waits until both have run.
        if (fragment.mNeedUpdateSpace) {
            fragment.setWebViewSpace();
        } else {
            fragment.mNeedUpdateSpace = true;
        }
        return true;
    }
}
