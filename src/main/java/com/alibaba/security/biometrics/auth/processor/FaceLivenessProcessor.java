/*
 * Decides whether a face-liveness request belongs to this processor, then prepares and launches
 * the liveness screen. The canHandle method accepts only BIO_FACE requests that are not
 * detect-only, have SDK_TYPE 1 and have K_ACTION_T 0 or absent. The handle method saves any
 * back-camera setting and may run an environment check that reports traces and an error through
 * the callback and stops there. Otherwise it registers one broadcast receiver for callbackAction,
 * marks itself as the current processor, stores the context under the activity's class name and
 * starts FaceLivenessActivity.
 */
package com.alibaba.security.biometrics.auth.processor;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.alibaba.security.biometrics.AuthContext;
import com.alibaba.security.biometrics.common.LocalBroadcastManager;
import com.alibaba.security.biometrics.face.auth.FaceLivenessActivity;
import com.alibaba.security.biometrics.face.auth.service.enviroment.Inspector;
import com.alibaba.security.biometrics.face.auth.service.enviroment.InspectorImpl;
import com.alibaba.security.biometrics.face.auth.util.DisplayUtil;
import com.alibaba.security.biometrics.util.LogUtil;

/**
 * face liveness processor
 *
 */
public class FaceLivenessProcessor extends AuthActivityProcessor {

    public FaceLivenessProcessor() {
        LogUtil.info("FaceLivenessProcessor: version=1.4.0.15 20161114");
    }

    @Override
    protected boolean canHandle(AuthContext authContext) {
        // Bundle getters return defaults for missing keys, so a request with no SDK_TYPE reads 0
        // and is rejected, while a missing K_FACEDETECT_ONLY reads false and passes.
        boolean can = false;
        if (authContext != null && authContext.getAuthParams() != null) {
            can = authContext.getAuthType() == AuthContext.AuthType.BIO_FACE
                    && !authContext.getAuthParams().getBoolean("K_FACEDETECT_ONLY")
                    && authContext.getAuthParams().getInt("SDK_TYPE") == 1
                    && authContext.getAuthParams().getInt("K_ACTION_T", 0) == 0;
        }
        return can;
    }

    @Override
    protected boolean handle(AuthContext authContext) {
        LogUtil.debug("FaceLivenessProcessor.doProcess");

        // remember bottom camera config
        if (authContext != null && authContext.getAuthParams() != null // NPE
                && authContext.getAuthParams().containsKey("K_BACK_CAMERA_CFG")) { // may be null
            // The key may be present with a null value, so setBackCameraConfig can receive null.
            String config = authContext.getAuthParams().getString("K_BACK_CAMERA_CFG");
            DisplayUtil.setBackCameraConfig(config);
        } else {
            LogUtil.debug("no KEY_BACK_CAMERA_CFG");
        }

        // The environment check runs only when SHOW_CHECK_DIALOG is false or absent.
        if (authContext.getAuthParams().getBoolean("SHOW_CHECK_DIALOG", false) == false) {
            Inspector inspector = new InspectorImpl(authContext.getContext());
            // 环境检测
            if (!inspector.check(authContext.getAuthParams())) {
                if (authContext != null && authContext.getAuthCallback() != null) {
                    Bundle envBundle = new Bundle();
                    // Two trace events are sent before onError, the second carrying the
                    // inspector's error code as "reason" and a retry count of 0.
                    envBundle.putString("nav", authContext.getAuthParams().getBoolean("STEP_NAV", false)?"1":"0");
                    envBundle.putString("code", "10000");
                    envBundle.putString("eventId", "10000");
                    authContext.getAuthCallback().onTrace(envBundle);
                    Bundle errorBundle = new Bundle();
                    errorBundle.putInt("succ", 0);
                    errorBundle.putInt("reason", inspector.getErrorCode());
                    errorBundle.putString("code", "10031");
                    errorBundle.putString("eventId", "10031");
                    errorBundle.putInt("retry_tt", 0);
                    authContext.getAuthCallback().onTrace(errorBundle);
                    LogUtil.debug("before authContext.getAuthCallback().onError");
                    authContext.getAuthCallback().onError(getAuthContext(), inspector.getErrorCode(), new Bundle());
                    LogUtil.debug("after authContext.getAuthCallback().onError");
                }
                // Returning true reports the request as handled, but the activity is not started.
                return true;

            }
        }

        // The receiver is created and registered at most once per processor instance, so repeated
        // calls reuse it instead of adding duplicate registrations.
        if (null == authReceiver) {
            authReceiver = new AuthBroadCastReceiver();
            IntentFilter intentFilter = new IntentFilter(callbackAction);
            // 统一使用 com.alibaba.security.biometrics.common 管理的 LocalBroadcastManager
            LocalBroadcastManager.getInstance(authContext.getContext().getApplicationContext()).registerReceiver(
                    authReceiver, intentFilter);
        }

        authContext.setCurrentProcessor(this);

        // 启动face-activity
        Intent faceIntent = new Intent();
        faceIntent.setClassName(authContext.getContext(), FaceLivenessActivity.class.getName());
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        faceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The activity receives the callbackAction string, the same action the receiver above
        // listens for.
        faceIntent.putExtra("K_PROCESSOR_NAME", callbackAction);
        putAuthContext(FaceLivenessActivity.class.getName(), authContext);
        getAuthContext().startActivity(faceIntent);

        return true;
    }

}
