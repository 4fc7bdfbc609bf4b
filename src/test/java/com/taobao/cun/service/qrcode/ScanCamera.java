package com.taobao.cun.service.qrcode;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

/**
 * The device for the scan tests (@Config(shadows = ScanCamera.class)): Robolectric's camera, which
 * keeps the one that the app opened, so that a test can show it a code.
 */
@Implements(Camera.class)
public class ScanCamera extends ShadowCamera {
    private static Camera opened;

    @Implementation
    protected static Camera open() {
        opened = ShadowCamera.open();
        return opened;
    }

    /** The preview surface comes up, the scanner opens the camera, and the camera shows the text's QR code (none for null). */
    public static void show(SurfaceView surface, String text) throws Exception {
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        Camera.Size size = opened.getParameters().getPreviewSize();
        shadowOf(opened).invokePreviewCallback(frame(text, size.width, size.height));
    }

    /** An NV21 frame: the QR code's modules as dark luma on white, neutral chroma. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        int side = Math.min(width, height);
        BitMatrix matrix = text == null ? new BitMatrix(side) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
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
}
