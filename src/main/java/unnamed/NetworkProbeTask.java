/*
 * Starts an asynchronous probe fetch of a public page. Its listener keeps this task to reach the
 * manager, records loginTimeOutEvent on success and tries a second host on failure.
 */
package unnamed;

import com.alibaba.mobileim.channel.DegradeStrategyMgr;

import pnf.this_.object.does.not.Exist;

public class NetworkProbeTask implements Runnable {
    final DegradeStrategyMgr manager;

    public NetworkProbeTask(DegradeStrategyMgr degradeStrategyMgr) {
        this.manager = degradeStrategyMgr;
    }

    @Override
    public void run() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        CloudService.getInstance().asyncGet("http://www.baidu.com", new BaiduProbeListener(this));
    }
}
