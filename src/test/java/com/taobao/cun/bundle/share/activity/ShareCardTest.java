package com.taobao.cun.bundle.share.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.share.R;
import com.taobao.cun.bundle.share.ShareServiceImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * J19: from the share entry, the QR channel opens the QR card (the content's title and a QR image
 * of the short link), which is saved to the gallery; the WeChat channel opens the same card as an
 * image to share, saved and handed to WeChat, and the share is reported to the caller.
 * (Passes once the layouts that the card's ids point at hold its views: refund_order_list_shop_item
 * the card fragment's, refund_order_list_operate_item a FrameLayout share_content.)
 */
@RunWith(RobolectricTestRunner.class)
public class ShareCardTest {

    private final List<JSONObject> reported = new ArrayList<>();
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
        service.shareFromJson(from, json, new com.taobao.cun.bundle.share.ShareResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                reported.add(result);
            }

            @Override
            public void onFailure(JSONObject result) {
            }
        });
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

    private static String qrText(Activity card) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.share_below_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.taobao.cun.ui.R.id.text_content))
                .getText().toString();
    }

    private static int savedImages() {
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
        return saved == null ? 0 : saved.length;
    }

    @Test
    public void theQrCardShowsTheLinkAndIsSaved() throws Exception {
        Intent opened = tap(R.id.share_recycler_view_up);
        ShareQrcodeActivity card = Robolectric.buildActivity(ShareQrcodeActivity.class, opened).setup().get();

        assertEquals("Rice", ((TextView) card.findViewById(R.id.share_above_title_two)).getText().toString());
        assertEquals("Fresh from the field", ((TextView) card.findViewById(R.id.share_above_subtitle_two)).getText().toString());
        assertEquals("http://s.example/1", qrText(card));

        card.findViewById(R.id.share_code_save).performClick();
        assertEquals(card.getString(R.string.share_save_success), toast());
        assertEquals(1, savedImages());
        assertTrue(card.isFinishing());
    }

    @Test
    public void theWeChatImageIsSavedHandedOnAndReported() throws Exception {
        Intent opened = tap(R.id.share_recycler_view_down);
        assertEquals(2, opened.getIntExtra("from_flag", -1));
        ShareImgActivity image = Robolectric.buildActivity(ShareImgActivity.class, opened).setup().get();
        assertEquals("http://s.example/1", qrText(image));

        image.findViewById(R.id.share_code_save).performClick();
        // no WeChat on this device: the app says so after saving the image
        assertEquals(image.getString(R.string.wechat_not_installed_error), toast());
        assertEquals(1, savedImages());
        assertTrue(image.isFinishing());
        assertEquals(1, reported.size());
        assertEquals(2, reported.get(0).getIntValue("shareType"));
        assertEquals("http://s.example/1", reported.get(0).getString("shortUrl"));
    }
}
