/*
 * On a click on the cart button, logs an "AddToCart" button event tagged with item and shop ids,
 * then posts a PlainItemOne event through the owning panel's context; a null id shows up as
 * "item_id=null".
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.protocol.model.constant.TrackType;

class CartClickListener implements View.OnClickListener {
    final String itemId;
    final BuyCartPanel owner;
    final String shopId;

    CartClickListener(BuyCartPanel buyCartPanel, String str, String str2) {
        this.owner = buyCartPanel;
        this.itemId = str;
        this.shopId = str2;
    }

    @Override
    public void onClick(View view) {
        TrackingHelper.sendTypedEvent(TrackType.BUTTON, "AddToCart", new String[]{"item_id=" + this.itemId, "shop_id=" + this.shopId});
        PlainItemOne event = new PlainItemOne();
        EventCenterManager.post(this.owner.context, event);
    }
}
