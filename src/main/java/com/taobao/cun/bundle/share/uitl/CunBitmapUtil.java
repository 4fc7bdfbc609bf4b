/*
 * Draws bitmaps into rounded shapes using Android canvas drawing. toRoundedSquare crops a source
 * to a square with a white rounded frame, and delegates the inner rounded image to scaleRounded.
 * scaleRounded paints a rounded-rectangle mask and then composites the scaled source into it.
 */
package com.taobao.cun.bundle.share.uitl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class CunBitmapUtil {
	/**
	 * 得到圆角图片
	 */
	public static Bitmap toRoundedSquare(Bitmap bitmap) {
		Bitmap targetBmp = null;
		Paint outerBoundsPaint = null;
		Paint bitmapPaint = null;
		if (null != bitmap) {
			outerBoundsPaint = new Paint();
			outerBoundsPaint.setColor(Color.WHITE);
			outerBoundsPaint.setAntiAlias(true);

			bitmapPaint = new Paint();
			bitmapPaint.setAntiAlias(true);

			// The diameter is the smaller side, so a 200x150 source gives a 150x150 result.
			int diameter = bitmap.getWidth();
			diameter = bitmap.getHeight() > diameter ? diameter : bitmap
					.getHeight();
			targetBmp = Bitmap.createBitmap(diameter, diameter,
					Bitmap.Config.ARGB_8888);
			try {
				Canvas canvas = new Canvas(targetBmp);
				RectF outerRect = new RectF(0, 0, diameter, diameter);
				// This white rounded square shows through as a frame around the inner image.
				canvas.drawRoundRect(outerRect, 16, 16, outerBoundsPaint);

				// The inner image is 6 px smaller and drawn at (3,3), leaving a 3 px white border
				// on every side; for diameter 150 it is 144x144.
				Bitmap temp = scaleRounded(bitmap, diameter - 6, diameter - 6,
						16);
				if (null == temp) {
					return bitmap;
				}
				canvas.drawBitmap(temp, 3, 3, bitmapPaint);
			} catch (Exception e) {
				e.getStackTrace();
				targetBmp = null;
			}
		}
		return targetBmp;
	}

	/**
	 * Returns null on any exception or a null scaled bitmap; the result is newWidth x newHeight
	 * with corners of radius roundLength.
	 */
	public static Bitmap scaleRounded(Bitmap bmpOld, int newWidth,
			int newHeight, int roundLength) {
		try {
			int width = bmpOld.getWidth();
			int height = bmpOld.getHeight();
			Matrix matrix = new Matrix();
			float scaleWidth = (float) newWidth / width;
			// The width ratio is used on both axes, so the aspect ratio is kept rather than
			// stretched to newHeight.
			matrix.postScale(scaleWidth, scaleWidth);
			Bitmap targetBmp = null;
			targetBmp = Bitmap
					.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(targetBmp);
			Bitmap bmpNew = Bitmap.createBitmap(bmpOld, 0, 0, width, height,
					matrix, true);// 缩放后的图片
			if (bmpNew == null)
				return null;
			if (bmpNew.equals(bmpOld) && !bmpOld.isRecycled()) {
				bmpOld.recycle();
			}
			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, newWidth, newHeight);
			RectF rectF = new RectF(rect);

			// The opaque rounded rectangle acts as the mask that SRC_IN keeps below.
			canvas.drawRoundRect(rectF, roundLength, roundLength, paint);

			// 两张图片的相交模式 此处是取上层交集部分
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

			canvas.drawBitmap(bmpNew, 0, 0, paint); // 画图片
			return targetBmp;
		} catch (Exception e) {
			return null;
		}
	}
}
