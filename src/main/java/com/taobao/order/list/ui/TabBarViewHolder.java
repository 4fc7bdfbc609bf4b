/*
 * Builds and updates a row of tabs, made from a BasicInfo list, inside a horizontal scroll view
 * that already exists in the activity. accepts stores the list and refreshes the row: the tab
 * views are rebuilt when their count differs from the data and only restyled otherwise. Clicks and
 * setSelectTab both go through selectTab, which highlights the chosen tab, may notify the
 * listener, and scrolls so it comes into view. tabViews stays parallel to tabInfos by index, and
 * tabs are matched to the selection by code.
 */
package com.taobao.order.list.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.list.listener.OnChangeSelectStatusListener;
import com.taobao.order.list.utils.OrderTools;
import com.taobao.order.list.widget.HorizontalTextView;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.trade.order.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单切换处
 */
public class TabBarViewHolder extends AbsHolder<List<BasicInfo>> implements View.OnClickListener {

	/* 数据类型 */
	private List<BasicInfo> tabInfos; // 标签数据
	private List<HorizontalTextView> tabViews; // 标签View

	/**
	 * Index of the tab last selected through selectTab; -1 until then, and refreshTabs does not
	 * change it.
	 */
	private int selectedPosition = -1; // 选中项
	private BasicInfo selectedInfo; // 选中项

	/* 控件 */
	private HorizontalScrollView scrollView;
	private LinearLayout container;
	private AbsActivity activity;

	private OnChangeSelectStatusListener selectListener;
	private int screenWidth;


	public TabBarViewHolder(AbsActivity activity) {
		super(activity);
		this.activity = activity;
	}

	public void setVisibility(int visibility) {
		if (scrollView != null) {
			scrollView.setVisibility(visibility);
		}
	}

	private void refreshTabs() {
		BasicInfo selectedInfo;
		// If selectedInfo's code matches no tab, no tab is styled as selected.
		if (this.selectedInfo != null) { // 注：tabInfos中不一定包含selectedInfo
			selectedInfo = this.selectedInfo;
		} else {
			selectedInfo = tabInfos.get(0);
		}

		// When the counts match, the existing views are reused and only their text, tag and
		// highlight are set again.
		if (tabViews != null && tabInfos != null && tabViews.size() == tabInfos.size()) {
			updateSelection(selectedInfo);
		} else {
			buildTabs(selectedInfo);
		}
	}

	private void updateSelection(BasicInfo selectInfo) {
		for (int i = 0; i < tabInfos.size(); i++) {
			BasicInfo info = tabInfos.get(i);
			HorizontalTextView view = tabViews.get(i);

			if (info.code.equals(selectInfo.code)) {
				styleTab(view, info, true);
			} else {
				styleTab(view, info, false);
			}
		}
	}

	private void styleTab(HorizontalTextView view, BasicInfo info, boolean select) {
		view.setText(info.text);
		// The tag is what onClick reads back to learn which tab was tapped.
		view.setTag(info);
		if (select) {
			view.setIsHorizontalLine(true);
			view.setTextColor(activity.getResources().getColor(R.color.order_list_tab_select_tv));
		} else {
			view.setIsHorizontalLine(false);
			view.setTextColor(activity.getResources().getColor(R.color.order_list_tab_normal_tv));
		}
	}

	private void buildTabs(BasicInfo selectedInfo) {
		tabViews = new ArrayList<HorizontalTextView>();
		// 先清空所有子View
		container.removeAllViews();
		for (int i = 0; i < tabInfos.size(); i++) {
			BasicInfo info = tabInfos.get(i);

			HorizontalTextView view = new HorizontalTextView(activity);
			view.setIsVerticalLine(false);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			view.setLayoutParams(params);
			// Uses the inherited context field for this padding, while colors come from activity.
			view.setPadding(context.getResources().getDimensionPixelSize(R.dimen.order_btn_padding), 0,
					context.getResources().getDimensionPixelSize(R.dimen.order_btn_padding), 0);
			view.setOnClickListener(this);
			view.setHorizontalLineColor(activity.getResources().getColor(R.color.order_list_tab_select_tv));
			view.setIsHorizontalLine(false);
			if (info.code.equals(selectedInfo.code)) {
				styleTab(view, info, true);
			} else {
				styleTab(view, info, false);
			}
			container.addView(view);
			tabViews.add(view);
		}
	}

	private void scrollToOffset(final int offset) {
		// The new Handler posts to the calling thread's looper, so the scroll runs after the work
		// already queued, such as a pending layout.
		Handler handle = new Handler();
		handle.post(new Runnable() {
			@Override
			public void run() {
				scrollView.scrollTo(offset, 0);
			}
		});
	}

	@Override
	public void onClick(View v) {
		selectTab((BasicInfo) v.getTag(), true);
	}

	private void selectTab(BasicInfo selectInfo,boolean event) {
		// 打点
		OrderProfiler.onClick(selectInfo.code);

		// selectedInfo is replaced even when the tab is not found or is already selected and the
		// method returns early.
		selectedInfo = selectInfo;
		int position = OrderTools.getPositionByBasicInfo(tabInfos, selectedInfo); 
		if (position == -1 || position == selectedPosition) {  //没有获取到或位置没发生改变，表示切换了相同的tab,此时不需要处理
			return;
		}

		int nextLeftViews = 0; // 选中项左侧所有标签的宽度
		int totalLeftViews = 0; // 所有标签的总宽度
		int currentWidth = 0; // 当前cellInfo节点宽度
		int rightCurrentWidth = 0;// 选中项前一个节点的宽度
		for (int i = 0; i < tabInfos.size(); i++) {
			// 设置选中文字高亮
			HorizontalTextView view = tabViews.get(i);

			// getMeasuredWidth is 0 for views that have not been measured yet, so scrolling takes
			// effect only after the row has been laid out.
			int width = view.getMeasuredWidth();

			if (i < position) {
				nextLeftViews += width;
			}
			totalLeftViews += width;
			if (position == i) {
				currentWidth = width;
				view.setIsHorizontalLine(true);
				view.setTextColor(activity.getResources().getColor(R.color.order_list_tab_select_tv));
				if(selectListener != null && event) {
					// The listener gets the previous index, -1 on the first selection, and the new
					// one, before selectedPosition is updated.
					selectListener.onChangeSelectStatus(selectedPosition, i);;
				}
			} else {
				view.setIsHorizontalLine(false);
				view.setTextColor(activity.getResources().getColor(R.color.order_list_tab_normal_tv));
			}
		}

		// 选中的不是第一个，也不是最后一个选项
		if (position > 0 && position != tabViews.size() - 1) {
			rightCurrentWidth = tabViews.get(position - 1).getMeasuredWidth();
		}

		// Example with screenWidth 1080 and five 300-wide tabs, moving from 0 to 3: nextLeftViews
		// 900, currentWidth 300, rightCurrentWidth 300, so 1500 >= 1080 and the scroll goes to 900
		// - 780 = 120. Moving back from 3 to 1: nextLeftViews 300, totalLeftViews 1500, 1200 >=
		// 1080, and scrollX is 300 - 780 = -480.
		int scrollX = nextLeftViews - (screenWidth - currentWidth);
		if (selectedPosition < position) {
			// 向左滚
			if (currentWidth +nextLeftViews  + rightCurrentWidth >= screenWidth) {
				scrollToOffset(scrollX);
			}
		} else {
			// 向右滚
			if (totalLeftViews - nextLeftViews >= screenWidth) {
				scrollToOffset(scrollX);
			}
		}

		selectedPosition = position;
	}

	public void setOnChangeSelectTypeListener(OnChangeSelectStatusListener listener) {
		selectListener = listener;
	}

	/**
	 * The first selection notifies the listener. Later calls with a different non-empty code
	 * update the tabs silently, and calls with the same code or a null info do nothing.
	 */
	public void setSelectTab(BasicInfo info){
		/*
		 * 1.selectedInfo==null,info不等于null，第一次加数据
		 * 2.info不等null，有code,selectedInfo不等于null,且两者code不同
		 */
		if((selectedInfo==null&&info!=null)||
				(info!=null
				&&!TextUtils.isEmpty(info.code)
				&&(selectedInfo!=null&&!info.code.equals(selectedInfo.code)))){
			if(selectedInfo ==null){
				selectTab(info,true);
			}else{
				selectTab(info,false);
			}
		}
	}
	
	@Override
	protected View createView(ViewGroup container) {
		// The width of the whole screen stands in for the visible width of the scroll view in
		// selectTab's scroll math.
		screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		this.scrollView = (HorizontalScrollView) activity.findViewById(R.id.order_type_scrollview);
		// The container argument is not used; both views come from the activity's existing layout.
		this.container = (LinearLayout) scrollView.findViewById(R.id.order_type_layout);
		return scrollView;
	}

	@Override
	protected boolean accepts(List<BasicInfo> datas) {
		if (datas != null) {
			// The list is stored by reference, and the bar is made visible each time a non-null
			// list is bound.
			this.tabInfos = datas;
			refreshTabs();
			view.setVisibility(View.VISIBLE);
			return true;
		}
		
		return false;
	}
}
