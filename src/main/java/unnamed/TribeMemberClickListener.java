/*
 * Click handler on a tribe member row that opens the current user's own profile when the member's
 * uid matches the signed-in user id. For any other member it opens that member's profile.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmTribeMembersActivity;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;

import pnf.this_.object.does.not.Exist;

public class TribeMemberClickListener implements View.OnClickListener {

    final AtmTribeMembersActivity.MembersAdapter holder;

    /**
     * Member bound to this row when the listener is created.
     */
    final AtmTribeDataManager.MemberData member;

    public TribeMemberClickListener(AtmTribeMembersActivity.MembersAdapter holder, AtmTribeDataManager.MemberData member) {
        this.holder = holder;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (AtmSessionStore.isSameId(AtmState.getUserId(), member.getUid())) {
            ChatNavigator.getInstance().openSelfProfile(holder.activity);
        }
        else {
            ChatNavigator.getInstance().openProfile(holder.activity, member.getUid());
        }
    }

}
