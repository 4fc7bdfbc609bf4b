/*
 * Manages the reminder button while RemindPanel asks the handler to set a reminder: on start it
 * saves the current label, shows the success text and locks the button, and on error it puts them
 * back.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;
import com.taobao.android.detail.kit.R;

class RemindSetCallback implements SeckillActionHandler.ActionListener {
    final RemindPanel owner;
    private CharSequence previousText;

    RemindSetCallback(RemindPanel remindPanel) {
        this.owner = remindPanel;
    }

    @Override
    public void onActionStart(Context context) {
        // Saved here so onActionError can restore it; an error arriving without a prior start
        // would restore null.
        this.previousText = this.owner.remindButton.getText();
        this.owner.remindButton.setText(this.owner.context.getString(R.string.detail_hot_set_remind_success));
        this.owner.remindButton.setEnabled(false);
        this.owner.remindButton.setClickable(false);
    }

    @Override
    public void onActionError(Context context, int i, String str) {
        // An error shows a long toast (1 is LENGTH_LONG). The button gets back the state it had
        // before onActionStart.
        this.owner.remindButton.setText(this.previousText);
        this.owner.remindButton.setEnabled(true);
        this.owner.remindButton.setClickable(true);
        Toast.makeText(this.owner.context, this.owner.context.getString(R.string.detail_hot_set_remind_fail), 1).show();
    }
}
