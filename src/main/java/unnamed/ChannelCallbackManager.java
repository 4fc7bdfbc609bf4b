/*
 * Singleton that moves work for the remote IM service onto one shared handler: each dispatch
 * method wraps its arguments in a runnable and posts it. The account lookups instead call the
 * remote IInetIO directly on the caller's thread. A RemoteException from those calls is logged and
 * becomes null. A null response is reported to its callback at once rather than posted.
 */
package unnamed;

import android.os.Handler;
import android.os.RemoteException;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.LoginParam;
import com.alibaba.mobileim.channel.service.IEgoAccount;
import com.alibaba.mobileim.channel.service.IIChannelCallback;
import com.alibaba.mobileim.channel.service.IInetIO;
import com.alibaba.mobileim.channel.service.IWXSysListener;

public class ChannelCallbackManager {
    static final String TAG = ChannelCallbackManager.class.getSimpleName();
    private static ChannelCallbackManager instance = new ChannelCallbackManager();
    /**
     * Taken from the WxThreadHandler singleton when the instance is built; every runnable posted
     * below runs on that handler's thread, in posting order.
     */
    private Handler handler = WxThreadHandler.getInstance().getHandler();

    static String getTag() {
        return TAG;
    }

    private ChannelCallbackManager() {
    }

    public static ChannelCallbackManager getInstance() {
        return instance;
    }

    /**
     * With no response bytes, ResponseFail gets the error code, 0 and null at once and nothing is
     * posted; if there is no callback either, the response is dropped. Otherwise all request
     * details go to a ResponseDispatchRunnable.
     */
    protected void dispatchResponse(IEgoAccount account, int errorCode, byte[] responseBytes, int originSeq, int reqId, int originFlag, int responseFlag, IIChannelCallback callback) {
        if (responseBytes == null) {
            if (callback != null) {
                try {
                    callback.ResponseFail(errorCode, 0, responseBytes);
                    return;
                } catch (RemoteException e) {
                    CrashReporter.logWarnException(TAG, e);
                    return;
                }
            } else {
                return;
            }
        }
        handler.post(new ResponseDispatchRunnable(this, originSeq, account, errorCode, responseBytes, reqId, originFlag, responseFlag, callback));
    }

    public void dispatchInetIO(IInetIO inetIO, int reqId) {
        // A null inetIO queues nothing.
        if (inetIO != null) {
            handler.post(new InetIODispatchRunnable(this, inetIO, reqId));
        }
    }

    protected void dispatchAccount(AccountContext accountContext, int reqId) {
        handler.post(new AccountDispatchRunnable(this, accountContext, reqId));
    }

    /**
     * Null when inetIO is null or the remote call throws; otherwise the remote account wrapped in
     * a new AccountContext.
     */
    public AccountContext getEgoAccount(IInetIO inetIO, String account) {
        if (inetIO == null) {
            return null;
        }
        try {
            return new AccountContext(inetIO.getEgoAccount(account));
        } catch (RemoteException e) {
            CrashReporter.logWarnException(TAG, e);
            return null;
        }
    }

    /**
     * Null when inetIO is null, no account is logged in, or the remote call throws; otherwise the
     * account name for IMChannel.sAppId.
     */
    public String getLoginAccount(IInetIO inetIO) {
        if (inetIO != null) {
            try {
                IEgoAccount egoAccount = inetIO.getLoginEgoAccount();
                if (egoAccount != null) {
                    return egoAccount.getAccount(IMChannel.sAppId);
                }
            } catch (RemoteException e) {
                CrashReporter.logWarnException(TAG, e);
                return null;
            }
        }
        return null;
    }

    protected void dispatchLogin(IEgoAccount egoAccount, LoginParam loginParam) {
        handler.post(new LoginRunnable(this, egoAccount, loginParam));
    }

    protected void dispatchSysListener(IWXSysListener listener, IInetIO inetIO, int reqId) {
        // listener is dereferenced here, so a null listener throws before anything is posted.
        CrashReporter.logDebug(TAG, "listener hash" + listener.hashCode());
        handler.post(new SysListenerRunnable(this, inetIO, listener, reqId));
    }

    public void setCurrentConversationId(IInetIO iInetIO, String conversationId) {
        CrashReporter.logDebug(TAG, "setCurrentConversationId: " + conversationId);
        handler.post(new ConversationIdRunnable(this, iInetIO, conversationId));
    }

    /**
     * The channel-wide IInetIO wins; the per-account lookup is used only when it is null.
     */
    protected IInetIO getInetIO(String account) {
        IInetIO iInetIO = IMChannel.getIInetIO();
        return iInetIO == null ? LoginSessionManager.getInetIOForAccount(account) : iInetIO;
    }
}
