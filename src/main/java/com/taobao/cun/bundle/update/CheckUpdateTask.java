/*
 * Runs an update check through UpdateManager, wiring in a delegate and a callback built from the
 * shared Params. The APK directory comes from Task.getApkPath. cancel does nothing, so a check
 * already started cannot be stopped through this task.
 */
package com.taobao.cun.bundle.update;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.update.UpdateManager;
import com.taobao.cun.bundle.update.common.Params;

public class CheckUpdateTask extends Task {

    private Activity activity;
    private final Context context;
    private Params params;

    public CheckUpdateTask(Activity activity, Params params) {
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        this.params = params;
    }

    @Override
    public void cancel() {
    }

    @Override
    protected void doCheck(boolean showIndicator, boolean internal) {
        // Computed on every check, so it follows whether external storage is mounted at that
        // moment.
        String path = getApkPath(context);

        /**
         * 业务层自己实现callback
         */
        UpdateManager.a().a(new CheckUpdateDelegate(params)).a(
                new CheckUpdateCallback(this, showIndicator, internal, params)).a(context, path);

        UpdateManager.a().a(activity);
    }

}
