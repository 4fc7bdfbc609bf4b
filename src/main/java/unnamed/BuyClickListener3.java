/*
 * On a click on the buy button, logs a "Buy" button event tagged with item and shop ids, then
 * posts a PlainItemTwo event through the owning panel's context.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.protocol.model.constant.TrackType;

class BuyClickListener3 implements View.OnClickListener {
    final String itemId;
    final BuyCartPanel owner;
    final String shopId;

    BuyClickListener3(BuyCartPanel buyCartPanel, String str, String str2) {
        this.owner = buyCartPanel;
        this.itemId = str;
        this.shopId = str2;
    }

    @Override
    public void onClick(View view) {
        TrackingHelper.sendTypedEvent(TrackType.BUTTON, "Buy", new String[]{"item_id=" + this.itemId, "shop_id=" + this.shopId});
        EventCenterManager.post(this.owner.context, new PlainItemTwo());
    }
}
