/*
 * Bus handler that switches the home activity back to tab 0 when a TabIndexEvent names index 2 or
 * 3 and the current tab is active; it ignores other indexes.
 */
package unnamed;

import com.taobao.cun.bundle.home.HomeActivity;

/**
 * 状态变换事件处理器
 */
public class StatusEventHandler implements EventHandler2 {

    final HomeActivity activity;

    public StatusEventHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Prioritized event) {
        onStatusEvent((TabIndexEvent) event);
    }

    public void onStatusEvent(TabIndexEvent event) {
        if (2 == event.getIndex() || 3 == event.getIndex()) {
            if (HomeActivity.getTabController(activity).getCurrentTab().active) {
                HomeActivity.selectTab(activity, 0);
            }
        }
    }
}
