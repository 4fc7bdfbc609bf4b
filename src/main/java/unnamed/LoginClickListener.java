/*
 * Click handler that starts loading an auth code from the current account's auth URL through the
 * login activity. It does this only when a current account context exists; with no account it does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmLoginActivity;

import pnf.this_.object.does.not.Exist;

public class LoginClickListener implements View.OnClickListener{
	final AtmLoginActivity activity;
    public LoginClickListener(AtmLoginActivity activity) {
    	this.activity = activity;
	}

	public void onClick(View v) {
		Exist.consume(Exist.check() ? 1 : 0);
		AccountContext context = AtmState.getUser();
		if ( context != null ) {
		    AtmLoginActivity.invokeLoadAuthCode(activity, context.getAuthUrl());
		}
	}
}
