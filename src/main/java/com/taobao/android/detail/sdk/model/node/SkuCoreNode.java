/*
 * Builds a map from SKU id to that SKU's price, stock, limit and service prices, plus one SkuItem
 * holding the buying rules, from the node JSON. The map keeps the JSON keys, so the whole item's
 * figures sit under "0" beside the per-SKU entries. skuItem is never null, so callers can read the
 * rules without a check. Service prices are built as ServiceNode.ServicePrice objects, one list
 * per SKU.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * SKU 核心节点：每个 SKU（"0" 为整个商品）的价格、库存、限购和可选服务的价格，以及购买的规则。
 */
public class SkuCoreNode extends DetailNode {

    public HashMap<String, SkuAttribute> sku2info = new HashMap<>();
    public SkuItem skuItem;

    public SkuCoreNode(JSONObject data) {
        super(data);
        JSONObject infos = this.data.getJSONObject("sku2info");
        if (infos != null) {
            for (String skuId : infos.keySet()) {
                JSONObject info = infos.getJSONObject(skuId);
                // Null values are skipped, so the map has no entry for them and get returns null.
                if (info != null) {
                    sku2info.put(skuId, new SkuAttribute(info));
                }
            }
        }
        JSONObject item = this.data.getJSONObject("skuItem");
        // Passing an empty object instead of null keeps the defaults: flags false, texts null,
        // unitBuy 1.
        skuItem = new SkuItem(item == null ? new JSONObject() : item);
    }

    /** 一个 SKU 的价格（price 原价，subPrice 优惠价）、库存和限购（-1 为不限） */
    public static class SkuAttribute {
        public PriceNode.PriceData price;
        public PriceNode.PriceData subPrice;
        public long quantity;
        public long limit;
        public ArrayList<ServiceNode.ServicePrice> services = new ArrayList<>();

        public SkuAttribute(JSONObject data) {
            JSONObject priceJson = data.getJSONObject("price");
            // Either price is null when its object is absent.
            price = priceJson == null ? null : new PriceNode.PriceData(priceJson);
            JSONObject subPriceJson = data.getJSONObject("subPrice");
            subPrice = subPriceJson == null ? null : new PriceNode.PriceData(subPriceJson);
            // containsKey tells an absent key from a zero. An absent quantity gives -1, while
            // "quantity": 0 gives 0. A key present with a null value also reads as 0.
            quantity = data.containsKey("quantity") ? data.getLongValue("quantity") : -1;
            limit = data.containsKey("limit") ? data.getLongValue("limit") : -1;
            // Service prices keep the array's order with null elements skipped.
            JSONArray serviceArray = data.getJSONArray("services");
            if (serviceArray != null) {
                for (int i = 0; i < serviceArray.size(); i++) {
                    JSONObject service = serviceArray.getJSONObject(i);
                    if (service != null) {
                        services.add(new ServiceNode.ServicePrice(service));
                    }
                }
            }
        }
    }

    /** 购买规则：是否隐藏库存、几件起买（倍数）、是否须先参团、是否分区域销售，以及 SKU 面板上方的横幅 */
    public static class SkuItem {
        public boolean hideQuantity;
        public int unitBuy;
        public boolean jhsJoin;
        /** sold only in some areas, checked through the shop platform's or the mall's area service */
        public boolean areaSaleShop;
        public boolean areaSaleMall;
        public String bannerText;
        public String bannerSubText;
        public String bannerNaviText;

        public SkuItem(JSONObject data) {
            hideQuantity = data.getBooleanValue("hideQuantity");
            // Math.max keeps the buying multiple at 1 or more. For example, an absent value or 0
            // gives 1, -3 gives 1, and 5 stays 5.
            unitBuy = Math.max(1, data.getIntValue("unitBuy"));
            jhsJoin = data.getBooleanValue("jhsJoin");
            areaSaleShop = data.getBooleanValue("areaSaleShop");
            areaSaleMall = data.getBooleanValue("areaSaleMall");
            // Each banner text is null when absent.
            bannerText = data.getString("bannerText");
            bannerSubText = data.getString("bannerSubText");
            bannerNaviText = data.getString("bannerNaviText");
        }
    }
}
