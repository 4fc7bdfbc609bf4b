/*
 * Title cell that removes the title's long-click listener once the view is created and hides the
 * share layout after every bind.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * 隐藏分享控件，并取消标题长按
 *
 */
public class TitleViewHolder extends TitleView {

	public TitleViewHolder(Context context) {
		super(context);
	}

	@Override
	protected View createView(Context context) {
		View view = super.createView(context);
		titleText.setOnLongClickListener(null);
		return view;
	}

	@Override
	protected void bindData(ItemInfoComponent data) {
		super.bindData(data);
		// Runs after super.bindData, so the layout stays hidden however the parent set it.
		shareLayout.setVisibility(View.GONE);
	}

}
