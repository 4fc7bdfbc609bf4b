/*
 * Completes a service connection. It introduces the caller to the remote IInetIO and stores that
 * IInetIO on the connection, then either reports the channel connected at once or starts polling
 * until the service is inbound.
 */
package unnamed;

import android.os.RemoteException;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.service.IInetIO;

public class ServiceIntroduceRunnable implements Runnable {
    final IMChannel.ServiceConn owner;
    final IInetIO inetIO;

    public ServiceIntroduceRunnable(IMChannel.ServiceConn serviceConn, IInetIO inetIO2) {
        this.owner = serviceConn;
        this.inetIO = inetIO2;
    }

    @Override
    public void run() {
        try {
            this.inetIO.introduceMe("");
        } catch (RemoteException e) {
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }
        this.owner.setInetIO(this.inetIO);
        // App id 2, or a connection not in Wx mode, skips polling.
        if (2 == IMChannel.sAppId || !this.owner.isWxMode()) {
            this.owner.channel.onServiceConnect(this.inetIO);
        } else {
            this.owner.channel.mHandler.post(new ConnectionPollRunnable(this));
        }
    }
}
