/*
 * Builds a popup of text rows from MenuItems and shows it over the activity's decor view, at the
 * bottom or centred. init must run before show, otherwise show does nothing. show(Activity,
 * boolean) remembers the activity and position so that show() can reopen the popup there.
 */
package com.taobao.cun.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 底部弹出的菜单：每个菜单项一行，点击后关闭菜单并回调菜单项 id
 */
public class PopupMenu {

	/**
	 * id goes back to the listener; titleId is a string resource shown as the row text.
	 */
	public static class MenuItem {
		public int id;
		public int titleId;
	}

	public interface MenuOnClickListener {
		void onMenuClick(int menuId);
	}

	/**
	 * Created by init and null until then; show and dismissIfShowing both check for that.
	 */
	private PopupWindow popupWindow;
	private MenuOnClickListener menuOnClickListener;
	private Activity activity;
	/**
	 * Bottom by default until show(Activity, boolean) sets otherwise.
	 */
	private boolean fromBottom = true;

	/**
	 * @param outsideTouchable 点击菜单外部时是否关闭菜单
	 */
	public void init(Context context, List<MenuItem> items, boolean outsideTouchable) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		int padding = UIHelper.dpToPx(context, 14);
		// A null list gives a popup with no rows.
		if (items != null) {
			for (final MenuItem item : items) {
				TextView textView = new TextView(context);
				textView.setText(item.titleId);
				textView.setTextColor(Color.BLACK);
				textView.setGravity(Gravity.CENTER);
				textView.setPadding(padding, padding, padding, padding);
				textView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The popup closes before the listener runs, so it is gone whatever the
						// listener does.
						popupWindow.dismiss();
						// The listener is read at click time, so one set after init still applies.
						if (menuOnClickListener != null) {
							menuOnClickListener.onMenuClick(item.id);
						}
					}
				});
				layout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}
		popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// A transparent background leaves only the white rows visible; PopupWindow needs a
		// background for outside touches to close it on older platforms.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(outsideTouchable);
		// Focus follows the same flag, so a menu that closes on outside touches also takes focus
		// and closes on the back key.
		popupWindow.setFocusable(outsideTouchable);
	}

	public void setMenuOnClickListener(MenuOnClickListener listener) {
		this.menuOnClickListener = listener;
	}

	/**
	 * @param fromBottom 显示在窗口底部，否则居中
	 */
	public void show(Activity activity, boolean fromBottom) {
		this.activity = activity;
		this.fromBottom = fromBottom;
		show();
	}

	/** 在上次的界面上再次显示 */
	public void show() {
		// Does nothing before init, before any activity is given, or while already showing, so
		// repeated calls never open a second window.
		if (popupWindow == null || activity == null || popupWindow.isShowing()) {
			return;
		}
		// The decor view serves only as the anchor for the window; gravity alone places the popup.
		View anchor = activity.getWindow().getDecorView();
		popupWindow.showAtLocation(anchor, fromBottom ? Gravity.BOTTOM : Gravity.CENTER, 0, 0);
	}

	/** 正在显示时关闭并返回 true */
	public boolean dismissIfShowing() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			return true;
		}
		return false;
	}
}
