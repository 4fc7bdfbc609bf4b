/*
 * Reached after login through RemindLoginCallback and checks the reminder status again: an
 * existing reminder only updates the button, while a missing one or a failed check calls
 * refreshRemindState to set the reminder.
 */
package unnamed;

import android.content.Context;
import com.taobao.android.detail.kit.R;

class RemindSubscribeCallback implements SeckillActionHandler.ResultListener {
    final RemindLoginCallback owner;

    RemindSubscribeCallback(RemindLoginCallback remindLoginCallback) {
        this.owner = remindLoginCallback;
    }

    @Override
    public void onCodeResult(Context context, boolean z) {
        // owner.owner is the RemindPanel held by the login callback.
        if (z && this.owner.owner.remindButton != null) {
            this.owner.owner.remindButton.setText(this.owner.owner.context.getString(R.string.detail_hot_set_remind_success));
            this.owner.owner.remindButton.setEnabled(false);
            return;
        }
        this.owner.owner.refreshRemindState();
    }

    @Override
    public void onCodeError(Context context, int i, String str) {
        this.owner.owner.refreshRemindState();
    }
}
