/*
 * Built-in descriptor with a fixed market package and detail activity; init never registers it, so
 * callers add it through addAppMarketInfo.
 */
package com.taobao.tao.rate.market.marketapp;

import com.taobao.tao.rate.market.AppMarketInfo;

public class WandoujiaMarketInfo extends AbstractAppMarketInfo implements AppMarketInfo {
  @Override public String getActivityClassName() {
    return "com.wandoujia.p4.app.detail.activity.NewAppDetailActivity";
  }

  @Override public String getMarketPackageName() {
    return "com.wandoujia.phoenix2";
  }
}
