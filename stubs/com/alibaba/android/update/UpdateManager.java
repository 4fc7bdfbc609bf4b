/*
 * Stand-in for the update SDK's UpdateManager (outside SDK, not available): runs an update check
 * through the app's own delegate (its request) and hands the answer to the app's callback.
 */
package com.alibaba.android.update;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

public class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();

    private IUpdateDelegate delegate;
    private IUpdateCallback callback;

    public static UpdateManager a() {
        return INSTANCE;
    }

    /** The file name a package is saved under: the last segment of its url's path. */
    public static String a(String url) {
        if (url == null) {
            return null;
        }
        String path = Uri.parse(url).getPath();
        if (path == null || path.isEmpty()) {
            return url;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public UpdateManager a(IUpdateDelegate updateDelegate) {
        delegate = updateDelegate;
        return this;
    }

    public UpdateManager a(IUpdateCallback updateCallback) {
        callback = updateCallback;
        return this;
    }

    /** Sets the folder downloaded packages go to. */
    public UpdateManager a(Context context, String path) {
        UpdateUtils.setStoreDir(context, path);
        return this;
    }

    /** Checks: the delegate's request runs on a worker thread, its answer goes to the callback. */
    public void a(final Activity activity) {
        final IUpdateDelegate d = delegate;
        final IUpdateCallback c = callback;
        if (c != null) {
            c.a(activity);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object answer = d == null ? null : d.a(activity.getApplicationContext());
                if (c != null) {
                    c.a(activity, answer);
                }
            }
        }, "update-check").start();
    }
}
