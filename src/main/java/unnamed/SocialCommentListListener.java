/*
 * Binder callback interface for comment list results, built like SocialBarListener:
 * Stub.asInterface picks a local object or a Proxy, and Stub.onTransact decodes code 1 into
 * onCommentsLoaded and code 2 into onCommentListError. The list travels in the reply, not the
 * request. The Stub hands the implementation an empty list to fill and writes it back, and the
 * Proxy copies the result into the caller's list.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.taobao.socialsdk.comment.dataobject.Comment;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public interface SocialCommentListListener extends IInterface
{
  public abstract void onCommentsLoaded(List<Comment> comments)
    throws RemoteException;

  public abstract void onCommentListError(String error)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements SocialCommentListListener
  {
    /**
     * A null binder gives null, and a local object attached under the same descriptor is returned
     * as is. Any other binder gets a new Proxy on each call.
     */
    public static SocialCommentListListener asInterface(IBinder binder)
    {
      Exist.record(Exist.isSet() ? 1 : 0);
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("com.taobao.social.comment.ISocialCommentListListener");
      if ((localInterface != null) && ((localInterface instanceof SocialCommentListListener)))
        return (SocialCommentListListener)localInterface;
      return new Proxy(binder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      Exist.record(Exist.isSet() ? 1 : 0);
      boolean result = true;
      switch (code)
      {
      case 1:
      {
        data.enforceInterface("com.taobao.social.comment.ISocialCommentListListener");
        // out parameter: filled in by the callee and written back to the caller
        ArrayList comments = new ArrayList();
        // The implementation adds Comments to this empty list, and whatever it holds afterwards
        // becomes the reply.
        onCommentsLoaded(comments);
        reply.writeNoException();
        // Writes the element count and then each Comment, in the layout the Proxy's readTypedList
        // expects. A list left empty is sent as count 0.
        reply.writeTypedList(comments);
        break;
      }
      case 2:
        data.enforceInterface("com.taobao.social.comment.ISocialCommentListListener");
        // The string goes straight into the call, null included.
        onCommentListError(data.readString());
        reply.writeNoException();
        break;
      case INTERFACE_TRANSACTION:
        // interface descriptor query
        reply.writeString("com.taobao.social.comment.ISocialCommentListListener");
        break;
      default:
        result = super.onTransact(code, data, reply, flags);
        break;
      }
      return result;
    }

    static class Proxy
      implements SocialCommentListListener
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
        return this.remote;
      }

      @Override
      public void onCommentListError(String error)
        throws RemoteException
      {
        Exist.record(Exist.isSet() ? 1 : 0);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.comment.ISocialCommentListListener");
          data.writeString(error);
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
       * Out parameter: the entries in comments are not sent. After the call it holds the Comments the
       * remote implementation added, so it must be a non-null mutable list.
       */
      @Override
      public void onCommentsLoaded(List<Comment> comments)
        throws RemoteException
      {
        Exist.record(Exist.isSet() ? 1 : 0);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.comment.ISocialCommentListListener");
          // Only the token is sent, so the caller's entries never leave this side.
          this.remote.transact(1, data, reply, 0);
          // For example, a caller list of 5 entries and a reply of 3 Comments leave exactly those
          // 3 in the list after the next line.
          reply.readException();
          // Makes comments match the received list. Existing positions are overwritten, extra
          // entries are added and surplus ones removed.
          reply.readTypedList(comments, Comment.CREATOR);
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
