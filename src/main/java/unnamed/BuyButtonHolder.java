/*
 * Renders the bottom-bar buy button from a Component20006 model and handles its taps. Both bind
 * entry points cast to Component20006 and go through bindBuyData, which either hides the button or
 * shows it with its text, enabled flag and click listener. A tap records the buy, then posts
 * PlainItemTwo.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * 底栏购买按钮 Holder。
 */

public class BuyButtonHolder extends BaseBottomBarHolder implements View.OnClickListener {
    protected TextView button;

    @Override
    protected View createView(Context context) {
        button = (TextView) View.inflate(context, R.layout.detail_vh_bottom_bar_buy, null);
        return button;
    }

    @Override
    protected void bindModel(BottomBarModel model) {
        // Any model that is not a Component20006 throws ClassCastException here, and the same
        // holds in bindData.
        bindBuyData((Component20006) model);
    }

    @Override
    protected void bindData(BaseComponentModel componentModel) {
        bindBuyData((Component20006) componentModel);
    }

    protected void bindBuyData(Component20006 buyData) {
        super.bindModel(buyData);
        if (buyData.buyHidden){
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty covers both null and "", so either one falls back to "立即购买".
            button.setText(TextUtils.isEmpty(buyData.buyText) ? "立即购买" : buyData.buyText);
            button.setEnabled(buyData.buyEnabled);
            // The listener is attached only on the visible branch, so a button hidden from its
            // first bind never gets one.
            button.setOnClickListener(this);
        }
    }

    public BuyButtonHolder(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // Tracks the buy before posting PlainItemTwo, using the ids of the currently bound data.
        DetailAnalytics.trackBuy(((Component20006)data).itemId, ((Component20006)data).skuId);
        EventCenterManager.post(context, new PlainItemTwo());

    }
}
