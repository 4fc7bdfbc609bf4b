package com.taobao.cun.service.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceView;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.service.qrcode.activity.QRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * J18, a scan asked by a web page: the page calls the QR bundle's scan bridge, the scanner opens to
 * hand the code back, the camera's frame is decoded, and the page's callback gets the code and
 * its type.
 */
@RunWith(RobolectricTestRunner.class)
public class QrcodeWebScanTest {

    @Test
    public void pageScanGetsTheCodeBack() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(home, "tb_h5container?myBrowserUrl=" + Uri.encode("http://localhost:8080/scan.html"));
        shadowOf(Looper.getMainLooper()).idle();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        BrowserHybridWebView page = JobTestSupport.browserPage(browser.getWindow().getDecorView());

        assertTrue(page.getJsBridge().callMethod(QrCodeActivator.JS_NAME, "scan", "{}", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(browser).getNextStartedActivityForResult();
        assertNotNull(asked);
        assertEquals(QRCodeActivity.class.getName(), asked.intent.getComponent().getClassName());

        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class, asked.intent).setup().get();
        SurfaceView surface = (SurfaceView) scanner.findViewById(R.id.surface_view);
        scanner.surfaceCreated(surface.getHolder());
        // the device: the camera that the scanner opened delivers a preview frame showing the code
        Camera camera = (Camera) field(field(scanner, "cameraManager"), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame("http://shop.example/p/7", size.width, size.height));
        JobTestSupport.waitUntil(scanner::isFinishing);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

        shadowOf(browser).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf((WebView) page.getCoreWebView()).getLastEvaluatedJavascript();
        assertNotNull(script);
        String answer = script.replace("\\", "");
        assertTrue(script, answer.contains("onSuccess"));
        assertTrue(script, answer.contains("\"code\":\"http://shop.example/p/7\""));
        assertTrue(script, answer.contains("\"type\":\"QR\""));
        assertTrue(script, answer.contains("\"inputType\":\"scan\""));
    }

    /** An NV21 frame: the QR code's modules as dark luma on white, neutral chroma. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        int side = Math.min(width, height);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, (byte) 0xFF);
        Arrays.fill(nv21, width * height, nv21.length, (byte) 0x80);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (matrix.get(x, y)) {
                    nv21[y * width + x] = 0x10;
                }
            }
        }
        return nv21;
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
