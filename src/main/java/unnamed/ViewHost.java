/*
 * Exposes a view and takes a refund order item through setCallback.
 */
package unnamed;

import android.view.View;

public interface ViewHost {

	public View getView();

	public void setCallback(RefundOrderItem refundOrderItem);

}
