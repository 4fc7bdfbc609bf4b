package unnamed;

import android.view.View;

/**
 * Records the buy with the ids captured at bind time, then posts PlainItemTwo.
 */
class BuyClickListener implements View.OnClickListener {

    final JhsBottomBarBuy owner;
    final String itemId;
    final String skuId;

    BuyClickListener(JhsBottomBarBuy bar,String itemId, String skuId) {
        this.owner = bar;
        this.itemId = itemId;
        this.skuId=skuId;
    }

    @Override
    public void onClick(View v) {
        DetailAnalytics.trackBuy(itemId,skuId);
        EventCenterManager.post(owner.context, new PlainItemTwo());
    }
}
