/*
 * Reacts to the carousel being dragged past its last page by sending a tracking event and posting
 * a PlainItemThree event to the owner's context; dragging past the first page does nothing.
 */
package unnamed;

import com.taobao.android.detail.ext.kit.view.widget.base.CustomViewPager;
import com.taobao.android.detail.protocol.model.constant.TrackType;

class PageEdgeListener implements CustomViewPager.OnPageEdgeScrollLimitListener {
    final ProductCarousel owner;

    PageEdgeListener(ProductCarousel owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolledToStart() {
    }

    @Override
    public void onScrolledToEnd() {
        String args = "ItemDetail2";
        TrackingHelper.sendTypedEvent(TrackType.BUTTON, args);
        PlainItemThree event = new PlainItemThree();
        EventCenterManager.post(owner.context, event);
    }
}
