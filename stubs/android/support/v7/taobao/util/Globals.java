/*
 * Stand-in for the maker's action-bar library's globals: the running Application, found through the
 * framework's ActivityThread.currentApplication().
 */
package android.support.v7.taobao.util;

import android.app.Application;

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
}
