package com.taobao.tao.purchase.event;

import android.view.View;

import com.taobao.tao.purchase.ui.popup.ShipDatePickerView;

import pnf.this_.object.does.not.Exist;

import unnamed.ArgsEvent;
import unnamed.Tagged;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodComponent;
import unnamed.Subscriber;

/**
 * 选择送货日期
 *
 */
public class SelectShipDateSubscriber implements Subscriber {

	@SuppressWarnings("unchecked")
	@Override
	public void inform(Tagged e) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		inform((ArgsEvent) e);
	}
	
	public void inform(ArgsEvent event) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		Object[] args = event.getArgs();
		DeliveryMethodComponent wrapper = (DeliveryMethodComponent) args[0];
		View v = (View) args[1];
		// Anchors the picker on the clicked view, which also supplies the context; args[0] must be
		// a DeliveryMethodComponent.
		new ShipDatePickerView(v.getContext()).show(v, wrapper);
	}

}
