/*
 * Reports a service disconnect by calling onCode(1) on each listener that
 * IMChannel.copyServiceListeners returns, logging the app id once per listener.
 */
package unnamed;

import com.alibaba.mobileim.channel.IMChannel;

public class ServiceDisconnectRunnable implements Runnable {
    final IMChannel.ServiceConn owner;

    public ServiceDisconnectRunnable(IMChannel.ServiceConn serviceConn) {
        this.owner = serviceConn;
    }

    @Override
    public void run() {
        for (SimpleListener listener : IMChannel.copyServiceListeners()) {
            CrashReporter.logInfo(IMChannel.TAG, "onServiceDisconnected appId:" + IMChannel.sAppId);
            listener.onCode(1);
        }
    }
}
