package com.taobao.cun.bundle.poplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.taobao.windvane.webview.WVWebView;
import android.view.ViewGroup;

import com.alibaba.poplayer.R;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.storage.StorageOption;
import com.taobao.cun.bundle.foundation.storage.StorageService;
import com.taobao.cun.bundle.home.HomeActivity;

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
 * home screen when it routes "poplayer?uri=..." (its market tab on resume and after a reload), and go
 * on "poplayer/dismiss" when the home screen changes tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PopLayerTest {

    private static final String HOME = "poplayer://homefragment";

    private static final String RELOAD = "poplayer://homereload";

    @After
    public void tearDown() {
        JobTestSupport.stopBundles();
    }

    /**
     * The started app gets these layers (uuid to item JSON) in a config update, which also changes the
     * app's own group (the update the config center tells); a screen coming up has the config read again.
     */
    private HomeActivity startWith(String... items) throws Exception {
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
        // a user past the first start's guides: the market tab routes no layer while a guide shows
        for (String guide : new String[] {"guide_home_services", "guide_home_profile", "guide_home_cart"}) {
            BundlePlatform.getService(StorageService.class).getSpStorage(new StorageOption()).putInt("guide#" + guide, 1);
        }
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static String item(String uuid, String uri, String url, String extra) {
        return "{\"uuid\":\"" + uuid + "\",\"uri\":\"" + uri + "\",\"url\":\"" + url + "\"," + extra + "}";
    }

    private static PenetrateWebViewContainer layer(Activity screen) throws Exception {
        JobTestSupport.waitUntil(() -> screen.findViewById(R.id.poplayer_penetrate_webview_container_id) != null);
        return (PenetrateWebViewContainer) screen.findViewById(R.id.poplayer_penetrate_webview_container_id);
    }

    /** The route the market tab sends after a reload. */
    private static PenetrateWebViewContainer reload(Activity screen, String param) throws Exception {
        BundlePlatform.route(screen, "poplayer?uri=" + Uri.encode(RELOAD) + (param == null ? "" : "&param=" + Uri.encode(param)));
        return layer(screen);
    }

    @Test
    public void aConfiguredLayerPopsOverTheScreenAndIsDismissed() throws Exception {
        HomeActivity screen = startWith(item("l1", HOME, "http://act.example/pop.html",
                "\"startTime\":\"2000-01-01 00:00:00\",\"endTime\":\"2099-01-01 00:00:00\""));

        assertEquals("http://act.example/pop.html", layer(screen).getUrl());

        ((ViewGroup) screen.findViewById(com.taobao.cun.bundle.home.R.id.main_radio)).getChildAt(2).performClick();
        JobTestSupport.waitUntil(() -> screen.findViewById(R.id.poplayer_penetrate_webview_container_id) == null);
        assertNull(screen.findViewById(R.id.poplayer_penetrate_webview_container_id));
    }

    @Test
    public void onlyALayerInItsTimeWhoseParamMatchesPops() throws Exception {
        HomeActivity screen = startWith(
                item("l1", RELOAD, "http://act.example/over.html", "\"startTime\":\"2000-01-01 00:00:00\",\"endTime\":\"2001-01-01 00:00:00\""),
                item("l2", RELOAD, "http://act.example/a.html", "\"startTime\":\"946684800000\",\"endTime\":\"4070908800000\",\"paramContains\":\"a=1\""));

        assertNull(reload(screen, "b=2"));

        PenetrateWebViewContainer layer = reload(screen, "x=2&a=1");
        assertEquals("http://act.example/a.html?param=" + Uri.encode("x=2&a=1"), layer.getUrl());
    }

    /** A poplayerTrack whose views are not there yet waits for them with the layer still in place. */
    @Test
    public void aTrackWaitingForItsViewsKeepsTheLayer() throws Exception {
        HomeActivity screen = startWith(item("l1", HOME, "http://act.example/pop.html",
                "\"startTime\":\"2000-01-01 00:00:00\",\"endTime\":\"2099-01-01 00:00:00\""));
        PenetrateWebViewContainer layer = layer(screen);

        layer.sando.mainSelectAndOperate("h1", null, "later", "t1", new JSONObject().put("name", "poplayerTrack"), false, true, true);

        assertNotNull(layer.getPopLayerView().getParent());
    }

    /** The layer manager pops a layer for a page of the app's own hosts, not for a page of another host. */
    @Test
    public void onlyTheAppsOwnPagesPopALayerThroughTheManager() throws Exception {
        HomeActivity screen = startWith();
        WVWebView page = new WVWebView(screen);
        String call = "{\"url\":\"http://act.example/pop.html\"}";

        page.loadUrl("http://act.example/news.html");
        page.getJsBridge().callMethod("WVPopLayerManager", "call", call, "1");
        assertNull(screen.findViewById(R.id.poplayer_penetrate_webview_container_id));

        page.loadUrl("http://h5.m.store.example/debug.html");
        page.getJsBridge().callMethod("WVPopLayerManager", "call", call, "2");
        assertEquals("http://act.example/pop.html", layer(screen).getUrl());
    }
}
