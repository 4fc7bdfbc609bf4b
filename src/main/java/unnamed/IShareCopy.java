/*
 * Defines a Binder interface with one remote call, copy, which takes four strings and returns a
 * boolean. Stub is the service side: asInterface gives callers either the local object or a Proxy,
 * and onTransact unpacks incoming copy transactions. Proxy is the client side: it parcels the
 * token and strings, transacts with TRANSACTION_copy, and reads back the status and result.
 * Proxy's write order must match Stub's read order.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IShareCopy extends IInterface {

	static final String DESCRIPTOR = "com.taobao.share.aidl.IShareCopy";
	
	static abstract class Stub extends Binder implements IShareCopy {
		
		/**
		 * Returns the in-process object when the binder implements IShareCopy locally, which
		 * avoids parceling. Otherwise it wraps the binder in a Proxy, and a null binder gives
		 * null.
		 */
		public static IShareCopy asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}

			IInterface localInterface = binder
					.queryLocalInterface(DESCRIPTOR);

			if (localInterface != null
					&& (localInterface instanceof IShareCopy)) {
				return ((IShareCopy) localInterface);
			}

			return new Proxy(binder);
		}

		@Override
		public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
				throws RemoteException {
			switch (code) {
			case IBinder.INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;

			case TRANSACTION_copy:
				// Checks the token written by writeInterfaceToken in Proxy.copy. The four
				// readString calls run left to right as text, url, password, extra.
				data.enforceInterface(DESCRIPTOR);
				boolean result = this.copy(data.readString(),data.readString(),data.readString(),data.readString());
				reply.writeNoException();
				// The boolean is sent as 1 or 0, and Proxy.copy reads any nonzero value as true.
				reply.writeInt(result ? 1:0);
				return true;

			}
			return super.onTransact(code, data, reply, flags);
		}
		

		static class Proxy implements IShareCopy {
			private IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}
			

			@Override
			public boolean copy(final String text, final String url, final String password, final String extra) throws RemoteException {
				// Both pooled parcels are recycled in finally, even when transact or readException
				// throws.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				boolean result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(text);
					data.writeString(url);
					data.writeString(password);		
					data.writeString(extra);
					remote.transact(TRANSACTION_copy, data, reply, 0);
					reply.readException();
					result = reply.readInt()==0 ? false:true;
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}
		}

		static final int TRANSACTION_copy = 1;

	}
	
	
	boolean copy(final String text, final String url, final String password, final String extra) throws RemoteException;

}
