/*
 * Runs on the channel's handler after EnableStatusTask has read the status. It binds the WX
 * service when the status was enabled and the local service otherwise.
 */
package unnamed;

import com.alibaba.mobileim.channel.IMChannel;

import pnf.this_.object.does.not.Exist;

class EnableStatusPostTask implements Runnable {
    final boolean wxEnabled;
    final EnableStatusTask parent;

    EnableStatusPostTask(EnableStatusTask enableStatusTask, boolean wxEnabled) {
        this.parent = enableStatusTask;
        this.wxEnabled = wxEnabled;
    }

    @Override
    public void run() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (this.wxEnabled) {
            this.parent.channel.bindWxService();
        } else {
            this.parent.channel.bindLocalService();
        }
    }
}
