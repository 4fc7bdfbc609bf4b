/*
 * Sets a sale reminder when a remind event arrives and reports the outcome with a toast.
 * handleEvent checks the event, its msgParams and the hot provider's notifier, then hands the
 * params to HotMsgNotifier.setReminder, whose callback shows the success or failure message later.
 */
package com.taobao.android.detail.event.subscriber.remind;

import android.content.Context;

import com.taobao.android.detail.kit.inject.definition.HotMsgNotifier;
import com.taobao.android.detail.kit.inject.provider.InterceptorManager;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.remind.RemindEvent;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.android.detail.kit.R;
import com.taobao.tao.detail.activity.DetailActivity;

/**
 * RemindEvent (29904): puts the sale reminder of the event's MsgParams through the hot provider's
 * notifier and tells the user whether it was added.
 */
public class SetRemindSubscriber implements EventSubscriber {

    private DetailActivity activity;

    public SetRemindSubscriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        // A null event casts to null, which the next check turns into FAILURE instead of a crash.
        RemindEvent remindEvent = (RemindEvent) event;
        if (remindEvent == null || remindEvent.msgParams == null || InterceptorManager.hotProvider == null) {
            return DetailEventResult.FAILURE;
        }
        // The provider may have no notifier, and that also ends in FAILURE without any toast.
        HotMsgNotifier notifier = InterceptorManager.hotProvider.getMsgNotifier();
        if (notifier == null) {
            return DetailEventResult.FAILURE;
        }
        // The activity is the context for the reminder, and the callback ignores its own context
        // argument.
        notifier.setReminder(activity, remindEvent.msgParams, new HotMsgNotifier.IMsgCallback() {
            @Override
            public void onAdded(Context context) {
                CommonUtils.showToast(R.string.detail_hot_set_remind_success);
            }

            @Override
            public void onAddFailed(Context context, int code, String message) {
                CommonUtils.showToast(R.string.detail_hot_set_remind_fail);
            }
        });
        // SUCCESS only means the request was handed over; the real outcome arrives later through
        // the callback.
        return DetailEventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
