/*
 * Records page-level tracking. Every method takes pageName first or after the activity. Page enter
 * and leave take properties as a string, while updatePageProperties takes java.util.Properties.
 */
package com.taobao.android.detail.protocol.adapter.optional;

import android.app.Activity;

import com.taobao.android.detail.protocol.model.constant.TrackType;

import java.util.Properties;

/**
 * 宿主应用的埋点。
 */
public interface ITrackAdapter {

    void setPageName(String pageName);

    void onPageEnter(Activity activity, String pageName, String pageProperties, String pageSpm);

    void onPageLeave(Activity activity, String pageName, String newProperties);

    void updatePageProperties(Activity activity, String pageName, Properties newProperties);

    /**
     * action is a TrackType, whose only value is BUTTON. Trailing arguments are free-form strings.
     */
    void ctrlClicked(String pageName, TrackType action, String controlName, String... args);

    void commitEvent(String pageName, int eventId, Object arg1, Object arg2, Object arg3, String... args);

    void setPageObject(String pageName, Object page);

    void beginEvent(String pageName, String... args);

    void endEvent(String pageName, String... args);
}
