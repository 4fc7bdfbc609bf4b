/*
 * Bus handler that passes a TabSwitchEvent's index, silent flag and extra to the activity's
 * updateTabBadge. It must be subscribed under TabSwitchEvent.class, since handle casts the event
 * without checking.
 */
package unnamed;

import com.taobao.cun.bundle.home.HomeActivity;

/**
 * 导航事件处理器
 */
public class NavigateEventHandler implements EventHandler2 {

    final HomeActivity activity;

    public NavigateEventHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Prioritized event) {
        onNavigateEvent((TabSwitchEvent) event);
    }

    public void onNavigateEvent(TabSwitchEvent event) {
        activity.updateTabBadge(event.getIndex(), event.isSilent(), event.getExtra());
    }
}
