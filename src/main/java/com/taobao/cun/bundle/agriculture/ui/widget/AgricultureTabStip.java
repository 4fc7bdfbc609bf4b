/*
 * A strip of three tabs and a back button, inflated from a layout into this LinearLayout. Each
 * constructor calls initView, which looks up each tab's container, label and underline and makes
 * this object the click handler for the tabs and the back button. Clicking a tab first highlights
 * it and then reports its index 0, 1 or 2 to the optional OnTabClickListener. The back button only
 * calls onBackClick. Calling setChecked directly changes the highlight without notifying the
 * listener.
 */
package com.taobao.cun.bundle.agriculture.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.agriculture.R;

public class AgricultureTabStip extends LinearLayout implements View.OnClickListener {

	private OnTabClickListener tabClickListener;
	private RelativeLayout tab1;
	private RelativeLayout tab2;
	private RelativeLayout tab3;
	private View tab1Line;
	private View tab2Line;
	private View tab3Line;
	private TextView tab1Text;
	private TextView tab2Text;
	private TextView tab3Text;
	private TextView backButton;

	public AgricultureTabStip(Context context) {
		super(context);
		initView();
	}

	public AgricultureTabStip(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public AgricultureTabStip(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	/**
	 * Public, but every constructor runs it. Inflating with this as root adds the layout's views
	 * as children, so each further call adds another copy of the layout.
	 */
	public void initView() {
		View tabView = LayoutInflater.from(getContext()).inflate(R.layout.cun_agriculture_view_tab_trip, this);
		tab1 = (RelativeLayout) tabView.findViewById(R.id.cun_agriculture_tab1);
		tab2 = (RelativeLayout) tabView.findViewById(R.id.cun_agriculture_tab2);
		tab3 = (RelativeLayout) tabView.findViewById(R.id.cun_agriculture_tab3);
		tab1Text = (TextView) tabView.findViewById(R.id.cun_agriculture_tab1_tv);
		tab2Text = (TextView) tabView.findViewById(R.id.cun_agriculture_tab2_tv);
		tab3Text = (TextView) tabView.findViewById(R.id.cun_agriculture_tab3_tv);
		tab1Line = tabView.findViewById(R.id.cun_agriculture_tab1_line);
		tab2Line = tabView.findViewById(R.id.cun_agriculture_tab2_line);
		tab3Line = tabView.findViewById(R.id.cun_agriculture_tab3_line);
		backButton = (TextView) tabView.findViewById(R.id.cun_agriculture_tab_back);
		tab1.setOnClickListener(this);
		tab2.setOnClickListener(this);
		tab3.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// Identity comparison with the stored views picks the branch, and a view matching none of
		// the four is ignored.
		if (view == tab1) {
			setChecked(0);
			if (tabClickListener != null) {
				tabClickListener.onTabClick(0);
			}
		} else if (view == tab2) {
			setChecked(1);
			if (tabClickListener != null) {
				tabClickListener.onTabClick(1);
			}
		} else if (view == tab3) {
			setChecked(2);
			if (tabClickListener != null) {
				tabClickListener.onTabClick(2);
			}
		} else if (view == backButton) {
			if (tabClickListener != null) {
				tabClickListener.onBackClick();
			}
		}
	}

	/** 重置所有Tab状态 **/
	private void resetTabStates() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		tab1Line.setVisibility(GONE);
		tab2Line.setVisibility(GONE);
		tab3Line.setVisibility(GONE);
		tab1Text.setTextColor(ContextCompat.getColor(getContext(), R.color.cun_agriculture_tab_unchecked));
		tab2Text.setTextColor(ContextCompat.getColor(getContext(), R.color.cun_agriculture_tab_unchecked));
		tab3Text.setTextColor(ContextCompat.getColor(getContext(), R.color.cun_agriculture_tab_unchecked));
	}

	/**
	 * Indexes 0, 1 and 2 select tab1 through tab3. Any other value matches no case and leaves the
	 * current highlight as it is, because the reset happens only inside selectTab.
	 */
	public void setChecked(int i) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		switch (i) {
		case 0:
			selectTab(tab1Line, tab1Text);
			break;
		case 1:
			selectTab(tab2Line, tab2Text);
			break;
		case 2:
			selectTab(tab3Line, tab3Text);
			break;
		}
	}
	
	private void selectTab(View line, TextView text) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// Resetting all three first leaves only the chosen tab highlighted. For setChecked(1),
		// tab2's underline shows and its label takes the theme color, while tab1 and tab3 get
		// hidden lines and the unchecked color.
		resetTabStates();
		line.setVisibility(View.VISIBLE);
		text.setTextColor(ContextCompat.getColor(getContext(), R.color.cun_agriculture_default_theme_color));
	}

	/**
	 * onTabClick receives the 0-based index of the clicked tab after its highlight has already
	 * changed.
	 */
	public interface OnTabClickListener {
		void onBackClick();

		void onTabClick(int position);
	}

	public void setTabClickListener(OnTabClickListener tabClickListener) {
		this.tabClickListener = tabClickListener;
	}
}
