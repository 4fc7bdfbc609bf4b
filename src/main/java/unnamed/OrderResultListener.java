/*
 * Order-message handler that removes the activity's order listener from BundleHub on every
 * message, and calls onOrderSucceeded only when the status is 0.
 */
package unnamed;

import com.taobao.cun.bundle.detail.activity.BizDetailActivity;

public class OrderResultListener implements EventHandler2 {

	final BizDetailActivity activity;

	public OrderResultListener(BizDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessage(Prioritized message) {
		onOrderMessage((OrderMessage) message);
	}

	public void onOrderMessage(OrderMessage message) {
		BundleHub.get().removeListener(OrderMessage.class,
				activity.orderListener);
		if (message.getStatus() == 0) {
			BizDetailActivity.onOrderSucceeded(activity);
		}
	}

}
