/*
 * Keeps the parsed rule sets per bundle in mRuleMap and coordinates how they are filled and
 * refreshed. getRule serves from the map, and on a miss it starts a RuleLoadTask. On each call it
 * also checks the local version against the major-version value in the config center. It starts a
 * TBUrlRuleDownloader when TBUrlRuleVersionCheck.compareVersion(local, remote) returns true.
 * Downloaded content returns through the three-argument initRule, which starts a RuleParseTask.
 * getVersion and getRuleSet read the cached version and rule file, falling back to the baseline
 * version or null.
 */
package com.taobao.tao.shop.rule;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.shop.rule.data.TBBundleUrlRuleInfo;
import com.taobao.tao.shop.rule.data.TBUrlRuleResponse;

import java.util.concurrent.ConcurrentHashMap;

import pnf.this_.object.does.not.Exist;

import com.taobao.orange.ConfigCenter;
import unnamed.RuleLoadTask;
import unnamed.RuleParseTask;

/**
 * 关键路径规则数据管理--->规则库
 */
public class TBUrlRuleDataManager {

    private static TBUrlRuleDataManager mDataManager = null;
    /**
     * Nothing in this class writes to this map; the load and parse tasks are given this manager.
     */
    public ConcurrentHashMap<String, TBUrlRuleResponse> mRuleMap = new ConcurrentHashMap<String, TBUrlRuleResponse>();

    private TBUrlRuleDataManager() {

    }

    public static TBUrlRuleDataManager getInstance() {
        Exist.consume(Exist.check() ? 1 : 0);
        // destory clears this reference, so the next getInstance builds a fresh manager with an
        // empty map.
        if (mDataManager == null) {
            mDataManager = new TBUrlRuleDataManager();
        }
        return mDataManager;
    }

    public void destory() {
        Exist.consume(Exist.check() ? 1 : 0);
        mDataManager = null;
    }

    /**
     * 规则文件的版本
     */
    public String getVersion(String bundle) {
        Exist.consume(Exist.check() ? 1 : 0);
        String version = TBUrlRuleCache.getInstance().getVersionFromCache(bundle);

        // Falls back to the baseline when no version is stored or the rule file cannot be read, so
        // a stored version counts only while its file exists. For example, shop with "3.5" stored
        // but no file returns "3.3".
        if (TextUtils.isEmpty(version)
                || TBUrlRuleCache.getInstance().getRuleFromFile(bundle) == null) {
            return TBBundleUrlRuleRegister.getBaseLineVersion(bundle);
        } else {
            return version;
        }
    }

    /**
     * 获取规则
     */
    public TBUrlRuleResponse getRule(String bundle) {
        // Returns only what is already in mRuleMap. On a miss it starts a RuleLoadTask and returns
        // null. Every call for a registered bundle, hit or miss, also checks for a newer remote
        // version, using the baseline when nothing is loaded.
        Exist.consume(Exist.check() ? 1 : 0);
        TBUrlRuleResponse result = null;
        if (mRuleMap != null && !TextUtils.isEmpty(bundle)) {
            result = mRuleMap.get(bundle);
            TBBundleUrlRuleInfo info = TBBundleUrlRuleRegister.getBundleInfo(bundle);
            // For an unregistered bundle info is null; initRule then does nothing and no update
            // check runs.
            if (result == null) {
                this.initRule(info);
            }
            if (info != null) {
                update(info.mBundleName, result == null ? info.mBaseLineVersion : result.version);
            }

        }
        return result;
    }

    public void initRule(TBBundleUrlRuleInfo bundle) {
        Exist.consume(Exist.check() ? 1 : 0);
        Log.d("ShopRule", "initRule in");
        if (bundle != null) {
            new RuleLoadTask(this, bundle).execute();
        }
    }

    /**
     * 尝试拉取更新的规则文件
     */
    private void update(String bundle, String version) {
        Exist.consume(Exist.check() ? 1 : 0);
        if (TextUtils.isEmpty(bundle) || TextUtils.isEmpty(version)) {
            return;
        }
        TBBundleUrlRuleInfo info = TBBundleUrlRuleRegister.getBundleInfo(bundle);
        if (info != null) {
            // For shop, mFirstBitVersion 3 gives the key "majorVersion_3", looked up in the config
            // group named after the bundle.
            String keyName = "majorVersion_" + info.mFirstBitVersion;
            String orangeVersion = ConfigCenter.a().getConfig(bundle, keyName, null);
            // 若不存在根据业务线设定的基准规则版本更新
            if (TextUtils.isEmpty(version)) {
                version = info.mBaseLineVersion;
            }
            Log.d("ShopRule", "TBUrlRuleDataManager   OrangeConfig GroupName:" + bundle
                    + " OrangeConfig key:" + keyName + " OrangeConfig version:"
                    + orangeVersion + "   nativeVersion:" + version);

            // A download starts only when the config center has a value and compareVersion(local,
            // remote) is true. The download is started with getVersion(bundle), the
            // cached-or-baseline version, rather than the version passed in here, which may come
            // from the loaded rule set.
            if (!TextUtils.isEmpty(orangeVersion) && !TextUtils.isEmpty(version)
                    && TBUrlRuleVersionCheck.compareVersion(version, orangeVersion)) {
                Log.d("ShopRule", "TBUrlRuleDataManager TBUrlRuleDownloader");
                TBUrlRuleDownloader downloader = new TBUrlRuleDownloader();
                downloader.download(bundle, TBUrlRuleDataManager.getInstance().getVersion(bundle));
            }
        }
    }

    /**
     * 本地规则文件的规则集
     */
    public final TBUrlRuleResponse getRuleSet(String bundle) {
        Exist.consume(Exist.check() ? 1 : 0);
        TBUrlRuleResponse ruleSet = null;
        String content = TBUrlRuleCache.getInstance().getRuleFromFile(bundle);
        if (!TextUtils.isEmpty(content)) {
            try {
                // A parse failure, a missing version or a version that checkVersion rejects all
                // yield null, so a rule set returned here always has a checked version.
                ruleSet = JSONObject.parseObject(content, TBUrlRuleResponse.class);
                // 版本未设置或者版本校验不通过则无效
                if (TextUtils.isEmpty(ruleSet.version)) {
                    ruleSet = null;
                } else if (TBUrlRuleVersionCheck.checkVersion(bundle,
                        ruleSet.version) == false) {
                    ruleSet = null;
                }
            } catch (Exception e) {
                ruleSet = null;
            }
        }

        return ruleSet;
    }

    public void initRule(String bundle, String content, String latestVersion) {
        Exist.consume(Exist.check() ? 1 : 0);
        // Parsing is asynchronous: a RuleParseTask is started with this manager, the content and
        // the bundle, and the method returns at once. An empty bundle starts nothing.
        if (!TextUtils.isEmpty(bundle)) {
            new RuleParseTask(this, content, bundle).execute();
        }
    }

}
