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

/**
 * Callback interface with descriptor "com.taobao.social.comment.ISocialCommentListListener". Code
 * 1 is onCommentsLoaded and code 2 is onCommentListError.
 */
public interface SocialCommentListListener extends IInterface
{
  public abstract void onCommentsLoaded(List<Comment> paramList)
    throws RemoteException;

  public abstract void onCommentListError(String paramString)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements SocialCommentListListener
  {
    public static SocialCommentListListener asInterface(IBinder paramIBinder)
    {
      Exist.record(Exist.isSet() ? 1 : 0);
      if (paramIBinder == null)
        return null;
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.taobao.social.comment.ISocialCommentListListener");
      if ((localIInterface != null) && ((localIInterface instanceof SocialCommentListListener)))
        return (SocialCommentListListener)localIInterface;
      return new Proxy(paramIBinder);
    }

    @Override
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      Exist.record(Exist.isSet() ? 1 : 0);
      boolean bool = true;
      switch (paramInt1)
      {
      case 1:
      {
        paramParcel1.enforceInterface("com.taobao.social.comment.ISocialCommentListListener");
        // out parameter: filled in by the callee and written back to the caller
        ArrayList localArrayList = new ArrayList();
        onCommentsLoaded(localArrayList);
        paramParcel2.writeNoException();
        // Writes a count, then each Comment. The Proxy side must read it back with
        // Comment.CREATOR.
        paramParcel2.writeTypedList(localArrayList);
        break;
      }
      case 2:
        paramParcel1.enforceInterface("com.taobao.social.comment.ISocialCommentListListener");
        onCommentListError(paramParcel1.readString());
        paramParcel2.writeNoException();
        break;
      case 1598968902:
        // interface descriptor query (INTERFACE_TRANSACTION)
        paramParcel2.writeString("com.taobao.social.comment.ISocialCommentListListener");
        break;
      default:
        bool = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
        break;
      }
      return bool;
    }

    static class Proxy
      implements SocialCommentListListener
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

      @Override
      public void onCommentListError(String paramString)
        throws RemoteException
      {
        Exist.record(Exist.isSet() ? 1 : 0);
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.comment.ISocialCommentListListener");
          localParcel1.writeString(paramString);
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
       * Out parameter: paramList's entries are not sent. After the call it holds the Comments the
       * remote implementation added, so it must be a non-null mutable list.
       */
      @Override
      public void onCommentsLoaded(List<Comment> paramList)
        throws RemoteException
      {
        Exist.record(Exist.isSet() ? 1 : 0);
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.comment.ISocialCommentListListener");
          this.remote.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
          // Makes paramList match the received list. Existing positions are overwritten, extra
          // entries are added and surplus ones removed.
          localParcel2.readTypedList(paramList, Comment.CREATOR);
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
