/*
 * Builds a PNG that holds a QR code for a product link, has a web page preview it through the
 * CUNPhoto bridge, and starts the preview screen from the intent the browser launched. A long
 * press on the shown photo brings up a dialog. Tapping its recognise option must start a VIEW of
 * the decoded link with from=qrcode appended. Robolectric does not start launched activities, so
 * each screen is built by hand from the intent it was given.
 */
package com.taobao.cun.bundle.foundation.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.foundation.media.ui.PreviewPhotoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * J21 with J18, a QR code in a previewed photo: a web page has the CUNPhoto bridge preview a picture
 * that holds a QR code; a long press on it offers to recognise the code, and choosing that opens the
 * code's link the way a scan does (through the QR processor that the media config names).
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewQrTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void aPreviewedPhotosCodeOpensItsLink() throws Exception {
        File dir = JobTestSupport.startBundles();
        // QRCodeWriter scales the code to the requested size, so the matrix and the bitmap are
        // both 200 by 200.
        int side = 200;
        BitMatrix code = new QRCodeWriter().encode("http://shop.example/p/7", BarcodeFormat.QR_CODE, side, side);
        Bitmap picture = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Set modules become black and all other pixels white, giving the plain contrast a
                // decoder reads.
                picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(dir, "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so the modules stay sharp.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BrowserActivity browser = JobTestSupport.open("tb_h5container?myBrowserUrl="
                + Uri.encode("http://localhost:8080/photo.html"), BrowserActivity.class);
        BrowserHybridWebView page = JobTestSupport.browserPage(browser.getWindow().getDecorView());
        assertTrue(page.getJsBridge().callMethod("CUNPhoto", "previewImages",
                "{\"images\":[\"file://" + file.getAbsolutePath() + "\"]}", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the launch without starting it, so the started intent is read and
        // its target checked.
        Intent shown = shadowOf(browser).getNextStartedActivity();
        assertEquals(PreviewPhotoActivity.class.getName(), shown.getComponent().getClassName());
        PreviewPhotoActivity preview = Robolectric.buildActivity(PreviewPhotoActivity.class, shown).setup().get();

        ImageView photo = (ImageView) preview.findViewById(R.id.imageview);
        // The picture loads asynchronously; the long press only means something once a bitmap is
        // showing.
        JobTestSupport.waitUntil(() -> photo.getDrawable() instanceof BitmapDrawable);
        photo.performLongClick();
        String recognise = preview.getString(R.string.cun_media_string_activity_previewphoto_recogqr);
        // The dialog can appear later than the long press, so this polls until the latest dialog
        // shows the recognise text.
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && JobTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(recognise));
        View option = JobTestSupport.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), recognise);
        // The text view may have no listener of its own, so this climbs to the nearest ancestor
        // that handles the click.
        while (!option.hasOnClickListeners()) {
            option = (View) option.getParent();
        }
        option.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second idle lets any work posted during the first one run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The decoded link, with from=qrcode appended on its way to being opened.
        assertEquals("http://shop.example/p/7?from=qrcode", opened.getDataString());
    }
}
