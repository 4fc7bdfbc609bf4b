/*
 * Receives calendar callbacks over a Binder. Stub unpacks each incoming transaction and hands its
 * arguments to one of the two abstract callbacks that an implementer supplies. Every dispatched
 * call checks the interface token before it reads any arguments, then writes a no-exception marker
 * to the reply.
 */
package com.taobao.calendar.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pnf.dex2jar2;

public interface CalendarListener extends IInterface {
    /**
     * Subclass Stub and implement both callbacks. The constructor registers this object under the
     * interface descriptor, so a local lookup returns it directly rather than a proxy.
     */
    public static abstract class Stub extends Binder implements CalendarListener {
        public Stub() {
            attachInterface(this, "com.taobao.calendar.aidl.listener.CalendarListener");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
            // Arguments are read in the exact order the caller wrote them. Reading one out of
            // order would shift every value after it.
            switch (code) {
                case 2:
                    data.enforceInterface("com.taobao.calendar.aidl.listener.CalendarListener");
                    onEventReceived(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case 1:
                    data.enforceInterface("com.taobao.calendar.aidl.listener.CalendarListener");
                    // The flag travels as an int, and any nonzero value means true.
                    boolean flag = data.readInt() != 0;
                    String value = data.readString();
                    // A negative length means the caller passed null, so null is passed on and
                    // later written back. Otherwise an array of that length is allocated with
                    // every slot null; for example, length 3 gives three null slots.
                    int length = data.readInt();
                    // out parameter: the array is filled by the implementation and written back
                    String[] values = length < 0 ? null : new String[length];
                    onBatchReceived(flag, value, values);
                    reply.writeNoException();
                    // The array follows the no-exception marker, which matches the order in which
                    // the caller reads the reply.
                    reply.writeStringArray(values);
                    return true;
                // A descriptor query gets the interface name as its answer, and no interface check
                // is made for it.
                case 1598968902:
                    reply.writeString("com.taobao.calendar.aidl.listener.CalendarListener");
                    return true;
                default:
                    // Any other code goes to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void onBatchReceived(boolean flag, String value, String[] values) throws RemoteException;

    void onEventReceived(String first, String second) throws RemoteException;
}
