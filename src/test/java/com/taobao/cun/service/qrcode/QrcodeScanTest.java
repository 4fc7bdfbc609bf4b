package com.taobao.cun.service.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.taobao.browser.BrowserActivity;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.service.qrcode.activity.QRCodeActivity;

import mtopsdk.mtop.server.MtopServerStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * J18: the scan route opens the scanner; the camera's frame holds the app's short-code QR, which
 * the scanner decodes and has the server parse; the answer's route opens its screen (here the
 * browser on a page) and the scanner closes.
 */
@RunWith(RobolectricTestRunner.class)
public class QrcodeScanTest {

    @After
    public void clear() {
        System.clearProperty(MtopServerStub.DIR_PROPERTY);
    }

    @Test
    public void scannedShortCodeRoutesToItsScreen() throws Exception {
        File dir = Files.createTempDirectory("gateway").toFile();
        System.setProperty(MtopServerStub.DIR_PROPERTY, dir.getAbsolutePath());
        String page = "http://localhost:8080/item.html";
        JobTestSupport.answer(dir, "com.cuntao.shortcodeclientservice.parsecuntaocode", "1.0", "{\"type\":\"route\","
                + "\"content\":\"\",\"codeUri\":\"cuntao://tb_h5container?myBrowserUrl=http%3A%2F%2Flocalhost%3A8080%2Fitem.html\"}");

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(home, "scan_qrcode");
        shadowOf(Looper.getMainLooper()).idle();
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), scan.getComponent().getClassName());

        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class, scan).setup().get();
        SurfaceView surface = (SurfaceView) scanner.findViewById(R.id.surface_view);
        scanner.surfaceCreated(surface.getHolder());

        // the device: the camera that the scanner opened delivers a preview frame showing the code
        Camera camera = (Camera) field(field(scanner, "cameraManager"), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame("http://s.cuntao.example/c/42", size.width, size.height));

        Intent[] started = new Intent[1];
        JobTestSupport.waitUntil(() -> (started[0] = shadowOf(scanner).getNextStartedActivity()) != null);
        Intent next = started[0];
        assertNotNull(next);
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(page, next.getStringExtra("myBrowserUrl"));
        assertEquals("qrcode", next.getStringExtra("from"));
        assertTrue(scanner.isFinishing());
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
