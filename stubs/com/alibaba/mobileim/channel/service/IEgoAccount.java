/*
 * Only the AIDL shape of the account interface is kept: plain declarations plus a nested Stub that
 * lets an object in the same process pass as its own binder.
 */
package com.alibaba.mobileim.channel.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stands in for the chat channel SDK's remote interface of one signed-in account (the methods
 * the first commit's WXContextDefault implements): its ids, sign-in and online state, tokens,
 * server time and cloud settings.
 */
public interface IEgoAccount extends IInterface {

    byte getOnlineState() throws RemoteException;

    void setOnlineState(byte pOnlineState) throws RemoteException;

    int getLoginState() throws RemoteException;

    void setLoginState(int pLoginState) throws RemoteException;

    boolean isLoginSuccess() throws RemoteException;

    String getAccount(int plocal) throws RemoteException;

    String getLoginToken() throws RemoteException;

    String getId(int plocal) throws RemoteException;

    void setId(String id, int plocal) throws RemoteException;

    String getWebToken() throws RemoteException;

    void setWebTokenNew(String pWebToken) throws RemoteException;

    String getAuthUrl() throws RemoteException;

    long getServerTime() throws RemoteException;

    void setServerTime(long pServerTime) throws RemoteException;

    void setClientLocalTime(long pClientLocalTime) throws RemoteException;

    String getWebTokenNew() throws RemoteException;

    String getCloudQToken() throws RemoteException;

    void setCloudQToken(String mCloudQToken) throws RemoteException;

    String getCloudUniqKey() throws RemoteException;

    void setCloudUniqKey(String mCloudUniqKey) throws RemoteException;

    String getCloudToken() throws RemoteException;

    void setCloudToken(String mCloudToken) throws RemoteException;

    long getCloudGetQStatBTime() throws RemoteException;

    void setCloudGetQStatBTime(long mCloudGetQStatBTime) throws RemoteException;

    boolean isCloudOpened() throws RemoteException;

    void setCloudIsOpened(boolean isOpened) throws RemoteException;

    long getCloudExpire() throws RemoteException;

    void setCloudExpire(long mCloudExpire) throws RemoteException;

    long getCloudTokenTime() throws RemoteException;

    void setCloudTokenTime(long mCloudTokenTime) throws RemoteException;

    void updateTokenAfterBindPhone(String loginToken) throws RemoteException;

    void restoreTokenFromDB(String loginToken) throws RemoteException;

    String getSignValue() throws RemoteException;

    String getSignKey() throws RemoteException;

    void setSignWebToken(String signKey, String signValue) throws RemoteException;

    /** The service side; in this process asInterface hands back the object itself. */
    abstract class Stub extends Binder implements IEgoAccount {

        public static IEgoAccount asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(IEgoAccount.class.getName());
            if (local instanceof IEgoAccount) {
                return (IEgoAccount) local;
            }
            // A generated AIDL Stub would wrap a binder from another process in a Proxy; this one
            // returns null for any binder that neither holds the local interface nor implements
            // IEgoAccount.
            return binder instanceof IEgoAccount ? (IEgoAccount) binder : null;
        }

        public Stub() {
            attachInterface(this, IEgoAccount.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
