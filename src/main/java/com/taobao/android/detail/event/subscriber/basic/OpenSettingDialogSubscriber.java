/*
 * Shows an alert dialog on the page's activity with the loaded model's item id, its seller id and
 * the client ttid. One button reloads the page through activity.refresh() and the other only
 * closes the dialog. A missing or finishing activity gives FAILURE and no dialog.
 */
package com.taobao.android.detail.event.subscriber.basic;

import android.app.AlertDialog;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

/**
 * OpenSettingDialogEvent (20003, a long press on the price or a held volume key): a dialog with the
 * page's item, seller and client id, and a button that loads the page again.
 */
public class OpenSettingDialogSubscriber implements EventSubscriber {

    private DetailActivity activity;

    public OpenSettingDialogSubscriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        // A finishing activity is turned away here, before a dialog window is built on it.
        if (activity == null || activity.isFinishing()) {
            return DetailEventResult.FAILURE;
        }
        NodeBundleWrapper model = activity.getModel();
        // With no model loaded yet, both ids are left empty and only the ttid carries a value,
        // e.g. "itemId: \nsellerId: \nttid: " followed by the ttid.
        String info = "itemId: " + (model == null ? "" : model.getItemId())
                + "\nsellerId: " + (model == null ? "" : model.getSellerId())
                + "\nttid: " + CommonUtils.getTtid();
        new AlertDialog.Builder(activity)
                .setMessage(info)
                .setPositiveButton("刷新", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        // The click reloads the same activity the subscriber holds, which is the
                        // page under the dialog.
                        activity.refresh();
                    }
                })
                .setNegativeButton("关闭", null)
                .show();
        return DetailEventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
