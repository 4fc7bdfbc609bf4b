/*
 * Lays out the publish screen's category picker as rows of four equal-width text labels with small
 * separators between them, and tracks which single label is selected. The constructor converts the
 * fixed sizes once and derives the label width from the screen width, so every label built later
 * shares that width. Clicking a label restyles it, clears the old selection and notifies the
 * activity; getSelectedTag and getSelectedLabelText then read that selection back.
 */
package com.taobao.cun.bundle.community.helper;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.mtop.response.model.CategoryModel;
import com.taobao.cun.bundle.community.ui.activity.CommunityPublishActivity;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class PublishModelHelper {
	private CommunityPublishActivity activity;
	/**
	 * The currently selected label, or null; only the click listener sets it.
	 */
	private TextView selectedLabel = null;

	private int labelWidth = 0;
	private int rowTopMargin = 0;
	private int separatorSize = 0;
	private int separatorMargin = 0;
	private int horizontalPadding = 0;

	public PublishModelHelper(CommunityPublishActivity activity) {
		super();
		// The sizes must be set before computeLabelWidth runs, because it reads them.
		this.activity = activity;
		separatorSize = UIHelper.toPixels(2, activity.getResources());
		separatorMargin = UIHelper.toPixels(5, activity.getResources());
		horizontalPadding = UIHelper.toPixels(25, activity.getResources());
		rowTopMargin = UIHelper.toPixels(16, activity.getResources());
		computeLabelWidth();
	}
	
	
	/**
	 * A null or empty list returns early and leaves any earlier views in place. Otherwise a new
	 * row starts at every fourth category, and only rows after the first get a top margin.
	 */
	public void showCategories(List<CategoryModel> categories, LinearLayout categoryView, String categoryName) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		if (categories == null || categories.size() == 0) {
			return;
		}

		categoryView.removeAllViews();
		LinearLayout row = null;
		int size = categories.size();
		for (int i = 0; i < size; i++) {
			if (i % 4 == 0) {
				row = createRow(i != 0);
				categoryView.addView(row);
			}
			TextView temp = createLabel(categories.get(i));
			if (categoryName != null && categoryName.equals(categories.get(i).name)) {
				// Selects the matching category by simulating a click, which also notifies the
				// activity; if several names match, the last one ends up selected.
				temp.performClick();
			}
			row.addView(temp);
			// Separators go only between labels in the same row. With six categories, the first
			// row gets separators after its first three labels and the second row gets one after
			// the fifth label.
			if (((i + 1) % 4 != 0) && i != categories.size() - 1) {
				row.addView(createSeparator());
			}
		}
	}

	public LinearLayout createRow(boolean topMargin) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		int heightPixels = UIHelper.toPixels(20, activity.getResources());
		LinearLayout row = new LinearLayout(activity);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPixels);
		if (topMargin) {
			lp.topMargin = rowTopMargin;
		}
		row.setLayoutParams(lp);
		return row;
	}

	public TextView createLabel(CategoryModel model) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		TextView label = new TextView(activity);
		label.setGravity(Gravity.CENTER);
		label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		label.setTextColor(Color.parseColor("#444444"));
		label.setText(model.name);
		if (model.id != null) {
			label.setTag(model.id);
		}
		label.setOnClickListener(labelClickListener);
		LayoutParams lp = new LayoutParams(labelWidth, LayoutParams.MATCH_PARENT);
		lp.gravity = Gravity.CENTER_VERTICAL;
		label.setLayoutParams(lp);
		return label;
	}

	public ImageView createSeparator() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		ImageView separator = new ImageView(activity);
		separator.setImageResource(R.drawable.cmm_action_separate_icon);
		LayoutParams lp = new LayoutParams(separatorSize, separatorSize);
		lp.leftMargin = separatorMargin;
		lp.rightMargin = separatorMargin;
		separator.setLayoutParams(lp);
		return separator;
	}

	public int computeLabelWidth() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Splits the width left after both side paddings and three separators with their margins
		// into four. For example, a 1080 pixel width with padding 75, separator 6 and margin 15
		// gives (1080 - 150 - 18 - 90) / 4 = 205, with the remainder dropped.
		labelWidth = (dm.widthPixels - (2 * horizontalPadding) - 3 * separatorSize - 3 * (2 * separatorMargin)) / 4;
		return labelWidth;
	}

	View.OnClickListener labelClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dex2jar2.b(dex2jar2.a() ? 1 : 0);
			// Only the previous label is reset to the plain white and grey style; clicking the
			// selected label again keeps it selected and still notifies the activity.
			if (selectedLabel != null && selectedLabel != v) {
				selectedLabel.setBackgroundColor(Color.parseColor("#FFFFFF"));
				selectedLabel.setTextColor(Color.parseColor("#444444"));
			}
			v.setBackgroundResource(R.drawable.community_label_round_rect);
			((TextView) v).setTextColor(Color.parseColor("#FFFFFF"));
			selectedLabel = (TextView) v;
			activity.onCategorySelected();
		}
	};

	public String getSelectedTag() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		String temp = null;
		if (selectedLabel != null) {
			Logger.logVerbose("PublishModelHelper",
					"labelName = " + selectedLabel.getText().toString());
			// The tag is the category id, or null if the category had none.
			temp = (String) selectedLabel.getTag();
		}
		return temp;
	}
	
	public String getSelectedLabelText() {
		if (selectedLabel != null && selectedLabel.getText() != null) {
			return selectedLabel.getText().toString();
		}
		return null;
	}
	
	/**
	 * Returns null for a null or empty list, else a new list without the entries whose pid is "0";
	 * a null pid is kept. The result can be empty.
	 */
	public static List<CategoryModel> filterCategories(List<CategoryModel> categories) {
		List<CategoryModel> result = null;

		if (categories != null && categories.size() != 0) {
			result = new ArrayList<CategoryModel>();
			for (CategoryModel c : categories) {
				if (!"0".equals(c.pid)) {// 过滤点父抱归类
					result.add(c);
				}
			}
		}
		return result;
	}
	
}
