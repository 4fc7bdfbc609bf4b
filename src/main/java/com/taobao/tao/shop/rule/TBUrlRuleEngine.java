package com.taobao.tao.shop.rule;

import com.taobao.tao.shop.rule.data.TBBundleUrlRuleInfo;

import java.util.HashMap;

/**
 * 关键路径规则引擎: loads the rule set of each registered bundle into the rule library
 * (TBUrlRuleDataManager) when it starts, and drops the library when it is destroyed.
 */
public class TBUrlRuleEngine {

    private static TBUrlRuleEngine sInstance;

    public static synchronized TBUrlRuleEngine getInstance() {
        if (sInstance == null) {
            sInstance = new TBUrlRuleEngine();
        }
        return sInstance;
    }

    public void init(HashMap<String, TBBundleUrlRuleInfo> bundleInfos) {
        if (bundleInfos == null) {
            return;
        }
        for (TBBundleUrlRuleInfo info : bundleInfos.values()) {
            TBUrlRuleDataManager.getInstance().initRule(info);
        }
    }

    public void destory() {
        TBUrlRuleDataManager.getInstance().destory();
    }
}
