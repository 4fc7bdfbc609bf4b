/*
 * Copies the seller and shop fields from the node JSON and collects the shop ratings from the
 * dsrInfo array into ShopDsrInfo objects. Absent strings stay null and absent numbers read as 0.
 * The ratings list is created empty up front, so it is never null even when the array is missing.
 * The icon fields are copied as given; none is derived.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

/**
 * 卖家节点：店铺与卖家的信息
 */
public class SellerNode extends DetailNode {

    public String sellerId;
    public String shopId;
    public String sellerNick;
    public String shopName;
    /** the shop's picture */
    public String shopIcon;
    /** the shop kind: 2 is a brand mall shop, anything else a plain shop */
    public int sellerType;
    /** the seller's credit level; 0 when none is shown */
    public int creditLevel;
    public String goldSellerIcon;
    public String shopTypeIcon;
    public String internationalIcon;
    /** the shop's ratings (description, service, delivery), in the answer's order */
    public ArrayList<ShopDsrInfo> dsrInfoList = new ArrayList<>();

    public SellerNode(JSONObject data) {
        super(data);
        sellerId = this.data.getString("sellerId");
        shopId = this.data.getString("shopId");
        sellerNick = this.data.getString("sellerNick");
        shopName = this.data.getString("shopName");
        shopIcon = this.data.getString("shopIcon");
        // An absent sellerType reads as 0, which, not being 2, falls under the plain-shop case.
        sellerType = this.data.getIntValue("sellerType");
        creditLevel = this.data.getIntValue("creditLevel");
        goldSellerIcon = this.data.getString("goldSellerIcon");
        shopTypeIcon = this.data.getString("shopTypeIcon");
        internationalIcon = this.data.getString("internationalIcon");
        // The JSON key is dsrInfo while the field is dsrInfoList. Null elements are skipped, so
        // the list may be shorter than the array.
        JSONArray dsr = this.data.getJSONArray("dsrInfo");
        if (dsr != null) {
            for (int i = 0; i < dsr.size(); i++) {
                JSONObject entry = dsr.getJSONObject(i);
                if (entry != null) {
                    dsrInfoList.add(new ShopDsrInfo(entry));
                }
            }
        }
    }

    /** 店铺的一项评分：名称、分数、与同行比较（-1 低，1 高，其他 平） */
    public static class ShopDsrInfo {
        public String key;
        public String title;
        public String content;
        public int level;

        public ShopDsrInfo(JSONObject data) {
            key = data.getString("key");
            title = data.getString("title");
            content = data.getString("content");
            // An absent level reads as 0, which falls under the "other" case, meaning on par with
            // peers. For example, -1 means lower and 1 means higher.
            level = data.getIntValue("level");
        }
    }
}
