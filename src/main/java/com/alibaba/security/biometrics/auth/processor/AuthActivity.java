/*
 * Base activity for auth screens. It takes its AuthContext from AuthActivityProcessor's static
 * map, keyed by its own class name, and reports results as broadcasts on the action it received in
 * K_PROCESSOR_NAME. Each result is wrapped under K_CALLBACK_RESULTDATA with K_CALLBACK_TYPE set to
 * 1 for success, 2 for error or 3 for a message. Sending happens on a private HandlerThread, which
 * onDestroy shuts down after the pending sends.
 */
package com.alibaba.security.biometrics.auth.processor;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.security.biometrics.AuthContext;
import com.alibaba.security.biometrics.common.LocalBroadcastManager;
import com.alibaba.security.biometrics.face.auth.model.RecordService;
import com.alibaba.security.biometrics.util.LogUtil;

/**
 * 需要返回结果的Activity应该继承这个Activity
 *
 */
public class AuthActivity extends Activity {
    public AuthContext authContext;
    protected LocalBroadcastManager localBroadcastManager;
    protected String processorName;
    protected HandlerThread callbackHandlerThread;
    protected Handler callbackHandler;

    public AuthActivity() {
    	super();
    }
    
    public AuthContext getAuthContext(){
        return authContext;
    }

    public Bundle getAuthParams(){
        return authContext != null ? authContext.getAuthParams() : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        if(getIntent() != null && getIntent().getExtras() != null) {
            // Holds the callback action that AuthActivityProcessor put into the intent; it stays
            // null when the intent has no extras.
            processorName = getIntent().getExtras().getString("K_PROCESSOR_NAME");
        }
        // The context is removed, not read, so it is handed over once. A later instance of the
        // same class finds nothing, leaves authContext null, and then sendResponse does nothing.
        this.authContext = AuthActivityProcessor.removeAuthContext(this.getClass().getName());
        // Responses are sent from this background thread rather than from the main thread.
        callbackHandlerThread = new HandlerThread("AuthActivity");
        callbackHandlerThread.start();
        callbackHandler = new Handler(callbackHandlerThread.getLooper());
    }

    @Override
    protected void onDestroy() {
        // Quit after broadcasts already posted have been sent.
        if (callbackHandler != null) {
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    callbackHandlerThread.quit();
                }
            });
        }
        super.onDestroy();
    }

    /**
     * Sends a success result and then finishes. The send is only queued, so finish runs before the
     * broadcast goes out.
     */
    public void sendResponseSuccess(Bundle resultData) {
        Bundle callbackData = new Bundle();
        if(resultData != null) {
            callbackData.putAll(resultData);
        }
        callbackData.putInt("K_CALLBACK_TYPE", 1);
        sendResponse(callbackData);
        // 回调完，结束activity
        finish();
    }

    /**
     * The error code travels under K_CALLBACK_ERRORCODE; the receiving side reads -1 when that key
     * is missing.
     */
    public void sendResponseError(int errorCode, Bundle resultData) {
        Bundle callbackData = new Bundle();
        if(resultData != null) {
            callbackData.putAll(resultData);
        }
        callbackData.putInt("K_CALLBACK_TYPE", 2);
        callbackData.putInt("K_CALLBACK_ERRORCODE", errorCode);
        sendResponse(callbackData);
        finish();
    }

    /**
     * Unlike the other two senders, this one does not finish the activity.
     */
    public void onMessage(String message, Bundle messageData){
        Bundle callbackData = new Bundle();
        if(messageData != null) {
            callbackData.putAll(messageData);
        }
        callbackData.putInt("K_CALLBACK_TYPE", 3);
        callbackData.putString("K_CALLBACK_MESSAGE", message);
        sendResponse(callbackData);
    }

    /**
     * Does nothing while authContext is null. The intent's action is processorName and its package
     * is the auth context's app. It is sent both as a normal broadcast and through
     * LocalBroadcastManager. Failures are recorded under code "10099" with a stack trace and are
     * not rethrown.
     */
    public void sendResponse(final Bundle result) {
        if(this.authContext != null) {
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Intent intent = new Intent(processorName);
                        intent.setPackage(AuthActivity.this.authContext.getContext().getPackageName());
                        if (result != null) {
                            intent.putExtra("K_CALLBACK_RESULTDATA", result);
                        }

                        AuthActivity.this.authContext.getContext().sendBroadcast(intent);
                        if (localBroadcastManager == null) {
                            // Obtained lazily once per activity, from the application context.
                            localBroadcastManager = LocalBroadcastManager.a(getApplicationContext());
                        }
                        localBroadcastManager.a(intent);
                    }catch(Throwable t){
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", "FaceLivenessActivity.sendResponse");
                        bundle.putString("stack", RecordService.getStackTrace(t));
                        RecordService.getInstance().record("10099", bundle);
                        LogUtil.error("sendResponse:" + t.getMessage());
                    }
                }
            });
        }
    }
}
