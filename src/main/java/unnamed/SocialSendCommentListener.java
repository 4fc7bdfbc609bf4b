/*
 * Sends a comment result or a failure reason across a Binder boundary, with the comment acting as
 * an out parameter. The proxy transacts with code 1 and, when the reply flags a comment, reads it
 * into the Comment it was given. The stub's onTransact hands a new Comment to the local
 * onCommentSent and writes it back after the no-exception header. Code 2 carries only a reason
 * string, in one direction.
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

public abstract interface SocialSendCommentListener
  extends IInterface
{
  public abstract void onCommentSent(Comment comment)
    throws RemoteException;

  public abstract void onSendCommentFailed(String reason)
    throws RemoteException;

  public static abstract class SendCommentListenerStub extends Binder
    implements SocialSendCommentListener
  {
    /**
     * Null gives null. An object of this interface type returned by queryLocalInterface is used
     * directly, and any other binder is wrapped in a SendCommentListenerProxy.
     */
    public static SocialSendCommentListener asInterface(IBinder binder)
    {
      Exist.record(Exist.check() ? 1 : 0);
      SocialSendCommentListener listener;
      if (binder == null)
      {
        listener = null;
      }
      else
      {
        IInterface localInterface = binder.queryLocalInterface("com.taobao.social.comment.ISocialSendCommentListener");
        if ((localInterface != null) && ((localInterface instanceof SocialSendCommentListener)))
          listener = (SocialSendCommentListener)localInterface;
        else
          listener = new SendCommentListenerProxy(binder);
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
        {
          data.enforceInterface("com.taobao.social.comment.ISocialSendCommentListener");
          Comment comment = new Comment();
          onCommentSent(comment);
          // The exception header must come before the comment, since the proxy calls readException
          // before it reads the presence flag.
          reply.writeNoException();
          if (comment != null)
          {
            // A 1 before the data marks a comment as present; the proxy reads this int to decide
            // whether to parse.
            reply.writeInt(1);
            comment.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            break;
          }
          reply.writeInt(0);
          break;
        }
      case 2:
        data.enforceInterface("com.taobao.social.comment.ISocialSendCommentListener");
        onSendCommentFailed(data.readString());
        reply.writeNoException();
        break;
      // interface descriptor query
      case INTERFACE_TRANSACTION:
        reply.writeString("com.taobao.social.comment.ISocialSendCommentListener");
        break;
      default:
        result = super.onTransact(code, data, reply, flags);
        break;
      }
      return result;
    }

    static class SendCommentListenerProxy
      implements SocialSendCommentListener
    {
      private IBinder remote;

      SendCommentListenerProxy(IBinder remote)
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
      public void onCommentSent(Comment comment)
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.comment.ISocialSendCommentListener");
          this.remote.transact(1, data, reply, 0);
          reply.readException();
          // A 0 means the stub sent no comment and the caller's object stays as it was. A nonzero
          // value means the fields follow and are read into comment, which must then be non-null.
          if (reply.readInt() != 0)
          {
            // The reads must match, in order, what Comment's writeToParcel wrote on the stub side.
            comment.readFromParcel(reply);
          }
        }
        finally
        {
          // Both parcels are recycled in finally, even if transact, readException or
          // readFromParcel throws.
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onSendCommentFailed(String reason)
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.comment.ISocialSendCommentListener");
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
