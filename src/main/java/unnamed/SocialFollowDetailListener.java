package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import pnf.this_.object.does.not.Exist;

/**
 * Binder callback that carries two follow flags, or a failure reason.
 */
public abstract interface SocialFollowDetailListener
  extends IInterface
{
  public abstract void onFollowDetailFailed(String paramString)
    throws RemoteException;

  public abstract void onFollowDetail(boolean paramBoolean1, boolean paramBoolean2)
    throws RemoteException;

  public static abstract class FollowDetailListenerStub extends Binder
    implements SocialFollowDetailListener
  {
    /**
     * Null gives null. A same-process binder yields its own implementation, and anything else is
     * wrapped in a proxy.
     */
    public static SocialFollowDetailListener asInterface(IBinder paramIBinder)
    {
      Exist.record(Exist.check() ? 1 : 0);
      SocialFollowDetailListener localFollowDetailListener;
      if (paramIBinder == null)
      {
        localFollowDetailListener = null;
      }
      else
      {
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.taobao.social.follow.ISocialFollowDetailListener");
        if ((localIInterface != null) && ((localIInterface instanceof SocialFollowDetailListener)))
          localFollowDetailListener = (SocialFollowDetailListener)localIInterface;
        else
          localFollowDetailListener = new FollowDetailListenerProxy(paramIBinder);
      }
      return localFollowDetailListener;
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
        // A token that does not match this descriptor makes the call fail here.
        paramParcel1.enforceInterface("com.taobao.social.follow.ISocialFollowDetailListener");
        // Java evaluates arguments left to right, so the first int read becomes paramBoolean1. Any
        // nonzero value counts as true.
        onFollowDetail(paramParcel1.readInt() != 0, paramParcel1.readInt() != 0);
        paramParcel2.writeNoException();
        break;
      case 2:
        paramParcel1.enforceInterface("com.taobao.social.follow.ISocialFollowDetailListener");
        onFollowDetailFailed(paramParcel1.readString());
        paramParcel2.writeNoException();
        break;
      // interface descriptor query
      case 1598968902:
        paramParcel2.writeString("com.taobao.social.follow.ISocialFollowDetailListener");
        break;
      default:
        // Unknown codes are left to Binder.
        bool1 = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
        break;
      }
      return bool1;
    }

    static class FollowDetailListenerProxy
      implements SocialFollowDetailListener
    {
      private IBinder remote;

      FollowDetailListenerProxy(IBinder paramIBinder)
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
      public void onFollowDetail(boolean paramBoolean1, boolean paramBoolean2)
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.follow.ISocialFollowDetailListener");
          // Booleans travel as ints. For example, (true, false) goes out as 1 then 0, which is the
          // order the stub reads them in.
          localParcel1.writeInt(paramBoolean1 ? 1 : 0);
          localParcel1.writeInt(paramBoolean2 ? 1 : 0);
          // Code 1 must match the stub's case 1. Flag 0 waits for the reply.
          this.remote.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
        }
        finally
        {
          // Recycled in finally so both parcels return to the pool on every path.
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void onFollowDetailFailed(String paramString)
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.follow.ISocialFollowDetailListener");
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
