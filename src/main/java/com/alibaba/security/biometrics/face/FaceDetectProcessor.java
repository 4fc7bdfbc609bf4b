/*
 * Base class for detecting a face in one supplied frame. The handle method reads the raw image,
 * its size and rotation from the auth params, records the upright width and height, and sends the
 * frame to the detector that the subclass returns from getDetector2. The detector reports back
 * through onDetectFrame, which copies the frame's attributes into a FaceDetectResult. It passes
 * that result on only if the auth callback is a FaceDetectCallback. No follow-up action is chosen,
 * and a failed detection is only logged.
 */
package com.alibaba.security.biometrics.face;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.security.biometrics.AuthContext;
import com.alibaba.security.biometrics.Processor;
import com.alibaba.security.biometrics.liveness.face.FaceFrame;
import com.alibaba.security.biometrics.liveness.face.LivenessDetector;
import com.alibaba.security.biometrics.util.LogUtil;

/**
 * 人脸检测抽象类
 *
 */
public abstract class FaceDetectProcessor extends Processor implements LivenessDetector.DetectListener {

    /**
     * Size of the frame after rotation: a 640x480 image with rotation 90 gives width 480 and
     * height 640.
     */
    protected int width;
    protected int height;

    public FaceDetectProcessor() {
        this.authType = AuthContext.AuthType.BIO_FACE;
    }

    @Override
    protected boolean handle(AuthContext authContext) {
        try {
            Bundle authParam = authContext.getAuthParams();
            byte[] data = authParam.getByteArray("K_IMG_DATA"); // 原始图片数据
            int rotation = authParam.getInt("K_IMG_ROTATION");  // 旋转角度
            if (rotation == 90 || rotation == 270) {
                // 保存原始图片数据宽高，所以某些时候需要交换宽高
                height = authParam.getInt("K_IMG_WIDTH");
                width = authParam.getInt("K_IMG_HEIGHT");
            } else {
                width = authParam.getInt("K_IMG_WIDTH");
                height = authParam.getInt("K_IMG_HEIGHT");
            }

            // 获取人脸检测器
            if (null == getDetector2(authContext)) {
                Log.e("FaceDetectProcessor", "getDetector() fail");
                return false;
            }

            // 送帧检测
            getDetector2(authContext).detect(data,
                    authParam.getInt("K_IMG_WIDTH"),
                    authParam.getInt("K_IMG_HEIGHT"),
                    rotation,
                    authParam);

        } catch (Exception e) {
            // Any exception, including a missing params bundle, is logged and reported as false.
            Log.e("FaceDetectProcessor", String.valueOf(e.getMessage()));
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public void onDetectFrame(long sessionID, FaceFrame frame) {
        // Results are dropped silently when there is no callback or it is of another type.
        if (authContext.getAuthCallback() == null
                || !(authContext.getAuthCallback() instanceof FaceDetectCallback)) {
            return;
        }

        FaceDetectCallback callback = (FaceDetectCallback) authContext.getAuthCallback();
        FaceDetectResult result = new FaceDetectResult();
        if (frame != null && frame.getFaceAttr() != null) {
            // Negative attribute values are skipped, so the result keeps its own defaults for
            // them.
            if (frame.getFaceAttr().getQuality() >= 0)
                result.setQuality(frame.getFaceAttr().getQuality());
            if (frame.getFaceAttr().getBrightness() >= 0)
                result.setBrightness(frame.getFaceAttr().getBrightness());
            if (frame.getFaceAttr().getBlurness() >= 0)
                result.setBlurness(frame.getFaceAttr().getBlurness());
            result.setLandmark(frame.getLandmark()); // LandMark
            result.setLandmarks(frame.getLandmarks()); // LandMarks

        }
        // Landmarks are copied whenever attributes exist, but the image, rectangles and extras are
        // read only when a face is present.
        if (frame != null && frame.hasFace()) {
            result.setImageBase64(frame.getImageBase64());  // base64

            if (frame.getFaceRect() != null) {
                // Copying the rectangles keeps the result from sharing the frame's Rect objects.
                result.setFaceRect(new RectF(frame.getFaceRect()));
            }

            // 人脸裁剪区域
            if (frame.getCropRect() != null) {
                result.setCropRect(new Rect(frame.getCropRect()));

            }

            // 是否含有人脸检测结果对象 ?
            if (frame.getExtras() != null && frame.getExtras().containsKey("K_RESULT")) {
                result.setDetectFrame(frame.getExtras().getBoolean("K_RESULT", false)); //返回是否检测帧

                // The frame image comes from the first of the detector's stored face frames, and
                // only when K_RESULT is true.
                if (result.isDetectFrame()
                        && getDetector2(authContext).getFaceFrames() != null
                        && getDetector2(authContext).getFaceFrames().size() > 0) {
                    result.setFrameImage(getDetector2(authContext).getFaceFrames().get(0).getFrameImage());
                }
            }

            // 是否含有人脸检测结果对象(错误参数)
            if (frame.getExtras() != null && frame.getExtras().containsKey("K_ERRORCODE")) {
                result.setErrorCodes(frame.getExtras().getIntArray("K_ERRORCODE")); //返回错误码
            }
        }

        // The callback is invoked even for a null frame, with an empty result.
        callback.onDetectResult(authContext, result, frame);
    }

    @Override
    public LivenessDetector.DetectType nextDetectType(FaceFrame frame, LivenessDetector.DetectType type) {
        // Returning null leaves the detector with no next action type.
        return null;
    }

    public abstract LivenessDetector getDetector2(AuthContext authContext);


    @Override
    public void onDetectFailed(LivenessDetector.DetectFailedType error)  {

        LogUtil.warn("onDetectFailed");
    }
}
