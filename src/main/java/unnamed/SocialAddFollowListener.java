package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import pnf.this_.object.does.not.Exist;

/**
 * Binder callback for the result of a follow request. Codes 1 and 2 and the descriptor must stay
 * identical on both sides.
 */
public abstract interface SocialAddFollowListener
  extends IInterface
{
  public abstract void onFollowAdded()
    throws RemoteException;

  public abstract void onFollowAddFailed(String paramString)
    throws RemoteException;

  public static abstract class AddFollowListenerStub extends Binder
    implements SocialAddFollowListener
  {
    /**
     * Null stays null. A local implementation is returned as is, and a remote binder gets a proxy.
     */
    public static SocialAddFollowListener asInterface(IBinder paramIBinder)
    {
      Exist.record(Exist.check() ? 1 : 0);
      SocialAddFollowListener localAddFollowListener;
      if (paramIBinder == null)
      {
        localAddFollowListener = null;
      }
      else
      {
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.taobao.social.follow.ISocialAddFollowListener");
        if ((localIInterface != null) && ((localIInterface instanceof SocialAddFollowListener)))
          localAddFollowListener = (SocialAddFollowListener)localIInterface;
        else
          localAddFollowListener = new AddFollowListenerProxy(paramIBinder);
      }
      return localAddFollowListener;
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
        // enforceInterface throws on a mismatching token, so the handler is never reached for a
        // foreign caller.
        paramParcel1.enforceInterface("com.taobao.social.follow.ISocialAddFollowListener");
        onFollowAdded();
        // Writes the status header that the proxy's readException consumes.
        paramParcel2.writeNoException();
        break;
      case 2:
        paramParcel1.enforceInterface("com.taobao.social.follow.ISocialAddFollowListener");
        onFollowAddFailed(paramParcel1.readString());
        paramParcel2.writeNoException();
        break;
      // interface descriptor query
      case 1598968902:
        paramParcel2.writeString("com.taobao.social.follow.ISocialAddFollowListener");
        break;
      default:
        // Codes not handled here fall through to Binder's own handling.
        bool = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
        break;
      }
      return bool;
    }

    static class AddFollowListenerProxy
      implements SocialAddFollowListener
    {
      private IBinder remote;

      AddFollowListenerProxy(IBinder paramIBinder)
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
      public void onFollowAdded()
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.follow.ISocialAddFollowListener");
          // Without the one-way flag the caller blocks until the other side has run onFollowAdded.
          this.remote.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
        }
        finally
        {
          // Recycled in finally so the pooled parcels are returned even when the call fails.
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void onFollowAddFailed(String paramString)
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.follow.ISocialAddFollowListener");
          // The reason string is the only argument. The stub reads it back with readString at the
          // same position.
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
