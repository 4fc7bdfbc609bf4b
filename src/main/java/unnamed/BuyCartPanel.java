/*
 * Builds a panel with buy and add-to-cart buttons whose labels and enabled states come from
 * BottomBarData; each button gets a listener carrying the item and shop ids for tracking and event
 * posting.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.taobao.android.detail.kit.R;

public class BuyCartPanel extends BottomBarPanel {
    private TextView buyButton;
    private TextView cartButton;
    /**
     * Field initializers run after the superclass constructor, so the inflater is already set here
     * and the view exists before the constructor body looks up the buttons.
     */
    private View panelView = this.inflater.inflate(R.layout.detail_bottombar_hotspot_normal, null);

    public BuyCartPanel(Context context, BottomBarData bottomBarData) {
        super(context, bottomBarData);
        String itemId = bottomBarData.itemId;
        String shopId = bottomBarData.shopId;
        this.buyButton = (TextView) this.panelView.findViewById(R.id.buy);
        this.buyButton.setText(bottomBarData.buyLabel);
        this.buyButton.setEnabled(bottomBarData.buyEnabled);
        this.buyButton.setOnClickListener(new BuyClickListener3(this, itemId, shopId));
        this.cartButton = (TextView) this.panelView.findViewById(R.id.cart);
        this.cartButton.setText(bottomBarData.cartLabel);
        this.cartButton.setEnabled(bottomBarData.cartEnabled);
        this.cartButton.setOnClickListener(new CartClickListener(this, itemId, shopId));
    }

    @Override
    public View createView() {
        return this.panelView;
    }
}
