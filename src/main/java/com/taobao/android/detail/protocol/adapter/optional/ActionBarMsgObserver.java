package com.taobao.android.detail.protocol.adapter.optional;

/**
 * 导航栏消息数的显示者：-1 shows a dot without a number, 0 shows nothing.
 */
public interface ActionBarMsgObserver {

    int getMsgCount();

    void setMsgCount(int msgCount);
}
