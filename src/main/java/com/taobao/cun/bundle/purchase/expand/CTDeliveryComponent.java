/*
 * Model for the sec-post delivery line. CTComponentRule's parser builds it from JSON whose type
 * equals bizType and whose tag is "cainiaoSecDelivery". The constructor reads the fields once.
 * CTComponentRule uses isSecPost to set visibility, and CTDeliveryViewHolder shows the title and
 * the price text.
 */
package com.taobao.cun.bundle.purchase.expand;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

public class CTDeliveryComponent extends Component {

    private String title;
    private String priceYuan;
    private boolean secPost;
    private float price;

    public static final String bizType = ComponentType.BIZ.u;

    public CTDeliveryComponent(JSONObject p, BuyEngine buyEngine) {
        super(p, buyEngine);
        this.type = ComponentType.EXPAND;

        // parseBoolean gives false for a missing field and for any value other than "true",
        // ignoring case.
        this.secPost = Boolean.parseBoolean(fields.getString("hasSecPost"));
        this.title = fields.getString("title");

        this.priceYuan = fields.getString("priceYuan");
        this.price = fields.getFloatValue("price");
    }

    public boolean isSecPost() {
        return secPost;
    }

    public String getTitle() {
        return title;
    }

    public String getPriceText() {
        // Appends the unit to the raw string, so "12.5" becomes "12.5元" and a missing priceYuan
        // becomes "null元".
        return priceYuan + "元";
    }

    @Override
    public String getTag() {
        return "cainiaoSecDelivery";
    }

    public static boolean isDeliveryTag(String type, String tag) {
        return bizType.equals(type) && "cainiaoSecDelivery".equals(tag);
    }
}
