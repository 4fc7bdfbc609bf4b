/*
 * Forwards event code 12 to a Handler as a Message whose arg1 is 12 and whose data bundle holds
 * the "isChecked" extra. Other codes are left unclaimed.
 */
package com.taobao.order.event;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.taobao.android.order.kit.event.EventParam;

public class EventCheckBox extends AbsOrderSubscriber {
    private Handler handler;

    public EventCheckBox(HandlerParam handlerParam, Handler h) {
        super(handlerParam);
        handler = h;
    }

    @Override
    protected boolean handleAction(int code, EventParam order, HandlerParam handlerParam) {
        boolean iscollect = false;
        // Without a handler the event is not claimed and false is returned.
        if (code == 12 && handler != null) {
            String isChecked = "";
            if (order.getExtras() != null) {
                // The value stays "" only when extras are null; a missing key puts null into the
                // bundle.
                isChecked = (String) order.getExtras().get("isChecked");
            }
            Message msg = new Message();
            Bundle b = new Bundle();
            b.putString("isChecked", isChecked);
            msg.setData(b);
            msg.arg1 = 12;
            handler.sendMessage(msg);
            iscollect = true;
        }

        return iscollect;
    }
}
