/*
 * Shows a SingleSelectDialog for the SelectBaseComponent in args[0], on the Activity behind the
 * clicked View in args[1]. A SingleSelectListener bound to this subscriber and the component
 * receives the user's choice.
 */
package com.taobao.tao.purchase.event;

import android.app.Activity;
import android.view.View;

import com.taobao.tao.purchase.ui.dialog.SingleSelectDialog;

import pnf.this_.object.does.not.Exist;

import unnamed.ArgsEvent;
import unnamed.Tagged;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectBaseComponent;
import unnamed.SingleSelectListener;
import unnamed.Subscriber;

public class SingleSelectSubscriber implements Subscriber  {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void inform(Tagged e) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		inform((ArgsEvent)e);
	}
	
	public void inform(ArgsEvent event) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		Object[] args = event.getArgs();
		SelectBaseComponent component = (SelectBaseComponent) args[0];
		View v = (View) args[1];
		Activity context = (Activity) v.getContext();
		SingleSelectDialog dialog = new SingleSelectDialog<>(context);
		// The listener is attached before show(), so the choice made in the open dialog reaches
		// the component through SingleSelectListener.
		dialog.setOnSelectListener(new SingleSelectListener(this, component));
		dialog.show(component);
	}
}
