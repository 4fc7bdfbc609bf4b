/*
 * Logs a debug line when the remote binder of a service connection dies, holding the lock on that
 * connection's channel while it does so.
 */
package unnamed;

import android.os.IBinder;

import com.alibaba.mobileim.channel.IMChannel;

public class BinderDeathRecipient implements IBinder.DeathRecipient {
    final IMChannel.ServiceConn owner;

    public BinderDeathRecipient(IMChannel.ServiceConn serviceConn) {
        this.owner = serviceConn;
    }

    @Override
    public void binderDied() {
        synchronized (owner.channel) {
            CrashReporter.logDebug(IMChannel.TAG, "service link to death");
        }
    }
}
