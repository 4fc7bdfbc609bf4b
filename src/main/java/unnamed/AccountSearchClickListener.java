/*
 * Click handler that opens the account search screen from the friends screen. It starts
 * AtmAccountSearchActivity with an explicit intent, and the stored activity serves as both the
 * context and the launcher.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmAccountSearchActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmFriendsActivity;

import pnf.this_.object.does.not.Exist;

public class AccountSearchClickListener implements View.OnClickListener{
	final AtmFriendsActivity activity;
    public AccountSearchClickListener(AtmFriendsActivity activity) {
    	this.activity = activity;
	}

	public void onClick(View v) {
		Exist.consume(Exist.check() ? 1 : 0);
		Intent intent = new Intent(activity, AtmAccountSearchActivity.class);
		activity.startActivity(intent);
	}
}
