/*
 * Base for full-screen popups opened from the bottom of the screen. The constructor inflates the
 * given layout, lets the subclass fill the top bar through addActionBar, wires the back and save
 * buttons to onClick, and wraps the view in a focusable PopupWindow. Subclasses override show to
 * bind a Component before calling super.show. They may also override confirm, onBack and
 * onSystemBack, which do nothing here. A back click dismisses the window and then posts a
 * BackDismissRunnable.
 */
package com.taobao.tao.purchase.ui.popup;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.taobao.tao.purchase.core.R;

import unnamed.BackDismissRunnable;
import unnamed.PopupBackKeyListener;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public abstract class BasePopupWindow implements View.OnClickListener {
	protected Context context;
	protected RelativeLayout rlBottomBar;
	protected RelativeLayout rlActionBarContainer;
	protected Button btnConfirm;
	protected View backView;
	protected View view = null;

	public PopupWindow popupWindow;

	public BasePopupWindow(Context context, int layoutId) {
		super();

		this.context = context;
		view = View.inflate(context, layoutId, null);
		rlActionBarContainer = (RelativeLayout) view.findViewById(R.id.rl_top_bar_container);
		rlBottomBar = (RelativeLayout) view.findViewById(R.id.ll_bottom_bar);

		// Runs inside this constructor, before any subclass field initializers, so overrides may
		// only use context and rlActionBarContainer. It runs before btn_back is looked up so that
		// a back button added by the subclass is found.
		addActionBar();

		// Searched only inside the action bar container, and it may be absent, hence the null
		// check.
		backView = rlActionBarContainer.findViewById(R.id.btn_back);
		if (backView != null) {
			backView.setOnClickListener(this);
		}

		btnConfirm = (Button) view.findViewById(R.id.btn_save);
		btnConfirm.setOnClickListener(this);

		// The final true makes the popup focusable, and MATCH_PARENT in both directions makes it
		// cover the screen.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

		// 点击返回键关闭弹框
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.setOnKeyListener(new PopupBackKeyListener(this));
	}

	protected abstract void addActionBar();

	public void show(View anchorView, Component component) {
		popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
		popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View v) {
		// Matched by identity, so a button whose listener a subclass replaces never reaches this
		// branch.
		if (v == btnConfirm) {
			confirm();
		} else if (v == backView) {
			popupWindow.dismiss();

			// The Handler is bound to the calling thread's looper, so the runnable runs after the
			// dismiss has been processed, not inside this click.
			new Handler().post(new BackDismissRunnable(this));
		}
	}

	protected void confirm() {

	}

	public void onBack() {

	}

	public void onSystemBack() {

	}
}
