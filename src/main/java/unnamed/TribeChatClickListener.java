/*
 * Click handler on the tribe profile screen that opens the member list for the activity's current
 * tribe id through the ChatNavigator singleton.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmTribeProfileActivity;

import pnf.this_.object.does.not.Exist;

public class TribeChatClickListener implements View.OnClickListener {

    final AtmTribeProfileActivity activity;

    public TribeChatClickListener(AtmTribeProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        ChatNavigator.getInstance().openTribeMembers(activity, AtmTribeProfileActivity.getTribe(activity).getTid());
    }

}
