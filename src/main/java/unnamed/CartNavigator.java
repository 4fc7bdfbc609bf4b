/*
 * Answers the cart's callbacks for this app. Item loads go straight to CartMtopUtil, and page name
 * and title come from the login session and app environment. Other callbacks turn bundle values
 * into navigation. A goods id opens a detail page, and the purchase flow builds a purchase query,
 * encodes it whole and passes it as the callback of a redirect whose check list depends on whether
 * the account is an agent. Promotion and SKU panels open only when the context is a CartActivity,
 * and leaving goes home.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.taobao.android.trade.cart.CartActivity;
import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.mcart.mtop.CartMtopUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CartNavigator extends NoOpCartDelegate{

    /**
     * Each loadItem overload ignores the context and view and sends the item to
     * CartMtopUtil.sendRequest with the same handler, which receives the result.
     */
    @Override
    public void loadItem(Context context, StatusItem itemId, RequestHandler handler, View view) {

        CartMtopUtil.sendRequest(itemId, handler);
    }

    @Override
    public void loadItem(Context context, ShopItem shopItem, RequestHandler handler, View view) {
        CartMtopUtil.sendRequest(shopItem, handler);
    }

    @Override
    public void loadItem(Context context, CouponItem couponItem, RequestHandler handler, View view) {
        CartMtopUtil.sendRequest(couponItem, handler);
    }

    @Override
    public void loadItem(Context context, BundleItem bundleItem, RequestHandler handler, View view) {
        CartMtopUtil.sendRequest(bundleItem, handler);
    }

    @Override
    public void loadItem(Context context, PromoItem promoItem, RequestHandler handler, View view) {
        CartMtopUtil.sendRequest(promoItem, handler);
    }

    @Override
    public void setTrackParam(String name, String page) {

    }

    /**
     * Passes the text and both ints to ImageUrlUtils.resizeUrl unchanged, so the label is whatever
     * that call returns.
     */
    @Override
    public String formatLabel(String text, int category, int item) {
        return ImageUrlUtils.resizeUrl(text, category, item);
    }

    /**
     * The page name is the current login session id, not a fixed page string.
     */
    @Override
    public String getPageName() {
        return CartSession.getSid();
    }

    @Override
    public String getPageTitle() {
        return AppEnvironment.getInstance().getTitle();
    }

    /**
     * No spm is supplied for this page.
     */
    @Override
    public String getPageSpm() {
        return null;
    }

    @Override
    public void onCartCreate(Context context, Bundle options) {
        // A missing or unparseable goods_id falls back to 0, and 0 means no detail page is opened.
        long itemId = StringUtils2.parseLongOr(options.getString("goods_id"), 0L);
        if(itemId!=0){
            // With goods_id "123" this opens "detail?fromCart=true&itemId=123".
            CartManager.getInstance().openPage(context, "detail?fromCart=true&itemId=" + itemId);
        }
    }

    @Override
    public void onCartStart(Context context, Bundle options) {

    }

    @Override
    public void onCartPause(Context context, Bundle options) {
        StringBuilder page = new StringBuilder();
        AccountService instorageProxy = BundlePlatform.getService(AccountService.class);
        // Agents, who buy for a villager, send villager fields and pass only the login check.
        // Others send the station and address of their profile and pass the login, profile and
        // complete checks.
        if (instorageProxy.isAgent()) {
            // Agent branch: every villager value is read from the bundle, and any may be null and
            // get appended as the text "null".
            String cartIds = options.getString("cartIds");
            String buyParam = options.getString("buyParam");
            String villagerId = options.getString("villagerId");
            String villagerName = options.getString("villagerName");
            String villagerPhone = options.getString("villagerPhone");
            page.append("purchase?").append("purchase_from=1").append("&").
                    append("umpChannel=").append("cuntao");
            // Only the villager name is URL-encoded here, so spaces or '&' in it cannot split the
            // parameter before the whole query is encoded again below.
            page.append("&ctVillagerMirrorId=").append(villagerId).append("&ctVillagerName=").
                    append(StringUtils2.urlEncode(villagerName)).
                    append("&ctVillagerMobile=").append(villagerPhone);
            // Cart ids and buy params are appended only when not blank, so an empty value adds no
            // parameter at all.
            if (StringUtils2.isNotBlank(cartIds)) {
                page.append("&cartIds=").append(cartIds);
            }
            if (StringUtils2.isNotBlank(buyParam)) {
                page.append("&buyParam=").append(buyParam);
            }

            String callback = page.toString();
            try {
                // The whole purchase query is encoded so it rides as one callback value;
                // "purchase?purchase_from=1&umpChannel=cuntao" becomes
                // "purchase%3Fpurchase_from%3D1%26umpChannel%3Dcuntao". If encoding throws, the
                // unencoded string is used.
                callback = URLEncoder.encode(callback, "utf-8");
            } catch (UnsupportedEncodingException e) {
            }
            // The redirect target runs only the login check before continuing to the encoded
            // purchase callback.
            CartManager.getInstance().openPage(context, "redirectTo?checkList=login&callback=" + callback);
        } else {
            // With no profile both station and delivery ids are empty, giving
            // "ctRelStaId=&deliveryId=&umpChannel=cuntao&spm=...".
            AccountProfile profile = instorageProxy.getUserProfile();
            page.append("purchase?").append("purchase_from=1").append("&").
                    append("ctRelStaId=").append(profile != null ? profile.getDefaultCainiaoId() : "").append("&").
                    append("deliveryId=").append(profile != null ? profile.getDefaultUicAddressId() : "").append("&").
                    append("umpChannel=").append("cuntao").append("&").
                    append("spm=").append(SpmUtils.buildPageSpm("7887378"));
            String cartIds = options.getString("cartIds");
            if (StringUtils2.isNotBlank(cartIds)) {
                page.append("&cartIds=").append(cartIds);
            }

            String buyParam = options.getString("buyParam");
            if (StringUtils2.isNotBlank(buyParam)) {
                page.append("&buyParam=").append(buyParam);
            }

            String callback = page.toString();
            try {
                callback = URLEncoder.encode(callback, "utf-8");
            } catch (UnsupportedEncodingException e) {
            }
            // Unlike the agent path, this redirect requires the login, profile and complete checks
            // before the purchase page.
            CartManager.getInstance().openPage(context, "redirectTo?checkList=login,profile,complete&callback=" + callback);
        }
    }

    /**
     * Shows the seller's promotion panel; outside a CartActivity the call does nothing.
     */
    @Override
    public void onCartSave(Context context, Bundle options) {
        if(context instanceof CartActivity){
            String sellerId = options.getString("sellerId");
            String sellerName = options.getString("sellerName");
            ((CartActivity) context).showPromotion(sellerId, sellerName);
        }
    }

    /**
     * Outside a CartActivity no SKU panel is shown.
     */
    @Override
    public void onCartDestroy(Context context, Bundle options) {
        // The cart row's SKU (item_id, sku_id, area_id) is chosen again in the cart's SKU panel.
        if(context instanceof CartActivity){
            ((CartActivity) context).showSku(options.getString("item_id"), options.getString("sku_id"),
                    options.getString("area_id"));
        }
    }

    @Override
    public void onCartLeave(Context context) {
        // Leaving the cart always navigates to the home page.
        CartManager.getInstance().openPage(context, "home");
    }
}
