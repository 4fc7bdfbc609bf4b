/*
 * Signals across a Binder boundary that removing a follow succeeded or failed, with a reason
 * string on failure. A proxy turns each call into a Parcel holding the descriptor token and any
 * argument, and transacts with code 1 for success or 2 for failure. The stub's onTransact checks
 * that token, rebuilds the call and runs the abstract method, so both sides must share the
 * descriptor and the codes.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import pnf.this_.object.does.not.Exist;

public abstract interface SocialRemoveFollowListener
  extends IInterface
{
  public abstract void onFollowRemoved()
    throws RemoteException;

  public abstract void onFollowRemoveFailed(String reason)
    throws RemoteException;

  public static abstract class RemoveFollowListenerStub extends Binder
    implements SocialRemoveFollowListener
  {
    /**
     * Returns null for a null binder. If queryLocalInterface gives back an object implementing
     * this interface, it is used unwrapped; otherwise a RemoveFollowListenerProxy forwards every
     * call.
     */
    public static SocialRemoveFollowListener asInterface(IBinder binder)
    {
      Exist.record(Exist.check() ? 1 : 0);
      SocialRemoveFollowListener listener;
      if (binder == null)
      {
        listener = null;
      }
      else
      {
        IInterface localInterface = binder.queryLocalInterface("com.taobao.social.follow.ISocialRemoveFollowListener");
        if ((localInterface != null) && ((localInterface instanceof SocialRemoveFollowListener)))
          listener = (SocialRemoveFollowListener)localInterface;
        else
          listener = new RemoveFollowListenerProxy(binder);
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
        // A token other than this descriptor makes enforceInterface throw SecurityException before
        // onFollowRemoved runs.
        data.enforceInterface("com.taobao.social.follow.ISocialRemoveFollowListener");
        onFollowRemoved();
        // This header is what lets the proxy's readException return without throwing.
        reply.writeNoException();
        break;
      case 2:
        data.enforceInterface("com.taobao.social.follow.ISocialRemoveFollowListener");
        onFollowRemoveFailed(data.readString());
        reply.writeNoException();
        break;
      // interface descriptor query
      case INTERFACE_TRANSACTION:
        reply.writeString("com.taobao.social.follow.ISocialRemoveFollowListener");
        break;
      default:
        // Any other code is passed to Binder's own onTransact, and its result is returned
        // unchanged.
        result = super.onTransact(code, data, reply, flags);
        break;
      }
      return result;
    }

    static class RemoveFollowListenerProxy
      implements SocialRemoveFollowListener
    {
      private IBinder remote;

      RemoveFollowListenerProxy(IBinder remote)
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
      public void onFollowRemoved()
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.follow.ISocialRemoveFollowListener");
          // Code 1 carries only the token, because onFollowRemoved takes no arguments.
          this.remote.transact(1, data, reply, 0);
          reply.readException();
        }
        finally
        {
          // Recycled in finally, so both parcels go back to the pool both on success and when
          // RemoteException is thrown.
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onFollowRemoveFailed(String reason)
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.follow.ISocialRemoveFollowListener");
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
