/*
 * Opens the SKU panel for the detail page. openSku reads the page's DetailController, creates its
 * SKU fragment on first use and fills a DisplayDTO from the event's bar style and button images.
 * Hot items may then override the button text and style, and the fragment is shown as a dialog.
 */
package com.taobao.android.detail.event.subscriber.sku;

import com.taobao.android.detail.controller.DetailController;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.detail.sdk.event.sku.OpenSkuEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import com.taobao.tao.sku.view.base.BaseSkuFragment;

import unnamed.SkuStyleConverter;

/**
 * Opens the SKU panel as a dialog over the detail page, its bottom bar in the style the event asks
 * for (OpenSkuEvent, 20401).
 */
public class OpenSkuSubscriber implements EventSubscriber {
    private DetailActivity activity;

    public OpenSkuSubscriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        return openSku((OpenSkuEvent) event);
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    public EventResult openSku(OpenSkuEvent event) {
        DetailController controller = activity == null ? null : activity.getController();
        // Without a loaded SKU model there is nothing to show, so the event fails.
        if (controller == null || controller.skuModel == null) {
            return DetailEventResult.FAILURE;
        }
        if (controller.skuFragment == null) {
            // The fragment is created lazily and kept on the controller, so later events reuse it.
            controller.initSkuFragment();
        }
        BaseSkuFragment skuFragment = controller.skuFragment;
        // If creating it left no fragment, the event still reports SUCCESS, but no dialog appears.
        if (skuFragment == null) {
            return DetailEventResult.SUCCESS;
        }
        DisplayDTO displayDTO = new DisplayDTO();
        // The button images are passed through as given; only the bar style is converted to a
        // style name.
        displayDTO.bottomBarStyle = SkuStyleConverter.toStyleName(event.barStyle);
        displayDTO.buyBtnBg = event.buyNowIcon;
        displayDTO.cartBtnBg = event.addCartIcon;
        displayDTO.confirmBtnBg = event.soldOutIcon;
        NodeBundleWrapper nodeBundle = controller.nodeBundle;
        // 判断如果有热点，文案变化成立即抢购一类的
        if (nodeBundle != null && nodeBundle.hasHotItem()) {
            // Reminder or warm-up items get a save-selection button and the SAVE style.
            if (nodeBundle.isHotRemindOrWarm()) {
                displayDTO.buyText = "保存选择";
                displayDTO.bottomBarStyle = SkuStyleConverter.toStyleName(SkuBottomBarStyleDTO.SAVE);
            }
            // This is checked after the reminder case, so when both hold, the flash-sale text and
            // the BUY_ONLY style win.
            if (nodeBundle.isSeckill()) {
                displayDTO.buyText = "立即抢购";
                displayDTO.bottomBarStyle = SkuStyleConverter.toStyleName(SkuBottomBarStyleDTO.BUY_ONLY);
            }
        }
        skuFragment.setDisplayDTO(displayDTO);
        skuFragment.showAsDialog(activity.getSupportFragmentManager());
        return DetailEventResult.SUCCESS;
    }
}
