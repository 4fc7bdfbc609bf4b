/*
 * Handles drawer action buttons on the conversation list. Given a row position and an action code,
 * it looks up the ConversationData at that position and applies the action. Code 1000 pins the
 * conversation and 3000 unpins it, each followed by an adapter refresh. Code 2000 logs a delete
 * event, unpins the conversation and removes it by peer id through the conversation manager.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmConversationActivity;
import com.alibaba.icbu.openatm.activity.ui.DrawerListView;
import com.alibaba.icbu.openatm.constant.TBSConstants;
import com.alibaba.icbu.openatm.provider.data.ConversationData;

import pnf.this_.object.does.not.Exist;

public class ConversationActionListener implements DrawerListView.ActionListener{
	final AtmConversationActivity activity;
    public ConversationActionListener(AtmConversationActivity activity) {
    	this.activity = activity;
	}

	public void onClick(int position, int index) {
		Exist.consume(Exist.check() ? 1 : 0);
		ConversationData conversation = (ConversationData) AtmConversationActivity.getConversations(activity).get(position);
		// A null entry or an unknown action code leaves the list untouched.
		if ( conversation != null ) {
			switch (index) {
			case 1000:
				conversation.setTop(true);
				AtmConversationActivity.getAdapter(activity).notifyDataSetChanged();
				break;
			case 2000:
			    AppEnv.getProvider().logEvent(TBSConstants.delete_session.name());
				conversation.setTop(false);
				AtmConversationActivity.getConversationManager(activity).removeConversation(conversation.getPeerId());
				break;
			case 3000:
				conversation.setTop(false);
				AtmConversationActivity.getAdapter(activity).notifyDataSetChanged();
				break;
			}
		}
	}
}
