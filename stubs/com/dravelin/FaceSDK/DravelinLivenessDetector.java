/*
 * Stand-in for the on-device face detection engine's DravelinLivenessDetector (outside SDK with a
 * native library, not available): a plain detector. In a preview frame (NV21: luma first) the
 * face is taken to be the box around the pixels clearly brighter than the frame's mean; a frame
 * with no such pixels has no face. Each frame is reported to the listener on the calling thread.
 */
package com.dravelin.FaceSDK;

import android.content.Context;
import android.graphics.Rect;

import com.alibaba.security.biometrics.liveness.face.DetectConfig;
import com.alibaba.security.biometrics.liveness.face.FaceFrame;
import com.alibaba.security.biometrics.liveness.face.LivenessDetector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DravelinLivenessDetector implements LivenessDetector {

    private static final int BRIGHTER = 40;

    private final DetectConfig config;
    private DetectListener listener;
    private DetectType detectType = DetectType.AIMLESS;
    private final List<FaceFrame> validFrames = new ArrayList<FaceFrame>();
    private long startTime;
    private boolean initialized;

    public DravelinLivenessDetector(DetectConfig config) {
        this.config = config;
    }

    @Override
    public boolean init(Context context, Map<String, String> params) {
        initialized = context != null;
        startTime = System.currentTimeMillis();
        return initialized;
    }

    @Override
    public void setDetectListener(DetectListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDetectType(DetectType type) {
        detectType = type;
    }

    @Override
    public boolean doDetect(byte[] data, int width, int height, int rotation) {
        if (!initialized || data == null || width <= 0 || height <= 0 || data.length < width * height) {
            return false;
        }
        Rect face = findFace(data, width, height);
        FaceFrame frame = new FaceFrame(data, width, height, face == null ? 0 : 1,
                face == null ? null : new FaceFrame.FaceInfo(face));
        if (face != null) {
            validFrames.add(frame);
        }
        if (listener != null) {
            listener.onFrameDetected(System.currentTimeMillis() - startTime, frame);
            if (face != null && detectType != DetectType.AIMLESS && detectType != DetectType.DONE) {
                detectType = listener.onDetectionSuccess(frame, detectType);
            }
        }
        return true;
    }

    /**
     * Finds a face only by brightness in this stub, unlike a real face detector, and ignores the
     * frame's rotation. The box spans every luma byte above the frame's mean plus 40 and is kept
     * only when those bytes are at least 1% of the frame; for a 100x100 frame with mean 60, at
     * least 100 pixels above 100 are needed.
     */
    private static Rect findFace(byte[] data, int width, int height) {
        long sum = 0;
        int n = width * height;
        for (int i = 0; i < n; i++) {
            sum += data[i] & 0xff;
        }
        int limit = (int) (sum / n) + BRIGHTER;
        int left = width, top = height, right = -1, bottom = -1, count = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if ((data[y * width + x] & 0xff) > limit) {
                    count++;
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        if (count < n / 100) {
            return null;
        }
        return new Rect(left, top, right + 1, bottom + 1);
    }

    @Override
    public List<FaceFrame> getValidFrames() {
        return new ArrayList<FaceFrame>(validFrames);
    }

    @Override
    public void reset() {
        validFrames.clear();
        detectType = DetectType.AIMLESS;
        startTime = System.currentTimeMillis();
    }

    @Override
    public void release() {
        reset();
        initialized = false;
        listener = null;
    }
}
