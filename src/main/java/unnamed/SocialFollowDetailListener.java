/*
 * Passes a follow-detail result of two flags, or a failure reason, between processes over Binder.
 * Callers reach it through asInterface, which may return a proxy. The proxy encodes each call as
 * the descriptor token plus its arguments and transacts with code 1 for the result or code 2 for
 * the failure. The stub's onTransact verifies the token, decodes the arguments in the same order
 * and invokes the abstract method.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import pnf.this_.object.does.not.Exist;

public abstract interface SocialFollowDetailListener
  extends IInterface
{
  public abstract void onFollowDetailFailed(String reason)
    throws RemoteException;

  public abstract void onFollowDetail(boolean arg0, boolean arg1)
    throws RemoteException;

  public static abstract class FollowDetailListenerStub extends Binder
    implements SocialFollowDetailListener
  {
    /**
     * For a null binder the result is null. When queryLocalInterface yields an object implementing
     * this interface, that object is returned unwrapped; otherwise a FollowDetailListenerProxy is
     * built around the binder.
     */
    public static SocialFollowDetailListener asInterface(IBinder binder)
    {
      Exist.record(Exist.check() ? 1 : 0);
      SocialFollowDetailListener listener;
      if (binder == null)
      {
        listener = null;
      }
      else
      {
        IInterface localInterface = binder.queryLocalInterface("com.taobao.social.follow.ISocialFollowDetailListener");
        if ((localInterface != null) && ((localInterface instanceof SocialFollowDetailListener)))
          listener = (SocialFollowDetailListener)localInterface;
        else
          listener = new FollowDetailListenerProxy(binder);
      }
      return listener;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      Exist.record(Exist.check() ? 1 : 0);
      // Stays true for codes 1, 2 and INTERFACE_TRANSACTION; only the default branch replaces it
      // with Binder's own answer.
      boolean result = true;
      switch (code)
      {
      case 1:
        data.enforceInterface("com.taobao.social.follow.ISocialFollowDetailListener");
        // Java evaluates arguments left to right, so the first int read becomes arg0. Any
        // nonzero value counts as true.
        onFollowDetail(data.readInt() != 0, data.readInt() != 0);
        reply.writeNoException();
        break;
      case 2:
        data.enforceInterface("com.taobao.social.follow.ISocialFollowDetailListener");
        // The reason is read with readString, so a null written by the proxy arrives as null.
        onFollowDetailFailed(data.readString());
        reply.writeNoException();
        break;
      // interface descriptor query
      case INTERFACE_TRANSACTION:
        reply.writeString("com.taobao.social.follow.ISocialFollowDetailListener");
        break;
      default:
        result = super.onTransact(code, data, reply, flags);
        break;
      }
      return result;
    }

    static class FollowDetailListenerProxy
      implements SocialFollowDetailListener
    {
      private IBinder remote;

      FollowDetailListenerProxy(IBinder remote)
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
      public void onFollowDetail(boolean arg0, boolean arg1)
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.follow.ISocialFollowDetailListener");
          // Both flags are written as 1 or 0 in the order arg0, then arg1, matching the two
          // readInt calls in onTransact.
          data.writeInt(arg0 ? 1 : 0);
          data.writeInt(arg1 ? 1 : 0);
          this.remote.transact(1, data, reply, 0);
          // Rethrows an exception the receiving side put in the reply; otherwise the call simply
          // returns.
          reply.readException();
        }
        finally
        {
          // The finally block returns both pooled parcels even when transact throws
          // RemoteException.
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onFollowDetailFailed(String reason)
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.follow.ISocialFollowDetailListener");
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
