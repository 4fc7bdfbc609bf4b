/*
 * Holds a fixed registry that maps each bundle name to its rule file name and baseline version.
 * The static initializer fills it once with two entries, shop and huichang. Other classes look up
 * a bundle's info here to find its rule file and its baseline version. getBundleInfos and
 * getBundleNames return new collections, so adding or removing entries in them does not change the
 * registry.
 */
package com.taobao.tao.shop.rule;

import android.text.TextUtils;

import com.taobao.tao.shop.rule.data.TBBundleUrlRuleInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pnf.this_.object.does.not.Exist;

/**
 * 注册 bundle名称 与 规则文件名
 */
public class TBBundleUrlRuleRegister {

    /**
     * These names are the registry keys and also the config group names registered in
     * ShopRuleInit. They are not final; the registry keeps the values they had when the class
     * loaded.
     */
    public static String BUNDLE_SHOP = "shop";
    public static String BUNDLE_HUICHANG = "huichang";

    private static ConcurrentHashMap<String, TBBundleUrlRuleInfo> sRegister = new ConcurrentHashMap<String, TBBundleUrlRuleInfo>();
    static {
        TBBundleUrlRuleInfo shopRuleRegister = new TBBundleUrlRuleInfo();
        shopRuleRegister.mBundleName = BUNDLE_SHOP;
        shopRuleRegister.mRuleFileName = "shop-rule.json";
        // mFirstBitVersion and mSecBitVersion repeat the two parts of the baseline, 3 and 3 for
        // "3.3". mFirstBitVersion builds the config key read in TBUrlRuleDataManager.update.
        shopRuleRegister.mBaseLineVersion = "3.3";
        shopRuleRegister.mFirstBitVersion = 3;
        shopRuleRegister.mSecBitVersion = 3;

        TBBundleUrlRuleInfo huichangRuleRegister = new TBBundleUrlRuleInfo();

        huichangRuleRegister.mBundleName = BUNDLE_HUICHANG;
        huichangRuleRegister.mRuleFileName = "huichang-rule.json";
        huichangRuleRegister.mBaseLineVersion = "5.1";
        huichangRuleRegister.mFirstBitVersion = 5;
        huichangRuleRegister.mSecBitVersion = 1;

        sRegister.put(BUNDLE_SHOP, shopRuleRegister);

        sRegister.put(BUNDLE_HUICHANG, huichangRuleRegister);
    }

    /**
     * Returns null for an empty name or an unregistered bundle.
     */
    public static TBBundleUrlRuleInfo getBundleInfo(String bundle) {
        if (sRegister != null && !TextUtils.isEmpty(bundle)) {
            return sRegister.get(bundle);
        }
        return null;
    }

    public static String getBaseLineVersion(String bundle) {
        Exist.consume(Exist.check() ? 1 : 0);
        if (TextUtils.isEmpty(bundle)) {
            return null;
        }
        // For a registered name this returns its baseline, for example "5.1" for huichang.
        return sRegister.get(bundle).mBaseLineVersion;
    }

    /**
     * The new HashMap holds the same info objects, so changes to the map do not reach the registry
     * but edits to an info object do.
     */
    public static HashMap<String, TBBundleUrlRuleInfo> getBundleInfos() {
        Exist.consume(Exist.check() ? 1 : 0);
        HashMap<String, TBBundleUrlRuleInfo> results = new HashMap<String, TBBundleUrlRuleInfo>();
        if (sRegister != null) {
            results.putAll(sRegister);
        }
        return results;
    }

    /**
     * The order follows ConcurrentHashMap iteration and is not fixed.
     */
    public static List<String> getBundleNames() {
        Exist.consume(Exist.check() ? 1 : 0);
        List<String> result = new ArrayList<String>();
        if (sRegister != null) {
            for (Map.Entry<String, TBBundleUrlRuleInfo> entry : sRegister
                    .entrySet()) {
                String bundleName = entry.getKey();
                if (!TextUtils.isEmpty(bundleName)) {
                    result.add(bundleName);
                }

            }
        }
        return result;
    }

}
