/*
 * Gathers the launch parameters of a detail page from an Intent into one model: typed fields for
 * the item id, source flags, tracking values and base item info, plus a string map holding bundle
 * extras and URI query parameters. fromIntent fills everything in one pass, falling back through
 * several places to find the item id, and extractItemIdFromUrl tries a chain of URL patterns
 * before handing off to ExtraMatch. Writes to and copies of the params map happen inside blocks
 * synchronized on the map itself, and getFilteredParams returns such a copy with display-only keys
 * removed. extraParams collects tracking values handed in by the caller.
 */
package com.taobao.android.detail.model;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.cun.util.StringUtil;
import com.ut.device.UTDevice;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用的参数模型，用于存储field和公用参数
 */
public class ParameterModel {

    /**
     * Keys written later replace earlier ones, so in fromIntent URI query values win over bundle
     * extras of the same name.
     */
    public final Map<String, String> params = new HashMap<String, String>();
    /**
     * page id
     */
    private String pageId;
    /**
     * uri
     */
    private Uri uri;
    /**
     * from
     */
    private String from;
    /**
     * 宝贝id
     */
    private String itemId;

    /**
     * carrierId
     */
    private String carrierId = "";


    /**
     * Read from the URI's skuId query parameter in fromIntent; stays null when the intent has no
     * data URI or no such parameter.
     */
    public String skuId;
    /**
     * 来源
     */
    private String source;
    /**
     * 列表参数
     */
    private String listParam = "";

    /**
     * listParam, listType, action and bdid start empty, but fromIntent sets them to the raw query
     * values, which are null when the parameter is missing.
     */
    private String listType = "";

    private String action = "";

    private String bdid = "";


    /**
     * 宝贝标题
     */
    public String title;
    /**
     * 一口价
     */
    public String reservePrice;
    /**
     * 宝贝图片
     */
    public String picUrl;
    /**
     * 聚划算Id
     */
    public String juId;


    /**
     * 渠道id
     */
    private String clickId;
    /**
     * adWord
     */
    private String adWord;
    /**
     * 搜索词
     */
    private String searchKeyword;
    /**
     * has from?
     */
    private boolean hasFrom;
    /**
     * isShare?
     */
    private boolean share;
    /**
     * 详情地址
     */
    private String detailUrl;
    /**
     * from rate detail
     */
    public boolean fromRateDetail = false;
    /**
     * 是否来自收藏
     */
    private boolean favorite;
    /**
     * 外部传入埋点参数
     */
    private Map<String, String> extraParams = new HashMap<String, String>();
    /**
     * 调用者
     */
    private String caller;
    /**
     * 是否扫描进入
     */
    private boolean fromScan;
    /**
     * 是否搜索进入
     */
    private boolean fromWorkSearch;


    public String getSource() {
        return source;
    }

    /**
     * 添加扩展参数
     */
    /** the tracking parameters handed in by the opener */
    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    /**
     * Copies every entry of the given map, overwriting existing keys; HashMap.putAll throws
     * NullPointerException on a null map.
     */
    public void addExtraParams(Map<String, String> map) {
        extraParams.putAll(map);
    }

    /**
     * 添加扩展参数
     */
    public void addExtraParam(String key, String value) {
        extraParams.put(key, value);
    }


    public String getListParam() {
        return listParam;
    }

    public void setListParam(
        String listParam) {
        this.listParam = listParam;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(
        String listType) {
        this.listType = listType;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public void setBdid(String bdid) {
        this.bdid = bdid;
    }

    public String getAction() {
        // A null or empty action reads as "ipv", so callers never get an empty action.
        if (TextUtils.isEmpty(action)) {
            return "ipv";
        }
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }


    public boolean isFromRateDetail() {
        return fromRateDetail;
    }

    public void setFromRateDetail(boolean fromRateDetail) {
        this.fromRateDetail = fromRateDetail;
    }


    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPageId() {
        return pageId;
    }

    public String getCaller() {
        return caller;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    /**
     * 检查参数中是否有from
     */
    public boolean hasFrom() {
        return hasFrom;
    }

    public void setHasFrom(boolean hasFrom) {
        this.hasFrom = hasFrom;
    }

    /**
     * 获取宝贝id
     */
    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public String getAdWord() {
        return adWord;
    }

    public void setAdWord(String adWord) {
        this.adWord = adWord;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
        // Only the three exact source strings set a flag, and this method only ever sets flags to
        // true, so a later call with another value leaves an earlier flag on.
        if (from != null && from.equals("FavoriteCompoment")) {// 从收藏进入
            favorite = true;
        } else if (from != null && from.equals("isFromScan")) {//从扫描进入
            fromScan = true;
        } else if (from != null && from.equals("isFromWorkSearch")) {//从WorkSearch进入
            fromWorkSearch = true;
        }
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setJuId(String juId) {
        this.juId = juId;
    }

    /**
     * 添加用户相关参数
     */
    public void addUserParams(Application application) {
        // id may be null when no item id was found, which HashMap accepts; the nick is added only
        // when the login adapter returns a non-empty one.
        synchronized (params) {
            params.put("id", getItemId());
            params.put("utdid", UTDevice.getUtdid(application));

            String nick = CommonUtils.getLoginAdapter().getNick();
            if (!TextUtils.isEmpty(nick)) {
                this.params.put("nick", nick);
            }
        }
    }

    /**
     * 获取过滤后的参数
     *
     * @return 参数键值对
     */
    public HashMap<String, String> getFilteredParams() {
        HashMap<String, String> result;
        synchronized (params) {
            // The copy is taken under the lock, then the p4p_url key and the three base-info keys
            // are removed from the copy only, leaving params unchanged.
            result = new HashMap<String, String>(params);
        }
        result.remove("p4p_url");
        result.remove("title");
        result.remove("reservePrice");
        result.remove("picurl");
        return result;
    }

    /**
     * 获取详情的基础信息
     */
    public HashMap<String, String> getItemBaseInfo() {
        HashMap<String, String> result = new HashMap<String, String>();
        // A non-empty params yields all three keys, some possibly mapped to null; an empty params
        // yields an empty map. The values come from extras or query parameters copied into params,
        // not from the title, reservePrice and picUrl fields.
        if (params != null && !params.isEmpty()) {
            result.put("picurl", params.get("picurl"));
            result.put("title", params.get("title"));
            result.put("reservePrice", params.get("reservePrice"));
        }
        return result;
    }


    /**
     * 从intent中获取参数模型
     */
    public static ParameterModel fromIntent(Intent intent) {
        ParameterModel model = new ParameterModel();
        // A null intent yields an empty model rather than null.
        if (intent == null) {
            return model;
        }
        // Any exception below is logged and the partly filled model is still returned, keeping
        // whatever was set before the failure.
        try {
            Uri uri = intent.getData();
            String dataString = intent.getDataString();
            Bundle bundle = intent.getExtras();
            // Item id lookup order: the "id" extra, then "item_id", then "itemId", and, after the
            // other fields are set, URL extraction from detail_url or the data string. Example: an
            // intent with only item_id="42" ends with itemId "42" at the second step.
            model.setItemId(intent.getStringExtra("id"));
            if (TextUtils.isEmpty(model.getItemId())) {// 如果无法从id中获取到宝贝id

                model.setItemId(intent.getStringExtra("item_id"));
            }
            if (TextUtils.isEmpty(model.getItemId())) {// 如果无法从item_id中获取到宝贝id

                model.setItemId(intent.getStringExtra("itemId"));
            }
            if (dataString != null) {
                // True when the data string contains the rate-detail jump address anywhere; stays
                // false when there is no data string.
                model.setFromRateDetail(dataString.contains("http://h5.m.taobao.com/jump/ratedetail"));
            }

            // 宝贝基础信息参数的处理
            model.setTitle(intent.getStringExtra("title"));
            model.setReservePrice(intent.getStringExtra("reservePrice"));
            model.setPicUrl(intent.getStringExtra("picurl"));
            model.setJuId(intent.getStringExtra("ju_id"));

            // A clickid in the URI query takes precedence over the clickid extra.
            if (uri != null && uri.getQueryParameter("clickid") != null) {
                model.setClickId(uri.getQueryParameter("clickid"));
            } else {
                model.setClickId(intent.getStringExtra("clickid"));
            }
            model.setAdWord(intent.getStringExtra("ad_word_show"));
            model.setSearchKeyword(intent.getStringExtra("search_keyword"));
            model.setFrom(intent.getStringExtra("from"));
            // hasFrom and share record only that the extra key exists, whatever its value.
            model.setHasFrom(intent.hasExtra("from"));
            model.setShare(intent.hasExtra("isShare"));
            model.setCaller(intent.getStringExtra("caller"));
            model.setDetailUrl(intent.getStringExtra("detail_url"));
            model.setUri(uri);

            if (TextUtils.isEmpty(model.getItemId())) {// 如果无法从item_id和itemId中获取到宝贝id
                // extractItemId may also write the found id back into the intent as the item_id
                // extra.
                model.setItemId(extractItemId(intent));
            }

            if (uri != null) {
                String favStatus = uri.getQueryParameter("fav_status");
                // Only the exact string "true" marks the model as favourite; setFrom may already
                // have set it from the from extra.
                if (favStatus != null && "true".equals(favStatus)) {// 说明是从收藏页面过来的
                    model.setFavorite(true);
                }

                //weitao统一私参处理
                String[] params = new String[] {"weitao_user_id", "ref_wp_pk", "ref_wp_m", "ref_wp_p"};
                for (String param : params) {
                    String value = uri.getQueryParameter(param);
                    if (!TextUtils.isEmpty(value)) {
                        synchronized (model.params) {
                            model.params.put(param, value);
                        }
                    }
                }
            }

            if (uri != null) {
                String listParam = uri.getQueryParameter("list_param");
                String listType = uri.getQueryParameter("list_type");
                String action = uri.getQueryParameter("action");
                String bdid = uri.getQueryParameter("bdid");
                String carrierId = uri.getQueryParameter("carrier_id");

                String skuId = uri.getQueryParameter("skuId"); // 支持传入sku

                // Missing query parameters set these to null, replacing the empty-string defaults;
                // the same four list values are also handed to TrackUtils.
                model.setListParam(listParam);
                model.setListType(listType);
                model.skuId = skuId;
                model.setAction(action);
                model.setBdid(bdid);
                model.setCarrierId(carrierId);

                TrackUtils.setListParams(listParam, listType, bdid, carrierId);
            }

            if (uri!=null && uri.getQueryParameter("track_params")!=null) {
                // Parsed with fastjson and cast to a Map; invalid JSON or a value that is not a
                // JSON object throws, which the outer handler catches.
                Map track_params = (Map) JSONObject.parse(uri.getQueryParameter("track_params"));
                if(track_params!=null && track_params.size()>0){
                    model.addExtraParams(track_params);
                }

            }

            // 一些其他的定义在BUNDLE中的参数
            if (bundle != null) {
                Set<String> keys = bundle.keySet();
                for (String key : keys) {
                    // Every extra except referrer is stored in its String.valueOf form, so a null
                    // value becomes the string "null" and other objects their toString text.
                    if (!"referrer".equals(key)) {
                        synchronized (model.params) {
                            model.params.put(key, String.valueOf(bundle.get(key)));
                        }
                    }
                }
            }

            //如果参数是scheme来的，添加scheme上的参数
            if (uri != null && !TextUtils.isEmpty(uri.getQuery())) {
                Set<String> fieldNameSet = uri.getQueryParameterNames();
                for (String fieldName : fieldNameSet) {
                    if (!"referrer".equals(fieldName)) {
                        if ("pvid".equals(fieldName) || "scm".equals(fieldName)) {
                            model.addExtraParam(fieldName, uri.getQueryParameter(fieldName));
                        }
                        synchronized (model.params) {
                            model.params.put(fieldName, uri.getQueryParameter(fieldName));
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return model;
    }


    /**
     * 从intent中提取id
     */
    public static String extractItemId(Intent intent) {
        // Tries the detail_url extra first and the data string second, each through
        // extractItemIdFromUrl, and returns "" when neither yields an id. Exceptions from reading
        // the intent are swallowed so the next source is still tried.
        String itemId = "";
        //这里尝试匹配一下itemId

        //检查detailUrl

        if (TextUtils.isEmpty(itemId)) {
            String detailUrl = null;
            try {
                detailUrl = intent.getStringExtra("detail_url");
            } catch (Exception e) {

            }
            if (detailUrl != null) {
                itemId = extractItemIdFromUrl(detailUrl);
            }
        }
        //DATA
        if (TextUtils.isEmpty(itemId)) {
            String dataStr = null;
            try {
                dataStr = intent.getDataString();
            } catch (Exception e) {

            }
            if (dataStr != null) {
                itemId = extractItemIdFromUrl(dataStr);
            }
        }

        if (!TextUtils.isEmpty(itemId)) {// 写入自定义参数

            // Written back so later readers of the intent find the id under item_id.
            intent.putExtra("item_id", itemId);
        }
        return itemId;
    }

    /**
     * Tried in order, first match wins: a parameter named item_id, item_num_id, itemId or
     * itemNumId; the short a.<env> path form /i<digits>.htm; the h5 awp detail page with an id
     * parameter; the detail, item or mdetail item.htm page; then ExtraMatch. Example:
     * "//a.m.taobao.com/i123.htm" has no such parameter, so the second pattern yields "123".
     */
    public static String extractItemIdFromUrl(String url) {
        String itemId = "";
        Matcher matcher = Pattern.compile("(?:item_id|item_num_id|itemId|itemNumId)=(\\d+)").matcher(url);

        if (matcher.find()) {
            itemId = matcher.group(1);
        } else {

            //匹配//a.m.taobao.com/i19645488836.htm,//a.wapa.taobao.com/i19645488836.htm,//a.waptest.taobao.com/i19645488836.htm

            matcher = Pattern.compile("//a\\.(?:m|wapa|waptest)\\.(?:taobao|tmall)\\.com/i(\\d+)\\.htm").matcher(url);
            if (matcher.find()) {
                itemId = matcher.group(1);
            } else {
                //h5.m.taobao.com/awp/core/detail.htm?&id=2193731034&spm=0.0.0.0
                matcher = Pattern.compile("//h5\\.(?:m|wapa|waptest)\\.(?:taobao|tmall)\\.com/awp/core/detail\\.htm.*(?:\\?|&)id=(\\d+)").matcher(url);
                if (matcher.find()) {
                    itemId = matcher.group(1);
                } else {
                    matcher = Pattern.compile("(?:detail|item|mdetail)\\.(?:(m|wapa|waptest)\\.)?(?:taobao|tmall)\\.(?:com|hk)/item\\.htm.*(?:\\?id|&id)=(\\d+)").matcher(url);
                    if (matcher.find()) {
                        // Group 1 is the optional environment label, so the id is group 2.
                        itemId = matcher.group(2);
                    } else {
                        itemId = ExtraMatch.extractItemId(url);
                        // Blank results from ExtraMatch are replaced with an empty string.
                        if (StringUtil.isBlank(itemId)) {
                            itemId = "";
                        }
                    }
                }
            }
        }
        return itemId;
    }

}
