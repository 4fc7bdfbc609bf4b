/*
 * Turns the node JSON into a map of entrances keyed by their JSON names, plus an optional sale
 * promotion. Each entry is built from the object stored under its name. A missing entries object
 * leaves the map empty, never null. The promotion keeps its title split into coloured memos, in
 * array order, so the title can be drawn part by part. Texts that are absent stay null throughout.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 资源点位节点：页面上的入口（如“问大家”），按名字存放。
 */
public class ResourceNode extends DetailNode {

    public HashMap<String, Entry> entries = new HashMap<>();
    /** the sale promotion entrance (salePromotion), null when the data has none */
    public SalePromotion salePromotion;

    public ResourceNode(JSONObject data) {
        super(data);
        JSONObject entryJson = this.data.getJSONObject("entries");
        if (entryJson != null) {
            // A name whose value is null is skipped, so looking it up returns null, the same as
            // for a name that is absent.
            for (String name : entryJson.keySet()) {
                JSONObject entry = entryJson.getJSONObject(name);
                if (entry != null) {
                    entries.put(name, new Entry(entry));
                }
            }
        }
        // Callers must check for null before using salePromotion.
        JSONObject promotionJson = this.data.getJSONObject("salePromotion");
        if (promotionJson != null) {
            salePromotion = new SalePromotion(promotionJson);
        }
    }

    /**
     * 促销入口：title and its coloured parts (titleMemos), subTitle, background picture, a left and
     * a right part (type 0 picture url, 1 icon glyph, 2 text) and the page it opens (url).
     */
    public static class SalePromotion {
        public String title;
        public String subTitle;
        public String backgroundUrl;
        public int leftType;
        public String leftContent;
        public int rightType;
        public String rightContent;
        public String url;
        public ArrayList<Memo> titleMemos = new ArrayList<>();

        public SalePromotion(JSONObject data) {
            title = data.getString("title");
            subTitle = data.getString("subTitle");
            backgroundUrl = data.getString("backgroundUrl");
            // An absent leftType or rightType reads as 0, the same value as the picture-url type.
            leftType = data.getIntValue("leftType");
            leftContent = data.getString("leftContent");
            rightType = data.getIntValue("rightType");
            rightContent = data.getString("rightContent");
            url = data.getString("url");
            // Memos keep the array's order with null elements dropped. A missing array gives an
            // empty list.
            JSONArray memos = data.getJSONArray("titleMemos");
            if (memos != null) {
                for (int i = 0; i < memos.size(); i++) {
                    JSONObject memo = memos.getJSONObject(i);
                    if (memo != null) {
                        titleMemos.add(new Memo(memo));
                    }
                }
            }
        }

        /** A part of the title: its text and colour ("#rrggbb", none for the plain colour). */
        public static class Memo {
            public String text;
            public String color;

            /**
             * color stays null when absent, which the class comment treats as the plain colour.
             */
            public Memo(JSONObject data) {
                text = data.getString("text");
                color = data.getString("color");
            }
        }
    }

    /** 一个入口：字、图标、链接 */
    public static class Entry {
        public String text;
        public String icon;
        public String link;

        /**
         * Each field is null when its key is absent.
         */
        public Entry(JSONObject data) {
            text = data.getString("text");
            icon = data.getString("icon");
            link = data.getString("link");
        }
    }
}
