/*
 * Carries the success or failure of adding a follow across a Binder boundary as two callbacks.
 * asInterface gives a caller either a local implementation or a proxy. The proxy writes the
 * descriptor token and any argument into a Parcel and calls transact with code 1 or 2. The stub's
 * onTransact checks the token, reads the argument back and calls the matching method.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import pnf.this_.object.does.not.Exist;

public abstract interface SocialAddFollowListener
  extends IInterface
{
  public abstract void onFollowAdded()
    throws RemoteException;

  public abstract void onFollowAddFailed(String reason)
    throws RemoteException;

  public static abstract class AddFollowListenerStub extends Binder
    implements SocialAddFollowListener
  {
    /**
     * A null binder gives null. An object from queryLocalInterface that implements this interface
     * is returned as is, so calls stay direct; any other binder is wrapped in a new proxy.
     */
    public static SocialAddFollowListener asInterface(IBinder binder)
    {
      Exist.record(Exist.check() ? 1 : 0);
      SocialAddFollowListener listener;
      if (binder == null)
      {
        listener = null;
      }
      else
      {
        IInterface localInterface = binder.queryLocalInterface("com.taobao.social.follow.ISocialAddFollowListener");
        if ((localInterface != null) && ((localInterface instanceof SocialAddFollowListener)))
          listener = (SocialAddFollowListener)localInterface;
        else
          listener = new AddFollowListenerProxy(binder);
      }
      return listener;
    }

    /**
     * Code 1 has no arguments and code 2 reads one string; both write a no-exception header that
     * the proxy's readException consumes. Unknown codes fall to Binder's own handling, and its
     * result is returned.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      Exist.record(Exist.check() ? 1 : 0);
      boolean result = true;
      switch (code)
      {
      case 1:
        // enforceInterface throws SecurityException when the token read from data is not this
        // descriptor, so the callback does not run.
        data.enforceInterface("com.taobao.social.follow.ISocialAddFollowListener");
        onFollowAdded();
        reply.writeNoException();
        break;
      case 2:
        data.enforceInterface("com.taobao.social.follow.ISocialAddFollowListener");
        onFollowAddFailed(data.readString());
        reply.writeNoException();
        break;
      // interface descriptor query
      case INTERFACE_TRANSACTION:
        reply.writeString("com.taobao.social.follow.ISocialAddFollowListener");
        break;
      default:
        result = super.onTransact(code, data, reply, flags);
        break;
      }
      return result;
    }

    static class AddFollowListenerProxy
      implements SocialAddFollowListener
    {
      private IBinder remote;

      AddFollowListenerProxy(IBinder remote)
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
      public void onFollowAdded()
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          // The token goes first because the stub reads it before any argument.
          data.writeInterfaceToken("com.taobao.social.follow.ISocialAddFollowListener");
          this.remote.transact(1, data, reply, 0);
          reply.readException();
        }
        finally
        {
          // Both parcels return to the pool even when transact or readException throws.
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onFollowAddFailed(String reason)
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.follow.ISocialAddFollowListener");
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
