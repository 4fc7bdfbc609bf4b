package com.taobao.tao.rate.market;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.util.Log;

import com.taobao.tao.rate.market.marketapp.BaiduMarketInfo;
import com.taobao.tao.rate.market.marketapp.MiMarketInfo;
import com.taobao.tao.rate.market.marketapp.QiHooMarketInfo;
import com.taobao.tao.rate.market.marketapp.TaobaoMarketInfo;
import com.taobao.tao.rate.market.marketapp.TencentMarketInfo;

import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MarketRateSDK {
  /**
   * Registered markets in insertion order, where the earliest installed one wins; every access
   * here holds this list's monitor.
   */
  private final List<AppMarketInfo> appMarketInfos = new ArrayList<AppMarketInfo>(10);
  /**
   * Installed package names used as a set (key equals value). Empty means not yet loaded; once
   * filled it stays until clearInstalledPackageCache.
   */
  private final Map<String, String> installedPackage = new ConcurrentHashMap<String, String>();
  private String defaultAppPackageName;
  private boolean isInit = false;
  /**
   * Holder class: the instance is created the first time getInstance touches it, through JVM class
   * initialization.
   */
  static class MarketRateSDKInstance {
    private static final MarketRateSDK instance = new MarketRateSDK();
  }


  /**
   * 获取唯一实例
   * @return MarketRateSDK
   */
  public static MarketRateSDK getInstance() {
    return MarketRateSDKInstance.instance;
  }

  private MarketRateSDK() {
  }

  /**
   * 添加支持的应用市场信息
   * @param info 应用市场包名，评论页面等
   */
  public void addAppMarketInfo(AppMarketInfo info) {
    synchronized (appMarketInfos) {
      appMarketInfos.add(info);
    }
  }

  /**
   * 清除支持的应用市场信息
   */
  public void clearAllAppMarketInfo() {
    synchronized (appMarketInfos) {
      appMarketInfos.clear();
    }
  }

  /**
   * 清除已安装应用的包名缓存
   */
  public void clearInstalledPackageCache() {
    installedPackage.clear();
  }

  /**
   * 获取默认应用包名，模版路径 market://details?id=com.taobao.taobao
   * @return 默认应用包名
   */
  public String getDefaultAppPackageName() {
    return defaultAppPackageName;
  }

  /**
   * 设置默认应用包名，模版路径 market://details?id=com.taobao.taobao
   * @param defaultAppPackageName 默认应用包名
   */
  public void setDefaultAppPackageName(String defaultAppPackageName) {
    this.defaultAppPackageName = defaultAppPackageName;
  }

  /**
   * 获取评论的 intent
   * @param context 上下文
   * @return intent
   */
  public Intent getRateIntent(Context context) {
    try {
      // Lazy load; if the package manager returns nothing the cache stays empty, so the scan
      // repeats on each call.
      if (installedPackage.isEmpty()) {
        findInstallPackages(context);
      }

      if (installedPackage.isEmpty()) {
        return null;
      }

      synchronized (appMarketInfos) {
        if (appMarketInfos.isEmpty()) {
          return null;
        }

        // After init, a device that has both the first and the fourth registered market gets the
        // first one's intent.
        for (AppMarketInfo appMarketInfo : appMarketInfos) {
          if (installedPackage.containsKey(appMarketInfo.getMarketPackageName())) {
            return appMarketInfo.getRateIntent();
          }
        }
      }
    } catch (Exception e ) {
      Log.e("MarketRateSDK", "getRateIntent Error", e);
    }
    return null;
  }

  public boolean hasRateMarket(Context context) {
    // Builds a full intent just to test availability, so the first call also triggers the package
    // scan.
    return getRateIntent(context) != null;
  }

  /**
   * 开启评论的Activity
   */
  public void startRateActivity(Context context) {
    try {
      Intent intent = getRateIntent(context);
      if (intent != null) {
        try {
          // Needed when the context is not an Activity, as with the application context that the
          // bridge passes.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(intent);
        } catch (Exception e) {
          Log.e("MarketRateSDK", "startRateActivity Error", e);
          // A failed launch falls back to the generic market link; if that also throws, the outer
          // catch logs it.
          startDefaultRateActivity(context);
        }
      } else {
        startDefaultRateActivity(context);
      }
    } catch (Exception e) {
      Log.e("MarketRateSDK", "startRateActivity Error", e);
    }
  }

  /**
   * 开启默认评论的 Activity
   * @param context context
   */
  private void startDefaultRateActivity(Context context) {
    // 跳转到默认的应用市场
    if (defaultAppPackageName != null) {
      Intent defaultIntent = new Intent(Intent.ACTION_VIEW,
          Uri.parse(String.format("market://details?id=%s", defaultAppPackageName)));
      defaultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(defaultIntent);
    }
  }

  /**
   * 查找用户已安装应用的包名
   * @param context context
   */
  private void findInstallPackages(Context context) {
    // Flags 0 request only basic package info, and only packageName is kept.
    List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
    if (packageInfoList != null && !packageInfoList.isEmpty()) {
      for (PackageInfo packageInfo : packageInfoList) {
        installedPackage.put(packageInfo.packageName, packageInfo.packageName);
      }
    }
  }

  public void init() {
    // Guards against repeated calls; getInstance returns this same object, so the markets go into
    // this instance's list.
    if (! isInit) {
      MarketRateSDK.getInstance().addAppMarketInfo(new MiMarketInfo());
      MarketRateSDK.getInstance().addAppMarketInfo(new QiHooMarketInfo());
      MarketRateSDK.getInstance().addAppMarketInfo(new TencentMarketInfo());
      MarketRateSDK.getInstance().addAppMarketInfo(new TaobaoMarketInfo());
      BaiduMarketInfo baiduMarketInfo = new BaiduMarketInfo();
      // 百度应用市场中的应用 id
      baiduMarketInfo.setAppId("YOUR_BAIDU_APP_ID");
      MarketRateSDK.getInstance().addAppMarketInfo(baiduMarketInfo);
      MarketRateSDK.getInstance().setDefaultAppPackageName("com.taobao.taobao");


      // Exposes MarketJsBridge to web pages under the plugin name TaoMarketRate.
      WVPluginManager.registerPlugin("TaoMarketRate", MarketJsBridge.class, true);
      isInit = true;
    }
  }
}
