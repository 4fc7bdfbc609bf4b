/*
 * Stand-in for the maker's app runtime globals (outside code, not available): the running
 * Application (found through the framework's ActivityThread.currentApplication()), its class
 * loader and version name. This is the full app, not the reduced "mini" package.
 */
package com.taobao.tao;

import android.app.Application;
import android.content.pm.PackageManager;

public class Globals {

    private static volatile Application application;

    public static Application getApplication() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no running application", e);
            }
        }
        return application;
    }

    public static ClassLoader getClassLoader() {
        return getApplication().getClassLoader();
    }

    public static String getVersionName() {
        Application app = getApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isMiniPackage() {
        return false;
    }
}
