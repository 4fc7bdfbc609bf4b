/*
 * Sends a button click track for a UserTrackEvent. handleTrack checks the name, turns the keys of
 * trackParams into a String array, and passes that array with the name to TrackUtils.trackClick.
 */
package com.taobao.android.detail.event.subscriber.basic;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.basic.UserTrackEvent;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;

public class UserTrackSubscriber implements EventSubscriber {
    @Override
    public EventResult handleEvent(Event event) {
        return handleTrack((UserTrackEvent) event);
    }

    /**
     * A missing name fails. Only the keys of trackParams are sent and their values are dropped.
     * Null trackParams sends null params.
     */
    public EventResult handleTrack(UserTrackEvent info) {
        if (TextUtils.isEmpty(info.trackName)) {
            return DetailEventResult.FAILURE;
        }
        String[] params = null;
        if (info.trackParams != null) {
            // The array is sized to the map first, so toArray fills that array. For example, keys
            // "a" and "b" give a two-element array in the key set's order.
            params = new String[info.trackParams.size()];
            params = (String[]) info.trackParams.keySet().toArray(params);
        }
        TrackUtils.trackClick(TrackType.BUTTON, info.trackName, params);
        return DetailEventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
