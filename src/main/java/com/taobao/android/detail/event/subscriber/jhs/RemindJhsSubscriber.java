/*
 * Sets a reminder for a group buy that has not opened yet. remind checks the item id, sends the
 * reminder request and returns SUCCESS before any answer comes back. The callback decides what
 * happens next. A successful result posts an UpdateJhsWaitingBottomBarEvent to this page and may
 * show the action text. A refused result or a failed call shows a message only when the server
 * sent one.
 */
package com.taobao.android.detail.event.subscriber.jhs;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.jhs.RemindJhsWaitingEvent;
import com.taobao.android.detail.sdk.event.jhs.UpdateJhsWaitingBottomBarEvent;
import com.taobao.android.detail.sdk.event.params.RemindJhsWaitingParams;
import com.taobao.android.detail.sdk.event.params.UpdateJhsWaitingBottombarParams;
import com.taobao.android.detail.sdk.model.network.jhs.RemindJhsResponse;
import com.taobao.android.detail.sdk.request.jhs.RemindJhsRequestClient;
import com.taobao.android.detail.sdk.request.jhs.RemindJhsRequestParams;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

import mtopsdk.mtop.domain.MtopResponse;
import unnamed.MtopCallback2;

/**
 * RemindJhsWaitingEvent (20702): asks the server to remind the user when the group buy opens. On
 * success the waiting bottom bar takes the server's button text (UpdateJhsWaitingBottomBarEvent)
 * and the action text is shown; otherwise the error message is.
 */
public class RemindJhsSubscriber implements EventSubscriber {

    private DetailActivity activity;

    public RemindJhsSubscriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        return remind((RemindJhsWaitingEvent) event);
    }

    public EventResult remind(RemindJhsWaitingEvent event) {
        RemindJhsWaitingParams params = event == null ? null : event.remindParams;
        // Only the item id goes into the request, so it is the one field checked; an empty id
        // fails without sending anything.
        if (params == null || TextUtils.isEmpty(params.itemId)) {
            return DetailEventResult.FAILURE;
        }
        new RemindJhsRequestClient(new RemindJhsRequestParams(params.itemId), CommonUtils.getTtid(),
                new MtopCallback2<RemindJhsResponse.RemindResult>() {
                    @Override
                    public void onSuccess(RemindJhsResponse.RemindResult result) {
                        // A null result and a result with isSuccess false both stop here. Only the
                        // second can show a message, because a null result has no errorMessage to
                        // read.
                        if (result == null || !result.isSuccess) {
                            if (result != null && !TextUtils.isEmpty(result.errorMessage)) {
                                CommonUtils.showToast(result.errorMessage);
                            }
                            return;
                        }
                        UpdateJhsWaitingBottomBarEvent update = new UpdateJhsWaitingBottomBarEvent();
                        update.bottombarParams = new UpdateJhsWaitingBottombarParams();
                        update.bottombarParams.title = result.btnText;
                        // The bar is visible only while the server's button is enabled: btnDisable
                        // true gives visible false.
                        update.bottombarParams.visible = !result.btnDisable;
                        // The update is posted with this page's activity, so it goes to this
                        // page's event center.
                        EventCenterCluster.post(activity, update);
                        if (!TextUtils.isEmpty(result.actionText)) {
                            CommonUtils.showToast(result.actionText);
                        }
                    }

                    @Override
                    public void onFailure(MtopResponse response) {
                        // No fallback text is used here, so a failed call without a message shows
                        // nothing.
                        if (response != null && !TextUtils.isEmpty(response.getRetMsg())) {
                            CommonUtils.showToast(response.getRetMsg());
                        }
                    }
                }).execute();
        // SUCCESS only means the request was started; the outcome arrives later through the
        // callback.
        return DetailEventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
