/*
 * Each method builds a Message on a main-looper Handler and passes it, with the delay, to a proxy
 * singleton. Whenever that message is dispatched, MainHandlerCallback hands its obj to the
 * caller's callback on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThreadScheduler implements CommissionService {
	@Override
	public Object scheduleTask(long delayMillis, CommissionService.ResultCallback callback) {
		CommissionProxy commissionProxy = CommissionProxy.getInstance();
		// A what of 1 tags commission requests and a what of 2 tags repeat checks; the proxy's
		// return value goes straight back to the caller.
		return commissionProxy.requestCommission(delayMillis,
				new Handler(Looper.getMainLooper(), new MainHandlerCallback(callback)).obtainMessage(1));
	}

	@Override
	public Object scheduleRepeat(long delayMillis, ResultCallback callback) {
		CheckOrderProxy checkOrderProxy = CheckOrderProxy.getInstance();
		return checkOrderProxy.checkPrepared(delayMillis,
				new Handler(Looper.getMainLooper(), new MainHandlerCallback(callback)).obtainMessage(2));
	}

	static class MainHandlerCallback implements Handler.Callback {

		private CommissionService.ResultCallback callback;

		MainHandlerCallback(CommissionService.ResultCallback callback) {
			this.callback = callback;
		}

		@Override
		public boolean handleMessage(Message msg) {
			// Both tags deliver msg.obj in the same way; any other what is still consumed by
			// returning true, but the callback is not called.
			if (msg.what == 1) {
				callback.onResult(msg.obj);
			} else if (msg.what == 2) {
				callback.onResult(msg.obj);
			}
			return true;
		}
	}
}
