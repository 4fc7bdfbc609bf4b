/*
 * Drives a batch-action bottom bar that already exists in the activity's layout: createView looks
 * it up instead of inflating it. accepts turns a BasicInfo into a list via
 * OrderTools.getBatchInfoList and rebuilds up to three buttons from it. Every button shares the
 * listener given to setOnClickListener and carries its BasicInfo as the tag, so the listener can
 * tell which action was clicked. The listener is attached only while buttons are built, so it must
 * be set before data is bound.
 */
package com.taobao.order.list.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.list.utils.OrderTools;
import com.taobao.order.template.BasicInfo;
import com.taobao.trade.order.core.R;

import java.util.List;

/**
 * 批量类
 */
public class BatchViewHolder extends AbsHolder<Object> {

	private RelativeLayout bottomBar; 
	private RelativeLayout buttonLayout;
	private AbsActivity activity;
	private View.OnClickListener clickListener;
	
	public BatchViewHolder(AbsActivity activity) {
		super(activity);
		this.activity = activity;
	}
	
	/**
	 * 设置按钮监听器
	 */
	public void setOnClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}
	
	/**
	 * 初始化外层View
	 */
	private void findViews() {
		// addButtons writes into buttonLayout, which is set only here, so createView must run
		// before any data is bound.
		bottomBar = (RelativeLayout) activity.findViewById(R.id.order_batch_bottom_bar);
		buttonLayout = (RelativeLayout) bottomBar.findViewById(R.id.order_list_batch_button_layout);
	}
	
	/**
	 * 根据数据计算内部需要显示的按钮，并设置相应的事件处理器
	 */
	@SuppressLint("InflateParams")
	private void addButtons(List<BasicInfo> datas) {
		// An empty or null list returns before removeAllViews, so whatever buttons were shown
		// before stay on the bar.
		if (datas == null||datas.size() == 0) {
			return;
		}
		// 先清空所有子View
		buttonLayout.removeAllViews();
		int layoutId = com.taobao.android.order.kit.R.layout.order_list_item_button;
		LayoutInflater inflater = LayoutInflater.from(activity);
		Button btn = null;
		int count = 0; // 已显示的按钮数，最多3个
		
		// Skipped entries do not add to count, so up to three non-empty entries are shown,
		// whatever their position in the list.
		for (int i = 0; i < datas.size()&&count<3; i++) {
			BasicInfo basic = datas.get(i);
			if (basic == null || TextUtils.isEmpty(basic.text)) {
				//如果data没有内容则不显示按钮
				continue;
			}
			//根据高亮信息加载不同的Button布局
			if(basic.highlight){
				layoutId = com.taobao.android.order.kit.R.layout.order_list_item_button_highlight;
			}else{
				layoutId = com.taobao.android.order.kit.R.layout.order_list_item_button;
			}
			// Inflated with no parent, so the layout params are built by hand below instead of
			// coming from the XML.
			View v = inflater.inflate(layoutId, null);
			btn = (Button) v;
			btn.setFocusable(false);
			btn.setText(basic.text);
			if (clickListener != null) {
				btn.setOnClickListener(clickListener);
			}
			btn.setTag(basic);
			RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT
					, activity.getResources().getDimensionPixelSize(R.dimen.order_batch_btn_h));
			layoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
			// Buttons are placed from right to left. Example: for entries A, B, C, D, button A
			// gets id 1 and hugs the right edge, B gets id 2 and sits LEFT_OF 1, C gets id 3 and
			// sits LEFT_OF 2, and D is not shown.
			if(count == 0){
				layoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}else{
				layoutparams.addRule(RelativeLayout.LEFT_OF,count);
				layoutparams.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.order_batch_btn_right);
			}
			btn.setId(count + 1);
			btn.setLayoutParams(layoutparams);
			btn.setPadding(activity.getResources().getDimensionPixelSize(R.dimen.order_batch_btn_padding), 0
					, activity.getResources().getDimensionPixelSize(R.dimen.order_batch_btn_padding), 0);
			buttonLayout.addView(btn);
			count++;
		}
	}
	
	/**
	 * 设置批量底部栏是否显示
	 * @param visibility 参见View.VISIBLE、GONE等常量
	 */
	public void setVisibility(int visibility) {
		if (bottomBar != null) {
			bottomBar.setVisibility(visibility);
		}
	}
	
	/**
	 * 批量底部栏是否显示
	 * @return true：显示，false：不显示
	 */
	public boolean isVisibility() {
		// Needs createView to have run first. Unlike setVisibility, this does not tolerate a null
		// bottomBar.
		return bottomBar.getVisibility() == View.VISIBLE;
	}
	
	@Override
	protected View createView(ViewGroup container) {
		findViews();
		return bottomBar;
	}

	@Override
	protected boolean accepts(Object data) {
		if (data instanceof BasicInfo) {
			addButtons(OrderTools.getBatchInfoList((BasicInfo) data));
			return true;
		}
		return false;
	}
}
