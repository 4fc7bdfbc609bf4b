/*
 * Lets the user choose a delivery method. It shows a SingleSelectPanel built on the event's
 * Activity for the DeliveryMethodComponent and attaches a listener that holds that component. When
 * the panel reports an option ID, the listener looks the option up and selects it on the component
 * only if the lookup found one.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;
import android.content.Context;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.view.panel.SingleSelectPanel;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodOption;

public class SelectDeliverySubscriber extends AbsSubscriber {

    public SelectDeliverySubscriber(){
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        super.handleEvent(event);

        DeliveryMethodComponent component = (DeliveryMethodComponent) event.component;
        SingleSelectPanel deliverySelector = new SingleSelectPanel((Activity) event.context);
        OnSelectListener listener = new OnSelectListener();
        listener.context = event.context;
        listener.component = component;
        deliverySelector.setOnSelectListener(listener);
        deliverySelector.show(component);
        return EventResult.SUCCESS;
    }

    /**
     * Static nested listener whose public fields are assigned by handleEvent after construction,
     * so component must be set before the panel can call onSelect.
     */
    static class OnSelectListener implements SingleSelectPanel.OnSelectListener {

        private DeliveryMethodOption selectedOption;
        public DeliveryMethodComponent component;
        public Context context;

        private OnSelectListener() {
        }

        @Override
        public void onSelect(String id) {
            // The result is cast to DeliveryMethodOption. When an ID is unknown and the lookup
            // returns null, selectOption is not called.
            selectedOption = (DeliveryMethodOption) component.getOption(id);
            if (selectedOption != null) {
                component.selectOption(id);
            }
        }
    }
}
