/*
 * Action step that builds a target URL from the switch config's page URL and the params extras. It
 * records a trace line, then navigates there. h5 pages open from the application context with a
 * second hybrid-category attempt, and other pages open from the current activity. A navigation
 * that returns false reports failure; one that returns true runs the dispatcher.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.nav.Nav;
import com.taobao.tao.Globals;

import java.net.URLEncoder;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class NavAppLinkAction extends ActionFlow {
    @Override
    protected boolean execute() {
        Exist.b(Exist.a() ? 1 : 0);
        String url = buildUrl();
        // An empty URL, such as one from a missing config or page URL, fails before any trace is
        // saved.
        if (TextUtils.isEmpty(url)) {
            AppLinkDispatcher.onFailure();
            return false;
        }
        // The trace is written before the params check below; reportTrace itself skips writing
        // when params is null.
        reportTrace();
        if (AppLinkManager.params == null) {
            AppLinkDispatcher.onFailure();
            return false;
        }
        Bundle args = new Bundle();
        // The same args bundle is passed on every navigation attempt.
        args.putBoolean("AppLinkISOnNewIntent", true);
        boolean result;
        if (TextUtils.equals(AppLinkManager.params.pageType, "h5")) {
            result = Nav.a(Globals.getApplication()).a(args).b(url);
            if (!result) {
                // If the first attempt returns false, an h5 page gets a second attempt that also
                // passes the HYBRID_UI category string.
                result = Nav.a(Globals.getApplication()).a(args).a("com.taobao.intent.category.HYBRID_UI").b(url);
            }
        } else {
            result = Nav.a(AppLinkManager.activity).a(args).b(url);
        }
        if (!result) {
            AppLinkDispatcher.onFailure();
            return false;
        }
        AppLinkDispatcher.dispatch();
        return true;
    }

    private String buildUrl() {
        Exist.b(Exist.a() ? 1 : 0);
        // A missing config gives "", which appendParams returns unchanged, so execute then reports
        // failure.
        String pageUrl = AppLinkManager.switchConfig == null ? "" : AppLinkManager.switchConfig.pageUrl;
        Map<String, String> map = AppLinkManager.params == null ? null : AppLinkManager.params.extras;
        return appendParams(pageUrl, map);
    }

    // Fills <key> placeholders in the url and appends the remaining entries as query parameters
    private String appendParams(String str, Map<String, String> map) {
        String separator;
        Exist.b(Exist.a() ? 1 : 0);
        // With no extras, the page URL is returned as is, without the e, type or applink_safe
        // parameters.
        if (TextUtils.isEmpty(str) || map == null || map.size() <= 0) {
            return str;
        }
        StringBuffer buffer = new StringBuffer();
        for (String key : map.keySet()) {
            // A key that matches a <key> placeholder fills it and is not added again as a query
            // parameter.
            if (str.contains("<" + key + ">")) {
                str = str.replace("<" + key + ">", map.get(key));
            } else {
                String value = map.get(key);
                // Keys pid, e and type are never copied from the map, and empty keys or values are
                // dropped; e and type come from the config below.
                if (!TextUtils.isEmpty(key) && !"pid".equals(key) && !"e".equals(key) && !"type".equals(key) && !TextUtils.isEmpty(value)) {
                    try {
                        // An encoding failure only skips that pair, and the loop goes on.
                        buffer.append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(value, "UTF-8")).append("&");
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (AppLinkManager.switchConfig != null) {
            if (!TextUtils.isEmpty(AppLinkManager.switchConfig.trackingId)) {
                buffer.append("e=" + AppLinkManager.switchConfig.trackingId + "&");
            }
            if (!TextUtils.isEmpty(AppLinkManager.switchConfig.trackingType)) {
                buffer.append("type=" + AppLinkManager.switchConfig.trackingType + "&");
            }
            // applink_safe is appended whenever a config exists, so it is present even when false.
            buffer.append("applink_safe=" + String.valueOf(AppLinkManager.switchConfig.safeFlag) + "&");
        }
        // Drops the trailing "&" that every appended pair leaves.
        if (buffer.toString().endsWith("&")) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        if (buffer.length() > 0) {
            // Example: "page?id=<itemId>" with itemId 42, channel "a b", trackingId T, type 1 and
            // safeFlag false gives "page?id=42&channel=a+b&e=T&type=1&applink_safe=false"; pair
            // order follows map iteration.
            if (str.contains("?")) {
                separator = "&";
            } else {
                separator = "?";
            }
            buffer.insert(0, separator);
        }
        return str + buffer.toString();
    }

    private void reportTrace() {
        Exist.b(Exist.a() ? 1 : 0);
        // Builds ten "|"-separated fields: time, expiresInSeconds, source, shopId, itemId,
        // channel, appKey, utdid, pid and tag; empty fields stay as empty slots.
        StringBuffer buf = new StringBuffer();
        if (AppLinkManager.params != null) {
            buf.append(ResumeStateListener.currentTimeMillis()).append("|");
            if (AppLinkManager.switchConfig != null) {
                buf.append(AppLinkManager.switchConfig.expiresInSeconds);
            }
            buf.append("|");
            if (!JsonUtils2.isEmpty(AppLinkManager.params.source)) {
                buf.append(AppLinkManager.params.source);
            }
            buf.append("|");
            if (AppLinkManager.params.extras != null) {
                if (!JsonUtils2.isEmpty(AppLinkManager.params.extras.get("shopId"))) {
                    buf.append(AppLinkManager.params.extras.get("shopId"));
                }
                buf.append("|");
                if (!JsonUtils2.isEmpty(AppLinkManager.params.extras.get("itemId"))) {
                    buf.append(AppLinkManager.params.extras.get("itemId"));
                }
                buf.append("|");
                if (!JsonUtils2.isEmpty(AppLinkManager.params.channel)) {
                    buf.append(AppLinkManager.params.channel);
                }
                buf.append("|");
                if (!JsonUtils2.isEmpty(AppLinkManager.params.appKey)) {
                    buf.append(AppLinkManager.params.appKey);
                }
                buf.append("|");
                if (!JsonUtils2.isEmpty(AppLinkManager.params.utdid)) {
                    buf.append(AppLinkManager.params.utdid);
                }
                buf.append("|");
                if (!JsonUtils2.isEmpty(AppLinkManager.params.extras.get("pid"))) {
                    buf.append(AppLinkManager.params.extras.get("pid"));
                }
                buf.append("|");
                if (!JsonUtils2.isEmpty(AppLinkManager.params.tag)) {
                    buf.append(AppLinkManager.params.tag);
                }
            } else {
                // With no extras, six more separators keep the count at nine, e.g.
                // "1000|30|src|||||||".
                buf.append("|").append("|").append("|").append("|").append("|").append("|");
            }
            // Nothing is saved when params is null, because the whole record is built inside that
            // check.
            GuideStore.saveGuide(buf.toString());
        }
    }
}
