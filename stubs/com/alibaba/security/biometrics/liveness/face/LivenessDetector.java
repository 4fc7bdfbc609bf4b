/*
 * Stand-in for the face verification SDK's LivenessDetector (outside SDK, not available): the
 * face detection engine's interface. It is handed camera frames (doDetect), watches for the
 * action asked (setDetectType) and reports each frame and each failed action to its listener.
 */
package com.alibaba.security.biometrics.liveness.face;

import android.content.Context;

import java.util.List;
import java.util.Map;

public interface LivenessDetector {

    /** The algorithm id of the small on-device detector (K_ALG's default). */
    int ALG_DRAVELIN = 1;

    boolean init(Context context, Map<String, String> params);

    void setDetectListener(DetectListener listener);

    void setDetectType(DetectType type);

    boolean doDetect(byte[] data, int width, int height, int rotation);

    List<FaceFrame> getValidFrames();

    void reset();

    void release();

    /** The actions a user is asked for; values are the action ids that strategies and K_STRATEGY use. */
    enum DetectType {
        BLINK(0),
        MOUTH(1),
        POS_PITCH(2),
        POS_YAW_LEFT(3),
        POS_YAW_RIGHT(4),
        POS_YAW(5),
        POS_PITCH_UP(6),
        POS_PITCH_DOWN(7),
        AIMLESS(8),
        DONE(9);

        private final int value;

        DetectType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The type of value; DONE for an unknown value. */
        public static DetectType fromValue(int value) {
            for (DetectType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return DONE;
        }
    }

    /** Why an action was not done. */
    enum DetectFailedType {
        TIMEOUT(1),
        FACE_LOST(2),
        BAD3D(3);

        private final int value;

        DetectFailedType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** What the detector tells: each frame, an action done (answer: the next action), an action failed. */
    interface DetectListener {

        void onFrameDetected(long timeOffset, FaceFrame frame);

        DetectType onDetectionSuccess(FaceFrame frame, DetectType type);

        void onDetectionFailed(DetectFailedType type);
    }
}
