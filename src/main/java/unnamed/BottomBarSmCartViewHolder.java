/*
 * Shows the supermarket cart entry in the bottom bar. Its price label starts as the plain cart
 * text and becomes a formatted total once a market price request succeeds. Binding, updating, or
 * either event 20004 or 20011 calls refreshCart. refreshCart asks the bound Component20013 to
 * fetch the price, with this holder as the MtopCallback2 that receives onSuccess or onFailure.
 * Clicking opens the cart page for the component's tpId. The two listener objects are subscribed
 * in the constructor and removed in unbind.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.detail.sdk.model.network.market.MarketBagPrice;
import com.taobao.android.trade.event.ThreadMode;

import mtopsdk.mtop.domain.MtopResponse;
import com.taobao.android.detail.kit.R;

public class BottomBarSmCartViewHolder extends BaseBottomBarHolder implements View.OnClickListener, MtopCallback2 {
    /**
     * Kept in fields so unbind can unsubscribe the same instances the constructor subscribed; new
     * instances would leave the originals registered.
     */
    private CartRefreshListener cartRefreshListener = new CartRefreshListener();
    private CartUpdateListener cartUpdateListener = new CartUpdateListener();
    private LinearLayout cartView;
    private TextView priceText;

    @Override
    protected void onBind(ComponentWithDivider component) {
        bindCartData((Component20013) component);
    }

    @Override
    protected void onUpdate(BaseComponentModel componentModel) {
        bindCartData((Component20013) componentModel);
    }

    @Override
    public void onFailure(Object obj) {
        // The failure payload is cast to MtopResponse; a null payload takes showError's
        // generic-error branch.
        showError((MtopResponse) obj);
    }

    @Override
    public void onSuccess(Object obj) {
        // A null result falls through to showPrice's reset to the plain cart label.
        showPrice((MarketBagPrice) obj);
    }

    /**
     * Inner class, so it can reach the outer holder's refreshCart; it handles event 20004 on the
     * main thread.
     */
    class CartRefreshListener implements EventSubscriber {
        private CartRefreshListener() {
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.MainThread;
        }

        @Override
        public EventResult onEvent(EventSource event) {
            return onRefreshEvent((PlainItemFive) event);
        }

        public EventResult onRefreshEvent(PlainItemFive event) {
            BottomBarSmCartViewHolder.this.refreshCart();
            return CommonEventResult.SUCCESS;
        }
    }

    /**
     * Same pattern for event 20011: any such event just triggers a price refresh.
     */
    class CartUpdateListener implements EventSubscriber {
        private CartUpdateListener() {
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.MainThread;
        }

        @Override
        public EventResult onEvent(EventSource event) {
            return onSourceEvent((SourceItemTwo) event);
        }

        public EventResult onSourceEvent(SourceItemTwo event) {
            BottomBarSmCartViewHolder.this.refreshCart();
            return CommonEventResult.SUCCESS;
        }
    }

    public BottomBarSmCartViewHolder(Context hostContext) {
        super(hostContext);
        EventCenterManager.getEventCenter(hostContext).subscribe(20004, this.cartRefreshListener);
        EventCenterManager.getEventCenter(hostContext).subscribe(20011, this.cartUpdateListener);
    }

    @Override
    protected View createView(Context context) {
        this.cartView = (LinearLayout) View.inflate(context, R.layout.detail_vh_bottom_bar_sm_cart, null);
        this.priceText = (TextView) this.cartView.findViewById(R.id.tv_bottombar_total_price);
        // Default text before any price arrives; showPrice and showError restore it when no usable
        // price is available.
        this.priceText.setText(context.getResources().getString(R.string.detail_cart));
        this.cartView.setOnClickListener(this);
        return this.cartView;
    }

    protected void bindCartData(Component20013 component) {
        super.onBind(component);
        refreshCart();
    }

    @Override
    public void unbind() {
        super.unbind();
        EventCenter center = EventCenterManager.getEventCenter(hostContext);
        center.unsubscribe(20004, this.cartRefreshListener);
        center.unsubscribe(20011, this.cartUpdateListener);
    }

    @Override
    public void onClick(View v) {
        DetailAnalytics.trackShoppingCartClick();
        // Without a tpId the click is only tracked and no page opens.
        if (!TextUtils.isEmpty(((Component20013) this.boundComponent).tpId)) {
            // The tpId fills the %s in the cart URL, which is opened with the application context.
            NavUtils.open(UiUtils.getApplication(), String.format("http://cart.m.shop.example/cart/myCart.htm?tp_id=%s&cartfrom=shop_supermarket", new Object[]{
                    ((Component20013) this.boundComponent).tpId
            }));
        }
    }

    private void refreshCart() {
        // Skips the request entirely when nothing is bound or the user is logged out, so the label
        // keeps whatever it showed last.
        if (this.boundComponent != null && UiUtils.requireLoginAdapter().isLoggedIn()) {
            ((Component20013) this.boundComponent).fetchMarketPrice(UiUtils.getAppVersion(), this);
            DetailAnalytics.trackUpdateSMCartPrice("BottomBarSMCartViewHolder");
        }
    }

    public void showPrice(MarketBagPrice bagPrice) {
        // Any missing level (result, price object or its text) shows the cart label and skips
        // success tracking.
        if (bagPrice == null || bagPrice.price == null || TextUtils.isEmpty(bagPrice.price.text)) {
            this.priceText.setText(this.hostContext.getString(R.string.detail_cart));
            return;
        }
        DetailAnalytics.trackUpdateSMCartPriceSuccess("BottomBarSMCartViewHolder");
        // The price text fills the detail_total_price format string, and the result is parsed as
        // HTML so markup in that resource takes effect.
        this.priceText.setText(Html.fromHtml(String.format(this.hostContext.getString(R.string.detail_total_price), new Object[]{
                bagPrice.price.text
        })));
    }

    public void showError(MtopResponse result) {
        // Resetting the label first means every failure path, including the early return, leaves
        // the plain cart text.
        this.priceText.setText(this.hostContext.getString(R.string.detail_cart));
        if (result == null) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.hostContext, this.hostContext.getString(R.string.detail_query_error), 0).show();
            return;
        }
        // A toast appears only for a null result or an invalid session; other failures change only
        // the label and are reported below.
        if (result.isSessionInvalid()) {
            if (TextUtils.isEmpty(result.getRetMsg())) {
                Toast.makeText(this.hostContext, this.hostContext.getString(R.string.detail_query_error), 0).show();
            } else {
                Toast.makeText(this.hostContext, result.getRetMsg(), 0).show();
            }
        }
        // Falls back to an empty item id when no component is bound.
        String str = "";
        if (this.boundComponent != null) {
            str = ((Component20013) this.boundComponent).itemId;
        }
        DetailAnalytics.reportChaoShiLoadFailure(str);
    }
}
