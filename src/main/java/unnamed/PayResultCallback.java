/*
 * Reports the pay launcher's outcome: success posts a VillageManagerMessage with status 2 and
 * ignores the result fields, while failure shows an error toast.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class PayResultCallback implements AlipayPayLauncher.PayResultListener {

	final LifePaymentAuthListener listener;

	PayResultCallback(LifePaymentAuthListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(String resultStatus, String resultInfo,
			String authCode) {
		Exist.b(Exist.a() ? 1 : 0);
		ServiceNavigator.getInstance().addModule(new VillageManagerMessage(2));
	}

	@Override
	public void onFailure(String resultStatus, String resultInfo,
			String authCode) {
		Exist.b(Exist.a() ? 1 : 0);
		// The context is reached through the listener's action, so that action's context must
		// still be usable when payment ends.
		DialogHelper.showImageTextToast(
			listener.action.context,
			R.drawable.toast_error,
			listener.action.context.getString(R.string.service_pay_failed));
	}
}
