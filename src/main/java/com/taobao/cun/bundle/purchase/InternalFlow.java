/*
 * Opens the purchase core activity, handing it the caller's bundle.
 */
package com.taobao.cun.bundle.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.cun.bundle.purchase.activity.CTPurchaseCoreActivity;

public class InternalFlow{

    /**
     * 启动购买流程
     */
    public static void start(Context context,Bundle bundle){
        Intent intent = new Intent(context, CTPurchaseCoreActivity.class);
        // Every entry of bundle becomes an intent extra, so the activity reads its purchase
        // parameters from its own extras.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
