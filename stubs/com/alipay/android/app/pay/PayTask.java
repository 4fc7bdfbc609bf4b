// Stand-in for the payment SDK's pay call: a billing stand-in that answers unpaid (status "4000")
// to every order. Only a test may set it to answer paid ("9000"), through setPaidForTest.
package com.alipay.android.app.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PayTask {

    /** Told of an order's payment result on the main thread. */
    public interface OnPayListener {
        void onPaySuccess(Context context, String resultStatus, String memo, String result);

        void onPayFailed(Context context, String resultStatus, String memo, String result);
    }

    public static final String STATUS_PAID = "9000";
    public static final String STATUS_UNPAID = "4000";

    private static volatile boolean paidForTest;

    private final Activity activity;
    private final OnPayListener listener;

    public PayTask(Activity activity, OnPayListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** For tests only: true makes later payments answer paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void pay(String orderInfo) {
        pay(orderInfo, "");
    }

    public void pay(final String orderInfo, String extra) {
        final boolean paid = paidForTest;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (paid) {
                    listener.onPaySuccess(activity, STATUS_PAID, "", orderInfo);
                } else {
                    listener.onPayFailed(activity, STATUS_UNPAID, "payment is not available", orderInfo);
                }
            }
        });
    }
}
