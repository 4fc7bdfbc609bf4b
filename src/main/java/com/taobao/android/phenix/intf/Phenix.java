/*
 * Holds the process-wide loader components (task dispatcher, memory cache, bitmap pool, byte array
 * pool, file cache and loader engine) in a lazily created singleton. init(context) must run first.
 * Under a lock it keeps the application context and has the Builder singleton create any component
 * still missing, then push each one into Phenix through the setters. On API 14+ it also registers
 * a callback that forwards trim-memory levels to the memory cache and bitmap pool. create() then
 * builds one PhenixCreator per request; the creator copies the memory cache and loader engine when
 * it is built, so requests made before init see null components.
 */
package com.taobao.android.phenix.intf;

import android.app.ActivityManager;
import android.content.ComponentCallbacks;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.taobao.android.phenix.bitmaps.BitmapPool;
import com.taobao.android.phenix.bitmaps.LruBitmapPool;
import com.taobao.android.phenix.decode.BitmapDecodeHelper;
import com.taobao.android.phenix.impl.LoaderEngine;
import com.taobao.android.phenix.impl.NewFileCache;
import com.taobao.android.phenix.memcache.PhenixMemCache;
import com.taobao.android.phenix.toolbox.ByteArrayPool;
import com.taobao.android.phenix.toolbox.Logger;
import com.taobao.android.phenix.volley.Cache;
import com.taobao.android.phenix.volley.dispatchers.VolleyDispatcher;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;

/**
 * Phenix框架入口
 */
@SuppressWarnings("all")
public class Phenix {

    // Log tag for the image loader.
    public static String TAG = "PHENIX";
    public static String TAG_NEW = "PHENIX_NEW";
    /**
     * Registered in init on API 14+ and unregistered in finalize; stays null on older platforms.
     */
    ComponentCallbacks componentCallbacks;
    /**
     * Application context, null until the first init; once it is non-null, later init calls skip
     * all setup.
     */
    Context context;
    private ITaskDispatcher taskDispatcher;
    private IImageMemCache memCache;
    private BitmapPool bitmapPool;
    private ByteArrayPool byteArrayPool;
    private Cache volleyCache;
    private ILoaderEngine loaderEngine;

    /**
     * Both flags start true and nothing in this class changes them; callers only read them through
     * the getters.
     */
    private boolean dispatchEnabled = true;
    private boolean cacheEnabled = true;

    /**
     * Only SingletonHolder constructs the instance.
     */
    private Phenix() {

    }

    /**
     * The holder class loads on the first call, so the instance is created lazily and JVM class
     * initialization creates it once across threads.
     */
    public static Phenix getInstance() {
        return SingletonHolder.instance;
    }

    ITaskDispatcher getTaskDispatcher() {
        return taskDispatcher;
    }

    void setTaskDispatcher(ITaskDispatcher dispatcher) {
        taskDispatcher = dispatcher;
    }

    IImageMemCache getMemCache() {
        return memCache;
    }

    void setMemCache(IImageMemCache memCache) {
        this.memCache = memCache;
    }

    /**
     * 设置BitmapPool，以供底层使用
     */
    public void setBitmapPool(BitmapPool bitmapPool) {
        // Clears the old pool only when a different pool replaces it. Setting the same pool again
        // keeps its contents, and passing null after a pool was set clears the old one and leaves
        // none.
        if (this.bitmapPool != null && bitmapPool != this.bitmapPool) {
            this.bitmapPool.clearMemory();
        }

        this.bitmapPool = bitmapPool;
    }

    /**
     * 获取设置的BitmapPool
     */
    public BitmapPool getBitmapPool() {
        return bitmapPool;
    }

    public ByteArrayPool getByteArrayPool() {
        return byteArrayPool;
    }

    public void setByteArrayPool(ByteArrayPool byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    public Cache getVolleyCache() {
        return volleyCache;
    }

    void setVolleyCache(Cache volleyCache) {
        this.volleyCache = volleyCache;
    }

    public ILoaderEngine getLoaderEngine() {
        return loaderEngine;
    }

    public void setLoaderEngine(ILoaderEngine loaderEngine) {
        this.loaderEngine = loaderEngine;
    }

    /**
     * Context参数只起到设置环境的作用。与Context的具体类型无关，与生命周期无关。
     *
     * @param context Context
     */
    public Phenix init(Context context) {
        // Locking on the singleton lets only one concurrent caller see a null context and run
        // setup.
        synchronized (this) {
            // 首先判下参数的合法性，不允许未传context参数
            if (context == null) {
                throw new IllegalArgumentException("Phenix with context must not be null.");
            }

            // 只在第一次传入context时初始化
            if (this.context == null) {
                // 因为Phenix指全局使用，因此传入的context需要取ApplicationContext, 因为不会涉及到生命周期，防止内存泄漏。
                this.context = context.getApplicationContext();
                // 初始化Builder
                Builder.getInstance().initialize(this.context);
                // ComponentCallbacks2 and its onTrimMemory level exist from API 14, so older
                // platforms get no trim forwarding.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    componentCallbacks = new ComponentCallbacks2() {
                        @Override
                        public void onTrimMemory(int level) {
                            // Either component may be null, for example when the Builder skipped
                            // the bitmap pool, so each is checked before the level is forwarded.
                            if (memCache != null) {
                                memCache.trimMemory(level);
                            }
                            if (bitmapPool != null) {
                                bitmapPool.trimMemory(level);
                            }
                        }

                        @Override
                        public void onConfigurationChanged(Configuration newConfig) {

                        }

                        @Override
                        public void onLowMemory() {

                        }
                    };
                    this.context.registerComponentCallbacks(componentCallbacks);
                }
            } else {
                // A later context is ignored; the components built on the first call stay in
                // place.
                Logger.info("PHENIX.ALL", "[Init] phenix.with() already called with context!");
            }
            return SingletonHolder.instance;
        }
    }

    @Override
    protected void finalize() {
        try {
            // Any Throwable from the superclass finalizer is swallowed so the cleanup in finally
            // still runs.
            super.finalize();
        } catch (Throwable ignored) {

        } finally {
            if (bitmapPool != null) {
                bitmapPool.clearMemory();
            }
            // 反注册ComponentCallbacks
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && componentCallbacks != null) {
                // componentCallbacks is only non-null after init stored a context, so context is
                // set whenever this line runs.
                context.unregisterComponentCallbacks(componentCallbacks);
            }
            context = null;
        }
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isDispatchEnabled() {
        return dispatchEnabled;
    }

    /**
     * 从指定URL创建一个任务
     *
     * @param photoId 指定图片url
     * @return Creator封装任务参数后
     */
    public PhenixCreator create(IPhotoIdBean photoId) {
        // Every call returns a new creator; requests share nothing but the Phenix components.
        PhenixCreator creator = new PhenixCreator(this, photoId);
        return creator;
    }

    /**
     * Sizes a pool from the smaller of the VM heap limit and the activity manager's memory class,
     * by tier: under 32 MB gives 6 MB, under 64 MB gives 10 MB, and otherwise one fifth. The
     * result never exceeds maxPoolSize. Example: memory class 48 and a 64 MB heap give a 48 MB cap
     * and so 10 MB. Memory class 256 with a 256 MB heap gives about 51 MB, which is cut to 25 MB
     * when maxPoolSize is DEFAULT_BITMAP_POOL_SIZE.
     */
    public static int computePoolSize(Context context, int maxPoolSize) {
        long maxMemory = Runtime.getRuntime().maxMemory();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an activity manager the cap becomes 0, which falls into the smallest 6 MB tier.
        long capEngineMemory1 = am != null ? am.getMemoryClass() * 1024 * 1024 : 0L;
        long capEngineMemory = Math.min(maxMemory, capEngineMemory1);
        long value;
        if (capEngineMemory < 32 * 1024L * 1024L) {
            value = 6 * 1024L * 1024L;
        } else if (capEngineMemory < 64 * 1024L * 1024L) {
            value = 10 * 1024L * 1024L;
        } else {
            value = capEngineMemory / 5;
        }
        // Taking the min with an int bound keeps the narrowing cast within int range.
        return (int) Math.min(maxPoolSize, value);
    }

    /**
     * 构造Phenix所依赖的组件，只初始化一次。
     */
    @SuppressWarnings({"PointlessBooleanExpression", "unused"})
    public static class Builder {

        /**
         * 内存缓存大小，单位byte
         */
        public static int DEFAULT_MEM_CACHE_SIZE = 5 * 1024 * 1024;

        /**
         * 总缓存池大小，单位byte
         */
        public static int DEFAULT_POOL_SIZE = 30 * 1024 * 1024;

        /**
         * 总ByteArrayPool配置大小，限制在1M,
         */
        public static int DEFAULT_BYTE_POOL_SIZE = 1 * 1024 * 1024;

        /**
         * 总BitmapPool配置大小
         */
        public static int DEFAULT_BITMAP_POOL_SIZE = 25 * 1024 * 1024;
        // Builder's own component slots; nothing in Builder assigns them before initialize, so
        // each null check there picks the default implementation.
        private IImageMemCache memCache;
        private ITaskDispatcher taskDispatcher;
        private BitmapPool bitmapPool;
        private ByteArrayPool byteArrayPool;
        private Cache volleyCache;
        private ILoaderEngine loaderEngine;
        private boolean initialized = false;

        private Builder() {

        }

        public static Builder getInstance() {
            return SingletonHolder.instance;
        }

        // Reached from Phenix.init while it holds the Phenix lock. Order matters: the file cache
        // and bitmap pool are built before the memory cache is given the pool and before the
        // Volley dispatcher, which receives both.
        Phenix initialize(Context context) {
            // 只允许初始化一次
            if (initialized) {
                return Phenix.getInstance();
            }
            if (memCache == null) {
                memCache = new PhenixMemCache(context, DEFAULT_MEM_CACHE_SIZE);
            }
            if (volleyCache == null) {
                volleyCache = new NewFileCache();
            }
            // 根据当前设备的最大内存来初始配置Pool数值, 11以下不支持BitmapPool
            if (bitmapPool == null && !BitmapDecodeHelper.isBitmapPoolDisabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Skipped when decoding disables pooling or below API 11; bitmapPool then stays
                // null, and that null is what the memory cache, dispatcher and Phenix receive.
                bitmapPool = new LruBitmapPool(Phenix.computePoolSize(context, DEFAULT_BITMAP_POOL_SIZE));
            }
            if (memCache != null) {
                memCache.setBitmapPool(bitmapPool);
            }
            if (byteArrayPool == null) {
                // Requested with DEFAULT_BYTE_POOL_SIZE, which is 1 MB.
                byteArrayPool = ByteArrayPool.getInstance(DEFAULT_BYTE_POOL_SIZE);
            }
            // 初始化任务分发器，默认用Volley作为下载器和任务分发器。
            if (taskDispatcher == null) {
                taskDispatcher = new VolleyDispatcher(context, volleyCache, bitmapPool);
            }
            // 初始化View和图片加载的管理器
            if (loaderEngine == null) {
                loaderEngine = new LoaderEngine();
            }
            // 所有组合对象赋给Phenix
            Phenix.getInstance().setTaskDispatcher(taskDispatcher);
            Phenix.getInstance().setVolleyCache(volleyCache);
            Phenix.getInstance().setMemCache(memCache);
            // On a fresh Phenix the old pool is null, so setBitmapPool clears nothing here.
            Phenix.getInstance().setBitmapPool(bitmapPool);
            Phenix.getInstance().setByteArrayPool(byteArrayPool);
            Phenix.getInstance().setLoaderEngine(loaderEngine);

            // Set only after every component is assigned. If a constructor above throws, the flag
            // stays false, and components already built stay in their fields for a later call.
            initialized = true;

            return Phenix.getInstance();
        }

        // Holder idiom: the Builder is created when getInstance first touches this class.
        static class SingletonHolder {

            private static Builder instance = new Builder();

        }
    }

    static class SingletonHolder {
        private static Phenix instance = new Phenix();
    }
}
