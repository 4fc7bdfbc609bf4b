/*
 * Guards actions that need a logged-in user. The constructor reads a tryLogin flag from the
 * caller's parameters, and subclasses call checkLogin before doing their work. checkLogin either
 * confirms the session or, when allowed, opens a login page that later reopens the action with
 * tryLogin set to false.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public abstract class AbstractLoginAction {

	protected Context context;
	protected boolean tryLogin;
	protected ProgressDialog progressDialog;

	protected AbstractLoginAction(Context context, Map<String, String> params) {
		this.context = context;

		// Absent params or an absent key default to true; otherwise Boolean.parseBoolean gives
		// true only for "true" in any letter case, so "yes" yields false.
		this.tryLogin = params == null || !params.containsKey("tryLogin")
			? true
			: Boolean.parseBoolean(params.get("tryLogin"));
	}

	protected boolean checkLogin(String callbackUri) {
		Exist.b(Exist.a() ? 1 : 0);
        boolean validate = true;

		LoginService loginService = ServiceNavigator.getInstance().getService(
				LoginService.class);
		if (loginService == null)
            validate = false;
        else if (!loginService.isSessionValid()) {
			if (tryLogin) {
				// The reopened action gets its query as params through AlipayUriHandler, so it
				// will not redirect again. For example, "service-alipay/life_payment" becomes the
				// encoded "service-alipay/life_payment?tryLogin=false".
				callbackUri = StringUtils2.urlEncode(callbackUri + "?tryLogin=false");

				StringBuilder builder = new StringBuilder();
				builder.append("redirectTo?checkList=login");
				builder.append("&callback=");
				builder.append(callbackUri);

				ServiceNavigator.getInstance().openPage(context,
						builder.toString());
			}

            // Still false after opening the login page, so the caller stops here and any retry
            // comes from the callback.
            validate = false;
		}

        return validate;
	}
}
