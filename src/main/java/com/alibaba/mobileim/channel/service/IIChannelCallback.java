/*
 * Binder interface that delivers the result of a numbered request across processes, either as a
 * success payload or as an error code plus payload. Stub is implemented on the receiving side and
 * decodes incoming transactions into ResponseSuccess or ResponseFail. Proxy wraps a remote IBinder
 * and encodes the same calls. Both calls are one-way: the proxy passes no reply parcel, so the
 * caller neither waits nor gets anything back.
 */
package com.alibaba.mobileim.channel.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import pnf.this_.object.does.not.Exist;

public abstract interface IIChannelCallback
  extends IInterface
{
  public abstract void ResponseSuccess(int requestId, byte[] retValue)
    throws RemoteException;
  
  public abstract void ResponseFail(int requestId, int errorCode, byte[] retValue)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IIChannelCallback
  {
    private static final String DESCRIPTOR = "com.alibaba.mobileim.channel.service.IIChannelCallback";
    static final int TRANSACTION_ResponseSuccess = 1;
    static final int TRANSACTION_ResponseFail = 2;
    
    public Stub()
    {
      // Registering under the descriptor lets asInterface hand this object back directly to
      // callers in the same process.
      attachInterface(this, "com.alibaba.mobileim.channel.service.IIChannelCallback");
    }
    
    /**
     * Returns null for a null binder, the local object when the binder lives in this process, and
     * otherwise a Proxy that marshals each call.
     */
    public static IIChannelCallback asInterface(IBinder obj)
    {
    	Exist.consume(Exist.check() ? 1 : 0);
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface("com.alibaba.mobileim.channel.service.IIChannelCallback");
      if ((iin != null) && ((iin instanceof IIChannelCallback))) {
        return (IIChannelCallback)iin;
      }
      return new Proxy(obj);
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
    	Exist.consume(Exist.check() ? 1 : 0);
      switch (code)
      {
      // 1598968902 is IBinder.INTERFACE_TRANSACTION; the stub answers it with its descriptor.
      case 1598968902: 
        reply.writeString("com.alibaba.mobileim.channel.service.IIChannelCallback");
        return true;
      case 1:
      {
        // enforceInterface rejects parcels whose token differs from this descriptor. Fields are
        // then read in the order Proxy wrote them: request id, then byte array.
        data.enforceInterface("com.alibaba.mobileim.channel.service.IIChannelCallback");
        int _arg0 = data.readInt();
        byte[] _arg1 = data.createByteArray();
        ResponseSuccess(_arg0, _arg1);
        return true;
      }
      case 2:
      {
        // Read order must match Proxy.ResponseFail: request id, error code, then byte array.
        data.enforceInterface("com.alibaba.mobileim.channel.service.IIChannelCallback");
        int _arg0 = data.readInt();
        int _arg1 = data.readInt();
        byte[] _arg2 = data.createByteArray();
        ResponseFail(_arg0, _arg1, _arg2);
        return true;
      }
      }
      // Unknown codes fall through to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }
    
    static class Proxy
      implements IIChannelCallback
    {
      private IBinder mRemote;
      
      Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }
      
      public IBinder asBinder()
      {
    	  Exist.consume(Exist.check() ? 1 : 0);
        return this.mRemote;
      }
      
      public String getInterfaceDescriptor()
      {
    	  Exist.consume(Exist.check() ? 1 : 0);
        return "com.alibaba.mobileim.channel.service.IIChannelCallback";
      }
      
      public void ResponseSuccess(int requestId, byte[] retValue)
        throws RemoteException
      {
    	  Exist.consume(Exist.check() ? 1 : 0);
        Parcel _data = Parcel.obtain();
        try
        {
          _data.writeInterfaceToken("com.alibaba.mobileim.channel.service.IIChannelCallback");
          _data.writeInt(requestId);
          _data.writeByteArray(retValue);
          // Flag 1 is FLAG_ONEWAY and the reply parcel is null, so transact returns without
          // waiting for the remote side.
          this.mRemote.transact(1, _data, null, 1);
        }
        finally
        {
          // Recycling in finally returns the parcel to the pool even when transact throws.
          _data.recycle();
        }
      }
      
      public void ResponseFail(int requestId, int errorCode, byte[] retValue)
        throws RemoteException
      {
    	  Exist.consume(Exist.check() ? 1 : 0);
        Parcel _data = Parcel.obtain();
        try
        {
          _data.writeInterfaceToken("com.alibaba.mobileim.channel.service.IIChannelCallback");
          _data.writeInt(requestId);
          _data.writeInt(errorCode);
          _data.writeByteArray(retValue);
          // Sent one-way as well, as transaction 2, with the same field order Stub reads.
          this.mRemote.transact(2, _data, null, 1);
        }
        finally
        {
          _data.recycle();
        }
      }
    }
  }
}
