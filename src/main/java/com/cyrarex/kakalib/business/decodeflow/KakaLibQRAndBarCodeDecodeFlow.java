/*
 * Default preview decode flow: decode forwards to decodeImage, which crops a centered square with
 * getDefaultRectForPicture and calls the decoder with mode value 639 for QR codes and barcodes
 * together. The single-kind subclasses override only decodeImage, so decode picks up their mode
 * through dynamic dispatch.
 */
package com.cyrarex.kakalib.business.decodeflow;

import android.graphics.Rect;
import android.graphics.YuvImage;

import com.cyrarex.kaka.decode.DecodeResult;
import com.cyrarex.kaka.decode.KakaDecode;
import com.cyrarex.kakalib.KakaLibScanController;
import com.cyrarex.kakalib.business.KakaLibImageWrapper;

/**
 * Narrowing the generic decode to return DecodeResult is an unchecked override, which this
 * annotation silences.
 */
@SuppressWarnings("unchecked")
public class KakaLibQRAndBarCodeDecodeFlow extends KakaLibAbsDecodeFlow {

    public KakaLibQRAndBarCodeDecodeFlow(String i_flowName) {
        super(i_flowName);
    }

    public KakaLibQRAndBarCodeDecodeFlow() {
    }

    public KakaLibQRAndBarCodeDecodeFlow(String i_flowName, KakaLibScanController i_scanController) {
        super(i_flowName, i_scanController);
    }

    @Override
    public DecodeResult decode(KakaLibImageWrapper i_imageWrapper) {
        return decodeImage(i_imageWrapper);
    }

    public DecodeResult decodeImage(KakaLibImageWrapper i_imageWrapper) {
        if (null != i_imageWrapper) {
            YuvImage yuvImage = i_imageWrapper.getYuvImageFromByteDatas();
            Rect rect = this.getDefaultRectForPicture(yuvImage.getWidth(), yuvImage.getHeight());
            // 同时识别二维码和条形码
            return KakaDecode.yuvcodeDecode(yuvImage, rect, 639);
        }
        // A null wrapper yields null rather than a decode result.
        return null;
    }
}
