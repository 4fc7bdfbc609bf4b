/*
 * Turns raw image bytes into an Android Bitmap for the image pool. The bytes are wrapped in an
 * EncodedImage whose format comes from the request URL. Animated-capable types are decoded only
 * through the loaded native library, while other types use the fallback decode, with one library
 * retry for WebP. Any throwable is logged and yields null.
 */
package com.taobao.phenix.decode;

import android.graphics.Bitmap;

import com.pnf.dex2jar3;
import com.taobao.phenix.common.UnitedLog;
import com.taobao.phenix.entity.EncodedData;
import com.taobao.phenix.entity.EncodedImage;
import com.taobao.phenix.request.ImageUriInfo;
import com.taobao.tao.imagepool.utility.IBitmapHelper;

public class WebPBitmapHelperImp implements IBitmapHelper {

    /* (non-Javadoc)
     * @see com.taobao.tao.imagepool.utility.IBitmapHelper#Bytes2Bimap(byte[], java.lang.String)     */
    @Override
    public Bitmap Bytes2Bimap(byte[] data, String url) {
        dex2jar3.setState(dex2jar3.isActive() ? 1 : 0);
        Bitmap bm = null;
        // Null input or fewer than 21 bytes returns null without decoding; 21 is the length
        // hasWebpAlpha needs to read byte 20.
        if(data != null && data.length >= 21) {
            ImageUriInfo requestInfo = new ImageUriInfo(url, null);
            EncodedImage ei = new EncodedImage(new EncodedData(data, 0, data.length), url, 1, false, requestInfo.getImageFormat());
            try {
                final boolean webpMayAnim = EncodedImage.isAnimatedType(ei.getImageType());
                final boolean soInstalled = BitmapDecodeHelper.isLibraryLoaded();

                // if webp might be animated but so not install, can not decode
                if (!webpMayAnim || soInstalled) {
                    // When the type may be animated but the library is not loaded, this branch is
                    // skipped and the error below is logged.
                    if (webpMayAnim) {
                        bm = BitmapDecodeHelper.decodeImage(ei);
                    } else {
                        bm = BitmapDecodeHelper.decodeWithFallback(ei, null, null);
                        // system decode failed && so installed, retry with libwebp decode
                        if (bm == null && soInstalled && ei.isWebp()) {
                            UnitedLog.warnWithUrl("Decoder", url, "image-pool decode webp failed by system, retry with libwebp.so");
                            bm = BitmapDecodeHelper.decodeImage(ei);
                        }
                    }
                } else {
                    UnitedLog.errorWithUrl("Decoder", url, "image-pool decode the image failed, require libwebp.so but install failed");
                }
            } catch (Throwable e) {
                UnitedLog.errorWithUrl("Decoder", url,  "image-pool decode failed, throwable=%s", e);
            }
        }
        return bm;
    }

    /* (non-Javadoc)
     * @see com.taobao.tao.imagepool.utility.IBitmapHelper#isSupport(byte[], java.lang.String)     */
    @Override
    public boolean isSupport(byte[] data, String uri) {
        // This always returns true, whatever the data or uri.
        return true;
    }

}
