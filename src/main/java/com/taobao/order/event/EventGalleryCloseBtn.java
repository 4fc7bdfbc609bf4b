/*
 * On code 15, sends the Handler a Message with arg1 set to 15, but only if the event extras
 * contain an "orderCell" key.
 */
package com.taobao.order.event;

import android.os.Handler;
import android.os.Message;

import com.taobao.android.order.kit.event.EventParam;

/**
 * 描述：主图浏览界面的关闭按钮
 */
public class EventGalleryCloseBtn extends AbsOrderSubscriber {

    private Handler handler;

    public EventGalleryCloseBtn(HandlerParam handlerParam, Handler h) {
        super(handlerParam);
        handler = h;
    }

    @Override
    protected boolean handleAction(int code, EventParam order, HandlerParam handlerParam) {
        // Returns true for every code, not only 15, so every event it receives is claimed.
        boolean iscollect = true;
        if (code == 15) {
            if (order.getExtras() != null && order.getExtras().containsKey("orderCell")) {
                Message msg = new Message();
                msg.arg1 = 15;
                // The handler given to the constructor must be non-null by the time code 15
                // arrives with orderCell.
                handler.sendMessage(msg);
            }
        }
        return iscollect;
    }
}
