/*
 * Starts the rule engine. initEngine checks its arguments and stores the application, appkey, ttid
 * and env in static fields that other classes read; TBUrlAssetsRes and TBUrlRuleCache use
 * sApplication. It then initialises TBUrlRuleEngine with the registered bundle infos and registers
 * a config listener for the shop and huichang groups. destory clears the application and the
 * engine and resets the flag, so initEngine can run again.
 */
package com.taobao.tao.shop.rule;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import pnf.this_.object.does.not.Exist;

import com.taobao.orange.ConfigCenter;

/**
 * Shop规则库初始化 包括规则文件的版本更新，关键路径规则的获取引擎构建
 */
public class ShopRuleInit {
    public static Application sApplication = null;
    public static boolean mInit = false;
    public static String sTTID = null;
    public static String sAppkey = null;
    public static int sEnv;

    public static void initEngine(Application application, String appkey,
            String ttid, int env) {
        Exist.consume(Exist.check() ? 1 : 0);
        Log.d("ShopRuleInit", "in");
        // Calls after a successful init are ignored. A null application, an empty appkey or ttid,
        // or a negative env only logs "params error".
        if (!mInit && application != null && !TextUtils.isEmpty(appkey)
                && !TextUtils.isEmpty(ttid) && env >= 0) {
            sApplication = application;
            sAppkey = appkey;
            sTTID = ttid;
            sEnv = env;
            TBUrlRuleEngine engine = TBUrlRuleEngine.getInstance();
            engine.init(TBBundleUrlRuleRegister.getBundleInfos());
            // 为这些group注册配置监听
            String[] groups = {
                    TBBundleUrlRuleRegister.BUNDLE_SHOP,
                    TBBundleUrlRuleRegister.BUNDLE_HUICHANG };
            ConfigCenter.a().registerListener(groups, new TBUrlRuleOrangeConfigListener());

            Log.d("ShopRuleInit", "init success");
            // Set last, so a throw from engine init or listener registration leaves mInit false.
            mInit = true;
        } else {
            Log.d("ShopRuleInit", "params error");
        }
    }

    /**
     * 销毁 规则文件、规则库引擎 资源。
     */
    public static void destory() {
        Exist.consume(Exist.check() ? 1 : 0);
        sApplication = null;
        TBUrlRuleEngine.getInstance().destory();
        mInit = false;
    }

}
