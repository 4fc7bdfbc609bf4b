/*
 * Built-in descriptor with a fixed market package and search activity; init registers it second,
 * after MiMarketInfo.
 */
package com.taobao.tao.rate.market.marketapp;

import com.taobao.tao.rate.market.AppMarketInfo;

public class QiHooMarketInfo extends AbstractAppMarketInfo implements AppMarketInfo {
  @Override public String getActivityClassName() {
    return "com.qihoo.appstore.activities.SearchDistributionActivity";
  }

  @Override public String getMarketPackageName() {
    return "com.qihoo.appstore";
  }
}
