// Stand-in for the scanning SDK's (MA) low-level decoder: finds a QR code in a bitmap with zxing,
// after scaling the bitmap down so that its longer side is at most maxSide.
package com.taobao.ma.decode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taobao.ma.common.result.MaWapperResult;

import java.util.EnumMap;
import java.util.Map;

public class MaDecode {
    public static DecodeResult codeDecodePictureWithQr(Bitmap bitmap, int maxSide) {
        if (bitmap == null) {
            return null;
        }
        Bitmap scaled = bitmap;
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSide > 0 && longer > maxSide) {
            float ratio = (float) maxSide / longer;
            scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
        }
        int w = scaled.getWidth();
        int h = scaled.getHeight();
        int[] pixels = new int[w * h];
        scaled.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new QRCodeReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            if (result.getBarcodeFormat() != BarcodeFormat.QR_CODE) {
                return null;
            }
            return new DecodeResult(MaWapperResult.TYPE_QR, 0, result.getText());
        } catch (Exception e) {
            return null;
        } finally {
            if (scaled != bitmap) {
                scaled.recycle();
            }
        }
    }
}
