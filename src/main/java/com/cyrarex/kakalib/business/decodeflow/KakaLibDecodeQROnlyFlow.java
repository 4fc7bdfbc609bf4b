/*
 * QR-only decode flow: overrides decodeImage to call the decoder with mode value 512, which the
 * inline comment ties to QR codes only. decode, inherited from the parent, calls it.
 */
package com.cyrarex.kakalib.business.decodeflow;

import android.graphics.Rect;
import android.graphics.YuvImage;

import com.cyrarex.kaka.decode.DecodeResult;
import com.cyrarex.kaka.decode.KakaDecode;
import com.cyrarex.kakalib.KakaLibScanController;
import com.cyrarex.kakalib.business.KakaLibImageWrapper;

public class KakaLibDecodeQROnlyFlow extends KakaLibQRAndBarCodeDecodeFlow {

    public KakaLibDecodeQROnlyFlow() {
    }

    public KakaLibDecodeQROnlyFlow(String flowName, KakaLibScanController scanController) {
        super(flowName, scanController);
    }

    public KakaLibDecodeQROnlyFlow(String flowName) {
        super(flowName);
    }

    @Override
    public DecodeResult decodeImage(KakaLibImageWrapper i_imageWrapper) {
        YuvImage yuvImage = i_imageWrapper.getYuvImageFromByteDatas();
        // This depends on yuvImage being non-null, which needs a non-null wrapper holding raw
        // bytes with positive format, width and height.
        Rect rect = this.getDefaultRectForPicture(yuvImage.getWidth(), yuvImage.getHeight());
        // 仅识别二维码
        return KakaDecode.yuvcodeDecode(yuvImage, rect, 512);
    }
}
