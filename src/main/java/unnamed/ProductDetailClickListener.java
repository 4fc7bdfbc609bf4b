package unnamed;

import android.app.Activity;
import android.view.View;

import pnf.this_.object.does.not.Exist;

/**
 * Opens the trade focus view for a product card when it is tapped.
 */
class ProductDetailClickListener implements View.OnClickListener {

    final ChatMessageAdapter.TradeFocusHolder holder;
    final TradeItem.TradeFocus product;
    
    ProductDetailClickListener(ChatMessageAdapter.TradeFocusHolder holder, TradeItem.TradeFocus trade) {
        this.holder = holder;
        this.product = trade;
    }

    @Override
    public void onClick(View v) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        // The whole TradeFocus is passed to the navigator, but only when it has a product URL to
        // show.
        if (StringUtils3.hasText(this.product.getProductUrl())) {
            ChatNavigator.getInstance().openTradeFocus((Activity) this.holder.adapter.activity, this.product);
        } else {
            // Without a URL the user sees a short toast instead.
            DialogUtils.showShortToast(this.holder.adapter.activity, "No product detail.");
        }
    }
}
