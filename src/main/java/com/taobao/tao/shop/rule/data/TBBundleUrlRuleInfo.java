package com.taobao.tao.shop.rule.data;

/**
 * A bundle of URL rules: its name, the file its rules are kept in, and the baseline version
 * ("3.3") with its two parts.
 */
public class TBBundleUrlRuleInfo {
    public String mBundleName;
    public String mRuleFileName;
    public String mBaseLineVersion;
    public int mFirstBitVersion;
    public int mSecBitVersion;
}
