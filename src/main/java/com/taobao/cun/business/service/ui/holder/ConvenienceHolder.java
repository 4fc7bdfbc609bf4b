/*
 * Builds in code a vertical block of a title and a fixed grid of two rows of three tappable text
 * cells, then fills it from ConvenienceData. bindData walks the six cells in order with one
 * running index, so category 0 lands top left and category 5 bottom right; categories beyond six
 * are not shown. Each shown cell carries a Data tag, and the holder itself is the click listener,
 * turning a tap on a tagged cell into a ConvenienceClickEvent on the default EventBus. The
 * container is tagged with this holder so a recycled view hands it back.
 */
package com.taobao.cun.business.service.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.business.service.R;
import com.taobao.cun.business.service.data.ConvenienceCategory;
import com.taobao.cun.business.service.data.ConvenienceData;
import com.taobao.cun.business.service.event.ConvenienceClickEvent;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ConvenienceHolder implements View.OnClickListener {

	public LinearLayout container;

	private TextView titleView;

	private ArrayList<RowUnit> rows;

	/**
	 * Click payload kept as a cell's tag: the category's id and name plus, as extra, the owning
	 * block's categoryName.
	 */
	static class Data {
		String catId;
		String catName;
		String extra;

		public Data(String catId, String catName, String extra) {
			super();
			this.catId = catId;
			this.catName = catName;
			this.extra = extra;
		}
	}

	/**
	 * One horizontal row of three cells. Side padding is 3.1 percent of the screen width,
	 * truncated: on a 1080 px screen that is 33 px.
	 */
	static class RowUnit {
		private LinearLayout layout;
		private ItemUnit leftItem;
		private ItemUnit centerItem;
		private ItemUnit rightItem;

		public RowUnit(Context context) {
			layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.setGravity(Gravity.CENTER);
			int margin = (int) (UIHelper.getScreenWidth(context) * 0.031f);
			layout.setPadding(margin, 0, margin, 0);

			this.leftItem = new ItemUnit(context);
			layout.addView(leftItem.textView);

			this.centerItem = new ItemUnit(context);
			layout.addView(centerItem.textView);

			this.rightItem = new ItemUnit(context);
			layout.addView(rightItem.textView);
		}
	}

	static class ItemUnit {
		private TextView textView;

		public ItemUnit(Context context) {
			this.textView = new TextView(context);
			this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
			this.textView.setTextColor(0xff404040);
			this.textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			// Each cell is 4 ems wide and 44 dp tall, and the equal weight of 0.5 splits leftover
			// row width evenly among the three cells.
			this.textView.setEms(4);
			int padding = UIHelper.dpToPx(context, 7.5f);
			this.textView.setPadding(padding, 0, padding, 0);
			this.textView.setCompoundDrawablePadding(UIHelper.dpToPx(context, 10));
			this.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.convenience_fangwu, 0, 0, 0);

			LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, UIHelper.dpToPx(context,
					44));
			params.weight = 0.5f;
			this.textView.setLayoutParams(params);
		}

		/**
		 * Returns whether a category exists at this position. A position past the list makes the
		 * cell INVISIBLE, so it still holds its slot and the other cells keep their places.
		 */
		public boolean bindItem(int position, ConvenienceData convenienceData, View.OnClickListener listener) {
			dex2jar3.mark(dex2jar3.isActive() ? 1 : 0);
			TextView titleView = this.textView;
			boolean visible = true;
			if (position >= convenienceData.categories.size()) {
				titleView.setVisibility(View.INVISIBLE);
				visible = false;
			} else {
				titleView.setVisibility(View.VISIBLE);
				ConvenienceCategory category = convenienceData.categories.get(position);
				applyIcon(category);
				// The name is shortened with safeSubstring from 0 to 4, matching the 4-em cell
				// width.
				titleView.setText(StringUtil.safeSubstring(category.catName, 0, 4));
				// A fresh tag on each bind means a reused cell always reports the category it now
				// shows.
				titleView.setTag(new Data(category.catId, category.catName, convenienceData.categoryName));
				titleView.setOnClickListener(listener);
			}
			return visible;
		}

		/**
		 * Only icon URIs with the resname scheme change the drawable; parse errors and other
		 * failures are logged and ignored.
		 */
		private void applyIcon(ConvenienceCategory category) {
			dex2jar3.mark(dex2jar3.isActive() ? 1 : 0);
			try {
				Uri uri = Uri.parse(category.iconId);
				if ("resname".equals(uri.getScheme())) {
					int id = 0;
					// A host that reads as a non-zero number leaves id at 0; any other host is
					// looked up by name as a drawable.
					if (StringUtil.toIntOrZero(uri.getHost()) == 0) {
						id = CunAppContext.getDrawableId(StringUtil.emptyIfBlank(uri.getHost()));
					}
					// Math.max clamps any negative id to 0, which sets no left drawable.
					this.textView.setCompoundDrawablesWithIntrinsicBounds(Math.max(0, id), 0, 0, 0);
				}
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
	}

	public ConvenienceHolder(Context context) {
		this.container = new LinearLayout(context);
		// The tag lets a recycled container be cast back to this holder.
		this.container.setTag(this);
		container.setGravity(Gravity.LEFT);
		this.container.setOrientation(LinearLayout.VERTICAL);
		int padding = UIHelper.dpToPx(context, 10);
		container.setPadding(0, padding, 0, padding);

		initTitle(context);
		container.addView(titleView);
		initRows(context);

		for (RowUnit unit : rows) {
			this.container.addView(unit.layout);
		}
	}

	public void bindData(ConvenienceData data) {
		dex2jar3.mark(dex2jar3.isActive() ? 1 : 0);
		// With null data or no categories, the whole block is GONE, so it takes no space in the
		// list.
		if (data != null && data.hasCategories()) {
			container.setVisibility(View.VISIBLE);
			// i runs across both rows: the first row takes positions 0, 1 and 2, the second 3, 4
			// and 5.
			int i = 0;
			for (RowUnit unit : rows) {
				boolean visible = false;
				visible |= unit.leftItem.bindItem(i++, data, this);
				visible |= unit.centerItem.bindItem(i++, data, this);
				visible |= unit.rightItem.bindItem(i++, data, this);
				// With 4 categories the second row shows one cell and stays VISIBLE; with 3 or
				// fewer, every cell in it is empty and the whole row is GONE.
				unit.layout.setVisibility(visible ? View.VISIBLE : View.GONE);
			}
		} else {
			container.setVisibility(View.GONE);
		}
	}

	private void initTitle(Context context) {
		dex2jar3.mark(dex2jar3.isActive() ? 1 : 0);
		this.titleView = new TextView(context);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		titleView.setTextColor(Color.DKGRAY);
		titleView.setText(R.string.service_convenience_title);
		titleView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		int padding1 = UIHelper.dpToPx(context, 10);
		int padding2 = UIHelper.dpToPx(context, 6);
		titleView.setPadding(padding1, padding2, padding1, padding2);
	}

	private void initRows(Context context) {
		dex2jar3.mark(dex2jar3.isActive() ? 1 : 0);
		// The grid always has two rows, which caps it at six categories.
		this.rows = new ArrayList<ConvenienceHolder.RowUnit>();
		this.rows.add(new RowUnit(context));
		this.rows.add(new RowUnit(context));
	}

	@Override
	public void onClick(View v) {
		dex2jar3.mark(dex2jar3.isActive() ? 1 : 0);
		// Only cells bound to a category carry a Data tag, so taps on anything else post nothing.
		if (v.getTag() instanceof Data) {
			Data data = (Data) v.getTag();
			EventBus.getDefault().post(
					new ConvenienceClickEvent(container.getContext(), data.catId, data.catName,
							data.extra));
		}
	}

}
