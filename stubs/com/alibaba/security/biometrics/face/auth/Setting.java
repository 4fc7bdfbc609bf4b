/*
 * Stand-in for the face verification SDK's Setting (outside SDK, not available): the detector's
 * default settings, used where the auth parameters give none.
 */
package com.alibaba.security.biometrics.face.auth;

public class Setting {

    public static final int DETECT_MODE = 1;
    public static final float ACTIVE_ACTION_THRESHOLD = 0.5f;
    public static final float NOTACTIVE_ACTION_THRESHOLD = 0.3f;
    public static final int NF_T = 3;
    public static final float YAW_THRESHOLD = 0.17f;
    public static final float PITCH_THRESHOLD = 0.17f;
    public static final int COMPRESS_QUALITY = 80;
}
