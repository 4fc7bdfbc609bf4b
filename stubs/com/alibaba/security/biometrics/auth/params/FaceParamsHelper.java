/*
 * Stand-in for the face verification SDK's FaceParamsHelper (outside SDK, not available): the
 * face flow's parameters, read from the caller's auth parameters.
 */
package com.alibaba.security.biometrics.auth.params;

import android.os.Bundle;

public class FaceParamsHelper extends AuthParamsHelper {

    /** 0: the external engine loaded by name; 1: the small on-device detector. */
    public static final int SDK_DRAVELIN = 1;

    public static FaceParamsHelper fromAuthParams(Bundle authParams) {
        FaceParamsHelper helper = new FaceParamsHelper();
        helper.initDefault();
        if (authParams != null) {
            helper.params.putAll(authParams);
        }
        return helper;
    }

    public static FaceParamsHelper toDetectParams(Bundle params) {
        return fromAuthParams(params);
    }

    public void initDefault() {
        params.putInt("SDK_TYPE", SDK_DRAVELIN);
        params.putBoolean("K_SOUNDON", true);
    }

    public Bundle getBundle() {
        return params;
    }

    public int getSdkType() {
        return params.getInt("SDK_TYPE", SDK_DRAVELIN);
    }

    public String getSign() {
        return params.getString("K_SIGN");
    }

    public String getVersion() {
        return params.getString("K_VERSION");
    }

    public String getEncryptKey() {
        return params.getString("K_ENCRYPT_KEY");
    }

    public String getSessionId() {
        return params.getString("K_SESSION_ID");
    }

    public boolean isSkipSaveImages() {
        return params.getBoolean("K_SKIP_SAVE_IMAGES", false);
    }
}
