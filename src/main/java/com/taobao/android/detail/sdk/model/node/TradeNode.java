/*
 * Reads the trade part of the detail answer into plain fields, all set once in the constructor
 * from the JSON held by the DetailNode base. These cover whether buying and adding to the cart are
 * allowed, the two button labels, an optional order page and whether the sale still waits to
 * start. An optional hint banner is built from its own nested object.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;

/**
 * 交易节点：能否购买、能否加购物车，按钮上的字，底部栏上方的提示条。
 */
public class TradeNode extends DetailNode {

    public boolean buyEnable;
    public boolean cartEnable;
    public String buyText;
    public String cartText;
    /** the page that takes the order, when the answer names one */
    public String tradeUrl;
    public HintBanner hintBanner;
    /** the sale has not started yet */
    public boolean waitForStart;

    public TradeNode(JSONObject data) {
        super(data);
        // A missing key counts as enabled, so no buyEnable key gives true; when the key is
        // present, its boolean value is used.
        buyEnable = !this.data.containsKey("buyEnable") || this.data.getBooleanValue("buyEnable");
        cartEnable = !this.data.containsKey("cartEnable") || this.data.getBooleanValue("cartEnable");
        buyText = this.data.getString("buyText");
        cartText = this.data.getString("cartText");
        tradeUrl = this.data.getString("tradeUrl");
        // Unlike the two enable flags, a missing waitForStart reads as false.
        waitForStart = this.data.getBooleanValue("waitForStart");
        JSONObject banner = this.data.getJSONObject("hintBanner");
        // hintBanner stays null when the answer has no hintBanner object, so callers must check it
        // before use.
        hintBanner = banner == null ? null : new HintBanner(banner);
    }

    /** 底部栏上方的提示条 */
    public static class HintBanner {
        public String title;
        public String subtitle;
        public String bgColor;

        public HintBanner(JSONObject data) {
            title = data.getString("title");
            subtitle = data.getString("subtitle");
            bgColor = data.getString("bgColor");
        }
    }
}
