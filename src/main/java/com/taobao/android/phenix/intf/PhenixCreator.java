/*
 * Describes one image request and runs it against the shared memory cache and task dispatcher.
 * Callers set listeners and options, then call load() or into(view). into(view) binds the view to
 * the photo's memory-cache key in the loader engine, replaces the fail, success and placeholder
 * listeners with ones that update the view, and loads. doLoad() fails at once on an empty photo id
 * and dispatches straight away in direct mode. Otherwise it asks the memory cache: a hit is
 * reported as a placeholder success event, and a miss notifies the miss listener and dispatches
 * unless memCacheOnly is set. The ticket's taskId keeps a request from being dispatched twice, and
 * the view listeners act only while isTargetValid() holds.
 */
package com.taobao.android.phenix.intf;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.taobao.android.phenix.imageaware.IViewAware;
import com.taobao.android.phenix.imageaware.StandardViewAware;
import com.taobao.android.phenix.intf.event.FailPhenixEvent;
import com.taobao.android.phenix.intf.event.IPhenixListener;
import com.taobao.android.phenix.intf.event.MemCacheMissPhenixEvent;
import com.taobao.android.phenix.intf.event.PlaceholderPhenixEvent;
import com.taobao.android.phenix.intf.event.SuccPhenixEvent;
import com.taobao.android.phenix.toolbox.Logger;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.listener.LoadPhotoDisplayListener;

/**
 * 任务描述器，调用者通过设置完各种的任务参数后发起执行。
 * 说明：PhenixCreator是针对每个任务独有的，不是针对每个Phenix
 */
@SuppressWarnings("unused")
public class PhenixCreator extends AbsPhenixCreator {
    /**
     * Copied from the Phenix singleton at construction, so Phenix.init must have run before
     * create(); otherwise these are null.
     */
    private final IImageMemCache memCache;
    private final ILoaderEngine loaderEngine;
    /**
     * One ticket per creator; load and into return it, and doLoad stores the dispatched TaskId in
     * it.
     */
    private final PhenixTicket ticket;
    private final IPhotoIdBean photoId;
    /**
     * Nothing in this class sets this true. When it is true, a cache miss is only logged and
     * direct mode cannot be switched on.
     */
    protected boolean memCacheOnly = false;
    protected IPhenixListener<FailPhenixEvent> failListener;
    protected IPhenixListener<SuccPhenixEvent> succListener;
    protected IPhenixListener<PlaceholderPhenixEvent> placeholderListener;
    /**
     * No setter for this here; it is called on a cache miss only when non-null.
     */
    protected IPhenixListener<MemCacheMissPhenixEvent> memCacheMissListener;
    /**
     * When set, the view listeners hand results to it instead of setting drawables on the view
     * themselves.
     */
    protected LoadPhotoDisplayListener displayListener;
    /**
     * ProxySuccListener reads this to decide whether a success drawable is written back to the
     * memory cache.
     */
    private boolean memCacheEnabled = true;
    private boolean directDownload = false;
    /**
     * Only stored and returned here.
     */
    private boolean cancelled = false;
    /**
     * Set only by into(); isTargetValid dereferences it, so the listeners from setupListeners
     * depend on into() having run.
     */
    private IViewAware viewAware;

    PhenixCreator(Phenix phenix, IPhotoIdBean photoId
    ) {
        super(phenix);
        this.photoId = photoId;
        this.ticket = new PhenixTicket();
        this.memCache = Phenix.getInstance().getMemCache();
        this.loaderEngine = Phenix.getInstance().getLoaderEngine();
    }

    /**
     * 直接设置是否可读取内存，默认可读取,设置是否加入内存缓存 默认可加入缓存
     */
    public PhenixCreator setMemCacheEnabled(boolean enabled) {
        memCacheEnabled = enabled;
        return this;
    }

    public boolean isMemCacheEnabled() {
        return memCacheEnabled;
    }

    /**
     * 插队模式，不去访问内存缓存，直接提交下载
     */
    @SuppressWarnings("unused")
    public void setDirectDownload(boolean directly) {
        // 对于memCacheOnly的访问，不支持插队模式
        if (!memCacheOnly) {
            this.directDownload = directly;
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * 调用get的目的是为了得到URL
     */
    public IPhotoIdBean getPhotoId() {
        return photoId;
    }

    public PhenixCreator setFailListener(IPhenixListener<FailPhenixEvent> listener) {
        failListener = listener;
        return this;
    }

    public IPhenixListener<FailPhenixEvent> getFailListener() {
        return failListener;
    }

    public PhenixCreator setSuccListener(IPhenixListener<SuccPhenixEvent> listener) {
        // The stored listener is a ProxySuccListener around the given one, so getSuccListener
        // returns the proxy, which caches and transforms before delegating.
        this.succListener = new ProxySuccListener(listener, this);
        return this;
    }

    public IPhenixListener<SuccPhenixEvent> getSuccListener() {
        return succListener;
    }

    public PhenixCreator setPlaceholderListener(IPhenixListener<PlaceholderPhenixEvent> listener) {
        this.placeholderListener = listener;
        return this;
    }

    public IPhenixListener<PlaceholderPhenixEvent> getPlaceholderListener() {
        return placeholderListener;
    }

    public void setDisplayListener(LoadPhotoDisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    protected void cacheDrawable(final String key, final BitmapDrawable drawable) {
        // Writes into the shared memory cache used by every creator.
        memCache.put(key, drawable);
    }

    @SuppressWarnings("unused")
    public PhenixTicket getTicket() {
        return ticket;
    }

    /**
     * False once the view is gone or the loader engine maps the view to a different key. Example:
     * a recycled view bound by into() for photo A and then for photo B has key B, so A's late
     * callbacks leave the view alone.
     */
    private boolean isTargetValid() {
        if (viewAware.isViewGone()) {
            return false;
        }
        String key = loaderEngine.getKey(viewAware);
        return photoId.getMemCacheKey().equals(key);
    }

    /**
     * 发起加载，不绑定目标View
     */
    public PhenixTicket load() {
        // No view is bound, so only listeners the caller set are notified.
        return doLoad();
    }

    public PhenixTicket into(View targetView) {
        viewAware = new StandardViewAware(targetView);
        // Binding happens before the listeners are installed and the load starts, so the first
        // callbacks already find this key on the view.
        loaderEngine.loadKey(viewAware, photoId.getMemCacheKey());
        return setupListeners();
    }

    private PhenixTicket setupListeners() {
        // Any fail, success or placeholder listener the caller set earlier is replaced here.
        setFailListener(new IPhenixListener<FailPhenixEvent>() {
            @Override
            public boolean onEvent(FailPhenixEvent event) {
                if (isTargetValid()) {
                    if (displayListener == null) {
                        viewAware.setDrawable(errorResId, errorDrawable);
                    } else {
                        @SuppressWarnings("ConstantConditions")
                        View view = viewAware.getView();
                        if (view != null) {
                            displayListener.onLoadFail(view);
                        }
                    }
                    // Unbinding after the error is shown makes isTargetValid false for any later
                    // event of this request.
                    loaderEngine.cancelLoad(viewAware);
                }
                return true;
            }
        });

        setSuccListener(new IPhenixListener<SuccPhenixEvent>() {
            @Override
            public boolean onEvent(SuccPhenixEvent event) {
                if (isTargetValid()) {
                    // A null drawable shows the placeholder instead, if a placeholder resource was
                    // set.
                    if (event.getDrawable() != null) {
                        if(displayListener == null) {
                            viewAware.setDrawable(0, event.getDrawable());
                        }else{
                            View view = viewAware.getView();
                            if(view == null) {
                                // The view was released, so the binding is dropped and nothing is
                                // delivered.
                                loaderEngine.cancelLoad(viewAware);
                                return true;
                            }else if (view instanceof ImageView) {
                                displayListener.onLoadBitmap(event.getDrawable().getBitmap(), (ImageView)view);
                            } else {
                                displayListener.onLoadBitmap(event.getDrawable().getBitmap(), view);
                            }
                        }
                        // Any non-null drawable, a memory-cache hit included, ends the binding, so
                        // later events of this request are ignored.
                        loaderEngine.cancelLoad(viewAware);
                    } else if (placeholderResId != 0) {
                        viewAware.setDrawable(placeholderResId, placeholderDrawable);
                    }
                }
                return true;
            }
        });

        // 使用占位符
        setPlaceholderListener(new IPhenixListener<PlaceholderPhenixEvent>() {

            @Override
            public boolean onEvent(PlaceholderPhenixEvent event) {
                if (isTargetValid()) {
                    if (displayListener == null) {
                        viewAware.setDrawable(placeholderResId, placeholderDrawable);
                    } else {
                        @SuppressWarnings("ConstantConditions")
                        View view = viewAware.getView();
                        if (view == null) {
                            loaderEngine.cancelLoad(viewAware);
                            // taskId is null when no download was dispatched, for example after a
                            // cache hit.
                            if(ticket.taskId != null){
                                ticket.taskId.cancel();
                            }
                        } else {
                            displayListener.onLoadPlaceholder(view);
                        }
                    }
                } else {
                    // The view now waits for another key or is gone, so a dispatched download for
                    // this request is cancelled.
                    if (ticket.taskId != null) {
                        ticket.taskId.cancel();
                    }
                }
                return true;
            }
        });

        // 执行任务
        return doLoad();
    }

    private PhenixTicket doLoad() {
        // 没有URL直接调用fail，不访问缓存，因为不会命中。
        if (TextUtils.isEmpty(photoId.getOriginPhotoId())) {
            Logger.error("PHENIX.ALL", "[Load] phenix fetch empty url now");
            if (failListener != null) {
                failListener.onEvent(new FailPhenixEvent(ticket));
            }
        } else {
            Logger.debug("PHENIX.ALL", "[Load] phenix fetch url:%s", photoId.getOriginPhotoId());
            // 插队模式不访问缓存，但是也要检查之前是否申请过网络
            if (directDownload) {
                // Guards against a second dispatch when load is called again on the same creator.
                if (ticket.taskId == null) {
                    Logger.debug("PHENIX.ALL", "[Load] downloading submit:%s", photoId.getOriginPhotoId());
                    ticket.taskId = Phenix.getInstance().getTaskDispatcher().dispatch(this);
                } else {
                    Logger.info("PHENIX.ALL", "[Load] already downloading:%s", photoId.getOriginPhotoId());
                }
            } else {
                // 从内存缓存中获取
                memCache.get(photoId.getMemCacheKey(), new IImageMemCache.IGotDrawable() {
                    @Override
                    public void onDrawableLoaded(BitmapDrawable drawable) {
                        // 缓存中未命中
                        if (drawable == null || drawable.getBitmap() == null) {
                            if (memCacheMissListener != null) {
                                MemCacheMissPhenixEvent event = new MemCacheMissPhenixEvent(ticket);
                                memCacheMissListener.onEvent(event);
                            }
                            if (memCacheOnly) {
                                Logger.warn("PHENIX.ALL", "[Load] only check memory cache and missed:%s", photoId.getOriginPhotoId());
                            } else {
                                // 这里需要再检查下任务状态，确保任务可以正常提交
                                if (ticket.taskId == null) {
                                    Logger.debug("PHENIX.ALL", "[Load] downloading submit:%s", photoId.getOriginPhotoId());
                                    // PhenixCreator.this is passed because inside the callback,
                                    // this refers to the anonymous IGotDrawable.
                                    ticket.taskId = Phenix.getInstance().getTaskDispatcher().dispatch(PhenixCreator.this);
                                } else {
                                    Logger.info("PHENIX.ALL", "[Load] already downloading:%s", photoId.getOriginPhotoId());
                                }
                            }
                            return;
                        } else {
                            if (succListener != null) {
                                Logger.debug("PHENIX.ALL", "[Load] fetch drawable from mem cache url:%s", photoId.getOriginPhotoId());
                                SuccPhenixEvent event = new SuccPhenixEvent(ticket);
                                event.setDrawable(drawable);
                                // The intermediate and placeholder flags mark the cache hit.
                                // ProxySuccListener skips cache write-back for placeholder events,
                                // so the hit is not stored again.
                                event.setIntermediate(true);
                                event.setPlaceholder(true);
                                event.setKey(photoId.getOriginPhotoId());
                                succListener.onEvent(event);
                            }
                        }
                    }
                });
            }
        }
        // Returned whether or not a download was dispatched; taskId is set only if one was.
        return ticket;
    }
}
