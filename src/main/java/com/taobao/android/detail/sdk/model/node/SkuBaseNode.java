/*
 * Reads the sale properties with their values, and the SKU list, from the node JSON. Each SKU's
 * propPath, in the form "p1:v1;p2:v2", pairs a propId with one of its valueIds. This ties one
 * combination of chosen values to a skuId. Missing arrays leave empty lists, and null elements are
 * skipped at both levels. Order follows the JSON arrays, which sets the order in which properties
 * and values appear.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

/**
 * SKU 基础节点：销售属性（如颜色、尺码）和它们的值，以及每个 SKU 的属性路径（"属性id:值id;属性id:值id"）。
 */
public class SkuBaseNode extends DetailNode {

    public ArrayList<SkuProperty> props = new ArrayList<>();
    public ArrayList<SkuIdPropPath> skus = new ArrayList<>();

    public SkuBaseNode(JSONObject data) {
        super(data);
        JSONArray propArray = this.data.getJSONArray("props");
        if (propArray != null) {
            for (int i = 0; i < propArray.size(); i++) {
                JSONObject prop = propArray.getJSONObject(i);
                if (prop != null) {
                    props.add(new SkuProperty(prop));
                }
            }
        }
        JSONArray skuArray = this.data.getJSONArray("skus");
        if (skuArray != null) {
            for (int i = 0; i < skuArray.size(); i++) {
                JSONObject sku = skuArray.getJSONObject(i);
                if (sku != null) {
                    skus.add(new SkuIdPropPath(sku));
                }
            }
        }
    }

    /** 销售属性 */
    public static class SkuProperty {
        /**
         * propId and valueId are the ids that appear in each SKU's propPath.
         */
        public String propId;
        public String name;
        public ArrayList<SkuPropertyValue> values = new ArrayList<>();

        public SkuProperty(JSONObject data) {
            propId = data.getString("propId");
            name = data.getString("name");
            // A property with no values array keeps an empty values list.
            JSONArray valueArray = data.getJSONArray("values");
            if (valueArray != null) {
                for (int i = 0; i < valueArray.size(); i++) {
                    JSONObject value = valueArray.getJSONObject(i);
                    if (value != null) {
                        values.add(new SkuPropertyValue(value));
                    }
                }
            }
        }
    }

    /** 属性值：名称、别名（卖家起的名字，优先显示）、图片 */
    public static class SkuPropertyValue {
        public String valueId;
        public String name;
        public String alias;
        public String imgUrl;

        public SkuPropertyValue(JSONObject data) {
            valueId = data.getString("valueId");
            name = data.getString("name");
            alias = data.getString("alias");
            // imgUrl is null when the value has no picture.
            imgUrl = data.getString("imgUrl");
        }
    }

    /** 一个 SKU 与它的属性路径 */
    public static class SkuIdPropPath {
        public String skuId;
        /**
         * propPath is null when absent, so such a SKU cannot be matched to any combination of
         * values.
         */
        public String propPath;

        public SkuIdPropPath(JSONObject data) {
            skuId = data.getString("skuId");
            propPath = data.getString("propPath");
        }
    }
}
