/*
 * Click handler that asks for confirmation before the tribe's messages are cleared.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmTribeProfileActivity;

import pnf.this_.object.does.not.Exist;

public class TribeClearMessagesClickListener implements View.OnClickListener {

    final AtmTribeProfileActivity activity;

    public TribeClearMessagesClickListener(AtmTribeProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // The cancel button gets no listener and the middle button is left unset. The ensure
        // button is wired to TribeClearMessagesConfirmListener, which does the clearing.
        DialogUtils.showConfirmDialog(activity, null, activity.getString(R.string.atm_tribe_clear_msg_tip),
        activity.getString(R.string.cancel), null, null, null, activity.getString(R.string.ensure),
        new TribeClearMessagesConfirmListener(this));
    }

}
