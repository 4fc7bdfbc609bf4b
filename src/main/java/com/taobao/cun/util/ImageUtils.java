package com.taobao.cun.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    public static final String TAG = ImageUtils.class.getSimpleName();

    /**
     *
     * @param context
     *            上下文对象，如Activity
     * @param name
     *            文件名
     * @param bmp
     *            要保存的bitmap对象
     * @throws IOException
     */
    public static void saveImage(Context context, String name, Bitmap bmp) throws IOException {
        // Uses quality 100 and the imageDirName subdirectory under the base dir.
        saveImageToDir(context, name, bmp, 100, FileUtils.imageDirName);
    }

    /**
     *
     * @param context
     *            上下文对象，如Activity
     * @param name
     *            文件名
     * @param bmp
     *            要保存的bitmap对象
     * @param quality
     *            压缩比例 0~100
     * @param dirName
     *            文件保存目录
     */
    public static void saveImageToDir(Context context, String name, Bitmap bmp, int quality,
            String dirName) throws IOException {
        // Any null argument makes this a silent no-op rather than an exception.
        if (bmp != null && name != null && context != null) {
            FileOutputStream fos;
            File file;
            // 如果sdcard可用，并且目录名有效，保存图片到设备外存
            if (FileUtils.isExternalStorageMounted() && StringUtil.containsNonWhitespace(dirName)) {
                file = FileUtils.getOrCreateSubDir(dirName);
                fos = new FileOutputStream(file.getAbsolutePath() + File.separator + name);
            } else {
                fos = context.openFileOutput(name, Context.MODE_PRIVATE);
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so Bitmap.compress ignores quality here. The whole encoded image is
            // buffered in memory before writing.
            try {
                bmp.compress(Bitmap.CompressFormat.PNG, quality, baos);
                fos.write(baos.toByteArray());
            } finally {
                fos.close();
            }
        }
    }

    /**
     * sdcard可用时从sdcard中获取图片，否则从程序的私有目录获取。获取不到图片时返回null
     *
     * @param context
     *            上下文对象，如Activity
     * @param name
     *            文件名
     * @return 图片的bitmap对象
     * @throws IOException
     */
    public static Bitmap loadImage(Context context, String name) throws IOException {
        // With external storage mounted this only looks in imageDirName, and otherwise in the
        // files dir root, matching saveImage's defaults; images saved under another dirName are
        // not found.
        Bitmap bitmap = null;
        if (context != null && name != null) {
            if (FileUtils.isExternalStorageMounted()) {
                File dir = FileUtils.getOrCreateSubDir(FileUtils.imageDirName);
                File imgFile = new File(dir, name);
                String imagePath = imgFile.getAbsolutePath();
                bitmap = BitmapFactory.decodeFile(imagePath);
            } else {
                // 从私有目录获取文件并decode出bitmap
                File imgFile = new File(context.getFilesDir(), name);
                String imagePath = imgFile.getAbsolutePath();
                bitmap = BitmapFactory.decodeFile(imagePath);
            }
        }
        return bitmap;
    }

    /**
     * Load an image specified by the pathName, with an optional size of maxDim.
     *
     * @param pathName
     *            complete path name for the file to be decoded.
     * @param maxDim
     *            the maximum dimension (width or height) of the output bitmap.
     * @return the resulting decoded bitmap, or null if it could not be decoded.
     */
    public static Bitmap decodeSampledBitmap(String pathName, int maxDim) {
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this returns null and only fills outWidth and outHeight.
        BitmapFactory.decodeFile(pathName, options);

        // Calculate inSampleSize
        options.inSampleSize = ImageUtils.calculateInSampleSize(options, -1, maxDim);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /*
     * Compute the sample size as a function of minSideLength and maxNumOfPixels.
     * minSideLength is used to specify that minimal width or height of a bitmap.
     * maxNumOfPixels is used to specify the maximal size in pixels that is
     * tolerable in terms of memory usage. The function returns a sample size
     * based on the constraints. Both size and minSideLength can be passed in as -1
     * which indicates no care of the corresponding constraint. The functions
     * prefers returning a sample size that generates a smaller bitmap, unless
     * minSideLength = -1.
     * Also, the function rounds up the sample size to a power of 2 or multiple of 8
     * because BitmapFactory only honors sample size this way. For example,
     * BitmapFactory downsamples an image by 2 even though the request is 3. So we
     * round up the sample size to avoid OOM.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int minSideLength,
            int maxNumOfPixels) {
        int initialSize = computeSampleSize(options, minSideLength, maxNumOfPixels);

        int roundedSize;
        // Values up to 8 round up to a power of two (3 to 4, 5 to 8). Larger values round up to a
        // multiple of 8 (9 to 16, 17 to 24).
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

    private static int computeSampleSize(BitmapFactory.Options options, int minSideLength,
            int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        // lowerBound is the smallest factor that brings w*h within maxNumOfPixels. upperBound is
        // the largest factor that keeps both sides at least minSideLength, or 128 when that side
        // limit is off. Zero dimensions give lowerBound 0, which rounds to 1.
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math
                .ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength),
                Math.floor(h / minSideLength));

        // When the two limits conflict, the pixel limit wins.
        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

}
