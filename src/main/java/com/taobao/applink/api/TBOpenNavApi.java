/*
 * Builds a navigation URL from the permission info's jumpUrl and the caller's parameters, saves a
 * pipe-separated guide record, then opens the URL with Nav. The outcome is reported only through
 * DistributionCenter. A successful jump calls handleCallback. An empty URL, missing open
 * parameters or a jump that no handler accepts calls handleCancel.
 */
package com.taobao.applink.api;

import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.nav.Nav;
import com.taobao.applink.TBOpenContext;
import com.taobao.applink.distribution.DistributionCenter;
import com.taobao.applink.trade.TBOpenTradeTrack;
import com.taobao.marketing.utils.StringUtil;
import com.taobao.tao.Globals;
import com.taobao.taobaocompat.lifecycle.TimestampSynchronizer;

import java.net.URLEncoder;
import java.util.Map;

public class TBOpenNavApi extends TBOpenBaseApi {

    @Override
    protected boolean doRun() {
        String url = buildNavUrl();
        if (TextUtils.isEmpty(url)) {
            DistributionCenter.handleCancel();
            return false;
        }

        // reportTrade runs before the openParam check below, but it does nothing itself when
        // openParam is null.
        reportTrade();

        if (TBOpenContext.openParam == null) {
            DistributionCenter.handleCancel();
            return false;
        }

        boolean hasJumped = false;
        Bundle bundle = new Bundle();
        // Every jump carries the AppLinkISOnNewIntent flag in its extras.
        bundle.putBoolean("AppLinkISOnNewIntent", true);
        // h5 links go through the application context and are retried with the hybrid UI category.
        // Other link types use TBOpenContext.currentActivity.
        if (TextUtils.equals(TBOpenContext.openParam.module, "h5")) {
            hasJumped = Nav.from(Globals.getApplication()).withExtras(bundle).toUri(url);
            if (!hasJumped) {
                hasJumped = Nav.from(Globals.getApplication()).withExtras(bundle).withCategory("com.taobao.intent.category.HYBRID_UI").toUri(url);
            }
        } else {
            hasJumped = Nav.from(TBOpenContext.currentActivity).withExtras(bundle).toUri(url);
        }

        if (!hasJumped) {
            DistributionCenter.handleCancel();
            return false;
        }

        DistributionCenter.handleCallback();
        return true;
    }

    private String buildNavUrl() {
        // A missing jumpUrl becomes "", which doRun treats as a failure.
        String utParamString = appendParams((TBOpenContext.appPermissionInfo == null ? "" : TBOpenContext.appPermissionInfo.jumpUrl), (TBOpenContext.openParam == null ? null : TBOpenContext.openParam.params));
        return utParamString;
    }

    /**
     * Returns url unchanged when it is empty or when params is null or empty; in that case the
     * permission e, type and applink_safe are not appended either.
     */
    private String appendParams(String url, Map<String, String> params) {
        if (!TextUtils.isEmpty(url) && params != null && params.size() > 0) {
            StringBuffer utParamStringBuffer = new StringBuffer();
            for (String key : params.keySet()) {
                // A key written as <key> in the URL is substituted in place and not appended
                // again.
                if (url.contains("<" + key + ">")) {
                    url = url.replace("<" + key + ">", params.get(key));
                } else {
                    String value = params.get(key);
                    // pid, e and type from the caller are never appended, because e and type come
                    // from the permission info below; other keys and values are URL-encoded.
                    if (!TextUtils.isEmpty(key) && !"pid".equals(key) && !"e".equals(key) && !"type".equals(key) && !TextUtils.isEmpty(value)) {
                        try {
                            String utParamName = URLEncoder.encode(key, "UTF-8");
                            value = URLEncoder.encode(value, "UTF-8");

                            utParamStringBuffer.append(utParamName).append("=").append(value).append("&");
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            if (TBOpenContext.appPermissionInfo != null) {
                if (!TextUtils.isEmpty(TBOpenContext.appPermissionInfo.eValue)) {
                    // e and type are appended as stored, without URL encoding, and applink_safe is
                    // always added when permission info exists.
                    utParamStringBuffer.append("e=" + TBOpenContext.appPermissionInfo.eValue + "&");
                }

                if (!TextUtils.isEmpty(TBOpenContext.appPermissionInfo.type)) {
                    utParamStringBuffer.append("type=" + TBOpenContext.appPermissionInfo.type + "&");
                }

                utParamStringBuffer.append("applink_safe=" + String.valueOf(TBOpenContext.appPermissionInfo.applinkSafe) + "&");
            }

            String utParamString = utParamStringBuffer.toString();
            // Drops the trailing ampersand left by the last appended pair.
            if (utParamString.endsWith("&")) {
                utParamStringBuffer.deleteCharAt(utParamStringBuffer.length() - 1);
            }

            if (utParamStringBuffer.length() > 0) {
                // Uses ? only if the URL, after substitution, has no query yet. Example: jumpUrl
                // page?id=<itemId>, params {itemId=5, from=a b}, empty eValue, type 1 and
                // applinkSafe false give page?id=5&from=a+b&type=1&applink_safe=false; key order
                // follows the map's iteration order.
                utParamStringBuffer.insert(0, (!url.contains("?") ? "?" : "&"));
            }
            url += utParamStringBuffer.toString();
        }
        return url;
    }

    /**
     * Saves a ten-field record through TBOpenTradeTrack.saveGuide, separated by pipes: server
     * time, permission time, source, shopId, itemId, ttid, appKey, utdid, pid and tag. Missing
     * values are left empty.
     */
    private void reportTrade() {
        StringBuffer strBuf = new StringBuffer();

        if (TBOpenContext.openParam != null) {
            strBuf.append(TimestampSynchronizer.currentTimeStamp()).append("|");

            if (TBOpenContext.appPermissionInfo != null) {
                strBuf.append(TBOpenContext.appPermissionInfo.time);
            }
            strBuf.append("|");
            if (!StringUtil.isEmpty(TBOpenContext.openParam.source)) {
                strBuf.append(TBOpenContext.openParam.source);
            }
            strBuf.append("|");
            if (TBOpenContext.openParam.params != null) {
                if (!StringUtil.isEmpty(TBOpenContext.openParam.params.get("shopId"))) {
                    strBuf.append(TBOpenContext.openParam.params.get("shopId"));
                }
                strBuf.append("|");
                if (!StringUtil.isEmpty(TBOpenContext.openParam.params.get("itemId"))) {
                    strBuf.append(TBOpenContext.openParam.params.get("itemId"));
                }
                strBuf.append("|");
                if (!StringUtil.isEmpty(TBOpenContext.openParam.ttid)) {
                    strBuf.append(TBOpenContext.openParam.ttid);
                }
                strBuf.append("|");
                if (!StringUtil.isEmpty(TBOpenContext.openParam.appKey)) {
                    strBuf.append(TBOpenContext.openParam.appKey);
                }
                strBuf.append("|");
                if (!StringUtil.isEmpty(TBOpenContext.openParam.utdid)) {
                    strBuf.append(TBOpenContext.openParam.utdid);
                }
                strBuf.append("|");
                if (!StringUtil.isEmpty(TBOpenContext.openParam.params.get("pid"))) {
                    strBuf.append(TBOpenContext.openParam.params.get("pid"));
                }
                strBuf.append("|");
                if (!StringUtil.isEmpty(TBOpenContext.openParam.tag)) {
                    strBuf.append(TBOpenContext.openParam.tag);
                }
            } else {
                // Without params the same nine separators are written, so every field after source
                // is empty, including ttid, appKey, utdid and tag.
                strBuf.append("|")
                        .append("|").append("|")
                        .append("|").append("|")
                        .append("|");
            }
            TBOpenTradeTrack.saveGuide(strBuf.toString());
        }
    }
}
