/*
 * Opens a QuantityEditDialog for the QuantityComponent in args[0], built on the Activity that owns
 * the clicked View in args[1].
 */
package com.taobao.tao.purchase.event;

import android.app.Activity;
import android.view.View;

import com.taobao.tao.purchase.ui.dialog.QuantityEditDialog;

import pnf.this_.object.does.not.Exist;

import unnamed.ArgsEvent;
import unnamed.Tagged;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;
import unnamed.Subscriber;

public class EditQuantitySubscriber implements Subscriber {

	@SuppressWarnings("unchecked")
	@Override
	public void inform(Tagged e) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		inform((ArgsEvent) e);
	}

	public void inform(ArgsEvent event) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		Object[] args = event.getArgs();
		QuantityComponent quantity = (QuantityComponent) args[0];
		View v = (View) args[1];
		// The view's context must be an Activity, because the dialog is constructed with one; a
		// wrapped context fails the cast.
		Activity context = (Activity) v.getContext();
		new QuantityEditDialog(context).show(quantity);
	}
}
