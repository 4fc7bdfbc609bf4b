/*
 * Turns loaded product focus into a trade item and stores its JSON bytes in the activity's product
 * holder. When the holder's message id isn't -1, it also updates that message's data.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

public class MessageStoreCallback implements ProductInfoLoader.ProductInfoCallback {
    final TalkingActivity activity;

    public MessageStoreCallback(TalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProductInfo(long productId, TradeItem.TradeFocus focus) {
        TradeItem it = new TradeItem();
        it.setTradeFocus(focus);
        // getBytes uses the platform default charset.
        TalkingActivity.getProductHolder(activity).data = it.getJson().toString().getBytes();
        if (TalkingActivity.getProductHolder(activity).messageId != -1L) {
            TalkingActivity.getChatController(activity).updateMessageData(TalkingActivity.getProductHolder(activity).messageId, TalkingActivity.getProductHolder(activity).data);
        }
    }
}
