/*
 * Keeps one static slot per adapter type, read and written as plain static fields with no locking
 * and no null checks. A setter replaces the previous adapter, and passing null clears it. The
 * initialized flag is separate: no setter or getter reads or changes it, so the registering code
 * must call setInitialized(true) itself after its set calls.
 */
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
 * 详情页与宿主应用之间的适配器登记处：宿主在启动时登记各项适配器（set...Adapter(...)），详情页用时取出。
 * An adapter not registered is null; optional ones may stay so. setInitialized(true) marks the registration
 * done, and isInitialized() tells whether it is.
 */
public class DetailAdapterManager {

    /**
     * Only setInitialized writes this, and nothing in this class checks it before returning an
     * adapter.
     */
    private static boolean initialized;

    /**
     * The first six slots hold interfaces from the core package.
     */
    private static IAppAdapter appAdapter;
    private static IActivityAdapter activityAdapter;
    private static IImageLoaderAdapter imageLoaderAdapter;
    private static INavAdapter navAdapter;
    private static IShareAdapter shareAdapter;
    private static ILoginAdapter loginAdapter;
    /**
     * From here on the slots hold interfaces from the optional package. Callers must expect null
     * from their getters.
     */
    private static ITrackAdapter trackAdapter;
    private static IConfigAdapter configAdapter;
    private static IActionBarMsgAdapter actionBarMsgAdapter;
    private static ILogAdapter logAdapter;
    private static ILocationAdapter locationAdapter;

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Passing false marks registration as not done again, but it leaves every adapter slot as it
     * is.
     */
    public static void setInitialized(boolean done) {
        initialized = done;
    }

    /**
     * A second call overwrites the first adapter. The class keeps only one per slot.
     */
    public static void setAppAdapter(IAppAdapter adapter) {
        appAdapter = adapter;
    }

    public static void setActivityAdapter(IActivityAdapter adapter) {
        activityAdapter = adapter;
    }

    public static void setImageLoaderAdapter(IImageLoaderAdapter adapter) {
        imageLoaderAdapter = adapter;
    }

    public static void setNavAdapter(INavAdapter adapter) {
        navAdapter = adapter;
    }

    public static void setShareAdapter(IShareAdapter adapter) {
        shareAdapter = adapter;
    }

    public static void setLoginAdapter(ILoginAdapter adapter) {
        loginAdapter = adapter;
    }

    public static void setTrackAdapter(ITrackAdapter adapter) {
        trackAdapter = adapter;
    }

    public static void setConfigAdapter(IConfigAdapter adapter) {
        configAdapter = adapter;
    }

    public static void setActionBarMsgAdapter(IActionBarMsgAdapter adapter) {
        actionBarMsgAdapter = adapter;
    }

    public static void setLogAdapter(ILogAdapter adapter) {
        logAdapter = adapter;
    }

    public static void setLocationAdapter(ILocationAdapter adapter) {
        locationAdapter = adapter;
    }

    /**
     * Returns null until setAppAdapter has been called with a non-null value.
     */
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

    /**
     * CommonUtils.getLoginAdapter forwards here, so both return the same object.
     */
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
