/*
 * Handles a purchase event by opening a single-select panel for the event's component and writing
 * the user's choice back into that component as its selected id. The event's context must be an
 * Activity and its component a SelectComponent, or the casts throw.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.view.panel.SingleSelectPanel;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectComponent;

/**
 * <p>此类功能：监听 SingleSelectPanel 类型组件相关的事件
 */
public class SingleSelectSubscriber extends AbsSubscriber<PurchaseEvent> {

    @Override
    public EventResult handleEvent(PurchaseEvent purchaseEvent) {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        super.handleEvent(purchaseEvent);
        final SelectComponent component = (SelectComponent) purchaseEvent.component;
        Activity activity = (Activity) purchaseEvent.context;
        SingleSelectPanel selectPanel = new SingleSelectPanel(activity);

        // The listener holds the same component that is passed to show, so a selection made in the
        // panel updates the component the panel was opened for.
        selectPanel.setOnSelectListener(new SingleSelectPanel.OnSelectListener() {
            @Override
            public void onSelect(String data) {
                component.setSelectedId(data);
            }
        });
        selectPanel.show(component);
        return EventResult.HANDLED;
    }

}
