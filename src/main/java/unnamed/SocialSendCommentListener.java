package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.taobao.socialsdk.comment.dataobject.Comment;

import pnf.this_.object.does.not.Exist;

/**
 * Binder callback for the outcome of sending a comment. The descriptor string and codes 1 and 2
 * must be the same in the stub and in the proxy.
 */
public abstract interface SocialSendCommentListener
  extends IInterface
{
  public abstract void onCommentSent(Comment paramComment)
    throws RemoteException;

  public abstract void onSendCommentFailed(String paramString)
    throws RemoteException;

  public static abstract class SendCommentListenerStub extends Binder
    implements SocialSendCommentListener
  {
    /**
     * A null binder gives null. A binder from this process returns its own implementation with no
     * marshalling. Any other binder is wrapped in a proxy.
     */
    public static SocialSendCommentListener asInterface(IBinder paramIBinder)
    {
      Exist.record(Exist.check() ? 1 : 0);
      SocialSendCommentListener localSendCommentListener;
      if (paramIBinder == null)
      {
        localSendCommentListener = null;
      }
      else
      {
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.taobao.social.comment.ISocialSendCommentListener");
        if ((localIInterface != null) && ((localIInterface instanceof SocialSendCommentListener)))
          localSendCommentListener = (SocialSendCommentListener)localIInterface;
        else
          localSendCommentListener = new SendCommentListenerProxy(paramIBinder);
      }
      return localSendCommentListener;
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
        {
          // A request whose interface token differs from this descriptor is rejected before the
          // handler runs.
          paramParcel1.enforceInterface("com.taobao.social.comment.ISocialSendCommentListener");
          // The comment is an out value: the handler fills this fresh object and it travels back
          // in the reply, not in the request.
          Comment localComment = new Comment();
          onCommentSent(localComment);
          // The status header must come before the reply data, since the proxy calls readException
          // before it reads the flag.
          paramParcel2.writeNoException();
          if (localComment != null)
          {
            // Flag 1 tells the proxy that a comment body follows.
            paramParcel2.writeInt(1);
            localComment.writeToParcel(paramParcel2, 1);
            break;
          }
          paramParcel2.writeInt(0);
          break;
        }
      case 2:
        paramParcel1.enforceInterface("com.taobao.social.comment.ISocialSendCommentListener");
        onSendCommentFailed(paramParcel1.readString());
        paramParcel2.writeNoException();
        break;
      // interface descriptor query
      case 1598968902:
        paramParcel2.writeString("com.taobao.social.comment.ISocialSendCommentListener");
        break;
      default:
        bool = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
        break;
      }
      return bool;
    }

    static class SendCommentListenerProxy
      implements SocialSendCommentListener
    {
      private IBinder remote;

      SendCommentListenerProxy(IBinder paramIBinder)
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
      public void onCommentSent(Comment paramComment)
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.comment.ISocialSendCommentListener");
          // Flag 0 makes this a blocking call that waits for the reply.
          this.remote.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
          if (localParcel2.readInt() != 0)
          {
            // Copies the returned fields into the caller's own comment instead of creating a new
            // one.
            paramComment.readFromParcel(localParcel2);
          }
        }
        finally
        {
          // Done in finally so both pooled parcels are released even when transact or
          // readException throws.
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void onSendCommentFailed(String paramString)
        throws RemoteException
      {
        Exist.record(Exist.check() ? 1 : 0);
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.comment.ISocialSendCommentListener");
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
