/*
 * Turns off automatic cloud message sync when clicked. It shows a tip toast, saves the setting as
 * off, cancels the dialog and refreshes the sync status view so the view shows the new setting.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;
import com.alibaba.icbu.openatm.R;

public class AutoSyncOffClickListener implements View.OnClickListener {
    final TalkingActivity activity;
    final AlertDialog dialog;

    public AutoSyncOffClickListener(TalkingActivity activity, AlertDialog dialog) {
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
