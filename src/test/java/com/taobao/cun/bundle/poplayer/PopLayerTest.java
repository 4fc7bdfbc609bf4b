package com.taobao.cun.bundle.poplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import com.alibaba.poplayer.R;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * J29: the pop layers configured in the config center's android_cuntao_poplayer group pop over the
 * screen when the app routes "poplayer?uri=..." and go on "poplayer/dismiss".
 */
@RunWith(RobolectricTestRunner.class)
public class PopLayerTest {

    private static final String URI = "poplayer://homereload";

    @After
    public void tearDown() {
        JobTestSupport.stopBundles();
    }

    /**
     * The started app gets these layers (uuid to item JSON) in a config update, which also changes the
     * app's own group (the update the config center tells); a screen coming up has the config read again.
     */
    private Activity startWith(String... items) throws Exception {
        JobTestSupport.startBundles();
        JSONObject group = new JSONObject();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            names.append(i == 0 ? "" : ",").append("l").append(i + 1);
            group.put("l" + (i + 1), items[i]);
        }
        group.put("poplayer_config", names.toString());
        JSONObject config = new JSONObject().put("android_cuntao_poplayer", group)
                .put("cuntao_android", new JSONObject().put("poplayer_version", "2"));
        Application app = RuntimeEnvironment.getApplication();
        Files.write(new File(app.getFilesDir(), "orange_config.json").toPath(),
                config.toString().getBytes(StandardCharsets.UTF_8));
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String item(String uuid, String url, String extra) {
        return "{\"uuid\":\"" + uuid + "\",\"uri\":\"" + URI + "\",\"url\":\"" + url + "\"," + extra + "}";
    }

    private static PenetrateWebViewContainer route(Activity screen, String param) throws Exception {
        BundlePlatform.route(screen, "poplayer?uri=" + Uri.encode(URI) + (param == null ? "" : "&param=" + Uri.encode(param)));
        JobTestSupport.waitUntil(() -> screen.findViewById(R.id.poplayer_penetrate_webview_container_id) != null);
        return (PenetrateWebViewContainer) screen.findViewById(R.id.poplayer_penetrate_webview_container_id);
    }

    @Test
    public void aConfiguredLayerPopsOverTheScreenAndIsDismissed() throws Exception {
        Activity screen = startWith(item("l1", "http://act.example/pop.html",
                "\"startTime\":\"2000-01-01 00:00:00\",\"endTime\":\"2099-01-01 00:00:00\""));

        PenetrateWebViewContainer layer = route(screen, null);
        assertEquals("http://act.example/pop.html", layer.getUrl());

        BundlePlatform.route(screen, "poplayer/dismiss");
        JobTestSupport.waitUntil(() -> screen.findViewById(R.id.poplayer_penetrate_webview_container_id) == null);
        assertNull(screen.findViewById(R.id.poplayer_penetrate_webview_container_id));
    }

    @Test
    public void onlyALayerInItsTimeWhoseParamMatchesPops() throws Exception {
        Activity screen = startWith(
                item("l1", "http://act.example/over.html", "\"startTime\":\"2000-01-01 00:00:00\",\"endTime\":\"2001-01-01 00:00:00\""),
                item("l2", "http://act.example/a.html", "\"startTime\":\"946684800000\",\"endTime\":\"4070908800000\",\"paramContains\":\"a=1\""));

        assertNull(route(screen, "b=2"));

        PenetrateWebViewContainer layer = route(screen, "x=2&a=1");
        assertEquals("http://act.example/a.html?param=" + Uri.encode("x=2&a=1"), layer.getUrl());
    }
}
