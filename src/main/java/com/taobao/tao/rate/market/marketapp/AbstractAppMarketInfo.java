package com.taobao.tao.rate.market.marketapp;

import android.content.Intent;
import android.net.Uri;

import com.taobao.tao.rate.market.AppMarketInfo;
import com.taobao.tao.rate.market.MarketRateSDK;

public abstract class AbstractAppMarketInfo implements AppMarketInfo {
  private String appPackageName;
  private Uri uri;

  @Override
  public String getAppPackageName() {
    if (appPackageName == null) {
      // Read on each call, so a later change of the SDK default is picked up.
      return MarketRateSDK.getInstance().getDefaultAppPackageName();
    } else {
      return appPackageName;
    }

  }
  public void setAppPackageName(String appPackageName) {
    this.appPackageName = appPackageName;
  }

  public Uri getUri() {
    if (uri == null) {
      return Uri.parse(String.format("market://details?id=%s",getAppPackageName()));
    } else {
      return uri;
    }
  }

  public void setUri(Uri uri) {
    this.uri = uri;
  }

  @Override public Intent getRateIntent() {
    Intent intent = new Intent();
    // Explicit component: if that activity is absent from the installed market, the launch throws,
    // and startRateActivity catches it.
    intent.setClassName(getMarketPackageName(), getActivityClassName());
    intent.setData(getUri());
    return intent;
  }

  public abstract String getActivityClassName();
}
