/*
 * Stand-in for the push channel SDK's IAppReceiver (outside SDK, not available): the app's receiver
 * of the channel's events, bound with ACCSManager.bindApp. The member names are the ones the app's
 * implementations carry.
 */
package com.taobao.accs;

import java.util.Map;

public interface IAppReceiver {

    /** Data that reached the app itself: user, data id, payload. */
    void a(String userId, String dataId, byte[] data);

    /** The app was bound to the channel, with a result code (200 is success). */
    void a(int code);

    /** The app was unbound from the channel. */
    void b(int code);

    /** A user was bound. */
    void a(String userId, int code);

    /** The user was unbound. */
    void c(int code);

    /** Data the app sent was delivered: data id and result code. */
    void b(String dataId, int code);

    /** The class name of the service that handles the channel's service id; empty for none. */
    String a(String serviceId);

    /** Every service id with its class name, or null. */
    Map<String, String> a();
}
