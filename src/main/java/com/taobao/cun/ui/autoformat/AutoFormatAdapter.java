package com.taobao.cun.ui.autoformat;

import android.widget.TextView;

/**
 * Supplies the tags of an AutoFormatFrameLayout and the gaps and sizes it lays them out with.
 * notifyDataChanged rebuilds the tags in the layout the adapter is set on.
 */
public abstract class AutoFormatAdapter {

	private AutoFormatFrameLayout layout;

	void attach(AutoFormatFrameLayout layout) {
		this.layout = layout;
	}

	public abstract int getItemCount();

	public abstract TextView createItemView(int position);

	/** Pixels between two tags of a row. */
	public abstract int getHorizontalGap();

	/** Pixels between two rows. */
	public abstract int getVerticalGap();

	public abstract int getHorizontalPadding();

	/** The least height of a tag, in pixels. */
	public abstract int getTagMinHeight();

	public abstract int getTextSize();

	public void notifyDataChanged() {
		if (layout != null) {
			layout.rebuild();
		}
	}
}
