/*
 * Passes a click on a checkable SKU option to the fragment's selection listener, along with the
 * view's tag and checked state. Does nothing if no listener is set. The view must implement
 * Checkable and carry a String tag.
 */
package unnamed;

import android.view.View;
import android.widget.Checkable;

import com.taobao.cun.bundle.detail.fragment.ItemSelectFragment;

public class SkuCheckClickListener implements View.OnClickListener {
	final ItemSelectFragment fragment;

	public SkuCheckClickListener(ItemSelectFragment itemSelectFragment) {
		this.fragment = itemSelectFragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.clickListener != null)
			fragment.clickListener.onItemSelected((String) v.getTag(), ((Checkable) v).isChecked());
	}
}
