package com.taobao.browser.event;

/**
 * 收到H5的事件
 */
public interface H52NativeEventListener {
    /**
     * 收到H5的事件
     */
    void onNativeEvent(H52NativeEvent event);
}
