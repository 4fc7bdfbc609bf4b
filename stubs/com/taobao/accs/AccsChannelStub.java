/*
 * Plain stand-in for the push channel's server (the maker's push servers can't be had). A run hands
 * it a message with deliver(); the channel (ACCSManager) passes it to the app as the real channel
 * would: to the listener or service the app has for the service id. Push notifications travel on
 * the service id "agooSend" with the message id as data id and the message body as payload; the
 * agoo service then starts the app's TaobaoIntentService with it. What the app sends up the
 * channel is kept, newest last, for a run to read.
 */
package com.taobao.accs;

import android.content.Intent;

import com.taobao.accs.base.TaoBaseService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccsChannelStub {

    /** One message the app sent up the channel. */
    public static class Message {
        public final String serviceId;
        public final String userId;
        public final String dataId;
        public final byte[] data;

        Message(String serviceId, String userId, String dataId, byte[] data) {
            this.serviceId = serviceId;
            this.userId = userId;
            this.dataId = dataId;
            this.data = data;
        }
    }

    private static final List<Message> received = Collections.synchronizedList(new ArrayList<Message>());

    /** Delivers a message down the channel to the app. */
    public static void deliver(String serviceId, String userId, String dataId, byte[] data) {
        Intent intent = new Intent();
        intent.putExtra(TaoBaseService.EXTRA_COMMAND, "data");
        intent.putExtra(TaoBaseService.EXTRA_SERVICE_ID, serviceId);
        intent.putExtra(TaoBaseService.EXTRA_USER_ID, userId);
        intent.putExtra(TaoBaseService.EXTRA_DATA_ID, dataId);
        intent.putExtra(TaoBaseService.EXTRA_DATA, data);
        ACCSManager.route(serviceId, intent);
    }

    /** The messages the app sent up the channel so far. */
    public static List<Message> received() {
        synchronized (received) {
            return new ArrayList<Message>(received);
        }
    }

    static void receive(String serviceId, String userId, String dataId, byte[] data) {
        received.add(new Message(serviceId, userId, dataId, data));
    }
}
