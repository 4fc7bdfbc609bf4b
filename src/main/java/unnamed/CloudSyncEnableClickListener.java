package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

/**
 * Enables cloud sync from a dialog. Unlike CloudSyncStartClickListener, its callback also turns
 * auto sync on and reloads from index 0 when the enabling succeeds.
 */
public class CloudSyncEnableClickListener implements View.OnClickListener {
    final TalkingActivity activity;
    final AlertDialog dialog;

    public CloudSyncEnableClickListener(TalkingActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        AtmContext2.getSessionContext().enableCloudSync(new CloudSyncEnableCallback(this));
    }
}
