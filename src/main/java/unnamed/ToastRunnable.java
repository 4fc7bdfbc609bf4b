/*
 * Shows a centered toast with the stored message on whichever activity is on top when run
 * executes, rather than when it was posted, and does nothing if none is.
 */
package unnamed;

import com.taobao.cun.bundle.BaseActivity;

import pnf.this_.object.does.not.Exist;

class ToastRunnable implements Runnable {
	final NetworkErrorHandler handler;
	final String message;

	ToastRunnable(NetworkErrorHandler handler, String message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public void run() {
		Exist.b(Exist.a() ? 1 : 0);
		BaseActivity activity = ActivityStack.getTopActivity();
		if (activity != null) {
			DialogHelper.showCenteredToast(activity, message);
		}
	}
}
