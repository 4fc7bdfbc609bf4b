/*
 * Accept button of the tribe invitation dialog: it sends an acceptance for the tribe id through
 * the activity's tribe service, then shows a progress dialog stored on the activity.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmTribeActivity;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;

import pnf.this_.object.does.not.Exist;

class InviteAcceptListener implements View.OnClickListener {

    final TribeInviteClickListener parent;

    final AtmTribeDataManager.TribeData tribeData;

    InviteAcceptListener(TribeInviteClickListener parent, AtmTribeDataManager.TribeData tribeData) {
        this.parent = parent;
        this.tribeData = tribeData;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        AtmTribeActivity.getTribeService(parent.holder.activity).answerInvitation(tribeData.getTid(), true);
        // TribeMessageHandler dismisses and clears this stored dialog when it handles code 4 while
        // the activity is not paused.
        AtmTribeActivity.setProgressDialog(parent.holder.activity, DialogUtils.showProgress(parent.holder.activity,        "", ""));
    }

}
