package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

/**
 * Opens a product's link through the adapter's message actions when a product item is tapped.
 */
class ProductActionClickListener implements View.OnClickListener {

    final ChatMessageAdapter.ProductHolder holder;
    final ProductItem2 product;
    
    ProductActionClickListener(ChatMessageAdapter.ProductHolder holder, ProductItem2 detail) {
        this.holder = holder;
        this.product = detail;
    }

    @Override
    public void onClick(View v) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        // A product without a usable URL makes the tap do nothing.
        if (StringUtils3.hasText(this.product.getUrl())) {
            ChatMessageAdapter.getMessageActions(this.holder.adapter).openLink(this.product.getUrl());
        }
    }
}
