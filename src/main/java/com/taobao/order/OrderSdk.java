/*
 * Holds static state for the order module: the application context, plus a ttid, app name and
 * version read at init, a log switch and an ApiProtocol. Without init, getSharedPreferences
 * returns null, so each API name and version getter falls back to its default and the app getters
 * return the null init values. free clears the context and the init values but not the log switch
 * or protocol.
 */
package com.taobao.order;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.taobao.order.protocol.ApiProtocol;
import com.taobao.order.utils.OrderProfiler;

/**
 * 初始化
 */
public class OrderSdk {
  private static Context context;
  private static String ttid;
  private static String appName;
  private static String appVersion;
  private static boolean logEnabled = false;
  private static ApiProtocol apiProtocol;

  public static void init(Context context) {
    // Keeps the application context rather than the caller's context; a null argument throws here.
    OrderSdk.context = context.getApplicationContext();
    ttid = OrderProfiler.getTtid(OrderSdk.context);
    appName = OrderProfiler.getAppName(OrderSdk.context);
    appVersion = OrderProfiler.getAppVersion(OrderSdk.context);
    // Creates the engine singleton, and with it TemplateManager, at init time.
    OrderEngine.getInstance();
  }

  /**
   * True only after init and before free, and only if OrderProfiler returned non-null for all
   * three values.
   */
  public static boolean isValidEngine() {
    return context != null && ttid != null && appName != null && appVersion != null;
  }

  public static void free() {
    context = null;
    ttid = null;
    appName = null;
    appVersion = null;
  }

  public static boolean isPrintLog() {
    return logEnabled;
  }

  public static void setLogSwitcher(boolean logSwitcher) {
    logEnabled = logSwitcher;
  }

  public static String getAppTtid() {
    return ttid;
  }

  public static Context getAppContext() {
    return context;
  }

  private static String getInitAppName() {
    return appName;
  }

  private static String getInitAppVersion() {
    return appVersion;
  }

  /**
   * Returns the protocol only while logging is on; otherwise it returns null, even if a protocol
   * was set.
   */
  public static ApiProtocol getApiProtocol() {
    return isPrintLog() ? apiProtocol : null;
  }

  public static void setApiProtocol(ApiProtocol protocol) {
    apiProtocol = protocol;
  }

  public static String getListApiName() {
    SharedPreferences preferences = getSharedPreferences();
    String api = null;
    if (preferences != null) {
      api = preferences.getString("orderListName", null);
    }
    // A missing or empty preference, or no context, gives the default name.
    return TextUtils.isEmpty(api) ? "mtop.order.queryBoughtList" : api;
  }

  public static String getListApiV() {
    SharedPreferences preferences = getSharedPreferences();
    String version = null;
    if (preferences != null) {
      version = preferences.getString("orderListVersion", null);
    }
    return TextUtils.isEmpty(version) ? "4.0" : version;
  }

  public static String getDetailApiName() {
    SharedPreferences preferences = getSharedPreferences();
    String api = null;
    if (preferences != null) {
      api = preferences.getString("orderDetailName", null);
    }
    return TextUtils.isEmpty(api) ? "mtop.order.queryDetail" : api;
  }

  public static String getDetailApiV() {
    SharedPreferences preferences = getSharedPreferences();
    String version = null;
    if (preferences != null) {
      version = preferences.getString("orderDetailVersion", null);
    }
    return TextUtils.isEmpty(version) ? "4.0" : version;
  }

  public static String getAppName() {
    SharedPreferences preferences = getSharedPreferences();
    String app = null;
    if (preferences != null) {
      app = preferences.getString("orderAppName", null);
    }
    // Falls back to the name captured at init, which is null before init or after free.
    return TextUtils.isEmpty(app) ? getInitAppName() : app;
  }

  public static String getAppVersion() {
    SharedPreferences preferences = getSharedPreferences();
    String version = null;
    if (preferences != null) {
      version = preferences
          .getString("orderAppVersion", null);
    }
    return TextUtils.isEmpty(version) ? getInitAppVersion() : version;
  }

  public static SharedPreferences getSharedPreferences() {
    // Uses the stored context's default shared preferences; null before init or after free.
    return context != null ? PreferenceManager.getDefaultSharedPreferences(context) : null;
  }

}
