/*
 * Router actions for popups. showPopLayer copies the router message's uri and param into a local
 * broadcast with action com.alibaba.poplayer.PopLayer.action.POP. dismissPopLayer asks the current
 * PopLayer instance to remove itself. Neither method uses invokeCallback.
 */
package com.taobao.cun.bundle.poplayer;

import android.content.Intent;
import android.support.annotation.Keep;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.poplayer.PopLayer;
import com.pnf.dex2jar2;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.router.RouterMessage;

@Keep
public class PoplayerAction {

    @Keep
    public void showPopLayer(RouterMessage msg, InvokeCallback invokeCallback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        Intent intent = new Intent("com.alibaba.poplayer.PopLayer.action.POP");
        // The uri goes out as the event extra; CunPopLayer later appends the event's param to the
        // URL it loads.
        intent.putExtra("event", msg.params.get("uri"));
        intent.putExtra("param", msg.params.get("param"));
        LocalBroadcastManager.getInstance(msg.context).sendBroadcast(intent);

    }

    @Keep
    public void dismissPopLayer(RouterMessage msg, InvokeCallback invokeCallback) {
        // Does nothing when no PopLayer instance exists yet.
        if (PopLayer.getInstance() != null) {
            PopLayer.getInstance().removeMe();
        }
    }
}
