/*
 * Stand-in for the face verification SDK's DisplayUtil (outside SDK, not available): which camera
 * the flow uses and how its frames are turned. The back-camera config is a comma-separated list
 * of device models that must use the back camera.
 */
package com.alibaba.security.biometrics.face.auth.util;

import android.content.Context;
import android.os.Build;

public class DisplayUtil {

    private static String backCameraConfig;

    public static void setBackCameraConfig(String config) {
        backCameraConfig = config;
    }

    /** Whether this device is listed in the back-camera config. */
    public static boolean useBackCamera() {
        if (backCameraConfig == null || backCameraConfig.trim().isEmpty()) {
            return false;
        }
        for (String model : backCameraConfig.split(",")) {
            if (model.trim().equalsIgnoreCase(Build.MODEL)) {
                return true;
            }
        }
        return false;
    }

    /** Degrees the camera's frames are turned on a portrait display: 90 back, 270 front. */
    public static int getDisplayRotation() {
        return useBackCamera() ? 90 : 270;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
