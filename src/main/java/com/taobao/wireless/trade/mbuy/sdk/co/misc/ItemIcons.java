package com.taobao.wireless.trade.mbuy.sdk.co.misc;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The service marks of an item in the order (such as a return promise): {"icons": [{"title"}]}.
 */
public class ItemIcons {

    protected JSONObject data;

    public ItemIcons(JSONObject data) {
        this.data = data;
    }

    /** The marks in the order given; null when the item has none. */
    public List<IconExt> getIcons() {
        JSONArray array = data.getJSONArray("icons");
        if (array == null) {
            return null;
        }
        List<IconExt> icons = new ArrayList<IconExt>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject icon = array.getJSONObject(i);
            if (icon != null) {
                icons.add(new IconExt(icon));
            }
        }
        return icons;
    }

    public static class IconExt {

        protected JSONObject data;

        public IconExt(JSONObject data) {
            this.data = data;
        }

        public String getTitle() {
            return data.getString("title");
        }
    }
}
