/*
 * Routes the order module's app queries, error logs, page and click tracking, timing and warnings
 * to five separate protocol objects. Each call reads its field at call time, so a protocol set
 * after startup takes effect from the next call on.
 */
package com.taobao.order.utils;

import android.content.Context;

import com.taobao.order.protocol.AppProtocol;
import com.taobao.order.protocol.LogProtocol;
import com.taobao.order.protocol.ProfileClickProtocol;
import com.taobao.order.protocol.ProfileTimeProtocol;
import com.taobao.order.protocol.ProfileWarnProtocol;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * Static forwarders to the hosting app's protocols, which the inject engine sets. Every call does
 * nothing (or gives null) while its protocol is missing.
 */
public class OrderProfiler {

    /**
     * Backs all four app getters; without it the String getters give null.
     */
    @ExternalInject
    public static AppProtocol app;

    @ExternalInject
    public static LogProtocol log;

    @ExternalInject
    public static ProfileClickProtocol click;

    @ExternalInject
    public static ProfileTimeProtocol time;

    @ExternalInject
    public static ProfileWarnProtocol warn;

    public static String getTtid(Context context) {
        return app != null ? app.getTtid(context) : null;
    }

    public static String getAppName(Context context) {
        return app != null ? app.getAppName(context) : null;
    }

    public static String getAppVersion(Context context) {
        return app != null ? app.getAppVersion(context) : null;
    }

    /**
     * An int can't be null, so a missing app protocol gives 0 here.
     */
    public static int getPackageId(Context context) {
        return app != null ? app.getPackageId(context) : 0;
    }

    public static void e(String tag, String error) {
        if (log != null) {
            log.e(tag, error);
        }
    }

    public static void enterPage(Object page, String pageName) {
        if (click != null) {
            click.enterPage(page, pageName);
        }
    }

    /**
     * The varargs array goes to the click protocol as one array, unchanged.
     */
    public static void onClick(String... args) {
        if (click != null) {
            click.onClick(args);
        }
    }

    /**
     * Begin and end take the same three names, such as WarnCode.MODULE with a point like NET_TIME;
     * what is timed between them is up to the time protocol.
     */
    public static void commitBegin(String module, String monitorPoint, String counterName) {
        if (time != null) {
            time.commitBegin(module, monitorPoint, counterName);
        }
    }

    public static void commitEnd(String module, String monitorPoint, String counterName) {
        if (time != null) {
            time.commitEnd(module, monitorPoint, counterName);
        }
    }

    public static void onWarn(String monitorPoint, String errorCode, String errorMsg) {
        if (warn != null) {
            warn.onWarn(monitorPoint, errorCode, errorMsg);
        }
    }
}
