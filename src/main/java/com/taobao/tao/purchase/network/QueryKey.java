package com.taobao.tao.purchase.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.util.Map;

/**
 * Names the three order calls (build, adjust, create) of one purchase page, and the delivery
 * address that the order is built for. A new key is made each time the build-order parameters are
 * made again.
 */
public class QueryKey {

    private static final String DOMAIN = "mtop.trade";
    private static final String VERSION = "1.0";

    private String addressId;

    private String latitude;

    private String longitude;

    private String poiId;

    /**
     * The address starts as the deliveryId that the page was opened with in exParams, when there
     * is one. The engine is the one whose order these calls build.
     */
    public QueryKey(Map<String, String> params, BuyEngine buyEngine) {
        String exParams = params != null ? params.get("exParams") : null;
        if (!TextUtils.isEmpty(exParams)) {
            try {
                JSONObject json = JSON.parseObject(exParams);
                if (json != null) {
                    addressId = json.getString("deliveryId");
                    JSONObject location = json.getJSONObject("life_order_location");
                    latitude = location != null ? location.getString("latitude") : null;
                    longitude = location != null ? location.getString("longitude") : null;
                    poiId = location != null ? location.getString("poiId") : null;
                }
            } catch (Exception e) {
                addressId = null;
            }
        }
    }

    public String getDomain() {
        return DOMAIN;
    }

    public String getBuildOrderApiName() {
        return DOMAIN + ".buildOrder";
    }

    public String getBuildOrderVersion() {
        return VERSION;
    }

    public String getAdjustOrderApiName() {
        return DOMAIN + ".adjustBuildOrder";
    }

    public String getAdjustOrderVersion() {
        return VERSION;
    }

    public String getCreateOrderApiName() {
        return DOMAIN + ".createOrder";
    }

    public String getCreateOrderVersion() {
        return VERSION;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /** The location the page was opened with (exParams.life_order_location); null without one. */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPoiId() {
        return poiId;
    }
}
