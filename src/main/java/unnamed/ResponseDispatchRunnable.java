package unnamed;

import android.os.RemoteException;

import com.alibaba.mobileim.channel.service.IEgoAccount;
import com.alibaba.mobileim.channel.service.IIChannelCallback;
import com.alibaba.mobileim.channel.service.IInetIO;

/**
 * Sends one request of the account to the chat service on the channel's handler thread: its
 * command id, packed bytes, timeout, app id, business type and flag; the service answers the
 * callback. Without a service connection the callback fails at once (code -4, as a login does).
 */
class ResponseDispatchRunnable implements Runnable {
    final ChannelCallbackManager callbackManager;
    final int timeout;
    final IEgoAccount account;
    final int cmdId;
    final byte[] requestBytes;
    final int appId;
    final int bizType;
    final int flag;
    final IIChannelCallback callback;

    ResponseDispatchRunnable(ChannelCallbackManager callbackManager, int timeout, IEgoAccount account, int cmdId,
            byte[] requestBytes, int appId, int bizType, int flag, IIChannelCallback callback) {
        this.callbackManager = callbackManager;
        this.timeout = timeout;
        this.account = account;
        this.cmdId = cmdId;
        this.requestBytes = requestBytes;
        this.appId = appId;
        this.bizType = bizType;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            IInetIO inetIO = this.callbackManager.getInetIO(this.account.getAccount(0));
            if (inetIO != null) {
                inetIO.asyncCall(this.account, this.cmdId, this.requestBytes, this.timeout, this.appId, this.bizType,
                        this.flag, this.callback);
            } else if (this.callback != null) {
                this.callback.ResponseFail(this.cmdId, -4, null);
            }
        } catch (RemoteException e) {
            CrashReporter.logWarnException(ChannelCallbackManager.getTag(), e);
            if (this.callback != null) {
                try {
                    this.callback.ResponseFail(this.cmdId, -4, null);
                } catch (RemoteException e2) {
                    CrashReporter.logWarnException(ChannelCallbackManager.getTag(), e2);
                }
            }
        }
    }
}
