/*
 * An abstract base for panels that show a subclass's view in a popup window with an action bar on
 * top. createContentView builds that view through createView, attaches an action bar holder to its
 * ll_action_bar area, and makes the view focusable so the back key dismisses the panel. setTitle
 * goes through the holder, so it works only after initActionBar has run.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.holder.PanelActionBarViewHolder;
import com.taobao.android.purchase.protocol.inject.wrapper.PurchaseViewInterceptor;

public abstract class SwipePanel<T> extends AbsPanel<T> {
	private PanelActionBarViewHolder actionBarHolder;

	public SwipePanel(Activity activity) {
		super(activity);
	}

	@Override
	public View createContentView() {
		View contentView = createView();
		initActionBar(contentView);
		contentView.setFocusable(true);
		// Without focus in touch mode, the view would not receive key events and the back key
		// listener would never fire.
		contentView.setFocusableInTouchMode(true);
		contentView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
				if (keyEvent.getAction() == KeyEvent.ACTION_DOWN
						&& keyCode == KeyEvent.KEYCODE_BACK) {
					dismiss();
				}

				// The listener returns false even after dismissing, so the back event still
				// reaches other handlers.
				return false;
			}
		});

		return contentView;
	}

	@Override
	public void show(T info) {
        // The animation style is set before super.show so that it applies to this showing of the
        // popup.
        popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);

		super.show(info);
	}

	/**
	 * A swipe panel applies its choice through its own buttons, so the confirmation of Screen
	 * does nothing here.
	 */
	public void confirm() {
	}

	public void notifySelected() {

	}

	/**
	 * 初始化操作条
	 */
	public void initActionBar(View contentView) {
		actionBarHolder = createActionBarHolder();
		actionBarHolder.setPanel(this);
		actionBarHolder.makeView(contentView.findViewById(R.id.ll_action_bar));
	}

	public void setTitle(String title) {
		actionBarHolder.setTitle(title);
	}

	public PanelActionBarViewHolder createActionBarHolder() {
		// An injected holder from the interceptor is used when one is returned; null falls back to
		// the default holder. A non-null result of another class fails the cast.
		PanelActionBarViewHolder holder = (PanelActionBarViewHolder) PurchaseViewInterceptor.createViewHolder(35, activity);
		return holder == null ? new PanelActionBarViewHolder(activity) : holder;
	}
}
