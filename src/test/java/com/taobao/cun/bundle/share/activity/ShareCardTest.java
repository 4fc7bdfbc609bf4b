package com.taobao.cun.bundle.share.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.share.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * J19: a page in the app's browser shares a link through its share bridge (CUNShare.startShare);
 * on the share entry, the QR channel opens the QR card (the content's title and a QR image of the
 * short link), which is saved to the gallery; the WeChat channel opens the same card as an image to
 * share, saved and handed to WeChat, and the share is reported to the page.
 * (Passes once the layouts that the card's ids point at hold its views: refund_order_list_shop_item
 * the card fragment's, refund_order_list_operate_item a FrameLayout share_content.)
 */
@RunWith(RobolectricTestRunner.class)
public class ShareCardTest {

    private BrowserHybridWebView page;

    @Before
    public void startBundles() throws Exception {
        JobTestSupport.startBundles();
    }

    @After
    public void stopBundles() {
        JobTestSupport.stopBundles();
    }

    /**
     * A page in the app's browser asks its share bridge to share a link with the QR and WeChat
     * channels; taps the channel's row on the share entry and gives the card screen that it opens.
     */
    private Intent tap(int recycler, Class<? extends Activity> card) {
        BrowserActivity browser = JobTestSupport.open("tb_h5container?myBrowserUrl="
                + Uri.encode("http://localhost:8080/share.html"), BrowserActivity.class);
        page = JobTestSupport.browserPage(browser.getWindow().getDecorView());
        assertTrue(page.getJsBridge().callMethod("CUNShare", "startShare", "{\"shortUrl\":\"http://s.example/1\","
                + "\"channel\":\"66\",\"tmpTitle\":\"Rice\",\"tmpSubTitle\":\"Fresh from the field\"}", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        ShareEntryActivity entry = Robolectric.buildActivity(ShareEntryActivity.class, shadowOf(browser).getNextStartedActivity()).setup().get();
        RecyclerView row = (RecyclerView) entry.findViewById(recycler);
        View item = row.getChildAt(0);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(entry.isFinishing());
        Intent opened = shadowOf(entry).getNextStartedActivity();
        assertEquals(card.getName(), opened.getComponent().getClassName());
        return opened;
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
        Intent opened = tap(R.id.share_recycler_view_up, ShareQrcodeActivity.class);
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
        Intent opened = tap(R.id.share_recycler_view_down, ShareImgActivity.class);
        assertEquals(2, opened.getIntExtra("from_flag", -1));
        ShareImgActivity image = Robolectric.buildActivity(ShareImgActivity.class, opened).setup().get();
        assertEquals("http://s.example/1", qrText(image));

        image.findViewById(R.id.share_code_save).performClick();
        // no WeChat on this device: the app says so after saving the image
        assertEquals(image.getString(R.string.wechat_not_installed_error), toast());
        assertEquals(1, savedImages());
        assertTrue(image.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // the page's callback: shared to WeChat friends (2), with the link
        String answer = shadowOf((WebView) page.getCoreWebView()).getLastEvaluatedJavascript().replace("\\", "");
        assertTrue(answer, answer.contains("\"shareType\":2") && answer.contains("\"shortUrl\":\"http://s.example/1\""));
    }

    @Test
    public void theImageScreenOpenedWithoutContentCloses() {
        ShareImgActivity image = Robolectric.buildActivity(ShareImgActivity.class).setup().get();
        assertTrue(image.isFinishing());
    }
}
