/*
 * Describes the optional services of the item: each ServiceItem with its SubServiceItem options,
 * read from the node's services array. ServicePrice and SubServicePrice are not read here.
 * SkuCoreNode.SkuAttribute builds them from each SKU's own services array, so one catalogue here
 * pairs with a price list per SKU. All lists start empty, and null elements are skipped.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

/**
 * 附加服务节点：商品可选的服务（如延保）及其子项。A service's id in a choice is "serviceId|subId",
 * or the service id alone when it has no sub-items; each SKU gives the prices (SkuCoreNode).
 */
public class ServiceNode extends DetailNode {

    public ArrayList<ServiceItem> services = new ArrayList<>();

    public ServiceNode(JSONObject data) {
        super(data);
        // A missing services array leaves the list empty.
        JSONArray array = this.data.getJSONArray("services");
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                JSONObject item = array.getJSONObject(i);
                if (item != null) {
                    services.add(new ServiceItem(item));
                }
            }
        }
    }

    /**
     * One service and its options in array order. An empty subServices list is the case where a
     * choice's id is the service id alone rather than "serviceId|subId".
     */
    public static class ServiceItem {
        public String id;
        public String name;
        public ArrayList<SubServiceItem> subServices = new ArrayList<>();

        public ServiceItem(JSONObject data) {
            id = data.getString("id");
            name = data.getString("name");
            JSONArray array = data.getJSONArray("subServices");
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    JSONObject sub = array.getJSONObject(i);
                    if (sub != null) {
                        subServices.add(new SubServiceItem(sub));
                    }
                }
            }
        }

        /**
         * One option of a service. Its id forms the second half of "serviceId|subId".
         */
        public static class SubServiceItem {
            public String id;
            public String name;

            public SubServiceItem(JSONObject data) {
                id = data.getString("id");
                name = data.getString("name");
            }
        }
    }

    /** 一个服务在某个 SKU 下的价格（分），free 为商家赠送 */
    public static class ServicePrice {
        public String id;
        public long price;
        public boolean free;
        public ArrayList<SubServicePrice> subServicePrices = new ArrayList<>();

        public ServicePrice(JSONObject data) {
            id = data.getString("id");
            // Prices are in fen, so 1999 means 19.99 yuan. An absent price reads as 0 and an
            // absent free flag as false. The two values are read independently of each other.
            price = data.getLongValue("price");
            free = data.getBooleanValue("free");
            JSONArray array = data.getJSONArray("subServicePrices");
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    JSONObject sub = array.getJSONObject(i);
                    if (sub != null) {
                        subServicePrices.add(new SubServicePrice(sub));
                    }
                }
            }
        }

        /**
         * The price of one option under this SKU, also in fen. It reads as 0 when absent.
         */
        public static class SubServicePrice {
            public String id;
            public long price;

            public SubServicePrice(JSONObject data) {
                id = data.getString("id");
                price = data.getLongValue("price");
            }
        }
    }
}
