/*
 * Helpers for sharing that check and launch installed apps, render text as a QR code bitmap, and
 * turn a bitmap into PNG bytes. The methods share no state; createQrCode and bitmapToPngBytes can
 * be chained to produce image bytes for sending.
 */
package com.taobao.cun.bundle.share.uitl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class CunShareUtil {

	/**
	 * 检测app安装
	 */
	public static boolean isAppInstalled(Context context, String packageName) {
		PackageInfo packageInfo = null;
		if (context != null) {
			try {
				packageInfo = context.getPackageManager().getPackageInfo(
						packageName, 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}

		return packageInfo == null ? false : true;
	}

	/**
	 * 调起app
	 */
	public static void launchApp(Context context, String packageName) {
		PackageManager packageManager = context.getPackageManager();

		Intent intent = packageManager.getLaunchIntentForPackage(packageName);

		context.startActivity(intent);

	}

	/**
	 * Returns null for a null context, blank content, or an encoding failure.
	 */
	public static Bitmap createQrCode(Context context, String content) {
		if (null == content || 0 == content.trim().length() || null == context) {
			return null;
		}

		long time = System.currentTimeMillis();
		Map<EncodeHintType, Object> hints = null;
		hints = new HashMap<EncodeHintType, Object>();
		// 设置容错级别
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		// 设置白边
		hints.put(EncodeHintType.MARGIN, 0);
		Bitmap qrcodeBitmap = null;
		QRCodeWriter codeWriter = new QRCodeWriter();
		BitMatrix matrix = null;
		try {
			matrix = codeWriter.encode(content, BarcodeFormat.QR_CODE,
					UIHelper.dpToPx(context, 250.0F), UIHelper.dpToPx(context, 250.0F), hints);
		} catch (WriterException e) {
			e.printStackTrace();
			return null;
		}

		int width = matrix.getWidth();
		int height = matrix.getHeight();

		// Pixels are stored row by row; for a 500x500 matrix, module (x=3, y=2) lands at index
		// 2*500+3 = 1003.
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {

			for (int x = 0; x < width; x++) {
				pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK
						: Color.WHITE;
			}
		}

		// RGB_565 is enough because the image is only black and white and needs no alpha.
		qrcodeBitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.RGB_565);

		qrcodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		Logger.e("TestTime", "time = " + (System.currentTimeMillis() - time));

		return qrcodeBitmap;
	}

	/**
	 * When needRecycle is true the caller must not use the bitmap again after this call.
	 */
	public static byte[] bitmapToPngBytes(Bitmap bitmap,boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bitmap.recycle();
		}
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
