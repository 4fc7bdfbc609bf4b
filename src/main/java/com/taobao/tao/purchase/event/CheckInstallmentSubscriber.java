/*
 * Handles an installment check event: flips the InstallmentComponent's checked flag, then sets an
 * InstallmentCheckCallback for that component as the adjust-order callback on the hosting
 * PurchaseCoreActivity's viewBuilder.
 */
package com.taobao.tao.purchase.event;

import android.view.View;

import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;

import pnf.this_.object.does.not.Exist;

import unnamed.ArgsEvent;
import unnamed.Tagged;
import unnamed.InstallmentCheckCallback;
import unnamed.Subscriber;

public class CheckInstallmentSubscriber implements Subscriber {

	@SuppressWarnings("unchecked")
	@Override
	public void inform(Tagged e) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		inform((ArgsEvent) e);
	}

	public void inform(ArgsEvent event) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		Object[] args = event.getArgs();
		// args[0] must be the InstallmentComponent and args[1] a View whose context is a
		// PurchaseCoreActivity, or the casts throw ClassCastException.
		InstallmentComponent component = (InstallmentComponent) args[0];
		View v = (View) args[1];
		component.setChecked(!component.isChecked());
		((PurchaseCoreActivity)v.getContext()).viewBuilder.setAdjustOrderCallback(new InstallmentCheckCallback(this, component));
	}
}
