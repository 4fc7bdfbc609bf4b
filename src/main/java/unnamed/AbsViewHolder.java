/*
 * Base for a view holder that list adapters can share. inflate2 asks the subclass's createView for
 * the row view, stores it and tags it with this holder. bindData10 then passes data to onBind only
 * once that view exists. The activity is taken from the fragment at construction. When the
 * activity is null, inflate2 returns null and bindData10 returns false, so inflate2 must run
 * before bindData10.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.order.ui.common.AbsFragment;

/**
 * 数据绑定抽象类，加了一层，是为了方便在Adapter之间的相对复用<br>
 * 通过{@link #inflate2(ViewGroup)} 加载布局<br>
 * 通过{@link #bindData10(Object)} 去绑定数据<br>
 *
 */
public abstract class AbsViewHolder<T> {
	protected final AbsFragment fragment;
	protected final Activity activity;
	protected View view;

	public AbsViewHolder(AbsFragment fragment) {
		if (fragment == null) {
			throw new IllegalArgumentException("new AbsHolder fail,act is null");
		}
		this.fragment = fragment;
		this.activity = fragment.getActivity();
	}

	/**
	 * 加载布局
	 * 
	 * @param listView
	 * @return
	 */
	public View inflate2(ViewGroup listView) {
		if (activity == null) {
			return null;
		}

		this.view = createView(listView);

		if (this.view != null) {
			// Tagging the view with its holder lets an adapter get the holder back from a recycled
			// view through getTag.
			this.view.setTag(this);
		}

		return view;
	}

	/**
	 * 绑定数据
	 * 
	 * @param data
	 */
	public boolean bindData10(T data) {
		// Returns false without calling onBind when data is null or inflate2 has not produced a
		// view.
		if (data != null && view != null && activity != null) {
			return onBind(data);
		}
		return false;
	}

	/**
	 * 设置，View 的最外层Container的显示隐藏
	 * 
	 * @param visible
	 *            true 为显示，false为隐藏
	 */
	public void setVisible(boolean visible) {
		if (view != null) {
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}

	}

	protected void setTextOrHide(TextView tv, String text) {
		if (tv != null) {
			// Null or empty text hides the label instead of showing a blank one, so "" gives GONE.
			if (TextUtils.isEmpty(text)) {
				tv.setVisibility(View.GONE);
			} else {
				tv.setVisibility(View.VISIBLE);
				tv.setText(text);
			}
		}
	}

	public void onAttach() {

	}

	/**
	 * 创建View，包括布局加载和找到对应的View id
	 * 
	 * @param listView
	 */
	protected abstract View createView(ViewGroup listView);

	/**
	 * 绑定数据，将数据设置到指定的View上
	 * 
	 * @param data
	 */
	protected abstract boolean onBind(T data);

}
