/*
 * Shows a cloud password error as a toast on the UI thread.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;
import com.alibaba.icbu.openatm.R;

	class CloudPasswordErrorRunnable implements Runnable {
		final CloudPasswordCallback owner;
		final Object result;

		CloudPasswordErrorRunnable(CloudPasswordCallback owner, Object errorCode) {
			this.owner = owner;
			this.result = errorCode;
		}

		@Override
		public void run() {
			Exist.b(Exist.a() ? 1 : 0);
			// The result must be an Integer, or the cast throws. Code 5 gets its own message. Any
			// other code, say 3, is placed into the verify error string through String.format.
			if(((Integer)this.result).intValue() == 5) {
				DialogUtils.showShortToast(this.owner.owner.activity.getActivity(), R.string.atm_cloud_pwd_error);
			} else {
				int code = ((Integer)this.result).intValue();
				String errorString = String.format(this.owner.owner.activity.getString(R.string.atm_cloud_pwd_verify_error), new Object[]{
					Integer.valueOf(code)});
				DialogUtils.showShortToast(this.owner.owner.activity.getActivity(), errorString);
			}

		}
	}
