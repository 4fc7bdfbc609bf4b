package com.taobao.tao.shop.rule;

/**
 * Where a bundle's rule file and the version of it are kept.
 */
public interface ITBUrlRuleCache {

    boolean putVersionToCache(String bundle, String version);

    String getVersionFromCache(String bundle);

    boolean saveRuleToFile(String bundle, String ruleContent);

    String getRuleFromFile(String bundle);
}
