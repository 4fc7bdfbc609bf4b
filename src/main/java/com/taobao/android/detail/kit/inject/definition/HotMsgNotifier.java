/*
 * Results come back through callbacks: setReminder reports onAdded or onAddFailed, and
 * checkReminder reports onQueried with whether the reminder with that id is set, or onQueryFailed
 * with a code and message.
 */
package com.taobao.android.detail.kit.inject.definition;

import android.content.Context;

import com.taobao.android.detail.sdk.event.params.MsgParams;

/**
 * 开售提醒：设一个提醒，查一个提醒是否已设。
 */
public interface HotMsgNotifier {

    void setReminder(Context context, MsgParams params, IMsgCallback callback);

    void checkReminder(Context context, String id, INotifyCallback callback);

    interface IMsgCallback {
        void onAdded(Context context);

        void onAddFailed(Context context, int code, String message);
    }

    interface INotifyCallback {
        void onQueried(Context context, boolean remind);

        void onQueryFailed(Context context, int code, String message);
    }
}
