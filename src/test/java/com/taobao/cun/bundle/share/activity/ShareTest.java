package com.taobao.cun.bundle.share.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.share.R;
import com.taobao.cun.bundle.share.ShareServiceImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * J19: a share asked in JSON (as the page's share bridge asks it) opens the share entry screen,
 * which lays out the channels that the content's flag names and fetches a short URL when none is
 * given.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private File dir;

    @Before
    public void startBundles() throws Exception {
        dir = JobTestSupport.startBundles();
    }

    @After
    public void stopBundles() {
        JobTestSupport.stopBundles();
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
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.ops.shortcodeservice.generatecode", "4.0",
                "{\"cuntaoshortUrl\":\"http://s.example/2\"}");
        JSONObject json = new JSONObject();
        json.put("pageUrl", "http://page.example/a");
        ShareEntryActivity screen = openShare(json);
        View content = screen.findViewById(R.id.whole_content);
        JobTestSupport.waitUntil(() -> content.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertNotNull(screen.mData);
        assertEquals("http://s.example/2", screen.mData.cuntaoshortUrl);
    }

    @Test
    public void noShortUrlAnswerClosesTheScreen() throws Exception {
        JSONObject json = new JSONObject();
        json.put("pageUrl", "http://page.example/a");
        ShareEntryActivity screen = openShare(json);
        JobTestSupport.waitUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }
}
