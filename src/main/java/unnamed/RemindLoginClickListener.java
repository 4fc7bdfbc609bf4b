/*
 * Passes a tap on the reminder button to LoginChecker.ensureLogin together with the panel's
 * RemindLoginCallback, which starts the reminder flow.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.kit.utils.LoginChecker;

class RemindLoginClickListener implements View.OnClickListener {
    final RemindPanel owner;

    RemindLoginClickListener(RemindPanel remindPanel) {
        this.owner = remindPanel;
    }

    @Override
    public void onClick(View view) {
        LoginChecker.ensureLogin(this.owner.remindLoginCallback);
    }
}
