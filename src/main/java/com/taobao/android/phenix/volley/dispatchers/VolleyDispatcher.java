/*
 * Implements the task dispatcher interface on top of a Volley-style request queue: construction
 * builds a network, a cache (a NewFileCache when none is given) and a started RequestQueue wrapped
 * by an ImageLoader. dispatch turns a PhenixCreator into an ImageLoader call and maps the loader's
 * callbacks onto the creator's fail, placeholder and success listeners. Delivered bitmaps are
 * wrapped in RecyclingBitmapDrawables whose recycle listener passes them to the bitmap pool when
 * one was supplied.
 */
package com.taobao.android.phenix.volley.dispatchers;

import android.content.Context;
import android.graphics.Bitmap;

import com.taobao.android.phenix.bitmaps.BitmapPool;
import com.taobao.android.phenix.bitmaps.RecyclingBitmapDrawable;
import com.taobao.android.phenix.impl.NewFileCache;
import com.taobao.android.phenix.intf.ITaskDispatcher;
import com.taobao.android.phenix.intf.PhenixCreator;
import com.taobao.android.phenix.intf.event.FailPhenixEvent;
import com.taobao.android.phenix.intf.event.IPhenixListener;
import com.taobao.android.phenix.intf.event.PlaceholderPhenixEvent;
import com.taobao.android.phenix.intf.event.SuccPhenixEvent;
import com.taobao.android.phenix.toolbox.ImageLoader;
import com.taobao.android.phenix.toolbox.Logger;
import com.taobao.android.phenix.volley.Cache;
import com.taobao.android.phenix.volley.Response;
import com.taobao.android.phenix.volley.VolleyError;
import com.taobao.android.phenix.volley.VolleyNetwork;
import com.taobao.android.phenix.volley.VolleyPhenixTaskId;
import com.taobao.android.phenix.volley.requests.RequestQueue;

public class VolleyDispatcher implements ITaskDispatcher {
    RequestQueue requestQueue;
    ImageLoader imageLoader;
    Context context;
    Cache cache;
    /**
     * Shared by every drawable this dispatcher creates; it forwards a recycled drawable to the
     * bitmap pool and does nothing when no pool was given.
     */
    RecyclingBitmapDrawable.BitmapDrawableRecycleListener recycleListener;

    public VolleyDispatcher(Context context, Cache cache, final BitmapPool bitmapPool) {
        this.context = context;
        this.cache = cache;
        recycleListener = new RecyclingBitmapDrawable.BitmapDrawableRecycleListener() {
            @Override public void onRecycle(RecyclingBitmapDrawable drawable) {
                if (bitmapPool != null) {
                    bitmapPool.recycle(drawable);
                }
            }
        };
        // Must run after cache is assigned, because createRequestQueue substitutes a NewFileCache
        // only when the field is still null.
        initLoader(context);
    }

    void initLoader(Context context) {
        // Replaces both the queue and the loader; the new loader is bound to the queue built here.
        requestQueue = createRequestQueue(context);
        imageLoader = new ImageLoader(requestQueue);
    }

    private RequestQueue createRequestQueue(Context context) {
        VolleyNetwork network = new VolleyNetwork(context);
        if (cache == null) {
            cache = new NewFileCache();
        }

        RequestQueue queue = new RequestQueue(cache, network);
        // The queue is started here, before any call to dispatch.
        queue.start();

        return queue;
    }

    @Override
    public TaskId dispatch(final PhenixCreator creator) {
        ImageLoader.ImageListener imageListener = new ImageLoader.ImageListener() {
            // The fail event carries the ticket and original photo id; its error code is left
            // unset when the error is null.
            @Override public void onErrorResponse(VolleyError error) {
                Logger.error("PHENIX.ALL", "[Load] VolleyDispatcher error:%s ,url:%s", error,
                        creator.getPhotoId().getOriginPhotoId());
                IPhenixListener<FailPhenixEvent> failListener = creator.getFailListener();
                if (failListener != null) {
                    FailPhenixEvent failEvent = new FailPhenixEvent(creator.getTicket());
                    if (error != null) {
                        failEvent.setErrorCode(error.resultCode);
                    }
                    failEvent.setKey(creator.getPhotoId().getOriginPhotoId());
                    failListener.onEvent(failEvent);
                }
            }

            @Override public void onResponse(Response<Bitmap> response, boolean immediate) {
                Logger.info("PHENIX.ALL",
                        "[Load] imageLoader callback on response data arrival\nisImmediate:%s intermediate:%s result:%s\nmemCacheKey4Intermediate:%s\nurl:%s",
                        immediate, response.intermediate, response.result, response.memCacheKey,
                        creator.getPhotoId().getOriginPhotoId());
                // A response without a bitmap is reported only as a placeholder event, with no
                // success or failure event.
                if (response.result == null) {
                    IPhenixListener<PlaceholderPhenixEvent> placeholderListener =
                            creator.getPlaceholderListener();
                    if (placeholderListener != null) {
                        placeholderListener
                                .onEvent(new PlaceholderPhenixEvent(creator.getTicket()));
                    }
                    return;
                }
                IPhenixListener<SuccPhenixEvent> succListener = creator.getSuccListener();
                if (succListener != null) {
                    SuccPhenixEvent event = new SuccPhenixEvent(creator.getTicket());
                    RecyclingBitmapDrawable bitmapDrawable =
                            new RecyclingBitmapDrawable(context.getResources(), response.result);
                    bitmapDrawable.setRecycleListener(recycleListener);
                    event.setDrawable(bitmapDrawable);
                    event.setIntermediate(response.intermediate);
                    event.setKey(creator.getPhotoId().getOriginPhotoId());
                    // An intermediate result is sent with complete false and a final one with
                    // complete true.
                    event.setComplete(!response.intermediate);
                    event.setMemCacheKey(response.memCacheKey);
                    succListener.onEvent(event);
                }
            }
        };

        // The cancelled state is read once and passed to loadImage; the returned container is
        // wrapped as the task id handed back to the caller.
        final ImageLoader.ImageContainer container =
                imageLoader.loadImage(creator.getPhotoId(), false, imageListener,
                        creator.isCancelled());
        return new VolleyPhenixTaskId(container);
    }
}
