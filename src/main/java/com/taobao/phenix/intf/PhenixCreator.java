/*
 * Configures an ImageRequest through chained setters and submits it to the Phenix producer chain.
 * The constructor seeds module name, priorities and cache flags from a ModuleStrategy, or from the
 * global cache switches when there is none. The setters then change the request or store
 * listeners. submit() fails fast on an empty path, or wraps the request and this creator in a
 * PhenixLastConsumer whose results are consumed on the UI scheduler. The PhenixTicket from the
 * request is returned either way.
 */
package com.taobao.phenix.intf;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.phenix.chain.PhenixLastConsumer;
import com.taobao.phenix.entity.ResponseData;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.IRetryHandlerOnFailure;
import com.taobao.phenix.intf.event.MemCacheMissPhenixEvent;
import com.taobao.phenix.intf.event.PhenixEvent;
import com.taobao.phenix.intf.event.ProgressPhenixEvent;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.phenix.strategy.ModuleStrategy;
import com.taobao.rxm.produce.Producer;

import java.util.concurrent.Callable;

public class PhenixCreator extends AbsPhenixCreator {
    private IPhenixListener<FailPhenixEvent> failListener;
    private IPhenixListener<SuccPhenixEvent> succListener;
    private IPhenixListener<MemCacheMissPhenixEvent> memCacheMissListener;
    private IRetryHandlerOnFailure retryHandler;
    private IPhenixListener<PhenixEvent> phenixListener;
    private IPhenixListener<ProgressPhenixEvent> progressListener;

    PhenixCreator(final ModuleStrategy strategy, final String url) {
        super(url);

        if (strategy != null) {
            request.setModuleName(strategy.name);
            request.setPriority(strategy.priority);
            request.setMemoryCachePriority(strategy.memoryCachePriority);
            request.setDiskCachePriority(strategy.diskCachePriority);
            // The cache flags go through the same setters callers use, so strategy values land in
            // the same load-option flags.
            setMemoryCache(strategy.useMemoryCache);
            setDiskCache(strategy.useDiskCache);
        } else {
            setMemoryCache(Phenix.instance().isMemoryCacheEnabled());
            setDiskCache(Phenix.instance().isDiskCacheEnabled());
        }
    }

    public PhenixCreator setSkipMemoryCache(boolean skipMemoryCache) {
        request.setSkipMemoryCache(skipMemoryCache);
        return this;
    }

    public PhenixCreator disableCache() {
        request.disableCache();
        return this;
    }

    // option flag 2
    public PhenixCreator setMemoryCache(boolean useCache) {
        request.setLoadOption(useCache, 2);
        return this;
    }

    // option flag 4
    public PhenixCreator setDiskCache(boolean useCache) {
        request.setLoadOption(useCache, 4);
        return this;
    }

    public PhenixCreator setPriority(int priority) {
        request.setPriority(priority);
        return this;
    }

    public PhenixCreator setAutoRelease(boolean autoRelease) {
        request.setAutoRelease(autoRelease);
        return this;
    }

    public PhenixCreator setCacheKey(final String fileCacheKey) {
        // A null or empty key is ignored, so the request keeps the key it already has.
        if (!TextUtils.isEmpty(fileCacheKey)) {
            request.setCacheKey(fileCacheKey, Phenix.instance().getCacheKeyInspector());
        }
        return this;
    }

    public PhenixCreator setExtra(final String key, final String value) {
        request.addExtra(key, value);
        return this;
    }

    @Deprecated
    public PhenixCreator setBizCode(Object code) {
        if (code != null) {
            // A null code adds nothing; otherwise its string form is stored as an extra.
            setExtra("bundle_biz_code", code.toString());
        }
        return this;
    }

    public PhenixCreator setFailListener(final IPhenixListener<FailPhenixEvent> failListener) {
        this.failListener = failListener;
        return this;
    }

    public PhenixCreator setSuccListener(final IPhenixListener<SuccPhenixEvent> succListener) {
        this.succListener = succListener;
        return this;
    }

    public PhenixCreator setRetryHandler(final IRetryHandlerOnFailure retryHandler) {
        this.retryHandler = retryHandler;
        return this;
    }

    public PhenixCreator setMemCacheMissListener(final IPhenixListener<MemCacheMissPhenixEvent> memCacheMissListener) {
        this.memCacheMissListener = memCacheMissListener;
        return this;
    }

    public PhenixCreator applyViewSize(final View view) {
        // The screen size is the fallback when the view gives no usable size; view must not be
        // null here because its context is read first.
        final int[] screenSize = getScreenSize(view.getContext());
        return applyViewSizeWithDefaults(view, screenSize[0], screenSize[1]);
    }

    public PhenixCreator applyViewSizeWithDefaults(final View view, final int defaultWidth, final int defaultHeight) {
        if (view != null) {
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                // A positive layout width is a fixed size. MATCH_PARENT falls to the measured
                // width, which is 0 before layout. WRAP_CONTENT leaves the current value.
                if (layoutParams.width > 0) {
                    request.setMaxViewWidth(layoutParams.width);
                } else if (layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    request.setMaxViewWidth(view.getWidth());
                }
                if (layoutParams.height > 0) {
                    request.setMaxViewHeight(layoutParams.height);
                } else if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    request.setMaxViewHeight(view.getHeight());
                }
            }
        }

        // Anything still not positive, including the null-view and null-params cases, takes the
        // default. For example, an unmeasured MATCH_PARENT view with a default of 1080 gets
        // getWidth() = 0, then 1080.
        if (request.getMaxViewWidth() <= 0) {
            request.setMaxViewWidth(defaultWidth);
        }
        if (request.getMaxViewHeight() <= 0) {
            request.setMaxViewHeight(defaultHeight);
        }

        return this;
    }

    /** The image's data comes from reader, called on the loading thread, instead of from the URL. */
    public PhenixCreator setLocalData(final Callable<ResponseData> reader) {
        request.setLocalData(reader);
        return this;
    }

    public PhenixTicket submit() {
        final PhenixTicket ticket = this.request.getTicket();
        // With no path nothing is queued; the fail listener, if any, runs at once on the calling
        // thread, and the ticket is still returned.
        if (TextUtils.isEmpty(request.getPath())) {
            if (failListener != null) {
                failListener.onHappen(new FailPhenixEvent(ticket));
            }
            return ticket;
        }

        // The consumer gets this creator as well as the request, and consumeOn with the UI
        // scheduler moves its handling onto the UI thread.
        PhenixLastConsumer consumer = new PhenixLastConsumer(this.request, this, Phenix.instance().getImageFlowMonitor());
        ((Producer) Phenix.instance().getProducerSupplier().get()).produceResults(consumer.consumeOn(Phenix.instance().getSchedulerSupplier().getSchedulers().getUiScheduler()));
        return ticket;
    }

    public IPhenixListener<FailPhenixEvent> getFailListener() {
        return failListener;
    }

    public IPhenixListener<SuccPhenixEvent> getSuccListener() {
        return succListener;
    }

    public IPhenixListener<MemCacheMissPhenixEvent> getMemCacheMissListener() {
        return memCacheMissListener;
    }

    public IRetryHandlerOnFailure getRetryHandler() {
        return retryHandler;
    }

    public IPhenixListener<PhenixEvent> getPhenixListener() {
        return phenixListener;
    }

    public IPhenixListener<ProgressPhenixEvent> getProgressListener() {
        return progressListener;
    }

    // setStrategyConfig is setExtra("image_strategy_config", ...) with the config as a string;
    // cacheOnly is onlyFromCache() returning this PhenixCreator, so the chain keeps its setters.
    public PhenixCreator setStrategyConfig(Object strategyConfig) { return setExtra("image_strategy_config", String.valueOf(strategyConfig)); }
    public PhenixCreator cacheOnly() { onlyFromCache(); return this; }
}
