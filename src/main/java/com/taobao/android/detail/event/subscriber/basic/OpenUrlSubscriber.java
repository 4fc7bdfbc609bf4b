package com.taobao.android.detail.event.subscriber.basic;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.basic.OpenUrlEvent;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;

/**
 * OpenUrlEvent (20001): the event's link goes to the app's router, its native params as extras;
 * a track name, when given, is sent as a click with the track parameter names.
 */
public class OpenUrlSubscriber implements EventSubscriber {

    @Override
    public EventResult handleEvent(Event event) {
        return openUrl((OpenUrlEvent) event);
    }

    public EventResult openUrl(OpenUrlEvent event) {
        if (event == null || TextUtils.isEmpty(event.url)) {
            return DetailEventResult.FAILURE;
        }
        if (!TextUtils.isEmpty(event.trackName)) {
            TrackUtils.trackClick(TrackType.BUTTON, event.trackName, event.trackNames);
        }
        NavUtils.navigateWithBundle(CommonUtils.getApplication(), event.url, event.nativeParams);
        return DetailEventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
