/*
 * Sends a praise result carrying one flag, or a failure reason, across a Binder boundary.
 * asInterface hands callers an object of this interface. When that object is a proxy, each call is
 * written as the descriptor token plus its argument and sent with code 1 or 2. The stub's
 * onTransact checks the token, reads the argument back and calls the abstract method.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import pnf.this_.object.does.not.Exist;

public abstract interface SocialPraiseListener
  extends IInterface
{
  public abstract void onPraiseFailed(String reason)
    throws RemoteException;

  public abstract void onPraise(boolean arg0)
    throws RemoteException;

  public static abstract class PraiseListenerStub extends Binder
    implements SocialPraiseListener
  {
    /**
     * Null maps to null. A local object of this interface type found by queryLocalInterface is
     * returned directly, and any other binder gets a new PraiseListenerProxy.
     */
    public static SocialPraiseListener asInterface(IBinder binder)
    {
      Exist.record(Exist.check() ? 1 : 0);
      SocialPraiseListener listener;
      if (binder == null)
      {
        listener = null;
      }
      else
      {
        IInterface localInterface = binder.queryLocalInterface("com.taobao.social.praise.ISocialPraiseListener");
        if ((localInterface != null) && ((localInterface instanceof SocialPraiseListener)))
          listener = (SocialPraiseListener)localInterface;
        else
          listener = new PraiseListenerProxy(binder);
      }
      return listener;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      Exist.record(Exist.check() ? 1 : 0);
      boolean result = true;
      switch (code)
      {
      case 1:
        data.enforceInterface("com.taobao.social.praise.ISocialPraiseListener");
        // The flag arrives as an int: 0 means false and any other value means true.
        onPraise(data.readInt() != 0);
        reply.writeNoException();
        break;
      case 2:
        data.enforceInterface("com.taobao.social.praise.ISocialPraiseListener");
        onPraiseFailed(data.readString());
        reply.writeNoException();
        break;
      // interface descriptor query
      case INTERFACE_TRANSACTION:
        reply.writeString("com.taobao.social.praise.ISocialPraiseListener");
        break;
      default:
        // Unknown codes are left to Binder's default handling, and its answer becomes the result.
        result = super.onTransact(code, data, reply, flags);
        break;
      }
      return result;
    }

    static class PraiseListenerProxy
      implements SocialPraiseListener
    {
      private IBinder remote;

      PraiseListenerProxy(IBinder remote)
      {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder()
      {
        Exist.record(Exist.check() ? 1 : 0);
        return this.remote;
      }

      @Override
      public void onPraise(boolean arg0)
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.praise.ISocialPraiseListener");
          // Written as 1 or 0 right after the token, which is where code 1 in onTransact reads it.
          data.writeInt(arg0 ? 1 : 0);
          this.remote.transact(1, data, reply, 0);
          // Throws the exception the stub side wrote into the reply, if there is one.
          reply.readException();
        }
        finally
        {
          // Recycling in finally keeps both parcels from leaking when the call fails.
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onPraiseFailed(String reason)
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.praise.ISocialPraiseListener");
          data.writeString(reason);
          this.remote.transact(2, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
