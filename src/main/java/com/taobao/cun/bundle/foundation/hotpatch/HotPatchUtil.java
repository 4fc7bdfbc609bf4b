/*
 * Process-wide helper that feeds app details into HotPatchManager and runs patch queries off the
 * caller's thread. init must be called before startHotPatch2. queryNewHotPatch2 hands each
 * non-blank group to a single background worker.
 */
package com.taobao.cun.bundle.foundation.hotpatch;

import android.app.Application;
import android.content.pm.PackageManager;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.util.StringUtil;
import com.taobao.updatecenter.hotpatch.HotPatchManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class HotPatchUtil {

    /**
     * Core and max size are 1 and the SynchronousQueue holds no tasks, so execute never blocks the
     * caller.
     */
    private ExecutorService executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new SynchronousQueue<Runnable>(), new ThreadPoolExecutor.DiscardPolicy());

    /**
     * The holder class defers creating the instance until the first getInstance call; class
     * loading makes that creation thread-safe.
     */
    static class SingletonHolder {
        private static final HotPatchUtil INSTANCE = new HotPatchUtil();
    }

    public static HotPatchUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(Application app) {
        String pkgName = app.getPackageName();
        // Stays empty if the package lookup throws, and init still goes on with it.
        String verName = "";
        try {
            verName = app.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        HotPatchManager.getInstance().appendInit(app, verName, CunAppContext.getUniqueKey(), null);
    }

    public void startHotPatch2() {
        HotPatchManager.getInstance().startHotPatch();
    }

    public void queryNewHotPatch2(final String group) {
        // Blank or empty groups return before anything is submitted.
        if (StringUtil.isEmptyOrWhitespace(group)) {
            return;
        }

        // single worker; queries arriving while one is running are discarded
        this.executor.execute(new Runnable() {

            @Override
            public void run() {
                HotPatchManager.getInstance().queryNewHotPatch(group);
            }
        });
    }
}
