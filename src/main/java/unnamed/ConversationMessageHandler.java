/*
 * Handler callback for the conversation screen. Message 1 ends a pull-to-refresh: an arg1 of 0
 * shows msg.obj as an error, any other value reloads the conversations, and in both cases the
 * list's refresh indicator is completed. Message 2 only reloads.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.alibaba.icbu.openatm.activity.seller.AtmConversationActivity;

import pnf.this_.object.does.not.Exist;

public class ConversationMessageHandler implements Handler.Callback{
    final AtmConversationActivity activity;
    public ConversationMessageHandler(AtmConversationActivity activity) {
        this.activity = activity;
	}

	public boolean handleMessage(Message msg) {
		Exist.consume(Exist.check() ? 1 : 0);
		switch (msg.what) {
		case 1:
			if ( msg.arg1 == 0 ) {
				// error
				DialogUtils.showError(AtmConversationActivity.getActivity(activity), msg.obj);
			} else {
				AtmConversationActivity.refreshConversations(activity);
			}
			AtmConversationActivity.getConversationList(activity).completeRefresh();
			break;
		case 2:
			AtmConversationActivity.refreshConversations(activity);
			break;
		}
		return true;
	}
}
