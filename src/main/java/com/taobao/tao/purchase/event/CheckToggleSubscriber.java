/*
 * Inverts the checked flag of the ToggleComponent passed as args[0] of an ArgsEvent;
 * inform(Tagged) casts and delegates, so any other event type throws ClassCastException.
 */
package com.taobao.tao.purchase.event;

import pnf.this_.object.does.not.Exist;

import unnamed.ArgsEvent;
import unnamed.Tagged;
import unnamed.Subscriber;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.ToggleComponent;

public class CheckToggleSubscriber implements Subscriber {

	@SuppressWarnings("unchecked")
	@Override
	public void inform(Tagged e) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		inform((ArgsEvent) e);
	}
	
	public void inform(ArgsEvent event) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		Object[] args = event.getArgs();
		ToggleComponent component = (ToggleComponent) args[0];
		component.setChecked(!component.isChecked());
	}
}
