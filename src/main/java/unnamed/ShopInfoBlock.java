/*
 * Renders the shop information row: a seller rating block beside a horizontal container that holds
 * one child cell per child component. createView inflates the layout and wraps the rating area in
 * a SellerRatingView. bindShopInfo rebuilds the container's children on every bind, and unbind
 * removes them. Child cells come from ComponentManager and are created only when the context is an
 * Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import pnf.this_.object.does.not.Exist;

/**
 * 店铺信息行
 */
public class ShopInfoBlock extends BaseCell {
    /**
     * Shared by every instance and every child view. Width 0 with weight 1 (set in the
     * constructor) splits the container evenly, and -2 is WRAP_CONTENT height.
     */
    private static final LinearLayout.LayoutParams weightedParams = new LinearLayout.LayoutParams(0, -2);
    private RelativeLayout rootView;
    private LinearLayout shopInfoContainer;
    private SellerRatingView sellerDsrBlock;

    @Override
    protected void bindData(BaseComponentModel component) {
        Exist.b(Exist.a() ? 1 : 0);
        bindShopInfo((Component30018) component);
    }

    public ShopInfoBlock(Context context) {
        super(context);
        // This writes to the static params, so each construction sets the weight to 1 for all
        // instances.
        weightedParams.weight = 1.0f;
    }

    @Override
    protected View createView(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        this.rootView = (RelativeLayout) View.inflate(this.context, R.f.detail_main_shop_info, null);
        this.shopInfoContainer = (LinearLayout) this.rootView.findViewById(R.e.detail_main_shop_info);
        this.sellerDsrBlock = new SellerRatingView((LinearLayout) this.rootView.findViewById(R.e.detail_main_seller_dsr_info));
        return this.rootView;
    }

    /**
     * Adds one child cell per component child, each followed by a divider. Null or invalid input
     * clears the container's children instead.
     */
    protected void bindShopInfo(Component30018 shopInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (shopInfo != null && shopInfo.isValid()) {
            if (shopInfo.hideSellerDsr) {
                this.sellerDsrBlock.setVisibility(8);
                // -1 is MATCH_PARENT, so with the rating block gone the container fills the row's
                // width.
                this.shopInfoContainer.getLayoutParams().width = -1;
            } else {
                this.sellerDsrBlock.bindItems(shopInfo);
            }
            ComponentManager componentManager = ComponentManager.getInstance();
            // Clearing before the loop stops a rebind from adding a second set of children.
            clearViews();
            for (MeasuredComponent component : shopInfo.children) {
                if (this.context instanceof Activity) {
                    BaseCell<MeasuredComponent> cell = componentManager.createBottomBarComponent((Activity) this.context, component);
                    if (cell != null) {
                        // The cell builds its view before it is bound. A cell whose view is null
                        // is still bound but is not added to the container.
                        View view = cell.getView(component);
                        cell.bindComponent(component);
                        if (view != null) {
                            this.shopInfoContainer.addView(view, weightedParams);
                            // A divider follows every child, including the last, so n children add
                            // 2n views.
                            this.shopInfoContainer.addView(createDividerView());
                        }
                    }
                }
            }
            return;
        }
        clearViews();
    }

    private View createDividerView() {
        Exist.b(Exist.a() ? 1 : 0);
        View dividerView = new View(this.context);
        dividerView.setBackgroundColor(this.context.getResources().getColor(R.b.detail_d));
        // The divider is 1dp wide, scaled by UiUtils.density, and MATCH_PARENT tall. For example,
        // a density of 3.0 gives a 3px line.
        dividerView.setLayoutParams(new ViewGroup.LayoutParams((int) (1.0f * UiUtils.density), -1));
        return dividerView;
    }

    @Override
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        super.unbind();
        clearViews();
    }

    private void clearViews() {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.shopInfoContainer != null) {
            this.shopInfoContainer.removeAllViews();
        }
    }
}
