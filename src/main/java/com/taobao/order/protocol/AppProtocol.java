package com.taobao.order.protocol;

import android.content.Context;

/**
 * What the hosting app tells the order module about itself.
 */
public interface AppProtocol {

    String getTtid(Context context);

    String getAppName(Context context);

    String getPackageName(Context context);

    String getAppVersion(Context context);

    int getPackageId(Context context);
}
