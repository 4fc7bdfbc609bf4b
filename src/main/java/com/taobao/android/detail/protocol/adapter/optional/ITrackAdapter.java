package com.taobao.android.detail.protocol.adapter.optional;

import android.app.Activity;

import com.taobao.android.detail.protocol.model.constant.TrackType;

import java.util.Properties;

/**
 * 宿主应用的埋点。Each call stands under its long name and a short one (a or b); implementers give
 * either, each answers through its pair.
 */
public interface ITrackAdapter {

    default void setPageName(String pageName) {
        a(pageName);
    }

    default void onPageEnter(Activity activity, String pageName, String pageProperties, String pageSpm) {
        a(activity, pageName, pageProperties, pageSpm);
    }

    default void onPageLeave(Activity activity, String pageName, String newProperties) {
        a(activity, pageName, newProperties);
    }

    default void updatePageProperties(Activity activity, String pageName, Properties newProperties) {
        a(activity, pageName, newProperties);
    }

    default void ctrlClicked(String pageName, TrackType action, String controlName, String... args) {
        a(pageName, action, controlName, args);
    }

    default void commitEvent(String pageName, int eventId, Object arg1, Object arg2, Object arg3, String... args) {
        a(pageName, eventId, arg1, arg2, arg3, args);
    }

    default void setPageObject(String pageName, Object page) {
        a(pageName, page);
    }

    default void beginEvent(String pageName, String... args) {
        a(pageName, args);
    }

    default void endEvent(String pageName, String... args) {
        b(pageName, args);
    }

    default void a(String pageName) {
        setPageName(pageName);
    }

    default void a(Activity activity, String pageName, String pageProperties, String pageSpm) {
        onPageEnter(activity, pageName, pageProperties, pageSpm);
    }

    default void a(Activity activity, String pageName, String newProperties) {
        onPageLeave(activity, pageName, newProperties);
    }

    default void a(Activity activity, String pageName, Properties newProperties) {
        updatePageProperties(activity, pageName, newProperties);
    }

    default void a(String pageName, TrackType action, String controlName, String... args) {
        ctrlClicked(pageName, action, controlName, args);
    }

    default void a(String pageName, int eventId, Object arg1, Object arg2, Object arg3, String... args) {
        commitEvent(pageName, eventId, arg1, arg2, arg3, args);
    }

    default void a(String pageName, Object page) {
        setPageObject(pageName, page);
    }

    default void a(String pageName, String... args) {
        beginEvent(pageName, args);
    }

    default void b(String pageName, String... args) {
        endEvent(pageName, args);
    }
}
