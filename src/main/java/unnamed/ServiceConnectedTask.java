/*
 * Announces that the inet service is connected. It calls onFinish on each listener from
 * copyServiceListeners, then passes the channel's system listener, the IInetIO and the app id to
 * ChannelCallbackManager. When sAppId is 2 it also calls setWxInBound on the IInetIO, logging any
 * RemoteException twice.
 */
package unnamed;

import android.os.RemoteException;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.service.IInetIO;

import java.util.Iterator;

import pnf.this_.object.does.not.Exist;

public class ServiceConnectedTask implements Runnable {
    final IInetIO io;
    final IMChannel channel;

    public ServiceConnectedTask(IMChannel imChannel, IInetIO iInetIO) {
        this.channel = imChannel;
        this.io = iInetIO;
    }

    @Override
    public void run() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        CrashReporter.logInfo(IMChannel.TAG, "notify serviceConnected appId:" + IMChannel.sAppId);
        // Service listeners are notified before the system listener is dispatched.
        Iterator iterator = IMChannel.copyServiceListeners().iterator();
        while (iterator.hasNext()) {
            ((SimpleListener) iterator.next()).onFinish();
        }
        ChannelCallbackManager.getInstance().dispatchSysListener(this.channel.sSysListener, this.io, IMChannel.sAppId);
        if (IMChannel.sAppId == 2) {
            try {
                this.io.setWxInBound();
            } catch (RemoteException e) {
                CrashReporter.logWarnException(IMChannel.TAG, e);
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
        }
    }
}
