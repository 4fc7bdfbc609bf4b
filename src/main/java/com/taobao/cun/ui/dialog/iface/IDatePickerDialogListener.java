/*
 * Callback that receives a picked date and time as separate integer fields.
 */
package com.taobao.cun.ui.dialog.iface;

public interface IDatePickerDialogListener {
    void onDateChanged(int year,int month,int day,int hour,int minute);
}
