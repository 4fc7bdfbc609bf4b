/*
 * Abstract RelativeLayout base for an action bar: subclasses build the title, custom-item and
 * more-menu views through the abstract setters and keep them in the protected fields. clear()
 * tears these down, and transparency is read and written as the view's alpha.
 */
package com.alibaba.taodetail.base.actionbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public abstract class ActionBar extends RelativeLayout {

	public static enum ActionBarStyle {
		ACTION_BAR_STYLE_NONE, ACTION_BAR_STYLE_FIXED, ACTION_BAR_STYLE_FLOATING
	}

	protected Activity activity;

	protected View leftView, titleView;
	protected ViewGroup customContainer;
	protected View moreMenuView;
	
	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ActionBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 设置标题
	 */
	public abstract void setTitle(CharSequence title);


	/**
	 * 设置自定义布局
	 */
	public abstract void setCustomLayout(ArrayList<?> actionItemList);

	/**
	 * 更多菜单
	 */
	public abstract void setMoreMenu(ArrayList<?> actionItemList);

	/**
	 * Detaches the known views first so their click listeners are removed, then removeAllViews()
	 * drops any remaining children.
	 */
	public void clear() {
		if (activity != null) {
			activity = null;
		}
		
		detachView(leftView);
		detachView(titleView);
		detachView(customContainer);
		detachView(moreMenuView);
		
		removeAllViews();
	}
	
	/**
	 * Null is ignored. For a ViewGroup, only direct children lose their click listeners; deeper
	 * descendants keep theirs.
	 */
	protected void detachView(View view) {
		if (view != null) {
			if (view instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) view;
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					if (child != null) {
						child.setOnClickListener(null);
					}
				}
				vg.removeAllViews();
			}
			view.setOnClickListener(null);
			removeView(view);
		}
	}
	

	/**
	 * Returns the view alpha, so 1.0 is fully opaque and 0.0 fully transparent.
	 */
	public float getTransparency() {
		return getAlpha();
	}

	public void setTransparency(float transparency) {
		setAlpha(transparency);
	}

}
