/*
 * Loads bitmaps into ImageViews through one shared instance, using ImageManager for caching and
 * download. A cache hit is drawn at once. A miss registers the view under a key built from url,
 * width and height, and only the first request for a key starts an AsyncTask, while later requests
 * just join its waiting views. When the task finishes, the bitmap goes to each live view whose
 * latest requested key is still that key, so a reused view gets no stale image.
 */
package com.taobao.tao.purchase.tools;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 单例图片加载器
 *
 * 同一view只有一个active的url
 */
public class SimpleImageLoader {
    private ImageManager imageManager;

    // 保存正在加载中的KEY
    HashSet<String> keyInLoadSet = new HashSet<String>();
    // imageView对应的key
    WeakHashMap<ImageView, String> imageView2KeyMap = new WeakHashMap<ImageView, String>();
    // key 对应的imageView
    HashMap<String, HashSet<ImageViewRef>> key2ImageViewMap = new HashMap<String, HashSet<ImageViewRef>>();

    LinkedBlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<Runnable>();
    ExecutorService exec;

    private SimpleImageLoader() {
        imageManager = new ImageManager();
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and the JVM's class
     * initialisation guarantees a single instance.
     */
    static class InstanceHolder {
        private static final SimpleImageLoader instance = new SimpleImageLoader();
    }

    public static SimpleImageLoader getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns true only when the bitmap came from the cache and was set synchronously; false means
     * a load was started or is already running for this key.
     */
    public synchronized boolean loadImage(String url, int width, int height, ImageView imageView) {
        String cacheKey = getKeyForPath(url, width, height);
        Bitmap bitmap = imageManager.getImageFromCache(url, width, height);
        if (bitmap == null) {
            ImageViewRef ref = new ImageViewRef(imageView);
            // Overwrites any earlier key for this view, so only its latest request is delivered.
            imageView2KeyMap.put(imageView, cacheKey);

            HashSet<ImageViewRef> refSet = key2ImageViewMap.get(cacheKey);
            if (refSet == null) {
                refSet = new HashSet();
                key2ImageViewMap.put(cacheKey, refSet);
            }
            refSet.add(ref);

            // A second request for a key that is already loading returns here, its view having
            // been added to the key's set above.
            if (!keyInLoadSet.contains(cacheKey)) {
                keyInLoadSet.add(cacheKey);
            } else {
                return false;
            }

            LoadTask task = new LoadTask();
            task.viewRef = ref;
            task.url = url;
            task.width = width;
            task.height = height;
            task.cacheKey = cacheKey;
            new DownloadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, task);
        } else {
            imageView.setImageBitmap(bitmap);
            // A cache hit cancels any pending delivery to this view. ImageViewRef equality is by
            // referent, so a new wrapper finds the stored one.
            HashSet<ImageViewRef> refSet = key2ImageViewMap.get(cacheKey);
            if (refSet != null) {
                refSet.remove(new ImageViewRef(imageView));
            }
            imageView2KeyMap.remove(imageView);
            return true;
        }
        return false;
    }

    private String getKeyForPath(String url, int width, int height) {
        return url + "_" + width + "_" + height;
    }

    public synchronized void clear() {
        imageView2KeyMap.clear();
        key2ImageViewMap.clear();
        if (blockingQueue != null) {
            blockingQueue.clear();
        }
        if (exec != null) {
            exec.shutdownNow();
        }
    }

    /**
     * Also prunes refs whose view has been collected, so counts reflect live views only.
     */
    private synchronized ArrayList<ImageView> getImageViewListForKey(String key) {
        ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
        HashSet<ImageViewRef> views = key2ImageViewMap.get(key);
        if (views != null) {
            Iterator<ImageViewRef> it = views.iterator();
            while (it.hasNext()) {
                ImageViewRef ref = it.next();
                if (ref.get() != null) {
                    imageViews.add(ref.get());
                } else {
                    //处理失效的
                    it.remove();
                }
            }
        }
        return imageViews;
    }

    private int getCountOfImageViewForKey(String key) {
        ArrayList<ImageView> imageViews = getImageViewListForKey(key);
        int count = imageViews.size();
        imageViews.clear();
        return count;
    }

    class LoadTask {
        ImageViewRef viewRef;
        String url;
        int width;
        int height;
        String cacheKey;
    }

    /**
     * Weak, so a waiting load does not keep a view alive. equals and hashCode follow the referent,
     * letting sets match wrappers made at different times.
     */
    class ImageViewRef extends WeakReference<ImageView> {
        public ImageViewRef(ImageView referent) {
            super(referent);
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof ImageViewRef) {
                ImageViewRef ref = (ImageViewRef) o;
                return this.get() == ref.get();
            }
            return false;
        }

        @Override
        public int hashCode() {
            ImageView imageView = this.get();
            return (imageView == null) ? 0 : imageView.hashCode();
        }
    }

    class DownloadTask extends AsyncTask<LoadTask, Void, Bitmap> {
        LoadTask task;

        @Override
        protected Bitmap doInBackground(LoadTask... params) {
            return downloadBitmap(params);
        }

        protected Bitmap downloadBitmap(LoadTask... params) {
            task = params[0];
            String url = task.url;
            int width = task.width;
            int height = task.height;
            String cacheKey = task.cacheKey;
            // Skips the network when every waiting view has been collected or the key's set is
            // gone.
            if (getCountOfImageViewForKey(cacheKey) == 0) {
                return null;
            }
            return imageManager.downLoadImage(url, width, height);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            deliverBitmap(bitmap);
        }

        /**
         * Runs on the main thread. The loading mark is dropped first, even for a null bitmap, so a
         * later loadImage for this key can start a fresh download.
         */
        protected void deliverBitmap(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            String cacheKey = task.cacheKey;
            keyInLoadSet.remove(cacheKey);
            if (bitmap != null) {
                ArrayList<ImageView> views = getImageViewListForKey(cacheKey);
                if (views.size() == 0) {
                    return;
                }
                for (ImageView iv : views) {
                    String tmpKey = imageView2KeyMap.get(iv);
                    // Skips views that have since asked for a different key or have already
                    // received a cached image.
                    if (tmpKey != null && tmpKey.equals(cacheKey)) {
                        if (iv != null) {
                            iv.setImageBitmap(bitmap);
                        }
                        imageView2KeyMap.remove(iv);
                    }
                }
                views.clear();
            }
            // Removing the key's entry ends this round; any view that wants this key again must
            // call loadImage.
            synchronized (SimpleImageLoader.this) {
                key2ImageViewMap.remove(cacheKey);
            }
        }
    }
}
