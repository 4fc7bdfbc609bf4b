/*
 * Descriptor set up entirely through setters, for markets with no built-in class. It holds the
 * target package, the activity and optional string extras that are copied onto the intent.
 */
package com.taobao.tao.rate.market.marketapp;

import android.content.Intent;

import com.taobao.tao.rate.market.AppMarketInfo;

import java.util.Map;

public class CustomAppMarketInfo extends AbstractAppMarketInfo implements AppMarketInfo {
  private String activityClassName;
  private String marketPackageName;
  private Map<String, String> extra;

  /**
   * Must be set before registration: a null package makes the SDK lookup throw, which
   * getRateIntent catches and reports as no market.
   */
  @Override public String getMarketPackageName() {
    return marketPackageName;
  }

  public void setMarketPackageName(String marketPackageName) {
    this.marketPackageName = marketPackageName;
  }

  @Override public String getActivityClassName() {
    return activityClassName;
  }

  public void setActivityClassName(String activityClassName) {
    this.activityClassName = activityClassName;
  }

  public void setExtra(Map<String, String> extra) {
    this.extra = extra;
  }

  @Override public Intent getRateIntent() {
    Intent intent = super.getRateIntent();
    // A null or empty map leaves the base intent unchanged; otherwise each entry becomes a string
    // extra.
    if (extra != null && ! extra.isEmpty()) {
      for (Map.Entry<String, String> entry : extra.entrySet()) {
        intent.putExtra(entry.getKey(), entry.getValue());
      }
    }
    return intent;
  }
}
