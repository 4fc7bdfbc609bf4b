/*
 * Image helpers: one builds an android.resource Uri from a resource id, and the others draw QR
 * code bitmaps with ZXing. createQrCode renders the code into an RGB_565 bitmap and, when given a
 * logo, passes it to overlayCenter. That method copies the code onto an ARGB_8888 bitmap and draws
 * the logo scaled into the centre.
 */
package com.taobao.cun.bundle.personalcenter.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class UserCenterUtil{
	public static Uri getResourceUri(int resId) {
		Uri uri = null;
		Resources res = BundlePlatform.getContext().getResources();
		// Joins the scheme with the package, type and entry names of the resource; an unknown id
		// throws from these Resources calls, outside the try below, so only a parse failure yields
		// null.
		String strUri = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + res.getResourcePackageName(resId) + "/"
                        + res.getResourceTypeName(resId) + "/" + res.getResourceEntryName(resId);
        Logger.logVerbose("UserCenterImgUtil", "strUri = " + strUri);
        try{
        	uri = Uri.parse(strUri);
        }catch(Exception e){
        	Logger.logVerbose("UserCenterImgUtil", "parse error");
        }
        return uri;
	}
	
	public static Bitmap createQrCode(Context context,String content,
            Bitmap logo) throws WriterException {
		Map<EncodeHintType, Comparable> hintMap = new HashMap<EncodeHintType, Comparable>();
		// Level H tolerates the most damage, which matters once overlayCenter covers the middle; a
		// margin of 0 drops the quiet zone.
		hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		hintMap.put(EncodeHintType.MARGIN, 0);
        int QR_WIDTH = UIHelper.dpToPx(context, 250);
        int QR_HEIGHT = UIHelper.dpToPx(context, 250);
        int colorBlack = Color.BLACK;
        BitMatrix matrix = new QRCodeWriter().encode(content,
                BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hintMap);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        // Row-major fill: module (x, y) goes to index y * width + x, so in a 500-wide matrix (3,
        // 2) lands at 1003.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int color = Color.WHITE;
                if (matrix.get(x, y)) {
                    color = colorBlack;
                }
                pixels[y * width + x] = color;
            }
        }
 
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.RGB_565);
 
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo == null) {
            return bitmap;
        }
        return overlayCenter(bitmap, logo);
    }
	
	public static Bitmap overlayCenter(Bitmap bitmap, Bitmap logo) {
        if (bitmap == null) {
            return null;
        }

        if (logo == null) {
            return bitmap;
        }

        int bW = bitmap.getWidth();
        int bH = bitmap.getHeight();

        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        if (bW == 0 || bH == 0) {
            return null;
        }

        if (logoWidth == 0 || logoHeight == 0) {
            return bitmap;
        }

        // logo 缩放到二维码宽度的五分之一
        float scaleFactor = bW * 1.0f / 5 / logoWidth;

        Bitmap bmp;
        Canvas canvas;
        bmp = Bitmap.createBitmap(bW, bH, Bitmap.Config.ARGB_8888);
        try {
            canvas = new Canvas(bmp);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // Scaling about the centre keeps the centred logo centred: with the numbers above, its
            // left edge at 150 maps to 250 + 0.5 × (150 − 250) = 200 and its right edge at 350
            // maps to 300.
            canvas.scale(scaleFactor, scaleFactor, bW / 2, bH / 2);
            canvas.drawBitmap(logo, (bW - logoWidth) / 2, (bH - logoHeight) / 2, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            // A drawing failure returns null rather than a partly drawn bitmap.
            bmp = null;
            e.getStackTrace();
        }

        return bmp;
    }
}
