package com.taobao.cun.bundle.share.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.share.R;
import com.taobao.cun.bundle.share.ShareContent;
import com.taobao.cun.bundle.share.ShareServiceImpl;
import com.taobao.cun.bundle.share.model.CShareNormalModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J19: on the share entry, tapping the QR channel opens the QR card and tapping the WeChat channel
 * opens the image card for WeChat, each with the content and its card model; the entry closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareImageTest {

    private ShareServiceImpl service;

    @Before
    public void startBundles() throws Exception {
        JobTestSupport.startBundles();
        service = new ShareServiceImpl();
    }

    @After
    public void stopBundles() {
        service.unregister();
        JobTestSupport.stopBundles();
    }

    /** Opens the share entry for a link with the QR and WeChat channels and taps the channel's row. */
    private Intent tap(int recycler) {
        JSONObject json = new JSONObject();
        json.put("shortUrl", "http://s.example/1");
        json.put("channel", "66");
        json.put("tmpTitle", "Rice");
        json.put("tmpSubTitle", "Fresh from the field");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        service.shareFromJson(from, json, null);
        ShareEntryActivity entry = Robolectric.buildActivity(ShareEntryActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView row = (RecyclerView) entry.findViewById(recycler);
        View item = row.getChildAt(0);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(entry.isFinishing());
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void theChannelRowsOpenTheirCards() {
        Intent qr = tap(R.id.share_recycler_view_up);
        assertEquals(ShareQrcodeActivity.class.getName(), qr.getComponent().getClassName());
        ShareContent content = qr.getParcelableExtra("shareContent");
        assertEquals("http://s.example/1", content.shortUrl);
        assertEquals("Fresh from the field", ((CShareNormalModel) content.shareModel).subTitle);

        Intent image = tap(R.id.share_recycler_view_down);
        assertEquals(ShareImgActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(2, image.getIntExtra("from_flag", -1));
        assertEquals("Rice", ((CShareNormalModel) ((ShareContent) image.getParcelableExtra("shareContent")).shareModel).title);
    }
}
