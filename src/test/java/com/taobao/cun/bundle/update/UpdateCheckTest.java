package com.taobao.cun.bundle.update;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.update.UpdateService;
import com.taobao.cun.CunAppConfiguration;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.BundleOption;

import mtopsdk.mtop.server.MtopServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

/**
 * J24: the update bundle's CheckUpdateService (as the home screen calls it) asks the update API
 * through the gateway and tells its callback whether a newer version is offered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateCheckTest {

    private File dir;
    private Boolean result;
    private String message;

    @Before
    public void startBundles() throws Exception {
        dir = Files.createTempDirectory("gateway").toFile();
        System.setProperty(MtopServerStub.DIR_PROPERTY, dir.getAbsolutePath());
        Application app = RuntimeEnvironment.getApplication();
        CunAppContext.init(app, new CunAppConfiguration());
        BundleOption option = new BundleOption();
        option.application = app;
        BundlePlatform.init(app, "bundles_config.ini", Executors.newSingleThreadExecutor(), null, null, null, option);
        // the device's service binding: Robolectric hands bindService the manifest's UpdateService
        UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpdateService.class),
                service.onBind(new Intent(app, UpdateService.class)));
    }

    @After
    public void clear() {
        System.clearProperty(MtopServerStub.DIR_PROPERTY);
    }

    private final UpdateCallback callback = new UpdateCallback() {
        @Override
        public void onUpdateResult(boolean availed) {
            result = availed;
        }

        @Override
        public void onMessage(String m) {
            message = m;
        }
    };

    private void check(boolean offered) throws Exception {
        answer(offered);
        ask(false);
    }

    private void answer(boolean offered) throws Exception {
        Files.write(new File(dir, "mtop.client.update.check@1.0.json").toPath(),
                ("{\"api\":\"mtop.client.update.check\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],\"data\":{"
                        + "\"hasAvailableUpdate\":" + offered + ",\"updateInfo\":{\"version\":\"99.0\",\"size\":\"10\","
                        + "\"priority\":\"0\",\"info\":\"fixes\",\"url\":\"http://localhost/a.apk\",\"md5\":\"x\"}}}")
                        .getBytes(StandardCharsets.UTF_8));
    }

    private void ask(boolean showIndicator) throws Exception {
        result = null;
        message = null;
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.getService(CheckUpdateService.class).checkUpdate(home, showIndicator, callback);
        for (int i = 0; i < 300 && result == null && message == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void newerVersionIsReported() throws Exception {
        check(true);
        assertEquals(null, message);
        assertEquals(Boolean.TRUE, result);
    }

    @Test
    public void noUpdateIsReported() throws Exception {
        check(false);
        assertEquals(null, message);
        assertEquals(Boolean.FALSE, result);
    }

    @Test
    public void failedCheckFallsBackToTheLastAnswer() throws Exception {
        check(true);
        new File(dir, "mtop.client.update.check@1.0.json").delete();
        ask(true);
        assertEquals(null, message);
        assertEquals(Boolean.TRUE, result);
    }
}
