package com.taobao.tao.rate.market;

import android.content.Intent;

/**
 * An app market in which the app can be rated: its package, the app's package, and the intent
 * that opens the app's page there.
 */
public interface AppMarketInfo {

    String getMarketPackageName();

    String getAppPackageName();

    Intent getRateIntent();
}
