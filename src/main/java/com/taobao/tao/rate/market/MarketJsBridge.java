/*
 * Answers web-page calls through the bridge: reports whether a registered market app is installed,
 * or opens its rate page, delegating to MarketRateSDK with the application context.
 */
package com.taobao.tao.rate.market;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.taobao.tao.Globals;

public class MarketJsBridge extends WVApiPlugin {

  private static final String ACTION_HAS_MARKET = "hasRateMarket";
  private static final String ACTION_START_MARKET = "startRateActivity";

  @Override public boolean execute(String action, String params, WVCallBackContext context) {
    boolean result = false;
    // With no callback context there is nothing to reply to, so the call is reported as unhandled.
    if (context == null) {
      return result;
    }
    if (ACTION_HAS_MARKET.equals(action)) {
      result = true;
      context.success("" +  MarketRateSDK.getInstance().hasRateMarket(Globals.getApplication()));
    } else if (ACTION_START_MARKET.equals(action)) {
      result = true;
      if (MarketRateSDK.getInstance().hasRateMarket(Globals.getApplication())) {
        // Success is sent before launching, and the launch may still fall back to the default
        // market link.
        context.success();
        MarketRateSDK.getInstance().startRateActivity(Globals.getApplication());
      } else {
        context.error();
      }
    }
    return result;
  }
}
