/*
 * Turns a camera frame or a picture into one DecodeResult, or null. yuvcodeDecode crops a YUV
 * frame to a rectangle, and the two codeDecodePictureWithQr methods read a whole bitmap or file
 * looking for QR codes only; all three pass a luminance source and a mask to decode. decode builds
 * the zxing format list from the mask with formatsOf, runs one read, and sets the result's kind
 * and its bounding box from the result points. Positions come back in the source's own
 * coordinates, so yuvcodeDecode shifts them into the full frame.
 */
package com.cyrarex.kaka.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Reads bar codes, QR codes and express bill numbers from camera frames and pictures, with zxing.
 * The mask the flows pass chooses the kinds: the low seven bits are the bar code symbologies
 * (127 all of them), 48 the two that express bills carry, 512 the QR code; 639 is QR and bar codes.
 */
public class KakaDecode {

    /**
     * Each bit selects one zxing format in formatsOf, and bits 128 and 256 select none.
     */
    public static final int EAN13 = 1;
    public static final int EAN8 = 2;
    public static final int UPCA = 4;
    public static final int UPCE = 8;
    public static final int CODE39 = 16;
    public static final int CODE128 = 32;
    public static final int ITF = 64;
    public static final int QRCODE = 512;

    /** The symbologies of express bill numbers. */
    public static final int EXPRESS = CODE39 | CODE128;

    /** Decodes the part rect of a YUV (NV21) frame; null when no code of the mask is found. */
    public static DecodeResult yuvcodeDecode(YuvImage yuvImage, Rect rect, int mask) {
        if (yuvImage == null || yuvImage.getYuvData() == null) {
            return null;
        }
        int width = yuvImage.getWidth();
        int height = yuvImage.getHeight();
        // Copying rect keeps intersect from changing the caller's rectangle; intersect clips the
        // copy to the frame and returns false when the two do not overlap.
        Rect area = rect == null ? new Rect(0, 0, width, height) : new Rect(rect);
        if (!area.intersect(0, 0, width, height)) {
            return null;
        }
        // Only the luminance bytes of the cropped area are read, and false means the picture is
        // not mirrored.
        LuminanceSource source = new PlanarYUVLuminanceSource(yuvImage.getYuvData(), width, height,
                area.left, area.top, area.width(), area.height(), false);
        DecodeResult result = decode(source, mask);
        if (result != null) {
            // Points are relative to the crop, so a code at x 10 in a crop whose left edge is 100
            // lies at x 110 in the frame.
            result.x += area.left;
            result.y += area.top;
        }
        return result;
    }

    /** Reads a QR code from the picture file at path; null when none is found. */
    public static DecodeResult codeDecodePictureWithQr(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap == null ? null : codeDecodePictureWithQr(bitmap);
    }

    /** Reads a QR code from a picture; null when none is found. */
    public static DecodeResult codeDecodePictureWithQr(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The array holds one int per pixel, so a 2000x1500 picture takes 3,000,000 ints (12 MB).
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels), QRCODE);
    }

    private static DecodeResult decode(LuminanceSource source, int mask) {
        List<BarcodeFormat> formats = formatsOf(mask);
        // A mask with none of the known bits, such as 0 or 128, asks for nothing and returns null
        // without reading.
        if (formats.isEmpty()) {
            return null;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        // TRY_HARDER makes zxing spend more time on the search in return for accuracy.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        Result read;
        try {
            read = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (Exception e) {
            return null;
        }
        DecodeResult result = new DecodeResult();
        result.strCode = read.getText();
        if (read.getBarcodeFormat() == BarcodeFormat.QR_CODE) {
            result.type = 1;
        } else if ((mask & ~EXPRESS) == 0) {
            result.type = 2;
        } else {
            result.type = 0;
        }
        ResultPoint[] points = read.getResultPoints();
        if (points != null && points.length > 0) {
            // The box spans all non-null points; for example (10,20), (50,20) and (10,60) give x
            // 10, y 20, width 40 and height 40.
            float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = 0, bottom = 0;
            for (ResultPoint point : points) {
                if (point == null) {
                    continue;
                }
                left = Math.min(left, point.getX());
                top = Math.min(top, point.getY());
                right = Math.max(right, point.getX());
                bottom = Math.max(bottom, point.getY());
            }
            // If every point was null, left stays at Float.MAX_VALUE, above right's 0, so the box
            // keeps its zeros.
            if (right >= left && bottom >= top) {
                result.x = (int) left;
                result.y = (int) top;
                result.width = (int) (right - left);
                result.height = (int) (bottom - top);
            }
        }
        return result;
    }

    private static List<BarcodeFormat> formatsOf(int mask) {
        List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
        if ((mask & EAN13) != 0) formats.add(BarcodeFormat.EAN_13);
        if ((mask & EAN8) != 0) formats.add(BarcodeFormat.EAN_8);
        if ((mask & UPCA) != 0) formats.add(BarcodeFormat.UPC_A);
        if ((mask & UPCE) != 0) formats.add(BarcodeFormat.UPC_E);
        if ((mask & CODE39) != 0) formats.add(BarcodeFormat.CODE_39);
        if ((mask & CODE128) != 0) formats.add(BarcodeFormat.CODE_128);
        if ((mask & ITF) != 0) formats.add(BarcodeFormat.ITF);
        // QR is the only two-dimensional format the mask can select.
        if ((mask & QRCODE) != 0) formats.add(BarcodeFormat.QR_CODE);
        return formats;
    }
}
