/*
 * Formats the error code from a failed cloud sync start into the open cloud error string and shows
 * it as a toast. A result that isn't an Integer makes the cast throw.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;
import com.alibaba.icbu.openatm.R;

	class CloudSyncErrorRunnable implements Runnable {
		final CloudSyncResultCallback owner;
		final Object result;

		CloudSyncErrorRunnable(CloudSyncResultCallback owner, Object errorCode) {
			this.owner = owner;
			this.result = errorCode;
		}

		@Override
		public void run() {
			Exist.b(Exist.a() ? 1 : 0);
			int code = ((Integer)this.result).intValue();
			String cloudSyncError = String.format(this.owner.parent.activity.getString(R.string.atm_open_cloud_error), new Object[]{
				Integer.valueOf(code)});
			DialogUtils.showShortToast(this.owner.parent.activity.getActivity(), cloudSyncError);
		}
	}
