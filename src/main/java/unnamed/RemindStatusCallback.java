/*
 * Labels RemindPanel's reminder button from the first status query: a set reminder shows the
 * success text and disables the button, while no reminder or an error shows the plain reminder
 * label and leaves the enabled state untouched.
 */
package unnamed;

import android.content.Context;
import com.taobao.android.detail.kit.R;

class RemindStatusCallback implements SeckillActionHandler.ResultListener {
    final RemindPanel owner;

    RemindStatusCallback(RemindPanel remindPanel) {
        this.owner = remindPanel;
    }

    @Override
    public void onCodeResult(Context context, boolean z) {
        if (z && this.owner.remindButton != null) {
            this.owner.remindButton.setText(this.owner.context.getString(R.string.detail_hot_set_remind_success));
            this.owner.remindButton.setEnabled(false);
            return;
        }
        this.owner.remindButton.setText(this.owner.context.getString(R.string.detail_hot_bottombar_remind_name));
    }

    @Override
    public void onCodeError(Context context, int i, String str) {
        this.owner.remindButton.setText(this.owner.context.getString(R.string.detail_hot_bottombar_remind_name));
    }
}
