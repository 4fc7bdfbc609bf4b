/*
 * On a buy-button click, sends a BUTTON tracking event named "Buy" with the item and shop ids,
 * then posts a PlainItemTwo event to the holder's host context.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.protocol.model.constant.TrackType;

class BuyClickListener2 implements View.OnClickListener {

    final BuyButtonHolder holder;

    BuyClickListener2(BuyButtonHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Both ids are read through BuyButtonHolder's static accessors and cast to Component20015.
        TrackingHelper.sendTypedEvent(
            TrackType.BUTTON,
            "Buy",
            new String[]{
                "item_id=" + ((Component20015) BuyButtonHolder.getItemComponent(holder)).itemId,
                "shop_id=" + ((Component20015) BuyButtonHolder.getShopComponent(holder)).shopId
            }
        );
        EventCenterManager.post(
            BuyButtonHolder.getHostContext(holder),
            new PlainItemTwo()
        );
    }
}
