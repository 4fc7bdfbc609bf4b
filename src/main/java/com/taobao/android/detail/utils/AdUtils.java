/*
 * Publishes the ad and search context of an opened item to the detail page's tracking properties,
 * and records an item view. trackAdParams sets or clears each key on its own. trackItemView posts
 * a location event, tagged by how the page was opened, then sets the item id and ends in
 * trackItemIpv, which tags the view as a seckill or a normal ipv.
 */
package com.taobao.android.detail.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.taobao.android.detail.model.ParameterModel;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.tao.detail.activity.DetailActivity;

import java.util.HashMap;

public class AdUtils {
    public static void init() {

    }

    public static void handleAd(ParameterModel parameterModel) {
    }

    /** The page's lifecycle for the ad SDK, which this app does not carry: nothing to tell. */
    public static void trackResume(ParameterModel parameterModel) {
    }

    public static void trackRestart(ParameterModel parameterModel) {
    }

    public static void trackPause() {
    }

    public static void openAdUri(Uri uri, String adWord, String buyNum, boolean isFromTmall, Activity activity) {
    }

    public static void trackAdParams(ParameterModel parameterModel, String clickId) {
        if (parameterModel != null) {
            // Each key follows the same rule: a non-empty value is set and registered for
            // DetailActivity; otherwise the property is set to null and the key unregistered, so a
            // value from an earlier page is not carried into this one.
            if (!TextUtils.isEmpty(parameterModel.getAdWord())) {
                TrackUtils.setPageProperty("ad_word_show", parameterModel.getAdWord());//广告字
                TrackUtils.addPropertyKeys(DetailActivity.class.getName(), new String[]{"ad_word_show"});
            } else {
                TrackUtils.setPageProperty("ad_word_show", (Object) null);
                TrackUtils.removePropertyKey(DetailActivity.class.getName(), "ad_word_show");
            }

            if (!TextUtils.isEmpty(parameterModel.getSearchKeyword())) {
                TrackUtils.setPageProperty("search_keyword", parameterModel.getSearchKeyword());//搜索关键字
                TrackUtils.addPropertyKeys(DetailActivity.class.getName(), new String[]{"search_keyword"});
            } else {
                TrackUtils.setPageProperty("search_keyword", (Object) null);
                TrackUtils.removePropertyKey(DetailActivity.class.getName(), "search_keyword");
            }

            if (!TextUtils.isEmpty((String) null)) {
                TrackUtils.setPageProperty("seller_id", (Object) null);
                TrackUtils.addPropertyKeys(DetailActivity.class.getName(), new String[]{"seller_id"});
            } else {
                TrackUtils.setPageProperty("seller_id", (Object) null);
                TrackUtils.removePropertyKey(DetailActivity.class.getName(), "seller_id");
            }
            // An empty or null clickId clears "clickid" the same way as the keys above.
            if (!TextUtils.isEmpty(clickId)) {
                TrackUtils.setPageProperty("clickid", clickId);
                TrackUtils.addPropertyKeys(DetailActivity.class.getName(), new String[]{"clickid"});
            } else {
                TrackUtils.setPageProperty("clickid", (Object) null);
                TrackUtils.removePropertyKey(DetailActivity.class.getName(), "clickid");
            }
        }
    }

    /**
     * Latitude and longitude are plain doubles; 0 in either one means no usable fix.
     */
    public static void trackItemView(ParameterModel parameterModel, double latitude, double longitude) {
        if (parameterModel != null) {
            boolean fromScan = false;
            boolean fromWorkSearch = false;
            // The from value picks the idtype sent below: "isFromScan" gives 2, "isFromWorkSearch"
            // gives 1, and anything else gives 0, including "FavoriteCompoment", unknown strings
            // and a null from.
            if (parameterModel.hasFrom()) {
                String from = parameterModel.getFrom();
                if (from != null) {
                    if (from.equals("FavoriteCompoment")) {// 从收藏组件打开详情页，不单独区分
                    } else if (from.equals("isFromScan")) {
                        fromScan = true;
                    } else if (from.equals("isFromWorkSearch")) {// 从搜索打开详情
                        fromWorkSearch = true;
                    }
                }
            }
            // The geo event needs both coordinates non-zero, so a point exactly on the equator or
            // the prime meridian is also skipped. For example, latitude 30.2, longitude 120.1 and
            // from "isFromScan" commit event 20001 with "idtype=2".
            if (latitude != 0 && longitude != 0) {
                if (fromScan) {
                    TrackUtils.commitEvent(20001, latitude, longitude, parameterModel.getItemId(), new String[]{"idtype=2"});
                } else if (fromWorkSearch) {
                    TrackUtils.commitEvent(20001, latitude, longitude, parameterModel.getItemId(), new String[]{"idtype=1"});
                } else {
                    TrackUtils.commitEvent(20001, latitude, longitude, parameterModel.getItemId(), new String[]{"idtype=0"});
                }
            }
            // Runs whether or not the location event was sent, and registers the social and
            // component keys alongside item_id.
            TrackUtils.setPageProperty("item_id", parameterModel.getItemId());
            TrackUtils.addPropertyKeys(DetailActivity.class.getName(), new String[]{"item_id", "sns_id", "feed_id", "component_id"});
            trackItemIpv(parameterModel);
        }
    }

    /**
     * Has no null check of its own and relies on the caller for a non-null model, as trackItemView
     * does. Nothing is sent while tracking is disabled.
     */
    public static void trackItemIpv(ParameterModel parameterModel) {
        if (TrackUtils.isEnabled()) {
            HashMap<String, String> commitKeysMap = new HashMap<String, String>();
            commitKeysMap.put("object_type", "item_id");
            commitKeysMap.put("object_id", parameterModel.getItemId());
            // Page id "1" marks the view as "seckill". Any other id, null included, gives "ipv",
            // because the constant is the receiver of equals.
            if ("1".equals(parameterModel.getPageId())) {
                commitKeysMap.put("action", "seckill");
            } else {
                commitKeysMap.put("action", "ipv");
            }
            TrackUtils.updatePageProperties(DetailActivity.class.getName(), commitKeysMap);
        }
    }
}
