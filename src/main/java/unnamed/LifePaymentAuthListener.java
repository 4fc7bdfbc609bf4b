/*
 * Reacts to page events from the payment container. When a message is enabled it stops listening.
 * It hands the payment page's query to the pay launcher, and for any other page it takes the auth
 * code and requests a charge URL.
 */
package unnamed;

import android.net.Uri;

import pnf.this_.object.does.not.Exist;

class LifePaymentAuthListener implements EventHandler2 {

	final LifePaymentAction action;

	LifePaymentAuthListener(LifePaymentAction action) {
		this.action = action;
	}

	@Override
	public void handle(Prioritized message) {
		Exist.b(Exist.a() ? 1 : 0);
		// The raw EventHandler2 signature receives Prioritized, so the message is cast; a
		// non-DataMessage throws ClassCastException.
		handleAuthResult((DataMessage) message);
	}

	public void handleAuthResult(DataMessage message) {
		Exist.b(Exist.a() ? 1 : 0);
		// After this removal, later page events no longer reach this listener.
		if (message.enabled) {
			ServiceNavigator.getInstance().removeListener(DataMessage.class, this);
		}
		else {
			if (message.title.contains("lifeexprod.alipay.com/h5/partnerpay.htm")) {
				AlipayPayLauncher payLauncher = ServiceNavigator.getInstance().getService(
						AlipayPayLauncher.class);
				if (payLauncher != null) {
					Uri uri = UriUtils.parseUri(message.url);
					if (uri != null) {
						String orderInfo = uri.getQuery();
						// The payment page's query string becomes the order info, with an appId
						// parameter appended after an ampersand.
						orderInfo += "&appId=\"YOUR_ALIPAY_APP_ID\"";

						payLauncher.pay2(AppContext.getContext(),
								orderInfo,
								new PayResultCallback(this));
					}
				}
			}
			else {
				// The charge result returns to LifePaymentHandler as what 2, which closes the
				// dialog opened below.
				String authCode = UriUtils.getQueryParam(message.url, "auth_code");

				DialogHelper.dismissProgressDialog(action.progressDialog);
				action.progressDialog = DialogHelper.showLoadingDialog(
						action.context,
						new AlipayRequestFactory().createChargeRequest(authCode,
								action.handler.obtainMessage(2)));
			}
		}
	}
}
