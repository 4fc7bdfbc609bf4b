/*
 * Stand-in for the face verification SDK's FaceFrame (outside SDK, not available): one camera
 * frame as the detector saw it: the image, how many faces, and the face found.
 */
package com.alibaba.security.biometrics.liveness.face;

import android.graphics.Rect;

public class FaceFrame {

    private final byte[] imageData;
    private final int imageWidth;
    private final int imageHeight;
    private final int faceCount;
    private final FaceInfo faceInfo;

    public FaceFrame(byte[] imageData, int imageWidth, int imageHeight, int faceCount, FaceInfo faceInfo) {
        this.imageData = imageData;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.faceCount = faceCount;
        this.faceInfo = faceInfo;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getFaceCount() {
        return faceCount;
    }

    /** The face found, null when none. */
    public FaceInfo getFaceInfo() {
        return faceInfo;
    }

    public static class FaceInfo {
        private final Rect faceRect;

        public FaceInfo(Rect faceRect) {
            this.faceRect = faceRect;
        }

        public Rect getFaceRect() {
            return faceRect;
        }
    }
}
