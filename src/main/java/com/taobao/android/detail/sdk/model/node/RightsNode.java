package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

/**
 * 消费者保障：the rights shown on the page (rights), the full list (allRights; the shown ones when
 * absent), strength ("strong": each right with its description) and passValue ("all": the shown
 * list is already the full one).
 */
public class RightsNode extends DetailNode {
    public ArrayList<RightItem> rights = new ArrayList<>();
    public ArrayList<RightItem> allRights = new ArrayList<>();
    public String strength;
    public String passValue;

    public RightsNode(JSONObject data) {
        super(data);
        readItems(this.data.getJSONArray("rights"), rights);
        readItems(this.data.getJSONArray("allRights"), allRights);
        if (allRights.isEmpty()) {
            allRights.addAll(rights);
        }
        strength = this.data.getString("strength");
        passValue = this.data.getString("passValue");
    }

    private static void readItems(JSONArray items, ArrayList<RightItem> into) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                if (item != null) {
                    into.add(new RightItem(item));
                }
            }
        }
    }

    /** One right: its id, name and description. */
    public static class RightItem {
        public String id;
        public String name;
        public String description;

        public RightItem(JSONObject data) {
            id = data.getString("id");
            name = data.getString("name");
            description = data.getString("description");
        }
    }
}
