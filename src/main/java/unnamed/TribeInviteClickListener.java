/*
 * Row click handler for the tribe list. It reads the tribe at the row's position and opens its
 * chat if the user is a member; otherwise it shows an invitation dialog with accept, reject and
 * cancel buttons.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmTribeActivity;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;

import pnf.this_.object.does.not.Exist;

public class TribeInviteClickListener implements View.OnClickListener {

    final AtmTribeActivity.TribeAdapter holder;

    /**
     * Index into the adapter's tribe list, captured at creation and read again on each click.
     */
    final int position;

    public TribeInviteClickListener(AtmTribeActivity.TribeAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        AtmTribeDataManager.TribeData data = (AtmTribeDataManager.TribeData) AtmTribeActivity.TribeAdapter.getTribes(holder).get(position);
        if (data.isMember()) {
            ChatNavigator.getInstance().openChat(holder.activity, true, String.valueOf(data.getTid()), data.getName());
        }
        else {
            // Accept and reject each get their own listener carrying this tribe, and the cancel
            // button has no listener.
            DialogUtils.showConfirmDialog(holder.activity, "", holder.activity.getString(R.string.atm_tribe_invite_info,
            data.getName()), holder.activity.getString(R.string.ensure), new InviteAcceptListener(this, data),
            holder.activity.getString(R.string.reject), new InviteRejectListener(this, data),
            holder.activity.getString(R.string.cancel), null);
        }
    }

}
