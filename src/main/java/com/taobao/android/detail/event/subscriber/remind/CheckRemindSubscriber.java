/*
 * Checks whether the sale reminder for the item in the event's bottom-bar model is already set.
 * The notifier comes from the hot provider held statically by InterceptorManager, and the answer
 * arrives later through a callback. handleEvent returns SUCCESS as soon as the query is started.
 * Only a positive answer shows the "reminder set" toast; a negative answer or a failed query shows
 * nothing.
 */
package com.taobao.android.detail.event.subscriber.remind;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.android.detail.kit.inject.definition.HotMsgNotifier;
import com.taobao.android.detail.kit.inject.provider.InterceptorManager;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarWgtViewModel;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.android.detail.kit.R;
import com.taobao.tao.detail.activity.DetailActivity;

/**
 * NotifyCheckRemindEvent (29907, the sale-reminder button): asks the hot provider's notifier whether
 * the item's reminder is already set, and says so when it is.
 */
public class CheckRemindSubscriber implements EventSubscriber {

    private DetailActivity activity;

    public CheckRemindSubscriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        Object param = event == null ? null : event.getParam();
        // The param must be the bottom bar's view model, since that carries the item id. Any other
        // param, a null event, or a missing hot provider gives FAILURE with no query.
        if (!(param instanceof BottomBarWgtViewModel) || InterceptorManager.hotProvider == null) {
            return DetailEventResult.FAILURE;
        }
        String itemId = ((BottomBarWgtViewModel) param).itemId;
        HotMsgNotifier notifier = InterceptorManager.hotProvider.getMsgNotifier();
        // An empty item id, or a provider that returns no notifier, also fails before
        // checkReminder is called.
        if (TextUtils.isEmpty(itemId) || notifier == null) {
            return DetailEventResult.FAILURE;
        }
        notifier.checkReminder(activity, itemId, new HotMsgNotifier.INotifyCallback() {
            @Override
            public void onQueried(Context context, boolean remind) {
                if (remind) {
                    CommonUtils.showToast(R.string.detail_hot_set_remind_success);
                }
            }

            // A failed query is dropped: its code and message are neither shown nor passed on.
            @Override
            public void onQueryFailed(Context context, int code, String message) {
            }
        });
        return DetailEventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
