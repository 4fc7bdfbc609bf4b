package com.taobao.cun.bundle.addressmanager.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.addressmanager.R;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.ui.NetworkProgressDialog;
import com.taobao.cun.ui.UIHelper;

/**
 * Builds the bottom-sheet dialogs of the address screens and a cancellable loading dialog. The two
 * sheet builders inflate a layout and wire every option and the cancel button to the single
 * listener passed in, so the caller must tell clicks apart by view id. Each sheet window is then
 * stretched to the display width and pinned to the bottom. The progress dialog cancels the given
 * ApiExecutor, when there is one, and dismisses itself when the user cancels it.
 */
public class PluginUiUtil {
	
	/**
	 * context must be an Activity, since it is cast to one to read the display size.
	 */
	public static Dialog createOperateDialog(Context context, View.OnClickListener listener, boolean addressChanged) {
		Dialog dialog = new Dialog(context, R.style.dialog3);
		dialog.setContentView(R.layout.layout_address_operate_dialog);

		LinearLayout setDefault = (LinearLayout) dialog.findViewById(R.id.set_default);
		LinearLayout deleteAddress = (LinearLayout) dialog.findViewById(R.id.delete_address);
		LinearLayout editAddress = (LinearLayout) dialog.findViewById(R.id.edit_address);
		TextView cancel = (TextView) dialog.findViewById(R.id.cancel_address_operate);
		// The set-default option shows only for addresses that have a station; otherwise it is
		// removed from the layout with GONE.
		if(addressChanged){
			setDefault.setVisibility(View.VISIBLE);
		}else{
			setDefault.setVisibility(View.GONE);
		}
		// The listener stays attached even while the option is hidden.
		setDefault.setOnClickListener(listener);
		deleteAddress.setOnClickListener(listener);
		editAddress.setOnClickListener(listener);
		cancel.setOnClickListener(listener);

		Window dialogWindow = dialog.getWindow();
		Display d = ((Activity)context).getWindowManager().getDefaultDisplay(); 
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// The window takes the full display width, so the sheet spans the screen.
		p.width = d.getWidth();
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		// The changed attributes are applied back to the window, so the new width takes effect.
		dialog.getWindow().setAttributes(p);

		return dialog;
	}

	public static Dialog createAddDialog(Context context, View.OnClickListener listener) {
		Dialog dialog = new Dialog(context, R.style.dialog3);
		dialog.setContentView(R.layout.layout_address_add_dialog);

		LinearLayout byManual = (LinearLayout) dialog.findViewById(R.id.add_by_manual);
		LinearLayout byQrcode = (LinearLayout) dialog.findViewById(R.id.add_by_qrcode);
		LinearLayout bySearch = (LinearLayout) dialog.findViewById(R.id.add_by_search);
		// This title holds HTML markup, so it goes through Html.fromHtml to show a small colored
		// tag after the text.
		TextView manualTitle = (TextView)dialog.findViewById(R.id.manual_title);
		String manualTitleText = "手动添加地址<font size=1 color =#ff4400>[推荐]</font>";
		manualTitle.setText(Html.fromHtml(manualTitleText));
		TextView cancel = (TextView) dialog.findViewById(R.id.cancel_address_add);
		byManual.setOnClickListener(listener);
		byQrcode.setOnClickListener(listener);
		bySearch.setOnClickListener(listener);
		cancel.setOnClickListener(listener);

		Window dialogWindow = dialog.getWindow();
		// As in createOperateDialog, context must be an Activity for this cast.
		Display d = ((Activity)context).getWindowManager().getDefaultDisplay(); 
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		p.width = d.getWidth();
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		dialog.getWindow().setAttributes(p);
		
		return dialog;
	}

	/**
	 * apiExecutor may be null, in which case cancelling only closes the dialog.
	 */
	public static NetworkProgressDialog createProgressDialog(Context context, final ApiExecutor apiExecutor) {
		// The title is empty, and the message is the loading string resource.
		return UIHelper.showProgressDialog(
				context, 
				"", 
				context.getString(R.string.dlg_loading), 
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if(null != apiExecutor) {
                            apiExecutor.cancel();
                        }
                        // The dialog is dismissed after the request is cancelled.
                        dialog.dismiss();
                    }
		});
	}
	
}
