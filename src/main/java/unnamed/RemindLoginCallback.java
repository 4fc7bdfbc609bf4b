/*
 * After login, queries the reminder status for the owning panel's item and hands the answer to
 * RemindSubscribeCallback, which sets the reminder if none exists.
 */
package unnamed;

import com.taobao.android.detail.kit.utils.LoginChecker;

class RemindLoginCallback implements LoginChecker.LoggedInCallback {
    final RemindPanel owner;

    RemindLoginCallback(RemindPanel remindPanel) {
        this.owner = remindPanel;
    }

    @Override
    public void onLoggedIn() {
        this.owner.remindManager.requestCode(this.owner.context, this.owner.bottomBarData.itemId, new RemindSubscribeCallback(this));
    }
}
