/*
 * Handles the build-order response that loads the purchase screen. Success rebuilds the view from
 * the response bytes. Failure dismisses the progress view and branches on the error code: an
 * expired session closes the screen, a missing address uses the view builder's no-address
 * handling, two address codes open dialogs that lead into address pages, and any other code shows
 * a failure dialog whose confirm closes the screen.
 */
package com.taobao.tao.purchase.network;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pnf.dex2jar3;
import com.taobao.android.purchase.protocol.inject.wrapper.ProfileWrapper;
import com.taobao.android.trade.ui.dialog.TradeAlertDialog;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.utils.PurchaseUtils;

public class BuildOrderQueryListener implements QueryListener {

    private PurchaseCoreActivity activity;

    public BuildOrderQueryListener(PurchaseCoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(byte[] response) {
        ProfileWrapper.forwardI();
        ProfileWrapper.forwardJ();
        activity.viewBuilder.buildView(response);
    }

    /**
     * Dialog for the incomplete-address code: confirming opens navigation code 71 with auto-fill
     * on and the query key's latitude, longitude and POI id, while the negative button closes the
     * purchase screen.
     */
    private void processError_MTOP_BIZ_USER_ADDRESS_IS_NOT_FULL(String msg) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        final TradeAlertDialog dialog = new TradeAlertDialog();
        dialog.setMessage(msg);
        dialog.setCancelOnTouchOutside(true);
        dialog.setTitle("提示");
        dialog.show(activity.getFragmentManager(), "");
        dialog.setPositiveListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                Bundle bundle = new Bundle();
                // The query key holds the coordinates as strings; they are parsed to doubles here,
                // so each must be a number when the button is pressed.
                bundle.putDouble("addressAutoFillLat",
                        Double.parseDouble(activity.queryKey.getLatitude()));
                bundle.putDouble("addressAutoFillLon",
                        Double.parseDouble(activity.queryKey.getLongitude()));
                bundle.putString("addressAutoFillPOIid",
                        activity.queryKey.getPoiId());
                bundle.putBoolean("addressAutoFill",
                        true);
                activity.navigator.get().navigateWithBundle(activity, bundle, 71);
                dialog.dismiss();
            }
        });
        dialog.setNegativeListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
    }

    /**
     * Dialog for the full-address code: confirming opens navigation code 54, preselecting the
     * query key's address id when it is non-empty; the negative button closes the purchase screen.
     */
    private void processError_MTOP_BIZ_USER_ADDRESS_IS_FULL(String msg) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        final TradeAlertDialog dialog = new TradeAlertDialog();
        dialog.setMessage(msg);
        dialog.setCancelOnTouchOutside(true);
        dialog.setTitle("提示");
        dialog.show(activity.getFragmentManager(), "");
        dialog.setPositiveListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(activity.queryKey.getAddressId())) {
                    bundle.putString("defaultAddressId", activity.queryKey.getAddressId());
                }
                activity.navigator.get().navigateWithBundle(activity, bundle, 54);
                dialog.dismiss();
            }
        });
        dialog.setNegativeListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
    }

    @Override
    public void onFailure(String code, String msg, byte[] response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        ProfileWrapper.forwardPair(code, msg);
        ProfileWrapper.forwardI();
        ProfileWrapper.forwardK();
        activity.viewBuilder.dismissProgressView();
        // Codes are matched in this order and only the first match runs; each test calls equals on
        // the literal, so a null code falls through to the generic dialog.
        if ("FAIL_SYS_SESSION_EXPIRED".equals(code)) {
            activity.finish();
        } else if ("NO_ADDRESS".equals(code)) {
            activity.viewBuilder.dealWithNoAddress();
        } else if ("MTOP_BIZ_USER_ADDRESS_IS_NOT_FULL".equals(code)) {
            processError_MTOP_BIZ_USER_ADDRESS_IS_NOT_FULL(msg);
        } else if ("MTOP_BIZ_USER_ADDRESS_IS_FULL".equals(code)) {
            processError_MTOP_BIZ_USER_ADDRESS_IS_FULL(msg);
        } else {
            // Debuggable builds append the raw code to the dialog message.
            if (PurchaseUtils.isDebuggable(activity)) {
                msg = msg + code;
            }
            final TradeAlertDialog dialog = new TradeAlertDialog();
            // Back cannot dismiss this dialog while touching outside can; only the positive button
            // closes the screen.
            dialog.setBackCancelable(false);
            dialog.setMessage(msg);
            dialog.setCancelOnTouchOutside(true);
            dialog.setTitle("数据加载失败");
            dialog.show(activity.getFragmentManager(), "");
            dialog.setPositiveListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    activity.finish();
                }
            });

        }
    }
}
