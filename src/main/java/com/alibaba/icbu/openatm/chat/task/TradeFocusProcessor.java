/*
 * Fetches, parses and caches product summaries (TradeFocus) for numeric product ids, and tells a
 * single listener when a fresh summary arrives. requestTradeFocus keeps one TradeFocusResult per
 * id in a 10-entry LRU cache and hands that same object to the request proxy as its callback. The
 * response is therefore parsed straight into the cache entry. isTbCountry selects both the request
 * URL and the response format that parseTradeFocus expects.
 */
package com.alibaba.icbu.openatm.chat.task;

import android.os.SystemClock;
import android.support.v4.util.LruCache;

import com.alibaba.icbu.openatm.provider.data.TalkingMessage.TradeFocus;
import com.alibaba.icbu.openatm.proxy.ProxyParam.HttpRequestParam;
import com.alibaba.icbu.openatm.proxy.ProxyParam.HttpRequestParam.ICallback;
import com.alibaba.icbu.openatm.proxy.ProxyParam.HttpRequestParam.Status;
import com.alibaba.icbu.openatm.proxy.ProxyParam.RespType;
import com.alibaba.icbu.openatm.proxy.RequestProxy;
import com.alibaba.icbu.openatm.util.AtmConfigUtil;
import com.pnf.dex2jar0;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeFocusProcessor {

    static final class TradeFocusProcessorInstance {
        /**
         * The shared instance is created on the first getInstance call; the public constructor can
         * still make separate instances with their own cache and listener.
         */
        private static final TradeFocusProcessor instance = new TradeFocusProcessor();
    }

    public static TradeFocusProcessor getInstance() {
        return TradeFocusProcessorInstance.instance;
    }

    /**
     * In the isTbCountry case the URL comes from the shared item matcher with an nid argument;
     * otherwise the id is formatted into the gateway gid argument.
     */
    public String buildProductUrl(long id) {
        if (AtmConfigUtil.isTbCountry()) {
            return TaobaoItemUrlMatch.getInstance().buildItemUrlById(id);
        }
        return String.format("http://gateway.client.example/atmgateway/http/getProductInfo.do?" +
                "platform=m&lang=en&gid=%s", id);
    }

    public static interface IOnTradeFocusResponse {
        public void onTradeFocusResult(long id, TradeFocus focus);
    }

    private IOnTradeFocusResponse listener;
    /**
     * Keyed by id and limited to 10 entries; adding an 11th id drops the least recently used one.
     */
    private LruCache<Long, TradeFocusResult> cache;

    public TradeFocusProcessor() {
        cache = new LruCache<Long, TradeFocusResult>(10);
    }

    /**
     * Returns null for null or empty data, a failed status, a missing response object, a GROUPDEAL
     * product or malformed JSON. In the isTbCountry format the body is GBK text, status must be 0,
     * and a missing price or post fee shows as 0元. Otherwise the body is decoded with the platform
     * charset and responseCode must be 0.
     */
    public TradeFocus parseTradeFocus(long id, byte[] data) {
        TradeFocus focus = null;
        if (data != null && data.length != 0) {
            if (AtmConfigUtil.isTbCountry()) {
                try {
                    JSONObject json = new JSONObject(new String(data, "GBK"));
                    if (json.optInt("status", -1) == 0) {
                        focus = new TradeFocus();
                        focus.setImageUrl(json.optString("picUrl"));
                        focus.setSubject(json.optString("name"));
                        focus.setProductUrl(String.format("http://item.shop.example/item.htm?id=%s", id));
                        focus.setFocusId(String.valueOf(id));
                        focus.addDisplayItem("价格：", String.format("%s元", json.optString("priceAsString", "0")));
                        focus.addDisplayItem("运费：", String.format("%s元", json.optString("postFeeAsString", "0")));
                    }
                } catch (Exception e) {
                    focus = null;
                }
            } else {
                try {
                    JSONObject json = new JSONObject(new String(data));
                    if (json == null) {
                    } else if (json.optInt("responseCode", -1) != 0) {
                    } else {
                        json = json.optJSONObject("response");
                        if (json == null) {
                        } else if ("GROUPDEAL".equals(json.optString("productTag"))) {
                        } else {
                            focus = TradeFocus.fromJson(json);
                        }
                    }
                } catch (JSONException e) {
                }
            }
        }

        return focus;
    }

    /**
     * Sends a request when the id has no cache entry, or when its entry has no summary and its
     * last request is over five minutes old. An entry that already holds a summary is never
     * refreshed. reset stamps the time and clears notified before an existing entry is reused.
     */
    public void requestTradeFocus(long id) {
        TradeFocusResult result = cache.get(id);
        if (result == null || (result.hasFocus() != true && result.isExpired())) {
            if (result == null) {
                result = new TradeFocusResult(id);
                cache.put(id, result);
            } else {
                result.reset();
            }
            HttpRequestParam param = new HttpRequestParam(buildProductUrl(id), null);
            param.setCallback(result);
            RequestProxy.getInstance().request(param);
        }
    }

    public void setResponseListener(IOnTradeFocusResponse listener) {
        this.listener = listener;
    }

    /**
     * LruCache.get also marks the id as recently used.
     */
    public TradeFocus getCachedTradeFocus(long id) {
        TradeFocusResult result = cache.get(id);
        return result != null ? result.focus : null;
    }

    /**
     * Cache entry and request callback for one id; the request proxy drives it with prepare and
     * over statuses.
     */
    class TradeFocusResult implements ICallback {

        long id;
        TradeFocus focus;
        long lastCheckTime;
        private boolean notified;

        TradeFocusResult(long id) {
            this.id = id;
        }

        @Override
        public void onStatusChanged(Status status, HttpRequestParam param) {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            // A summary already cached when the request is about to run sets notified. shouldStop
            // then reports true, and the listener is not called for this round.
            if (Status.prepare.equals(status)) {
                if (getCachedTradeFocus(id) != null) {
                    notified = true;
                }
            } else if (Status.over.equals(status)) {
                // Only server responses are parsed, and the parsed result replaces focus even when
                // it is null.
                if (RespType.SERVER.equals(param.getRespType())) {
                    byte[] data = param.getData();
                    if (data != null) {
                        focus = TradeFocusProcessor.this.parseTradeFocus(id, param.getData());
                        if (focus != null && listener != null && !notified) {
                            listener.onTradeFocusResult(id, focus);
                        }
                    }
                }
            }
        }

        boolean isExpired() {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            // Example: after reset at uptime 1,000,000 ms, the entry counts as expired once uptime
            // passes 1,300,000 ms. Uptime does not advance during deep sleep.
            return SystemClock.uptimeMillis() - lastCheckTime > 5 * 60 * 1000;
        }

        void reset() {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            lastCheckTime = SystemClock.uptimeMillis();
            notified = false;
        }

        boolean hasFocus() {
            return focus != null;
        }

        @Override
        public boolean shouldStop() {
            return notified;
        }
    }
}
