package com.taobao.cun.bundle.foundation.safemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.bundle.framework.BundleExtFeature;
import com.taobao.cun.bundle.framework.BundleOption;
import com.taobao.tao.TaoPackageInfo;
import com.taobao.updatecenter.hotpatch.HotPatchManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * J27: each start of the bundles arms the safe mode watcher; starts that follow each other without
 * the app living long enough raise safe level 1, then 2, which every bundle's "safemode" feature
 * hears. A crash reaches the app's crash listener, which tags the crash report.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeModeTest {

    static final List<Integer> levels = new ArrayList<Integer>();

    public static class ListenerActivator extends IniBundleActivator {
    }

    public static class LevelFeature extends BundleExtFeature<SafeLevelInfo, Void> {
        public LevelFeature(String feature, String bundle) {
        }

        @Override
        public Void provide(SafeLevelInfo info) {
            levels.add(info.level);
            return null;
        }
    }

    @Test
    public void quickRestartsRaiseTheSafeLevel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BundleOption option = new BundleOption();
        option.application = app;
        // a start that lives long enough ends any earlier run of quick restarts
        BundlePlatform.init(app, "safemode_test_config.ini", Executors.newSingleThreadExecutor(), null, null, null, option);
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        levels.clear();
        for (int start = 1; start <= 3; start++) {
            BundlePlatform.init(app, "safemode_test_config.ini", Executors.newSingleThreadExecutor(), null, null, null, option);
        }
        assertEquals(Arrays.asList(SafeLevelInfo.LEVEL_ONE, SafeLevelInfo.LEVEL_TWO), levels);

        // a crash reaches the app's crash listener, which tags the report with the build and patch
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        crashing.start();
        crashing.join();
        String report = ShadowLog.getLogsForTag("CrashReporter").get(0).msg;
        assertTrue(report, report.contains("_packageTag=" + TaoPackageInfo.getPackageTag() + "-"
                + HotPatchManager.getInstance().getPatchSuccessedVersion()));
    }
}
