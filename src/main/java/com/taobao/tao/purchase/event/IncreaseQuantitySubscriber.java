/*
 * Calls increase() on the QuantityComponent in args[0] unless it has already reached its maximum,
 * in which case a toast tells the user about the purchase limit.
 */
package com.taobao.tao.purchase.event;

import com.taobao.tao.purchase.utils.PurchaseUtils;

import pnf.this_.object.does.not.Exist;

import unnamed.ArgsEvent;
import unnamed.Tagged;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;
import unnamed.Subscriber;

public class IncreaseQuantitySubscriber implements Subscriber {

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
		// Strict less-than: with quantity 5 and max 5, the toast shows instead of calling
		// increase().
		if(quantity.getQuantity() < quantity.getMaxQuantity()){
			quantity.increase();
		} else {
			PurchaseUtils.showToast("您设置的购买数量超过可购上限，按购买上限数重新下单!");
		}
	}
}
