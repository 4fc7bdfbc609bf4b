/*
 * Waits for a TabIndexEvent with index 4. On that event it reloads the fragment's profile, runs
 * the fragment on its UI thread, and unregisters fragment.mSessionListener, so a registration
 * fires only once.
 */
package unnamed;

import com.taobao.cun.bundle.personalcenter.fragment.MyInformationFragment;

public class ProfileSessionListener implements EventHandler2 {
    final MyInformationFragment fragment;

    public ProfileSessionListener(MyInformationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 更新TabIndex事件
     * @param event 参数
     */
    @Override
    public void handle(Prioritized event) {
        // Any event that is not a TabIndexEvent makes this cast throw ClassCastException.
        handleTabIndex((TabIndexEvent) event);
    }

    public void handleTabIndex(TabIndexEvent event) {
        if (event.getIndex() == 4) {
            fragment.newTab = false;
            fragment.reloadProfile();
            fragment.runOnFragmentUiThread(fragment);
            PersonalCenterBundle.getInstance().removeListener(TabIndexEvent.class, fragment.mSessionListener);
        }
    }
}
