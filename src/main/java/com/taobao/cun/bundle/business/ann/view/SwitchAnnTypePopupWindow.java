/*
 * Dropdown popup that lists announcement categories and reports which one the user picked. showAt
 * opens the window under an anchor, fades a scrim in over the given parent container and fills the
 * list from the presenter's catalog, with a fixed "#ALL" entry always first. Tapping a row records
 * it and dismisses the window. On dismiss, the window detaches from the presenter, fades the scrim
 * out and tells the listener it closed. Only when that fade-out ends is the scrim removed and the
 * listener told whether a different category was chosen. selectedCategory, clickedCategory and
 * switchListener are shared across these steps and reset around each show/dismiss cycle.
 */
package com.taobao.cun.bundle.business.ann.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.cun.bundle.ann.AnnCategoryModel;
import com.taobao.cun.bundle.ann.AnnMessageListItem;
import com.taobao.cun.bundle.business.ann.AnnUtils;
import com.taobao.cun.bundle.business.ann.R;
import com.taobao.cun.bundle.business.ann.presenter.AnnMessageListPresenter;
import com.taobao.cun.bundle.foundation.media.utils.UIUtils;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.ui.recycleview.adapter.BaseRecycleViewAdapter;
import com.taobao.cun.ui.recycleview.itemdecoration.LinearMarginDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers with the presenter as a list view, but leaves the message-list callbacks empty; it
 * only reads the presenter's catalog.
 */
public class SwitchAnnTypePopupWindow extends PopupWindow implements IAnnMessageListView {

	/**
	 * onAnnSwitchWindowDismiss fires as soon as the window closes; the nothing-selected or
	 * item-selected callback follows later, after the scrim fade-out ends.
	 */
	public interface OnAnnTypeSwitchListener {
		void onAnnSwitchWindowDismiss(SwitchAnnTypePopupWindow sender);

		void onAnnNothingSelected(SwitchAnnTypePopupWindow sender);

		void onAnnItemSelected(SwitchAnnTypePopupWindow sender, AnnCategoryModel item, AnnCategoryModel selected);
	}

	/**
	 * One object serves as retry-click, row-click, dismiss and animation-end handler, so all of
	 * them share this window's state.
	 */
	private final CommonCallback commonCallback = new CommonCallback();
	/**
	 * Backs the adapter row for row and is rebuilt on every showAt.
	 */
	private final List<AnnCategoryModel> categories = new ArrayList<>();

	private final FrameLayout loadingPanel;
	private final LinearLayout progressPanel;
	private final Button retryButton;
	private final RecyclerView listView;
	private final AnnTypeListViewAdapter adapter;

	/**
	 * Set in showAt and cleared once the scrim has been removed after the fade-out.
	 */
	private ViewGroup parentContainer;
	private final View scrimView;
	private final Animation appearAnimation;
	private final Animation disappearAnimation;

	/**
	 * Category in effect when the popup opened; if null, binding row 0 makes the "#ALL" entry the
	 * selection.
	 */
	private AnnCategoryModel selectedCategory = null;
	/**
	 * Reset to null on each show, so dismissing without a tap reports nothing selected.
	 */
	private AnnCategoryModel clickedCategory = null;
	private OnAnnTypeSwitchListener switchListener;

	private final AnnMessageListPresenter presenter;
	private View contentView;

	/**
	 * Upper bound for the popup's height; shorter lists shrink below it.
	 */
	private final int popupHeight;

	public SwitchAnnTypePopupWindow(Context context, AnnMessageListPresenter presenter) {
		super(context);

		this.presenter = presenter;
		// Paired with removeView in onDismiss.
		this.presenter.addView(this);

		Resources resources = context.getResources();
		appearAnimation = AnimationUtils.loadAnimation(context, R.anim.appear_short);
		disappearAnimation = AnimationUtils.loadAnimation(context, R.anim.disappear_short);

		popupHeight = resources.getDimensionPixelSize(R.dimen.annlist_switchanntype_popup_height);

		LayoutInflater inflater = LayoutInflater.from(context);

		// Used only as the inflation parent so layout params resolve; neither inflated view is
		// added to it.
		FrameLayout layout = new FrameLayout(context);
		scrimView = inflater.inflate(R.layout.common_scrim_shade_bg, layout, false);

		contentView = inflater.inflate(R.layout.popup_annlist_switchanntype, layout, false);

		loadingPanel = (FrameLayout) AnnUtils.findView(contentView, R.id.loading_panel);
		progressPanel = (LinearLayout) AnnUtils.findView(contentView, R.id.progress_panel);
		retryButton = (Button) AnnUtils.findView(contentView, R.id.retry_btn);
		listView = (RecyclerView) AnnUtils.findView(contentView, R.id.anntype_list);

		retryButton.setOnClickListener(commonCallback);
		listView.setLayoutManager(new LinearLayoutManager(context));
		listView.addItemDecoration(new LinearMarginDividerItemDecoration((Rect) null, UIUtils.getDrawableCompat(context, R.drawable.popup_switchanntype_divider)));

		adapter = new AnnTypeListViewAdapter(context);
		adapter.setOnItemClickListener(commonCallback);
		listView.setAdapter(adapter);

		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		setFocusable(true);
		setOutsideTouchable(true);
		setOnDismissListener(commonCallback);
	}

	public void showAt(ViewGroup parentContainer, View anchor, AnnCategoryModel selectedCategory) {

		this.parentContainer = parentContainer;
		// The window is shown before the scrim is attached and animated in.
		showAsDropDown(anchor);
		this.selectedCategory = selectedCategory;
		this.clickedCategory = null;
		parentContainer.addView(scrimView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		scrimView.setVisibility(View.VISIBLE);
		// Cancels any animation still running on the scrim before the fade-in starts.
		scrimView.clearAnimation();
		scrimView.startAnimation(appearAnimation);
		loadCategories();
	}

	/**
	 * Reads the catalog synchronously, so the loading panel is hidden at once. For example, a
	 * catalog of 3 gives 4 rows, with row 0 the "#ALL" entry.
	 */
	private void loadCategories() {

		categories.clear();// 清空所有分类
		categories.add(new AnnCategoryModel("#ALL", "全部"));// 加入主分类

		List<AnnCategoryModel> orginalCategories = presenter.getCatalog();
		// A null or empty catalog leaves only the "#ALL" row.
		if (orginalCategories != null && orginalCategories.size() > 0) {
			categories.addAll(orginalCategories);
		}

		listView.setVisibility(View.VISIBLE);
		loadingPanel.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();

		// Runs after the data change so the measurement sees the new rows.
		adjustPopupHeight();
	}

	@Override
	public void loadAnnMessageSuccess(boolean isRefresh, List<AnnMessageListItem> messages, int totalItemCount) {

	}

	@Override
	public void loadAnnMessageFailure(ResponseMessage responseMessage) {

	}

	/**
	 * The listener is cleared after each dismiss cycle, so it has to be set again before every
	 * showAt.
	 */
	public final void setSwitchListener(OnAnnTypeSwitchListener switchListener) {
		this.switchListener = switchListener;
	}

	class CommonCallback implements View.OnClickListener, Animation.AnimationListener, PopupWindow.OnDismissListener,
					BaseRecycleViewAdapter.OnItemClickListener {

		private CommonCallback() {
		}

		@Override
		public boolean onItemLongClick(RecyclerView parent, View view, RecyclerView.ViewHolder viewHolder, int position) {

			return consumeItemLongClick(parent, view, (AnnTypeListViewAdapter.ViewHolder) viewHolder, position);
		}

		@Override
		public void onItemClick(RecyclerView parent, View view, RecyclerView.ViewHolder viewHolder, int position) {

			selectItem(parent, view, (AnnTypeListViewAdapter.ViewHolder) viewHolder, position);
		}

		@Override
		public void onClick(View v) {

			if (v.getId() == R.id.retry_btn) {
				// Swaps the retry button for the progress panel.
				retryButton.setVisibility(View.INVISIBLE);
				progressPanel.setVisibility(View.VISIBLE);
			}
		}

		public void selectItem(RecyclerView parent, View view, AnnTypeListViewAdapter.ViewHolder holder, int position) {

			// The position indexes categories directly because adapter rows match that list
			// one-to-one.
			clickedCategory = categories.get(position);
			dismiss();
		}

		public boolean consumeItemLongClick(RecyclerView parent, View view, AnnTypeListViewAdapter.ViewHolder holder,
						int position) {
			// Long clicks are never consumed.
			return false;
		}

		@Override
		public void onDismiss() {

			presenter.removeView(SwitchAnnTypePopupWindow.this);
			// The listener is attached only to the disappear animation, so only the end of the
			// fade-out reaches onAnimationEnd.
			disappearAnimation.setAnimationListener(this);
			scrimView.startAnimation(disappearAnimation);
			if (switchListener != null) {
				switchListener.onAnnSwitchWindowDismiss(SwitchAnnTypePopupWindow.this);
			}
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			scrimView.setVisibility(View.INVISIBLE);
			if (parentContainer != null) {
				parentContainer.removeView(scrimView);
			}
			parentContainer = null;

			if (switchListener != null) {
				// With A selected: tapping A or not tapping at all reports nothing selected, while
				// tapping B calls onAnnItemSelected with B and A.
				if (clickedCategory == null || clickedCategory.equals(selectedCategory)) {
					switchListener.onAnnNothingSelected(SwitchAnnTypePopupWindow.this);
				} else {
					switchListener.onAnnItemSelected(SwitchAnnTypePopupWindow.this, clickedCategory, selectedCategory);
				}
			}
			// Makes each listener one-shot for a single show/dismiss cycle.
			switchListener = null;
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}

	class AnnTypeListViewAdapter extends BaseRecycleViewAdapter<AnnTypeListViewAdapter.ViewHolder> {

		private AnnTypeListViewAdapter(Context context) {
			super(context);
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
			return createItemViewHolder(parent, type);
		}

		public ViewHolder createItemViewHolder(ViewGroup parent, int type) {

			// Each row uses the platform single-text list item.
			View itemView = layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
			return new ViewHolder(itemView);
		}

		@Override
		public void bindItem(ViewHolder holder, int position) {
			// This side effect in binding fixes a null selection to the first row, which the
			// dismiss comparison later relies on.
			if (selectedCategory == null && position == 0) {
				selectedCategory = categories.get(position);
			}
			if (categories.get(position).equals(selectedCategory)) {
				holder.itemView.setBackgroundResource(R.drawable.ann_work_list_orange_bg);
			} else {
				holder.itemView.setBackgroundResource(R.drawable.ann_work_list_white_bg);
			}
			// The row label comes from the category's toString.
			holder.label.setText(categories.get(position).toString());
		}

		@Override
		public int getItemCount() {

			return categories.size();
		}

		class ViewHolder extends RecyclerView.ViewHolder {

			final TextView label;

			public ViewHolder(View itemView) {
				super(itemView);
				label = (TextView) AnnUtils.findView(itemView, android.R.id.text1);
			}
		}
	}

	// Shrinks the popup to the list's content height, capped at the configured maximum
	private void adjustPopupHeight() {
		listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removes itself so the height is adjusted once per load.
				listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
				// With popupHeight 600, a scroll range of 400 sets the height to 400 and a range
				// of 800 sets it to 600. Equal values take the else branch, with the same result.
				if (popupHeight > listView.computeVerticalScrollRange()) {
					layoutParams.height = listView.computeVerticalScrollRange();
				} else {
					layoutParams.height = popupHeight;
				}
				contentView.setLayoutParams(layoutParams);
			}
		});
	}
}
