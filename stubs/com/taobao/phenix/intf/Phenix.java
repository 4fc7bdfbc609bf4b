// Stand-in for the image library's (Phenix) entry point: load(url) makes a PhenixCreator whose
// submit() runs the local loader (LocalImageProducer); decoded images stay in a memory cache.
// Callers use short names too: g() is instance(), a(Context) is with(context), a(url) is load(url),
// b(url) is fetchMemCache(url) and c(url) is the sizes cached for url.
package com.taobao.phenix.intf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

import com.taobao.phenix.bytes.BytesPool;
import com.taobao.phenix.chain.LocalImageProducer;
import com.taobao.phenix.chain.SchedulerSupplier;
import com.taobao.phenix.request.CacheKeyInspector;
import com.taobao.phenix.request.ImageRequest;
import com.taobao.rxm.produce.Producer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class Phenix {

    private static final Phenix INSTANCE = new Phenix();

    private Context context;
    private final LruCache<String, BitmapDrawable> memCache = new LruCache<String, BitmapDrawable>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, BitmapDrawable value) {
            return value.getBitmap() == null ? 1 : value.getBitmap().getByteCount();
        }
    };
    private final SchedulerSupplier schedulerSupplier = new SchedulerSupplier();
    private final Producer producer = new LocalImageProducer(this);
    private Object imageFlowMonitor;
    private CacheKeyInspector cacheKeyInspector;

    public static Phenix instance() {
        return INSTANCE;
    }

    public static Phenix g() {
        return INSTANCE;
    }

    public synchronized Phenix with(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return this;
    }

    public Phenix a(Context context) {
        return with(context);
    }

    public synchronized Context getContext() {
        return context;
    }

    public PhenixCreator load(String url) {
        return new PhenixCreator(null, url);
    }

    public PhenixCreator a(String url) {
        return load(url);
    }

    public BitmapDrawable fetchMemCache(String key) {
        if (key == null) {
            return null;
        }
        BitmapDrawable drawable = memCache.get(key);
        if (drawable != null && drawable.getBitmap() != null && drawable.getBitmap().isRecycled()) {
            memCache.remove(key);
            return null;
        }
        return drawable;
    }

    public BitmapDrawable b(String url) {
        return fetchMemCache(url);
    }

    public void putMemCache(String key, BitmapDrawable drawable) {
        if (key != null && drawable != null) {
            memCache.put(key, drawable);
        }
    }

    /** The sizes of the images cached for the URL; null when none is. */
    public List<ImageInfo> c(String url) {
        List<ImageInfo> list = null;
        for (Map.Entry<String, BitmapDrawable> e : memCache.snapshot().entrySet()) {
            if (e.getKey().equals(url) && e.getValue().getBitmap() != null) {
                if (list == null) {
                    list = new ArrayList<ImageInfo>();
                }
                list.add(new ImageInfo(e.getValue().getBitmap().getWidth(), e.getValue().getBitmap().getHeight()));
            }
        }
        return list;
    }

    public boolean isMemoryCacheEnabled() {
        return true;
    }

    public boolean isDiskCacheEnabled() {
        return false;
    }

    public CacheKeyInspector getCacheKeyInspector() {
        return cacheKeyInspector;
    }

    public void setCacheKeyInspector(CacheKeyInspector inspector) {
        this.cacheKeyInspector = inspector;
    }

    /** The load options of a new request: the memory cache only. */
    public int getRequestOptions() {
        return ImageRequest.MEMORY_CACHE;
    }

    /** The app's image flow monitor, if one was set; the stand-in records no flow itself. */
    public Object getImageFlowMonitor() {
        return imageFlowMonitor;
    }

    public void setImageFlowMonitor(Object monitor) {
        this.imageFlowMonitor = monitor;
    }

    public Supplier<Producer> getProducerSupplier() {
        return new Supplier<Producer>() {
            @Override
            public Producer get() {
                return producer;
            }
        };
    }

    public SchedulerSupplier getSchedulerSupplier() {
        return schedulerSupplier;
    }

    /** The byte pool's builder: the stand-in keeps no pool, so it builds none. */
    public BytesPoolBuilder bytesPoolBuilder() {
        return new BytesPoolBuilder();
    }

    public static class BytesPoolBuilder {
        public BytesPool build() {
            return null;
        }
    }
}
