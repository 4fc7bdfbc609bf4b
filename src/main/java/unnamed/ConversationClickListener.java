/*
 * Click handler that closes the conversation screen by passing its stored AtmConversationActivity
 * to the activity's static finishActivity helper.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmConversationActivity;

import pnf.this_.object.does.not.Exist;

public class ConversationClickListener implements View.OnClickListener{
	final AtmConversationActivity activity;
    public ConversationClickListener(AtmConversationActivity activity) {
        this.activity = activity;
	}

	public void onClick(View v) {
		Exist.consume(Exist.check() ? 1 : 0);
		AtmConversationActivity.finishActivity(activity);
	}
}
