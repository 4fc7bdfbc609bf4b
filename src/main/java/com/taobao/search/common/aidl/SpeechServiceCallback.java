/*
 * Defines the binder interface a speech service uses to report results and state changes back to a
 * client. A client subclasses Stub, whose constructor attaches it under DESCRIPTOR, so asInterface
 * on that object returns it directly without parceling. The service receives the binder and wraps
 * it with asInterface, getting a Proxy when the object is remote. The Proxy marshals onResult's
 * int and four strings, or onStateChanged's int, into a Parcel, and Stub.onTransact unpacks them
 * in the same order and calls the client's implementation.
 */
package com.taobao.search.common.aidl;

import android.os.IBinder;

import com.pnf.dex2jar3;

public interface SpeechServiceCallback extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements
            com.taobao.search.common.aidl.SpeechServiceCallback {
        private static final java.lang.String DESCRIPTOR = "com.taobao.search.common.aidl.SpeechServiceCallback";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // After this call, queryLocalInterface(DESCRIPTOR) on this binder returns the stub
            // itself, which is what lets asInterface skip the Proxy for a local object.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.taobao.search.common.aidl.SpeechServiceCallback
         * interface, generating a proxy if needed.
         */
        public static com.taobao.search.common.aidl.SpeechServiceCallback asInterface(
                android.os.IBinder obj) {
            // A null binder yields a null callback, as when registerCallback is sent null.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj
                    .queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.taobao.search.common.aidl.SpeechServiceCallback))) {
                return ((com.taobao.search.common.aidl.SpeechServiceCallback) iin);
            }
            return new com.taobao.search.common.aidl.SpeechServiceCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The stub is its own binder, unlike the Proxy, which returns the remote one.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply,
                int flags) throws android.os.RemoteException {
            dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
            switch (code) {
                // Answers a descriptor query with DESCRIPTOR and reads no token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onResult: {
                    // A caller that wrote a different token gets a SecurityException, and onResult
                    // is not called.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // Reads errorCode, grammarId, resultType, type and json, the order
                    // Proxy.onResult writes them. The four strings are told apart only by
                    // position.
                    _arg0 = data.readInt();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    String _arg3;
                    _arg3 = data.readString();
                    String _arg4;
                    _arg4 = data.readString();
                    this.onResult(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                // Carries a single int state, with the same token check.
                case TRANSACTION_onStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onStateChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unhandled codes go to Binder.onTransact.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Service-side wrapper around the client's binder, built by asInterface when the callback
         * object is not local.
         */
        static class Proxy implements com.taobao.search.common.aidl.SpeechServiceCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public void onResult(int errorCode, String grammarId, String resultType, String type,
                    String json) throws android.os.RemoteException {
                dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errorCode);
                    _data.writeString(grammarId);
                    _data.writeString(resultType);
                    _data.writeString(type);
                    _data.writeString(json);
                    // Flags 0 make this call block the service thread until the client's onResult
                    // returns.
                    mRemote.transact(Stub.TRANSACTION_onResult, _data, _reply, 0);
                    // Rethrows any exception the client side reported.
                    _reply.readException();
                } finally {
                    // Both parcels are returned to the pool whether or not the transaction
                    // succeeded.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onStateChanged(int wevState) throws android.os.RemoteException {
                dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(wevState);
                    // Blocks in the same way as onResult.
                    mRemote.transact(Stub.TRANSACTION_onStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        /**
         * Numbered in declaration order from FIRST_CALL_TRANSACTION, so both processes must agree
         * on this order.
         */
        static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onStateChanged = (IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    public void onResult(int errorCode, String grammarId, String resultType, String type,
            String json) throws android.os.RemoteException;

    public void onStateChanged(int wevState) throws android.os.RemoteException;

}
