/*
 * Polls the channel on its handler until it reports the stored IInetIO as inbound, then reports
 * the service connected, or reports it unavailable once retries run out.
 */
package unnamed;

import com.alibaba.mobileim.channel.IMChannel;

class ConnectionPollRunnable implements Runnable {
    /**
     * Kept on the instance because the same object reposts itself. Example: not inbound after 20
     * reposts, about 10 seconds, means unavailable.
     */
    int retryCount = 0;
    final ServiceIntroduceRunnable owner;

    ConnectionPollRunnable(ServiceIntroduceRunnable serviceIntroduceRunnable) {
        this.owner = serviceIntroduceRunnable;
    }

    @Override
    public void run() {
        if (!this.owner.owner.channel.isWxInbound(this.owner.inetIO)) {
            // poll every 500 ms, at most 20 times, before giving up
            if (this.retryCount < 20) {
                this.owner.owner.channel.mHandler.postDelayed(this, 500);
                this.retryCount++;
                return;
            }
            this.owner.owner.channel.onBindServiceUnAvail();
            return;
        }
        this.owner.owner.channel.onServiceConnect(this.owner.inetIO);
    }
}
