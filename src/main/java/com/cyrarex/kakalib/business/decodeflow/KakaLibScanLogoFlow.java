/*
 * Recognizes a logo inside a camera preview frame. decode maps the on-screen scan box into
 * preview-image coordinates, asks the scan engine for a feature string from that region, then
 * sends the feature to a remote API and reads card.content from the JSON reply. A missing feature
 * or region throws LogoEngineResultNull, while an empty reply or one without content yields null.
 * When logoScanView is set, getScanRect rebuilds scanBox from that view's on-screen bounds on
 * every call, so the result follows the view's current layout.
 */
package com.cyrarex.kakalib.business.decodeflow;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.text.TextUtils;
import android.view.View;

import com.cyrarex.kaka.decode.KakaScanEngine;
import com.cyrarex.kaka.decode.LogoDecodeResult;
import com.cyrarex.kaka.decode.ScanFeatureResult;
import com.cyrarex.kakalib.KakaLibScanController;
import com.cyrarex.kakalib.api.KaKaLibApiProcesser;
import com.cyrarex.kakalib.business.KakaLibImageWrapper;
import com.cyrarex.kakalib.util.KakaLibLog;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class KakaLibScanLogoFlow extends KakaLibAbsDecodeFlow {

    public static final String LOGO_BG_NAME = "kakalib_logobg";

    /**
     * Screen-side size paired with the preview size; its x is the width that scanBox's horizontal
     * edges are flipped against.
     */
    Point resolution;
    private View logoScanView;
    private Rect scanBox;

    public KakaLibScanLogoFlow(Point resolution, View logoScanView, Rect scanBox, String flowTag, KakaLibScanController scanController) {
        super(flowTag, scanController);
        this.logoScanView = logoScanView;
        this.scanBox = scanBox;
        this.resolution = resolution;
    }

    /**
     * 获取logo识别框的矩形
     */
    public Rect getScanRect() {
        Exist.b(Exist.a() ? 1 : 0);
        Rect scanRect = new Rect();
        Point cameraResolution = getScanController().getPreviewSize();
        Point viewfinder = this.resolution;
        int[] location = new int[2];

        if (logoScanView != null) {
            logoScanView.getLocationOnScreen(location);

            // This replaces the scanBox passed to the constructor, so that rect is used only when
            // no view was given.
            scanBox = new Rect(location[0], location[1], location[0]
                    + logoScanView.getWidth(), location[1]
                    + logoScanView.getHeight());
        }
        if (scanBox != null && cameraResolution != null && viewfinder != null) {
            // Axes are swapped because the preview is treated as rotated against the screen.
            // Example: viewfinder 1080x1920, preview 1920x1080, box (200,500,800,1100) gives both
            // scales 1.0 and scanRect top 280, left 500, right 1100, bottom 880.
            float scaleH = (float) viewfinder.x / (float) cameraResolution.y;
            float scaleW = (float) viewfinder.y / (float) cameraResolution.x;

            scanRect.top = (int) ((viewfinder.x - scanBox.right) / scaleH);
            scanRect.left = (int) (scanBox.top / scaleW);
            scanRect.right = (int) (scanBox.bottom / scaleW);
            scanRect.bottom = (int) ((viewfinder.x - scanBox.left) / scaleH);

            // An out-of-bounds mapping returns null, which makes decode throw
            // LogoEngineResultNull.
            if (scanRect.top < 0 || scanRect.left < 0
                    || scanRect.right > cameraResolution.x
                    || scanRect.bottom > cameraResolution.y)
                scanRect = null;
        } else if (null == cameraResolution) {
            scanRect = null;
        } else {
            // 居中的正方形区域，边长取8的整数倍
            int offset = Math.abs((cameraResolution.x - cameraResolution.y) / 2);
            int size = Math.min(cameraResolution.x, cameraResolution.y) / 8 * 8;
            scanRect = new Rect(offset, 0, offset + size, size);
        }
        return scanRect;
    }

    @Override
    public LogoDecodeResult decode(KakaLibImageWrapper imageWrapper) {
        Exist.b(Exist.a() ? 1 : 0);
        YuvImage yuvImage = imageWrapper.getYuvImageFromByteDatas();

        //rect选框选中的部分，在图片坐标上的位置
        Rect scanRect = getScanRect();
        // The feature is computed before either value is checked, and both must be non-null to go
        // on.
        String rtnFeature = decodeLogoYUVImage(yuvImage, scanRect);

        if (rtnFeature == null || scanRect == null) {
            throw new LogoEngineResultNull();//抛出无特征的异常
        }

        ScanFeatureResult featureResult = new ScanFeatureResult();
        featureResult.feature = rtnFeature;
        featureResult.imageWrapper = imageWrapper;
        featureResult.rect = scanRect;

        // Wrapping the feature, source image and region lets the request step attach them to the
        // result.
        return onGetReqestApi(featureResult);
    }

    /**
     * The generic argument is cast to ScanFeatureResult, so passing any other type throws
     * ClassCastException.
     */
    public <T> LogoDecodeResult onGetReqestApi(T featureResultWrapper) {
        Exist.b(Exist.a() ? 1 : 0);
        LogoDecodeResult decodeResult = null;
        ScanFeatureResult featureResult = (ScanFeatureResult) featureResultWrapper;
        String json = requestScanLogoResult(featureResult.feature);

        if (!TextUtils.isEmpty(json)) {
            decodeResult = new LogoDecodeResult();

            // The feature result is attached only when the wrapper still holds YUV data.
            if (featureResult.imageWrapper != null && featureResult.imageWrapper.getYuvImageData() != null) {
                decodeResult.setFeatureResult(featureResult);
            }
            try {
                JSONObject jsonObject = new JSONObject(json);
                // The expected shape is {"card":{"content":...}}. A missing key at either level or
                // a parse error falls through to null.
                if (jsonObject.has("card")) {
                    jsonObject = jsonObject.getJSONObject("card");
                    if (jsonObject.has("content")) {
                        String content = jsonObject.getString("content");
                        decodeResult.setContent(content);
                        return decodeResult;
                    }
                }
            } catch (JSONException e) {
                KakaLibLog.Loge("KakaLibDecodeFlow", e.getLocalizedMessage());
            }
            // 没有解析出content时不返回结果
            decodeResult = null;
        }
        return decodeResult;
    }

    private String requestScanLogoResult(String feature) {
        Exist.b(Exist.a() ? 1 : 0);
        // The activity is read through the result processor's getter, so this must not run after
        // that processor has been destroyed.
        return KaKaLibApiProcesser.syncScanLogo(getDecodeResultProcesser().getFragmentActivity(), feature);
    }

    /**
     * 识别yuvImage中scanRect选中区域的logo，返回特征码
     *
     * @param yuvImage yuv图片
     * @param scanRect 矩形框，拍摄图片上像素点位置
     * @return 返回特征码或null
     */
    public String decodeLogoYUVImage(YuvImage yuvImage, Rect scanRect) {
        Exist.b(Exist.a() ? 1 : 0);
        String rtnFeature = KakaScanEngine.getLogoFeature(yuvImage.getYuvData(), yuvImage.getWidth(), yuvImage.getHeight(), scanRect);
        // Empty features become null, so decode's single null check covers both cases.
        if (TextUtils.isEmpty(rtnFeature)) {
            rtnFeature = null;
        }
        return rtnFeature;
    }

    /**
     * Unchecked, so it travels out of decode without being declared.
     */
    public static class LogoEngineResultNull extends RuntimeException {
        private static final long serialVersionUID = 7216014337534842872L;
    }
}
