/*
 * Inflates the detail_view_error layout and keeps its reloadButton, so that a click listener can
 * be attached to it later.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import com.taobao.cun.bundle.cart.R;

class ErrorViewProvider implements ClickableViewFactory {
	final LoadingViewFactory factory;
	private View reloadButton;

	ErrorViewProvider(LoadingViewFactory factory) {
		this.factory = factory;
	}

	@Override
	public View createView(Context context) {
		View view = View.inflate(context, R.layout.detail_view_error, null);
		reloadButton = view.findViewById(R.id.reloadButton);
		return view;
	}

	/**
	 * Call createView first. Before that, reloadButton is null, and each later createView points
	 * it at the newest inflated view.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		reloadButton.setOnClickListener(listener);
	}
}
