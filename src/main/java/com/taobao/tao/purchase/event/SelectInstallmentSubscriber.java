/*
 * Shows an InstallmentPickerView for the InstallmentComponent in args[0]. The popup is anchored on
 * the rlLower view of the InstallmentViewHolder in args[2], not on the clicked View in args[1],
 * which only supplies the context.
 */
package com.taobao.tao.purchase.event;

import android.view.View;

import com.taobao.tao.purchase.ui.holder.InstallmentViewHolder;
import com.taobao.tao.purchase.ui.popup.InstallmentPickerView;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;

import pnf.this_.object.does.not.Exist;

import unnamed.ArgsEvent;
import unnamed.Tagged;
import unnamed.Subscriber;

public class SelectInstallmentSubscriber implements Subscriber {

	@SuppressWarnings("unchecked")
	@Override
	public void inform(Tagged e) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		inform((ArgsEvent) e);
	}

	public void inform(ArgsEvent event) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		Object[] args = event.getArgs();
		InstallmentComponent component = (InstallmentComponent) args[0];
		View v = (View) args[1];
		// Events for this handler need three arguments; a shorter args array throws
		// ArrayIndexOutOfBoundsException.
		InstallmentViewHolder holder = (InstallmentViewHolder) args[2];
		new InstallmentPickerView(v.getContext()).show(holder.rlLower, component);
	}
}
