/*
 * Opens a chat with the item's seller for an OpenWangxinEvent. It takes the raw
 * ProviderResponseDate from the controller's current node bundle. It then passes that value, the
 * activity and the controller's a field to InternalFlow.openChatWithSeller, and returns
 * DetailEventResult.b.
 */
package com.taobao.cun.bundle.detail.subscriber;

import com.taobao.android.detail.controller.DetailController;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.basic.OpenWangxinEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.cun.bundle.detail.InternalFlow;
import com.taobao.cun.bundle.proxy.ProviderResponseDate;
import com.taobao.tao.detail.activity.DetailActivity;

import java.io.Serializable;

public class CtWangxinSubscriber implements EventSubscriber,Serializable {
    /**
     * Public and set only in the constructor; the controller is fetched from it on each event.
     */
    public DetailActivity activity;
    public CtWangxinSubscriber(DetailActivity activity){
        this.activity=activity;
    }
    @Override
    public EventResult handleEvent(Event event) {
        return openWangxin((OpenWangxinEvent)event);
    }
    public EventResult openWangxin(OpenWangxinEvent event){
        if(event==null){
            // A null event returns DetailEventResult.c before the activity or controller is
            // touched.
            return DetailEventResult.c;
        }
        DetailController controller = activity.getController();
        // Controller, wrapper and bundle are dereferenced without checks. This differs from
        // CtShareDetailSubscriber, which returns DetailEventResult.c when the controller or
        // wrapper is missing.
        NodeBundleWrapper wrapper  = controller.nodeBundle;
        NodeBundle bundle = wrapper.bundle;
        // bundle.rawValue must be a ProviderResponseDate or null. A null value is handed to
        // openChatWithSeller unchanged.
        ProviderResponseDate date  = (ProviderResponseDate)bundle.rawValue;
        // The event's own fields are not read; everything passed on comes from the activity and
        // its controller.
        InternalFlow.openChatWithSeller(activity, activity.getController().a, date);

        return DetailEventResult.b;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

}
