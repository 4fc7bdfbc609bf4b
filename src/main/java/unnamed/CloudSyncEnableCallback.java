package unnamed;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

	class CloudSyncEnableCallback implements ResultCallback7 {
		final CloudSyncEnableClickListener owner;

		CloudSyncEnableCallback(CloudSyncEnableClickListener owner) {
			this.owner = owner;
		}

		@Override
		public void onResult(Object errorCode) {
			Exist.b(Exist.a() ? 1 : 0);
			if (errorCode != null) {
				this.owner.activity.runOnUiThread(new CloudSyncEnableErrorRunnable(this, errorCode));
			} else {
				// Auto sync is switched on and messages reload from 0 only when errorCode is null.
				// On failure only the toast is shown.
				AtmSettings.getInstance().setAutoSyncCloudMsg(true);
				TalkingActivity.getChatController(this.owner.activity).loadMessages(0);
			}
			this.owner.dialog.cancel();
		}
	}
