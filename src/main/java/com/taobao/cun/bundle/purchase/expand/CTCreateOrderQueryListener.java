/*
 * On a successful order-creation response, sends a local "cartRefreshData" broadcast with the
 * default category, then runs the inherited success handling. A broadcast failure is logged, and
 * the super call still runs after it.
 */
package com.taobao.cun.bundle.purchase.expand;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.util.Logger;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.network.CreateOrderQueryListener;

public class CTCreateOrderQueryListener extends CreateOrderQueryListener {

    public CTCreateOrderQueryListener(PurchaseCoreActivity purchaseCoreActivity) {
        super(purchaseCoreActivity);
    }

    @Override
    public void onSuccess(byte[] buffer) {
        // 发送广播通知
        try {
            Intent intent = new Intent();
            intent.setAction("cartRefreshData");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            LocalBroadcastManager.getInstance(CunAppContext.getApplication()).sendBroadcast(intent);
        } catch (Exception e) {
            Logger.logErrorWithThrowable("CTCreateOrderQueryListener", "sendBroadcast error", e);
        }

        super.onSuccess(buffer);
    }
}
