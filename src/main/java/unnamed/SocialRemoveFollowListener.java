package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import pnf.this_.object.does.not.Exist;

/**
 * Binder callback for the result of an unfollow request. The descriptor and codes 1 and 2 must
 * agree between the stub and the proxy.
 */
public abstract interface SocialRemoveFollowListener
  extends IInterface
{
  public abstract void onFollowRemoved()
    throws RemoteException;

  public abstract void onFollowRemoveFailed(String paramString)
    throws RemoteException;

  public static abstract class RemoveFollowListenerStub extends Binder
    implements SocialRemoveFollowListener
  {
    /**
     * Returns null for a null binder, the local object for a same-process binder, and a proxy
     * otherwise.
     */
    public static SocialRemoveFollowListener asInterface(IBinder paramIBinder)
    {
      Exist.record(Exist.check() ? 1 : 0);
      SocialRemoveFollowListener localRemoveFollowListener;
      if (paramIBinder == null)
      {
        localRemoveFollowListener = null;
      }
      else
      {
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.taobao.social.follow.ISocialRemoveFollowListener");
        if ((localIInterface != null) && ((localIInterface instanceof SocialRemoveFollowListener)))
          localRemoveFollowListener = (SocialRemoveFollowListener)localIInterface;
        else
          localRemoveFollowListener = new RemoveFollowListenerProxy(paramIBinder);
      }
      return localRemoveFollowListener;
    }

    @Override
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      Exist.record(Exist.check() ? 1 : 0);
      boolean bool = true;
      switch (paramInt1)
      {
      case 1:
        // A wrong interface token is rejected here, before onFollowRemoved runs.
        paramParcel1.enforceInterface("com.taobao.social.follow.ISocialRemoveFollowListener");
        onFollowRemoved();
        // The proxy calls readException on the reply, so a status header has to be written even
        // though there is no other data.
        paramParcel2.writeNoException();
        break;
      case 2:
        paramParcel1.enforceInterface("com.taobao.social.follow.ISocialRemoveFollowListener");
        onFollowRemoveFailed(paramParcel1.readString());
        paramParcel2.writeNoException();
        break;
      // interface descriptor query
      case 1598968902:
        paramParcel2.writeString("com.taobao.social.follow.ISocialRemoveFollowListener");
        break;
      default:
        // Codes other than 1, 2 and the descriptor query are left to Binder.
        bool = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
        break;
      }
      return bool;
    }

    static class RemoveFollowListenerProxy
      implements SocialRemoveFollowListener
    {
      private IBinder remote;

      RemoveFollowListenerProxy(IBinder paramIBinder)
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
      public void onFollowRemoved()
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.follow.ISocialRemoveFollowListener");
          // Blocking call: flag 0 waits until the remote handler returns.
          this.remote.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
        }
        finally
        {
          // In finally so the pooled parcels are released even if the call throws.
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void onFollowRemoveFailed(String paramString)
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.follow.ISocialRemoveFollowListener");
          // The string is read back by readString in the stub's case 2.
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
