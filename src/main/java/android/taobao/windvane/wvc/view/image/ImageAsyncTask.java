/*
 * Downloads one image URL on a background thread and shows it in an ImageView, going through the
 * shared WVLruImageCache. The caller must set the view's tag to the URL before executing the task.
 * doInBackground skips the fetch and onPostExecute skips the display whenever the tag no longer
 * equals the URL, so a view reused for another image is not overwritten. getURLImage checks the
 * cache first. On a miss it reads the whole response into memory, decodes it downsampled toward
 * the view's max size and caches the result.
 */
package android.taobao.windvane.wvc.view.image;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.taobao.windvane.util.TaoLog;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class ImageAsyncTask extends AsyncTask<String, Void, Bitmap> {
    public static String TAG = "ImageAsyncTask";
    /**
     * Held weakly so a pending download does not keep a detached view alive; a cleared reference
     * ends the task with no result.
     */
    WeakReference<ImageView> imageViewWeakReference;
    int imageWidth;
    int imageHeight;
    private String imageUrl;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public ImageAsyncTask(ImageView image) {
        imageViewWeakReference = new WeakReference<ImageView>(image);
        // The view's max width and height are the decode target for calculateInSampleSize; they
        // are read once, when the task is built.
        imageWidth = image.getMaxWidth();
        imageHeight = image.getMaxHeight();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        imageUrl = params[0];
        if (imageViewWeakReference != null) {
            ImageView imageView = imageViewWeakReference.get();
            // Bails out before any network work when the view is gone or has been retagged for a
            // different URL.
            if (imageView == null || !imageUrl.equals(imageView.getTag())) {
                return null;
            }
        }
        return getURLImage(params[0]);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null && imageViewWeakReference != null) {
            ImageView imageView = imageViewWeakReference.get();
            if (imageView != null) {
                Object bitmapUrlTag = imageView.getTag();
                // Checked again because the tag can change while the download runs.
                if (imageUrl.equals(bitmapUrlTag)) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }


    public Bitmap getURLImage(String url) {
        Bitmap bmp = null;
        InputStream is = null;
        try {
            if (!TextUtils.isEmpty(url) && !url.contains("http")) {
                url = "http:" + url;
            }
            bmp = WVLruImageCache.getInstance().get(url);
            if (bmp == null || bmp.isRecycled()) {
                URL myFileUrl = new URL(url);
                is = myFileUrl.openStream();
                // Second cache lookup after the stream opens, since another task may have stored
                // the same URL in the meantime.
                bmp = WVLruImageCache.getInstance().get(url);
                if (bmp == null || bmp.isRecycled()) {
                    int bytesRead = -1;
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    int size = 100;
                    byte[] buffer = new byte[size];
                    while ((bytesRead = is.read(buffer, 0, size)) > 0) {
                        outStream.write(buffer, 0, bytesRead);
                    }
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    // Bounds-only pass: fills outWidth and outHeight without allocating pixels, so
                    // the sample size is known before the real decode.
                    options.inJustDecodeBounds = true;
                    byte[] bytes = outStream.toByteArray();
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    options.inSampleSize = calculateInSampleSize(options, imageWidth, imageHeight);
                    if (TaoLog.getLogStatus()) {
                        TaoLog.d(TAG, "url=【" + url + "】inSampleSize:" + options.inSampleSize + "】");
                    }
                    options.inJustDecodeBounds = false;
                    bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    // A failed decode leaves bmp null, which put ignores.
                    WVLruImageCache.getInstance().put(url, bmp);
                }
            }
        } catch (Exception e) {
            // Any failure is only logged; the method then returns whatever bmp held, possibly
            // null.
            TaoLog.e(TAG, e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    TaoLog.e(TAG, e.getMessage());
                }
            }
        }
        return bmp;
    }


    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Downsampling starts only when a positive requested dimension is exceeded. Example: a
        // 1000x800 source with a 200x200 request gives halves 500 and 400; both exceed 200, so the
        // size becomes 2; then 400/2=200 is not above 200, so the result is 2.
        if ((height > reqHeight && reqHeight > 0) || (width > reqWidth && reqWidth > 0)) {
            // 图片比请求的尺寸大，从1开始逐步加倍采样
            inSampleSize = 1;
            // 计算最大的inSampleSize值，该值是2的幂，并且保持高度和宽度大于请求的高度和宽度。
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
