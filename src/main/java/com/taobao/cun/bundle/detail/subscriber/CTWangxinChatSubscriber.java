/*
 * Handles chat events from the detail page on the main thread. The source is cast to
 * SaleInfoEvent, and when it is present, a value read through the activity's controller is cast to
 * ProviderResponseDate and passed to NavHelper.openChat together with the controller's field a.
 */
package com.taobao.cun.bundle.detail.subscriber;

import com.taobao.android.trade.event.ThreadMode;
import com.taobao.cun.bundle.proxy.ProviderResponseDate;
import com.taobao.tao.detail.activity.DetailActivity;

import java.io.Serializable;

import unnamed.EventResult;
import unnamed.EventSource;
import unnamed.EventSubscriber;
import unnamed.NavHelper;
import unnamed.ResultType;
import unnamed.SaleInfoEvent;

public class CTWangxinChatSubscriber implements EventSubscriber, Serializable {

    public DetailActivity activity;

    public CTWangxinChatSubscriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    @Override
    public EventResult handleEvent(EventSource source) {
        SaleInfoEvent saleInfoEvent = (SaleInfoEvent) source;
        return handleChatEvent(saleInfoEvent);
    }

    public EventResult handleChatEvent(SaleInfoEvent saleInfoEvent) {
        // A null event returns FAILURE without navigating; otherwise the result is SUCCESS once
        // openChat returns.
        if (saleInfoEvent == null) {
            return ResultType.FAILURE;
        }

        ProviderResponseDate providerResponseDate = (ProviderResponseDate) activity.getController().q.a.r;
        NavHelper.openChat(activity, activity.getController().a, providerResponseDate);

        return ResultType.SUCCESS;
    }

}
