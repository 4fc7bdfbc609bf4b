/*
 * Callback interface with one method, onServiceReady, which takes no arguments and returns
 * nothing.
 */
package com.alibaba.icbu.openatm.wxsdk.callback;

public interface WXServiceReadyCallback {
    public void onServiceReady();
}
