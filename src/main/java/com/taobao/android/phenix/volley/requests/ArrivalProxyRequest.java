/*
 * Wraps another request so it can be queued on its own. Decoding, delivery, start and finish marks
 * and cancel state all pass to the wrapped request, while ordering uses this wrapper's own
 * priority and sequence number. Retrying is turned off for the wrapper.
 */
package com.taobao.android.phenix.volley.requests;

import com.taobao.android.phenix.decode.EncodedImage;
import com.taobao.android.phenix.impl.ImageResponse;
import com.taobao.android.phenix.volley.Response;
import com.taobao.android.phenix.volley.VolleyError;

/**
 * Proxy {@link Request} that passes on its work to the request it wraps.
 */
public class ArrivalProxyRequest<T> extends Request {
    final Request<T> request;
    ImageResponse proxyImageResponse;

    @Override
    public int compareTo(Object object){
        return this.comparePriority((Request)object);
    }

    public ArrivalProxyRequest(Request<T> request) {
        // No error listener is needed here because deliverError is forwarded to the wrapped
        // request.
        super(request.getMethod(), request.getPhotoId(), null);
        this.request = request;
        this.retryable = false;
    }

    public Request<T> getRequest() {
        return request;
    }

    public ImageResponse getImageResponse() {
        return proxyImageResponse;
    }

    public void setProxyImageResponse(ImageResponse proxyImageResponse) {
        this.proxyImageResponse = proxyImageResponse;
    }

    @Override
    public Response<T> decode(EncodedImage encodedImage, boolean isFinal) {
        return request.decode(encodedImage, isFinal);
    }

    @Override
    public void deliverResponse(Response response) {
        request.deliverResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        request.deliverError(error);
    }

    @Override
    public void markStart(String tag) {
        request.markStart(tag);
    }

    @Override
    public int comparePriority(Request other) {
        // Uses this wrapper's default NORMAL priority and its own sequence, not the wrapped
        // request's priority.
        return super.comparePriority(other);
    }

    @Override
    public boolean isCanceled() {
        return request.isCanceled();
    }

    @Override
    public void finish(String tag) {
        // The queue is notified through the wrapped request, so that request's queue and cache key
        // are the ones released.
        request.finish(tag);
    }
}
