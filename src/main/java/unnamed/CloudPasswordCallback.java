/*
 * Receives the result of the cloud password check. A non-null error code is shown as a toast on
 * the UI thread. Messages reload from the saved index whether or not the check failed.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

	class CloudPasswordCallback implements ResultCallback7 {
		final CloudPasswordInputClickListener owner;

		CloudPasswordCallback(CloudPasswordInputClickListener owner) {
			this.owner = owner;
		}

		@Override
		public void onResult(Object errorCode) {
			Exist.b(Exist.a() ? 1 : 0);
			if (errorCode != null) {
				this.owner.activity.runOnUiThread(new CloudPasswordErrorRunnable(this, errorCode));
			}

			TalkingActivity.getChatController(this.owner.activity).loadMessages(this.owner.index);
		}
	}
