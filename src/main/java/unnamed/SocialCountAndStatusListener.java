/*
 * Delivers a count-and-status result, or a failure reason, across a Binder boundary. The proxy
 * half packs each call into a Parcel after the descriptor token and sends it with transaction code
 * 1 or 2. The stub half's onTransact unpacks it in the same field order and calls the abstract
 * method that a local implementation provides.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import pnf.this_.object.does.not.Exist;

public abstract interface SocialCountAndStatusListener
  extends IInterface
{
  public abstract void onCountAndStatusFailed(String reason)
    throws RemoteException;

  public abstract void onCountAndStatus(boolean arg0, long arg1, long arg2)
    throws RemoteException;

  public static abstract class CountAndStatusListenerStub extends Binder
    implements SocialCountAndStatusListener
  {
    /**
     * A null binder yields null. A local object of this interface type from queryLocalInterface is
     * used directly, and any other binder is wrapped in a CountAndStatusListenerProxy.
     */
    public static SocialCountAndStatusListener asInterface(IBinder binder)
    {
      Exist.record(Exist.check() ? 1 : 0);
      SocialCountAndStatusListener listener;
      if (binder == null)
      {
        listener = null;
      }
      else
      {
        IInterface localInterface = binder.queryLocalInterface("com.taobao.social.praise.ISocialCountAndStatusListener");
        if ((localInterface != null) && ((localInterface instanceof SocialCountAndStatusListener)))
          listener = (SocialCountAndStatusListener)localInterface;
        else
          listener = new CountAndStatusListenerProxy(binder);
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
        data.enforceInterface("com.taobao.social.praise.ISocialCountAndStatusListener");
        // Arguments are evaluated left to right, so these reads must follow the proxy's writes:
        // first an int for the flag, where any nonzero value is true, then arg1, then arg2.
        // Swapping the two readLong calls would silently swap the two longs.
        onCountAndStatus(data.readInt() != 0, data.readLong(), data.readLong());
        reply.writeNoException();
        break;
      case 2:
        data.enforceInterface("com.taobao.social.praise.ISocialCountAndStatusListener");
        onCountAndStatusFailed(data.readString());
        reply.writeNoException();
        break;
      // interface descriptor query
      case INTERFACE_TRANSACTION:
        reply.writeString("com.taobao.social.praise.ISocialCountAndStatusListener");
        break;
      default:
        // Codes other than 1, 2 and INTERFACE_TRANSACTION go to Binder's default handling, which
        // decides the returned result.
        result = super.onTransact(code, data, reply, flags);
        break;
      }
      return result;
    }

    static class CountAndStatusListenerProxy
      implements SocialCountAndStatusListener
    {
      private IBinder remote;

      CountAndStatusListenerProxy(IBinder remote)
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
      public void onCountAndStatus(boolean arg0, long arg1, long arg2)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.praise.ISocialCountAndStatusListener");
          // The boolean travels as the int 1 or 0, because the stub decodes it with readInt() !=
          // 0.
          data.writeInt(arg0 ? 1 : 0);
          data.writeLong(arg1);
          data.writeLong(arg2);
          this.remote.transact(1, data, reply, 0);
          // Throws here if the stub side wrote an exception into the reply instead of the
          // no-exception header.
          reply.readException();
        }
        finally
        {
          // Recycled in finally, so a failed transact still returns both parcels to the pool.
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onCountAndStatusFailed(String reason)
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.praise.ISocialCountAndStatusListener");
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
