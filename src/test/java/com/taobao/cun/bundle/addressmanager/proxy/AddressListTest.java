package com.taobao.cun.bundle.addressmanager.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Looper;

import com.taobao.cun.CunAppConfiguration;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.address.AddressListCallback;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.framework.BundleOption;

import mtopsdk.mtop.server.MtopServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The app's bundles start from assets/bundles_config.ini as MyApplication starts them, and the
 * address list is asked through the network bundle's ApiService and answered by the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressListTest {

    private File dir;
    private List<CunAddress> addresses;
    private String failure;
    private boolean heard;

    @Before
    public void startBundles() throws Exception {
        dir = Files.createTempDirectory("gateway").toFile();
        System.setProperty(MtopServerStub.DIR_PROPERTY, dir.getAbsolutePath());
        Application app = RuntimeEnvironment.getApplication();
        CunAppConfiguration config = new CunAppConfiguration();
        config.runMode = "debug";
        config.appKey = "YOUR_APP_KEY";
        config.channel = "10005884";
        config.appId = "cuntao";
        config.ttid = "cuntao";
        CunAppContext.init(app, config);
        BundleOption option = new BundleOption();
        option.enableDebug = true;
        option.application = app;
        BundlePlatform.init(app, "bundles_config.ini", Executors.newSingleThreadExecutor(), null, null, null, option);
    }

    @After
    public void clear() {
        System.clearProperty(MtopServerStub.DIR_PROPERTY);
    }

    private final AddressListCallback callback = new AddressListCallback() {
        @Override
        public void onSuccess2(List<CunAddress> result) {
            addresses = result;
            heard = true;
        }

        @Override
        public void onError(int i, ResponseMessage error) {
            failure = error.getRetCode();
            heard = true;
        }
    };

    private void waitForCallback() throws Exception {
        for (int i = 0; i < 300 && !heard; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void addressListComesFromTheServer() throws Exception {
        assertNotNull(BundlePlatform.getService(ApiService.class));
        assertNotNull(BundlePlatform.getService(TraceService.class));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "mtop.cuntaomobileserver.addressService.get@4.0.json"))) {
            out.write(("{\"api\":\"mtop.cuntaomobileserver.addressService.get\",\"v\":\"4.0\",\"ret\":[\"SUCCESS::ok\"],"
                    + "\"data\":{\"addressList\":[{\"id\":\"7\",\"status\":1,\"address\":{\"name\":\"Li Hua\","
                    + "\"mobile\":\"13800000000\",\"village\":\"East Village\"}}]}}").getBytes(StandardCharsets.UTF_8));
        }

        AddressAPiProxy.getAddressList(callback);
        waitForCallback();

        assertEquals(null, failure);
        assertEquals(1, addresses.size());
        assertEquals("7", addresses.get(0).id);
        assertEquals("Li Hua", addresses.get(0).address.name);
    }

    @Test
    public void noAnswerIsAnError() throws Exception {
        AddressAPiProxy.getAddressList(callback);
        waitForCallback();
        assertNotNull(failure);
        assertEquals(null, addresses);
    }
}
