/*
 * Matches a URI to an Activity class name by comparing authority plus path, case-insensitively,
 * with the keys of a route table. It then starts that Activity with the raw query turned into
 * extras. A "__onActivityResult" suffix asks for startActivityForResult when the context is an
 * Activity. getRoutes is the override point that subclasses use to swap tables.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.net.URI;
import java.util.Map;

public class RouteAction implements UrlHandler {

	private final Map<String, String> routes;
	private final int priority;

	public RouteAction(Map<String, String> routes, int priority) {
		this.routes = routes;
		this.priority = priority;
	}

	/**
	 * 获取所有注册的跳转界面
	 * 
	 * @return 注册的跳转界面
	 * @see DowngradeRouteAction
	 * @see #route
	 */
	protected Map<String, String> getRoutes() {
		return routes;
	}

	@Override
	public boolean route(Context context, URI uri) {
		boolean handled = false;
		String authority = uri.getAuthority();
		String path = uri.getPath();
		String host = "" + (authority == null ? "" : authority) + (path == null ? "" : path);
		String suffix = "__onActivityResult";
		boolean needResult = false;
		if (StringUtils2.isNotBlank(host) && host.endsWith(suffix)) {
			host = host.substring(0, host.length() - suffix.length());
			needResult = true;
		}

		Map<String, String> routes = getRoutes();
		// This is a linear scan in the map's iteration order, and the first key that matches wins.
		for (String hostItem : routes.keySet()) {
			if (hostItem.equalsIgnoreCase(host)) {
				// With a context that is not an Activity, the result request is dropped, and
				// IntentFactory adds FLAG_ACTIVITY_NEW_TASK to a plain start. The request code is
				// always 0.
				if (needResult && context instanceof Activity) {
					((Activity) context).startActivityForResult(
							IntentFactory.createIntent(context, uri.getRawQuery(), routes.get(hostItem)), 0);
				} else {
					context.startActivity(IntentFactory.createIntent(context, uri.getRawQuery(), routes.get(hostItem)));
				}
				handled = true;
				break;
			}
		}
		// False tells the caller that no key matched and no activity was started.
		return handled;
	}

	@Override
	public int getPriority() {
		return priority;
	}
}
