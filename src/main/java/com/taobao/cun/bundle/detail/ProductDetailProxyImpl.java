/*
 * Implements ProductDetailProxy. Two fetch methods start a commission request or an
 * order-readiness check and deliver the result to the caller's Callback on the main thread.
 * openProductDetail turns a failed result code into either an address dialog or an error toast.
 * Delivery works by giving each request a Message obtained from a main-looper Handler; that
 * Handler's HandlerCallback forwards msg.obj to onResult. The finishActivity flag decides whether
 * the activity is finished once the user responds.
 */
package com.taobao.cun.bundle.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.detail.proxy.CheckProxy;
import com.taobao.cun.bundle.detail.proxy.CommissionProxy;
import com.taobao.cun.bundle.productdetail.ProductDetailProxy;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.StringUtil;

public class ProductDetailProxyImpl implements ProductDetailProxy {

    /**
     * Forwards message results to a ProductDetailProxy.Callback. A what of 1 or 2 is handled the
     * same way; any other what is consumed without calling back.
     */
    static class HandlerCallback implements Handler.Callback {

        private ProductDetailProxy.Callback callback;

        HandlerCallback(ProductDetailProxy.Callback callback) {
            this.callback = callback;
        }

        @Override
        public boolean handleMessage(Message msg) {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            if (msg.what == 1) {

                callback.onResult(msg.obj);

            } else if (msg.what == 2) {

                callback.onResult(msg.obj);

            }
            return true;

        }

    }

    @Override
    public Object fetchProductDetailById(long itemId, ProductDetailProxy.Callback callback) {
        // Each call creates a new main-looper Handler and passes its what=1 message to
        // requestCommission. Whatever obj the message carries when handled reaches
        // callback.onResult on the main thread.
        return CommissionProxy.getInstance().requestCommission(itemId,
                new Handler(Looper.getMainLooper(), new HandlerCallback(
                        callback)).obtainMessage(1));
    }

    @Override
    public Object fetchProductDetail(long itemId, long skuId, ProductDetailProxy.Callback callback) {
        // Works like the commission fetch but uses what=2 and passes itemId and skuId to
        // checkPreparedForOrder. The returned object comes straight from CheckProxy.
        return CheckProxy.getInstance().checkPreparedForOrder(itemId, skuId,
                new Handler(Looper.getMainLooper(), new HandlerCallback(
                        callback)).obtainMessage(2));

    }

    @Override
    public boolean openProductDetail(final Activity activity, BaseProxy.Param param, final boolean finishActivity) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Returns true only when an address dialog was shown for one of the three station codes.
        // Any other code, null included, gives false.
        boolean showProgressBar = true;

        // FAIL_BIZ_NO_BIND_STATION and FAIL_BIZ_NO_WITHIN_STATION_AREA use the goto_fix button
        // text, and FAIL_BIZ_NO_AGENT uses rebind_station. In each case retValue, with null turned
        // to empty, is the dialog title.
        if ("FAIL_BIZ_NO_BIND_STATION".equals(param.getRetCode())) {
            showAddressDialog(activity, StringUtil.nullToEmpty(param.getRetValue()), activity.getString(R.string.goto_fix), finishActivity);
        } else if ("FAIL_BIZ_NO_AGENT".equals(param.getRetCode())) {
            showAddressDialog(activity, StringUtil.nullToEmpty(param.getRetValue()), activity.getString(R.string.rebind_station), finishActivity);
        } else if ("FAIL_BIZ_NO_WITHIN_STATION_AREA".equals(param.getRetCode())) {
            showAddressDialog(activity, StringUtil.nullToEmpty(param.getRetValue()), activity.getString(R.string.goto_fix), finishActivity);
        } else {
            showProgressBar = false;

            // Shows retValue, or the network error text when retValue is empty, and finishes the
            // activity at once if asked.
            UIHelper.showIconToast(activity, R.drawable.toast_error, StringUtil.defaultIfEmpty(param.getRetValue(),
                    activity.getString(R.string.exception_network)));
            if (finishActivity) {
                activity.finish();
            }
        }
        return showProgressBar;
    }

    /**
     * 需要弹出前往地址对话框
     *
     * @param activity
     * @param title
     * @param btnText
     * @param finishActivity
     */
    private void showAddressDialog(final Activity activity, String title, String btnText, final boolean finishActivity) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The positive button opens the address manager. The cancel button and a cancelled dialog
        // only close. Every path finishes the activity when finishActivity is set, so the screen
        // closes however the dialog ends.
        UIHelper.showDialog(activity, title, "", btnText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                // Routing happens before finish, so the address manager is started from the
                // activity while it is still running.
                BundlePlatform.route(activity, "user/addressmanager");
                if (finishActivity) {
                    activity.finish();
                }
            }
        }, null, null, activity.getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finishActivity) {
                    activity.finish();
                }
            }
        }, new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if (finishActivity) {
                    activity.finish();
                }
            }
        });
    }
}
