/*
 * Single shared entry point to the hot patch manager. It initialises the manager with the app's
 * version name, starts patching, and runs patch queries on its own one-thread pool.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.taobao.updatecenter.hotpatch.HotPatchManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HotPatchExecutor {
    /**
     * One worker with a SynchronousQueue and DiscardPolicy: a query submitted while another is
     * running is silently dropped, not queued.
     */
    private ExecutorService executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new SynchronousQueue(), new ThreadPoolExecutor.DiscardPolicy());

    static class InstanceHolder {
        /**
         * Created on the first getInstance call; class initialisation makes it a single instance.
         */
        private final static HotPatchExecutor instance = new HotPatchExecutor();
    }

    public static HotPatchExecutor getInstance() {
        return InstanceHolder.instance;
    }

    HotPatchExecutor() {
    }

    public void initPatchManager(Application application) {
        String pkgName = application.getPackageName();
        String versionName = "";
        PackageInfo info;
        try {
            info = application.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        HotPatchManager.getInstance().appendInit(application, versionName, null);
    }

    public void startPatching() {
        HotPatchManager.getInstance().startHotPatch();
    }

    public void queryPatch(String group) {
        if (!StringUtils2.isBlank(group)) {
            executor.execute(new HotPatchQueryTask(this, group));
        }
    }
}
