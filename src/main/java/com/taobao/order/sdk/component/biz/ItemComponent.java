/*
 * Wraps an order item component, reading quantity, SKU text, picture, title, refund status, price,
 * extra labels and a service flag from its JSON. The "fields" object is bound once into an
 * ItemField bean and cached. Each getter reads from that bean and falls back to null or false when
 * it is absent. Prices come from a nested Price object, so the two price getters go through
 * getPrice.
 */
package com.taobao.order.sdk.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.order.sdk.component.Component;

import java.util.List;

public class ItemComponent extends Component {

    private ItemField mItemField;

    public ItemComponent() {

    }

    public ItemComponent(JSONObject component) {
        super(component);
    }

    /**
     * The first call converts "fields" with fastjson and keeps the result. A missing "fields"
     * leaves the cache null, so later calls retry.
     */
    public ItemField getItemField() {
        if (mItemField == null) {
            mItemField = mData.getObject("fields", ItemField.class);
        }
        return mItemField;
    }

    /**
     * 商品数量
     */
    public String getQuantity() {
        return getItemField() == null ? null : mItemField.quantity;
    }

    /**
     * sku描述
     */
    public String getSkuText() {
        return getItemField() == null ? null : mItemField.skuText;
    }

    /**
     * 商品主图
     */
    public String getPic() {
        return getItemField() == null ? null : mItemField.pic;
    }

    /**
     * 商品标题
     */
    public String getTitle() {
        return getItemField() == null ? null : mItemField.title;
    }

    public String getRefundStatus() {
        return getItemField() == null ? null : mItemField.refundStatus;
    }
    /**
     * 商品原价
     */
    public String getOriginalPrice() {
        // Null is returned both when the item has no fields and when "priceInfo" is missing, since
        // getPrice already covers the first case.
        Price price = getPrice();
        return price == null ? null : price.original;
    }

    /**
     * 商品优惠价
     */
    public String getPromotionPrice() {
        Price price = getPrice();
        return price == null ? null : price.promotion;
    }

    /**
     * 商品价格信息
     */
    public Price getPrice() {
        return getItemField() == null ? null : mItemField.priceInfo;
    }

    /**
     * 额外子描述
     */
    public List<LabelDesc> getExtraDesc() {
        return getItemField() == null ? null : mItemField.extraDesc;
    }

    /**
     * 是否是服务单
     */
    public boolean isService(){
        // Reads false when the fields object is missing. It also reads false when the object is
        // present without "service", because that is the primitive default.
        return getItemField() == null ? false : mItemField.service;
    }
    @Override
    public String toString() {
        // The "amount" entry shows the quantity. The "price" entry prints the Price object itself,
        // which has no toString of its own, so it appears in the default Object form.
        return "ItemComponent{" +
                "amount=" + getQuantity() +
                ", skuText='" + getSkuText() + '\'' +
                ", pic='" + getPic() + '\'' +
                ", title='" + getTitle() + '\'' +
                ", originalPrice='" + getOriginalPrice() + '\'' +
                ", promotionPrice='" + getPromotionPrice() + '\'' +
                ", price=" + getPrice() +
                '}';
    }

    /**
     * Quantity is kept as a string exactly as sent, not as a number.
     */
    public static class ItemField {

        @JSONField(name = "quantity")
        public String quantity;

        @JSONField(name = "skuText")
        public String skuText;

        @JSONField(name = "pic")
        public String pic;

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "priceInfo")
        public Price priceInfo;

        @JSONField(name = "refundStatus")
        public String refundStatus;

        @JSONField(name = "extraDesc")
        public List<LabelDesc> extraDesc;

        @JSONField(name = "service")
        public boolean service;

    }

    /**
     * Both prices are strings as sent, with no parsing or currency handling.
     */
    public static class Price {

        @JSONField(name = "original")
        public String original;

        @JSONField(name = "promotion")
        public String promotion;
    }
}
