package com.cyrarex.kakalib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.File;

/**
 * Picture helpers of the scanner: a bounded thumbnail of a picture file and a copy of a bitmap
 * with rounded corners.
 */
public class ImageTool {

    /**
     * Decodes the file scaled down by a power of two until it fits maxWidth x maxHeight (either way
     * round when rotatable is set); null when it can't be read.
     */
    public static Bitmap createThumbnail(File file, int maxWidth, int maxHeight, boolean rotatable) {
        if (file == null || !file.isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (rotatable && (width > height) != (maxWidth > maxHeight)) {
            int swap = maxWidth;
            maxWidth = maxHeight;
            maxHeight = swap;
        }
        int sample = 1;
        while (maxWidth > 0 && maxHeight > 0 && (width / sample > maxWidth || height / sample > maxHeight)) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * The bitmap scaled to width x height with corners of the given radius (in dp); a corner whose
     * flag (top left, top right, bottom left, bottom right) is set stays square.
     */
    public static Bitmap toRoundCorner(Context context, Bitmap bitmap, int radius, int width, int height,
            boolean squareTopLeft, boolean squareTopRight, boolean squareBottomLeft, boolean squareBottomRight) {
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        float r = radius * context.getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
        if (squareTopLeft) canvas.drawRect(0, 0, width / 2f, height / 2f, paint);
        if (squareTopRight) canvas.drawRect(width / 2f, 0, width, height / 2f, paint);
        if (squareBottomLeft) canvas.drawRect(0, height / 2f, width / 2f, height, paint);
        if (squareBottomRight) canvas.drawRect(width / 2f, height / 2f, width, height, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new Rect(0, 0, width, height), paint);
        return output;
    }
}
