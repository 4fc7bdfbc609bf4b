/*
 * Handles the result of the first network probe started by NetworkProbeTask. On success it records
 * loginTimeOutEvent on the degrade manager, with 2 when sAppId is 2 and 1 otherwise. On failure it
 * starts a second probe whose listener records the same event.
 */
package unnamed;

import com.alibaba.mobileim.channel.DegradeStrategyMgr;
import com.alibaba.mobileim.channel.IMChannel;

import pnf.this_.object.does.not.Exist;

class BaiduProbeListener implements ResultCallback {
    /**
     * Also read by the second probe's listener, which uses it to reach the manager.
     */
    final NetworkProbeTask probeTask;

    BaiduProbeListener(NetworkProbeTask networkProbeTask) {
        this.probeTask = networkProbeTask;
    }

    @Override
    public void onCode(int code) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
    }

    @Override
    public void onFailure(int code, String message) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Fall back to a second host before giving up
        CloudService.getInstance().asyncGet("http://www.taobao.com", new TaobaoProbeListener(this));
    }

    @Override
    public void onSuccess(Object... results) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (IMChannel.sAppId == 2) {
            DegradeStrategyMgr.recordEvent(this.probeTask.manager, "loginTimeOutEvent", 2);
        } else {
            DegradeStrategyMgr.recordEvent(this.probeTask.manager, "loginTimeOutEvent", 1);
        }
    }
}
