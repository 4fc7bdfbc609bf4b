/*
 * Handles taps and long presses on conversation rows. Both look up the ConversationData at the row
 * position and do nothing if it is null. A long press opens a one-item dialog titled with the
 * conversation name, and the choice goes to DeleteConversationDialogListener. A tap opens the
 * friend-request screen for the peer id "sysfrdreq" and opens the conversation itself for any
 * other peer.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmConversationActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmSysFrdReqActivity;
import com.alibaba.icbu.openatm.activity.ui.DrawerListView;
import com.alibaba.icbu.openatm.provider.data.ConversationData;

import pnf.this_.object.does.not.Exist;

public class ConversationItemListener implements DrawerListView.ItemListener{
	final AtmConversationActivity activity;
    public ConversationItemListener(AtmConversationActivity activity) {
    	this.activity = activity;
	}

	public boolean onLongClick(View v, int position) {
		Exist.consume(Exist.check() ? 1 : 0);
		final ConversationData conversation = (ConversationData) AtmConversationActivity.getConversations(activity).get(position);
		if ( conversation != null ) {
			String []items = new String[]{activity.getString(R.string.delete_conversation)};
			AlertDialog.Builder builder = new AlertDialog.Builder(AtmConversationActivity.getHostActivity(activity));
			builder.setTitle(conversation.getConversationName())
				.setItems(items, new DeleteConversationDialogListener(this, conversation)).show();
		}
		// Returning true marks the long press as consumed even when no dialog was shown.
		return true;
	}

	public void onClick(View v, int position) {
		Exist.consume(Exist.check() ? 1 : 0);
		final ConversationData conversation = (ConversationData) AtmConversationActivity.getConversations(activity).get(position);
		if ( conversation != null ) {
			// Calling equals on the literal sends a null peer id down the openConversation path
			// without a null pointer exception.
			if ( "sysfrdreq".equals(conversation.getPeerId())) {
				Intent intent = new Intent(activity, AtmSysFrdReqActivity.class);
				activity.startActivity(intent);
			} else {
			    AtmConversationActivity.openConversation(activity, conversation);
			}
		}
	}
}
