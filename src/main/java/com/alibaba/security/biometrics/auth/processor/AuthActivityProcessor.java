/*
 * A chain step that starts a target activity in a new task, hands it the AuthContext through a
 * static map keyed by class name, and listens for the activity's result broadcasts on an action
 * unique to this instance. handle always returns true, so the chain stops here and the result
 * arrives later through the auth callback's onSuccess, onError or onMessage. targetClassName names
 * the activity to start.
 */
package com.alibaba.security.biometrics.auth.processor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.alibaba.security.biometrics.AuthContext;
import com.alibaba.security.biometrics.Processor;
import com.alibaba.security.biometrics.common.LocalBroadcastManager;
import com.alibaba.security.biometrics.util.LogUtil;

import java.util.concurrent.ConcurrentHashMap;

/**
 *
 * 通过内部跳转的Activity, 基于广播都能够接收返回结果的Processor
 *
 */
public class AuthActivityProcessor extends Processor {
    protected AuthBroadCastReceiver authReceiver;
    /**
     * Example: an instance created at millis T gets the action "<its class name>.T", which the
     * target activity receives as K_PROCESSOR_NAME.
     */
    protected String callbackAction = getClass().getName() + "." + System.currentTimeMillis(); // 唯一
    protected String targetClassName; //目标Activity类名称

    /**
     * Created on the first put; a get or remove made before any put returns null and is logged.
     */
    protected static ConcurrentHashMap<String, AuthContext> authContextMap;
    /**
     * A second put for the same class name replaces the earlier context, so each activity class
     * has at most one pending context.
     */
    public static void putAuthContext(String clsName, AuthContext ctx){
        if(authContextMap == null){
            authContextMap = new ConcurrentHashMap<String, AuthContext>();
        }
        authContextMap.put(clsName, ctx);
    }

    public static AuthContext getAuthContextByName(String clsName){
        AuthContext ctx = null;

        if(authContextMap != null){
            ctx = authContextMap.get(clsName);
        } else{
            LogUtil.error("getAuthContext authContextMap is null");
        }
        return ctx;
    }

    public static AuthContext removeAuthContext(String clsName){
        AuthContext ctx = null;

        if(authContextMap != null){
            ctx = authContextMap.remove(clsName);
            LogUtil.debug("removeAuthContext return remove,ctx=" + ctx);
        } else{
            LogUtil.debug("removeAuthContext authContextMap is null");
        }
        return ctx;
    }

    @Override
    public boolean handle(AuthContext authContext) {
        // The receiver is created and passed to LocalBroadcastManager once per instance, and later
        // handle calls reuse it.
        if (authReceiver == null) {
            authReceiver = new AuthBroadCastReceiver();
            IntentFilter intentFilter = new IntentFilter(callbackAction);
            LocalBroadcastManager.a(authContext.getContext().getApplicationContext()).a(authReceiver, intentFilter);
        }
        authContext.setCurrentProcessor(this);
        Intent intent = new Intent();
        intent.setClassName(authContext.getContext(), targetClassName);
        // The new-task flag lets the activity start from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("K_PROCESSOR_NAME", callbackAction);

        // The context is stored before the launch so that the activity's onCreate can take it from
        // the map.
        AuthActivityProcessor.putAuthContext(this.targetClassName, authContext);
        // Starts through the context that process stored with setAuthContext; when handle is
        // reached through process, this is the same object as the parameter.
        getAuthContext().startActivity(intent);
        return true;
    }

    public class AuthBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the outer authContext field, the last context stored by process; when it has
            // no callback, the broadcast is ignored.
            if(authContext.getAuthCallback() == null) {
                return;
            }
            if(intent.hasExtra("K_CALLBACK_RESULTDATA")) {
                Bundle callbackData = intent.getBundleExtra("K_CALLBACK_RESULTDATA");
                // A result with no type counts as success. Example: a bundle that holds only
                // K_CALLBACK_ERRORCODE still reaches onSuccess, while an unknown type such as 4 is
                // ignored.
                int type = callbackData.getInt("K_CALLBACK_TYPE", 1);
                if(type == 1) {
                    authContext.getAuthCallback().onSuccess(getAuthContext(), callbackData);
                } else if(type == 2) {
                    int errorCode = -1;
                    if(callbackData != null) {
                        errorCode = callbackData.getInt("K_CALLBACK_ERRORCODE", -1);
                    }
                    authContext.getAuthCallback().onError(getAuthContext(), errorCode, callbackData);
                } else if(type == 3) {
                    String message = null;
                    if(callbackData != null) {
                        message = callbackData.getString("K_CALLBACK_MESSAGE", null);
                    }
                    authContext.getAuthCallback().onMessage(getAuthContext(), message, callbackData);
                }
            }
        }

        @Override
        protected void finalize() throws Throwable {
            if(authContext != null && authContext.getContext() != null) {
                LocalBroadcastManager.a(authContext.getContext().getApplicationContext()).a(this);
            }
            super.finalize();
        }
    }
}
