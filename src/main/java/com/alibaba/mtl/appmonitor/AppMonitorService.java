/*
 * Bound service that hands out a monitoring binder, created on the first bind and reused for later
 * binds. It asks the binder to flush when the service is destroyed or memory runs low, and ignores
 * remote errors during the flush.
 */
package com.alibaba.mtl.appmonitor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import unnamed.AppMonitorAidl;
import unnamed.AppMonitorAidlStub;

public class AppMonitorService extends Service{
    AppMonitorAidl binder = null;
    
    @Override
    public IBinder onBind(Intent intent) {
        if(binder == null){
            binder = new AppMonitorAidlStub(getApplication());
        }
        // The stub is cast to IBinder, so it must implement that interface or this throws.
        return (IBinder) binder;
    }
    
    @Override
    public void onDestroy() {
        if(binder != null){
            try {
                binder.flush();
            } catch (RemoteException e) {
                // ignored
            }
        }
        super.onDestroy();
    }
    
    @Override
    public void onLowMemory() {
        if(binder != null){
            try {
                binder.flush();
            } catch (RemoteException e) {
                // ignored
            }
        }
        super.onLowMemory();
    }
    
}
