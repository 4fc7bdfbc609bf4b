package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 商品节点：标题、图片、销量等商品本身的信息
 */
public class ItemNode extends DetailNode {

    public String itemId;
    public String title;
    public String subtitle;
    /** the small picture shown before the title, or null */
    public String titleIcon;
    /** picture urls, first the main one; empty when the node has none */
    public ArrayList<String> images;
    /** sales of the last month, as the answer words it */
    public String sellCount;
    public String detailUrl;
    /** the description page's url */
    public String desc;
    /** the item's own extra content (text), or null */
    public String extra;
    public String specialInfo;
    /** the computer version of the description (a web address) */
    public String pcDescUrl;
    /** the description as a web page, shown when it is not drawn natively */
    public String fullDescUrl;
    /** the description layout request's parameters ("moduleDescParams") */
    public Map<String, String> descConfig;

    public ItemNode(JSONObject data) {
        super(data);
        itemId = this.data.getString("itemId");
        title = this.data.getString("title");
        subtitle = this.data.getString("subtitle");
        titleIcon = this.data.getString("titleIcon");
        sellCount = this.data.getString("sellCount");
        detailUrl = this.data.getString("detailUrl");
        desc = this.data.getString("desc");
        extra = this.data.getString("extra");
        specialInfo = this.data.getString("specialInfo");
        pcDescUrl = this.data.getString("pcDescUrl");
        fullDescUrl = this.data.getString("fullDescUrl");
        JSONObject moduleDescParams = this.data.getJSONObject("moduleDescParams");
        if (moduleDescParams != null) {
            descConfig = new HashMap<>();
            for (Map.Entry<String, Object> entry : moduleDescParams.entrySet()) {
                descConfig.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        images = new ArrayList<>();
        JSONArray array = this.data.getJSONArray("images");
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                String url = array.getString(i);
                if (url != null && url.length() > 0) {
                    images.add(url);
                }
            }
        }
    }
}
