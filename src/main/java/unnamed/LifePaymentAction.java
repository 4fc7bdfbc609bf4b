/*
 * Runs the utility payment flow. After the login check it requests an authorization URL, and
 * LifePaymentHandler opens that URL in an H5 container configured by the three builders here.
 * authListener then launches payment or requests a charge URL whose result returns on handler as
 * what 2.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class LifePaymentAction extends AbstractLoginAction {

	/**
	 * Message what 1 carries the authorization URL result and what 2 the charge URL result.
	 */
	Handler handler = new Handler(Looper.getMainLooper(), new LifePaymentHandler(this));

	/**
	 * Not registered here; LifePaymentHandler adds it just before opening the authorization page.
	 */
	EventHandler2<DataMessage> authListener = new LifePaymentAuthListener(this);

	public LifePaymentAction(Context context, Map<String, String> params) {
		super(context, params);
	}

	public void start() {
		Exist.b(Exist.a() ? 1 : 0);
		if (!checkLogin("service-alipay/life_payment"))
			return;

		DialogHelper.dismissProgressDialog(progressDialog);
		progressDialog = DialogHelper.showLoadingDialog(context,
				new AlipayRequestFactory().createAppAuthRequest(handler.obtainMessage(1)));
	}

	final JSONArray buildOverrideUrls(String callbackUrl) {
		Exist.b(Exist.a() ? 1 : 0);
		JSONArray overrideUrls = new JSONArray();

		// putOpt skips null values, so a null callback URL leaves this entry as an empty object.
		JSONObject urlJson0 = new JSONObject();
		try {
			urlJson0.putOpt("url",
					callbackUrl);
		} catch (Exception ignored) { }
		overrideUrls.put(urlJson0);

		JSONObject urlJson1 = new JSONObject();
		try {
			urlJson1.putOpt("url",
					"https://lifeexprod.alipay.com/h5/partnerpay.htm");
		} catch (Exception e) {
		}
		overrideUrls.put(urlJson1);

		return overrideUrls;
	}

	final JSONObject buildPageLoadedJs(String authUrl) {
		Exist.b(Exist.a() ? 1 : 0);
		JSONObject js = new JSONObject();

		try {
			// Keys are URL patterns and values are scripts run after the page loads. The first
			// hides the first element with class "head"; the second replaces the bridge object on
			// the authorization page with a stub whose call does nothing.
			js.put("https://jiaofei.alipay.com/*",
					"javascript:try{document.getElementsByClassName('head')[0].style.display = 'none';}catch(err){}");
			js.put(authUrl,
					"javascript:var AlipayJSBridge = function(){this.call = function(m){}}");
		} catch (Exception ignored) { }

		return js;
	}

	final JSONObject buildSessionCookies() {
		Exist.b(Exist.a() ? 1 : 0);
		JSONObject cookies = new JSONObject();
		try {
			// Maps a domain to a semicolon-separated list of cookie names, sent as the
			// _cleanSessionCookie parameter.
			cookies.putOpt("alipay.com",
					"ctoken;ALIPAYJSESSIONID");
		} catch (Exception e) {
		}
		return cookies;
	}
}
