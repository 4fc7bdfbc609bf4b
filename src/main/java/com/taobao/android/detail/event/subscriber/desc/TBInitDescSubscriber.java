/*
 * Starts the description manager held by the detail controller when an init event arrives.
 */
package com.taobao.android.detail.event.subscriber.desc;

import com.pnf.dex2jar2;
import com.taobao.android.detail.controller.DetailController;
import com.taobao.android.detail.event.definition.desc.TBInitDescEvent;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

public class TBInitDescSubscriber implements EventSubscriber {

    private DetailActivity activity;

    public TBInitDescSubscriber(DetailActivity activity){
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        return initDesc((TBInitDescEvent) event);
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    public EventResult initDesc(TBInitDescEvent tbInitDescEvent){
        dex2jar2.check(dex2jar2.isEnabled() ? 1 : 0);
        // A missing or destroyed activity counts as done and returns SUCCESS, so this handler
        // never reports an error.
        if (activity == null || activity.destroyed()){
            return DetailEventResult.SUCCESS;
        }

        // The controller itself is not null-checked, only its descManager. A null manager is
        // skipped silently.
        DetailController controller = activity.getController();
        if (controller.descManager != null){
            controller.descManager.init();
        }

        return DetailEventResult.SUCCESS;
    }

}
