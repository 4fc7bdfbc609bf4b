/*
 * Inflates the detail_view_loading layout with no parent on every createView call, so the caller
 * attaches and sizes the result.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import com.taobao.cun.bundle.cart.R;

class LoadingViewProvider implements ViewFactory {
	final LoadingViewFactory factory;

	LoadingViewProvider(LoadingViewFactory factory) {
		this.factory = factory;
	}

	@Override
	public View createView(Context context) {
		return View.inflate(context, R.layout.detail_view_loading, null);

	}
}
