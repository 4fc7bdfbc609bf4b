/*
 * Routes cart view events to confirmation dialogs, promotion and group-charge panels, numbered
 * CartModules taken from the attached BaseUIManager, or empty hook methods. onViewEvent is the
 * entry point: it switches on the event id, casts the payload, and then acts directly, opens a
 * dialog whose confirm click forwards the payload to a module, or calls a hook. Item updates go
 * through the handler, so repeated updates of the same item are delayed and collapsed. activity
 * and uiManager are shared state: clear() nulls both and drops pending updates, and after that
 * events and messages are ignored. setUiManager must be called before anything can be forwarded to
 * a module.
 */
package com.taobao.android.cart.core.viewevent;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.taobao.android.cart.core.R;
import com.taobao.android.cart.core.cartmodule.CartModule;
import com.taobao.android.cart.core.core.CartGlobalCore;
import com.taobao.android.cart.core.groupcharge.CartGroupCharge;
import com.taobao.android.cart.core.promotion.CartPromotion;
import com.taobao.android.cart.core.ui.BaseUIManager;
import com.taobao.android.cart.core.ui.dialog.DialogConfig;
import com.taobao.android.cart.core.ui.dialog.EditItemCountDialog;
import com.taobao.android.cart.core.utils.CartUtils;
import com.taobao.cart.protocol.business.CartUIBusiness;
import com.taobao.cart.protocol.event.EventIds;
import com.taobao.cart.protocol.event.ViewEventInterface;
import com.taobao.cart.protocol.model.CartGoodsComponent;
import com.taobao.cart.protocol.model.CartShopComponent;
import com.taobao.cart.protocol.track.CartTrack;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.GroupChargeTotalData;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineForMtop;

import java.util.List;

/**
 * The empty on* methods in this class are extension points that onViewEvent calls, so a subclass
 * can react to events by overriding them without changing the dispatch switch.
 */
public class BaseViewEvent implements ViewEventInterface {

    /**
     * Null after clear(); onViewEvent, the handler and most helpers check it and do nothing while
     * it is null.
     */
    public Activity activity;
    /**
     * Supplies the numbered CartModules that receive confirmed data; null until setUiManager and
     * again after clear(), and then module forwarding is skipped.
     */
    public BaseUIManager uiManager;

    /**
     * Handle of the alert currently shown by showDeleteConfirm or showClearInvalidConfirm; both
     * share it, its payload carries the list to forward on confirm, and confirm, the cancel button
     * and cancelling all set it back to null.
     */
    protected DialogConfig.DialogHandle confirmDialog;
    /**
     * Handle of the item menu opened for event 20026; that menu's click listener dismisses it.
     */
    protected DialogConfig.DialogHandle customDialog;

    /**
     * Panels currently shown; onKeyEvent lets them consume the back key and then drops the
     * reference.
     */
    protected CartPromotion promotion;
    protected CartGroupCharge groupCharge;

    /**
     * Item id of the previous 20002 update, compared with the next one to detect a repeat on the
     * same item.
     */
    private String lastItemId;

    /**
     * Set to true whenever event 20020 arrives, before onDataEvent runs; nothing in this class
     * resets it.
     */
    public boolean forceReload = false;

    /**
     * Milliseconds a repeated update of the same item waits before the handler sends it to module
     * 704.
     */
    private final int dedupDelay = 400;

    @SuppressWarnings("unused")
    private final int defaultMode = 1;
    /**
     * Message code for delayed item updates; as a final int with a constant initializer it is a
     * compile-time constant, which lets the handler use it as a case label.
     */
    private final int msgUpdateItem = 2;

    /**
     * Set by handleWebUrl for most web URLs; read and reset only through the two accessors below.
     */
    protected boolean needRefresh = false;

    public BaseViewEvent(Activity activity){
        this.activity = activity;
    }

    public boolean getNeedRefresh(){return needRefresh;}

    public void setNeedRefresh(boolean needRefresh){this.needRefresh = needRefresh;}

    @Override
    public void clear() {
        releasePromotion();
        if (groupCharge != null) {
            groupCharge.release();
        }
        handler.removeMessages(msgUpdateItem);
        activity = null;
        uiManager = null;
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(promotion != null && promotion.onPanelKeyDown()){
                promotion = null;
                return true;
            }else if(groupCharge != null && groupCharge.handleBackKey()){
                groupCharge = null;
                return true;
            }
        }

        return false;
    }

    public void setUiManager(BaseUIManager uiManager) {
        this.uiManager = uiManager;
    }

    public void onItemListUpdate(List<ItemComponent> items) {
    }

    public void onGoodsAction(CartGoodsComponent goods, int action) {
    }

    public void onShopAction(ShopComponent shop) {
    }

    public void onGoodsSelected(CartGoodsComponent goods) {
    }

    public void onItemAction(ItemComponent item) {
    }

    public void onEvent(Object data) {}

    public void onGoodsClick(CartGoodsComponent goods) {
    }

    public void onDataEvent(Object data) {}

    /**
     * The item is bound before show so the dialog opens with that item's data.
     */
    protected void showEditCountDialog(ItemComponent item) {
        EditItemCountDialog dialog = new EditItemCountDialog(activity);
        dialog.bindItem(item);
        dialog.show();
    }
    /**
     * Chooses the message by count: 0 items shows a toast and no dialog, 1 item the single confirm
     * text, more than 1 the combo text when isBought or else the count-formatted text, so 3
     * selected items give cart_delete_n_confirm filled with 3.
     */
    protected void showDeleteConfirm(List<ItemComponent> data, boolean isBought) {
        if (data == null || activity == null) {
            return;
        }

        int size = data.size();
        if (size == 0) {
            CartUtils.showToast(activity, R.string.cart_msg_select_none, 0);
            return;
        }

        String msg;
        if (size > 1) {
            if (isBought) {
                msg = activity.getString(R.string.cart_delete_combo_confirm);
            } else {
                msg = activity.getString(R.string.cart_delete_n_confirm, size);
            }
        } else {
            msg = activity.getString(R.string.cart_delete_confirm);
        }

        // The listener reads confirmDialog.payload at click time, so it forwards whatever list was
        // attached below to module 702, then clears the handle.
        confirmDialog = createAlertDialog(R.string.cart_tip_title, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CartUtils.dismissDialog(confirmDialog);
                if (uiManager != null && confirmDialog != null) {
                    CartModule module = uiManager.getModule(702);
                    if (module != null) {
                        module.onDataSet(confirmDialog.payload);
                    }
                }
                confirmDialog = null;
            }
        });
        // The payload is attached only after the dialog is created and shown; the null check
        // guards against a missing handle.
        if (confirmDialog != null) {
            confirmDialog.payload = data;
        }
    }
    /**
     * Builds a style-2 alert with the caller's confirm listener plus a cancel button and a cancel
     * listener, shows it and returns the handle; both cancel paths clear confirmDialog, whichever
     * field the caller stores the result in.
     */
    protected DialogConfig.DialogHandle createAlertDialog(int titleId, String msg, View.OnClickListener listener) {
        DialogConfig config = new DialogConfig.Builder()
            .setType(DialogConfig.DialogType.ALERT)
            .setStyle(2)
            .setMessage(msg)
            .setClickListener(listener)                                 // 添加确定按钮
            .setCancelClickListener(new View.OnClickListener() {        // 添加取消按钮
                @Override
                public void onClick(View v) {
                    CartUtils.dismissDialog(confirmDialog);
                    confirmDialog = null;
                }
            })
            .setOnCancelListener(new DialogInterface.OnCancelListener() {  // 添加取消监听
                @Override
                public void onCancel(DialogInterface dialog) {
                    confirmDialog = null;
                }
            })
            .setTitle(titleId)                        // 设置对话框标题
            .build();

        return CartUtils.showDialog(config);
    }
    /**
     * Builds a style-3 custom dialog whose only callback is the given listener, shows it and
     * returns the handle; in event 20026 that listener dismisses the dialog itself.
     */
    protected DialogConfig.DialogHandle createCustomDialog(View.OnClickListener listener) {
        DialogConfig config = new DialogConfig.Builder()
            .setType(DialogConfig.DialogType.CUSTOM)
            .setStyle(3)
            .setClickListener(listener)
            .build();

        return CartUtils.showDialog(config);
    }

    /**
     * isForever selects the dedicated clear-invalid title and message, otherwise the generic tip
     * title and single-delete text are used. Unlike showDeleteConfirm, an empty list still opens
     * the dialog. Confirm forwards the list to module 707.
     */
    protected void showClearInvalidConfirm(List<Component> data, boolean isForever) {
        if (activity == null || data == null) {
            return;
        }

        int title = R.string.cart_tip_title;
        String msg;
        if (isForever) {
            title = R.string.cart_dialog_clear_invalid_title;
            msg = activity.getString(R.string.cart_dialog_clear_invalid_message);
        } else {
            msg = activity.getString(R.string.cart_delete_confirm);
        }

        confirmDialog = createAlertDialog(title, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CartUtils.dismissDialog(confirmDialog);
                if (uiManager != null && confirmDialog != null) {
                    CartModule module = uiManager.getModule(707);
                    if (module != null) {
                        module.onDataSet(confirmDialog.payload);
                    }
                }
                confirmDialog = null;
            }
        });
        if (confirmDialog != null) {
            confirmDialog.payload = data;
        }
    }

    /**
     * Creates a new CartPromotion on each call and keeps it, so the back key and releasePromotion
     * can reach the panel.
     */
    protected void showPromotion(CartShopComponent shop) {
        if(shop != null && activity != null){
            promotion = new CartPromotion(activity);
            promotion.showGetPromotion(shop);
        }
    }

    /**
     * The panel is shown only when the total data has content; an empty content list leaves
     * groupCharge unchanged.
     */
    protected void showGroupCharge(GroupChargeTotalData data) {
        if (activity != null && data != null) {
            if (!data.getContent().isEmpty()) {
                groupCharge = new CartGroupCharge(activity);
                groupCharge.show(data);
            }
        }
    }

    /**
     * Destroys the panel and nulls the field, so a second call, for example from clear(), does
     * nothing.
     */
    protected void releasePromotion(){
        if (promotion != null) {
            promotion.destroy();
            promotion = null;
        }
    }

    /**
     * Flips the shop's checked flag locally and pushes the changed shop to the UI manager; without
     * a UI manager the flag still flips but nothing is notified.
     */
    protected void toggleShopSelection(CartShopComponent shop) {
        if (shop != null && activity != null) {
            shop.setChecked(!shop.isChecked());

            if (uiManager != null) {
                uiManager.setShopComponent(shop);
            }
        }
    }

    /**
     * An empty selection only shows the select-none toast; a non-empty one goes to module 703.
     */
    protected void submitSelection(List<Component> selection) {
        if (selection != null && activity != null) {
            if (selection.size() == 0) {
                String msg = activity.getString(R.string.cart_msg_select_none);
                CartUtils.showToast(activity, msg, 0);
            } else {
                if (uiManager != null) {
                    CartModule module = uiManager.getModule(703);
                    if (module != null) {
                        module.onDataSet(selection);
                    }
                }
            }
        }
    }

    public void onComponentsTagged(List<Component> components, String tag) {
    }

    public void onUrlEvent(String url) {}

    public void onStringEvent(String args) {}

    /**
     * Non-String data is ignored. Any URL that does not contain /cart/gather.html sets
     * needRefresh, so an item page URL does and the gather page does not; the URL is then passed
     * to onUrlEvent in both cases.
     */
    protected void handleWebUrl(Object data) {
        if (data instanceof String == false) {
            return;
        }
        String url = (String)data;
        if (url.indexOf("/cart/gather.html") < 0) {
            needRefresh = true;
        }
        onUrlEvent(url);
    }

    public void onRefresh() {}

    @Override
    public void onViewEvent(View view, int eventId, Object data) {
        if (activity == null) {
            return;
        }

        switch (eventId) {
            case 20001:
                toggleShopSelection((CartShopComponent) data);
                break;
            case 20002: {
                ItemComponent item = (ItemComponent)data;
                if (item != null) {
                    String idNew = item.getItemId();
                    int delay = 0;
                    // On a repeat for the same item, the pending message carrying this same object
                    // is removed and the new one waits 400 ms, so rapid taps collapse into one
                    // update sent 400 ms after the last tap; the first update for a new item is
                    // posted with no delay. removeMessages matches the object by reference, so a
                    // pending message for a different ItemComponent with the same id is not
                    // removed.
                    if (idNew != null && idNew.equals(lastItemId)) {
                        // 在这个id上延迟提交
                        handler.removeMessages(msgUpdateItem, data);
                        delay = dedupDelay;
                    }
                    lastItemId = idNew;
                    Message msg = handler.obtainMessage(msgUpdateItem, data);
                    handler.sendMessageDelayed(msg, delay);
                }
                break;
            }
            case 20003: {
                ItemComponent item = (ItemComponent)data;
                if (item != null) {
                    // A bundle item is expanded into its sub-items and confirmed with the combo
                    // wording (isBought true).
                    List<ItemComponent> subItems = CartUIBusiness.expandItems(item);
                    showDeleteConfirm(subItems, true);
                }
                break;
            }
            case 20004: {
                List<ItemComponent> selection = (List<ItemComponent>)data;
                showDeleteConfirm(selection, false);
                break;
            }
            case 20005: {
                List<Component> invalidComponents = (List<Component>)data;
                showClearInvalidConfirm(invalidComponents, false);
                break;
            }
            case 20006: {
                List<Component> invalidComponents = (List<Component>)data;
                showClearInvalidConfirm(invalidComponents, true);
                break;
            }
            case 20007: {
                List<Component> components = (List<Component>)data;
                submitSelection(components);
                break;
            }
            case 20008: {
                List<Component> selection = (List<Component>)data;
                // The originating view's tag is passed along, so in this case view must be
                // non-null and its tag a String.
                String tag = (String)view.getTag();
                onComponentsTagged(selection, tag);
                break;
            }
            case 20009: {
                CartGoodsComponent goods = (CartGoodsComponent)data;
                onGoodsClick(goods);
                break;
            }
            case 20010: {
                List<ItemComponent> updateItems = (List<ItemComponent>)data;
                onItemListUpdate(updateItems);
                break;
            }
            case 20011: {
                CartGoodsComponent goods = (CartGoodsComponent)data;
                onGoodsSelected(goods);
                break;
            }
            case 20012: {
                EventIds.ViewEventParams params = (EventIds.ViewEventParams)data;
                if (params != null) {
                    CartGoodsComponent goods = (CartGoodsComponent)params.component;
                    onGoodsAction(goods, params.action);
                }
                break;
            }
            case 20013: {
                ShopComponent shop = (ShopComponent)data;
                onShopAction(shop);
                break;
            }
            case 20014: {
                onStringEvent((String)data);
                break;
            }
            case 20015: {
                CartShopComponent shop = (CartShopComponent)data;
                showPromotion(shop);
                break;
            }
            case 20017: {
                onUrlEvent((String)data);
                break;
            }
            case 20019: {
                onEvent(data);
                break;
            }
            case 20020: {
                // forceReload is set before the hook runs, so an override already sees it.
                forceReload = true;
                onDataEvent(data);
                break;
            }
            case 20021:
                onRefresh();
                break;
            case 20023:
                handleWebUrl(data);
                break;
            case 20024: {
                // Forwarded to module 710 only when the engine reports recommendations enabled, a
                // UI manager is attached and the list is non-empty.
                if (CartEngineForMtop.getInstance().isRecommendEnabled() && uiManager != null) {
                    List<Component> components = (List<Component>)data;
                    if (components != null && components.size() > 0) {
                        CartModule module = uiManager.getModule(710);
                        if (module != null) {
                            module.onDataSet(components);
                        }
                    }
                }
                break;
            }
            case 20025: {
                showGroupCharge((GroupChargeTotalData) data);
                break;
            }
            case 20026: {
                final ItemComponent item = (ItemComponent) data;
                // Item menu: the delete button leads to the same bundle delete confirmation as
                // 20003; the similarity button tracks the view with the item id and then calls
                // onItemAction.
                customDialog = createCustomDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CartUtils.dismissDialog(customDialog);
                        if (v.getId() == R.id.tv_delete) {
                            if (item != null) {
                                List<ItemComponent> subItems = CartUIBusiness.expandItems(item);
                                showDeleteConfirm(subItems, true);
                            }
                        } else if (v.getId() == R.id.button_similarity) {
                            CartGlobalCore core = CartGlobalCore.getInstance();
                            if (core != null) {
                                CartTrack track = core.getTrack();
                                if (track != null) {
                                    track.trackView(v, "item_id=" + item.getItemId());
                                }
                            }
                            onItemAction(item);
                        }
                    }
                });
                break;
            }
            case 20027: {
                // The instanceof checks in this case and the next make them ignore null or
                // mistyped data instead of throwing.
                if (data instanceof ItemComponent) {
                    onItemAction((ItemComponent) data);
                }
                break;
            }
            case 20028: {
                if (data instanceof ItemComponent) {
                    showEditCountDialog((ItemComponent) data);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructs this object. Each delayed item update arrives here and reaches module 704 only
     * while both activity and uiManager are still attached.
     */
    protected final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case msgUpdateItem: {
                    if (uiManager == null) {
                        return;
                    }
                    ItemComponent item = (ItemComponent)msg.obj;
                    if (item != null) {
                        CartModule module = uiManager.getModule(704);
                        if (module != null) {
                            module.onDataSet((Object) item);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
