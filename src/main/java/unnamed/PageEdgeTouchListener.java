/*
 * Touch listener on the carousel pager that toggles the hint view during a drag. When the finger
 * lifts, it fires the pager's edge listener if the drag went past the first or last pages. It
 * always returns false, so the pager still handles every touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taobao.android.detail.ext.kit.view.widget.base.CustomViewPager;

class PageEdgeTouchListener implements View.OnTouchListener {
    final ProductCarousel owner;

    PageEdgeTouchListener(ProductCarousel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The move distance is read on every event; x[0] is the horizontal part tested on release.
        float[] x = owner.viewPager.getMoveDistance(event);

        if (owner.hintView != null) {
            // The raw action is compared with codes 3, 2 and 1, and only when autoHide is set.
            // Codes 3 and 1 bring the hint back on the first page, and code 2 hides it when there
            // are more than two pages.
            switch (event.getAction()) {

                case 3:
                    if (owner.autoHide) {
                        if (owner.viewPager.getCurrentItem() == 0
                                && owner.hintView.getVisibility() == View.GONE) {
                            owner.hintView.setVisibility(View.VISIBLE);
                        }
                    }
                    break;

                case 2:
                    if (owner.autoHide) {
                        if (owner.hintView.getVisibility() == View.VISIBLE
                                && owner.viewPager.getAdapter().getCount() > 2) {
                            owner.hintView.setVisibility(View.GONE);
                        }
                    }
                    break;

                case 1:
                    if (owner.autoHide) {
                        if (owner.viewPager.getCurrentItem() == 0
                                && owner.hintView.getVisibility() == View.GONE) {
                            owner.hintView.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }

        // The mask strips the pointer index bits before the comparison with ACTION_UP.
        if (MotionEvent.ACTION_UP == (event.getAction() & MotionEvent.ACTION_MASK)) {
            try {
                int position = owner.viewPager.getCurrentItem();

                CustomViewPager.OnPageEdgeScrollLimitListener listener = owner.viewPager
                        .getOnPageEdgeScrollLimitListener();

                // 右边界
                if (x != null
                        && x[0] < -owner.edgeThreshold
                        && owner.viewPager.getAdapter().getCount() - 2 <= position
                        && listener != null) {
                    listener.onScrolledToEnd();
                }

                // 左边界
                if (x != null && x[0] > 0 && position == 0
                        && listener != null) {
                    listener.onScrolledToStart();
                }
            } catch (Exception e) {
                // Errors are only logged, so the listener still returns false and the pager keeps
                // the touch.
                TrackLogger.logThrowable(e);
            }
        }

        return false;
    }
}
