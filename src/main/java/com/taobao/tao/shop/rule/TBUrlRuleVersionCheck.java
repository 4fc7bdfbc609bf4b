/*
 * Decides whether a server rule version in "major.minor" form counts as an update: both methods
 * accept it only when the major part equals the local one and the minor part is larger.
 * checkVersion takes the local parts from the bundle's registered rule info, while compareVersion
 * parses them from a second version string. Empty input and non-numeric parts yield false.
 */
package com.taobao.tao.shop.rule;

import android.text.TextUtils;

import com.taobao.tao.shop.rule.data.TBBundleUrlRuleInfo;

import pnf.this_.object.does.not.Exist;

/**
 * 规则更新的版本检测，比较 主版本号.从版本号
 */
public final class TBUrlRuleVersionCheck {

    /**
     * @param group    业务Group
     * @param version  服务器版本号
     * @return boolean
     */
    public static boolean checkVersion(String group, String version) {
        Exist.b(Exist.a() ? 1 : 0);

        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(group)) {
            return false;
        }

        boolean flag = false;
        // Only surrounding whitespace is removed; "3.5" splits into "3" and "5".
        version = version.trim();
        String[] split = version.split("\\.");

        TBBundleUrlRuleInfo tbBundleUrlRuleInfo = TBBundleUrlRuleRegister.getBundleInfo(group);

        try {
            int one = Integer.valueOf(split[0]);
            int two = Integer.valueOf(split[1]);
            // Example: registered 3.2 against "3.5" gives true, while "4.0" gives false because
            // the major part differs.
            if (tbBundleUrlRuleInfo.mFirstBitVersion==(one) && tbBundleUrlRuleInfo.mSecBitVersion < two) {
                flag = true;
            }
        } catch (NumberFormatException e) {
        }
        return flag;
    }

    public static boolean compareVersion(String nativeVersion,String newVersion) {
        Exist.b(Exist.a() ? 1 : 0);

        if (TextUtils.isEmpty(nativeVersion) || TextUtils.isEmpty(newVersion)) {
            return false;
        }

        boolean flag = false;
        newVersion = newVersion.trim();
        String[] newVersionArray = newVersion.split("\\.");
        String[] nativeVersionArray = nativeVersion.trim().split("\\.");
        // Anything other than exactly two parts, such as "3.2.1" or "3", is rejected before
        // parsing.
        if (newVersionArray.length != 2 || nativeVersionArray.length !=2){
            return false;
        }

        try {
            int oneNative = Integer.valueOf(nativeVersionArray[0]);
            int twoNative = Integer.valueOf(nativeVersionArray[1]);
            int oneNewVersion = Integer.valueOf(newVersionArray[0]);
            int twoNewVersion = Integer.valueOf(newVersionArray[1]);
            // A newer major version is not treated as an update, so native 3.9 against new 4.0
            // returns false, while 3.2 against 3.10 returns true because the parts compare as
            // integers.
            if (oneNative==(oneNewVersion) && twoNative < twoNewVersion) {
                flag = true;
            }
        } catch (NumberFormatException e) {
            // Non-numeric parts such as "3.a" end here with false.
            flag = false;
        }
        return flag;
    }
}
