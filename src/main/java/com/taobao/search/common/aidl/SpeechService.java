/*
 * Defines a binder interface for controlling a speech recognizer across processes.
 * Stub.asInterface turns an IBinder into a caller: the local object when queryLocalInterface
 * returns a SpeechService, otherwise a Proxy. Each Proxy method writes the interface token and its
 * arguments into a Parcel, transacts with a fixed code and reads the reply. Stub.onTransact checks
 * the token, reads the arguments in the same order, calls the concrete method and writes the
 * result. registerCallback passes a SpeechServiceCallback binder so the service can report back to
 * the client.
 */
package com.taobao.search.common.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.pnf.dex2jar3;

public interface SpeechService extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements SpeechService {

        /**
         * Returns the local implementation if present, otherwise a proxy for the remote binder.
         */
        public static SpeechService asInterface(IBinder obj) {
            // A null binder yields null, so callers must check the result before use.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj
                    .queryLocalInterface("com.taobao.search.common.aidl.SpeechService");
            // The instanceof check keeps an unrelated local interface from being cast. Anything
            // else is treated as remote and wrapped.
            if (((iin != null) && (iin instanceof com.taobao.search.common.aidl.SpeechService))) {
                return ((com.taobao.search.common.aidl.SpeechService) iin);
            }
            return new SpeechService.Stub.Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply,
                int flags) throws android.os.RemoteException {
            dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
            // Only the startRecognition case uses this variable.
            boolean result_startRecognition = false;
            // Each case matches one TRANSACTION_ constant. Codes not handled here go to
            // Binder.onTransact.
            switch (code) {
                case TRANSACTION_startRecognition: {
                    // Reads the token written by the Proxy and throws SecurityException if it
                    // differs, before any argument is read.
                    data.enforceInterface("com.taobao.search.common.aidl.SpeechService");
                    String _arg0;
                    // Reads grammarId and then parameter, the order in which
                    // Proxy.startRecognition writes them. Swapping either side mixes up the two
                    // strings.
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    result_startRecognition = this.startRecognition(_arg0, _arg1);
                    // The no-exception header must come before the result, because the Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    // The boolean travels as 1 or 0. The Proxy treats any nonzero value as true.
                    reply.writeInt(((result_startRecognition) ? 1 : 0));
                    return true;
                }
                case TRANSACTION_isListening: {
                    data.enforceInterface("com.taobao.search.common.aidl.SpeechService");
                    boolean result_isListening;
                    result_isListening = this.isListening();
                    reply.writeNoException();
                    reply.writeInt(((result_isListening) ? 1 : 0));
                    return true;
                }
                case TRANSACTION_stopRecognition: {
                    data.enforceInterface("com.taobao.search.common.aidl.SpeechService");
                    this.stopRecognition();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_release: {
                    data.enforceInterface("com.taobao.search.common.aidl.SpeechService");
                    this.release();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface("com.taobao.search.common.aidl.SpeechService");
                    com.taobao.search.common.aidl.SpeechServiceCallback _arg0;
                    // A null binder from the parcel becomes a null callback through asInterface.
                    _arg0 = com.taobao.search.common.aidl.SpeechServiceCallback.Stub.asInterface(data
                            .readStrongBinder());
                    this.registerCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // For this code the stub replies with the descriptor string only, reading neither
                // a token nor arguments.
                case 1598968902: {
                    reply.writeString("com.taobao.search.common.aidl.SpeechService");
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side wrapper. Each call obtains a data and a reply parcel and recycles both in
         * finally, even when transact or readException throws.
         */
        static class Proxy implements SpeechService {
            /**
             * Binder of the remote service, also returned by asBinder.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public boolean startRecognition(String grammarId, String parameter)
                    throws android.os.RemoteException {
                dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("com.taobao.search.common.aidl.SpeechService");
                    _data.writeString(grammarId);
                    _data.writeString(parameter);
                    // Flags 0 make a synchronous call that blocks until the remote onTransact has
                    // written its reply.
                    mRemote.transact(Stub.TRANSACTION_startRecognition, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote, so the result is read only
                    // after a clean reply.
                    _reply.readException();
                    // For example, a reply int of 1 gives true and 0 gives false.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public boolean isListening() throws android.os.RemoteException {
                dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("com.taobao.search.common.aidl.SpeechService");
                    mRemote.transact(Stub.TRANSACTION_isListening, _data, _reply, 0);
                    // Same status-then-result order as startRecognition.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public void stopRecognition() throws android.os.RemoteException {
                dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.taobao.search.common.aidl.SpeechService");
                    mRemote.transact(Stub.TRANSACTION_stopRecognition, _data, _reply, 0);
                    // Void calls still read the reply, so exceptions from the remote side reach
                    // the caller.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void release() throws android.os.RemoteException {
                dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.taobao.search.common.aidl.SpeechService");
                    mRemote.transact(Stub.TRANSACTION_release, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void registerCallback(
                    com.taobao.search.common.aidl.SpeechServiceCallback cb)
                    throws android.os.RemoteException {
                dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.taobao.search.common.aidl.SpeechService");
                    // A null callback is sent as a null binder. Otherwise its binder is sent, and
                    // the receiving Stub rebuilds it with SpeechServiceCallback.Stub.asInterface.
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order. Both ends must use
         * the same numbering, so reordering or inserting entries breaks calls between builds that
         * differ.
         */
        static final int TRANSACTION_startRecognition = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_isListening = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_stopRecognition = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_release = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 4);
    }

    public boolean startRecognition(String grammarId, String parameter)
            throws android.os.RemoteException;

    public boolean isListening() throws android.os.RemoteException;

    public void stopRecognition() throws android.os.RemoteException;

    public void release() throws android.os.RemoteException;

    public void registerCallback(com.taobao.search.common.aidl.SpeechServiceCallback cb)
            throws android.os.RemoteException;

}
