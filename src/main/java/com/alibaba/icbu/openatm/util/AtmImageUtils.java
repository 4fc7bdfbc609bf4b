/*
 * Bitmap helpers for chat images: reading a stored image, picking a decode sample size, cropping
 * to a circle, greying a drawable, shrinking a photo file in place with EXIF rotation applied, and
 * turning a Uri into a file path. compressImage chains several of them: it reads the bounds, calls
 * calculateSampleSize, decodes, rotates with getExifRotation and rotateBitmap, then writes JPEG
 * over the same file.
 */
package com.alibaba.icbu.openatm.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.taobao.cun.util.FileUtils;
import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AtmImageUtils {

    private static final String TAG = AtmImageUtils.class.getSimpleName();

    /**
     * 加载文件，文件应该事先存储在本地
     *
     * @param fileName 文件名称
     * @return Bitmap
     */
    public static Bitmap loadBitmap(Context context, String fileName,
                                    String catalog) {
        Bitmap bmp = null;
        FileInputStream in = null;
        try {
            // With external storage mounted and a catalog given, the file is read from that app
            // sub-folder; otherwise fileName is opened from the app's private files and catalog is
            // ignored.
            if (AtmFileUtils.isExternalStorageMounted() && StringUtil.isNotEmpty(catalog)) {
                File photoFile = AtmFileUtils.getSubDir(catalog);
                in = new FileInputStream(photoFile.getAbsolutePath() + File.separator + fileName);
            } else {
                in = context.openFileInput(fileName);
            }

            // The result is null when the file is missing, decoding runs out of memory or the
            // stream cannot be decoded; the stream is closed in every case.
            bmp = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }

        return bmp;
    }

    public static int calculateSampleSize(BitmapFactory.Options options,
                                          int reqWidth, int reqHeight) {
        // reqWidth is used as the minimum side length and reqHeight as the maximum pixel count; -1
        // turns either limit off.
        final int extWidth = reqWidth;
        final int extHeight = reqHeight;
        final int minSideLength = extWidth;
        int initialSize = computeRawSampleSize(options, minSideLength, extHeight);
        int roundedSize;
        // Sizes up to 8 are raised to the next power of two and larger ones to the next multiple
        // of 8; for example, 3 becomes 4, 7 becomes 8 and 10 becomes 16.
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

    private static int computeRawSampleSize(BitmapFactory.Options options,
                                              int minSideLength, int maxNumOfPixels) {
          double w = options.outWidth;
          double h = options.outHeight;
          // lowerBound is the smallest factor that keeps width*height/factor² within
          // maxNumOfPixels. upperBound is the largest factor that keeps both sides at least
          // minSideLength, or 128 when that limit is off. Example: a 4000x3000 image with a limit
          // of 1,000,000 pixels gives ceil(sqrt(12)) = 4, which decodes to 1000x750.
          int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math
                  .ceil(Math
                          .sqrt(w * h / maxNumOfPixels));
          int upperBound = (minSideLength == -1) ? 128 : (int) Math
                  .min(Math.floor(w / minSideLength),
                          Math.floor(h / minSideLength));
          // When the two bounds conflict, the pixel limit wins.
          if (upperBound < lowerBound) {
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

    /**
     * Bitmap image to circle image
     *
     * @param bitmap
     * @param borderColor
     * @return
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap, int borderColor) {
        // Uses the shorter side, so a 200x100 bitmap yields a 100x100 output with radius 50, drawn
        // from source rect (50,0,150,100).
        int width = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int radius = width >> 1;
        Bitmap output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xffff0000;

        final Paint paint = new Paint();
        paint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1f);
        // The circle only serves as an alpha mask; its red never shows, because SRC_IN below draws
        // the bitmap's colours only where the circle has pixels.
        canvas.drawCircle(radius, radius, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap,
                new Rect((bitmap.getWidth() - width) >> 1, (bitmap.getHeight() - width) >> 1,
                        (bitmap.getWidth() + width) >> 1, (bitmap.getHeight() + width) >> 1),
                new Rect(0, 0, width, width), paint);

        // A borderColor of 0 means no border, so fully transparent black cannot be requested; any
        // other colour is drawn as a 1-pixel stroke on the same circle.
        if (borderColor != 0) {
            paint.setXfermode(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            canvas.drawCircle(radius, radius, radius, paint);
        }

        return output;
    }

    /**
     * Drawable image to grayscale
     * 
     * @param drawable
     */
    public static void toGrayscale(Drawable drawable) {
        // mutate gives the drawable its own state, so the colour filter does not show on other
        // drawables loaded from the same resource.
        drawable.mutate();

        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 maps every colour to grey.
        matrix.setSaturation(0);
        ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(matrix);
        drawable.setColorFilter(cmcf);
    }

    /**
     * 压缩文件中的图片
     *
     * @param file
     */
    public static void compressImage(File file, int maxSize) {
        if (null != file && file.exists()) {
            // JPEG quality is fixed at 70; maxSize is the pixel-count limit passed to
            // calculateSampleSize, not a byte size.
            int quality = 70;

            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
            // returns no bitmap.
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            // Calculate inSampleSize
            options.inSampleSize = calculateSampleSize(options, -1, maxSize);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap originBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            // If the full decode fails, the file is left as it was.
            if (originBitmap == null) {
                return;
            }

            // 按照Exif信息旋转图片
            int rotation = getExifRotation(file.getAbsolutePath());
            // The EXIF angle is applied to the pixels before writing, so the saved image stands
            // upright.
            originBitmap = rotateBitmap(rotation, originBitmap);
            // Compress images

            FileOutputStream fos = null;
            try {
                // The stream overwrites the source file, so the compressed image replaces the
                // original.
                fos = new FileOutputStream(file);
                final boolean result = originBitmap.compress(Bitmap.CompressFormat.JPEG,
                    quality, fos);
                if (result) {
                    fos.flush();
                    fos.close();
                }
            } catch (FileNotFoundException e) {
                Logger.verboseWithThrowable(TAG, "compressError,FileNotFoundException", e);
            } catch (IOException e) {
                Logger.verboseWithThrowable(TAG,  "compressError,IOException", e);
            } finally {
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                    }
                }
            }

        }
    }

        
  
	/**
	 * 得到图片文件的旋转角度
	 *
	 * @param fileName
	 *            图片文件路径
	 * @return 旋转角度
	 */
	public static int getExifRotation(String fileName) {
		int degree = 0;
		ExifInterface exif;
		try {
			exif = new ExifInterface(fileName);
			// 读取图片中相机方向信息
			int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);

			// Only plain 90, 180 and 270 rotations are mapped; flipped, transposed or unknown
			// orientations, and a file that cannot be read, give 0.
			switch (ori) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}
	
	/**
	* 旋转图片
	*
	* @param angle
	* @param bitmap
	* @return Bitmap
	*/
	public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
	//旋转图片 动作
		Matrix matrix = new Matrix();
		// The whole bitmap is drawn through the rotation matrix with filtering on, so 90 or 270
		// degrees swaps width and height.
		matrix.postRotate(angle);
		// 创建新的图片
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,								
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizedBitmap;
	}
    
    public static String getRealPathFromUri(Activity context, Uri contentUri) {
        if (context == null || contentUri == null) {
            return null;
        }
        String ret = null;
        // The Uri is decoded first, so escaped characters match the prefixes and appear unescaped
        // in the returned path.
        final String path = Uri.decode(contentUri.toString());
        String mtn = "file:///mnt/sdcard" + File.separator;
        String sdcard = "file://sdcard" + File.separator;
        
        if (path.startsWith(mtn)) {
            ret = Environment.getExternalStorageDirectory().getPath() + File.separator + path.substring(mtn.length());
            return ret;
        } else if (path.startsWith(sdcard)){
            ret = Environment.getExternalStorageDirectory().getPath() + File.separator + path.substring(sdcard.length());
            return ret;
        }
        
        String[] proj = { MediaStore.Images.Media.DATA };
        
        // From KitKat on, the lookup is handed to FileUtils.getPathFromUri and its result is
        // returned as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            ret =  FileUtils.getPathFromUri(context, contentUri);

            return ret;
        }
        
        // managedQuery ties the cursor to the Activity. Only the first row's DATA column is read,
        // null is returned when there are no rows, and getColumnIndexOrThrow throws if the column
        // is absent.
        Cursor cursor = context.managedQuery(contentUri, proj, null, null, null);
        
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                ret = cursor.getString(column_index);
            }
        }
        
        try {
            // The cursor is closed here only below Ice Cream Sandwich; on later versions it is
            // left to the Activity that manages it.
            if (cursor != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                cursor.close();
            }
        } catch (Exception e) {
            Logger.warn(TAG, "error:" + e);
        }

        return ret;
    }
}
