/*
 * Builds the review summary from the node JSON: a count and two lists. Each list is filled by
 * walking a JSON array and wrapping every non-null object in its own class. A missing array leaves
 * its list empty, never null, so callers can iterate without checks. The nested classes copy their
 * fields straight from their own objects.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

/**
 * 评价节点：评价数、评价标签（印象）和几条评价。
 */
public class RateNode extends DetailNode {

    public int rateCount;
    public ArrayList<RateKeyword> keywords = new ArrayList<>();
    public ArrayList<SimpleRateItem> rateList = new ArrayList<>();

    public RateNode(JSONObject data) {
        super(data);
        // A missing count reads as 0.
        rateCount = this.data.getIntValue("rateCount");
        JSONArray array = this.data.getJSONArray("keywords");
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                JSONObject keyword = array.getJSONObject(i);
                // Null elements are skipped, so list positions need not match the array's indices.
                if (keyword != null) {
                    keywords.add(new RateKeyword(keyword));
                }
            }
        }
        JSONArray rates = this.data.getJSONArray("rateList");
        if (rates != null) {
            for (int i = 0; i < rates.size(); i++) {
                JSONObject rate = rates.getJSONObject(i);
                if (rate != null) {
                    rateList.add(new SimpleRateItem(rate));
                }
            }
        }
    }

    /** 一条评价：评价人、等级、时间、所购 SKU、内容 */
    public static class SimpleRateItem {
        public String nick;
        public String avatarUrl;
        public String level;
        public String rankValue;
        public String dateTime;
        public String sku;
        public String content;

        /**
         * Any key that is absent leaves its field null.
         */
        public SimpleRateItem(JSONObject data) {
            nick = data.getString("nick");
            avatarUrl = data.getString("avatarUrl");
            level = data.getString("level");
            rankValue = data.getString("rankValue");
            dateTime = data.getString("dateTime");
            sku = data.getString("sku");
            content = data.getString("content");
        }
    }

    /** 一个评价标签：显示的字、它的次数（文字）、好评差评，和筛选评价用的关键字 */
    public static class RateKeyword {
        public enum RateKeywordType {
            POSITIVE, NEGATIVE, NEUTRAL
        }

        public String text;
        public String countString;
        public String keyword;
        public RateKeywordType type;

        public RateKeyword(JSONObject data) {
            text = data.getString("text");
            countString = data.getString("countString");
            keyword = data.getString("keyword");
            // Only the sign of the numeric type matters. For example, 3 gives POSITIVE, -1 gives
            // NEGATIVE, and 0 or an absent key gives NEUTRAL.
            int value = data.getIntValue("type");
            type = value > 0 ? RateKeywordType.POSITIVE : value < 0 ? RateKeywordType.NEGATIVE : RateKeywordType.NEUTRAL;
        }
    }
}
