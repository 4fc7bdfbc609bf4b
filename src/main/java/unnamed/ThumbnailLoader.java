/*
 * Loads images into ImageViews and keeps at most one request per view in a WeakHashMap, whose
 * entries go away when their views are collected. Each call turns the URL into a final URL for the
 * given size through ImageStrategyDecider. A running request for the same final URL is left alone;
 * a different one is canceled and replaced. When the bitmap arrives, the callback sets it on the
 * view if the view still exists and removes the view's entry, so a later call with the same URL
 * starts a new load.
 */
package unnamed;

import android.widget.ImageView;

import com.taobao.tao.image.ImageStrategyConfig;
import com.taobao.tao.util.ImageStrategyDecider;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class ThumbnailLoader {

    private WeakHashMap<ImageView, Request2> requests;

    /**
     * 加载图片
     */
    public boolean loadImage(String url, int width, int height, ImageView view) {
        if (requests == null) {
            requests = new WeakHashMap<ImageView, Request2>();
        }

        ImageStrategyConfig config = ImageStrategyConfig.newBuilderWithName("default", 20).enableSharpen(true).build();
        String result = ImageStrategyDecider.decideUrl(url, width, height, config);

        Request2 loadRequest = requests.get(view);
        if (loadRequest != null) {
            if (!loadRequest.equalsUrl(result)) {
                loadRequest.cancel();
                requests.remove(view);
                startLoad(result, view, config);
            }
        } else {
            startLoad(result, view, config);
        }
        // Returns true whether or not a load was started.
        return true;
    }

    /**
     * 真正开始加载图片
     */
    private void startLoad(String url, ImageView viewHolder, Object options) {
        requests.remove(viewHolder);
        Request2 request = ImageLibrary.getInstance().a(viewHolder.getContext()).c(url).a(options).b(new ViewBitmapCallback(viewHolder)).i();
        requests.put(viewHolder, request);
    }

    /**
     * 图片下载成功的回调
     */
    class ViewBitmapCallback implements ResultCallback3<ImageResult2> {

        //因为只用于之后的取值，用弱引用
        private WeakReference<ImageView> viewRef;

        public ViewBitmapCallback(ImageView view) {
            viewRef = new WeakReference<ImageView>(view);
        }

        @Override
        public boolean onBitmapLoaded(ImageResult2 cachedResult) {
            if(cachedResult.getResult() != null && viewRef.get() != null) { //回调中判空
                ImageView view = viewRef.get();
                view.setImageBitmap(cachedResult.getResult().getBitmap());
                requests.remove(view); //图片加载成功后，需要将缓存里面的数据清除。
            }
            return true;
        }
    }


}
