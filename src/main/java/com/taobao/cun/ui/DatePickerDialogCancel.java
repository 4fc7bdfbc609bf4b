package com.taobao.cun.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Date picker dialog whose listener hears only the positive button: cancelling, the back key or a
 * touch outside leaves the date as it was.
 */
public class DatePickerDialogCancel extends DatePickerDialog {

	public DatePickerDialogCancel(Context context, OnDateSetListener listener, int year, int monthOfYear,
			int dayOfMonth) {
		super(context, listener, year, monthOfYear, dayOfMonth);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == BUTTON_POSITIVE) {
			super.onClick(dialog, which);
		} else {
			cancel();
		}
	}
}
