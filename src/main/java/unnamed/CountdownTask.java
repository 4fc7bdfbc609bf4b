/*
 * Runs once per second on the Timer thread of a HotCountdownHolder. It recomputes the state from
 * the holder's simulated server time and messages the handler with 1 on FINISH, or with 0 when the
 * state differs from previousState.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.node.HotNode;

import java.util.TimerTask;

class CountdownTask extends TimerTask{

    final HotCountdownHolder owner;

    CountdownTask(HotCountdownHolder holder) {
        this.owner = holder;
    }

    @Override
    public void run() {
        owner.currentState = ((BottomBarData)owner.data).getState(owner.serverTime);

        // 1: 已结束；0: 状态发生变化
        if (owner.currentState == HotNode.HotItemState.FINISH &&
                owner.handler != null) {
            owner.handler.sendEmptyMessage(1);
        } else if (owner.currentState != owner.previousState &&
                owner.handler != null) {
            owner.handler.sendEmptyMessage(0);
        }

        // Advancing by the 1000 ms schedule period keeps the clock moving without querying the
        // time again.
        owner.serverTime += 1000L;
    }
}
