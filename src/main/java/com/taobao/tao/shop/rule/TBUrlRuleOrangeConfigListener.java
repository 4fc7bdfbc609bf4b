/*
 * Reacts to a config-group update by mapping the group name to one of two known bundles and
 * loading its registered rule info. It reads the server version stored under a key built from the
 * registered major version, and compares it with the cached local version, or with the baseline
 * version when nothing is cached. When the server version is newer, a downloader is started with
 * the locally stored rule data version. Unknown groups, missing bundle info and empty versions all
 * end the update without action.
 */
package com.taobao.tao.shop.rule;

import android.text.TextUtils;
import android.util.Log;

import com.taobao.tao.shop.rule.data.TBBundleUrlRuleInfo;

import pnf.this_.object.does.not.Exist;

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListener;

/**
 * 规则更新监听器，当橙子数据发生变化的时候会调用到这里
 */
public class TBUrlRuleOrangeConfigListener implements OrangeConfigListener {
    @Override
    public void a(String groupName) {
        // Forwards the updated group name to onConfigUpdate.
        onConfigUpdate(groupName);
    }

    public void onConfigUpdate(String s) {
        Exist.b(Exist.a() ? 1 : 0);
        if (TextUtils.isEmpty(s)){
            return;
        }
        String bundleName = null;
        // Only the BUNDLE_SHOP and BUNDLE_HUICHANG groups are handled; any other name leaves
        // bundleName null and returns below.
        if (s.equals(TBBundleUrlRuleRegister.BUNDLE_SHOP)){
            bundleName = TBBundleUrlRuleRegister.BUNDLE_SHOP;
        }else if (s.equals(TBBundleUrlRuleRegister.BUNDLE_HUICHANG)){
            bundleName = TBBundleUrlRuleRegister.BUNDLE_HUICHANG;
        }
        if (TextUtils.isEmpty(bundleName)){
            return;
        }
        TBBundleUrlRuleInfo tbBundleUrlRuleInfo = TBBundleUrlRuleRegister.getBundleInfo(bundleName);
        if (tbBundleUrlRuleInfo==null){
            return;
        }
        // The key is tied to the registered major version, e.g. mFirstBitVersion 3 gives
        // "majorVersion_3", and null is passed as the default when the key is absent.
        String majorVersion = "majorVersion_"+tbBundleUrlRuleInfo.mFirstBitVersion;
        String version = OrangeConfig.a().a(bundleName, majorVersion, null);
        // 缓存中没有版本号时使用基线版本号
        String nativeVersion = TBUrlRuleCache.getInstance().getVersionFromCache(bundleName);
        if (TextUtils.isEmpty(nativeVersion)) {
            nativeVersion = tbBundleUrlRuleInfo.mBaseLineVersion;
        }
        Log.d("ShopRule", "TBUrlRuleOrangeConfigListener "+"bundleName:"+bundleName+"  "+"version:"+version+"   "+"nativeVersion:"+nativeVersion);
        // Download only when both versions are present and the server side has the same major part
        // with a larger minor part, e.g. native 3.2 against server 3.5.
        if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(nativeVersion) && TBUrlRuleVersionCheck.compareVersion(nativeVersion, version)) {
            Log.d("ShopRule", "TBUrlRuleOrangeConfigListener "+"TBUrlRuleDownloader");
            TBUrlRuleDownloader tbUrlRuleDownLoader = new TBUrlRuleDownloader();
            //获取本地的规则数据版本号,去下载规则数据
            String data = TBUrlRuleDataManager.getInstance().getVersion(bundleName);
            tbUrlRuleDownLoader.download(bundleName, data);
        }
    }

}
