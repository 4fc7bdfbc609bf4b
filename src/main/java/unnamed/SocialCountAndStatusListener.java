package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import pnf.this_.object.does.not.Exist;

/**
 * Binder callback that carries one flag and two long values, or a failure reason.
 */
public abstract interface SocialCountAndStatusListener
  extends IInterface
{
  public abstract void onCountAndStatusFailed(String paramString)
    throws RemoteException;

  public abstract void onCountAndStatus(boolean paramBoolean, long paramLong1, long paramLong2)
    throws RemoteException;

  public static abstract class CountAndStatusListenerStub extends Binder
    implements SocialCountAndStatusListener
  {
    /**
     * Null gives null. A same-process binder returns its implementation directly, and anything
     * else gets a proxy.
     */
    public static SocialCountAndStatusListener asInterface(IBinder paramIBinder)
    {
      Exist.record(Exist.check() ? 1 : 0);
      SocialCountAndStatusListener localCountAndStatusListener;
      if (paramIBinder == null)
      {
        localCountAndStatusListener = null;
      }
      else
      {
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.taobao.social.praise.ISocialCountAndStatusListener");
        if ((localIInterface != null) && ((localIInterface instanceof SocialCountAndStatusListener)))
          localCountAndStatusListener = (SocialCountAndStatusListener)localIInterface;
        else
          localCountAndStatusListener = new CountAndStatusListenerProxy(paramIBinder);
      }
      return localCountAndStatusListener;
    }

    @Override
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      Exist.record(Exist.check() ? 1 : 0);
      boolean bool1 = true;
      switch (paramInt1)
      {
      case 1:
        // Requests carrying another descriptor are rejected before any value is read.
        paramParcel1.enforceInterface("com.taobao.social.praise.ISocialCountAndStatusListener");
        // The layout is one int followed by two longs. Because both longs share a type, swapping
        // them in the proxy would go unnoticed and silently exchange the values.
        onCountAndStatus(paramParcel1.readInt() != 0, paramParcel1.readLong(), paramParcel1.readLong());
        paramParcel2.writeNoException();
        break;
      case 2:
        paramParcel1.enforceInterface("com.taobao.social.praise.ISocialCountAndStatusListener");
        onCountAndStatusFailed(paramParcel1.readString());
        paramParcel2.writeNoException();
        break;
      // interface descriptor query
      case 1598968902:
        paramParcel2.writeString("com.taobao.social.praise.ISocialCountAndStatusListener");
        break;
      default:
        // Unhandled codes go to Binder.
        bool1 = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
        break;
      }
      return bool1;
    }

    static class CountAndStatusListenerProxy
      implements SocialCountAndStatusListener
    {
      private IBinder remote;

      CountAndStatusListenerProxy(IBinder paramIBinder)
      {
        this.remote = paramIBinder;
      }

      @Override
      public IBinder asBinder()
      {
        Exist.record(Exist.check() ? 1 : 0);
        return this.remote;
      }

      @Override
      public void onCountAndStatus(boolean paramBoolean, long paramLong1, long paramLong2)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.praise.ISocialCountAndStatusListener");
          // The wire order must match the stub's reads. For example, (true, 5, 7) is written as
          // int 1, long 5, long 7.
          localParcel1.writeInt(paramBoolean ? 1 : 0);
          localParcel1.writeLong(paramLong1);
          localParcel1.writeLong(paramLong2);
          // Flag 0 blocks until the stub has written its reply.
          this.remote.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
        }
        finally
        {
          // Recycled in finally so both parcels are released on every path.
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void onCountAndStatusFailed(String paramString)
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.praise.ISocialCountAndStatusListener");
          localParcel1.writeString(paramString);
          this.remote.transact(2, localParcel1, localParcel2, 0);
          localParcel2.readException();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
    }
  }
}
