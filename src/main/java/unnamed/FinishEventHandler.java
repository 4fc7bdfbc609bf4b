/*
 * Bus handler that finishes the home activity when a RedPacketListener event arrives; that event's
 * priority 2 makes the bus run this on the main thread.
 */
package unnamed;

import com.taobao.cun.bundle.home.HomeActivity;

/**
 * 关闭事件处理器，结束当前页面
 */
public class FinishEventHandler implements EventHandler2 {

    final HomeActivity activity;

    public FinishEventHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Prioritized event) {
        onFinishEvent((RedPacketListener) event);
    }

    public void onFinishEvent(RedPacketListener event) {
        activity.finish();
    }
}
