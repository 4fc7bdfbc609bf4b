/*
 * Handles the reply to a rule download. It parses the raw response bytes with fastjson into a
 * versioned-rules wrapper. The payload is used only when it carries rules whose version passes
 * TBUrlRuleVersionCheck.checkVersion for the task's bundle and differs from the version the
 * download started with. In that case it rebuilds a JSON string from author, rules and version and
 * writes it to the rule file through TBUrlRuleCache. It then hands the same string to
 * TBUrlRuleDataManager.initRule for parsing. Any exception is caught and logged.
 */
package com.taobao.tao.shop.rule;

import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.IRemoteParserListener;
import com.taobao.tao.shop.rule.data.MtopShopRuleVersionedRulesResponse;
import com.taobao.tao.shop.rule.data.MtopShopRuleVersionedRulesResponseData;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

import pnf.this_.object.does.not.Exist;

import unnamed.RuleDownloadTask;

public class RuleDownloadParseListener implements IRemoteParserListener {

    final RuleDownloadTask mTask;
    /**
     * Version passed in when the download began; a response carrying this same version is ignored,
     * so an unchanged rule set is neither saved nor parsed again.
     */
    final String mLatestVersion;

    public RuleDownloadParseListener(RuleDownloadTask task,
            String latestVersion) {
        super();
        mTask = task;
        mLatestVersion = latestVersion;
    }

    @Override
    public void parseResponse(MtopResponse response) {
        Exist.consume(Exist.check() ? 1 : 0);
        try {
            // Only logs when called off the main thread; the work below runs the same on any
            // thread.
            boolean bMain = (Looper.getMainLooper() == Looper.myLooper());
            if (!bMain) {
                Log.d("ShopRule", "no isMainThread");
            }

            if (response != null && response.getBytedata() != null) {
                MtopShopRuleVersionedRulesResponse wrapper = JSON.parseObject(
                        response.getBytedata(),
                        MtopShopRuleVersionedRulesResponse.class);
                if (wrapper != null && wrapper.getData() != null) {
                    MtopShopRuleVersionedRulesResponseData data = wrapper
                            .getData();
                    Log.d("ShopRule", "ShopRuleDownloader request success" + " checkVersion:" + TBUrlRuleVersionCheck.checkVersion(mTask.bundle, data.version) + "lastestVersion:" + mLatestVersion + "data.version:" + data.version);
                    // All three conditions must hold: rules are present, the version is accepted
                    // for the bundle, and it differs from mLatestVersion. For example, a response
                    // whose version equals mLatestVersion stops here.
                    if (data.rules != null
                            && TBUrlRuleVersionCheck.checkVersion(mTask.bundle,
                                    data.version)
                            && !data.version.equals(mLatestVersion)) {
                        // 组装成JSON字符串
                        Map<String, Object> jMap = new HashMap<String, Object>();
                        jMap.put("author", data.author);
                        jMap.put("rules", data.rules);
                        jMap.put("version", data.version);
                        // Only these three fields are serialised, so the saved file and the parsed
                        // content hold author, rules and version and nothing else from the
                        // response.
                        String content = JSONObject.toJSONString(jMap);
                        // cache it
                        boolean success = TBUrlRuleCache.getInstance()
                                .saveRuleToFile(mTask.bundle, content);
                        // The version is stored only after the file write succeeds, so a failed
                        // write leaves the previously stored version in place.
                        if (success) {
                            Log.e("xyz", "save json");
                            TBUrlRuleCache.getInstance().putVersionToCache(
                                    mTask.bundle, data.version);
                        }
                        // Runs whether or not saving succeeded, so the new rules are still handed
                        // on for parsing.
                        TBUrlRuleDataManager.getInstance().initRule(mTask.bundle,
                                content, data.version);
                        Log.d("ShopRule",
                                "ShopRuleDownloader request success----->"
                                        + data.version);
                    }
                }
            } else {
                Log.d("ShopRule", "ShopRuleDownloader error");
            }
            return;
        } catch (Exception e) {
            // Failures anywhere above, including a JSON parse error, end here with only a log
            // line; the caller gets no signal.
            Log.e("ShopRule", String.valueOf(e.getMessage()));
        }

    }

}
