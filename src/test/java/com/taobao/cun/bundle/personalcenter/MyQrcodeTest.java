package com.taobao.cun.bundle.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.personalcenter.activity.MyQrcodeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

/**
 * J16 personal center, the QR card (the fourth tab's user cell): the signed-in villager's name, and a QR
 * image of the short link that the gateway makes for the user and the station of the default
 * address; an answer not marked successful makes none.
 */
@RunWith(RobolectricTestRunner.class)
public class MyQrcodeTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /** The QR card as the fourth tab's user cell opens it: a tap on its QR image. */
    private static MyQrcodeActivity open(File dir, String address) throws Exception {
        PersonalCenterTest center = new PersonalCenterTest();
        JobTestSupport.byId(center.open(dir, ",\"defaultAddress\":" + address), R.id.myqrcode_entrance).performClick();
        return Robolectric.buildActivity(MyQrcodeActivity.class, Shadows.shadowOf(center.home).getNextStartedActivity()).setup().get();
    }

    /** The text of the QR image shown, or null when none is shown or it is no QR code. */
    private static String qrcode(Activity screen) {
        Drawable shown = ((ImageView) screen.findViewById(R.id.myqrcode)).getDrawable();
        if (!(shown instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void theCardShowsTheUserAndTheQrImageOfTheShortLink() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, "com.cuntao.qrcode.QrCodeService.generateQRCode", "3.1",
                "{\"successful\":\"true\",\"data\":\"http://s.example/q1\"}");
        MyQrcodeActivity screen = open(dir, "{\"id\":\"7\",\"station\":{\"id\":\"s1\"}}");
        JobTestSupport.waitUntil(() -> qrcode(screen) != null);

        assertEquals("lihua", ((TextView) screen.findViewById(R.id.user_name)).getText().toString());
        assertEquals("http://s.example/q1", qrcode(screen));
    }

    @Test
    public void anAnswerNotMarkedSuccessfulMakesNoCode() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, "com.cuntao.qrcode.QrCodeService.generateQRCode", "3.1",
                "{\"successful\":\"false\",\"data\":\"http://s.example/q1\"}");
        MyQrcodeActivity screen = open(dir, "{\"id\":\"7\",\"station\":{\"id\":\"s1\"}}");
        JobTestSupport.waitUntil(() -> false);
        assertNull(qrcode(screen));
    }
}
