/*
 * Holds order-wide metadata read from a component's "fields" JSON: order and item types, order
 * ids, seller data, sub-order collections and degrade settings. The JSON is parsed lazily into a
 * cached StorageField that every getter reads. Getters return null, or false for the boolean
 * flags, when no fields exist. The two setters keep the raw fields JSON and the cached object in
 * step. apiTag lives outside the JSON and is only reached through its own accessor pair.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

/**
 * 业务存储组件
 */
public class StorageComponent extends Component {

    // 字段
    private StorageField storageField;

    // 接口tag
    private String apiTag;

    public static class StorageField {

        public String archive;
        public String orderType; // 订单主类型
        public String statusCode; // 主订单维度的状态
        public List<String> itemType; // 订单行维度的类型
        public String mainOrderId; // 主订单Id
        public String sellerId; // 卖家id
        public String sellerNick; // 卖家昵称
        public String phone; // 卖家联系电话
        public List<String> subCatIds; // 交易子单类目(集合)
        public List<String> subOrderIds; // 集合订单的子订单(集合)
        public List<String> subAuctionIds; // 集合订单的子商品(集合)
        public boolean isB2C; // 是否天猫
        public boolean shopDisable; // 是否禁用卖家等操作
        public String pageName; // 当前页面名称，主/子订单列表
        public String degradeH5; // 当前订单降级的url
        public boolean needDegrade; // 是否需要降级
    }

    public StorageComponent() {

    }

    public StorageComponent(JSONObject component) {
        super(component);
    }

    /**
     * If data carries no "fields", the null result is not cached, so every getter call parses
     * again.
     */
    public StorageField getStorageField() {
        if (this.storageField == null) {
            this.storageField = this.data.getObject("fields", StorageField.class);
        }
        return this.storageField;
    }

    // 订单交易主类型
    public String getOrderType() {
        return getStorageField() == null ? null : this.storageField.orderType;
    }

    // 订单行维度的类型(集合)
    public List<String> getItemTypes() {
        return getStorageField() == null ? null : this.storageField.itemType;
    }

    public String getMainOrderId() {
        return getStorageField() == null ? null : this.storageField.mainOrderId;
    }

    /**
     * Updates both the raw fields JSON and the cached object so the getter sees the new id. If no
     * parse happened yet, data is parsed first so the other getters keep the stored values.
     */
    public void setMainOrderId(String mainOrderId) {
        // fields is created on demand so the put below always has a target.
        if (this.fields == null) {
            this.fields = new JSONObject();
        }
        this.fields.put("mainOrderId", mainOrderId);

        // The short-circuit matters. With data null, getStorageField is never called. Otherwise it
        // runs and caches the parse, and only a null result leads to a fresh empty StorageField.
        // For example, data holding sellerId "7" still gives sellerId "7" after
        // setMainOrderId("1"), while null data gives an object with only mainOrderId set.
        if (this.storageField == null && (this.data == null || getStorageField() == null)) {
            this.storageField = new StorageField();
        }
        this.storageField.mainOrderId = mainOrderId;
    }

    // 获取订单状态码值
    public String getOrderStatus() {
        return getStorageField() == null ? null : this.storageField.statusCode;
    }

    // 获取卖家Id
    public String getSellerId() {
        return getStorageField() == null ? null : this.storageField.sellerId;
    }

    public String getSellerNick() {
        return getStorageField() == null ? null : this.storageField.sellerNick;
    }

    // 获取卖家联系电话
    public String getPhone() {
        return getStorageField() == null ? null : this.storageField.phone;
    }

    public String getArchive() {
        return getStorageField() == null ? null : this.storageField.archive;
    }

    /**
     * Same dual write as setMainOrderId, parsing data first when storageField was still null.
     */
    public void setArchive(String archive) {
        if (this.fields == null) {
            this.fields = new JSONObject();
        }
        this.fields.put("archive", archive);
        // Same short-circuit as in setMainOrderId: null data skips the parse and yields an empty
        // StorageField that carries only archive.
        if (this.storageField == null && (this.data == null || getStorageField() == null)) {
            this.storageField = new StorageField();
        }
        this.storageField.archive = archive;
    }

    /**
     * apiTag is kept only in this object and is never written to fields or read from data.
     */
    public void setApiTag(String tag) {
        apiTag = tag;
    }

    public String getApiTag() {
        return apiTag;
    }

    // 交易子单类目(集合)
    public List<String> getSubCatIds() {
        return getStorageField() == null ? null : this.storageField.subCatIds;
    }

    // 集合订单的子订单(集合)
    public List<String> getSubOrderIds() {
        return getStorageField() == null ? null : this.storageField.subOrderIds;
    }

    // 集合订单的子商品(集合)
    public List<String> getSubAuctionIds() {
        return getStorageField() == null ? null : this.storageField.subAuctionIds;
    }

    // 是否天猫
    public boolean isB2C() {
        // The boolean getters map missing fields to false, the same value an absent key parses to.
        return getStorageField() == null ? false : this.storageField.isB2C;
    }

    // 是否禁用卖家等操作
    public boolean isShopDisable() {
        return getStorageField() == null ? false : this.storageField.shopDisable;
    }

    // 当前页面名称，主/子订单列表
    public String getPageName() {
        return getStorageField() == null ? null : this.storageField.pageName;
    }

    // 当前订单降级url
    public String getDegradeH5() {
        return getStorageField() == null ? null : this.storageField.degradeH5;
    }

    // 当前订单是否需要降级
    public boolean getNeedDegrade() {
        return getStorageField() == null ? false : this.storageField.needDegrade;
    }

    @Override
    public String toString() {
        return super.toString() + " - " + "StorageComponent [" + ", orderType=" + getOrderType() + ", mainOrderId="
                + getMainOrderId() + ", sellerId=" + getSellerId() + "]";
    }
}
