/*
 * Built-in descriptor with a fixed market package and link activity; init registers it third,
 * before TaobaoMarketInfo.
 */
package com.taobao.tao.rate.market.marketapp;

import com.taobao.tao.rate.market.AppMarketInfo;

public class TencentMarketInfo extends AbstractAppMarketInfo implements AppMarketInfo {
  @Override public String getActivityClassName() {
    return "com.tencent.pangu.link.LinkProxyActivity";
  }

  @Override public String getMarketPackageName() {
    return "com.tencent.android.qqdownloader";
  }
}
