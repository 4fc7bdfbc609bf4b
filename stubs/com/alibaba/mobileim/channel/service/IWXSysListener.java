package com.alibaba.mobileim.channel.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stands in for the chat channel SDK's remote interface through which the chat service reports
 * system events (network state and strength, service state, login and logout, account change) to
 * the app. Service and app share the process here, so the Stub is called directly.
 */
public interface IWXSysListener extends IInterface {

    void onWXSysListener(int type, int code) throws RemoteException;

    void onWXInfoSysListener(int type, String info) throws RemoteException;

    void onWXAccountChangeListener(String oldAccount, String newAccount) throws RemoteException;

    abstract class Stub extends Binder implements IWXSysListener {

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
