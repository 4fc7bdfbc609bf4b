/*
 * Binds to a face-check service in the app's own package over Android IPC and holds that service's
 * AIDL interface once it is bound. bind stores the caller's callback and starts an asynchronous
 * bind. The shared ServiceConnection then sets or clears authService and forwards each event to
 * that callback, so getAuthService returns non-null only between onConnected and onDisconnected.
 */
package com.alibaba.security.rp.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.alibaba.security.biometrics.aidl.IAuthAidlService;
import com.alibaba.security.rp.RPSDK;

/**
 * ipc通信时，与验脸服务连接相关操作的助手类
 */
public class LivenessServiceHelper {
    private ILivenessServiceConnCallback callback;
    private IAuthAidlService authService;
    /**
     * Android calls these methods on the main thread, and each one dereferences callback, so bind
     * must set it before any connection event arrives.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            authService = IAuthAidlService.Stub.asInterface(iBinder);
            callback.onConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            authService = null;
            callback.onDisconnected();
        }
    };

    public IAuthAidlService getAuthService() {
        return authService;
    }

    /**
     * 绑定验脸服务
     * @param callback 服务绑定后的回调
     * @return 异步执行绑定服务操作，立即返回结果
     */
    public boolean bind(ILivenessServiceConnCallback callback) {
        this.callback = callback;
        Bundle bundle = new Bundle();
        Intent serviceIntent  = new Intent("android.intent.action.AIDLBioAuthService");
        serviceIntent .setPackage(RPSDK.getContext().getPackageName());
        serviceIntent .putExtras(bundle);
        boolean result = RPSDK
            .getContext()
            .bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
        // True only means the bind request was accepted; the interface arrives later through
        // onConnected.
        return result;
    }

    /**
     * 解绑验脸服务
     */
    public void unbind() {
        try {
            RPSDK.getContext().unbindService(connection);
        } catch (Exception e) {
            // 未绑定时解绑会抛异常，忽略
        }
    }

}
