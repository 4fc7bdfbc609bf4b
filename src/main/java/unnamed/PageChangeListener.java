/*
 * Page-change callback for a product carousel. It sends a tracking event on each page selection,
 * keeps the dot indicator in step with the pager, and shows the hint view only on the first page.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.taobao.android.detail.protocol.model.constant.TrackType;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ProductCarousel owner;

    PageChangeListener(ProductCarousel owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Without images or an indicator there is nothing to sync, and the modulo below would
        // divide by zero.
        if (owner.imageUrls == null || owner.imageUrls.size() == 0
                || owner.indicator == null) {
            return;
        }

        String args = "MovePic";
        TrackingHelper.sendTypedEvent(TrackType.BUTTON, args);
        // A position equal to the image count is moved back to the last image. Otherwise the
        // modulo keeps the index in range, so position 5 with 4 images selects dot 1.
        if (position == owner.imageUrls.size()) {
            owner.viewPager.setCurrentItem(owner.imageUrls.size() - 1);
            owner.indicator.setSelectedIndex(owner.imageUrls.size() - 1);
        } else {
            owner.indicator.setSelectedIndex(position % owner.imageUrls.size());
        }
        owner.indicator.invalidate();
        // 引导栏显隐

        if (owner.hintView != null) {
            if (position == 0) {
                owner.hintView.setVisibility(View.VISIBLE);
            } else {
                // Leaving the first page hides the hint only when the adapter has more than two
                // pages.
                if (owner.viewPager.getAdapter().getCount() > 2) {
                    owner.hintView.setVisibility(View.GONE);
                }
            }
        }
    }
}
