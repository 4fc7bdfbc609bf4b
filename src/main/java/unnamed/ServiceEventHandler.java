/*
 * Turns a service item tap into navigation. Once registered with the event bus, it receives
 * ServiceItemEvent and opens the item's entrance, wrapping web addresses in an H5 container page.
 * A flag keeps register from subscribing twice, and one instance is shared.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class ServiceEventHandler {

	private boolean registered;

	public static ServiceEventHandler getInstance() {
		Exist.b(Exist.a() ? 1 : 0);
		return InstanceHolder.instance;
	}

	static class InstanceHolder {
		private static ServiceEventHandler instance = new ServiceEventHandler();
	}

	public void onEventMainThread(ServiceItemEvent event) {
		Exist.b(Exist.a() ? 1 : 0);
		if (event.item == null)
			return;

		String uriString = event.item.entrance;
		if (StringUtils2.isNotBlank(uriString)) {
			if (uriString.startsWith("http")) {
				uriString = new UrlBuilder()
					.setHost("tb_h5container")
					.addEncodedParam("myBrowserUrl", uriString)
					.addEncodedParam("alloweWebViewHistoryBack", "false")
					.build();
			}
				
			ServiceNavigator.getInstance().openPage(event.context, uriString);
		}
	}

	public void register() {
		Exist.b(Exist.a() ? 1 : 0);
		if (registered)
			return;

		registered = true;
		EventBus3.getDefault().register(this);
	}

	public void unregister() {
		Exist.b(Exist.a() ? 1 : 0);
		EventBus3.getDefault().unregister(this);
		// Calls the bus whatever the flag holds, then clears the flag so register can subscribe
		// again.
		registered = false;
	}
}
