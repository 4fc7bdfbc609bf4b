package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

/**
 * 资源点位节点：页面上的入口（如“问大家”），按名字存放。
 */
public class ResourceNode extends DetailNode {

    public HashMap<String, Entry> entries = new HashMap<>();

    public ResourceNode(JSONObject data) {
        super(data);
        JSONObject entryJson = this.data.getJSONObject("entries");
        if (entryJson != null) {
            for (String name : entryJson.keySet()) {
                JSONObject entry = entryJson.getJSONObject(name);
                if (entry != null) {
                    entries.put(name, new Entry(entry));
                }
            }
        }
    }

    /** 一个入口：字、图标、链接 */
    public static class Entry {
        public String text;
        public String icon;
        public String link;

        public Entry(JSONObject data) {
            text = data.getString("text");
            icon = data.getString("icon");
            link = data.getString("link");
        }
    }
}
