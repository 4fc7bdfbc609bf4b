/*
 * Runs a background thread that takes image requests from a shared blocking queue, fetches remote
 * ones over the network, and turns the bytes into a bitmap that is posted through the response
 * delivery. A remote request normally passes through the queue twice: first as the original
 * request, whose network callback wraps the result in an ArrivalProxyRequest and puts it back on
 * the same queue, then as that proxy, which is read into an EncodedImage and decoded, optionally
 * scaled and cached on this thread. Requests whose local data already needs scaling skip the
 * network. Any exception while handling a request releases its encoded data and is posted as an
 * error, and quit() ends the loop.
 */
package com.taobao.android.phenix.volley.dispatchers;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Process;

import com.taobao.android.phenix.decode.DecodedResponse;
import com.taobao.android.phenix.decode.EncodedImage;
import com.taobao.android.phenix.decode.ImageFormatChecker;
import com.taobao.android.phenix.decode.MemoryFileHelper;
import com.taobao.android.phenix.impl.ImageResponse;
import com.taobao.android.phenix.impl.ImageResponseCallback;
import com.taobao.android.phenix.intf.IImageFlowRecorder;
import com.taobao.android.phenix.intf.Phenix;
import com.taobao.android.phenix.toolbox.ByteArrayPool;
import com.taobao.android.phenix.toolbox.Logger;
import com.taobao.android.phenix.toolbox.PoolingByteArrayOutputStream;
import com.taobao.android.phenix.volley.Cache;
import com.taobao.android.phenix.volley.Network;
import com.taobao.android.phenix.volley.Response;
import com.taobao.android.phenix.volley.ResponseDelivery;
import com.taobao.android.phenix.volley.VolleyError;
import com.taobao.android.phenix.volley.requests.ArrivalProxyRequest;
import com.taobao.android.phenix.volley.requests.Request;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.enumeration.MediaPhotoType;
import com.taobao.cun.bundle.foundation.media.enumeration.PhotoIdScheme;
import com.taobao.cun.bundle.foundation.media.manager.MediaGlobalManager;
import com.taobao.cun.bundle.foundation.media.processor.AbsResponseCodeProcessor;
import com.taobao.cun.bundle.foundation.media.utils.SimpleMethodUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;

/**
 * Each instance is its own thread; calling start() runs the loop in run().
 */
public class NetworkDispatcher extends Thread {
    /** The queue of request to service. */
    private final BlockingQueue<Request<Bitmap>> requestQueue;
    /** The network requester. */
    private final Network network;
    /** The cache to write to. */
    private final Cache cache;
    /** For posting responses and errors. */
    private final ResponseDelivery responseDelivery;
    /** Used for telling us to die. */
    private volatile boolean quitRequested = false;
    /**
     * Counts constructed dispatchers to give each thread a numbered name, e.g. the third one built
     * is named Phenix-Network-Dispatcher-3.
     */
    private static int threadCounter;

    public NetworkDispatcher(BlockingQueue<Request<Bitmap>> queue, Network network, Cache cache,
            ResponseDelivery delivery) {
        this.requestQueue = queue;
        this.network = network;
        this.cache = cache;
        this.responseDelivery = delivery;
        setName("Phenix-Network-Dispatcher-" + (++threadCounter));
    }

    /**
     * The flag is set before the interrupt so that the InterruptedException raised in take() sees
     * it and returns; the flag is checked only there, so a request already being handled runs to
     * its end first.
     */
    public void quit() {
        quitRequested = true;
        interrupt();
    }

    @Override public void run() {
        // Android's background priority makes this decoding and copying compete less with
        // foreground threads.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            Request<Bitmap> request;
            try {
                request = requestQueue.take();
            } catch (InterruptedException e) {
                // An interrupt without a quit request is ignored and the loop waits for the next
                // request.
                if (quitRequested) {
                    return;
                }
                continue;
            }

            final IPhotoIdBean bean = request.getPhotoId();
            // Read outside the try so the error log in the catch can still name the URL.
            final String urlKey = bean.getStandardUrl();
            Logger.debug("PHENIX.ALL", "handling request in network dispatcher:%s", urlKey);
            final EncodedImage encodedImage = request.getEncodedImage();
            try {
                // A proxy already carries its network response and is fully decoded and delivered
                // inside handleArrivalProxy, where decodeAndDeliver does the cancellation check;
                // it never reaches a new fetch.
                if (handleArrivalProxy(request)) {
                    continue;
                }
                if (finishIfCancelled(request)) {
                    continue;
                }

                // Local data that needs scaling is decoded with cacheBeforeDecode false, so only
                // the scaled copy may be written to the cache.
                if (encodedImage != null && encodedImage.isScaleRequired()) {
                    Logger.debug("PHENIX.ALL", "netDispatch find cache data needed to scale");
                    decodeAndDeliver(request, false);
                    continue;
                }

                // Only http and https URLs are fetched; any other scheme throws below and is
                // reported through the catch as an error.
                if (PhotoIdScheme.isRemoteUri(bean.getStandardUrl())) {
                    // The proxy wraps the original request; the callback fills in the response and
                    // enqueues it so decoding runs on a dispatcher thread instead of inside the
                    // callback.
                    final ArrivalProxyRequest<Bitmap> arrivalRequest =
                            new ArrivalProxyRequest<Bitmap>(request);
                    network.performRequest(request, new ImageResponseCallback() {
                        @Override public void onResponse(ImageResponse response) {
                            final AbsResponseCodeProcessor processor =
                                    MediaGlobalManager.getInstance().getResponseCodeProcessor();
                            // A failed, retryable response is handed to the global response-code
                            // processor along with this queue; if process returns true the
                            // callback stops and the processor owns the request, otherwise the
                            // failed response still goes into the proxy and handleArrivalProxy
                            // turns it into an error.
                            if (!response.isSuccess() && request.isRetryable()
                                    && processor != null) {
                                request.setImageResponse(response);
                                request.setBlockingQueue(requestQueue);
                                if (processor.process(response.getStatusCode(), bean.getFileIdType(), bean.getFileId(), request)) {
                                    return;
                                }
                            }
                            // Hand the arrived response back to this queue wrapped in a proxy request
                            arrivalRequest.setImageResponse2(response);
                            requestQueue.add(arrivalRequest);
                        }
                    });
                } else {
                    throw new IllegalStateException(String.format(Locale.US,
                            "%1$s photoid is illegal, only http and https scheme photoid can go on!",
                            bean.getOriginPhotoId()));
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (request.getEncodedImage() != null) {
                    request.getEncodedImage().release();
                }
                Logger.error("PHENIX.ALL", "NetworkDispatcher err:%s url:%s", e.getMessage(),
                        urlKey);
                // Errors that are already VolleyError keep their result code, such as the 404
                // codes thrown in this class; any other exception is wrapped.
                responseDelivery.postError(request, e instanceof VolleyError ? (VolleyError) e : new VolleyError(e));
            }
        }
    }

    /**
     * Returns true after releasing any encoded data and finishing the request as cancelled; every
     * caller stops handling the request when it gets true.
     */
    private boolean finishIfCancelled(Request<Bitmap> request) {
        boolean isCancelled = false;
        if (request.isCanceled()) {
            EncodedImage temp = request.getEncodedImage();
            if (temp != null) {
                temp.release();
            }
            request.finish("request-cancelled");
            isCancelled = true;
        }
        return isCancelled;
    }

    /**
     * Decode the request in this thread.
     * @param request the request for decoding.
     * @param cacheBeforeDecode if true, the original data is stored to the cache after a successful decode.
     * @throws Exception if the request has no data or decoding fails.
     */
    private void decodeAndDeliver(Request<Bitmap> request, boolean cacheBeforeDecode) throws Exception {
        if (request.getEncodedImage() == null) {
            throw new Exception("request for decoding is null");
        }
        if (finishIfCancelled(request)) {
            return;
        }
        IPhotoIdBean photoId = request.getPhotoId();
        String urlKey = photoId.getOriginPhotoId();
        EncodedImage encodedImage = request.getEncodedImage();
        // A null result counts as failure; the decoder's result enum is added to the message only
        // when the response is a DecodedResponse.
        Response<Bitmap> response = request.decode(encodedImage, cacheBeforeDecode);
        if (response.result == null) {
            String errDesc = response instanceof DecodedResponse ? ((DecodedResponse<Bitmap>) response)
                    .getResultEnum().toString() : "null";
            Logger.error("PHENIX.ALL", "decode err:%s data mode:%d available:%b url:%s", errDesc,
                    encodedImage.getDataMode(), encodedImage.isAvailable(), urlKey);
            throw new VolleyError(404, "parse decode result:" + errDesc + ", " + response.error + ", url:" + urlKey);
        } else if (cacheBeforeDecode) {
            storeToCache(photoId, encodedImage, MediaPhotoType.ORIGINAL);
        }
        // scaleBitmap returns null when no scaling was done, in which case the decoded bitmap is
        // delivered as is.
        if (encodedImage.isScaleRequired()) {
            DecodedResponse<Bitmap> decodedResponse = scaleBitmap(response.result, encodedImage);
            if (decodedResponse != null) {
                if (decodedResponse.result == null) {
                    throw new VolleyError(404, "decode result null after scale:" + urlKey);
                }
                // Only a fully successful scale caches the re-encoded copy; an OOM result still
                // delivers the unscaled bitmap but writes nothing to the cache.
                switch (decodedResponse.getResultEnum()) {
                    case SUCCESS:
                        storeToCache(photoId, encodedImage, MediaPhotoType.REQUIRED);
                        break;
                    default:
                        break;
                }
                response = decodedResponse;
            }
        }
        encodedImage.release();

        request.markDelivered();
        responseDelivery.postResponse(request, response);
    }

    private void storeToCache(IPhotoIdBean photoId, EncodedImage encodedImage,
            MediaPhotoType photoType) throws Exception {
        // Writes whichever form the data is held in, keyed by photo id and type; missing data,
        // zero length and any other data mode write nothing.
        switch (encodedImage.getDataMode()) {
            case 1: // data held in a memory file
                if (encodedImage.getMemoryFile() != null) {
                    cache.putStream(photoId, encodedImage.getMemoryFile().getInputStream(), photoType);
                }
                break;
            case 2: // data held in a byte array
                if (encodedImage.getData() != null && encodedImage.getLength() > 0) {
                    cache.putBytes(photoId, encodedImage.getData(), encodedImage.getOffset(), encodedImage.getLength(),
                            photoType);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns false for ordinary requests. For a proxy it checks the network response, copies the
     * body into a new EncodedImage attached to the original request, then decodes with caching of
     * the original turned on.
     */
    private boolean handleArrivalProxy(Request<Bitmap> request) throws Exception {
        if (request instanceof ArrivalProxyRequest) {
            @SuppressWarnings("unchecked")
            final ArrivalProxyRequest<Bitmap> arrivalRequest = (ArrivalProxyRequest<Bitmap>) request;
            ImageResponse imageResponse = arrivalRequest.getImageResponse();
            Request<Bitmap> rawRequest = arrivalRequest.getRequest();
            IPhotoIdBean photoId = rawRequest.getPhotoId();
            String urlKey = photoId.getStandardUrl();
            // Checked in order: missing response, missing body, non-success status; each becomes a
            // VolleyError with code 404 whatever the real status was.
            if (imageResponse == null) {
                throw new VolleyError(404, "network response is null:" + rawRequest.getUrl());
            } else if (!imageResponse.hasData()) {
                throw new VolleyError(404, "network stream data is null:" + rawRequest.getUrl());
            } else if (!imageResponse.isSuccess()) {
                throw new VolleyError(404, "network response not ok("
                        + imageResponse.getStatusCode() + "):" + rawRequest.getUrl());
            }
            final EncodedImage encodedImage = new EncodedImage(urlKey);
            encodedImage.setExtension(photoId.getPhotoExt(MediaPhotoType.ORIGINAL));
            // A photo size that passes checkActualSize becomes the scale target used later by
            // decodeAndDeliver.
            if (photoId.getPhotoSize() != null && photoId.getPhotoSize().checkActualSize()) {
                EncodedImage.ScaleInfo scaleInfo = new EncodedImage.ScaleInfo();
                scaleInfo.width = photoId.getPhotoSize().width;
                scaleInfo.height = photoId.getPhotoSize().height;
                encodedImage.setScaleInfo(scaleInfo);
            }
            // A positive declared length with memory files available streams the body into a
            // memory file; otherwise, including an unknown length, the body is read into a byte
            // array.
            if (imageResponse.getContentLength() > 0 && MemoryFileHelper.isAvailable()) {
                encodedImage.setDataMode(1);
                encodedImage.setMemoryFile(MemoryFileHelper.createFromStream(imageResponse.getInputStream(),
                        imageResponse.getContentLength(), encodedImage));
            } else {
                encodedImage.setDataMode(2);
                // A one-element array lets readStream report the number of bytes actually read,
                // which may be less than the declared length.
                int[] inOutContentLength = {imageResponse.getContentLength()};
                byte[] data = readStream(imageResponse.getInputStream(), inOutContentLength);
                encodedImage.setData(data);
                encodedImage.setLength(inOutContentLength[0]);
                // The extended WebP check uses the length actually read, not the declared one.
                encodedImage.setExtendedWebp(ImageFormatChecker.isExtendedWebp(data, encodedImage.getLength()));
            }
            rawRequest.setEncodedImage(encodedImage);
            decodeAndDeliver(rawRequest, true);
            return true;
        }
        return false;
    }

    /**
     * Read all data from the given inputStream.
     * @param inputStream the inputStream.
     * @param inOutContentLength in content length when invoking, out actual length when finishing.
     * @return the data bytes.
     * @throws Exception throw error if any error occurred.
     */
    private byte[] readStream(InputStream inputStream, int[] inOutContentLength) throws Exception {
        ByteArrayOutputStream output = null;
        byte[] data = null;
        byte[] buffer = null;
        // With a pool and a known length, bytes are copied straight into a pooled array requested
        // for that length; with no pool or a length of zero or less, a growable stream collects
        // them instead.
        if (Phenix.getInstance().getByteArrayPool() != null && inOutContentLength[0] > 0) {
            buffer = Phenix.getInstance().getByteArrayPool().obtainBuffer(1024 * 4);
            data = Phenix.getInstance().getByteArrayPool().obtainBuffer(inOutContentLength[0]);
        } else {
            buffer = new byte[1024 * 4];
            output = new ByteArrayOutputStream(Math.max(inOutContentLength[0], 0));
        }
        int read = 0, total = 0;
        try {
            // The loop stops at end of stream or before a chunk that would overflow the declared
            // length; e.g. with 10000 declared and 8192 already read, a further 4096-byte chunk
            // gives 12288, so the loop stops and total stays 8192.
            while ((read = inputStream.read(buffer)) != -1
                    && (inOutContentLength[0] <= 0 || total + read <= inOutContentLength[0])) {
                if (output != null) {
                    output.write(buffer, 0, read);
                } else {
                    System.arraycopy(buffer, 0, data, total, read);
                }
                total += read;
            }
            inOutContentLength[0] = total;
            // Stopping with read not equal to -1 means the stream had more data than declared; the
            // extra bytes are dropped.
            if (read != -1) {
                Logger.warn("PHENIX.ALL", "[Load] network stream size exceed content-length:%d", inOutContentLength[0]);
            }
        } catch (IOException e) {
            Logger.error("PHENIX.ALL",
                    "[Load] get bytes from network stream error:%s content-length:%d",
                    e.getMessage(), inOutContentLength[0]);
            // The length is zeroed before rethrowing, so the caller's array reports no usable
            // data.
            inOutContentLength[0] = 0;
            throw e;
        } finally {
            // The input stream is closed on every path, including the error path.
            SimpleMethodUtils.closeQuietly(inputStream);
            // The read buffer goes back to the pool whenever a pool exists, including when it was
            // allocated with new because the length was unknown.
            if (Phenix.getInstance().getByteArrayPool() != null) {
                Phenix.getInstance().getByteArrayPool().recycleBuffer(buffer);
            }
        }
        // On the pooled path the array can hold fewer bytes than the declared length when the
        // stream ended early, so callers use the length written back into inOutContentLength.
        return output != null ? output.toByteArray() : data;
    }

    /**
     * Returns null when there is no scale target or the bitmap is already smaller in both
     * dimensions; otherwise returns the scaled bitmap and replaces the encoded data with a
     * re-encoded copy of it.
     */
    private static DecodedResponse<Bitmap> scaleBitmap(Bitmap bitmap, EncodedImage encodedImage)
            throws Exception {
        DecodedResponse<Bitmap> newResponse = null;
        if (encodedImage.getScaleInfo() != null) {
            int scaleWidth = encodedImage.getScaleInfo().width;
            int scaleHeight = encodedImage.getScaleInfo().height;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Skipped only when both sides are strictly smaller than the target; being equal or
            // larger on either side leads to scaling.
            if (scaleWidth != 0 && scaleHeight != 0 && width != 0 && height != 0
                    && width < scaleWidth && height < scaleHeight) {
                return newResponse;
            }
            Logger.debug("PHENIX.ALL", "[Load] NetDispatch before scaling bitmap len:%d",
                    bitmap.getRowBytes() * height);
            // Keep the aspect ratio, fitting the longer side
            if (width > height) {
                scaleHeight = height * scaleWidth / width;
            } else {
                scaleWidth = width * scaleHeight / height;
            }
            Bitmap tempBitmap;
            try {
                tempBitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
            } catch (OutOfMemoryError e) {
                Logger.error("PHENIX.ALL", "OutOfMemoryError happen when scale bitmap");
                return DecodedResponse.createWithResult(bitmap,
                        IImageFlowRecorder.DecodedResultEnum.OOM_ERROR, e);
            }
            // createScaledBitmap can return the same bitmap when the size is unchanged, so the
            // source is recycled only when a new one was made.
            if (tempBitmap != bitmap) {
                bitmap.recycle();
            }
            Logger.debug("PHENIX.ALL", "[Load] NetDispatch after scaling bitmap len:%d",
                    tempBitmap.getRowBytes() * tempBitmap.getHeight());
            byte[] scaledImageData = compressBitmap(encodedImage, tempBitmap);
            newResponse = DecodedResponse.create(tempBitmap);
            // The old data is released and replaced by the re-encoded bytes in byte-array mode, so
            // a later storeToCache writes the scaled copy; a null or empty compression leaves
            // length 0, which storeToCache skips.
            encodedImage.setDataMode(2);
            encodedImage.release();
            if (scaledImageData != null && scaledImageData.length > 0) {
                encodedImage.setData(scaledImageData);
                encodedImage.setLength(scaledImageData.length);
            } else {
                encodedImage.setData(null);
                encodedImage.setLength(0);
            }
            Logger.debug("PHENIX.ALL", "[Load] NetDispatch compress data len: %d", encodedImage.getLength());
        }
        return newResponse;

    }

    /**
     * 压缩bitmap
     * @param encodedImage supplies the target format.
     * @param bitmap the bitmap to compress.
     * @return the compressed data, or null if the format is not handled.
     */
    private static byte[] compressBitmap(EncodedImage encodedImage, Bitmap bitmap) {
        // The output stream draws its buffers from the default byte-array pool.
        byte[] scaledImageData = null;
        final ByteArrayOutputStream stream =
                new PoolingByteArrayOutputStream(ByteArrayPool.getDefaultInstance());
        // Every handled format is written at quality 100; any format not listed returns null.
        switch (encodedImage.getImageFormat()) {
            case PNG:
            case PNG_A:
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                scaledImageData = stream.toByteArray();
                break;
            case WEBP:
                // Bitmaps in any config other than ARGB_8888 are written as plain WebP. For
                // ARGB_8888, API levels above 17 write WebP and keep it only if ImageFormatChecker
                // sees extended WebP, otherwise the bytes go back to the pool and null is
                // returned; at API 17 and below PNG is written instead.
                if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                    Logger.info("PHENIX.ALL", "[Load] compress rgb565-webp url: %s", encodedImage.getUrl());
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 100, stream);
                    scaledImageData = stream.toByteArray();
                } else if (Build.VERSION.SDK_INT > 17) {
                    Logger.info("PHENIX.ALL", "[Load] compress alpha-webp url: %s", encodedImage.getUrl());
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 100, stream);
                    byte[] data = stream.toByteArray();
                    if (ImageFormatChecker.isExtendedWebp(data, data.length)) {
                        scaledImageData = data;
                    } else {
                        Logger.warn("PHENIX.ALL", "[Load] lost alpha-channel when compress argb8888-webp url: %s, API-LEVEL: %d", encodedImage.getUrl(), Build.VERSION.SDK_INT);
                        ByteArrayPool.getDefaultInstance().recycleBuffer(data);
                    }
                } else {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    scaledImageData = stream.toByteArray();
                }
                break;
            case JPEG:
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                scaledImageData = stream.toByteArray();
                break;
            default:
                break;
        }
        return scaledImageData;
    }
}
