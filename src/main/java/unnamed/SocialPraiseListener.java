package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import pnf.this_.object.does.not.Exist;

/**
 * Binder callback for the outcome of a praise request: a single flag, or a failure reason.
 */
public abstract interface SocialPraiseListener
  extends IInterface
{
  public abstract void onPraiseFailed(String paramString)
    throws RemoteException;

  public abstract void onPraise(boolean paramBoolean)
    throws RemoteException;

  public static abstract class PraiseListenerStub extends Binder
    implements SocialPraiseListener
  {
    /**
     * Null in, null out. A local implementation is returned without a proxy, and a remote binder
     * gets one.
     */
    public static SocialPraiseListener asInterface(IBinder paramIBinder)
    {
      Exist.record(Exist.check() ? 1 : 0);
      SocialPraiseListener localSocialPraiseListener;
      if (paramIBinder == null)
      {
        localSocialPraiseListener = null;
      }
      else
      {
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.taobao.social.praise.ISocialPraiseListener");
        if ((localIInterface != null) && ((localIInterface instanceof SocialPraiseListener)))
          localSocialPraiseListener = (SocialPraiseListener)localIInterface;
        else
          localSocialPraiseListener = new PraiseListenerProxy(paramIBinder);
      }
      return localSocialPraiseListener;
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
        // A caller using a different descriptor fails here.
        paramParcel1.enforceInterface("com.taobao.social.praise.ISocialPraiseListener");
        // The flag arrives as an int, and any nonzero value is read as true.
        onPraise(paramParcel1.readInt() != 0);
        paramParcel2.writeNoException();
        break;
      case 2:
        paramParcel1.enforceInterface("com.taobao.social.praise.ISocialPraiseListener");
        onPraiseFailed(paramParcel1.readString());
        paramParcel2.writeNoException();
        break;
      // interface descriptor query
      case 1598968902:
        paramParcel2.writeString("com.taobao.social.praise.ISocialPraiseListener");
        break;
      default:
        // Codes this stub does not know are left to Binder.
        bool = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
        break;
      }
      return bool;
    }

    static class PraiseListenerProxy
      implements SocialPraiseListener
    {
      private IBinder remote;

      PraiseListenerProxy(IBinder paramIBinder)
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
      public void onPraise(boolean paramBoolean)
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.praise.ISocialPraiseListener");
          // true is sent as 1 and false as 0, matching the stub's nonzero test.
          localParcel1.writeInt(paramBoolean ? 1 : 0);
          // Synchronous: flag 0 waits for the reply, which carries only the status header.
          this.remote.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
        }
        finally
        {
          // Recycled in finally so both pooled parcels are returned even on failure.
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void onPraiseFailed(String paramString)
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.praise.ISocialPraiseListener");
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
