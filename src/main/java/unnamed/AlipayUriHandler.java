/*
 * Routes two URIs to their actions by joining authority and path and comparing the result with
 * fixed strings. On a match, the raw query becomes the action's parameters and the action is
 * started; route returns false for any other URI. One instance is shared through a lazily created
 * holder.
 */
package unnamed;

import android.content.Context;

import java.net.URI;
import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class AlipayUriHandler implements UrlHandler {

	@Override
	public boolean route(Context context, URI uri) {
		Exist.b(Exist.a() ? 1 : 0);
        boolean handled = true;
        
		String authority = StringUtils2.defaultIfBlank(uri.getAuthority(), "");
		String path = StringUtils2.defaultIfBlank(uri.getPath(), "");
        String uriPath = authority + path;

		if ("service-alipay/life_payment".equals(uriPath)) {
			HashMap<String, String> params = UriUtils.parseQuery(uri.getRawQuery());
			LifePaymentAction action = new LifePaymentAction(context, params);
			action.start();
		}
		else if ("service-alipay/city_facilitator".equals(uriPath)) {
			HashMap<String, String> params = UriUtils.parseQuery(uri.getRawQuery());
			CityFacilitatorAction action = new CityFacilitatorAction(context, params);
			action.start();
		}
        else
            handled = false;
        
        return handled;
	}

	@Override
	public int getPriority() {
		Exist.b(Exist.a() ? 1 : 0);
		return 6;
	}

	/**
	 * The nested holder class is initialized on the first call, which the JVM performs only once
	 * even with concurrent callers.
	 */
	public static AlipayUriHandler getInstance() {
		Exist.b(Exist.a() ? 1 : 0);
		return InstanceHolder.instance;
	}

	static class InstanceHolder {
		private static AlipayUriHandler instance = new AlipayUriHandler();
	}
}
