package com.taobao.android.cart.core.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import com.taobao.android.cart.core.ui.dialog.DialogConfig;
import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.CunAppContext;

/**
 * 购物车的通用工具：进度框的显示和关闭、请求带的 ttid。The progress dialog shows over the screen on top
 * (the cart); dialogs of other kinds are not shown here and give no handle.
 */
public class CartUtils {

    /**
     * Shows the dialog the config asks for; the handle closes it (dismissDialog(handle)). Only a
     * progress dialog is shown: other types, or no live top activity, give null.
     */
    public static DialogConfig.DialogHandle showDialog(DialogConfig config) {
        Activity activity = CunAppActivitiesManager.getTopActivity();
        if (config == null || config.getType() != DialogConfig.DialogType.PROGRESS || activity == null
                || activity.isFinishing()) {
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCancelable(config.isCancelable());
        dialog.show();
        DialogConfig.DialogHandle handle = new DialogConfig.DialogHandle();
        handle.type = DialogConfig.DialogType.PROGRESS.ordinal();
        handle.payload = dialog;
        return handle;
    }

    /** Closes a dialog that showDialog(config) showed. */
    public static void dismissDialog(DialogConfig.DialogHandle handle) {
        if (handle != null && handle.payload instanceof ProgressDialog && ((ProgressDialog) handle.payload).isShowing()) {
            ((ProgressDialog) handle.payload).dismiss();
        }
    }

    /** The app's ttid, which the cart's requests carry. */
    public static String getTtid() {
        return CunAppContext.getTtid();
    }
}
