package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.taobao.socialsdk.comment.dataobject.Comment;

import pnf.this_.object.does.not.Exist;

/**
 * Callback interface with descriptor "com.taobao.social.bar.ISocialBarListener". Codes 1 to 4 map
 * to onAddFollowSuccess, onPraiseSuccess, onReplySuccess and onError.
 */
public interface SocialBarListener extends IInterface
{
  public abstract void onAddFollowSuccess(boolean paramBoolean1, boolean paramBoolean2)
    throws RemoteException;

  public abstract void onPraiseSuccess(boolean paramBoolean, long paramLong)
    throws RemoteException;

  public abstract void onReplySuccess(Comment paramComment)
    throws RemoteException;

  public abstract void onError(String paramString)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements SocialBarListener
  {
    /**
     * A null binder gives null. A same-process binder with this descriptor gives the local object,
     * and any other binder gives a Proxy.
     */
    public static SocialBarListener asInterface(IBinder paramIBinder)
    {
      Exist.record(Exist.isSet() ? 1 : 0);
      if (paramIBinder == null)
        return null;
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.taobao.social.bar.ISocialBarListener");
      if ((localIInterface != null) && ((localIInterface instanceof SocialBarListener)))
        return (SocialBarListener)localIInterface;
      return new Proxy(paramIBinder);
    }

    @Override
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      Exist.record(Exist.isSet() ? 1 : 0);
      boolean bool1 = true;
      switch (paramInt1)
      {
      case 1:
      {
        paramParcel1.enforceInterface("com.taobao.social.bar.ISocialBarListener");
        // Read in the order onAddFollowSuccess writes them: first argument, then second.
        boolean bool2 = paramParcel1.readInt() != 0;
        boolean bool3 = paramParcel1.readInt() != 0;
        onAddFollowSuccess(bool2, bool3);
        paramParcel2.writeNoException();
        break;
      }
      case 2:
      {
        paramParcel1.enforceInterface("com.taobao.social.bar.ISocialBarListener");
        boolean bool4 = paramParcel1.readInt() != 0;
        long l = paramParcel1.readLong();
        onPraiseSuccess(bool4, l);
        paramParcel2.writeNoException();
        break;
      }
      case 3:
      {
        paramParcel1.enforceInterface("com.taobao.social.bar.ISocialBarListener");
        // out parameter: filled in by the callee and written back to the caller
        Comment localComment = new Comment();
        onReplySuccess(localComment);
        paramParcel2.writeNoException();
        if (localComment != null)
        {
          paramParcel2.writeInt(1);
          // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, marking the Comment as a value returned to
          // the caller.
          localComment.writeToParcel(paramParcel2, 1);
        }
        else
        {
          paramParcel2.writeInt(0);
        }
        break;
      }
      case 4:
        paramParcel1.enforceInterface("com.taobao.social.bar.ISocialBarListener");
        onError(paramParcel1.readString());
        paramParcel2.writeNoException();
        break;
      case 1598968902:
        // interface descriptor query (INTERFACE_TRANSACTION)
        paramParcel2.writeString("com.taobao.social.bar.ISocialBarListener");
        break;
      default:
        bool1 = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
        break;
      }
      return bool1;
    }

    static class Proxy
      implements SocialBarListener
    {
      private IBinder remote;

      Proxy(IBinder paramIBinder)
      {
        this.remote = paramIBinder;
      }

      @Override
      public IBinder asBinder()
      {
        Exist.record(Exist.isSet() ? 1 : 0);
        return this.remote;
      }

      /**
       * Transaction 1: both booleans written as 1 or 0 in argument order.
       */
      @Override
      public void onAddFollowSuccess(boolean paramBoolean1, boolean paramBoolean2)
        throws RemoteException
      {
        Exist.record(Exist.isSet() ? 1 : 0);
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.bar.ISocialBarListener");
          localParcel1.writeInt(paramBoolean1 ? 1 : 0);
          localParcel1.writeInt(paramBoolean2 ? 1 : 0);
          this.remote.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void onError(String paramString)
        throws RemoteException
      {
        Exist.record(Exist.isSet() ? 1 : 0);
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.bar.ISocialBarListener");
          localParcel1.writeString(paramString);
          this.remote.transact(4, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void onPraiseSuccess(boolean paramBoolean, long paramLong)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.bar.ISocialBarListener");
          localParcel1.writeInt(paramBoolean ? 1 : 0);
          localParcel1.writeLong(paramLong);
          this.remote.transact(2, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      /**
       * Out parameter: paramComment's own contents are never sent. After the call it is
       * overwritten from the reply, so it must be non-null whenever the reply carries a Comment.
       */
      @Override
      public void onReplySuccess(Comment paramComment)
        throws RemoteException
      {
        Exist.record(Exist.isSet() ? 1 : 0);
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.bar.ISocialBarListener");
          this.remote.transact(3, localParcel1, localParcel2, 0);
          localParcel2.readException();
          // Presence flag written by Stub case 3. A value of 0 leaves paramComment untouched.
          if (localParcel2.readInt() != 0)
            paramComment.readFromParcel(localParcel2);
          return;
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
