package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.ItemIcons;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.SkuLevelInfo;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * What an item of the order is (fields: title, pic, skuInfo, skuLevel, activityIcon,
 * secondActivityIcon, giftIcon, icons).
 */
public class ItemInfoComponent extends Component {

    public ItemInfoComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public String getPicUrl() {
        return fields.getString("pic");
    }

    /**
     * The chosen SKU, e.g. "颜色:红色;尺码:XL"; for display the pairs are joined by spaces
     * ("颜色:红色 尺码:XL"). Null when the item has no SKU.
     */
    public String getSkuText(boolean forDisplay) {
        String sku = fields.getString("skuInfo");
        if (sku == null || !forDisplay) {
            return sku;
        }
        return sku.replace(';', ' ');
    }

    /** The SKU level lines; null when there are none. */
    public List<SkuLevelInfo> getSkuLevels() {
        JSONArray array = fields.getJSONArray("skuLevel");
        if (array == null || array.isEmpty()) {
            return null;
        }
        List<SkuLevelInfo> levels = new ArrayList<SkuLevelInfo>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject level = array.getJSONObject(i);
            if (level != null) {
                levels.add(new SkuLevelInfo(level));
            }
        }
        return levels;
    }

    public String getActivityIcon() {
        return fields.getString("activityIcon");
    }

    public String getSecondActivityIcon() {
        return fields.getString("secondActivityIcon");
    }

    /** The gift mark; null when the item brings no gift. */
    public String getGiftIcon() {
        return fields.getString("giftIcon");
    }

    public ItemIcons getItemIcons() {
        return fields.containsKey("icons") ? new ItemIcons(fields) : null;
    }
}
