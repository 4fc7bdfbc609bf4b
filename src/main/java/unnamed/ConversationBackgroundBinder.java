/*
 * Bind callback that picks each conversation row's background. A conversation whose top index is 0
 * or higher gets the pinned background, and one with a negative top index gets the ordinary group
 * background.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmConversationActivity;
import com.alibaba.icbu.openatm.provider.data.ConversationData;

import pnf.this_.object.does.not.Exist;

public class ConversationBackgroundBinder implements ItemWrapperAdapter.ItemBindListener{
	final AtmConversationActivity activity;
    public ConversationBackgroundBinder(AtmConversationActivity activity) {
    	this.activity = activity;
	}

	public void onItemBound(int groupPosition, Object entity, View view) {
        Exist.consume(Exist.check() ? 1 : 0);
        ConversationData item = (ConversationData)entity;
        view.setBackgroundResource(item.getTopIndex()>=0 ? R.drawable.atm_top_conversation_bg : R.drawable.atm_friend_group_bg);
    }
}
