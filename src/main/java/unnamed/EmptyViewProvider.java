package unnamed;

import android.content.Context;
import android.view.View;
import com.taobao.cun.bundle.cart.R;

/**
 * Inflates the detail_view_empty layout with no parent, so the caller must attach it, and the
 * root's layout params are not applied until it does.
 */
class EmptyViewProvider implements ViewFactory {
	final LoadingViewFactory factory;

	EmptyViewProvider(LoadingViewFactory factory) {
		this.factory = factory;
	}

	@Override
	public View createView(Context context) {
		return View.inflate(context, R.layout.detail_view_empty, null);
	}
}
