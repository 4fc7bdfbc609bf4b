package com.taobao.android.detail.protocol.adapter;

import com.taobao.android.detail.protocol.adapter.core.IActivityAdapter;
import com.taobao.android.detail.protocol.adapter.core.IAppAdapter;
import com.taobao.android.detail.protocol.adapter.core.IImageLoaderAdapter;
import com.taobao.android.detail.protocol.adapter.core.ILoginAdapter;
import com.taobao.android.detail.protocol.adapter.core.INavAdapter;
import com.taobao.android.detail.protocol.adapter.core.IShareAdapter;
import com.taobao.android.detail.protocol.adapter.optional.IActionBarMsgAdapter;
import com.taobao.android.detail.protocol.adapter.optional.IConfigAdapter;
import com.taobao.android.detail.protocol.adapter.optional.ILocationAdapter;
import com.taobao.android.detail.protocol.adapter.optional.ILogAdapter;
import com.taobao.android.detail.protocol.adapter.optional.ITrackAdapter;

/**
 * 详情页与宿主应用之间的适配器登记处：宿主在启动时登记各项适配器（a(...)），详情页用时取出。
 * An adapter not registered is null; optional ones may stay so. a(true) marks the registration
 * done, and a() tells whether it is.
 */
public class DetailAdapterManager {

    private static boolean initialized;

    private static IAppAdapter appAdapter;
    private static IActivityAdapter activityAdapter;
    private static IImageLoaderAdapter imageLoaderAdapter;
    private static INavAdapter navAdapter;
    private static IShareAdapter shareAdapter;
    private static ILoginAdapter loginAdapter;
    private static ITrackAdapter trackAdapter;
    private static IConfigAdapter configAdapter;
    private static IActionBarMsgAdapter actionBarMsgAdapter;
    private static ILogAdapter logAdapter;
    private static ILocationAdapter locationAdapter;

    public static boolean a() {
        return initialized;
    }

    public static void a(boolean done) {
        initialized = done;
    }

    public static void a(IAppAdapter adapter) {
        appAdapter = adapter;
    }

    public static void a(IActivityAdapter adapter) {
        activityAdapter = adapter;
    }

    public static void a(IImageLoaderAdapter adapter) {
        imageLoaderAdapter = adapter;
    }

    public static void a(INavAdapter adapter) {
        navAdapter = adapter;
    }

    public static void a(IShareAdapter adapter) {
        shareAdapter = adapter;
    }

    public static void a(ILoginAdapter adapter) {
        loginAdapter = adapter;
    }

    public static void a(ITrackAdapter adapter) {
        trackAdapter = adapter;
    }

    public static void a(IConfigAdapter adapter) {
        configAdapter = adapter;
    }

    public static void a(IActionBarMsgAdapter adapter) {
        actionBarMsgAdapter = adapter;
    }

    public static void a(ILogAdapter adapter) {
        logAdapter = adapter;
    }

    public static void a(ILocationAdapter adapter) {
        locationAdapter = adapter;
    }

    public static IAppAdapter getAppAdapter() {
        return appAdapter;
    }

    public static IActivityAdapter getActivityAdapter() {
        return activityAdapter;
    }

    public static IImageLoaderAdapter getImageLoaderAdapter() {
        return imageLoaderAdapter;
    }

    public static INavAdapter getNavAdapter() {
        return navAdapter;
    }

    public static IShareAdapter getShareAdapter() {
        return shareAdapter;
    }

    public static ILoginAdapter getLoginAdapter() {
        return loginAdapter;
    }

    public static ITrackAdapter getTrackAdapter() {
        return trackAdapter;
    }

    public static IConfigAdapter getConfigAdapter() {
        return configAdapter;
    }

    public static IActionBarMsgAdapter getActionBarMsgAdapter() {
        return actionBarMsgAdapter;
    }

    public static ILogAdapter getLogAdapter() {
        return logAdapter;
    }

    public static ILocationAdapter getLocationAdapter() {
        return locationAdapter;
    }
}
