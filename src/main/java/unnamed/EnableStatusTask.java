/*
 * Reads the WX enable status, treating 0 as enabled, and posts that result so the channel's
 * handler makes the binding call.
 */
package unnamed;

import com.alibaba.mobileim.channel.IMChannel;

import pnf.this_.object.does.not.Exist;

public class EnableStatusTask implements Runnable {
    final IMChannel channel;

    public EnableStatusTask(IMChannel imChannel) {
        this.channel = imChannel;
    }

    @Override
    public void run() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        boolean wxEnabled = IMChannel.getWXEnableStatus() == 0;
        this.channel.mHandler.post(new EnableStatusPostTask(this, wxEnabled));
    }
}
