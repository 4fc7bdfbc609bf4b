/*
 * Decodes image files at a reduced sample size and turns bitmaps into circular crops.
 * decodeSampledBitmap decodes twice with one shared Options object: the first pass reads only the
 * dimensions, calculateInSampleSize turns them into a sample factor through computeSampleSize, and
 * the second pass decodes the pixels. The dimensions must therefore be read before the factor is
 * computed. createCircleBitmap fills a circle as a mask, composites the centred square of the
 * source into it, and can then stroke a border on top.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

/**
 * Bitmap尺寸缩放工具类
 */
public class BitmapUtils {
    public static final String TAG = BitmapUtils.class.getSimpleName();

    /**
     * 缩放bitmap到指定大小(最终底层调用BitmapFactory.decodeFile)
     * @param pathName 图片文件路径
     * @param maxNumOfPixels 缩放后的像素总和(width*height) optimal pixels of the decoded bitmap 长宽乘积
     * @return Bitmap or null
     */
    public static Bitmap decodeSampledBitmap(String pathName, int maxNumOfPixels) {
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, and
        // computeSampleSize reads those two fields.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, -1, maxNumOfPixels);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * 计算inSampleSize：初始值不大于8时取不小于它的2的幂，否则向上取8的倍数
     *
     * @param minSideLength    最小边长，-1表示不限制
     * @param maxNumOfPixels   optimal pixels of the decoded bitmap 长宽乘积，-1表示不限制
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        // The raw factor is rounded up. Values up to 8 go to the next power of two: 3 goes 1, 2, 4
        // and gives 4, while 1 or less gives 1. Larger values go up to a multiple of 8: 11 becomes
        // (11 + 7) / 8 * 8 = 16.
        int initialSize = computeSampleSize(options, minSideLength, maxNumOfPixels);
        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    private static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        // This is the smallest factor that fits the pixel budget. For 4000x3000 with a budget of
        // 1,000,000, sqrt(12) is about 3.46, so the ceiling is 4, and the decoded size is
        // 1000x750, which is 750,000 pixels.
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int)Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        // With no side limit the ceiling is 128. Otherwise the factor may shrink the shorter side
        // only down to minSideLength, using the floor of each ratio.
        int upperBound = (minSideLength == -1) ? 128 : (int)Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
        // When the two limits conflict, the pixel budget wins.
        if (upperBound < lowerBound) {
            return lowerBound;
        }
        // With both limits off there is no subsampling. With only the pixel limit, its bound is
        // used. With a side limit, the upper bound is used.
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    /**
     * 展示一个圆形的bitmap(出现图片和边框)
     * @param originalBitmap 原图
     * @param borderColor 边框颜色，0表示不画边框
     */
    public static Bitmap createCircleBitmap(Bitmap originalBitmap, int borderColor) {
        // The circle fits the shorter side. For 300x200 the diameter is 200 and the radius is 100.
        int diameter = Math.min(originalBitmap.getWidth(), originalBitmap.getHeight());
        int radius = diameter >> 1;
        Bitmap toReturn = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(toReturn);
        // A transparent background keeps the corners outside the circle clear.
        canvas.drawARGB(0, 0, 0, 0);// make background transparent
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // 最外层线条
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(3);
        // The radius is reduced by 3 so the width-3 stroke stays inside the bitmap. The red fill
        // only serves as a mask that the next draw replaces.
        canvas.drawCircle(radius, radius, radius - 3, paint);
        // 只在圆形区域内绘制原图居中部分
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The source rectangle is the centred square. For 300x200 it runs from (50, 0) to (250,
        // 200) and is scaled onto the full output.
        canvas.drawBitmap(originalBitmap,
                new Rect((originalBitmap.getWidth() - diameter) >> 1, (originalBitmap.getHeight() - diameter) >> 1,
                        (originalBitmap.getWidth() + diameter) >> 1, (originalBitmap.getHeight() + diameter) >> 1),
                new Rect(0, 0, diameter, diameter), paint);
        // 边框最后绘制
        if (borderColor != Color.TRANSPARENT) {
            // The xfermode is cleared so the border draws normally over the image instead of being
            // masked.
            paint.setXfermode(null);
            // Stroke-only drawing on the same circle outlines the image without covering it.
            paint.setStyle(Paint.Style.STROKE);
            paint.setAlpha(10);
            paint.setColor(borderColor);
            canvas.drawCircle(radius, radius, radius - 3, paint);
        }
        return toReturn;
    }
}
