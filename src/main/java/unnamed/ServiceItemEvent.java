/*
 * Carries a tapped service item and the context to navigate from.
 */
package unnamed;

import android.content.Context;

public class ServiceItemEvent {

	public ServiceItem item;
	public Context context;

	public ServiceItemEvent(Context context, ServiceItem item) {
		this.context = context;
		this.item = item;
	}
}
