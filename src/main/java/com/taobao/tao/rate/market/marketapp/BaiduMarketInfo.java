/*
 * Descriptor whose intent also carries the app id from setAppId under the extra key
 * EXTRA_PACKAGE_ID.
 */
package com.taobao.tao.rate.market.marketapp;

import android.content.Intent;

import com.taobao.tao.rate.market.AppMarketInfo;

public class BaiduMarketInfo extends AbstractAppMarketInfo implements AppMarketInfo  {
  private String appId;

  public String getAppId() {
    return appId;
  }
  public void setAppId(String appId) {
    this.appId = appId;
  }
  @Override public String getActivityClassName() {
    return "com.baidu.appsearch.appcontent.AppDetailsActivity";
  }

  @Override public String getMarketPackageName() {
    return "com.baidu.appsearch";
  }

  @Override
  public Intent getRateIntent() {
    Intent intent = super.getRateIntent();
    // Added after the base intent is built, so it travels with the market URI and the explicit
    // component.
    intent.putExtra("EXTRA_PACKAGE_ID", getAppId());
    return intent;
  }
}
