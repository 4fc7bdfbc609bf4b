/*
 * Image loading entry point held as a lazily created singleton. init() with a context runs the
 * Builder once, installing a dispatcher, a block cache and a memory cache. load() then turns a URL
 * into an ImageRequest that reads those shared components, so init must come first. The class also
 * offers direct memory-cache reads, the stored block sizes for a URL, cancellation and an optional
 * flow recorder.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.taobao.phenix.intf.IImageFlowRecorder;

import java.util.List;

public class Phenix {
    public static String TAG = "PHENIX";
    public static String DEBUG_TAG = "PHENIX_0531";
    private Dispatcher dispatcher;
    private MemoryCache memCache;
    private BlockCache blockCache;
    Context context;
    /**
     * No setter here changes these flags, so both stay true; ImageBlockCache uses them to allow
     * smaller and larger cached sizes.
     */
    private boolean memCacheEnabled = true;
    private boolean diskCacheEnabled = true;
    private IImageFlowRecorder imageFlowRecorder;

    private Phenix(){

    }

    public static Phenix getInstance(){
        return InstanceHolder.instance;
    }


    Dispatcher getDispatcher() {
        return dispatcher;
    }

    void setDispatcher(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    MemoryCache getMemCache() {
        return memCache;
    }
    void setMemCache(MemoryCache memCache) {
        this.memCache = memCache;
    }

    public BitmapDrawable fetchMemCache(String url) {
        if (memCache != null) {
            // A drawable comes back only if the cache invokes the callback before get returns; a
            // later callback leaves result null at the return.
            MemoryResultHolder dc = new MemoryResultHolder(this);	//在callback里面改dc
            memCache.get(ImageRequest.normalizeUrl(url), dc);
            Log.v("phenix","fetchMemCache URL：" + url + "d:" + dc.result );
            return dc.result;
        } else {
            Log.w("phenix","fetchMemCache URL：" + url + "no memCache reutrn null");
            return null;
        }
    }

    void setBlockCache(BlockCache blockCache) {
        this.blockCache = blockCache;
    }

    public List<ImageSize> getBlockSizes(String url) {
        if (blockCache != null) {
            // The block cache returns a plain Object; the cast expects the ImageSize list that
            // ImageBlockCache builds.
            Object obj = blockCache.getBlockSizes(url);
            try {
                List<ImageSize> result = (List<ImageSize>) obj;
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public synchronized Phenix init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Phenix with context must not be null.");
        }
        // Only the first call stores the application context and builds; synchronization plus this
        // check make later or concurrent calls no-ops.
        if (this.context == null) {
            this.context = context.getApplicationContext();
            Builder.getBuilder().build(this.context);
        } else {
            Log.v(TAG, "phenix.with() already called with context!");
        }
        return InstanceHolder.instance;
    }

    public boolean isDiskCacheEnabled() {
        return diskCacheEnabled;
    }

    public boolean isMemCacheEnabled() {
        return memCacheEnabled;
    }

    public Phenix setCatalogs(int[] bucket) {
        // The buckets are set through a static ImageUrlParser method, not per request.
        ImageUrlParser.setSizeBuckets(bucket);
        return InstanceHolder.instance;
    }

    public ImageRequest load(String url) {
        if (url == null) {
            throw new IllegalArgumentException("Url must not be null.");
        }
        if (url.trim().length() == 0) {
            throw new IllegalArgumentException("Url must not be empty.");
        }
        ImageUrlParser parser = new ImageUrlParser(url);
        return new ImageRequest(this, parser);
    }

    public void cancelRequest(Request2 requestHandle) {
        if (requestHandle != null) {
            requestHandle.cancel();
        }
    }

    public IImageFlowRecorder getImageFlowRecorder() {
        return imageFlowRecorder;
    }

    public void setImageFlowRecorder(IImageFlowRecorder imageFlowRecorder) {
        this.imageFlowRecorder = imageFlowRecorder;
        Log.v(TAG,"set ImageFlowRecorder " + imageFlowRecorder);
    }

    static class InstanceHolder {
        /**
         * The holder class defers creation until getInstance first touches it, and JVM class
         * initialization makes that thread-safe.
         */
        private static Phenix instance = new Phenix();		// 单例模式
    }

    public static class Builder {
        /**
         * Default memory cache size passed to ImageMemCache: 10 * 1024 * 1024 = 10485760.
         */
        private static int DEFAULT_CACHE_SIZE = 10 * 1024 * 1024;
        /**
         * Set once by build; after that setMemCache throws, so a custom memory cache must be
         * supplied before Phenix.init.
         */
        private boolean built = false;
        private MemoryCache memCache;
        private Dispatcher dispatcher;
        private BlockCache blockCache;

        private Builder() {

        }
        public static Builder getBuilder() {
            return BuilderHolder.instance;
        }

        static class BuilderHolder {
            private static Builder instance = new Builder();
        }

        public Builder setMemCache(MemoryCache memCache) {
            if (!built) {
                this.memCache = memCache;
            } else {
                throw new RuntimeException("already build when setting memory cache instance");
            }
            return this;
        }

        /**
         * The block cache is created before the dispatcher, which takes it as an argument. Only
         * the memory cache can come from a caller; the block cache and dispatcher have no setters
         * and always get defaults.
         */
        Phenix build(Context context) {
            if (built) {
                return Phenix.getInstance();
            }
            if (blockCache == null) {
                blockCache = new ImageBlockCache(context);
            }
            if (dispatcher == null) {
                dispatcher = new DefaultDispatcher(context, blockCache);
            }
            getInstance().setDispatcher(dispatcher);
            getInstance().setBlockCache(blockCache);
            if (memCache == null) {
                memCache = new ImageMemCache(context, DEFAULT_CACHE_SIZE);
            }
            getInstance().setMemCache(memCache);
            built = true;
            return Phenix.getInstance();
        }
    }
}
