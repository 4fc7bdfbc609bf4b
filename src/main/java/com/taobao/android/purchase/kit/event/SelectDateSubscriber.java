/*
 * Shows a date picker for the event's DatePickerComponent and wires its results back to that
 * component. Both listeners capture the same final component. One passes each candidate timestamp
 * to validateDate and returns its flag-and-message pair. The other stores the chosen timestamp
 * with setDate. Both listeners are attached before show, so they are in place when the picker
 * opens.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;
import android.util.Pair;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.view.panel.DatePickerPanel;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.inject.wrapper.ProfileWrapper;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

public class SelectDateSubscriber extends AbsSubscriber {

    public SelectDateSubscriber() {
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        super.handleEvent(event);

        final DatePickerComponent component = (DatePickerComponent) event.component;
        final DatePickerPanel datePicker = new DatePickerPanel((Activity) event.context);
        datePicker.setOnDateSelectedListener(new DatePickerPanel.OnDateSelectedListener() {
            @Override
            public void onDateSelected(long oldTimestamp, String dateText) {
                // The value stored is the callback's timestamp argument; dateText is not written
                // to the component.
                component.setDate(oldTimestamp);
            }

        });
        datePicker.setOnDateChangedListener(new DatePickerPanel.OnDateChangedListener() {
            @Override
            public Pair<Boolean, String> checkDate(long timestamp) {
                // Returns the component's verdict unchanged, so the validation rules come from
                // DatePickerComponent rather than from the picker.
                Pair<Boolean, String> result = component.validateDate(timestamp);
                return result;
            }

        });
        // The picker opens at component.getDate() once forwardE() has run.
        ProfileWrapper.forwardE();
        datePicker.show(component.getDate());
        return EventResult.SUCCESS;
    }
}
