/*
 * Click handler that opens the current user's own profile. It starts AtmProfileSelfActivity with
 * the "targetId" extra set to the chat service's user id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmConversationActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmProfileSelfActivity;

import pnf.this_.object.does.not.Exist;

public class ProfileSelfClickListener implements View.OnClickListener {
    final AtmConversationActivity activity;
    public ProfileSelfClickListener(AtmConversationActivity activity) {
        this.activity = activity;
	}

	public void onClick(View v) {
		Exist.consume(Exist.check() ? 1 : 0);
		Intent intent = new Intent(activity, AtmProfileSelfActivity.class);
		// The user id is read at click time, so it is the one for the account that is signed in at
		// that moment.
		intent.putExtra("targetId", AtmState.getChatService().getUserId());
		activity.startActivity(intent);
	}
}
