/*
 * Stand-in for the real-person verification SDK's RPSDK (outside SDK, not available): its entry.
 * a(env, context) sets it up; a(token, context, listener) runs the face verification for a token
 * through the flow's processor chain (the face capture screen, FaceCaptchaActivity) and tells the
 * listener the verdict of that flow. The verification server is not rebuilt: the verdict is the
 * local flow's result.
 */
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.security.biometrics.AuthContext;
import com.alibaba.security.biometrics.HeaderProcessor;
import com.alibaba.security.biometrics.Processor;
import com.alibaba.security.biometrics.auth.processor.FaceCaptchaProcessor;
import com.alibaba.security.biometrics.face.auth.model.RecordService;

public class RPSDK {

    public enum RPSDKEnv {
        RPSDKEnv_DAILY,
        RPSDKEnv_PRE,
        RPSDKEnv_ONLINE
    }

    /** The verdict: PASS when the face was verified, FAIL when the flow ended with an error, NOT when it did not run. */
    public enum AUDIT {
        PASS,
        FAIL,
        NOT
    }

    public interface RPCompletedListener {
        void a(AUDIT audit);
    }

    private static Context context;
    private static RPSDKEnv env = RPSDKEnv.RPSDKEnv_ONLINE;

    public static void a(RPSDKEnv sdkEnv, Context appContext) {
        env = sdkEnv;
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static RPSDKEnv getEnv() {
        return env;
    }

    /** Starts the verification for token; the listener hears the verdict once. */
    public static void a(String token, Context from, final RPCompletedListener listener) {
        if (token == null || token.length() == 0 || from == null) {
            if (listener != null) {
                listener.a(AUDIT.NOT);
            }
            return;
        }
        if (context == null) {
            context = from.getApplicationContext();
        }
        Bundle params = new Bundle();
        params.putString("K_TOKEN", token);
        params.putInt("SDK_TYPE", 1);
        params.putInt("K_ACTION_T", 1);
        AuthContext authContext = new AuthContext(from, AuthContext.AuthType.BIO_FACE, params,
                new AuthContext.AuthCallback() {
                    private boolean told;

                    @Override
                    public void onSuccess(AuthContext ctx, Bundle data) {
                        tell(AUDIT.PASS);
                    }

                    @Override
                    public void onError(AuthContext ctx, int errorCode, Bundle data) {
                        tell(AUDIT.FAIL);
                    }

                    @Override
                    public void onMessage(AuthContext ctx, String message, Bundle data) {
                    }

                    @Override
                    public void onTrace(Bundle record) {
                    }

                    private synchronized void tell(AUDIT audit) {
                        if (!told && listener != null) {
                            told = true;
                            listener.a(audit);
                        }
                    }
                });
        RecordService.getInstance().setAuthContext(authContext);
        Processor chain = new HeaderProcessor();
        FaceCaptchaProcessor captcha = new FaceCaptchaProcessor();
        chain.appendProcessor(captcha);
        if (!authContext.doAuth(chain) && listener != null) {
            listener.a(AUDIT.NOT);
        }
    }
}
