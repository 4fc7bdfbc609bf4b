/*
 * Built-in descriptor with a fixed market package and detail activity; init registers it first,
 * giving it top priority.
 */
package com.taobao.tao.rate.market.marketapp;

import com.taobao.tao.rate.market.AppMarketInfo;

public class MiMarketInfo extends AbstractAppMarketInfo implements AppMarketInfo {
  @Override public String getActivityClassName() {
    return "com.xiaomi.market.ui.AppDetailActivity";
  }

  @Override public String getMarketPackageName() {
    return "com.xiaomi.market";
  }
}
