/*
 * Defines the cross-process API of the configuration service and its Binder plumbing in the
 * standard AIDL layout. The proxy is the client side: each method writes the interface token and
 * its arguments into pooled Parcels, makes a blocking transact with a fixed transaction code, and
 * rethrows any exception the service recorded before it reads a result. The stub is the service
 * side: onTransact checks the token, reads the arguments in the same order, calls the abstract
 * method, then writes a no-exception header and the result. asInterface decides which side a
 * caller talks to.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public abstract interface OrangeApiService extends IInterface {
	
	/**
	 * ServiceInitTask calls this once, after it has sent every failed namespace through
	 * addFailNamespace.
	 */
	void finishBinding()throws RemoteException;

	void registerListener(String namespaces[], ConfigUpdateCallback cucb) throws RemoteException;

	void registerGroupListener(String namespaces[], ConfigGroupCallback cucb) throws RemoteException;

	void unregisterListener(String namespaces[]) throws RemoteException;

	String getConfig(String namespace, String key, String defVal) throws RemoteException;

	/**
	 * The raw Map crosses the process boundary through writeMap and readHashMap, so its keys and
	 * values must be types a Parcel can write.
	 */
	Map getConfigs(String namespace) throws RemoteException;

	void enterForeground() throws RemoteException;

	void enterBackground() throws RemoteException;

	void addFailNamespace(String namespace) throws RemoteException;

	abstract class OrangeApiServiceStub extends Binder implements OrangeApiService {
		/**
		 * Stub and proxy share these codes, so each must hold the same value on both sides of a
		 * call. registerGroupListener uses 3, which falls between registerListener and
		 * unregisterListener.
		 */
		static final int TRANSACTION_finishBinding = 1, TRANSACTION_registerListener = 2, TRANSACTION_unregisterListener = 4, TRANSACTION_getConfig = 5, TRANSACTION_getConfigs = 6, TRANSACTION_enterForeground = 7, TRANSACTION_enterBackground = 8, TRANSACTION_addFailNamespace = 9, TRANSACTION_registerGroupListener = 3;

		/**
		 * Attaching the descriptor makes queryLocalInterface on this binder return the stub
		 * itself, and asInterface relies on that for calls within one process.
		 */
		public OrangeApiServiceStub() {
			this.attachInterface(this, "com.taobao.orange.aidl.IOrangeApiService");
		}

		/**
		 * Returns null for a null binder. It returns the stub itself when the binder is local and
		 * implements this interface. Otherwise it returns a new proxy that marshals every call
		 * through the binder.
		 */
		public static OrangeApiService asInterface(IBinder ibinder) {
			Exist.b(Exist.a() ? 1 : 0);
			if (ibinder == null)
				return null;
			IInterface iinterface = ibinder
					.queryLocalInterface("com.taobao.orange.aidl.IOrangeApiService");
			if (iinterface != null && (iinterface instanceof OrangeApiService)) {
				return (OrangeApiService) iinterface;
			} else {
				return new OrangeApiServiceProxy(ibinder);
			}
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		/**
		 * Each branch first checks the interface token written by the proxy; enforceInterface
		 * throws SecurityException on a mismatch. Returning true tells Binder that the call was
		 * handled.
		 */
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			Exist.b(Exist.a() ? 1 : 0);
			switch (code) {
			case TRANSACTION_finishBinding: {
				data.enforceInterface("com.taobao.orange.aidl.IOrangeApiService");
				finishBinding();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_registerListener: {
				data.enforceInterface("com.taobao.orange.aidl.IOrangeApiService");
				// The string array is read before the binder because the proxy writes them in that
				// order. The binder is then wrapped through the callback type's own asInterface.
				registerListener(data.createStringArray(),
						ConfigUpdateCallback.Stub.asInterface(data
								.readStrongBinder()));
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_registerGroupListener: {
				data.enforceInterface("com.taobao.orange.aidl.IOrangeApiService");
				registerGroupListener(data.createStringArray(),
						ConfigGroupCallback.Stub.asInterface(data
								.readStrongBinder()));
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_unregisterListener: {
				data.enforceInterface("com.taobao.orange.aidl.IOrangeApiService");
				unregisterListener(data.createStringArray());
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_getConfig: {
				data.enforceInterface("com.taobao.orange.aidl.IOrangeApiService");
				// Java evaluates arguments left to right, so the three reads yield the namespace,
				// key and default value in the order the proxy wrote them.
				String result = getConfig(data.readString(), data.readString(),
						data.readString());
				reply.writeNoException();
				// The header must come before the result because the proxy calls readException
				// before readString.
				reply.writeString(result);
				return true;
			}
			case TRANSACTION_getConfigs: {
				data.enforceInterface("com.taobao.orange.aidl.IOrangeApiService");
				Map map = getConfigs(data.readString());
				reply.writeNoException();
				reply.writeMap(map);
				return true;
			}
			case TRANSACTION_enterForeground: {
				data.enforceInterface("com.taobao.orange.aidl.IOrangeApiService");
				enterForeground();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_enterBackground: {
				data.enforceInterface("com.taobao.orange.aidl.IOrangeApiService");
				enterBackground();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_addFailNamespace: {
				data.enforceInterface("com.taobao.orange.aidl.IOrangeApiService");
				addFailNamespace(data.readString());
				reply.writeNoException();
				return true;
			}
			// Answers Binder's standard descriptor query, which carries no interface token to
			// check.
			case INTERFACE_TRANSACTION: {
				reply.writeString("com.taobao.orange.aidl.IOrangeApiService");
				return true;
			}
			// Unknown codes go to Binder's default handling, which covers Binder's own system
			// codes and reports any other code as not handled.
			default:
				return super.onTransact(code, data, reply, flags);
			}

		}

		/**
		 * Client side that holds the remote binder and turns each interface call into one
		 * synchronous transaction.
		 */
		static class OrangeApiServiceProxy implements OrangeApiService {
			private IBinder remote;

			OrangeApiServiceProxy(IBinder ibinder) {
				remote = ibinder;
			}

			@Override
			public IBinder asBinder() {
				Exist.b(Exist.a() ? 1 : 0);
				return remote;
			}

			@Override
			public void finishBinding() throws RemoteException {
				Exist.b(Exist.a() ? 1 : 0);
				// Both parcels come from the shared pool. They are recycled in finally, so they go
				// back to the pool even when transact or readException throws, and every proxy
				// method below follows this pattern.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.taobao.orange.aidl.IOrangeApiService");
					// Flag 0 makes the call block until the service replies, unlike a one-way
					// call.
					remote.transact(TRANSACTION_finishBinding, data, reply, 0);
					// Rethrows in this process any exception the service wrote into the reply. A
					// normal reply only consumes the no-exception header.
					reply.readException();

				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void registerListener(String namespaces[],
					ConfigUpdateCallback cucb) throws RemoteException {
				Exist.b(Exist.a() ? 1 : 0);
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.taobao.orange.aidl.IOrangeApiService");
					data.writeStringArray(namespaces);
					// A null callback is sent as a null binder, so the call does not throw here.
					data.writeStrongBinder(cucb != null ? cucb.asBinder()
							: null);
					remote.transact(TRANSACTION_registerListener, data, reply,
							0);
					reply.readException();

				} finally {
					reply.recycle();
					data.recycle();

				}
			}

			@Override
			public void registerGroupListener(String namespaces[],
					ConfigGroupCallback cgcb) throws RemoteException {
				Exist.b(Exist.a() ? 1 : 0);
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.taobao.orange.aidl.IOrangeApiService");
					data.writeStringArray(namespaces);
					data.writeStrongBinder(cgcb != null ? cgcb.asBinder()
							: null);
					remote.transact(TRANSACTION_registerGroupListener, data,
							reply, 0);
					reply.readException();

				} finally {
					reply.recycle();
					data.recycle();

				}
			}

			@Override
			public void unregisterListener(String namespaces[])
					throws RemoteException {
				Exist.b(Exist.a() ? 1 : 0);
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.taobao.orange.aidl.IOrangeApiService");
					data.writeStringArray(namespaces);
					remote.transact(TRANSACTION_unregisterListener, data,
							reply, 0);
					reply.readException();

				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public String getConfig(String namespace, String key, String defVal)
					throws RemoteException {
				Exist.b(Exist.a() ? 1 : 0);
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.taobao.orange.aidl.IOrangeApiService");
					data.writeString(namespace);
					data.writeString(key);
					data.writeString(defVal);
					remote.transact(TRANSACTION_getConfig, data, reply, 0);
					reply.readException();
					String string = reply.readString();
					return string;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public Map getConfigs(String namespace) throws RemoteException {
				Exist.b(Exist.a() ? 1 : 0);
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.taobao.orange.aidl.IOrangeApiService");
					data.writeString(namespace);
					remote.transact(TRANSACTION_getConfigs, data, reply, 0);
					reply.readException();
					// The proxy's own class loader is used to rebuild the map values that the stub
					// wrote with writeMap.
					Map map = reply.readHashMap(getClass().getClassLoader());
					return map;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void enterForeground() throws RemoteException {
				Exist.b(Exist.a() ? 1 : 0);
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.taobao.orange.aidl.IOrangeApiService");
					remote.transact(TRANSACTION_enterForeground, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void enterBackground() throws RemoteException {
				Exist.b(Exist.a() ? 1 : 0);
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.taobao.orange.aidl.IOrangeApiService");
					remote.transact(TRANSACTION_enterBackground, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void addFailNamespace(String namespace) throws RemoteException {
				Exist.b(Exist.a() ? 1 : 0);
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.taobao.orange.aidl.IOrangeApiService");
					data.writeString(namespace);
					remote.transact(TRANSACTION_addFailNamespace, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}

	}

}
