/*
 * Splits one detail-response JSON object into typed node objects, one per top-level section, plus
 * two string maps of tracking parameters. All of it happens in the constructor, which fills the
 * public fields in declaration order. Each section is parsed inside its own try block, so a
 * failure in one section does not stop the sections after it. Most sections fall back to a node
 * built from an empty JSONObject, so those fields are non-null once construction completes, while
 * global and the two tracking maps can stay null.
 */
package com.taobao.android.detail.sdk.model.node;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.utils.EntryConverter;

import java.util.Map;

/**
 * 结构化渲染的总入口
 */
public class NodeBundle {

    /**
     * The response object as given, stored before any parsing, so it is kept even if every section
     * fails.
     */
    public JSONObject json;

    /**
     * Not assigned by the constructor; it stays null unless set from outside.
     */
    public Object rawValue;

    // 全局
    public GlobalNode global;

    // 商品
    public ItemNode item;

    // 价格
    public PriceNode price;

    // 评价
    public RateNode rate;

    // SKU 基础
    public SkuBaseNode skuBase;

    // SKU 核心
    public SkuCoreNode skuCore;

    // 附加服务
    public ServiceNode services;

    // 买家
    public BuyerNode buyer;

    // 卖家
    public SellerNode seller;

    // 特征
    public FeatureNode feature;

    // 消费者保障
    public RightsNode rights;

    // 发货
    public ShippingNode shipping;

    // 规格参数
    public PropsNode props;

    // 资源点位
    public ResourceNode resource;

    // 交易
    public TradeNode trade;

    // 垂直标
    public VerticalNode vertical;

    // 小程序
    public WeAppNode weApp;

    // 埋点参数
    public Map<String, String> trackParams;

    // 埋点事件参数
    public Map<String, String> trackEventParams;

    public NodeBundle(final JSONObject json) {
        this.json = json;

        try {
            // global takes no JSON; if its constructor throws, the field stays null, unlike the
            // other nodes, which get an empty fallback.
            global = new GlobalNode();
        } catch (Throwable e) {
        }

        try {
            // A missing "item" key makes getJSONObject return null, which is passed on to the
            // node; a null json makes this call throw, and the catch then builds the node from an
            // empty object. Each section below follows the same pattern.
            item = new ItemNode(json.getJSONObject("item"));
        } catch (Throwable e) {
            item = new ItemNode(new JSONObject());
        }

        try {
            price = new PriceNode(json.getJSONObject("price"));
        } catch (Throwable e) {
            price = new PriceNode(new JSONObject());
        }

        try {
            rate = new RateNode(json.getJSONObject("rate"));
        } catch (Throwable e) {
            rate = new RateNode(new JSONObject());
        }

        try {
            skuBase = new SkuBaseNode(json.getJSONObject("skuBase"));
        } catch (Throwable e) {
            skuBase = new SkuBaseNode(new JSONObject());
        }

        try {
            skuCore = new SkuCoreNode(json.getJSONObject("skuCore"));
        } catch (Throwable e) {
            skuCore = new SkuCoreNode(new JSONObject());
        }

        try {
            services = new ServiceNode(json.getJSONObject("services"));
        } catch (Throwable e) {
            services = new ServiceNode(new JSONObject());
        }

        try {
            buyer = new BuyerNode(json.getJSONObject("buyer"));
        } catch (Throwable e) {
            buyer = new BuyerNode(new JSONObject());
        }

        try {
            seller = new SellerNode(json.getJSONObject("seller"));
        } catch (Throwable e) {
            seller = new SellerNode(new JSONObject());
        }

        try {
            feature = new FeatureNode(json.getJSONObject("feature"));
        } catch (Throwable e) {
            feature = new FeatureNode(new JSONObject());
        }

        try {
            // The JSON keys do not always match the field names: rights reads
            // "consumerProtection", shipping reads "delivery" and weApp reads "weappData".
            rights = new RightsNode(json.getJSONObject("consumerProtection"));
        } catch (Throwable e) {
            rights = new RightsNode(new JSONObject());
        }

        try {
            shipping = new ShippingNode(json.getJSONObject("delivery"));
        } catch (Throwable e) {
            shipping = new ShippingNode(new JSONObject());
        }

        try {
            props = new PropsNode(json.getJSONObject("props"));
        } catch (Throwable e) {
            props = new PropsNode(new JSONObject());
        }

        try {
            resource = new ResourceNode(json.getJSONObject("resource"));
        } catch (Throwable e) {
            resource = new ResourceNode(new JSONObject());
        }

        try {
            trade = new TradeNode(json.getJSONObject("trade"));
        } catch (Throwable e) {
            trade = new TradeNode(new JSONObject());
        }

        try {
            vertical = new VerticalNode(json.getJSONObject("vertical"));
        } catch (Throwable e) {
            vertical = new VerticalNode(new JSONObject());
        }

        try {
            weApp = new WeAppNode(json.getJSONObject("weappData"));
        } catch (Throwable e) {
            weApp = new WeAppNode(new JSONObject());
        }

        try {
            // Tracking maps come from the nested "params" object; when params or either inner
            // object is missing or empty, the matching map is left null rather than empty.
            final JSONObject params = json.getJSONObject("params");
            if (params != null && !params.isEmpty()) {
                final JSONObject trackParams = params.getJSONObject("trackParams");
                if (trackParams != null && !trackParams.isEmpty()) {
                    // The converter casts each value it receives to String, so a non-string value
                    // throws ClassCastException; the outer catch swallows it, and if this happens
                    // for trackParams, trackEventParams is never read.
                    this.trackParams = DetailModelUtils.convertMap(trackParams, new EntryConverter() {
                        @Override
                        public Object convert(final Object o) {
                            return asString(o);
                        }

                        public String asString(final Object o) {
                            return (String) o;
                        }
                    });
                }

                final JSONObject trackEventParams = params.getJSONObject("trackEventParams");
                if (trackEventParams != null && !trackEventParams.isEmpty()) {
                    this.trackEventParams = DetailModelUtils.convertMap(trackEventParams, new EntryConverter() {
                        @Override
                        public Object convert(final Object o) {
                            return asString(o);
                        }

                        public String asString(final Object o) {
                            return (String) o;
                        }
                    });
                }
            }
        } catch (Throwable e) {
        }
    }
}
