/*
 * Binder interface for asking a remote image-message packer for three things: the original image
 * size, a preview size for a given available area, and its default image format. Stub turns
 * incoming transactions 1 to 3 into calls to those methods and writes each result into the reply.
 * Proxy does the reverse over a remote IBinder and blocks for each reply. Rect values travel as a
 * presence int, 1 or 0, followed by the Rect fields only when present, so a null Rect is carried
 * intact in both directions.
 */
package com.alibaba.mobileim.channel.service;

import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import pnf.this_.object.does.not.Exist;

public abstract interface IImageMsgPacker
  extends IInterface
{
  public abstract Rect getOriImageSize()
    throws RemoteException;
  
  public abstract Rect getPreImageSize(Rect avaliableSize)
    throws RemoteException;
  
  public abstract String getDefaultImageFormat()
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IImageMsgPacker
  {
    private static final String DESCRIPTOR = "com.alibaba.mobileim.channel.service.IImageMsgPacker";
    static final int TRANSACTION_getOriImageSize = 1;
    static final int TRANSACTION_getPreImageSize = 2;
    static final int TRANSACTION_getDefaultImageFormat = 3;
    
    public Stub()
    {
      attachInterface(this, "com.alibaba.mobileim.channel.service.IImageMsgPacker");
    }
    
    /**
     * Returns null for a null binder, the local object when it lives in this process, and
     * otherwise a Proxy.
     */
    public static IImageMsgPacker asInterface(IBinder obj)
    {
    	Exist.consume(Exist.check() ? 1 : 0);
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface("com.alibaba.mobileim.channel.service.IImageMsgPacker");
      if ((iin != null) && ((iin instanceof IImageMsgPacker))) {
        return (IImageMsgPacker)iin;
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
      // 1598968902 is IBinder.INTERFACE_TRANSACTION; the stub replies with its descriptor.
      case 1598968902: 
        reply.writeString("com.alibaba.mobileim.channel.service.IImageMsgPacker");
        return true;
      case 1: 
      {
        data.enforceInterface("com.alibaba.mobileim.channel.service.IImageMsgPacker");
        Rect _result = getOriImageSize();
        // The no-exception header is written before the result because Proxy calls readException
        // before reading any value.
        reply.writeNoException();
        if (_result != null)
        {
          reply.writeInt(1);
          // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, marking the Rect as a return value.
          _result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      }
      case 2: 
      {
        data.enforceInterface("com.alibaba.mobileim.channel.service.IImageMsgPacker");
        Rect _arg0;
        // A leading 0 means the caller passed null, so no Rect fields follow.
        if (0 != data.readInt()) {
          _arg0 = Rect.CREATOR.createFromParcel(data);
        } else {
          _arg0 = null;
        }
        Rect _result = getPreImageSize(_arg0);
        reply.writeNoException();
        if (_result != null)
        {
          reply.writeInt(1);
          _result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      }
      case 3: 
      {
        data.enforceInterface("com.alibaba.mobileim.channel.service.IImageMsgPacker");
        String _result = getDefaultImageFormat();
        reply.writeNoException();
        // writeString also encodes null, which Proxy reads back as null.
        reply.writeString(_result);
        return true;
      }
      }
      // Unknown codes go to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }
    
    static class Proxy
      implements IImageMsgPacker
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
        return "com.alibaba.mobileim.channel.service.IImageMsgPacker";
      }
      
      public Rect getOriImageSize()
        throws RemoteException
      {
    	  Exist.consume(Exist.check() ? 1 : 0);
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        Rect _result;
        try
        {
          _data.writeInterfaceToken("com.alibaba.mobileim.channel.service.IImageMsgPacker");
          // Flag 0 makes the call synchronous, so _reply is filled before transact returns.
          this.mRemote.transact(1, _data, _reply, 0);
          // Rethrows an exception recorded by the remote side before any result is read.
          _reply.readException();
          // The presence int written by Stub decides whether a Rect follows or the result is null.
          if (0 != _reply.readInt()) {
            _result = Rect.CREATOR.createFromParcel(_reply);
          } else {
            _result = null;
          }
        }
        finally
        {
          // Both parcels are recycled even when transact or readException throws. The return below
          // is reached only after _result has been assigned.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      
      public Rect getPreImageSize(Rect avaliableSize)
        throws RemoteException
      {
    	  Exist.consume(Exist.check() ? 1 : 0);
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        Rect _result;
        try
        {
          _data.writeInterfaceToken("com.alibaba.mobileim.channel.service.IImageMsgPacker");
          // The presence int lets Stub turn a null argument back into null.
          if (avaliableSize != null)
          {
            _data.writeInt(1);
            avaliableSize.writeToParcel(_data, 0);
          }
          else
          {
            _data.writeInt(0);
          }
          // Transaction 2 pairs with the case in Stub that reads the optional Rect argument.
          this.mRemote.transact(2, _data, _reply, 0);
          _reply.readException();
          if (0 != _reply.readInt()) {
            _result = Rect.CREATOR.createFromParcel(_reply);
          } else {
            _result = null;
          }
        }
        finally
        {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      
      public String getDefaultImageFormat()
        throws RemoteException
      {
    	  Exist.consume(Exist.check() ? 1 : 0);
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String _result;
        try
        {
          _data.writeInterfaceToken("com.alibaba.mobileim.channel.service.IImageMsgPacker");
          // Transaction 3 carries no arguments beyond the interface token.
          this.mRemote.transact(3, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readString();
        }
        finally
        {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }
  }
}
