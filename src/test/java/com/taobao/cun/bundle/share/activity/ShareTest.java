package com.taobao.cun.bundle.share.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.CunAppConfiguration;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.BundleOption;
import com.taobao.cun.bundle.share.R;
import com.taobao.cun.bundle.share.ShareServiceImpl;

import mtopsdk.mtop.server.MtopServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

/**
 * J19: a share asked in JSON (as the page's share bridge asks it) opens the share entry screen,
 * which lays out the channels that the content's flag names and fetches a short URL when none is
 * given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareTest {

    private File dir;

    @Before
    public void startBundles() throws Exception {
        dir = Files.createTempDirectory("gateway").toFile();
        System.setProperty(MtopServerStub.DIR_PROPERTY, dir.getAbsolutePath());
        Application app = RuntimeEnvironment.getApplication();
        CunAppContext.init(app, new CunAppConfiguration());
        BundleOption option = new BundleOption();
        option.application = app;
        BundlePlatform.init(app, "bundles_config.ini", Executors.newSingleThreadExecutor(), null, null, null, option);
    }

    @After
    public void clear() {
        System.clearProperty(MtopServerStub.DIR_PROPERTY);
    }

    private ShareEntryActivity openShare(JSONObject json) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // as the page's share bridge (SharePlugin.startShare) does
        new ShareServiceImpl().shareFromJson(from, json, null);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ShareEntryActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ShareEntryActivity.class, started).setup().get();
    }

    private static int count(Activity screen, int id) {
        return ((RecyclerView) screen.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void channelFlagPicksTheRows() {
        JSONObject json = new JSONObject();
        json.put("shortUrl", "http://s.example/1");
        json.put("channel", "0");
        ShareEntryActivity all = openShare(json);
        assertEquals(2, count(all, R.id.share_recycler_view_up));
        assertEquals(5, count(all, R.id.share_recycler_view_down));

        json.put("channel", "34");
        ShareEntryActivity some = openShare(json);
        assertEquals(1, count(some, R.id.share_recycler_view_up));
        assertEquals(1, count(some, R.id.share_recycler_view_down));
    }

    @Test
    public void shortUrlComesFromTheServer() throws Exception {
        Files.write(new File(dir, "mtop.cuntaomobileserver.ops.shortcodeservice.generatecode@4.0.json").toPath(),
                ("{\"api\":\"mtop.cuntaomobileserver.ops.shortcodeservice.generatecode\",\"v\":\"4.0\","
                        + "\"ret\":[\"SUCCESS::ok\"],\"data\":{\"cuntaoshortUrl\":\"http://s.example/2\"}}")
                        .getBytes(StandardCharsets.UTF_8));
        JSONObject json = new JSONObject();
        json.put("pageUrl", "http://page.example/a");
        ShareEntryActivity screen = openShare(json);
        View content = screen.findViewById(R.id.whole_content);
        for (int i = 0; i < 300 && content.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, content.getVisibility());
        assertNotNull(screen.mData);
        assertEquals("http://s.example/2", screen.mData.cuntaoshortUrl);
    }

    @Test
    public void noShortUrlAnswerClosesTheScreen() throws Exception {
        JSONObject json = new JSONObject();
        json.put("pageUrl", "http://page.example/a");
        ShareEntryActivity screen = openShare(json);
        for (int i = 0; i < 300 && !screen.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
    }
}
