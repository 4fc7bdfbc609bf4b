/*
 * Shows a MultiSelectDialog for the MultiSelectComponent in args[0]; the dialog is created on the
 * Activity hosting the clicked View in args[1].
 */
package com.taobao.tao.purchase.event;

import android.app.Activity;
import android.view.View;

import com.taobao.tao.purchase.ui.dialog.MultiSelectDialog;

import pnf.this_.object.does.not.Exist;

import unnamed.ArgsEvent;
import unnamed.Tagged;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectComponent;
import unnamed.Subscriber;

public class MultiSelectSubscriber implements Subscriber {

	@SuppressWarnings("unchecked")
	@Override
	public void inform(Tagged e) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		inform((ArgsEvent) e);
	}

	public void inform(ArgsEvent event) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		Object[] args = event.getArgs();
		MultiSelectComponent component = (MultiSelectComponent) args[0];
		View v = (View) args[1];
		// Throws ClassCastException if the view's context is not an Activity, such as a
		// ContextWrapper.
		Activity context = (Activity) v.getContext();
		new MultiSelectDialog(context).show(component);
	}
}
