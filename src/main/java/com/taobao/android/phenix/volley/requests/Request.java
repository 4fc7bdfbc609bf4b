package com.taobao.android.phenix.volley.requests;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.taobao.android.phenix.decode.EncodedImage;
import com.taobao.android.phenix.impl.ImageResponse;
import com.taobao.android.phenix.toolbox.Logger;
import com.taobao.android.phenix.volley.AuthFailureError;
import com.taobao.android.phenix.volley.DefaultRetryPolicy;
import com.taobao.android.phenix.volley.Response;
import com.taobao.android.phenix.volley.RetryPolicy;
import com.taobao.android.phenix.volley.VolleyError;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.internal.ResponseCodeProcessorNotification;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

/**
 * Requests are ordered by priority, then by queue sequence. The sequence must be set before two
 * requests of equal priority are compared, because it is unboxed there.
 */
@SuppressWarnings("ALL")
/**
 * Base class for all network requests.
 *
 * @param <T> The type of parsed response this request expects.
 */
public abstract class Request<T> implements ResponseCodeProcessorNotification, Comparable {

    /**
     * Whether responses to this request should be cached.
     */
    protected boolean cacheable = true;

    /**
     * An opaque token tagging this request.
     */
    private Object tag;

    /**
     * Whether this request has been canceled.
     */
    private boolean canceled = false;

    /**
     * Whether this request has been delivered.
     */
    private boolean delivered = false;

    /**
     * The time at which this request was first marked as started
     */
    private long startTime = 0;

    /**
     * Http request method
     */
    private final int method;

    /**
     * Unique photo Id bean
     */
    protected final IPhotoIdBean photoId;

    /**
     * Raw encoded image data
     */
    private EncodedImage encodedImage = null;

    /**
     * URL of this request used for cache key
     */
    private final String url;

    /**
     * Hash value of host
     */
    private final int hostHash;

    /**
     * Listener interface for errors.
     */
    private final Response.ErrorListener errorListener;

    /**
     * The current retry policy for retry a request
     */
    private RetryPolicy retryPolicy;

    /**
     * A flag for whether or not this request can be retry
     */
    protected boolean retryable = true;

    /**
     * ImageResponse wrapper for this request's response
     */
    protected ImageResponse imageResponse;

    /**
     * Blocking queue associated with this request
     */
    protected BlockingQueue<Request<T>> blockingQueue;

    /**
     * The queue that manage this request
     */
    protected RequestQueue requestQueue;

    /**
     * Sequence number of this request, used to enforce FIFO ordering.
     */
    private Integer sequence;


    /**
     * Priority levels for requests
     */
    public enum Priority {
        /**
         * comparePriority works on ordinals, so this declaration order is the order of precedence.
         */
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE
    }

    @Override
    public int compareTo(Object object) {
        return comparePriority((Request) object);
    }

    /**
     * Creates a new request with the given method.
     *
     * @param method the request method to use
     * @param photoId Unique photo Id bean
     * @param errorListener Listener to receive the error response
     */
    public Request(int method, IPhotoIdBean photoId, Response.ErrorListener errorListener) {
        this.method = method;
        this.photoId = photoId;
        // photoId must not be null. Its standard URL becomes both the URL and the default cache
        // key.
        this.url = photoId.getStandardUrl();
        this.errorListener = errorListener;
        // Subclasses may replace this policy in their own constructors.
        setRetryPolicy(new DefaultRetryPolicy());

        int hostHashTmp = 0;
        // hostHash stays 0 when the URL is empty or has no parsable host. A missing host throws
        // here and is caught.
        try {
            if (!TextUtils.isEmpty(this.url)) {
                Uri uri = Uri.parse(this.url);
                hostHashTmp = uri.getHost().hashCode();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        this.hostHash = hostHashTmp;
    }

    /**
     * Return the method for this request.
     */
    public int getMethod() {
        return method;
    }

    /**
     * Return a unique photo id bean that this request is associated to
     */
    public final IPhotoIdBean getPhotoId() {
        return photoId;
    }

    /**
     * Associate a tag for this request
     *
     * @param tag A object tag for this request
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Sets the retry policy for this request.
     *
     * @param retryPolicy {@link com.taobao.android.phenix.volley.RetryPolicy} to use
     */
    public void setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    /**
     * Records the start time of this request if it has not been recorded yet.
     */
    public void markStart(String tag) {
        // Only the first call records a time, and the tag is not used.
        if (startTime == 0) {
            startTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Notifies the request queue that this request has finished (successfully or with error).
     *
     * <p>And logs the elapsed time if it reached 3 seconds
     */
    public void finish(String tag) {
        // A request that was never added to a queue only gets the timing check.
        if (requestQueue != null) {
            requestQueue.finish(this);
        }

        long endTime = SystemClock.elapsedRealtime();
        long usedTime = endTime - startTime;
        // Only requests taking 3000 ms or more are logged.
        if (usedTime >= 3000L) {
            Logger.debug("PHENIX.ALL", "[Volley] %d ms: %s", usedTime, toString());
        }
    }


    /**
     * Associates this request with the given queue. The request queue will be notified when this
     * request has finished.
     */
    public void setRequestQueue(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    /**
     * Sets the sequence number of this request.  Used by {@link com.taobao.android.phenix.volley.requests.RequestQueue}.
     */
    public final void setSequence(int sequence) {
        this.sequence = sequence;
    }


    /**
     * Returns the url of this request.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Returns the cache key for this request.  By default, this is the URL.
     */
    public String getCacheKey() {
        // RequestQueue uses this key to hold back duplicates while one is in flight. Overriding it
        // changes which requests are merged.
        return getUrl();
    }

    /**
     * Set the encoded image whose content is shared with cache
     * @param encodedImage encoded image instance
     */
    public void setEncodedImage(EncodedImage encodedImage) {
        this.encodedImage = encodedImage;
    }

    /**
     * Returns the encoded image set to this request or null if not previously set
     */
    public EncodedImage getEncodedImage() {
        return encodedImage;
    }

    /**
     * Mark this request as canceled.
     */
    public void cancel() {
        // Only sets the flag. Running work stops only where isCanceled is checked.
        this.canceled = true;
    }

    /**
     * Returns true if this request has been canceled.
     */
    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Returns a list of extra HTTP headers to go along with this request. May throw {@link AuthFailureError}
     */
    public Map<String, String> getHeaders() throws AuthFailureError {
        return Collections.emptyMap();
    }

    /**
     * Set whether or not responses to this request should be cached.
     *
     * <p>Defaults to true</p>
     *
     * @param isCacheable Whether to use the cache or not
     */
    public final void setCacheable(boolean isCacheable) {
        cacheable = isCacheable;
    }

    /**
     * Returns true if responses to this request should be cached.
     *
     * @return <code>true</code> if this request can be stored in cache, otherwise <code>false</code>
     */
    public final boolean isCacheable() {
        return cacheable;
    }

    /**
     * Returns the {@link com.taobao.android.phenix.volley.requests.Request.Priority} of this request; {@link
     * com.taobao.android.phenix.volley.requests.Request.Priority#NORMAL} by default.
     */
    public Priority getPriority() {
        return Priority.NORMAL;
    }

    /**
     * Marks this request as having being delivered
     */
    public void markDelivered() {
        delivered = true;
    }


    /**
     * Decodes the given encoded image, returning a decoded response.
     *
     * @return The decoded parsed response
     */
    public abstract Response<T> decode(EncodedImage encodedImage, boolean isFinal);

    /**
     * Subclasses must implement this to deliver the parsed response to the listener.
     */
    public abstract void deliverResponse(Response<T> response);

    /**
     * Delivers the error response to the error listener, if there is one.
     *
     * @param error callback parameter for notify a error event
     */
    public void deliverError(VolleyError error) {
        // With no listener, the error is dropped.
        if(errorListener !=null){
              errorListener.onErrorResponse(error);
        }
    }


    /**
     * Check if this request enable retry function
     *
     * @return <code>true</code> if need retry, otherwise <code>false</code> is returned
     */
    public boolean isRetryable() {
        return retryable;
    }

    /**
     * Set an ImageResponse wrapper for this request's response
     *
     * @param imageResponse The encoded data source wrapper using a image data interface
     */
    public void setImageResponse(ImageResponse imageResponse) {
        this.imageResponse = imageResponse;
    }

    /**
     * Sets the blocking queue associated with this request
     */
    public void setBlockingQueue(BlockingQueue<Request<T>> blockingQueue) {
        this.blockingQueue = blockingQueue;
    }


    /**
     * Compare this request with the other using priority
     *
     * @return A comparison integer number
     */
    public int comparePriority(Request<T> other) {
        // Example: HIGH (2) against LOW (0) gives 0 - 2 = -2, so this request goes first. Two
        // NORMAL requests with sequences 5 and 7 give -2, so the earlier one goes first.
        Priority left = this.getPriority();
        Priority right = other.getPriority();

        // High-priority requests are "lesser" so they are sorted to the front.
        // Equal priorities are sorted by sequence number to provide FIFO ordering.
        return left == right ?
                this.sequence - other.sequence :
                right.ordinal() - left.ordinal();
    }

    /**
     * A text formatted output for this request
     * @return A short text with the cancel state, url, host hash, priority and sequence
     */
    @Override
    public String toString() {
        String trafficStatus = "[ ] ";
        if (canceled) {
            trafficStatus = "[X] ";
        }
        // The host hash prints in hex, as 0x0 when no host was found.
        String hostHashStr="0x"+Integer.toHexString(hostHash);
        return trafficStatus + getUrl() + " " + hostHashStr + " " + getPriority() + " " + sequence;
    }

}
