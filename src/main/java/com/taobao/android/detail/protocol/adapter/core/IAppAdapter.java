package com.taobao.android.detail.protocol.adapter.core;

import android.app.Application;

/**
 * 宿主应用信息。
 */
public interface IAppAdapter {

    Application getApplication();

    String getUniqueKey();

    String getAppKey();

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
}
