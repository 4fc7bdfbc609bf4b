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

/**
 * Binder interface whose descriptor "com.taobao.social.ISocialService" must match on both sides.
 * Each method is sent as a numbered transaction from 1 to 9. The order in which Proxy writes
 * arguments must be exactly the order in which Stub reads them.
 */
public interface SocialService extends IInterface
{
  public abstract void publishComment(long paramLong, String paramString, SocialAddFollowListener paramSocialAddFollowListener)
    throws RemoteException;

  public abstract void registerFollowListener(long paramLong, SocialRemoveFollowListener paramSocialRemoveFollowListener)
    throws RemoteException;

  public abstract void registerPraiseListener(long paramLong, SocialFollowDetailListener paramSocialFollowDetailListener)
    throws RemoteException;

  public abstract void fetchInfo(SocialParam paramSocialParam, boolean paramBoolean, SocialPraiseListener paramSocialPraiseListener)
    throws RemoteException;

  public abstract void showSocialBar(SocialParam paramSocialParam, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, SocialCountAndStatusListener paramSocialCountAndStatusListener)
    throws RemoteException;

  public abstract void loadCommentList(SocialParam paramSocialParam, long paramLong1, long paramLong2, SocialCommentListListener paramSocialCommentListListener)
    throws RemoteException;

  public abstract void replyToComment(SocialParam paramSocialParam, long paramLong1, long paramLong2, String paramString1, int paramInt, String paramString2, String paramString3, String paramString4, String paramString5, SocialSendCommentListener paramSocialSendCommentListener)
    throws RemoteException;

  public abstract void publishReply(SocialParam paramSocialParam, long paramLong1, long paramLong2, long paramLong3, String paramString1, int paramInt, String paramString2, String paramString3, String paramString4, String paramString5, SocialSendCommentListener paramSocialSendCommentListener)
    throws RemoteException;

  public abstract void publishWithBar(SocialParam paramSocialParam, IBinder paramIBinder, String[] paramArrayOfString, long paramLong, String paramString1, String paramString2, String paramString3, String paramString4, Map paramMap, SocialBarListener paramSocialBarListener)
    throws RemoteException;

  /**
   * Server side. The implementation extends this Binder subclass. Incoming transactions are
   * unpacked in onTransact and sent to the abstract methods on the binder thread that received
   * them.
   */
  public static abstract class Stub extends Binder
    implements SocialService
  {
    /**
     * Returns null for a null binder. If the binder lives in this process and carries this
     * descriptor, the local object is returned and calls are plain Java calls with no parceling.
     * Otherwise calls go through a Proxy.
     */
    public static SocialService asInterface(IBinder paramIBinder)
    {
      Exist.record(Exist.isSet() ? 1 : 0);
      if (paramIBinder == null)
        return null;
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.taobao.social.ISocialService");
      if ((localIInterface != null) && ((localIInterface instanceof SocialService)))
        return (SocialService)localIInterface;
      return new Proxy(paramIBinder);
    }

    /**
     * Every case reads fields in the exact order the matching Proxy method writes them. Changing
     * one read without the same change in Proxy shifts every later field. Handled codes return
     * true, and unknown codes go to Binder.onTransact.
     */
    @Override
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      boolean bool1 = true;
      switch (paramInt1)
      {
      case 1:
      {
        // enforceInterface checks the token written by writeInterfaceToken and throws
        // SecurityException on a mismatch. A parcel meant for another interface is therefore
        // rejected before any field is read.
        paramParcel1.enforceInterface("com.taobao.social.ISocialService");
        long l7 = paramParcel1.readLong();
        String str4 = paramParcel1.readString();
        // A null binder from the sender yields a null listener, so implementations must accept a
        // null callback.
        SocialAddFollowListener localSocialAddFollowListener = SocialAddFollowListener.AddFollowListenerStub.asInterface(paramParcel1.readStrongBinder());
        publishComment(l7, str4, localSocialAddFollowListener);
        paramParcel2.writeNoException();
        break;
      }
      case 2:
      {
        paramParcel1.enforceInterface("com.taobao.social.ISocialService");
        long l6 = paramParcel1.readLong();
        SocialRemoveFollowListener localSocialRemoveFollowListener = SocialRemoveFollowListener.RemoveFollowListenerStub.asInterface(paramParcel1.readStrongBinder());
        registerFollowListener(l6, localSocialRemoveFollowListener);
        paramParcel2.writeNoException();
        break;
      }
      case 3:
      {
        paramParcel1.enforceInterface("com.taobao.social.ISocialService");
        long l5 = paramParcel1.readLong();
        SocialFollowDetailListener localSocialFollowDetailListener = SocialFollowDetailListener.FollowDetailListenerStub.asInterface(paramParcel1.readStrongBinder());
        registerPraiseListener(l5, localSocialFollowDetailListener);
        paramParcel2.writeNoException();
        break;
      }
      case 4:
      {
        paramParcel1.enforceInterface("com.taobao.social.ISocialService");
        // Nullable Parcelable: an int flag comes first. 0 means null, and any other value means a
        // SocialParam follows. Cases 5 to 9 use the same pattern.
        SocialParam localSocialParam4 = paramParcel1.readInt() != 0 ? SocialParam.CREATOR.createFromParcel(paramParcel1) : null;
        // Booleans travel as ints, and any nonzero value reads as true.
        boolean bool2 = paramParcel1.readInt() != 0;
        SocialPraiseListener localSocialPraiseListener = SocialPraiseListener.PraiseListenerStub.asInterface(paramParcel1.readStrongBinder());
        fetchInfo(localSocialParam4, bool2, localSocialPraiseListener);
        paramParcel2.writeNoException();
        break;
      }
      case 5:
      {
        paramParcel1.enforceInterface("com.taobao.social.ISocialService");
        SocialParam localSocialParam3 = paramParcel1.readInt() != 0 ? SocialParam.CREATOR.createFromParcel(paramParcel1) : null;
        boolean j = paramParcel1.readInt() != 0;
        boolean k = paramParcel1.readInt() != 0;
        boolean m = paramParcel1.readInt() != 0;
        SocialCountAndStatusListener localSocialCountAndStatusListener = SocialCountAndStatusListener.CountAndStatusListenerStub.asInterface(paramParcel1.readStrongBinder());
        showSocialBar(localSocialParam3, j, k, m, localSocialCountAndStatusListener);
        paramParcel2.writeNoException();
        break;
      }
      case 6:
      {
        paramParcel1.enforceInterface("com.taobao.social.ISocialService");
        SocialParam localSocialParam2 = paramParcel1.readInt() != 0 ? SocialParam.CREATOR.createFromParcel(paramParcel1) : null;
        long l4 = paramParcel1.readLong();
        long l3 = paramParcel1.readLong();
        SocialCommentListListener localSocialCommentListListener = SocialCommentListListener.Stub.asInterface(paramParcel1.readStrongBinder());
        loadCommentList(localSocialParam2, l4, l3, localSocialCommentListListener);
        paramParcel2.writeNoException();
        break;
      }
      case 7:
      {
        paramParcel1.enforceInterface("com.taobao.social.ISocialService");
        SocialParam localSocialParam1 = paramParcel1.readInt() != 0 ? SocialParam.CREATOR.createFromParcel(paramParcel1) : null;
        long l2 = paramParcel1.readLong();
        long l1 = paramParcel1.readLong();
        String str3 = paramParcel1.readString();
        int i = paramParcel1.readInt();
        String str2 = paramParcel1.readString();
        String str1 = paramParcel1.readString();
        String str5 = paramParcel1.readString();
        String str6 = paramParcel1.readString();
        SocialSendCommentListener localSocialSendCommentListener2 = SocialSendCommentListener.SendCommentListenerStub.asInterface(paramParcel1.readStrongBinder());
        replyToComment(localSocialParam1, l2, l1, str3, i, str2, str1, str5, str6, localSocialSendCommentListener2);
        paramParcel2.writeNoException();
        break;
      }
      case 8:
      {
        paramParcel1.enforceInterface("com.taobao.social.ISocialService");
        SocialParam localSocialParam = paramParcel1.readInt() != 0 ? SocialParam.CREATOR.createFromParcel(paramParcel1) : null;
        long l52 = paramParcel1.readLong();
        long l42 = paramParcel1.readLong();
        long l32 = paramParcel1.readLong();
        String str22 = paramParcel1.readString();
        int i2 = paramParcel1.readInt();
        String str18 = paramParcel1.readString();
        String str19 = paramParcel1.readString();
        String str20 = paramParcel1.readString();
        String str21 = paramParcel1.readString();
        SocialSendCommentListener localSocialSendCommentListener1 = SocialSendCommentListener.SendCommentListenerStub.asInterface(paramParcel1.readStrongBinder());
        publishReply(localSocialParam, l52, l42, l32, str22, i2, str18, str19, str20, str21, localSocialSendCommentListener1);
        paramParcel2.writeNoException();
        break;
      }
      case 9:
      {
        paramParcel1.enforceInterface("com.taobao.social.ISocialService");
        SocialParam localSocialParam5 = paramParcel1.readInt() != 0 ? SocialParam.CREATOR.createFromParcel(paramParcel1) : null;
        // The raw binder is passed through unwrapped and may be null.
        IBinder localIBinder = paramParcel1.readStrongBinder();
        // Returns null when the sender wrote a null array.
        String[] arrayOfString = paramParcel1.createStringArray();
        long l2 = paramParcel1.readLong();
        String str7 = paramParcel1.readString();
        String str8 = paramParcel1.readString();
        String str9 = paramParcel1.readString();
        String str10 = paramParcel1.readString();
        // Whatever Map type the caller sent, the receiver gets a HashMap. Values are read with
        // this class's loader, so any Parcelable or Serializable value must be loadable by it.
        HashMap localHashMap = paramParcel1.readHashMap(getClass().getClassLoader());
        SocialBarListener localSocialBarListener = SocialBarListener.Stub.asInterface(paramParcel1.readStrongBinder());
        publishWithBar(localSocialParam5, localIBinder, arrayOfString, l2, str7, str8, str9, str10, localHashMap, localSocialBarListener);
        paramParcel2.writeNoException();
        break;
      }
      case 1598968902:
        // interface descriptor query (INTERFACE_TRANSACTION)
        paramParcel2.writeString("com.taobao.social.ISocialService");
        break;
      default:
        bool1 = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
        break;
      }
      return bool1;
    }

    /**
     * Client side: wraps a remote binder and turns each call into a synchronous transaction. It
     * holds no state beyond that binder.
     */
    static class Proxy
      implements SocialService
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
       * Transaction 4. Flags 0 make the call two-way, so the calling thread blocks until the
       * remote onTransact returns.
       */
      @Override
      public void fetchInfo(SocialParam paramSocialParam, boolean paramBoolean, SocialPraiseListener paramSocialPraiseListener)
        throws RemoteException
      {
        Exist.record(Exist.isSet() ? 1 : 0);
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.ISocialService");
          // Presence flag that Stub case 4 reads before SocialParam.CREATOR. writeToParcel flags 0
          // means this is not a return value.
          if (paramSocialParam != null)
          {
            localParcel1.writeInt(1);
            paramSocialParam.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          localParcel1.writeInt(paramBoolean ? 1 : 0);
          // Only the listener's binder is sent. When the service is remote, callbacks through it
          // arrive on a binder thread of this process, not on the caller's thread.
          localParcel1.writeStrongBinder(paramSocialPraiseListener != null ? paramSocialPraiseListener.asBinder() : null);
          this.remote.transact(4, localParcel1, localParcel2, 0);
          // Rethrows in this thread an exception the remote side wrote into the reply instead of
          // writeNoException.
          localParcel2.readException();
          return;
        }
        finally
        {
          // Both parcels go back to the pool even when transact or readException throws. Neither
          // may be used after this point.
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      /**
       * Transaction 6: the two longs go in argument order, matching l4 then l3 in Stub case 6.
       */
      @Override
      public void loadCommentList(SocialParam paramSocialParam, long paramLong1, long paramLong2, SocialCommentListListener paramSocialCommentListListener)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.ISocialService");
          if (paramSocialParam != null)
          {
            localParcel1.writeInt(1);
            paramSocialParam.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          localParcel1.writeLong(paramLong1);
          localParcel1.writeLong(paramLong2);
          localParcel1.writeStrongBinder(paramSocialCommentListListener != null ? paramSocialCommentListListener.asBinder() : null);
          this.remote.transact(6, localParcel1, localParcel2, 0);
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
       * Transaction 1: a long, a string, then the listener binder.
       */
      @Override
      public void publishComment(long paramLong, String paramString, SocialAddFollowListener paramSocialAddFollowListener)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.ISocialService");
          localParcel1.writeLong(paramLong);
          localParcel1.writeString(paramString);
          localParcel1.writeStrongBinder(paramSocialAddFollowListener != null ? paramSocialAddFollowListener.asBinder() : null);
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

      /**
       * Transaction 8. Same layout as replyToComment with a third long after the second, so the
       * two calls must keep distinct codes.
       */
      @Override
      public void publishReply(SocialParam paramSocialParam, long paramLong1, long paramLong2, long paramLong3, String paramString1, int paramInt, String paramString2, String paramString3, String paramString4, String paramString5, SocialSendCommentListener paramSocialSendCommentListener)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.ISocialService");
          if (paramSocialParam != null)
          {
            localParcel1.writeInt(1);
            paramSocialParam.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          localParcel1.writeLong(paramLong1);
          localParcel1.writeLong(paramLong2);
          localParcel1.writeLong(paramLong3);
          localParcel1.writeString(paramString1);
          localParcel1.writeInt(paramInt);
          localParcel1.writeString(paramString2);
          localParcel1.writeString(paramString3);
          localParcel1.writeString(paramString4);
          localParcel1.writeString(paramString5);
          localParcel1.writeStrongBinder(paramSocialSendCommentListener != null ? paramSocialSendCommentListener.asBinder() : null);
          this.remote.transact(8, localParcel1, localParcel2, 0);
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
       * Transaction 9. paramIBinder is written as is, including null. The map goes through
       * writeMap, so every key and value must be a type Parcel.writeValue supports, or writing
       * throws at runtime.
       */
      @Override
      public void publishWithBar(SocialParam paramSocialParam, IBinder paramIBinder, String[] paramArrayOfString, long paramLong, String paramString1, String paramString2, String paramString3, String paramString4, Map paramMap, SocialBarListener paramSocialBarListener)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.ISocialService");
          if (paramSocialParam != null)
          {
            localParcel1.writeInt(1);
            paramSocialParam.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          localParcel1.writeStrongBinder(paramIBinder);
          localParcel1.writeStringArray(paramArrayOfString);
          localParcel1.writeLong(paramLong);
          localParcel1.writeString(paramString1);
          localParcel1.writeString(paramString2);
          localParcel1.writeString(paramString3);
          localParcel1.writeString(paramString4);
          localParcel1.writeMap(paramMap);
          localParcel1.writeStrongBinder(paramSocialBarListener != null ? paramSocialBarListener.asBinder() : null);
          this.remote.transact(9, localParcel1, localParcel2, 0);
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
       * Transaction 2: a long, then the listener binder.
       */
      @Override
      public void registerFollowListener(long paramLong, SocialRemoveFollowListener paramSocialRemoveFollowListener)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.ISocialService");
          localParcel1.writeLong(paramLong);
          localParcel1.writeStrongBinder(paramSocialRemoveFollowListener != null ? paramSocialRemoveFollowListener.asBinder() : null);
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
       * Transaction 3: a long, then the listener binder.
       */
      @Override
      public void registerPraiseListener(long paramLong, SocialFollowDetailListener paramSocialFollowDetailListener)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.ISocialService");
          localParcel1.writeLong(paramLong);
          localParcel1.writeStrongBinder(paramSocialFollowDetailListener != null ? paramSocialFollowDetailListener.asBinder() : null);
          this.remote.transact(3, localParcel1, localParcel2, 0);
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
       * Transaction 7: param flag, two longs, a string, an int, four strings, then the listener
       * binder.
       */
      @Override
      public void replyToComment(SocialParam paramSocialParam, long paramLong1, long paramLong2, String paramString1, int paramInt, String paramString2, String paramString3, String paramString4, String paramString5, SocialSendCommentListener paramSocialSendCommentListener)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.ISocialService");
          if (paramSocialParam != null)
          {
            localParcel1.writeInt(1);
            paramSocialParam.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          localParcel1.writeLong(paramLong1);
          localParcel1.writeLong(paramLong2);
          localParcel1.writeString(paramString1);
          localParcel1.writeInt(paramInt);
          localParcel1.writeString(paramString2);
          localParcel1.writeString(paramString3);
          localParcel1.writeString(paramString4);
          localParcel1.writeString(paramString5);
          localParcel1.writeStrongBinder(paramSocialSendCommentListener != null ? paramSocialSendCommentListener.asBinder() : null);
          this.remote.transact(7, localParcel1, localParcel2, 0);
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
       * Transaction 5: three booleans written as ints in argument order.
       */
      @Override
      public void showSocialBar(SocialParam paramSocialParam, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, SocialCountAndStatusListener paramSocialCountAndStatusListener)
        throws RemoteException
      {
        Exist.record(Exist.isSet() ? 1 : 0);
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.taobao.social.ISocialService");
          if (paramSocialParam != null)
          {
            localParcel1.writeInt(1);
            paramSocialParam.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          localParcel1.writeInt(paramBoolean1 ? 1 : 0);
          localParcel1.writeInt(paramBoolean2 ? 1 : 0);
          localParcel1.writeInt(paramBoolean3 ? 1 : 0);
          localParcel1.writeStrongBinder(paramSocialCountAndStatusListener != null ? paramSocialCountAndStatusListener.asBinder() : null);
          this.remote.transact(5, localParcel1, localParcel2, 0);
          localParcel2.readException();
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
