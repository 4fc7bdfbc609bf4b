/*
 * Asks the session to enable cloud sync when clicked. The dialog stays open here. The result
 * callback closes it and reloads messages from the index this listener holds.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

public class CloudSyncStartClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final TalkingActivity activity;
    final int index;

    public CloudSyncStartClickListener(TalkingActivity activity, int index, AlertDialog dialog) {
        this.activity = activity;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        AtmContext2.getSessionContext().enableCloudSync(new CloudSyncResultCallback(this));
    }
}
