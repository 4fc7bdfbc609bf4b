package android.taobao.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Vertical list that builds one child per adapter item without recycling, with a divider between
 * items. Item k is therefore child 2k.
 */
public class ShowAllListView extends LinearLayout implements View.OnClickListener {
	protected ListAdapter mAdapter;
	private Drawable divider;
	private int dividerHeight = 1;
	private int selectorResId = 0;

	private AdapterView.OnItemClickListener onItemClickListener;

	protected AdapterDataSetObserver mDataSetObserver;

	public class AdapterDataSetObserver extends DataSetObserver {
		@Override
		public void onChanged() {
			// Views are built only here, on an adapter change notice; setAdapter alone removes the
			// old views and builds nothing.
			updateView();
		}

		@Override
		public void onInvalidated() {
		}
	}

	public ShowAllListView(Context context) {
		super(context);
		setup();
	}

	public ShowAllListView(Context context, AttributeSet attr) {
		super(context, attr);
		setup();
	}

	private void setup() {
		this.setOrientation(LinearLayout.VERTICAL);
		divider = new ColorDrawable(0xFFE5E5E5);
	}

	/**
	 * Divider settings apply only to dividers added after the call.
	 */
	public void setDividerHeight(int height) {
		dividerHeight = height;
	}


	public void setDivider(Drawable divider) {
		this.divider = divider;
	}

	public void setSelectorResId(int resId) {
		this.selectorResId = resId;
	}

	public void setAdapter(ListAdapter adapter) {
		// The adapter must be non-null, since the observer is registered on it unconditionally.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataSetObserver);
		}
		this.removeAllViews();
		mAdapter = adapter;

		if (mDataSetObserver == null) {
			mDataSetObserver = new AdapterDataSetObserver();
		}
		mAdapter.registerDataSetObserver(mDataSetObserver);
	}

	/**
	 * Return the adapter currently used to display data in this ListView.
	 * 
	 * @return The ListView's adapter or null if one has not been set.
	 * 
	 * @see #setAdapter(ListAdapter)
	 * 
	 */
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	public void updateView() {
		int newCount = mAdapter.getCount();
		int oldCount = this.getChildCount();

		int i = 0;
		for (; i < newCount; ++i) {
			// oldCount counts dividers too: item i is child 2i, after the divider at 2i-1. New views
			// are created only for items past the children built so far; the others are reused.
			if (2 * i >= oldCount) {
				if (i != 0) {
					addDivider();
				}
				View child = mAdapter.getView(i, null, this);
				if (selectorResId != 0) {
					child.setBackgroundResource(selectorResId);
				}
				child.setClickable(true);
				child.setOnClickListener(this);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				if (child.getLayoutParams() == null) {
					this.addView(child, layoutParams);
				} else {
					this.addView(child);
				}
			} else {
				View child = mAdapter.getView(i, this.getChildAt(2 * i), this);
				if (selectorResId != 0) {
					child.setBackgroundResource(selectorResId);
				}
				child.setClickable(true);
				child.setOnClickListener(this);
				// Shown again if an earlier change hid it, with the divider before it.
				child.setVisibility(VISIBLE);
				if (i != 0) {
					this.getChildAt(2 * i - 1).setVisibility(VISIBLE);
				}
			}
		}
		// Surplus children, from the divider before the first surplus item, are hidden, not
		// removed, so their indexes stay stable.
		for (i = Math.max(2 * newCount - 1, 0); i < oldCount; ++i)
		{
			this.getChildAt(i).setVisibility(GONE);
		}
	}

	private void addDivider() {
		View dividBar = new View(this.getContext());
		LinearLayout.LayoutParams dividParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, dividerHeight);
		dividBar.setBackgroundDrawable(divider);
		this.addView(dividBar, dividParams);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		// 子视图之间夹有分隔线，所以除以2
		int position = this.indexOfChild(v) / 2;
		if (onItemClickListener != null) {
			// There is no AdapterView here, so the parent is null and the view id serves as the
			// item id.
			onItemClickListener.onItemClick(null, v, position, v.getId());
		}
	}

}
