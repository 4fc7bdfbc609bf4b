/*
 * Binder interface for the social service's requests, with a Stub for the serving side and a Proxy
 * for callers in another process. Each request carries an optional SocialParam, plain values and a
 * listener binder. The Proxy writes them in declaration order under transaction codes 1 to 9. The
 * Stub's onTransact reads them back in the same order and turns each listener binder into its
 * interface through that interface's asInterface. Replies hold nothing but the no-exception
 * marker, and argument order or codes must change on both sides together.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.taobao.socialsdk.SocialParam;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public interface SocialService extends IInterface
{
  /**
   * Transaction 1: a long, a string and the listener binder, nothing else.
   */
  public abstract void publishComment(long arg0, String arg1, SocialAddFollowListener listener)
    throws RemoteException;

  public abstract void registerFollowListener(long arg0, SocialRemoveFollowListener listener)
    throws RemoteException;

  public abstract void registerPraiseListener(long arg0, SocialFollowDetailListener listener)
    throws RemoteException;

  /**
   * Transaction 4: socialParam may be null, and the Stub side then passes null too; arg1 is sent
   * as an int.
   */
  public abstract void fetchInfo(SocialParam socialParam, boolean arg1, SocialPraiseListener listener)
    throws RemoteException;

  public abstract void showSocialBar(SocialParam socialParam, boolean arg1, boolean arg2, boolean arg3, SocialCountAndStatusListener listener)
    throws RemoteException;

  public abstract void loadCommentList(SocialParam socialParam, long arg1, long arg2, SocialCommentListListener listener)
    throws RemoteException;

  /**
   * Transaction 7; publishReply below is transaction 8 and sends one more long before the strings.
   */
  public abstract void replyToComment(SocialParam socialParam, long arg1, long arg2, String arg3, int arg4, String arg5, String arg6, String arg7, String arg8, SocialSendCommentListener listener)
    throws RemoteException;

  public abstract void publishReply(SocialParam socialParam, long arg1, long arg2, long arg3, String arg4, int arg5, String arg6, String arg7, String arg8, String arg9, SocialSendCommentListener listener)
    throws RemoteException;

  /**
   * Transaction 9 is the only one that also sends a second binder (token), a string array and a
   * map; the Stub side passes the map on as a HashMap.
   */
  public abstract void publishWithBar(SocialParam socialParam, IBinder token, String[] actions, long pubAccountId, String appKey, String cover, String title, String url, Map extraParams, SocialBarListener listener)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements SocialService
  {
    public static SocialService asInterface(IBinder binder)
    {
      Exist.record(Exist.isSet() ? 1 : 0);
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("com.taobao.social.ISocialService");
      if ((localInterface != null) && ((localInterface instanceof SocialService)))
        return (SocialService)localInterface;
      return new Proxy(binder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Stays true for the handled codes; only the default branch can report a code as not
      // handled.
      boolean result = true;
      switch (code)
      {
      case 1:
      {
        data.enforceInterface("com.taobao.social.ISocialService");
        long arg0 = data.readLong();
        String arg1 = data.readString();
        SocialAddFollowListener listener = SocialAddFollowListener.AddFollowListenerStub.asInterface(data.readStrongBinder());
        publishComment(arg0, arg1, listener);
        reply.writeNoException();
        break;
      }
      case 2:
      {
        data.enforceInterface("com.taobao.social.ISocialService");
        long arg0 = data.readLong();
        SocialRemoveFollowListener listener = SocialRemoveFollowListener.RemoveFollowListenerStub.asInterface(data.readStrongBinder());
        registerFollowListener(arg0, listener);
        reply.writeNoException();
        break;
      }
      case 3:
      {
        data.enforceInterface("com.taobao.social.ISocialService");
        long arg0 = data.readLong();
        SocialFollowDetailListener listener = SocialFollowDetailListener.FollowDetailListenerStub.asInterface(data.readStrongBinder());
        registerPraiseListener(arg0, listener);
        reply.writeNoException();
        break;
      }
      case 4:
      {
        data.enforceInterface("com.taobao.social.ISocialService");
        // Presence flag: 1 means a SocialParam follows and is rebuilt by its CREATOR. 0 means the
        // Proxy had null and wrote nothing else for it.
        SocialParam socialParam = data.readInt() != 0 ? SocialParam.CREATOR.createFromParcel(data) : null;
        // Booleans arrive as ints, and any non-zero value is true.
        boolean arg1 = data.readInt() != 0;
        SocialPraiseListener listener = SocialPraiseListener.PraiseListenerStub.asInterface(data.readStrongBinder());
        fetchInfo(socialParam, arg1, listener);
        reply.writeNoException();
        break;
      }
      case 5:
      {
        data.enforceInterface("com.taobao.social.ISocialService");
        SocialParam socialParam = data.readInt() != 0 ? SocialParam.CREATOR.createFromParcel(data) : null;
        boolean arg1 = data.readInt() != 0;
        boolean arg2 = data.readInt() != 0;
        boolean arg3 = data.readInt() != 0;
        SocialCountAndStatusListener listener = SocialCountAndStatusListener.CountAndStatusListenerStub.asInterface(data.readStrongBinder());
        showSocialBar(socialParam, arg1, arg2, arg3, listener);
        reply.writeNoException();
        break;
      }
      case 6:
      {
        data.enforceInterface("com.taobao.social.ISocialService");
        SocialParam socialParam = data.readInt() != 0 ? SocialParam.CREATOR.createFromParcel(data) : null;
        long arg1 = data.readLong();
        long arg2 = data.readLong();
        // readStrongBinder gives null when the Proxy sent a null listener, and Stub.asInterface
        // turns that into a null listener, so loadCommentList must accept null here.
        SocialCommentListListener listener = SocialCommentListListener.Stub.asInterface(data.readStrongBinder());
        loadCommentList(socialParam, arg1, arg2, listener);
        reply.writeNoException();
        break;
      }
      case 7:
      {
        data.enforceInterface("com.taobao.social.ISocialService");
        SocialParam socialParam = data.readInt() != 0 ? SocialParam.CREATOR.createFromParcel(data) : null;
        long arg1 = data.readLong();
        long arg2 = data.readLong();
        String arg3 = data.readString();
        int arg4 = data.readInt();
        String arg5 = data.readString();
        String arg6 = data.readString();
        String arg7 = data.readString();
        String arg8 = data.readString();
        SocialSendCommentListener listener = SocialSendCommentListener.SendCommentListenerStub.asInterface(data.readStrongBinder());
        replyToComment(socialParam, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, listener);
        reply.writeNoException();
        break;
      }
      case 8:
      {
        data.enforceInterface("com.taobao.social.ISocialService");
        SocialParam socialParam = data.readInt() != 0 ? SocialParam.CREATOR.createFromParcel(data) : null;
        long arg1 = data.readLong();
        long arg2 = data.readLong();
        // Case 8 reads one more long than case 7 before the strings, so the layouts differ from
        // arg3 on. Here arg3 is a long and arg4 the first string, while in case 7 arg3 is already
        // that string and arg4 the int.
        long arg3 = data.readLong();
        String arg4 = data.readString();
        int arg5 = data.readInt();
        String arg6 = data.readString();
        String arg7 = data.readString();
        String arg8 = data.readString();
        String arg9 = data.readString();
        SocialSendCommentListener listener = SocialSendCommentListener.SendCommentListenerStub.asInterface(data.readStrongBinder());
        publishReply(socialParam, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, listener);
        reply.writeNoException();
        break;
      }
      case 9:
      {
        data.enforceInterface("com.taobao.social.ISocialService");
        SocialParam socialParam = data.readInt() != 0 ? SocialParam.CREATOR.createFromParcel(data) : null;
        // The token is read as a raw binder with no asInterface step and may be null.
        IBinder token = data.readStrongBinder();
        // createStringArray returns null when the Proxy wrote a null array, so actions may be
        // null.
        String[] actions = data.createStringArray();
        long pubAccountId = data.readLong();
        String appKey = data.readString();
        String cover = data.readString();
        String title = data.readString();
        String url = data.readString();
        // The class loader lets readHashMap rebuild Parcelable or Serializable values written by
        // the Proxy's writeMap, and a map sent as null arrives as null.
        HashMap extraParams = data.readHashMap(getClass().getClassLoader());
        SocialBarListener listener = SocialBarListener.Stub.asInterface(data.readStrongBinder());
        publishWithBar(socialParam, token, actions, pubAccountId, appKey, cover, title, url, extraParams, listener);
        reply.writeNoException();
        break;
      }
      case INTERFACE_TRANSACTION:
        // interface descriptor query
        reply.writeString("com.taobao.social.ISocialService");
        break;
      default:
        // Unknown codes go to the Binder base class.
        result = super.onTransact(code, data, reply, flags);
        break;
      }
      return result;
    }

    /**
     * Used when the service binder lives in another process: each method marshals its arguments,
     * blocks in transact until the Stub replies and then rethrows any exception carried in the
     * reply.
     */
    static class Proxy
      implements SocialService
    {
      /**
       * The target of every transaction, set once in the constructor.
       */
      private IBinder remote;

      Proxy(IBinder remote)
      {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder()
      {
        Exist.record(Exist.isSet() ? 1 : 0);
        // The wrapped binder itself, so a Proxy passed through writeStrongBinder resolves to the
        // original remote object.
        return this.remote;
      }

      @Override
      public void fetchInfo(SocialParam socialParam, boolean arg1, SocialPraiseListener listener)
        throws RemoteException
      {
        Exist.record(Exist.isSet() ? 1 : 0);
        // Both parcels come from the Parcel pool and are recycled in the finally block on success
        // and on RemoteException alike.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.ISocialService");
          // Presence flag for the nullable SocialParam: 1 followed by its fields, or 0 alone.
          // Flags 0 in writeToParcel marks it as an argument, not a return value.
          if (socialParam != null)
          {
            data.writeInt(1);
            socialParam.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          data.writeInt(arg1 ? 1 : 0);
          // A null listener travels as a null binder, and the Stub side then hands the method a
          // null listener.
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          // Code 4 must match the Stub case that reads the flag, the int and the binder.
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

      /**
       * Transaction 6: the two longs go in argument order, matching arg1 then arg2 in Stub case 6.
       */
      @Override
      public void loadCommentList(SocialParam socialParam, long arg1, long arg2, SocialCommentListListener listener)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.ISocialService");
          if (socialParam != null)
          {
            data.writeInt(1);
            socialParam.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          data.writeLong(arg1);
          data.writeLong(arg2);
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          // Code 6: param, two longs, listener.
          this.remote.transact(6, data, reply, 0);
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
      public void publishComment(long arg0, String arg1, SocialAddFollowListener listener)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.ISocialService");
          data.writeLong(arg0);
          data.writeString(arg1);
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          // Code 1: a long, a string, listener.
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
      public void publishReply(SocialParam socialParam, long arg1, long arg2, long arg3, String arg4, int arg5, String arg6, String arg7, String arg8, String arg9, SocialSendCommentListener listener)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.ISocialService");
          if (socialParam != null)
          {
            data.writeInt(1);
            socialParam.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Three longs, a string, an int and four strings, in the order Stub case 8 reads them.
          data.writeLong(arg1);
          data.writeLong(arg2);
          data.writeLong(arg3);
          data.writeString(arg4);
          data.writeInt(arg5);
          data.writeString(arg6);
          data.writeString(arg7);
          data.writeString(arg8);
          data.writeString(arg9);
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          // Code 8; replyToComment uses 7 for a layout with one long fewer.
          this.remote.transact(8, data, reply, 0);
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
       * Transaction 9. token is written as is, including null. The map goes through
       * writeMap, so every key and value must be a type Parcel.writeValue supports, or writing
       * throws at runtime.
       */
      @Override
      public void publishWithBar(SocialParam socialParam, IBinder token, String[] actions, long pubAccountId, String appKey, String cover, String title, String url, Map extraParams, SocialBarListener listener)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.ISocialService");
          if (socialParam != null)
          {
            data.writeInt(1);
            socialParam.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Written as is, with no presence flag; writeStrongBinder accepts null.
          data.writeStrongBinder(token);
          // A null array is written as length -1 and read back as null.
          data.writeStringArray(actions);
          data.writeLong(pubAccountId);
          data.writeString(appKey);
          data.writeString(cover);
          data.writeString(title);
          data.writeString(url);
          // writeMap writes the entry count and then each key and value through writeValue; a null
          // map becomes count -1.
          data.writeMap(extraParams);
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          // Code 9, the only transaction carrying two binders.
          this.remote.transact(9, data, reply, 0);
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
      public void registerFollowListener(long arg0, SocialRemoveFollowListener listener)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.ISocialService");
          data.writeLong(arg0);
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          // Code 2: the long and the listener binder only.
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

      @Override
      public void registerPraiseListener(long arg0, SocialFollowDetailListener listener)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.ISocialService");
          data.writeLong(arg0);
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          // Code 3: same layout as code 2 but a different listener type on the Stub side.
          this.remote.transact(3, data, reply, 0);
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
      public void replyToComment(SocialParam socialParam, long arg1, long arg2, String arg3, int arg4, String arg5, String arg6, String arg7, String arg8, SocialSendCommentListener listener)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.ISocialService");
          if (socialParam != null)
          {
            data.writeInt(1);
            socialParam.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Two longs, a string, an int and four strings, matching Stub case 7.
          data.writeLong(arg1);
          data.writeLong(arg2);
          data.writeString(arg3);
          data.writeInt(arg4);
          data.writeString(arg5);
          data.writeString(arg6);
          data.writeString(arg7);
          data.writeString(arg8);
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          // Code 7.
          this.remote.transact(7, data, reply, 0);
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
      public void showSocialBar(SocialParam socialParam, boolean arg1, boolean arg2, boolean arg3, SocialCountAndStatusListener listener)
        throws RemoteException
      {
        Exist.record(Exist.isSet() ? 1 : 0);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.taobao.social.ISocialService");
          if (socialParam != null)
          {
            data.writeInt(1);
            socialParam.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // The three booleans go as ints in argument order, each 1 or 0.
          data.writeInt(arg1 ? 1 : 0);
          data.writeInt(arg2 ? 1 : 0);
          data.writeInt(arg3 ? 1 : 0);
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          // Code 5 must match the Stub case that reads three flags before the binder.
          this.remote.transact(5, data, reply, 0);
          reply.readException();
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
