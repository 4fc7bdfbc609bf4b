package com.alibaba.mobileim.channel.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.alibaba.mobileim.channel.LoginParam;

import java.util.List;

/**
 * Stands in for the chat channel SDK's remote interface of the chat service (the methods the
 * first commit's service implements): requests to the chat server, sign-in and sign-out, the
 * accounts, the system event listeners and the image packer. Service and app share the process
 * here.
 */
public interface IInetIO extends IInterface {

    void asyncCall(IEgoAccount ctx, int appId, byte[] inflate, int writeIFlag, int requestiFlag, int appSubId, int length, IIChannelCallback callBack) throws RemoteException;

    void login(IEgoAccount ctx, LoginParam param) throws RemoteException;

    void logout(IEgoAccount account, int logoutFlag) throws RemoteException;

    void quit(int code) throws RemoteException;

    IEgoAccount getEgoAccount(String UserId) throws RemoteException;

    void addWXSysListener(IWXSysListener listener, int targetAppID) throws RemoteException;

    void setImageMsgPacker(IImageMsgPacker packer) throws RemoteException;

    IEgoAccount getLoginEgoAccount() throws RemoteException;

    void introduceMe(String packageName) throws RemoteException;

    List<String> getBoundAppIds() throws RemoteException;

    void destryoInetIO() throws RemoteException;

    void setWxInBound() throws RemoteException;

    boolean isWxInBound() throws RemoteException;

    void logoutCurrentAccount(int logoutType) throws RemoteException;

    void setCurrentConversationId(String conversationId) throws RemoteException;

    /** The service side; in this process asInterface hands back the object itself. */
    abstract class Stub extends Binder implements IInetIO {

        public static IInetIO asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(IInetIO.class.getName());
            if (local instanceof IInetIO) {
                return (IInetIO) local;
            }
            return binder instanceof IInetIO ? (IInetIO) binder : null;
        }

        public Stub() {
            attachInterface(this, IInetIO.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
