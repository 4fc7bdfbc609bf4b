/*
 * Declares a Binder interface with one call that returns a String across processes. A service
 * extends Stub and implements GetPhoneContacts, and a client passes the IBinder it receives to
 * Stub.asInterface. The Proxy writes the descriptor token and sends transaction 1. Stub.onTransact
 * checks that token, runs the implementation, then writes an exception status followed by the
 * string, which is the order the Proxy reads them in.
 */
package com.taobao.tao.contacts.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pnf.dex2jar3;

public interface IContacts extends IInterface {
    abstract class Stub extends Binder implements IContacts {
        private static final String DESCRIPTOR = "com.taobao.tao.contacts.aidl.IContacts";
        static final int TRANSACTION_GetPhoneContacts = 1;

        static class Proxy implements IContacts {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * readException rethrows an exception reported by the remote side before any string is
             * read. The finally block recycles both parcels even when transact or readException
             * throws.
             */
            public String GetPhoneContacts() throws RemoteException {
                dex2jar3.mark(dex2jar3.check() ? 1 : 0);
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    String readString = reply.readString();
                    return readString;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IContacts asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A caller in the same process gets the Stub object itself, so its calls skip
            // parceling; any other binder is wrapped in a new Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IContacts)) ? new Proxy(iBinder) : (IContacts) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            dex2jar3.mark(dex2jar3.check() ? 1 : 0);
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    String result = GetPhoneContacts();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                // 1598968902 is IBinder.INTERFACE_TRANSACTION; it is answered with the descriptor
                // so a caller can ask which interface this binder implements.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    String GetPhoneContacts() throws RemoteException;
}
