/*
 * Shows a SingleSelectDialog of delivery methods for the DeliveryMethodComponent in args[0], on
 * the Activity behind the clicked View in args[1]. A DeliveryOptionListener holding the context
 * and the component receives the chosen feature key and applies it to the component.
 */
package com.taobao.tao.purchase.event;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.taobao.tao.purchase.ui.dialog.SingleSelectDialog;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodOption;

import pnf.this_.object.does.not.Exist;

import unnamed.ArgsEvent;
import unnamed.Tagged;
import unnamed.Subscriber;

/**
 * 选择配送方式
 *
 */
public class SelectDeliverySubscriber implements Subscriber {

	@SuppressWarnings({ "unchecked", "rawtypes" })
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
		Context context = v.getContext();
		SingleSelectDialog dialog = new SingleSelectDialog<>((Activity) context);
		// The listener has no constructor taking these values, so both fields are assigned right
		// after construction and before the dialog is given the listener.
		DeliveryOptionListener listener = new DeliveryOptionListener();
		listener.context = context;
		listener.delivery = wrapper;
		dialog.setOnSelectListener(listener);
		dialog.show(wrapper);
	}
	
	/**
	 * The private constructor allows only the enclosing subscriber to create instances; delivery
	 * must be set before onOptionSelected runs.
	 */
	static class DeliveryOptionListener implements SingleSelectDialog.OnSelectListener{
		public Context context;
		public DeliveryMethodComponent delivery;
		/**
		 * Holds the result of the last lookup, which is null when the last feature matched no
		 * option.
		 */
		private DeliveryMethodOption selectedOption;

		private DeliveryOptionListener() {}

		@Override
		public void onOptionSelected(String feature) {
			Exist.mark(Exist.isActive() ? 1 : 0);
			// A feature with no matching option yields null and leaves the current selection
			// unchanged.
			selectedOption = delivery.getOption(feature);
			if(selectedOption != null){
				delivery.selectOption(feature);
			}
		}
	}
}
