/*
 * Click listener that asks the order detail fragment to refresh its activity.
 */
package unnamed;

import android.view.View;

import com.taobao.order.ui.detail.ui.OrderDetailFragment;

public class RefreshClickListener2 implements View.OnClickListener {
	final OrderDetailFragment fragment;
	
	public RefreshClickListener2(OrderDetailFragment f) {
		fragment = f;
	}
	
	@Override
	public void onClick(View view) {
		fragment.refreshActivity();
	}
}
