/*
 * Implements the detail page's tracking adapter interface with every callback left empty. Page
 * enter and leave, page naming, property updates, clicks, committed events and begin/end events
 * are all accepted and discarded.
 */
package com.taobao.cun.bundle.detail.sdk.adapter;

import android.app.Activity;

import com.taobao.android.detail.protocol.adapter.optional.ITrackAdapter;
import com.taobao.android.detail.protocol.model.constant.TrackType;

import java.util.Properties;

/**
 * Keeps no state, so callers can invoke these methods in any order, and each one returns without
 * effect or failure.
 */
public class CTTrackAdapter implements ITrackAdapter {

    @Override
    public void onPageEnter(Activity activity, String pageName, String eventName, String eventArgs) {

    }

    @Override
    public void onPageLeave(Activity activity, String pageName, String condition) {

    }

    @Override
    public void setPageName(String controlName) {

    }

    @Override
    public void updatePageProperties(Activity activity, String eventId, Properties properties) {
    }

    @Override
    public void ctrlClicked(String eventId, TrackType trackType, String eventParam, String... kvPairs) {

    }

    @Override
    public void commitEvent(String eventName, int trackAction, Object eventParam, Object productID, Object attributes, String... kvItems) {

    }

    @Override
    public void setPageObject(String eventId, Object item) {

    }

    @Override
    public void beginEvent(String eventId, String... kvPairs) {

    }

    @Override
    public void endEvent(String eventId, String... kvPairs) {

    }

}
