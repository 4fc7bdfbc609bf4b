/*
 * Handles cart view events for an activity. It turns checkout of the selected items into a routed
 * purchase URL, opens item detail and the SKU popup, and navigates on string and URL events.
 * Checkout branches on the account. Agents are first routed to a villager picker, and the reply
 * arrives as a VillagerMessage through messageReceiver, which is registered just before routing
 * and unregistered on its first message or in clear(). Other accounts go straight to openPurchase,
 * which nests the purchase URL as the callback of a redirectTo route. The SKU popup is created
 * lazily on a goods click and torn down by the listener built in initSkuListener.
 */
package com.taobao.android.trade.cart.viewevent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.taobao.android.cart.core.cartmodule.CartEditSkuModule;
import com.taobao.android.cart.core.utils.CartProfiler;
import com.taobao.android.cart.core.viewevent.BaseViewEvent;
import com.taobao.android.nav.Nav;
import com.taobao.android.trade.cart.ui.sku.CartSkuView;
import com.taobao.cart.protocol.global.CartFromPage;
import com.taobao.cart.protocol.global.CartGlobal;
import com.taobao.cart.protocol.model.CartGoodsComponent;
import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.messagecenter.MessageFactory;
import com.taobao.cun.bundle.profile.VillagerMessage;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UrlBuilder;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.tao.sku.control.SkuOutsideNotifyListener;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineForMtop;
import com.taobao.wireless.trade.mcart.sdk.utils.CartResult;

import java.util.List;

public class CartViewEventImpl extends BaseViewEvent {

    /**
     * One receiver instance is reused for every checkout. Its items field carries the selection
     * from openVillagerManager to the reply handler, so starting a second checkout before a reply
     * replaces the earlier list.
     */
    private MyMessageReceiver messageReceiver = new MyMessageReceiver();

    public CartViewEventImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void onViewEvent(View view, int eventType, Object eventData) {
        // Event 20026 is handed to the base class as 20003, so both types go through the same base
        // handling.
        if(eventType == 20026){
            eventType = 20003;
        }

        super.onViewEvent(view, eventType, eventData);
    }

    @Override
    protected void onItemListUpdate(List<ItemComponent> items) {
        // Agents pick a villager before checkout. Other accounts build the purchase bundle here
        // and open it immediately.
        if(this.activity != null){
            AccountService accountService = BundlePlatform.getService(AccountService.class);
            if(accountService.isAgent()){
                openVillagerManager(activity,items);
            } else {
                Bundle purchaseBundle = new Bundle();
                String cartIds = "";
                String buyParams = "";
                // Joins buy params and cart ids with commas. For example, cart ids 11 and 12 give
                // "11,12," and the substring below trims that to "11,12". The trim expects at
                // least one item.
                for(ItemComponent itemComponent : items){
                    buyParams += itemComponent.getBuyParam() + ",";
                    cartIds += itemComponent.getCartId() + ",";
                }
                buyParams = buyParams.substring(0,buyParams.length() - 1);
                cartIds = cartIds.substring(0,cartIds.length() - 1);
                // Without a current cart result, nothing is opened.
                CartResult cartResult = CartEngine.getInstance().getCartResult();
                if (cartResult != null) {
                    if(cartResult.isH5()){
                        // For an H5 cart, the selection is submitted first and the returned novad
                        // value is passed on to the purchase URL. A null reply ends checkout here.
                        CartResult promotionResult = CartEngineForMtop.getInstance().submitSelectedItems(items);
                        if(promotionResult == null){
                            return;
                        }
                        purchaseBundle.putString("novad", promotionResult.getNovad());
                    }
                    purchaseBundle.putString("from","cart");
                    // Settlement-alone mode sends buy params plus the flag; otherwise only cart
                    // ids are sent. openPurchase appends whichever of the two is present.
                    if(CartEngine.getInstance().isSettlementAlone()){
                        purchaseBundle.putString("buyParam",buyParams);
                        purchaseBundle.putString("isSettlementAlone","true");
                    } else {
                        purchaseBundle.putString("cartIds",cartIds);
                    }
                    purchaseBundle.putBoolean("is_h5",false);
                    openPurchase(activity,purchaseBundle);
                }
            }
        }
    }

    class MyMessageReceiver implements MessageReceiver {
        public List<ItemComponent> items;
        @Override
        public void onMessage(Message msg) {
                // The cast is unconditional; here the receiver is registered only under
                // VillagerMessage.class.
                handleVillagerMessage((VillagerMessage) msg);
        }

        public void handleVillagerMessage(VillagerMessage villagerMessage) {
            // Unregisters on any message, before its type is checked. One picker session therefore
            // yields at most one handled reply, and a cancel also detaches the receiver.
            BundlePlatform.unregisterReceiver(VillagerMessage.class, messageReceiver);
            // Only a type-0 message named VillagerSelected_buy_cart that is complete leads to
            // checkout. Type 1 is the cancel message built in openVillagerManager and is only
            // logged.
            if (villagerMessage.hasType(0)
                    && StringUtil.equalsSafe(villagerMessage.getName(), "VillagerSelected_buy_cart")) {
                Logger.logDebug("MCART", "select msg:" + villagerMessage.toString());
                if (villagerMessage.isComplete()) {
                    openVillagerCheckout(items, villagerMessage);
                }
            }
            if(villagerMessage.hasType(1)){
                Logger.logDebug("MCART", "cancel msg:" + villagerMessage.toString());
            }
        }
    }

    /**
     * Builds the bundle for an agent checkout and adds the selected villager's id, name and phone.
     * A non-H5 cart follows the same cart-id or buy-param path as onItemListUpdate. An H5 cart
     * needs a non-empty H5 URL, otherwise nothing opens, and gets post data built from the items.
     */
    private void openVillagerCheckout(List<ItemComponent> items,VillagerMessage villagerMessage) {
        String cartIds = "";
        String buyParams = "";
        for(ItemComponent itemComponent : items){
            buyParams += itemComponent.getBuyParam() + ",";
            cartIds += itemComponent.getCartId() + ",";
        }

        buyParams = buyParams.substring(0,buyParams.length() - 1);
        cartIds = cartIds.substring(0,cartIds.length() - 1);
        CartResult result = CartEngine.getInstance().getCartResult();
        if(result == null){
            return;
        }
        Bundle purchaseBundle = new Bundle();
        if(villagerMessage.isComplete()){
            purchaseBundle.putString("villagerId",villagerMessage.getVillagerId());
            purchaseBundle.putString("villagerName",villagerMessage.getVillagerName());
            purchaseBundle.putString("villagerPhone",villagerMessage.getVillagerPhone());
            if(!result.isH5()){
                purchaseBundle.putString("from","cart");
                if(CartEngine.getInstance().isSettlementAlone()){
                    purchaseBundle.putString("buyParam",buyParams);
                    purchaseBundle.putString("isSettlementAlone","true");
                } else {
                    purchaseBundle.putString("cartIds",cartIds);
                }
                purchaseBundle.putBoolean("is_h5",false);
            } else {
                String url = result.getH5Url();
                if(url == null || url.length() <= 0){
                    return;
                }
                purchaseBundle.putBoolean("is_post_url",true);
                // Example: cart ids "11,12" with cart params A and B give
                // "cartId=11,12&cart_param={"items":[A,B]}", once the trailing comma is trimmed
                // and the closing brackets appended.
                String post = "cartId=" + cartIds;
                String param = "{\"items\":[";
                for(ItemComponent itemComponent : items){
                    param += itemComponent.getCartParam() + ",";
                }
                param = param.substring(0,param.length() - 1);
                param += "]}";
                post += "&cart_param=" + param;
                purchaseBundle.putString("post_data",post);
                purchaseBundle.putBoolean("is_h5",true);
                purchaseBundle.putString("h5_url",url);
            }
            openPurchase(activity,purchaseBundle);
        }
    }


    /**
     * The items are stored and the receiver registered before routing, so the picker's reply finds
     * them ready. cancelMsg carries the JSON of a type-1 villager message, which
     * handleVillagerMessage treats as a cancel.
     */
    public void openVillagerManager(Context context,
                             List<ItemComponent> items) {
        messageReceiver.items = items;
        BundlePlatform.registerReceiver(VillagerMessage.class, messageReceiver);
        UrlBuilder urlBuilder = new UrlBuilder();
        urlBuilder.setHost("villagemanager").addParam("from", "buy_cart")
                .addParam("cancelMsg",
                        MessageFactory.createVillagerSelectedJson(1).toJSONString());
        BundlePlatform.route(activity, urlBuilder.build());
    }

    /**
     * Reads cartIds, buyParam, isSettlementAlone and novad from the bundle, plus the villager
     * fields for agents. It then builds a purchase URL and routes to redirectTo with that URL as
     * its callback.
     */
    public void openPurchase(Context ctx,
                                   Bundle purchaseBundle) {
        UrlBuilder purchaseUrlBuilder = new UrlBuilder();
        UrlBuilder redirectToUrlBuilder = new UrlBuilder();
        AccountService accountService = BundlePlatform.getService(AccountService.class);

        String cartIds = purchaseBundle.getString("cartIds");
        String buyParams = purchaseBundle.getString("buyParam");
        String isSettlementAlone = purchaseBundle.getString("isSettlementAlone");
        String novad = purchaseBundle.getString("novad");
        // For agents, the check list is only "login", and the villager identity comes from the
        // bundle filled by openVillagerCheckout.
        if (accountService.isAgent()) {
            String villagerId = purchaseBundle.getString("villagerId");
            String villagerName = purchaseBundle.getString("villagerName");
            String villagerPhone = purchaseBundle.getString("villagerPhone");

            redirectToUrlBuilder.setHost("redirectTo").addParam("checkList", "login");
            purchaseUrlBuilder.setHost("purchase").addParam("purchase_from", "1").addParam("ctVillagerMirrorId", villagerId)
                    .addParam("ctVillagerName", villagerName).addParam("isSettlementAlone",isSettlementAlone)
                    .addParam("novad",novad).addParam("ctVillagerMobile",villagerPhone);
        } else {
            // Each value defaults to an empty string. They are filled from the profile's default
            // address and its station, and any missing level (profile, address or station) keeps
            // the matching values empty.
            String ctVillagerMirrorId = "";
            String ctRelStaId = "";
            String deliveryId = "";
            String cunAddressId = "";
            String ctRelUsrId = "";
            String ctRelOrgStaId = "";
            AccountProfile accountProfile = accountService.getUserProfile();
            if (accountProfile != null) {
                CunAddress cunAddress = accountProfile.defaultAddress;
                ctRelStaId = accountProfile.getDefaultCainiaoId();
                deliveryId = accountProfile.getDefaultUicAddressId();
                cunAddressId = cunAddress != null ? cunAddress.id : "";
                ctRelUsrId = cunAddress != null && cunAddress.station != null ? cunAddress.station.partnerUserId : "";
                ctRelOrgStaId = cunAddress != null && cunAddress.station != null ? cunAddress.station.id : "";
                ctVillagerMirrorId = cunAddress != null ? cunAddress.ctVillagerMirrorId : "";
            }

            // Other accounts get the longer check list "login,profile,complete", plus the default
            // address id.
            redirectToUrlBuilder.setHost("redirectTo").addParam("checkList",
                    "login,profile,complete").addParam("cunAddressId", cunAddressId);
            purchaseUrlBuilder.setHost("purchase").addParam("purchase_from", "1").addParam("ctRelStaId", ctRelStaId)
                    .addParam("deliveryId", deliveryId).addParam("cunAddressId", cunAddressId).addParam("ctRelUsrId", ctRelUsrId)
                    .addParam("ctRelOrgStaId", ctRelOrgStaId).addParam("villagerMirrorId", ctVillagerMirrorId)
                    .addParam("isSettlementAlone",isSettlementAlone).addParam("novad",novad);
        }

        // Cart ids and buy params are added only when they contain non-whitespace. Since callers
        // set just one of them, the URL carries whichever the settlement mode chose.
        if(StringUtil.containsNonWhitespace(cartIds)){
            purchaseUrlBuilder.addParam("cartIds",cartIds);
        }
        if(StringUtil.containsNonWhitespace(buyParams)){
            purchaseUrlBuilder.addParam("buyParam",buyParams);
        }

        // The purchase URL is built in full first, because it travels as the callback parameter of
        // the redirectTo route.
        redirectToUrlBuilder.addParam("callback", purchaseUrlBuilder.build());
        BundlePlatform.route(ctx, redirectToUrlBuilder.build());
    }

    @Override
    protected void onStringEvent(String data) {
        // Non-empty data is opened directly. Empty data opens the supermarket URL when the cart
        // came from the supermarket page; if that URL is null, nothing opens. Otherwise it opens
        // the empty-cart URL, falling back to a fixed home page.
        if(activity != null){
            if (!TextUtils.isEmpty(data)) {
                Nav.from(activity).toUri(data);
            } else {
                //如果是天猫区域
                CartGlobal cartGlobal = CartGlobal.getInstance();
                if(cartGlobal != null && cartGlobal.getFromPage() == CartFromPage.TMALL_SUPERMARKET){
                    String url = CartEngineForMtop.getInstance().getSupermarketUrl();
                    if (url != null) {
                        Nav.from(activity).toUri(url);
                    }
                } else {
                    String emptyUrl = CartEngine.getInstance().getEmptyCartUrl();
                    if (!StringUtil.isBlank(emptyUrl)) {
                        // Nav.toUri returns false when the URL could not be opened, which triggers
                        // the same fallback page as a blank URL.
                        if (!Nav.from(activity).toUri(emptyUrl)) {
                            Nav.from(activity).toUri("http://m.taobao.com/index.htm");
                        }
                    } else {
                        Nav.from(activity).toUri("http://m.taobao.com/index.htm");
                    }
                }
            }
        }
    }

    @Override
    protected void onEvent(Object data) {

    }

    @Override
    protected void onShopAction(ShopComponent shopComponent) {

    }

    @Override
    protected void onGoodsAction(CartGoodsComponent goodsComponent, int actionResId) {
        if (goodsComponent != null && this.activity != null) {
            // An item id that is missing or unparsable becomes 0, and then nothing is routed. For
            // example, id "123" routes to "detail?fromCart=true&itemId=123".
            long itemId = StringUtil.parseLongOrDefault(goodsComponent.getItem().getItemId(), 0L);
            if (itemId != 0L) {
                String url = "detail?fromCart=true&itemId=" + itemId;
                BundlePlatform.route(this.activity, url);
            }
        }
    }

    @Override
    protected void onGoodsSelected(CartGoodsComponent goodsComponent) {

    }

    @Override
    protected void onItemAction(ItemComponent itemComponent) {

    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onGoodsClick(CartGoodsComponent goodsComponent) {
        // Returning here on null also skips the click tracking at the end, so only clicks on real
        // goods are recorded.
        if (goodsComponent == null) return;
        if (uiManager != null && goodsComponent != null) {
            if(activity!=null){
                // Module 706 receives the goods first, so the SKU listener can later read the same
                // goods back from it.
                uiManager.getModule(706).onDataSet(goodsComponent);
                // The popup is created lazily. Any Exception or Error during creation is printed
                // and leaves skuView null, so no popup is shown.
                if (skuView == null) {
                    try {
                        // The listener must exist before the popup constructor receives it;
                        // initSkuListener creates it only once.
                        initSkuListener();//初始化监听器
                        skuView = new CartSkuView(activity,skuOutsideListener,"from_car");
                    }catch (Exception e){
                        e.printStackTrace();
                    }catch (Error e){
                        e.printStackTrace();
                    }
                }
                if (skuView != null){
                    // The SKU id and extra params are passed as null when the item has no SKU.
                    skuView.showSku(goodsComponent.getItem().getItemId(), goodsComponent.getItem().getSku() == null ? null : goodsComponent.getItem().getSku().getSkuId(), goodsComponent.getItem().getSku() == null ? null : goodsComponent.getItem().getSku().getExtraParams());
                }
            }

        }
        TBS.Adv.ctrlClickedOnPage(CartProfiler.pageName, CT.Button, "SKUPop");
    }

    @Override
    protected void onDataEvent(Object data) {

    }

    @Override
    protected void onUrlEvent(String data) {
        if(!TextUtils.isEmpty(data) && activity != null){
            // The event string becomes the host of a new UrlBuilder, which is routed as a string.
            BundlePlatform.route(activity,new UrlBuilder().setHost(data).toString());
        }
    }

    @Override
    protected void onComponentsTagged(List<Component> updates, String objectTag) {

    }

    /**
     * Created once by initSkuListener and shared by every popup created afterwards.
     */
    private SkuOutsideNotifyListener skuOutsideListener;

    /**
     * 初始化监听器
     */
    private void initSkuListener() {

        if (skuOutsideListener == null) {
            skuOutsideListener = new SkuOutsideNotifyListener() {
                @Override
                public void notify(int event, Object value) {
                    // Event 4 hides the popup. Then, unless forceReload is set, a changed SKU id
                    // is written back to the goods and the edit module. The popup is destroyed
                    // only when uiManager, activity and the 706 module are all non-null.
                    if (event == 4) {
                        if (skuView != null) {
                            skuView.hideSku();
                        }
                        if (uiManager != null && activity != null) {
                            CartEditSkuModule editModule = (CartEditSkuModule)uiManager.getModule(706);
                            if (editModule != null) {

                                CartGoodsComponent goodsComponent = editModule.getGoodsComponent();

                                if (!forceReload && goodsComponent != null&&skuView!=null) {
                                    //服务端数据组装备份skuid
                                   String backServerSkuId = goodsComponent.getItem() != null && goodsComponent.getItem().getSku() != null ? goodsComponent.getItem().getSku().getSkuId() : "";

                                    //从sku拿回新id
                                    String newSkuId = skuView.getSkuTradeVO() == null ? "" : skuView.getSkuTradeVO().skuId;
                                    // Example: a server SKU id of "100" and a picked id of "200"
                                    // set the item's SKU id to "200" and refresh the module. An
                                    // empty or equal new id leaves the data unchanged.
                                    if(!TextUtils.isEmpty(newSkuId)&&!newSkuId.equals(backServerSkuId)){
                                        //动态更新覆盖老的skuid
                                        goodsComponent.getItem().setSkuId(newSkuId);
                                        editModule.onDataSet(goodsComponent);
                                    }

                                }
                                if (skuView != null) {
                                    skuView.destroySku();
                                    skuView = null;
                                }
                            }

                        }
                    } else if (3 == event) {
                        // Event 3 hides and destroys the popup without touching the edit module.
                        if (skuView != null) {
                            skuView.hideSku();
                            skuView.destroySku();
                            skuView = null;
                        }
                    }
                }
            };
        }
    }


    @Override
    public void clear() {
        // Unregistering here covers a picker that never replied. The popup is destroyed, but
        // skuView is not reset.
        BundlePlatform.unregisterReceiver(VillagerMessage.class, messageReceiver);
        if (skuView != null) {
            skuView.destroySku();
        }
        super.clear();
    }

    /**
     * Null while no popup exists; set in onGoodsClick and cleared by listener events 3 and 4.
     */
    private CartSkuView skuView;
    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent keyEvent) {
        boolean result = false;
        // Back goes to the open popup first. If the popup consumes it, forceReload is reset and
        // the base handler is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (skuView != null) {
                if (skuView.handleBackPressed()) {
                    result = true;
                    forceReload = false;
                }
            }
        }
        if (!result) {
            result = super.onKeyEvent(keyCode, keyEvent);
        }
        return result;
    }

}
