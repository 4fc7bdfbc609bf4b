/*
 * Builds and shows two dialogs for the community screens. One is a centered list of report choices
 * whose rows come from item models. The other is a loading dialog whose cancellation also cancels
 * a pending network call.
 */
package com.taobao.cun.bundle.community.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.adapter.CommunityCommonAdapter;
import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.ui.NetworkProgressDialog;
import com.taobao.cun.ui.UIHelper;

import java.util.List;

public class CommunityUIHelper {
	/**
	 * Returns null and shows nothing when either argument is null; otherwise it returns a dialog
	 * that is already showing. The context must be an Activity, because its window manager is read
	 * to get the screen width.
	 */
	public static Dialog showReportListDialog(Context context,
			List<ICommunityItemModel> list) {
		if (list == null || context == null) {
			return null;
		}

		final Dialog dialog = new Dialog(context, R.style.dialog3);
		dialog.setContentView(R.layout.layout_community_report_list_dialog);
		ListView listView = (ListView) dialog.findViewById(R.id.report_list);
		TextView cancel = (TextView) dialog.findViewById(R.id.cancel_report);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The check makes a tap on the cancel text do nothing once the dialog is no longer
				// showing.
				if (dialog.isShowing())
					dialog.cancel();
			}
		});
		CommunityCommonAdapter adapter = new CommunityCommonAdapter(context);
		adapter.setItems(list);
		listView.setAdapter(adapter);
		Window window = dialog.getWindow();
		Display d = ((Activity) context).getWindowManager()
				.getDefaultDisplay(); // 获取屏幕宽
		WindowManager.LayoutParams lp = window.getAttributes();
		// Width is the screen width minus 80dp, so there is a 40dp margin on each side once
		// centered. For example, a 1080px screen at density 3 gives 1080 - 240 = 840px.
		lp.width = d.getWidth() - UIHelper.dpToPx(context, 80.0F); // 设置宽
		window.setGravity(Gravity.CENTER);
		// The edited attributes are written back here so the new width and gravity take effect
		// before show().
		dialog.getWindow().setAttributes(lp);

		dialog.show();

		return dialog;
	}

	/**
	 * The context must not be null, since the message is read from its resources. On cancel, the
	 * executor is cancelled if one was given, and then the dialog is dismissed.
	 */
	public static NetworkProgressDialog showLoadingDialog(Context context,
			final ApiExecutor executor) {
		NetworkProgressDialog dialog = UIHelper.showProgressDialog(context, "",
				context.getString(R.string.community_loading),
				new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface di) {
						if (executor != null) {
							executor.cancel();
						}
						di.dismiss();
					}
				});
		return dialog;
	}
}
