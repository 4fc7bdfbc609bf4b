/*
 * Loads URL-matching rules once from the asset urlmatch/itemmatch.xml and uses them to recognise
 * item links in chat text. Matching links are rewritten into a lookup URL on a base address chosen
 * by the channel environment. A single lazily created instance picks that base URL and loads the
 * rules in its constructor, so the rules are in place before any caller can reach it.
 * extractItemUrl and hasMatchingRule walk the rules in file order, and the first rule whose prefix
 * and regex both match wins. filterItemUrls uses the lighter check to pick item links from URL
 * spans, and every generated URL carries the GBK-encoded short user id.
 */
package com.alibaba.icbu.openatm.chat.task;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.Xml;

import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.constant.WXType.WXEnvType;
import unnamed.AccountUtils;
import com.alibaba.mobileim.channel.util.WxLog;
import com.pnf.dex2jar0;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TaobaoItemUrlMatch {

    private static final String TAG = TaobaoItemUrlMatch.class.getSimpleName();
    /**
     * Rules in the order their items elements appear in the asset; only loadRules appends to this
     * list.
     */
    private ArrayList<Rule> rules = new ArrayList<Rule>();

    /**
     * Ends in unick=, so the encoded user nick is appended directly and any further arguments
     * follow with &.
     */
    private String baseUrl;

    /**
     * Set after the first load attempt whether or not parsing succeeded, so the asset is read at
     * most once per instance.
     */
    private volatile boolean loaded;

    private Context context;

    // 单例模式
    static class TaobaoItemUrlMatchInstance {
        /**
         * The holder class, and so the instance, is initialised only on the first getInstance
         * call; class initialisation guarantees it happens once even with concurrent callers.
         */
        private final static TaobaoItemUrlMatch instance = new TaobaoItemUrlMatch();
    }

    public static TaobaoItemUrlMatch getInstance() {
        return TaobaoItemUrlMatchInstance.instance;
    }

    /**
     * Needs the channel application to be available before first use; any domain other than daily
     * or pre falls back to the last base URL.
     */
    private TaobaoItemUrlMatch() {
        context = IMChannel.getApplication();
        WXEnvType env = IMChannel.getDomain(context);
        if (env == WXEnvType.daily) {
            baseUrl = "http://web.im-daily.example/tbskip/commodityInfo.do?realm=mobile&unick=";
        } else if (env == WXEnvType.pre) {
            baseUrl = "http://203.0.113.10/tbskip/commodityInfo.do?realm=mobile&unick=";
        } else {
            baseUrl = "http://web.im-service.example/tbskip/commodityInfo.do?realm=mobile&unick=";
        }
        // Because loading happens here, later public loadRules calls find loaded set and return at
        // once.
        loadRules();
    }

    /**
     * Streams the XML with a pull parser. An items start tag opens a new Rule, the child tags
     * querytype, prefix, start, end, idargument and regular fill it through nextText, and the
     * items end tag appends it. Child tags seen before the first items element are dropped because
     * rule is still null. Runs under the instance lock so extractItemUrl never reads the list
     * half-built.
     */
    public void loadRules() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        synchronized (this) {
            if (!loaded) {
                AssetManager assetManager = context.getAssets();
                InputStream is = null;
                try {
                    is = assetManager.open("urlmatch/itemmatch.xml");
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(is, "utf-8");
                    int eventType = parser.getEventType();
                    Rule rule = null;
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                        case XmlPullParser.START_TAG:

                            String name = parser.getName();

                            if (TextUtils.equals(name, "items")) {
                                rule = new Rule();

                            } else if (TextUtils.equals(name, "querytype")) {
                                if (rule != null) {
                                    rule.setQueryType(parser.nextText());
                                }
                            } else if (TextUtils.equals(name, "prefix")) {
                                if (rule != null) {
                                    rule.setPrefix(parser.nextText());
                                }
                            } else if (TextUtils.equals(name, "start")) {
                                if (rule != null) {
                                    rule.setStartMarker(parser.nextText());
                                }
                            } else if (TextUtils.equals(name, "end")) {
                                if (rule != null) {
                                    rule.setEndMarker(parser.nextText());
                                }
                            } else if (TextUtils.equals(name, "idargument")) {
                                if (rule != null) {
                                    rule.setIdArgument(parser.nextText());
                                }
                            } else if (TextUtils.equals(name, "regular")) {
                                if (rule != null) {
                                    rule.setRegex(parser.nextText());
                                }
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            name = parser.getName();
                            // Only a completed items element adds its rule, so an element cut off
                            // by a parse error is not added.
                            if (TextUtils.equals(name, "items") && rule != null) {
                                rules.add(rule);
                            }
                            break;
                        }

                        eventType = parser.next();

                    }
                } catch (IOException e) {
                    WxLog.a(TAG, e);
                    WxLog.a(TAG, e);
                } catch (XmlPullParserException e) {
                    WxLog.a(TAG, e);
                    WxLog.a(TAG, e);
                } finally {
                    // Closing in finally releases the asset stream on parse errors as well.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            WxLog.a(TAG, e);
                        }
                    }
                }

                // Also reached after a caught failure, so a broken asset is not retried and any
                // rules added before the error stay in use.
                loaded = true;
            }
        }
    }

    /**
     * Returns the lookup URL for the first matching rule, or null for empty content, no rules or
     * no match. A rule applies when its prefix occurs in the content and its regex finds a match
     * anywhere in it. The id then starts right after the first start marker found past the prefix
     * and runs up to the end marker.
     */
    public String extractItemUrl(String content) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        synchronized (this) {
            if (TextUtils.isEmpty(content) || rules.size() == 0) {
                return null;
            }
            // Only the content is lowercased, so prefixes and markers in the asset must be
            // lowercase to match text that had capitals.
            content = content.toLowerCase(Locale.getDefault());
            Pattern pattern;
            String id;
            int prefixIndex = -1;
            int startIndex = -1;
            int endIndex = -1;
            StringBuilder sb = new StringBuilder();
            int rulesSize = rules.size();
            for (int ruleIndex = 0; ruleIndex < rulesSize; ruleIndex++) {
                Rule rule = rules.get(ruleIndex);
                prefixIndex = content.indexOf(rule.getPrefix());
                if (prefixIndex != -1) {
                    // The pattern is compiled anew on every call for each rule whose prefix is
                    // present.
                    pattern = Pattern.compile(rule.getRegex());
                    Matcher matcher = pattern.matcher(content);
                    if (matcher.find()) {
                        // Searching from the end of the prefix keeps an earlier occurrence of the
                        // start marker from being taken.
                        startIndex = content
                                .indexOf(rule.getStartMarker(), prefixIndex + rule.getPrefix().length());
                        if (startIndex != -1) {
                            id = content.substring(startIndex + rule.getStartMarker().length());
                            endIndex = id.indexOf(rule.getEndMarker());
                            // With no end marker, or one right at the start of the id, the whole
                            // rest of the content is kept. Example: content
                            // a.example/item.htm?id=123&x=1 with prefix item.htm, start id= and
                            // end & gives id 123; content ending in id=123 also gives 123.
                            if (endIndex == -1 || endIndex == 0) {
                                // nothing to do
                            } else {
                                id = id.substring(0, endIndex);
                            }

                            // The id is appended as extracted and lowercased, URL encoded.
                            sb.append(baseUrl).append(encodedUserNick()).append("&").append(rule.getIdArgument())
                            .append("=").append(Uri.encode(id));
                            return sb.toString();
                        }
                    }

                }
            }

            return null;
        }
    }

    /**
     * Builds the lookup URL for a known numeric id with the fixed argument name nid, independent
     * of any rule; id 42 ends in &nid=42.
     */
    public String buildItemUrlById(long id) {
        return new StringBuffer().append(baseUrl).append(encodedUserNick()).append("&nid=").append(String.valueOf(id))
        .toString();
    }

    /**
     * URL-encodes the short form of the current account id in GBK. Any exception, including one
     * from the account lookup, yields an empty string so the URL still builds.
     */
    private String encodedUserNick() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        try {
            return URLEncoder.encode(AccountUtils.getShortUserId(AtmModel.getAccountId()), "GBK");
        } catch (Exception e) {
        }

        return "";
    }

    /**
     * Returns null for an empty span array. Otherwise it returns a list, possibly empty, of span
     * URLs that contain http: or https: and pass hasMatchingRule, in span order.
     */
    public ArrayList<String> filterItemUrls(URLSpan[] spans) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        int length = spans.length;
        if (length == 0) {
            return null;
        }
        ArrayList<String> urls = new ArrayList<String>();
        String url;
        for (URLSpan span : spans) {
            url = span.getURL();
            if ((url.contains("http:") || url.contains("https:")) && hasMatchingRule(url)) {
                urls.add(url);
            }
        }

        return urls;
    }

    /**
     * Applies the same prefix and regex test as extractItemUrl without looking at the markers, so
     * a URL can pass here and still get null from extractItemUrl when its start marker is missing.
     * Unlike extractItemUrl, it does not take the instance lock.
     */
    private boolean hasMatchingRule(String content) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (TextUtils.isEmpty(content) || rules.size() == 0) {
            return false;
        }
        content = content.toLowerCase(Locale.getDefault());
        Pattern pattern;
        int prefixIndex = -1;
        int rulesSize = rules.size();
        for (int ruleIndex = 0; ruleIndex < rulesSize; ruleIndex++) {
            Rule rule = rules.get(ruleIndex);
            prefixIndex = content.indexOf(rule.getPrefix());
            if (prefixIndex != -1) {
                pattern = Pattern.compile(rule.getRegex());
                Matcher matcher = pattern.matcher(content);
                if (matcher.find()) {
                    return true;
                }
            }
        }

        return false;

    }

    /**
     * One matching rule from the asset, with fields set only by loadRules; queryType is stored but
     * has no getter, so matching never reads it.
     */
    public class Rule {

        private String queryType;
        private String prefix;
        private String startMarker;
        private String endMarker;
        private String regex;
        private String idArgument;

        public void setQueryType(String queryType) {
            this.queryType = queryType;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public String getStartMarker() {
            return startMarker;
        }

        public void setStartMarker(String startMarker) {
            this.startMarker = startMarker;
        }

        public String getEndMarker() {
            return endMarker;
        }

        public void setEndMarker(String endMarker) {
            this.endMarker = endMarker;
        }

        public String getIdArgument() {
            return idArgument;
        }

        public void setIdArgument(String idArgument) {
            this.idArgument = idArgument;
        }

        public String getRegex() {
            return regex;
        }

        public void setRegex(String regex) {
            this.regex = regex;
        }

    }
}
