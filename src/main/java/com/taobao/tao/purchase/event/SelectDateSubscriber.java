/*
 * Opens a DatePickerDialog for the DatePickerComponent in args[0], on the Activity of the clicked
 * View in args[1]. Both the selection listener and the change listener hold this subscriber and
 * the component. A profiling event records the click, and the dialog opens at the component's
 * current date.
 */
package com.taobao.tao.purchase.event;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.taobao.tao.purchase.ui.dialog.DatePickerDialog;
import com.taobao.tao.purchase.utils.PurchaseProfiler;

import pnf.this_.object.does.not.Exist;

import unnamed.ArgsEvent;
import unnamed.DateChangedListener;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;
import unnamed.DateSelectedListener;
import unnamed.Tagged;
import unnamed.Subscriber;

public class SelectDateSubscriber implements Subscriber {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void inform(Tagged e) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		inform((ArgsEvent)e);
	}
	
	public void inform(ArgsEvent event) {
		Exist.mark(Exist.isActive() ? 1 : 0);
		Object[] args = event.getArgs();
		DatePickerComponent component = (DatePickerComponent) args[0];
		View v = (View) args[1];
		Context context = v.getContext();
		DatePickerDialog datePicker = new DatePickerDialog((Activity) context);
		datePicker.setOnDateSelectedListener(new DateSelectedListener(this, component));
		datePicker.setOnDateChangedListener(new DateChangedListener(this, component));
		// The date-picker click is reported before the dialog is shown.
		PurchaseProfiler.commitDatePickerClickedEvent();
		datePicker.show(component.getDate());
	}

}
