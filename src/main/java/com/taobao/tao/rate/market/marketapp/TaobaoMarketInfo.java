/*
 * Built-in descriptor with a fixed market package and detail activity; init registers it fourth,
 * after TencentMarketInfo.
 */
package com.taobao.tao.rate.market.marketapp;

import com.taobao.tao.rate.market.AppMarketInfo;

public class TaobaoMarketInfo extends AbstractAppMarketInfo implements AppMarketInfo {
  @Override public String getActivityClassName() {
    return "com.pp.assistant.activity.PPAppDetailActivity";
  }

  @Override public String getMarketPackageName() {
    return "com.taobao.appcenter";
  }
}
