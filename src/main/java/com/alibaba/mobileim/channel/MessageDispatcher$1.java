/*
 * Receives broadcasts on behalf of one MessageDispatcher and hands each intent, with its context,
 * to that dispatcher's static handler.
 */
package com.alibaba.mobileim.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.MessageDispatcher;

public class MessageDispatcher$1 extends BroadcastReceiver {

    final MessageDispatcher dispatcher;

    public MessageDispatcher$1(MessageDispatcher messageDispatcher) {
        super();
        this.dispatcher = messageDispatcher;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // All handling lives in the dispatcher; this receiver keeps no state of its own.
        MessageDispatcher.onBroadcastReceived(this.dispatcher, context, intent);
    }
}
