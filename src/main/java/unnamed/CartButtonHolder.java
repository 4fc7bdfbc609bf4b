/*
 * Shows the add-to-cart button from a Component20007 model. The click listener is attached once in
 * createView, so each bind only refreshes the text and enabled state. A tap records add-to-cart
 * with the item and sku ids, then posts PlainItemOne.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * 底栏“加入购物车”按钮 Holder。
 */

public class CartButtonHolder extends BaseBottomBarHolder implements View.OnClickListener {
    private TextView cartButton;

    @Override
    protected void bindModel(BottomBarModel model) {
        bindCartData((Component20007) model);
    }

    @Override
    protected void bindData(BaseComponentModel componentModel) {
        bindCartData((Component20007) componentModel);
    }

    /**
     * 更新“加入购物车”的状态。
     */
    protected void bindCartData(Component20007 cartData) {
        // A null or empty cartText falls back to "加入购物车".
        cartButton.setText(TextUtils.isEmpty(cartData.cartText) ? "加入购物车" : cartData.cartText);
        cartButton.setEnabled(cartData.cartEnabled);
    }

    public CartButtonHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        cartButton = (TextView) View.inflate(context, R.layout.detail_vh_bottom_bar_cart, null);
        cartButton.setOnClickListener(this);
        return cartButton;
    }

    /**
     * 加入购物车点击事件。
     */
    @Override
    public void onClick(View view) {
        // The ids are read from the inherited data field at tap time, not from the model last
        // passed to bindCartData.
        DetailAnalytics.trackAddToCart(((Component20007) data).itemId, ((Component20007) data).skuId);
        EventCenterManager.post(context, new PlainItemOne());

    }
}
