/*
 * Shows a toast on the UI thread with the error code of a failed enabling placed into the open
 * cloud error string. The result must be an Integer, or the cast throws.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;
import com.alibaba.icbu.openatm.R;

	class CloudSyncEnableErrorRunnable implements Runnable {
		final CloudSyncEnableCallback owner;
		final Object result;

		CloudSyncEnableErrorRunnable(CloudSyncEnableCallback owner, Object errorCode) {
			this.owner = owner;
			this.result = errorCode;
		}

		@Override
		public void run() {
			Exist.b(Exist.a() ? 1 : 0);
			int code = ((Integer)this.result).intValue();
			String cloudSyncError = String.format(this.owner.owner.activity.getString(R.string.atm_open_cloud_error), new Object[]{
				Integer.valueOf(code)});
			DialogUtils.showShortToast(this.owner.owner.activity.getActivity(), cloudSyncError);
		}
	}
