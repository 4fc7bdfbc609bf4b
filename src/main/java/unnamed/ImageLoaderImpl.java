/*
 * Loads images into ImageViews through ImageFetcher, serving memory-cache hits at once and
 * otherwise starting a network fetch. imageCache maps each view to its in-flight Request2, so a
 * reused view asked for a different URL can cancel the stale request. The callback sets the bitmap
 * and drops the view's entry when the fetch returns a drawable and the view is still reachable.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.taobao.tao.purchase.definition.ImageManager;
import com.taobao.tao.purchase.inject.Implementation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

@Implementation
public class ImageLoaderImpl implements ImageManager {

    // 为了能够在发生重用的时候立即取消上一个任务，所以需要在这里持有 Request 的实例 用弱引用是合适的
    private WeakHashMap<ImageView, Request2> imageCache;

    @Override
    public boolean loadImage(String url, int width, int height, ImageView imageView) {
        // Created lazily on the first call.
        if (null == imageCache) {
            imageCache = new WeakHashMap<>();
        }

        // The URL is resized before the lookup so the cache key and the network request use the
        // same sized URL.
        url = ImageUrlUtils.resizeUrl(url, width, height);

        ImageFetcher imageFetcher = ImageFetcher.getInstance();

        BitmapDrawable drawable = imageFetcher.fetchMemCache(url);

        // 如果能够直接命中缓存 直接返回就可以了
        if (null != drawable) {
            imageView.setImageBitmap(drawable.getBitmap());
            // Any tracked request is cancelled and forgotten here.
            Request2 pending = imageCache.remove(imageView);
            if (null != pending) {
                pending.cancel();
            }
            // True only on a synchronous cache hit; every network path returns false below.
            return true;
        }

        // 未命中缓存

        Request2 request = imageCache.get(imageView);
        // When the same URL is already in flight nothing new is started and false is returned.
        if (null == request) {
            loadFromNetwork(url, imageView);
        } else if (!request.equalsUrl(url)) {
            // 如果正在加载 则取消之前的加载
            request.cancel();
            imageCache.remove(imageView);
            loadFromNetwork(url, imageView);
        }

        return false;
    }

    private void loadFromNetwork(String url, ImageView imageView) {
        // Clears any earlier entry before the new request is stored for this view.
        imageCache.remove(imageView);

        Request2 request = ImageFetcher.getInstance().init(imageView.getContext()).load(url).setOption(false).setResultListener(new ImageLoadCallback(imageView)).fetch();
        imageCache.put(imageView, request);
    }

    /**
     * An inner class so it can remove the view's entry from imageCache once the image has been
     * set.
     */
    class ImageLoadCallback implements ResultCallback3 {

        /**
         * Held weakly so a pending fetch does not keep the view alive.
         */
        private WeakReference<ImageView> viewRef;

        public ImageLoadCallback(ImageView imageView) {
            viewRef = new WeakReference<ImageView>(imageView);
        }

        @Override
        public boolean onResult(ImageEvent imageEvent) {
            return onImageResult((ImageResult2) imageEvent);
        }

        public boolean onImageResult(ImageResult2 imageResult) {
            if (null != imageResult.getDrawable() && null != viewRef.get()) {
                ImageView imageView = viewRef.get();
                imageView.setImageBitmap(imageResult.getDrawable().getBitmap());
                imageCache.remove(imageView);
            }
            // Returns true whether or not the image was applied.
            return true;
        }

    }


}
