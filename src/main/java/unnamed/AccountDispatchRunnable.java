package unnamed;

import android.os.RemoteException;

import com.alibaba.mobileim.channel.service.IInetIO;

/**
 * Logs the account out of the chat service with the given logout code, on the channel's
 * handler thread.
 */
class AccountDispatchRunnable implements Runnable {
    final ChannelCallbackManager callbackManager;
    final AccountContext account;
    final int code;

    AccountDispatchRunnable(ChannelCallbackManager callbackManager, AccountContext account, int code) {
        this.callbackManager = callbackManager;
        this.account = account;
        this.code = code;
    }

    @Override
    public void run() {
        IInetIO inetIO = this.callbackManager.getInetIO(this.account.getAccountName());
        if (inetIO == null) {
            return;
        }
        try {
            inetIO.logout(this.account.getAccount(), this.code);
        } catch (RemoteException e) {
            CrashReporter.logWarnException(ChannelCallbackManager.getTag(), e);
        }
    }
}
