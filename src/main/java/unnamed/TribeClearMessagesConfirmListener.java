/*
 * Confirm action of the clear-messages dialog, which sends the clear request for the current
 * tribe.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmTribeProfileActivity;

import pnf.this_.object.does.not.Exist;

class TribeClearMessagesConfirmListener implements View.OnClickListener {

    final TribeClearMessagesClickListener parent;

    TribeClearMessagesConfirmListener(TribeClearMessagesClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Disables the clear-messages view while the request runs; TribeProfileEnableHandler
        // re-enables it on code 2.
        AtmTribeProfileActivity.getClearMsgView(parent.activity).setEnabled(false);
        // The member service takes the tribe id as a String.
        AtmTribeProfileActivity.getMemberService(parent.activity).clearMessages(
                String.valueOf(AtmTribeProfileActivity.getTribe(parent.activity).getTid()));
    }

}
