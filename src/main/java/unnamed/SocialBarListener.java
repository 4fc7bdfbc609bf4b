/*
 * Binder callback interface for follow, praise, reply and error results, split into a Stub for the
 * receiving side and a Proxy for callers in another process. A holder of an IBinder calls
 * Stub.asInterface, which returns the local object when one is attached and otherwise wraps the
 * binder in a Proxy. Each Proxy method writes the interface token and its arguments, sends a
 * numbered transaction and rethrows any exception in the reply. Stub.onTransact reads the same
 * fields in the same order and calls the matching method, so codes 1 to 4 and the field order must
 * change on both sides together.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.taobao.socialsdk.comment.dataobject.Comment;

import pnf.this_.object.does.not.Exist;

public interface SocialBarListener extends IInterface
{
  /**
   * Transaction 1: both flags travel as ints, 1 for true and 0 for false, with dynamic first.
   */
  public abstract void onAddFollowSuccess(boolean dynamic, boolean followed)
    throws RemoteException;

  public abstract void onPraiseSuccess(boolean praised, long praiseCount)
    throws RemoteException;

  public abstract void onReplySuccess(Comment comment)
    throws RemoteException;

  public abstract void onError(String error)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements SocialBarListener
  {
    /**
     * A null binder gives null. queryLocalInterface finds an object only if one was attached under
     * this exact descriptor, and calls to it then skip parcelling. The instanceof check keeps an
     * unrelated object from being cast. Any other binder gets a new Proxy on each call.
     */
    public static SocialBarListener asInterface(IBinder binder)
    {
      Exist.record(Exist.isSet() ? 1 : 0);
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("com.taobao.social.bar.ISocialBarListener");
      if ((localInterface != null) && ((localInterface instanceof SocialBarListener)))
        return (SocialBarListener)localInterface;
      return new Proxy(binder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      Exist.record(Exist.isSet() ? 1 : 0);
      // Stays true for every code handled here; only the default branch takes the Binder base
      // result, which is false for codes it does not know.
      boolean result = true;
      switch (code)
      {
      case 1:
      {
        // enforceInterface checks the token the Proxy wrote first and throws SecurityException on
        // a mismatch, so a parcel meant for another interface never reaches the reads below.
        data.enforceInterface("com.taobao.social.bar.ISocialBarListener");
        // Reads follow the Proxy's write order exactly, and any non-zero int counts as true.
        boolean dynamic = data.readInt() != 0;
        boolean followed = data.readInt() != 0;
        onAddFollowSuccess(dynamic, followed);
        // This marker is what reply.readException consumes on the Proxy side before it returns
        // normally.
        reply.writeNoException();
        break;
      }
      case 2:
      {
        data.enforceInterface("com.taobao.social.bar.ISocialBarListener");
        boolean praised = data.readInt() != 0;
        long praiseCount = data.readLong();
        onPraiseSuccess(praised, praiseCount);
        reply.writeNoException();
        break;
      }
      case 3:
      {
        data.enforceInterface("com.taobao.social.bar.ISocialBarListener");
        // out parameter: filled in by the callee and written back to the caller
        Comment comment = new Comment();
        // The implementation fills this fresh Comment; nothing of the caller's own Comment reaches
        // this side.
        onReplySuccess(comment);
        reply.writeNoException();
        if (comment != null)
        {
          reply.writeInt(1);
          // The flag marks the Comment as a value returned to the caller.
          comment.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else
        {
          reply.writeInt(0);
        }
        break;
      }
      case 4:
        data.enforceInterface("com.taobao.social.bar.ISocialBarListener");
        onError(data.readString());
        reply.writeNoException();
        break;
      // Unlike the numbered codes, this branch reads nothing from data and checks no token.
      case INTERFACE_TRANSACTION:
        // interface descriptor query
        reply.writeString("com.taobao.social.bar.ISocialBarListener");
        break;
      default:
        result = super.onTransact(code, data, reply, flags);
        break;
      }
      return result;
    }

    static class Proxy
      implements SocialBarListener
    {
      private IBinder remote;

      Proxy(IBinder remote)
      {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder()
      {
        Exist.record(Exist.isSet() ? 1 : 0);
        // Returning the wrapped binder means that passing this Proxy on through writeStrongBinder
        // sends the original remote object, not a new wrapper.
        return this.remote;
      }

      @Override
      public void onAddFollowSuccess(boolean dynamic, boolean followed)
        throws RemoteException
      {
        Exist.record(Exist.isSet() ? 1 : 0);
        // Both parcels come from the Parcel pool and go back in the finally block, whether
        // transact succeeds or throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.bar.ISocialBarListener");
          data.writeInt(dynamic ? 1 : 0);
          data.writeInt(followed ? 1 : 0);
          // Flags 0 makes this a two-way call, so the thread waits here for the reply.
          this.remote.transact(1, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onError(String error)
        throws RemoteException
      {
        Exist.record(Exist.isSet() ? 1 : 0);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.bar.ISocialBarListener");
          data.writeString(error);
          this.remote.transact(4, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onPraiseSuccess(boolean praised, long praiseCount)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.bar.ISocialBarListener");
          data.writeInt(praised ? 1 : 0);
          data.writeLong(praiseCount);
          this.remote.transact(2, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Out parameter: comment's own contents are never sent. After the call it is
       * overwritten from the reply, so it must be non-null whenever the reply carries a Comment.
       */
      @Override
      public void onReplySuccess(Comment comment)
        throws RemoteException
      {
        Exist.record(Exist.isSet() ? 1 : 0);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.bar.ISocialBarListener");
          this.remote.transact(3, data, reply, 0);
          reply.readException();
          // Presence flag written by Stub case 3. A value of 0 leaves comment untouched.
          if (reply.readInt() != 0)
            comment.readFromParcel(reply);
          return;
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
