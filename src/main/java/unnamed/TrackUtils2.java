/*
 * Sends tracking events for the item detail page from item parameters: click parameters, item
 * views with an optional location, and item page views. For each click parameter it stores the
 * value and sends a track event when the value is non-empty. Otherwise it clears the value and
 * sends a custom event.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.taobao.tao.detail.activity.DetailActivity;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class TrackUtils2 {
    public static void openUri(Uri uri, String url, String from, boolean newActivity, Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    public static void trackPageStart() {
        Exist.b(Exist.a() ? 1 : 0);
    }

    /**
     * A null params sends nothing. For example, with ad word "shoes" and an empty clickId, the ad
     * word goes out through a track event and clickid is cleared through a custom event.
     */
    public static void trackClickParams(ItemParams params, String clickId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (params != null) {
            String word = params.getAdWord();
            if (!TextUtils.isEmpty(word)) {
                TrackingHelper.sendObjectEvent("ad_word_show", word);
                TrackingHelper.sendTrackEvent(DetailActivity.class.getName(), new String[]{"ad_word_show"});
            } else {
                TrackingHelper.sendObjectEvent("ad_word_show", (Object) null);
                TrackingHelper.sendCustomEvent(DetailActivity.class.getName(), "ad_word_show");
            }

            String key = params.getSearchKeyword();
            if (!TextUtils.isEmpty(key)) {
                TrackingHelper.sendObjectEvent("search_keyword", key);
                TrackingHelper.sendTrackEvent(DetailActivity.class.getName(), new String[]{"search_keyword"});
            } else {
                TrackingHelper.sendObjectEvent("search_keyword", (Object) null);
                TrackingHelper.sendCustomEvent(DetailActivity.class.getName(), "search_keyword");
            }

            String seller_id = null;
            if (!TextUtils.isEmpty(seller_id)) {
                TrackingHelper.sendObjectEvent("seller_id", (Object) null);
                TrackingHelper.sendTrackEvent(DetailActivity.class.getName(), new String[]{"seller_id"});
            } else {
                TrackingHelper.sendObjectEvent("seller_id", (Object) null);
                TrackingHelper.sendCustomEvent(DetailActivity.class.getName(), "seller_id");
            }

            if (!TextUtils.isEmpty(clickId)) {
                TrackingHelper.sendObjectEvent("clickid", clickId);
                TrackingHelper.sendTrackEvent(DetailActivity.class.getName(), new String[]{"clickid"});
            } else {
                TrackingHelper.sendObjectEvent("clickid", (Object) null);
                TrackingHelper.sendCustomEvent(DetailActivity.class.getName(), "clickid");
            }
        }
    }

    public static void trackItemShow(ItemParams params) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    /**
     * Sends only when carrier info is present, and params must then be non-null because it is used
     * without a check. A seckill flag of exactly "1" sets action to seckill; anything else,
     * including null, gives ipv.
     */
    public static void trackIpv(ItemParams params) {
        Exist.b(Exist.a() ? 1 : 0);
        if (TrackingHelper.hasCarrierInfo()) {
            HashMap<String, String> ipv = new HashMap<String, String>();
            ipv.put("object_type", "item_id");
            ipv.put("object_id", params.getItemId());
            if ("1".equals(params.getSeckillFlag())) {
                ipv.put("action", "seckill");
            } else{
                ipv.put("action", "ipv");
            }
            TrackingHelper.sendEventWithMap(DetailActivity.class.getName(), ipv);
        }
    }

    /**
     * A null params sends nothing.
     */
    public static void trackItemView(ItemParams params, double locationX, double locationY) {
        if (params != null) {
            boolean isFromScan = false;
            boolean isFromWorkSearch = false;
            // Only the exact sources isFromScan and isFromWorkSearch set a flag. Any other or
            // missing source leaves both flags false, which gives idtype=0.
            if (params.hasFromSource()) {
                String tmp = params.getFromSource();
                if (tmp != null && tmp.equals("FavoriteCompoment")) {
                    // favorites set neither flag
                } else if (tmp != null && tmp.equals("isFromScan")) {
                    isFromScan = true;
                } else if (tmp != null && tmp.equals("isFromWorkSearch")) {
                    isFromWorkSearch = true;
                }
            }
            // The located event is sent only when both coordinates are non-zero. For example, (0,
            // 30.5) skips it but still sends the item id events below.
            if (locationX != 0 && locationY != 0) {
                if (isFromScan) {
                    TrackingHelper.sendIdEvent(20001, locationX, locationY, params.getItemId(), new String[]{"idtype=2"});
                } else if (isFromWorkSearch) {
                    TrackingHelper.sendIdEvent(20001, locationX, locationY, params.getItemId(), new String[]{"idtype=1"});
                } else {
                    TrackingHelper.sendIdEvent(20001, locationX, locationY, params.getItemId(), new String[]{"idtype=0"});
                }
            }
            TrackingHelper.sendObjectEvent("item_id", params.getItemId());
            // Stores the item id, then sends a track event listing four keys, of which only
            // item_id is set in this method.
            TrackingHelper.sendTrackEvent(DetailActivity.class.getName(), new String[]{"item_id", "sns_id", "feed_id", "component_id"});
            // Builds the same page-view event as trackIpv, again only when carrier info is
            // present.
            if (TrackingHelper.hasCarrierInfo()) {
                HashMap<String, String> ipv = new HashMap<String, String>();
                ipv.put("object_type", "item_id");
                ipv.put("object_id", params.getItemId());
                if (params.getSeckillFlag() != null && "1".equals(params.getSeckillFlag())) {
                    ipv.put("action", "seckill");
                } else{
                    ipv.put("action", "ipv");
                }
                TrackingHelper.sendEventWithMap(DetailActivity.class.getName(), ipv);
            }
        }
    }

}
