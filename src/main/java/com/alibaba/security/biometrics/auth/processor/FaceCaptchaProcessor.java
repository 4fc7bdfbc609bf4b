/*
 * A face-capture step that claims BIO_FACE contexts whose params give SDK_TYPE 1 and K_ACTION_T 1.
 * It runs an environment Inspector check first, and on success it launches FaceCaptchaActivity in
 * the same way as AuthActivityProcessor.handle, sending results back over this instance's callback
 * action.
 */
package com.alibaba.security.biometrics.auth.processor;

import android.content.Intent;
import android.content.IntentFilter;

import com.alibaba.security.biometrics.AuthContext;
import com.alibaba.security.biometrics.common.LocalBroadcastManager;
import com.alibaba.security.biometrics.face.auth.FaceCaptchaActivity;
import com.alibaba.security.biometrics.face.auth.service.enviroment.Inspector;
import com.alibaba.security.biometrics.face.auth.service.enviroment.InspectorImpl;

/**
 *
 * 验证码检测逻辑处理类
 *
 */
public class FaceCaptchaProcessor extends AuthActivityProcessor {
    @Override
    public boolean canHandle(AuthContext authContext) {
        // SDK_TYPE defaults to 1 and K_ACTION_T to 0. Example: BIO_FACE params with no SDK_TYPE
        // and K_ACTION_T=1 give true; with K_ACTION_T absent they give false; a null context or
        // null params give false.
        boolean result = false;
        if(authContext != null && authContext.getAuthParams() != null) {
            if (authContext.getAuthType() == AuthContext.AuthType.BIO_FACE &&
                    (authContext.getAuthParams().getInt("SDK_TYPE", 1) == 1) &&
                    authContext.getAuthParams().getInt("K_ACTION_T", 0) == 1){
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean handle(AuthContext authContext) {
        Inspector inspector = new InspectorImpl(authContext.getContext());
        boolean comparisionResult = inspector.check(authContext.getAuthParams());
        // When the check fails, the inspector's error code goes to onError with null data and no
        // activity is started.
        if(!comparisionResult){
            authContext.getAuthCallback().onError(getAuthContext(), inspector.getErrorCode(), null);
        } else {
            if (authReceiver == null) {
                authReceiver = new AuthActivityProcessor.AuthBroadCastReceiver();
                IntentFilter intentFilter = new IntentFilter(callbackAction);
                LocalBroadcastManager.a(authContext.getContext().getApplicationContext()).a(authReceiver, intentFilter);
            }
            authContext.setCurrentProcessor(this);
            Intent intent = new Intent();
            // The target is always FaceCaptchaActivity; the targetClassName field is not used on
            // this path.
            intent.setClassName(authContext.getContext(), FaceCaptchaActivity.class.getName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("K_PROCESSOR_NAME", callbackAction);

            AuthActivityProcessor.putAuthContext(FaceCaptchaActivity.class.getName(), authContext);
            getAuthContext().startActivity(intent);
        }
        // Returns true in both branches, so the chain stops here even when the check failed.
        return true;
    }
}
