/*
 * Handles the result of enabling cloud sync from the start dialog. An error becomes a toast on the
 * UI thread. In both cases, messages then reload from the saved index and the dialog closes.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

	class CloudSyncResultCallback implements ResultCallback7 {
		final CloudSyncStartClickListener parent;

		CloudSyncResultCallback(CloudSyncStartClickListener parent) {
			this.parent = parent;
		}

		@Override
		public void onResult(Object errorCode) {
			Exist.b(Exist.a() ? 1 : 0);
			if (errorCode != null) {
				this.parent.activity.runOnUiThread(new CloudSyncErrorRunnable(this, errorCode));
			}

			TalkingActivity.getChatController(this.parent.activity).loadMessages(this.parent.index);
			this.parent.dialog.cancel();
		}
	}
