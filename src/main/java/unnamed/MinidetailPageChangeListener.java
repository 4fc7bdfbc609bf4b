/*
 * Keeps the minidetail pager's page counter in step with the selected page. It also sends a
 * tracking event the first time the user changes pages.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.view.widget.minidetail.MinidetailView;

/**
 * Page change listener for the minidetail view pager
 */
public class MinidetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final MinidetailView minidetailView;

    public MinidetailPageChangeListener(MinidetailView minidetailView){
        this.minidetailView = minidetailView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based while the text is one-based: selecting position 2 of 5 pages
        // shows "3 / 5".
        String pageString =
                (position + 1) + " / " + MinidetailView.getAdapter(minidetailView).getCount();
        MinidetailView.setPageText(minidetailView, pageString);

        // 只上报一次滑动图片的点击事件
        if(!MinidetailView.isPicMoveTracked(minidetailView)) {
            // The flag stored on the view is set right after sending, so later page changes skip
            // this event.
            TrackingHelper.sendNamedTypedEvent(MinidetailView.getHostContext(minidetailView).getString(R.StringResources.detail_minidetail_page_name),
                    TrackType.BUTTON, "MovePic");
            MinidetailView.setPicMoveTracked(minidetailView, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
