/*
 * Builds the community screens' dialogs: a report list fed by component data, a loading spinner
 * tied to a network call, and delete and reply action sheets. The report dialog is shown at once,
 * but the delete and reply dialogs are returned unshown for the caller to show. The report, delete
 * and reply dialogs cast the context to Activity to read the screen width, so a non-Activity
 * context fails there with ClassCastException.
 */
package com.taobao.cun.bundle.community.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityReportItemModel;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunityReportItemProvider;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.ui.NetworkProgressDialog;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.ComponentAdapter;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

import java.util.List;

/**
 * 社区ui工具类
 */
public class CommunityUIUtil {

	/**
	 * 创建举报弹出窗
	 */
	public static Dialog createReportDialog(final Context context,
			List<ComponentDataWrapper> datas) {
		// Stays null, and is returned as null, when either datas or context is null, so callers
		// must check the result.
		Dialog dialog = null;

		if (datas != null && context != null) {
			dialog = new Dialog(context, R.style.dialog3);
			dialog.setContentView(R.layout.layout_community_report_list_dialog);
			ListView listView = (ListView) dialog.findViewById(R.id.report_list);

			// A final alias lets the cancel listener reach the dialog.
			final Dialog reportDialog = dialog;
			TextView cancel = (TextView) dialog.findViewById(R.id.cancel_report);
			cancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (reportDialog.isShowing()) {
						reportDialog.cancel();
					}
				}
			});

			// Maps the report item model's class name to the provider that draws it, so each
			// wrapper of that type in datas becomes a row of listView.
			ComponentAdapter adapter = new ComponentAdapter(context, listView);
			adapter.registerProvider(
					ModelHelper
							.getClassName(CommunityReportItemModel.class),
					CommunityReportItemProvider.class);
			adapter.setData(datas);

			Window dialogWindow = dialog.getWindow();
			Display d = ((Activity) context).getWindowManager()
					.getDefaultDisplay(); // 获取屏幕宽、高度
			WindowManager.LayoutParams p = dialogWindow.getAttributes();
			// Screen width less 80dp; for example, a 1080px screen at density 3 gives 1080 - 240 =
			// 840px, which leaves a margin on both sides.
			p.width = (int) (d.getWidth() - UIHelper.dpToPx(context, 80)); // 宽度
			dialogWindow.setGravity(Gravity.CENTER);
			dialog.getWindow().setAttributes(p); // 设置生效
			// Shown here, unlike the delete and reply dialogs.
			dialog.show();
		}

		return dialog;
	}
	
	/**
	 * 创建loading弹出窗
	 */
	public static NetworkProgressDialog createLoadingDialog(Context context,final ApiExecutor apiExecutor){
		// Cancelling the spinner first stops the pending API call, if one was passed, and then
		// closes the dialog.
		return UIHelper.showProgressDialog(context, "", context.getString(R.string.community_loading),
				new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if(apiExecutor != null){
					apiExecutor.cancel();
				}
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * Returns the dialog unshown. Both buttons share one listener, and their tags let it tell them
	 * apart: 1 for the operate button and 2 for cancel.
	 */
	public static Dialog createDeleteDialog(Context context,OnClickListener onClickListener) {
		Dialog dialog = new Dialog(context, R.style.dialog3);
		dialog.setContentView(R.layout.layout_community_delete_dialog);
		
		TextView operate = (TextView) dialog.findViewById(R.id.operate);
		operate.setTag(1);
		TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
		cancel.setTag(2);
		
		operate.setOnClickListener(onClickListener);
		cancel.setOnClickListener(onClickListener);

		Window dialogWindow = dialog.getWindow();
		Display d = ((Activity) context).getWindowManager()
				.getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// Full screen width and anchored to the bottom, like an action sheet.
		p.width = d.getWidth();
		dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		dialog.getWindow().setAttributes(p); // 设置生效

		return dialog;
	}

	/**
	 * Uses the same tags and layout rules as createDeleteDialog, and builds the operate label from
	 * a fixed reply prefix plus personName; a null name shows as the text null.
	 */
	public static Dialog createReplyDialog(Context context, String personName, OnClickListener onClickListener) {
		Dialog dialog = new Dialog(context, R.style.dialog3);
		dialog.setContentView(R.layout.layout_community_reply_dialog);

		TextView operate = (TextView) dialog.findViewById(R.id.operate);
		operate.setTag(1);
		operate.setText("回复 "+personName);
		TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
		cancel.setTag(2);

		operate.setOnClickListener(onClickListener);
		cancel.setOnClickListener(onClickListener);

		Window dialogWindow = dialog.getWindow();
		Display d = ((Activity) context).getWindowManager()
				.getDefaultDisplay(); // 获取屏幕宽、高度
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		p.width = d.getWidth();
		dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		dialog.getWindow().setAttributes(p); // 设置生效

		return dialog;
	}
	
}
