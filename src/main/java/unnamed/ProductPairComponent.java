/*
 * Row showing up to two products side by side. It is built only by the factory's pairing method,
 * not from JSON fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.cun.bundle.market.ui.ComponentType;

public class ProductPairComponent extends BaseComponent2 {

    public ProductItem leftProduct;
    /**
     * This stays null when the pair was built from the last single remaining product.
     */
    public ProductItem rightProduct;

    @Override
    public ComponentType getType() {
        return ComponentType.PRODUCT_PAIR;
    }

    @Override
    public View getView(Context context, View parent) {
        ProductPairHolder holder = parent == null ? new ProductPairHolder(context)
                : (ProductPairHolder)parent.getTag();
        holder.bind(this);
        return holder.view;
    }
}
