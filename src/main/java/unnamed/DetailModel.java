/*
 * Wraps one detail-page JSON object and splits it into typed node objects, one per top-level
 * section, plus two string maps of tracking parameters. Each section is read in its own try block.
 * If reading a section or building its node throws, that field gets a node built from an empty
 * JSONObject, and the other sections are unaffected. ComponentDataChecker reads these public
 * fields, and ComponentFactoryManager passes json to ComponentFilter.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.BuyerNode;
import com.taobao.android.detail.sdk.model.node.FeatureNode;
import com.taobao.android.detail.sdk.model.node.ItemNode;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.model.node.PropsNode;
import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.detail.sdk.model.node.RightsNode;
import com.taobao.android.detail.sdk.model.node.SellerNode;
import com.taobao.android.detail.sdk.model.node.ServiceNode;
import com.taobao.android.detail.sdk.model.node.ShippingNode;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.android.detail.sdk.model.node.SkuCoreNode;
import com.taobao.android.detail.sdk.model.node.TradeNode;
import com.taobao.android.detail.sdk.model.node.VerticalNode;
import com.taobao.android.detail.sdk.model.node.WeAppNode;

import java.util.Map;

public class DetailModel  {
    /**
     * Stored exactly as passed in, even if it is null.
     */
    public JSONObject json;
    /**
     * This constructor never sets payload, so it stays null until a caller assigns it.
     */
    public Object payload;
    public ItemNode item;
    public PriceNode price;
    public RateNode rate;
    public SkuBaseNode skuBase;
    public SkuCoreNode skuCore;
    public ServiceNode services;
    public BuyerNode buyer;
    public SellerNode seller;
    public FeatureNode feature;
    public RightsNode rights;
    public ShippingNode shipping;
    public PropsNode props;
    public ResourceNode resource;
    public TradeNode trade;
    public VerticalNode vertical;
    public WeAppNode weApp;
    /**
     * Both maps stay null unless the params section and the matching sub-object are present and
     * non-empty.
     */
    public Map<String, String> trackParams;
    public Map<String, String> trackEventParams;
    public TrackState trackContext;

    public DetailModel(JSONObject jsonObject) {
        json = jsonObject;
        try {
            // Any throw while creating TrackState is swallowed and leaves trackContext null. The
            // first creation also runs TrackState's static initializer.
            trackContext = new TrackState();
        } catch (Throwable t) {
        }
        try {
            // If jsonObject is null, getJSONObject throws NullPointerException here and in every
            // later block. In that case every node is built by its fallback and both tracking maps
            // stay null.
            item = new ItemNode(jsonObject.getJSONObject("item"));
        } catch (Throwable t) {
            item = new ItemNode(new JSONObject());
        }
        try {
            price = new PriceNode(jsonObject.getJSONObject("price"));
        } catch (Throwable t) {
            price = new PriceNode(new JSONObject());
        }
        try {
            rate = new RateNode(jsonObject.getJSONObject("rate"));
        } catch (Throwable t) {
            rate = new RateNode(new JSONObject());
        }
        try {
            skuBase = new SkuBaseNode(jsonObject.getJSONObject("skuBase"));
        } catch (Throwable t) {
            skuBase = new SkuBaseNode(new JSONObject());
        }
        try {
            skuCore = new SkuCoreNode(jsonObject.getJSONObject("skuCore"));
        } catch (Throwable t) {
            skuCore = new SkuCoreNode(new JSONObject());
        }
        try {
            services = new ServiceNode(jsonObject.getJSONObject("services"));
        } catch (Throwable t) {
            services = new ServiceNode(new JSONObject());
        }
        try {
            buyer = new BuyerNode(jsonObject.getJSONObject("buyer"));
        } catch (Throwable t) {
            buyer = new BuyerNode(new JSONObject());
        }
        try {
            seller = new SellerNode(jsonObject.getJSONObject("seller"));
        } catch (Throwable t) {
            seller = new SellerNode(new JSONObject());
        }
        try {
            feature = new FeatureNode(jsonObject.getJSONObject("feature"));
        } catch (Throwable t) {
            feature = new FeatureNode(new JSONObject());
        }
        try {
            // Here the JSON key differs from the field name, as it also does for shipping
            // (delivery) and weApp (weappData).
            rights = new RightsNode(jsonObject.getJSONObject("consumerProtection"));
        } catch (Throwable t) {
            rights = new RightsNode(new JSONObject());
        }
        try {
            shipping = new ShippingNode(jsonObject.getJSONObject("delivery"));
        } catch (Throwable t) {
            shipping = new ShippingNode(new JSONObject());
        }
        try {
            props = new PropsNode(jsonObject.getJSONObject("props"));
        } catch (Throwable t) {
            props = new PropsNode(new JSONObject());
        }
        try {
            resource = new ResourceNode(jsonObject.getJSONObject("resource"));
        } catch (Throwable t) {
            resource = new ResourceNode(new JSONObject());
        }
        try {
            trade = new TradeNode(jsonObject.getJSONObject("trade"));
        } catch (Throwable t) {
            trade = new TradeNode(new JSONObject());
        }
        try {
            vertical = new VerticalNode(jsonObject.getJSONObject("vertical"));
        } catch (Throwable t) {
            vertical = new VerticalNode(new JSONObject());
        }
        try {
            weApp = new WeAppNode(jsonObject.getJSONObject("weappData"));
        } catch (Throwable t) {
            weApp = new WeAppNode(new JSONObject());
        }
        try {
            JSONObject parmasJsonObj = jsonObject.getJSONObject("params");
            if (parmasJsonObj != null && !parmasJsonObj.isEmpty()) {
                JSONObject trackParmasJsonObj = parmasJsonObj.getJSONObject("trackParams");
                if (trackParmasJsonObj != null && !trackParmasJsonObj.isEmpty()) {
                    // toStringMap receives a converter whose convert casts its argument to String.
                    // A throw anywhere in this block is caught below, so an already-built
                    // trackParams is kept if building trackEventParams fails.
                    trackParams = JsonUtils.toStringMap(trackParmasJsonObj, new TrackParamConverter2(this));
                }
                JSONObject trackEventParamsJsonObj = parmasJsonObj.getJSONObject("trackEventParams");
                if (trackEventParamsJsonObj != null && !trackEventParamsJsonObj.isEmpty()) {
                    trackEventParams = JsonUtils.toStringMap(trackEventParamsJsonObj, new TrackEventConverter(this));
                }
            }
        } catch (Throwable t) {

        }
    }
}
