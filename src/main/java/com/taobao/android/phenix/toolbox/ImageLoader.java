/*
 * Turns image loads into requests on a RequestQueue, merging concurrent loads for the same memory
 * cache key into one request and fanning results out to each waiting ImageContainer.
 * pendingRequests maps each key to its in-flight batch. Final responses and errors move a batch to
 * completedRequests, while intermediate responses leave it pending for more results. Completed
 * batches are delivered by one runnable posted on the main looper after batchDelayMs, so results
 * arriving within that window share a single dispatch pass. loadImage enforces the main thread,
 * and pendingRequests is a plain HashMap with no locking.
 */
package com.taobao.android.phenix.toolbox;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.taobao.android.phenix.volley.Response;
import com.taobao.android.phenix.volley.VolleyError;
import com.taobao.android.phenix.volley.requests.ImageRequest;
import com.taobao.android.phenix.volley.requests.Request;
import com.taobao.android.phenix.volley.requests.RequestQueue;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ImageLoader {

    private final RequestQueue requestQueue;
    /**
     * Delay before a dispatch pass runs; each completion scheduled while a pass is posted joins
     * that pass.
     */
    private int batchDelayMs = 100;
    /**
     * Non-null from the time a dispatch pass is posted until it finishes running.
     */
    private Runnable flushRunnable;

    private final HashMap<String, BatchedImageRequest> pendingRequests = new HashMap<String, BatchedImageRequest>();
    /**
     * A ConcurrentHashMap, so the flush can iterate it without ConcurrentModificationException if
     * an entry is added meanwhile.
     */
    private final ConcurrentHashMap<String, BatchedImageRequest> completedRequests = new ConcurrentHashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());


    public ImageLoader(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }


    public ImageContainer loadImage(final IPhotoIdBean srcIdBean, boolean isImmediate, final ImageListener listener, boolean isIntermediate) {

        // Throws IllegalStateException off the main thread, before any state changes.
        checkMainThread();
        final String requestUrl = srcIdBean.getOriginPhotoId();
        final String memCacheKey = srcIdBean.getMemCacheKey();
        final ImageContainer imageContainer = new ImageContainer(null, requestUrl, memCacheKey, listener);

        // With isImmediate false, the listener is called at once with a success holding a null
        // bitmap and the flag true, before the real load starts.
        if (!isImmediate) {
            listener.onResponse(Response.success((Bitmap) null), true);
        }

        // A load already pending for this key gains one more container and issues no new request;
        // for example, three views asking for one key share a single request.
        BatchedImageRequest request = this.pendingRequests.get(memCacheKey);
        if (null != request) {
            Logger.debug("PHENIX.ALL", "[Volley] the same url:%s", requestUrl);
            request.addContainer(imageContainer);
        } else {
            // Both callbacks capture memCacheKey, which routes the result back to this batch;
            // bitmaps are decoded as RGB_565.
            Request<Bitmap> newRequest = new ImageRequest(
                    srcIdBean,
                    Bitmap.Config.RGB_565,
                    new Response.Listener<Bitmap>() {

                        @Override
                        public void onResponse(Response<Bitmap> response) {
                            deliverResponse(memCacheKey, response);
                        }
                    }
                    ,
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            deliverError(memCacheKey, error);
                        }
                    }
            );

            Logger.debug("PHENIX.ALL", "[Volley] set tag for newRequest:%s", requestUrl);
            newRequest.setTag(requestUrl);
            // Intermediate loads are marked as not cacheable.
            newRequest.setCacheable(!isIntermediate);

            requestQueue.add(newRequest);
            this.pendingRequests.put(memCacheKey, new BatchedImageRequest(newRequest, imageContainer));
        }

        return imageContainer;
    }


    private void deliverResponse(String reqKey, Response<Bitmap> response) {
        Logger.info("PHENIX.ALL", "[Load] imageRequest callback on response data arrival\nisImmediate:false intermediate:%s result:%s memCacheKey4Intermediate:%s", response.intermediate, response.result, response.memCacheKey4Intermediate);

        BatchedImageRequest request;
        // An intermediate response leaves the batch pending so later responses for the key still
        // find it; only a final response removes it. A response for a key no longer pending, for
        // example after its last container was cancelled, is dropped.
        if (response.intermediate) {
            request = pendingRequests.get(reqKey);
        } else {
            request = pendingRequests.remove(reqKey);
        }

        if (request != null) {
            request.setResponse(response);
            scheduleDispatch(reqKey, request);
        }
    }

    private void deliverError(String reqKey, VolleyError error) {
        // An error always ends the batch.
        BatchedImageRequest request = pendingRequests.remove(reqKey);
        if (null != request) {
            request.setError(error);
            scheduleDispatch(reqKey, request);
        }
    }

    private void scheduleDispatch(String reqKey, BatchedImageRequest request) {

        // Putting the same key again overwrites the entry with the same batch, and setResponse
        // overwrites too, so only the latest response before the flush is delivered.
        completedRequests.put(reqKey, request);

        // Only the first completion in a window posts a runnable; later ones only join
        // completedRequests.
        if (flushRunnable == null) {
            flushRunnable = new Runnable() {

                @Override
                public void run() {
                    // Each container's listener gets the response with the flag false and then, if
                    // one is set, the error.
                    for (BatchedImageRequest bir : completedRequests.values()) {
                        for (ImageContainer container : bir.containers) {
                            if (null != container.listener) {
                                if (bir.getResponse() != null) {
                                    container.listener.onResponse(bir.getResponse(), false);
                                }
                                if (bir.getError() != null) {
                                    container.listener.onErrorResponse(bir.getError());
                                }
                            }
                        }
                        // Clearing the response stops a batch that is still pending, after an
                        // intermediate result, from delivering it again in a later pass.
                        bir.setResponse(null);
                    }
                    completedRequests.clear();
                    // Reset last, so the next completion posts a new pass.
                    flushRunnable = null;
                }

            };
            handler.postDelayed(flushRunnable, batchDelayMs);
        }
    }


    private void checkMainThread() throws IllegalStateException {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("ImageLoader must be invoked from the main thread.");
        }
    }


    /**
     * Errors arrive through the inherited onErrorResponse. onResponse's flag is true only for the
     * early call loadImage makes when isImmediate is false, and false from a dispatch pass.
     */
    public static interface ImageListener extends Response.ErrorListener {
        void onResponse(Response<Bitmap> response, boolean isImmediate);
    }


    /**
     * One caller's handle on a load: its listener receives the batch's results, and cancel
     * detaches it.
     */
    public class ImageContainer {

        private Bitmap bitmap;
        private final ImageListener listener;
        private final String memCacheKey;
        private final String originPhotoId;

        public ImageContainer(Bitmap bitmap, String originPhotoId, String memCacheKey, ImageListener listener) {
            this.bitmap = bitmap;
            this.originPhotoId = originPhotoId;
            this.memCacheKey = memCacheKey;
            this.listener = listener;
        }

        /**
         * Removes this container from its batch, looking first in the pending batches and then in
         * those awaiting dispatch. When it was the last container, the request is cancelled and
         * the batch dropped, so nothing is delivered for it. A container with a null listener does
         * nothing.
         */
        public void cancel() {
            if (listener == null) {
                return;
            }
            BatchedImageRequest request = pendingRequests.get(memCacheKey);
            if (request != null) {
                boolean canceled = request.removeContainer(this);
                if (canceled) {
                    pendingRequests.remove(memCacheKey);
                }
            } else {
                request = completedRequests.get(memCacheKey);
                if (request != null) {
                    if (request.removeContainer(this)) {
                        completedRequests.remove(memCacheKey);
                    }
                }
            }
        }

        public String getOriginPhotoId() {
            return originPhotoId;
        }
    }


    /**
     * One request plus the containers waiting on it, along with the latest response or error to
     * hand out.
     */
    static class BatchedImageRequest {

        private final ConcurrentLinkedQueue<ImageContainer> containers = new ConcurrentLinkedQueue<ImageContainer>();

        private final Request<?> request;
        private Response<Bitmap> response;
        private VolleyError error;

        public BatchedImageRequest(Request<?> request, ImageContainer container) {
            this.request = request;
            this.containers.add(container);
        }

        public void addContainer(ImageContainer container) {
            this.containers.add(container);
        }

        /**
         * Matches by identity, since ImageContainer does not override equals; once the queue is
         * empty it cancels the request and returns true.
         */
        public boolean removeContainer(ImageContainer container) {
            containers.remove(container);
            if (containers.isEmpty()) {
                request.cancel();
                return true;
            }
            return false;
        }

        public void setResponse(Response<Bitmap> response) {
            this.response = response;
        }

        public Response<Bitmap> getResponse() {
            return this.response;
        }

        public void setError(VolleyError error) {
            this.error = error;
        }

        public VolleyError getError() {
            return this.error;
        }
    }
}
