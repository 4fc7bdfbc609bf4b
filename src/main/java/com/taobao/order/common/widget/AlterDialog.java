/*
 * Builds a confirm-style AlertDialog once, at construction, and shows it on demand. The
 * constructor hands everything to buildDialog. buildDialog gets a light-themed builder with the
 * title, the message and an optional negative button from createBuilder, adds a positive button
 * that reports true to the listener, and stores the created dialog. show only displays the dialog
 * if it was built.
 */
package com.taobao.order.common.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

public class AlterDialog {

	private AlertDialog alertDialog;

	public AlterDialog(Activity activity,IAlterResultListener listener,String title , String message, String negativeEntry,String positiveEntry) {
		buildDialog(activity,listener, title,message, negativeEntry, positiveEntry);
	}
	
	private void buildDialog(Activity context,final IAlterResultListener listener, String title , String message, String negativeEntry,
			String positiveEntry){
		// With no activity or an empty message nothing is built and alertDialog stays null, so
		// show does nothing.
		if (context == null) {
			return;
		}
		if(TextUtils.isEmpty(message)){
			return;
		}
		
		Builder builder = createBuilder(title,message, negativeEntry,context);
		
		// An empty positive label falls back to the default "确定" text; the click dismisses the
		// dialog first, then reports true.
		builder.setPositiveButton((TextUtils.isEmpty(positiveEntry) ? "确定":positiveEntry),  new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				listener.onResult(true);
			}
		});
		alertDialog = builder.create();
	}
	
	public void show(View ancView) {
		if(alertDialog != null){
			alertDialog.show();
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private static Builder createBuilder(String title ,
			String message, String negativeEntry,Context context) {
		Builder builder = new AlertDialog.Builder(context,AlertDialog.THEME_HOLO_LIGHT);
		
		if(!TextUtils.isEmpty(title)) {
		    builder.setTitle(title);
		}
		
		if(!TextUtils.isEmpty(message)){
		    builder.setMessage(message);
		}
		
		builder.setCancelable(true);
		
		if(!TextUtils.isEmpty(negativeEntry)){
		    // With a null click listener the negative button only closes the dialog, so the
		    // listener hears nothing on cancel.
		    builder.setNegativeButton(negativeEntry , null);
		}
		
		return builder;
	}
}
