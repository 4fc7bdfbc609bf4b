package unnamed;

import com.alibaba.mobileim.channel.IMChannel;

import java.util.HashSet;
import java.util.Set;

public class ServiceDisconnectRunnable implements Runnable {
    final IMChannel.ServiceConn owner;

    public ServiceDisconnectRunnable(IMChannel.ServiceConn serviceConn) {
        this.owner = serviceConn;
    }

    @Override
    public void run() {
        // Every disconnect listener gets code 1, and the appId log line is written once per
        // listener.
        Set<SimpleListener> listeners;
        synchronized (IMChannel.sServiceListeners) {
            listeners = new HashSet<SimpleListener>(IMChannel.sServiceListeners);
        }
        for (SimpleListener listener : listeners) {
            CrashReporter.logInfo(IMChannel.TAG, "onServiceDisconnected appId:" + IMChannel.sAppId);
            listener.onCode(1);
        }
    }
}
