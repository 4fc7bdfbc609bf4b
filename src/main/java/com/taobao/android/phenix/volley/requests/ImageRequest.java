package com.taobao.android.phenix.volley.requests;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.taobao.android.phenix.decode.BitmapDecodeHelper;
import com.taobao.android.phenix.decode.DecodedResponse;
import com.taobao.android.phenix.decode.EmptyDataException;
import com.taobao.android.phenix.decode.EncodedImage;
import com.taobao.android.phenix.decode.ImageFormatChecker;
import com.taobao.android.phenix.decode.WebPFormatException;
import com.taobao.android.phenix.intf.IImageFlowRecorder;
import com.taobao.android.phenix.intf.Phenix;
import com.taobao.android.phenix.toolbox.Logger;
import com.taobao.android.phenix.volley.DefaultRetryPolicy;
import com.taobao.android.phenix.volley.Response;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;

public class ImageRequest extends Request<Bitmap> {


    private static final Object LOCK = new Object();

    /**
     * The listener will receive the  decode BitMap
     */
    private final Response.Listener<Bitmap> listener;


    private final Bitmap.Config config;

    /**
     * Creates a new image request, decode options, and callbacks.
     *
     * @param photoId Photo ID bean
     * @param config Bitmap config for this request
     * @param listener Listener to receive the {@link Bitmap} response
     * @param errorListener Error listener, or null to ignore errors
     */
    public ImageRequest(IPhotoIdBean photoId, Bitmap.Config config,
                        Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {
        super(0, photoId, errorListener);
        // Replaces the default policy that the base constructor installs.
        setRetryPolicy(new DefaultRetryPolicy(1000, 2, 2f));
        this.listener = listener;
        this.config = config;
    }

    @Override
    public Priority getPriority() {
        // LOW sorts behind NORMAL, HIGH and IMMEDIATE requests in the dispatch queues.
        return Priority.LOW;
    }

    /**
     * Scales one side of a rectangle to fit aspect ratio.
     *
     * @param maxPrimary Maximum size of the primary dimension (i.e. width for
     *        max width), or zero to maintain aspect ratio with secondary
     *        dimension
     * @param maxSecondary Maximum size of the secondary dimension, or zero to
     *        maintain aspect ratio with primary dimension
     * @param actualPrimary Actual size of the primary dimension
     * @param actualSecondary Actual size of the secondary dimension
     */
    private static int computeTargetDimension(int maxPrimary, int maxSecondary, int actualPrimary,
            int actualSecondary) {
        // If no dominant value at all, just return the actual.
        if ((maxPrimary == 0) && (maxSecondary == 0)) {
            return actualPrimary;
        }

        // If primary is unspecified, scale primary to match secondary's scaling ratio.
        if (maxPrimary == 0) {
            double ratio = (double) maxSecondary / (double) actualSecondary;
            return (int) (actualPrimary * ratio);
        }

        // decodeBitmap calls this only with both caps nonzero, so from there only the final branch
        // below is reached.
        if (maxSecondary == 0) {
            return maxPrimary;
        }

        // Example: a 200x200 cap on an 800x400 image gives width 200, since 200 * 0.5 = 100 fits.
        // Called with the sides swapped it gives height 100, since 200 * 2 = 400 exceeds 200, so
        // 200 / 2.
        double ratio = (double) actualSecondary / (double) actualPrimary;
        int resized = maxPrimary;

        // If primary is larger than the maximum, scale according to secondary's max.
        if (resized * ratio > maxSecondary) {
            resized = (int) (maxSecondary / ratio);
        }
        return resized;
    }

    /**
     * Passes the response on to the listener.
     */
    @Override
    public void deliverResponse(Response<Bitmap> response) {
        listener.onResponse(response);
    }

    /**
     * Returns the largest power-of-two divisor for use in downscaling a bitmap
     * that will not result in the scaling past the desired dimensions.
     *
     * @param actualWidth Actual width of the bitmap
     * @param actualHeight Actual height of the bitmap
     * @param desiredWidth Desired width of the bitmap
     * @param desiredHeight Desired height of the bitmap
     */
    static int computeInSampleSize(int actualWidth, int actualHeight, int desiredWidth,
            int desiredHeight) {
        // Figure out how much to scale down by.
        double wr = (double) actualWidth / desiredWidth;
        double hr = (double) actualHeight / desiredHeight;
        double ratio = Math.min(wr, hr);
        float n = 1.0f;
        // Doubles while the next power of two still leaves both sides at or above the desired
        // size. Example: 800x400 to 200x100 gives ratios 4 and 4, so 4. A ratio below 2, including
        // a desired size larger than actual, gives 1.
        while ((n * 2) <= ratio) {
            n *= 2;
        }

        return (int)n;
    }

    private void updateInBitmapOption(BitmapFactory.Options options, int actualWidth, int actualHeight) {
        // Reuse a pooled bitmap of the actual size when a pool is available
        if (Phenix.getInstance().getBitmapPool() != null) {
            // The pool is asked for a bitmap of the full, unsampled size in the preferred config.
            options.inBitmap = Phenix.getInstance().getBitmapPool().get(actualWidth, actualHeight, options.inPreferredConfig);
            if (options.inBitmap != null) {
                Logger.debug("PHENIX.ALL", "[DecodeHelper] get reusable bitmap when updateInBitmapOption w:%d h:%d url:%s", actualWidth, actualHeight, getUrl());
            }
        }
    }

    protected Bitmap decodeImage(EncodedImage encodedImage, boolean isFinal) throws Throwable {
        Bitmap decodedBitmap = null;

        if (isFinal) {
            // A final image is first decoded at full size. decodeOriginal returns null on
            // OutOfMemoryError, so the bounded decode is the fallback.
            decodedBitmap = decodeOriginal(encodedImage);
            if (decodedBitmap == null) {
                //failed to decode the original image, fall back to the bounded decode
                decodedBitmap = decodeBitmap(encodedImage);
            }
        } else {
            //if not final image, decode bounds etc. should be applied
            decodedBitmap = decodeBitmap(encodedImage);
        }

        return decodedBitmap;
    }

    protected Bitmap decodeBitmap(EncodedImage encodedImage) throws Throwable {
        // Bounds decoding.
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        if (config != null) {
            decodeOptions.inPreferredConfig = config;
        }
        // Reads only the dimensions into outWidth and outHeight, without allocating pixels.
        decodeOptions.inJustDecodeBounds = true;
        BitmapDecodeHelper.decode(encodedImage, decodeOptions);

        int actualWidth = decodeOptions.outWidth;
        int actualHeight = decodeOptions.outHeight;

        // User size caps.
        int desiredWidth = actualWidth;
        int desiredHeight = actualHeight;
        // Caps apply only when both photo sizes are nonzero. Otherwise desired stays equal to
        // actual and no sample size is set.
        if ((photoId.getPhotoSize() != null) && (photoId.getPhotoSize().width != 0) && (photoId.getPhotoSize().height != 0)) {
            desiredWidth = computeTargetDimension(photoId.getPhotoSize().width,
                    photoId.getPhotoSize().height, actualWidth, actualHeight);
            desiredHeight = computeTargetDimension(photoId.getPhotoSize().height,
                    photoId.getPhotoSize().width, actualHeight, actualWidth);

            decodeOptions.inSampleSize = computeInSampleSize(actualWidth, actualHeight,
                    desiredWidth, desiredHeight);
        }

        // Decoding with inSampleSize and a reusable bitmap if one is available.
        updateInBitmapOption(decodeOptions, actualWidth, actualHeight);

        // Must be cleared before the real decode, or no pixel data is produced.
        decodeOptions.inJustDecodeBounds = false;

        Bitmap bitmap = null;
        try {
            bitmap = BitmapDecodeHelper.decode(encodedImage, decodeOptions);
        }catch (IllegalArgumentException e) {
            Logger.error("PHENIX.ALL", "[DecodeHelper] BitmapDecodeHelper decode error with inBitmap:%s", e.getMessage());
            // A pooled bitmap the decoder rejects raises IllegalArgumentException. Decoding again
            // without it keeps the sample size.
            decodeOptions.inBitmap = null;
            bitmap = BitmapDecodeHelper.decode(encodedImage, decodeOptions);
        }



        // If necessary, scale down to the maximal acceptable size.
        if (bitmap != null && ((bitmap.getWidth() > desiredWidth) ||
                (bitmap.getHeight() > desiredHeight))) {
            // With scaling ignored, the bitmap is returned larger than desired.
            if (BitmapDecodeHelper.shouldIgnoreScaling()) {
                Logger.warn("PHENIX.ALL", "[DecodeHelper] ignored createScaledBitmap w:%d h:%d to dw:%d dh:%d url:%s", bitmap.getWidth(), bitmap.getHeight(), desiredWidth, desiredHeight, getUrl());
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap,desiredWidth, desiredHeight, true);
            }
        }

        return bitmap;
    }

    protected Bitmap decodeOriginal(EncodedImage encodedImage) throws Throwable {
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        if (config != null) {
            decodeOptions.inPreferredConfig = config;
        }
        decodeOptions.inJustDecodeBounds = false;

        //if caller want the origin image, decode bounds etc. should not be applied
        Bitmap bitmap = null;
        try {
            bitmap = BitmapDecodeHelper.decode(encodedImage, decodeOptions);
        }catch (OutOfMemoryError error) {
            // Out of memory yields null, so decodeImage falls back to the bounded decode.
            Logger.error("PHENIX.ALL", "[DecodeHelper] BitmapDecodeHelper decode error with inBitmap:%s", error.getMessage());
            bitmap = null;
        }
        return bitmap;
    }

    @Override
    public Response<Bitmap> decode(EncodedImage encodedImage, boolean isFinal) {

        Response<Bitmap> response = null;
        Bitmap bitmap = null;
        // Every failure, errors included, becomes a failure response. The specific catches must
        // stay before Throwable, which maps everything else to UNKNOWN_ERROR.
        try {
            if (encodedImage != null && encodedImage.isAvailable()) {
                //images that require the webp so must be decoded with it
                boolean isSoWebP = BitmapDecodeHelper.requiresWebPSo(encodedImage);
                // Images that need the native WebP decoder go only through it. The system decoder
                // is never tried for them.
                if (isSoWebP && BitmapDecodeHelper.isWebPSoInstalled()) {
                    bitmap = BitmapDecodeHelper.decodeWithWebPSo(encodedImage);
                } else if (isSoWebP) {
                    Logger.error("PHENIX.ALL", "decode requiring webp so but so install failed:%s", getUrl());
                    // Thrown so that the catch below reports UNLINK_SO_ERROR.
                    throw new UnsatisfiedLinkError();
                } else {
                    bitmap = decodeImage(encodedImage, isFinal);

                    // A null system decode gets one more try through the native WebP decoder, only
                    // for WEBP data and only when it is installed.
                    if (bitmap == null) {
                        //if sys-decode webp failed, try the so to decode
                        if (BitmapDecodeHelper.isWebPSoInstalled() && ImageFormatChecker.ImageType.WEBP == encodedImage.getImageType()) {
                            Logger.warn("PHENIX.ALL", "sys-decode webp failed, using so-decode url:%s", getUrl());
                            bitmap = BitmapDecodeHelper.decodeWithWebPSo(encodedImage);
                        }
                    }
                }
            } else {
                // Null or unavailable data is reported as EMPTY_DATA_ERROR.
                throw new EmptyDataException();
            }


        } catch (OutOfMemoryError e) {
            response = DecodedResponse.failure(IImageFlowRecorder.DecodedResultEnum.OOM_ERROR, e);
        } catch (EmptyDataException e) {
            response = DecodedResponse.failure(IImageFlowRecorder.DecodedResultEnum.EMPTY_DATA_ERROR, e);
        }catch (UnsatisfiedLinkError e) {
            response = DecodedResponse.failure(IImageFlowRecorder.DecodedResultEnum.UNLINK_SO_ERROR, e);
        }catch (WebPFormatException e) {
            Logger.error("PHENIX.ALL", "webp format incorrect, actual format:%s", encodedImage.getImageType());
            response = DecodedResponse.failure(IImageFlowRecorder.DecodedResultEnum.WEBP_FORMAT_ERROR, e);
        }catch (Throwable e) {
            response = DecodedResponse.failure(IImageFlowRecorder.DecodedResultEnum.UNKNOWN_ERROR, e);
        }

        // No exception but no bitmap is also a failure, with no cause attached.
        if (response == null) {
            if (bitmap == null) {
                response = DecodedResponse.failure(IImageFlowRecorder.DecodedResultEnum.UNKNOWN_ERROR, null);
            } else {
                response = DecodedResponse.success(bitmap);
            }
        }

        return response;
    }
}
