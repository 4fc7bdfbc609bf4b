/*
 * Stores rule data in two places behind ITBUrlRuleCache. Each bundle's version string goes into
 * the app's default SharedPreferences, and the rule content goes into a file through RuleUtil. A
 * single instance is created when the class loads. The preference methods read
 * ShopRuleInit.sApplication, so they depend on initEngine having run.
 */
package com.taobao.tao.shop.rule;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.taobao.tao.shop.rule.data.TBBundleUrlRuleInfo;
import com.taobao.tao.shop.rule.util.RuleUtil;

import pnf.this_.object.does.not.Exist;

/**
 * 规则文件缓存
 */
public class TBUrlRuleCache implements ITBUrlRuleCache {

    private static final String RULE_VERSION_CACHE_KEY = "com.taobao.tao.shop.ruleversion.cache.key";

    private static TBUrlRuleCache mShopRuleCache = new TBUrlRuleCache();

    private TBUrlRuleCache() {

    }

    public static TBUrlRuleCache getInstance() {
        Exist.consume(Exist.check() ? 1 : 0);
        return mShopRuleCache;
    }

    /**
     * Builds a key per bundle: "shop" gives RULE_VERSION_CACHE_KEY + "-shop", and an empty bundle
     * gives the bare prefix.
     */
    private String genCachKey(String bundle) {
        Exist.consume(Exist.check() ? 1 : 0);
        StringBuilder key = new StringBuilder();
        key.append(RULE_VERSION_CACHE_KEY);
        if (!TextUtils.isEmpty(bundle)) {
            key.append("-").append(bundle);
        }
        return key.toString();
    }

    @Override
    public boolean putVersionToCache(String bundle, String version) {
        Exist.consume(Exist.check() ? 1 : 0);
        // apply() writes asynchronously, so the method returns before the value reaches disk.
        PreferenceManager
                .getDefaultSharedPreferences(ShopRuleInit.sApplication).edit()
                .putString(genCachKey(bundle), version).apply();
        return false;
    }

    @Override
    public String getVersionFromCache(String bundle) {
        Exist.consume(Exist.check() ? 1 : 0);
        // Returns null when no version was ever stored for the bundle.
        return PreferenceManager.getDefaultSharedPreferences(ShopRuleInit.sApplication)
                .getString(genCachKey(bundle), null);
    }

    @Override
    public boolean saveRuleToFile(String bundle, String ruleContent) {
        Exist.consume(Exist.check() ? 1 : 0);
        return RuleUtil.saveRuleFile(ruleContent, bundle);
    }

    @Override
    public String getRuleFromFile(String bundle) {
        Exist.consume(Exist.check() ? 1 : 0);
        // Reading first resolves the bundle to its registered rule file name; an unregistered
        // bundle, or one without a file name, yields null.
        TBBundleUrlRuleInfo info = TBBundleUrlRuleRegister.getBundleInfo(bundle);
        if (info != null && !TextUtils.isEmpty(info.mRuleFileName)) {
            return RuleUtil.getRuleFromFile(info.mRuleFileName);
        }
        return null;
    }
}
