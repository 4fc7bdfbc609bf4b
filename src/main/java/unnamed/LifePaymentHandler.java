/*
 * Handles both network results of the payment flow on the main thread, always closing the loading
 * dialog first. For the authorization URL it registers the page listener and opens the URL in an
 * H5 container with override URLs, page scripts and cookie names. For the charge URL it posts a
 * VillageManagerMessage with status 1 and the URL, or status 0 plus an error toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

class LifePaymentHandler implements Handler.Callback {

	final LifePaymentAction action;

	LifePaymentHandler(LifePaymentAction action) {
		this.action = action;
	}

	@Override
	public boolean handleMessage(Message msg) {
		Exist.b(Exist.a() ? 1 : 0);
		DialogHelper.dismissProgressDialog(action.progressDialog);

		// Any other what value only closes the dialog and still returns true.
		switch (msg.what) {

		// 获取服务窗免登链接并打开
		case 1:

			AppAuthCodeRequest authRequest = (AppAuthCodeRequest) msg.obj;

			// A failed request or a blank URL only closes the dialog.
			if (authRequest.isSuccess() && StringUtils2.isNotBlank(authRequest.url)) {
				// The authorization URL's redirect_uri becomes the first entry of the override
				// list.
				String callbackUrl = UriUtils.getQueryParam(
						authRequest.url,
						"redirect_uri");

				JSONArray overrideUrls = action.buildOverrideUrls(callbackUrl);
				JSONObject pageLoadedJs = action.buildPageLoadedJs(authRequest.url);

				// Registering before openPage lets events raised while the page opens reach the
				// listener.
				ServiceNavigator.getInstance().addListener(DataMessage.class, action.authListener);

				ServiceNavigator.getInstance().openPage(
						action.context,
						new UrlBuilder().setHost("tb_h5container")
								.addEncodedParam("myBrowserUrl", authRequest.url)
								.addEncodedParam("_overrideUrl", overrideUrls.toString())
								.addEncodedParam("_pageLoadedJs", pageLoadedJs.toString())
								.addEncodedParam("_cleanSessionCookie",
										action.buildSessionCookies().toString())
								.build());
			}

			break;

		// 获取充值链接并打开
		case 2:

			PucChargeUrlRequest chargeRequest = (PucChargeUrlRequest) msg.obj;

			if (chargeRequest.isSuccess() && StringUtils2.isNotBlank(chargeRequest.url)) {
				ServiceNavigator.getInstance().addModule(
						new VillageManagerMessage(1, chargeRequest.url));
			}
			else {
				ServiceNavigator.getInstance().addModule(
						new VillageManagerMessage(0));

				DialogHelper.showImageTextToast(
						action.context,
						R.drawable.toast_error,
						StringUtils2.defaultIfBlank(chargeRequest.getErrorMessage(),
								action.context.getString(R.string.net_work_error)));
			}

			break;
		}

		return true;
	}
}
