/*
 * Hosts the cart screen. onCreate puts a CartFragment into the cart_main_holder container, with
 * the launching intent's extras as its arguments. The activity also owns two panels shown over it:
 * a promotion panel made on first use and destroyed with the activity, and a SKU panel rebuilt on
 * each showSku that hands the confirmed SKU id back to the fragment. Back presses go to the SKU
 * panel first, then to the promotion panel, and reach the default handling only if neither
 * consumes them.
 */
package com.taobao.android.trade.cart;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.taobao.cun.bundle.ActivityType;
import com.taobao.cun.bundle.BaseActivity;
import com.taobao.android.trade.cart.ui.sku.CartSkuView;
import com.taobao.cun.bundle.mcart.promotion.CartPromotion;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.control.SkuOutsideNotifyListener;

import pnf.this_.object.does.not.Exist;

import unnamed.R;

public class CartActivity extends BaseActivity {

    /**
     * Set in onCreate. The SKU confirm path calls refreshSku on it, so showSku relies on onCreate
     * having run.
     */
    private CartFragment cartFragment;

    private CartPromotion promotion;

    private CartSkuView skuView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cart_activity);
        setPageNameAndSpm("Page_CunCartPage", "7887378");
        Bundle bundle = getIntent().getExtras();
        cartFragment = new CartFragment();
        cartFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.cart_main_holder, cartFragment);
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        super.onDestroy();
        if (promotion != null){
            promotion.destroy();
        }
    }

    @Override
    public ActivityType getActivityType() {
        Exist.b(Exist.a() ? 1 : 0);
        return ActivityType.cart;
    }

    /**
     * One CartPromotion is reused for the activity's lifetime, so repeated calls show their panels
     * from the same instance.
     */
    public void showPromotion(String actionType, String promotionControl){
        Exist.b(Exist.a() ? 1 : 0);
        if (promotion == null){
            promotion = new CartPromotion(this);
        }
        promotion.showGetPromotion(actionType, promotionControl);
    }

    /**
     * The SKU panel for a cart row (CartNavigator): the SKU confirmed there goes to the cart's SKU
     * update; closing the panel changes nothing.
     */
    public void showSku(String itemId, String skuId, String areaId) {
        // A panel that is still open is torn down first, so at most one SKU panel exists at a
        // time.
        if (skuView != null) {
            skuView.destroySku();
        }
        skuView = new CartSkuView(this, new SkuOutsideNotifyListener() {
            @Override
            public void notify(int actionId, Object param) {
                // The field is cleared after confirm or dismiss, so a late second notification
                // does nothing.
                if (skuView == null) {
                    return;
                }
                if (actionId == SkuOutsideNotifyListener.CONFIRM) {
                    // The chosen SKU is read before the panel is hidden and destroyed. If there is
                    // no choice, refreshSku gets null.
                    NewSkuModel.SkuTradeVO chosen = skuView.getSkuTradeVO();
                    skuView.hideSku();
                    cartFragment.refreshSku(chosen == null ? null : chosen.skuId);
                    skuView.destroySku();
                    skuView = null;
                } else if (actionId == SkuOutsideNotifyListener.DISSMISS) {
                    skuView.hideSku();
                    skuView.destroySku();
                    skuView = null;
                }
            }
        }, "cart");
        skuView.showSku(itemId, skuId, areaId);
    }

    @Override
    public void onBackPressed() {
        Exist.b(Exist.a() ? 1 : 0);
        if (skuView != null && skuView.handleBackPressed()) {
            return;
        }
        if (promotion != null && promotion.onPanelKeyDown()) {
            return;
        }

        super.onBackPressed();
    }
}
