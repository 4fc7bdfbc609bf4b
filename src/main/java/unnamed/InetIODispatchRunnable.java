package unnamed;

import android.os.RemoteException;

import com.alibaba.mobileim.channel.service.IInetIO;

/**
 * Tells the chat service that this app (its id) leaves it, on the channel's handler thread.
 */
class InetIODispatchRunnable implements Runnable {
    final ChannelCallbackManager callbackManager;
    final IInetIO inetIO;
    final int appId;

    InetIODispatchRunnable(ChannelCallbackManager callbackManager, IInetIO inetIO, int appId) {
        this.callbackManager = callbackManager;
        this.inetIO = inetIO;
        this.appId = appId;
    }

    @Override
    public void run() {
        try {
            this.inetIO.quit(this.appId);
        } catch (RemoteException e) {
            CrashReporter.logWarnException(ChannelCallbackManager.getTag(), e);
        }
    }
}
