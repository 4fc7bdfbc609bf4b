/*
 * Calls decrease() on the QuantityComponent passed as args[0] of an ArgsEvent. No bound is checked
 * here, so any lower limit rests with QuantityComponent.decrease().
 */
package com.taobao.tao.purchase.event;

import pnf.this_.object.does.not.Exist;

import unnamed.ArgsEvent;
import unnamed.Tagged;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;
import unnamed.Subscriber;

public class DecreaseQuantitySubscriber implements Subscriber {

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
		quantity.decrease();
	}
}
