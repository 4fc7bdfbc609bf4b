package com.taobao.android.detail.protocol.adapter.optional;

import android.content.BroadcastReceiver;

/**
 * 宿主应用的消息数：a receiver for the host's message broadcasts, under the action it names,
 * keeps an observer's count up to date.
 */
public interface IActionBarMsgAdapter {

    BroadcastReceiver createMsgReceiver(ActionBarMsgObserver msgObserver);

    String getMsgAction();

    void updateMsgCount(ActionBarMsgObserver msgObserver);
}
