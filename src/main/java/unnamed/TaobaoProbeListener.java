/*
 * Handles the second probe, which starts only after the first fails. On success it records the
 * same loginTimeOutEvent as the first listener (2 when sAppId is 2, else 1), reaching the manager
 * through that listener's probe task. Failures and codes are ignored, so no event is recorded when
 * both probes fail.
 */
package unnamed;

import com.alibaba.mobileim.channel.DegradeStrategyMgr;
import com.alibaba.mobileim.channel.IMChannel;

import pnf.this_.object.does.not.Exist;

class TaobaoProbeListener implements ResultCallback {
    final BaiduProbeListener baiduListener;

    TaobaoProbeListener(BaiduProbeListener baiduProbeListener) {
        this.baiduListener = baiduProbeListener;
    }

    @Override
    public void onCode(int code) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
    }

    @Override
    public void onFailure(int code, String message) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
    }

    @Override
    public void onSuccess(Object... results) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (IMChannel.sAppId == 2) {
            DegradeStrategyMgr.recordEvent(this.baiduListener.probeTask.manager, "loginTimeOutEvent", 2);
        } else {
            DegradeStrategyMgr.recordEvent(this.baiduListener.probeTask.manager, "loginTimeOutEvent", 1);
        }
    }
}
