package com.taobao.cun.service.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.foundation.media.DevicePhotos;
import com.taobao.cun.bundle.foundation.network.NetworkConstants;
import com.taobao.cun.service.qrcode.activity.QRCodeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * J18 result rules: a typed code that is no link shows in the result dialog, whose button copies
 * it; a code read from a picture of the device is parsed like a scanned one (a link opens); when
 * the server can't parse the app's code, the scanner shows the error and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class QrcodeResultTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /** The user types the code into the scanner's manual input and confirms it. */
    private static void type(QRCodeActivity scanner, String code) {
        scanner.findViewById(R.id.activity_scancode_manualinput).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View input = ((DialogFragment) scanner.getFragmentManager().findFragmentByTag("ManualInputDialogFragment"))
                .getDialog().getWindow().getDecorView();
        ((EditText) input.findViewById(R.id.dialog_manualinput_input)).setText(code);
        input.findViewById(R.id.dialog_manualinput_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void plainTextShowsInTheResultToCopy() throws Exception {
        JobTestSupport.startBundles();
        QRCodeActivity scanner = JobTestSupport.open("scan_qrcode", QRCodeActivity.class);
        type(scanner, "Seeds 5kg no.7");

        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(JobTestSupport.texts(dialog).contains("Seeds 5kg no.7"));
        JobTestSupport.textView(dialog, scanner.getString(R.string.qr_dialog_copy)).performClick();
        ClipboardManager clipboard = (ClipboardManager) scanner.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Seeds 5kg no.7", clipboard.getText().toString());
        assertTrue(scanner.isFinishing());
    }

    @Test
    @Config(shadows = ScanCamera.class)
    public void pictureOfTheDeviceIsReadLikeAScan() throws Exception {
        JobTestSupport.startBundles();
        int side = 300;
        BitMatrix code = new QRCodeWriter().encode("http://shop.example/p/7", BarcodeFormat.QR_CODE, side, side);
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", new File(DevicePhotos.install(), "code.png"));
        QRCodeActivity scanner = JobTestSupport.open("scan_qrcode", QRCodeActivity.class);
        // the scanner's camera runs, showing no code, while the user taps the picture button (its decoding runs at once)
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ScanCamera.show(scanner.findViewById(R.id.surface_view), null);
        shadowOf(Looper.getMainLooper()).idle();

        scanner.findViewById(R.id.qrcode_scan_img).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // the device's gallery answers with the picture's entry in its store
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)));
        Intent[] started = new Intent[1];
        JobTestSupport.waitUntil(() -> (started[0] = shadowOf(scanner).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertEquals("http://shop.example/p/7?from=qrcode", started[0].getDataString());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void failedServerParseShowsTheErrorAndCloses() throws Exception {
        JobTestSupport.startBundles(); // the gateway has no answer for the parse
        QRCodeActivity scanner = JobTestSupport.open("scan_qrcode", QRCodeActivity.class);
        // the device is on WiFi: it tells the app's network listener so, as it does at the app's start
        shadowOf((ConnectivityManager) scanner.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, State.CONNECTED));
        scanner.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        type(scanner, "http://s.cuntao.example/c/9");

        JobTestSupport.waitUntil(scanner::isFinishing);
        assertTrue(scanner.isFinishing());
        String told = ShadowToast.getTextOfLatestToast();
        assertTrue(told, told.startsWith(NetworkConstants.commonError + ":")); // the app's words for a server error
        assertEquals(null, shadowOf(scanner).getNextStartedActivity());
    }
}
