/*
 * Handles a SKU property-value check by passing the value and its selected flag to the
 * controller's SKU model. When selecting that value is refused, it shows a sold-out toast. The
 * event always reports success.
 */
package com.taobao.android.detail.event.subscriber.desc;

import com.pnf.dex2jar2;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.desc.CheckSkuEvent;
import com.taobao.android.detail.sdk.event.params.SkuPropValueDTO;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

/**
 * 切换Sku属性值，属性已卖完时给出提示
 */
public class CheckSkuEventSubscriber implements EventSubscriber {

    DetailActivity activity;

    public CheckSkuEventSubscriber(DetailActivity activity){
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        return checkSku((CheckSkuEvent) event);
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    public EventResult checkSku(CheckSkuEvent checkSkuEvent){
        dex2jar2.check(dex2jar2.isEnabled() ? 1 : 0);

        SkuPropValueDTO skuPropValueDTO = checkSkuEvent.skuPropValue;
        if (activity != null && activity.getController() != null && activity.getController().skuModel != null){
            // changePropValueId returns false when the change is not applied. The DTO is only read
            // once the activity, controller and SKU model are all present, so a missing model
            // skips everything.
            boolean result = activity.getController().skuModel.changePropValueId(skuPropValueDTO.value, skuPropValueDTO.selected);
            // show toast
            if (!result && skuPropValueDTO.selected){
                CommonUtils.showToast("当前属性已卖完～");
            }
        }

        // Success is returned even when the guard skipped the change or the model refused it, so
        // callers cannot tell these cases apart.
        return DetailEventResult.SUCCESS;
    }
}
