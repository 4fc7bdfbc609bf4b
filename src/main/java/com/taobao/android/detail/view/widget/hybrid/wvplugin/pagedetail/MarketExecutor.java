/*
 * Handles the "callService" JS bridge call by showing an action sheet on the current detail
 * activity. The sheet has two entries: a dial entry that shows the phone number from the params,
 * and a cancel entry. Choosing the dial entry opens the system dialer with a tel: URI. Choosing
 * either entry closes the sheet. The class holds no state; everything the click listener needs is
 * captured in final locals.
 */
package com.taobao.android.detail.view.widget.hybrid.wvplugin.pagedetail;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar2;
import com.taobao.android.detail.activity.DetailAppContext;
import com.taobao.android.detail.view.widget.actionsheet.ActionSheet;
import com.taobao.cun.bundle.detail.R;

public class MarketExecutor {

    public static boolean handleCallService(String action, String params,
                                            WVCallBackContext callback) {
        boolean handled = false;

        // Unlike the other executors here, the action name is matched ignoring case.
        if ("callService".equalsIgnoreCase(action)) {

            if (params != null) {

                JSONObject dataJson = JSONObject.parseObject(params);
                // The call counts as handled as soon as a "phone" key exists, even when no detail
                // activity is open and nothing is shown. The WVCallBackContext is never called
                // back on any path.
                if (dataJson != null && dataJson.containsKey("phone")) {

                    handled = true;

                    final String phone = dataJson.getString("phone");

                    if (DetailAppContext.getInstance().detailActivity != null) {
                        final Activity activity = DetailAppContext.getInstance().detailActivity;
                        final Resources resources = activity.getResources();

                        final ActionSheet.Builder builder = new ActionSheet.Builder(
                                activity);
                        builder.setAnimationDuration(200)
                                .setActions(new String[]{String.format(resources.getString(R.string.detail_call_service), phone),
                                        resources.getString(R.string.detail_cancel)}, new ActionSheet
                                        .OnActionClickListener() {
                                    @Override
                                    public void onActionClick(ViewGroup parent, int position) {
                                        dex2jar2.b(dex2jar2.a() ? 1 : 0);
                                        switch (position) {
                                            case 0:
                                                // ACTION_DIAL opens the dialer with the number
                                                // filled in and waits for the user; it does not
                                                // place the call. The phone string is used as sent.
                                                Uri uri = Uri.parse("tel:" + phone);
                                                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                                                activity.startActivity(intent);
                                                break;
                                        }
                                        // This runs for every position, so both dialing and
                                        // cancelling close the sheet.
                                        builder.dismiss();
                                    }
                                }).show();
                    }
                }

            }
        }

        return handled;

    }

}
