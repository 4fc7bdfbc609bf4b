package com.taobao.browser.listener;

/**
 * Told by the browser screen when the device's network changes (the network type, as
 * NetworkManager reports it).
 */
public interface NetworkStatusListener {
    void onNetStateListener(int newStatus);
}
