/*
 * On click, shows the open auto sync tip, stores auto sync of cloud messages as off, cancels the
 * dialog and refreshes the sync status view so the view reflects the new setting.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;
import com.alibaba.icbu.openatm.R;

public class AutoSyncOffConfirmClickListener implements View.OnClickListener {
    final TalkingActivity activity;
    final AlertDialog dialog;

    public AutoSyncOffConfirmClickListener(TalkingActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        DialogUtils.showToast(activity.getActivity(), R.string.atm_open_auto_sync_tip);
        AtmSettings.getInstance().setAutoSyncCloudMsg(false);
        dialog.cancel();
        TalkingActivity.getSyncStatusView(activity).refresh();
    }
}
