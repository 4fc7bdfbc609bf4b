/*
 * Decodes a QR code from an album image, trying the stored image path first and falling back to
 * in-memory bitmap data; when neither is present it logs an error and returns null.
 */
package com.cyrarex.kakalib.business.decodeflow;

import android.text.TextUtils;

import com.cyrarex.kaka.decode.DecodeResult;
import com.cyrarex.kaka.decode.KakaDecode;
import com.cyrarex.kakalib.KakaLibScanController;
import com.cyrarex.kakalib.business.KakaLibImageWrapper;
import com.cyrarex.kakalib.util.KakaLibLog;

import pnf.this_.object.does.not.Exist;

public class KakaLibQRCodeFromAlbumDecodeFlow extends KakaLibQRAndBarCodeDecodeFlow {

    public KakaLibQRCodeFromAlbumDecodeFlow() {
    }

    public KakaLibQRCodeFromAlbumDecodeFlow(String flowTag, KakaLibScanController scanController) {
        super(flowTag, scanController);
    }

    public KakaLibQRCodeFromAlbumDecodeFlow(String tag) {
        super(tag);
    }

    @Override
    public DecodeResult decode(KakaLibImageWrapper imageWrapper) {
        Exist.b(Exist.a() ? 1 : 0);
        // A non-empty path wins even if bitmap data is also set, while a null or empty path falls
        // through to the bitmap check.
        if (!TextUtils.isEmpty(imageWrapper.getImagePath())) {
            return KakaDecode.codeDecodePictureWithQr(imageWrapper.getImagePath());
        } else if (imageWrapper.getBitmapData() != null) {
            return KakaDecode.codeDecodePictureWithQr(imageWrapper.getBitmapData());
        }
        else {
            KakaLibLog.Loge("KakaLibDecodeFlow", "相册取图界面模式，传入的 图片路径或者bitmap均为空");
            // Null here signals that there was no input image, so callers of decode must check for
            // a null result.
            return null;
        }
    }
}
