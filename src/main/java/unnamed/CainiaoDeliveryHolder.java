/*
 * Shows a delivery row: makeView inflates the layout and keeps its title and label views, and
 * bindData copies the component's title and price text into them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.ui.holder.PurchaseViewHolder;

public class CainiaoDeliveryHolder extends PurchaseViewHolder {

    private TextView titleView;
    private TextView labelView;

    public CainiaoDeliveryHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context, AppResources6.LayoutRes._purchase_cainiao_delivery, null);
        titleView = (TextView) view.findViewById(AppResources6.IdRes.title);
        labelView = (TextView) view.findViewById(AppResources6.IdRes.label);
        return view;
    }

    @Override
    protected void bindData() {
        // The cast relies on the bound component being a CainiaoDeliveryComponent, whose getTag
        // returns the same tag HolderFactory maps to this holder.
        CainiaoDeliveryComponent deliveryComponent = (CainiaoDeliveryComponent) component;
        titleView.setText(deliveryComponent.getTitle());
        labelView.setText(deliveryComponent.getPriceText());
    }
}
