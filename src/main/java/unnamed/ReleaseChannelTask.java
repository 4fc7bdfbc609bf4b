/*
 * When run, switches the channel to its local service by calling bindLocalService; it carries no
 * other state.
 */
package unnamed;

import com.alibaba.mobileim.channel.IMChannel;

import pnf.this_.object.does.not.Exist;

public class ReleaseChannelTask implements Runnable {
    final IMChannel channel;

    public ReleaseChannelTask(IMChannel imChannel) {
        this.channel = imChannel;
    }

    @Override
    public void run() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.channel.bindLocalService();
    }
}
