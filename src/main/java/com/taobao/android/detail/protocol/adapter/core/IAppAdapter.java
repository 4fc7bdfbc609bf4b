package com.taobao.android.detail.protocol.adapter.core;

import android.app.Application;

/**
 * 宿主应用信息。Implementers give either the long names or the short ones (a, b, c); each name
 * answers through its pair.
 */
public interface IAppAdapter {

    default Application getApplication() {
        return a();
    }

    default String getUniqueKey() {
        return b();
    }

    default String getAppKey() {
        return c();
    }

    /** the version name of the host app, or "" when it can't be read */
    default String getAppVersion() {
        Application application = getApplication();
        if (application == null) {
            return "";
        }
        try {
            String version = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
            return version == null ? "" : version;
        } catch (Exception e) {
            return "";
        }
    }

    default Application a() {
        return getApplication();
    }

    default String b() {
        return getUniqueKey();
    }

    default String c() {
        return getAppKey();
    }
}
