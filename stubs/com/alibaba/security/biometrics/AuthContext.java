/*
 * Stand-in for the face verification SDK's AuthContext (outside SDK, not available): one
 * verification: the caller's context, the auth type and parameters, the caller's callback, and
 * the state of the processor chain that runs it (doAuth).
 */
package com.alibaba.security.biometrics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AuthContext {

    public enum AuthType {
        UNKNOWN,
        BIO_FACE
    }

    public enum AuthState {
        INIT,
        PROCESSING,
        PROCESS_END
    }

    /** What the caller hears: the result, an error code, a message, and trace records. */
    public interface AuthCallback {
        void onSuccess(AuthContext context, Bundle data);

        void onError(AuthContext context, int errorCode, Bundle data);

        void onMessage(AuthContext context, String message, Bundle data);

        void onTrace(Bundle record);
    }

    private final Context context;
    private final AuthType authType;
    private final Bundle authParams;
    private final AuthCallback authCallback;
    private volatile AuthState state = AuthState.INIT;
    private volatile Processor currentProcessor;

    public AuthContext(Context context, AuthType authType, Bundle authParams, AuthCallback authCallback) {
        this.context = context;
        this.authType = authType;
        this.authParams = authParams != null ? authParams : new Bundle();
        this.authCallback = authCallback;
    }

    /** Runs the chain from its head; true when a processor took the verification. */
    public boolean doAuth(Processor chain) {
        return chain != null && chain.process(this);
    }

    public Context getContext() {
        return context;
    }

    public AuthType getAuthType() {
        return authType;
    }

    public Bundle getAuthParams() {
        return authParams;
    }

    /** The same parameters, under the name the guide screen uses. */
    public Bundle getParams() {
        return authParams;
    }

    /** The same parameters, under the name the capture screen uses. */
    public Bundle getParamsBundle() {
        return authParams;
    }

    public AuthCallback getAuthCallback() {
        return authCallback;
    }

    public AuthState getState() {
        return state;
    }

    public void setState(AuthState state) {
        this.state = state;
    }

    public Processor getCurrentProcessor() {
        return currentProcessor;
    }

    public void setCurrentProcessor(Processor processor) {
        currentProcessor = processor;
    }

    public void startActivity(Intent intent) {
        context.startActivity(intent);
    }
}
