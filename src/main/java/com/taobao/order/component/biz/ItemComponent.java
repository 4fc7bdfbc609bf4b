/*
 * Reads one purchased item from the component's "fields" JSON: quantity, title, picture, SKU text,
 * service flag, extra descriptions, refund status and a price pair. getItemField binds the JSON
 * once into ItemField, and every accessor reads through it, returning null or false when no
 * binding is available. Prices and quantity stay strings exactly as received, with no numeric
 * parsing.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

/**
 *         商品组件
 * 
 */
public class ItemComponent extends Component {
    
    /**
     * Promotion and original prices are separate strings, and either can be null independently of
     * the other.
     */
    public static class Price {
        public String promotion;//促销价格
        public String original;//原始价格
    }
    
    public static class ItemField {
        public String quantity;//购买数量
        public Price priceInfo;//价格
        public String title;//标题
        public String pic;//图片
        public String skuText;//sku描述文本
        public boolean service;//是否是服务类商品
        public List<LabelDesc> extraDesc;//除了 skuText 以外的其他信息描述
        public String refundStatus;//退款状态
        
    }
    
    private ItemField itemField;
    
    public ItemComponent() {
    }
    
    public ItemComponent(JSONObject data) {
        super(data);
    }
    
    public ItemField getItemField() {
        if (itemField == null) {
            itemField = data.getObject("fields", ItemField.class);
        }
        return itemField;
    }
    
    public String getQuantity() {
        return getItemField() == null ? null : itemField.quantity;
    }
    
    public String getSkuText() {
        return getItemField() == null ? null : itemField.skuText;
    }
    
    public String getPic() {
        return getItemField() == null ? null : itemField.pic;
    }
    
    public String getTitle() {
        return getItemField() == null ? null : itemField.title;
    }
    
    public String getRefundStatus() {
        return getItemField() == null ? null : itemField.refundStatus;
    }
    
    /**
     * Goes through getPrice, so it yields null both when the whole binding is missing and when
     * only priceInfo is absent.
     */
    public String getOriginalPrice() {
        Price price = getPrice();
        return price == null ? null : price.original;
    }
    
    public String getPromotionPrice() {
        Price price = getPrice();
        return price == null ? null : price.promotion;
    }
    
    public Price getPrice() {
        return getItemField() == null ? null : itemField.priceInfo;
    }
    
    public List<LabelDesc> getExtraDesc() {
        return getItemField() == null ? null : itemField.extraDesc;
    }
    
    public boolean isService() {
        return getItemField() != null && itemField.service;
    }
    
    @Override
    public String toString() {
        // Price has no toString of its own, so the price entry prints the default object form. The
        // two price strings are listed separately before it.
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
}
