/*
 * Shows a GiftPickerView for the ActivityComponent in args[0], anchored on the View in args[1],
 * which also supplies the context. Here ActivityComponent is an order component type, not an
 * Android Activity.
 */
package com.taobao.tao.purchase.event;

import android.view.View;

import com.taobao.tao.purchase.ui.popup.GiftPickerView;

import pnf.this_.object.does.not.Exist;

import unnamed.ArgsEvent;
import unnamed.Tagged;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ActivityComponent;
import unnamed.Subscriber;

public class SelectGiftSubscriber implements Subscriber {

	@SuppressWarnings("unchecked")
	@Override
	public void inform(Tagged e) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		inform((ArgsEvent) e);
	}
	
	public void inform(ArgsEvent event) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		Object[] args = event.getArgs();
		ActivityComponent picker = (ActivityComponent) args[0];
		View anchorView = (View) args[1];
		new GiftPickerView(anchorView.getContext()).show(anchorView, picker);
	}
}
