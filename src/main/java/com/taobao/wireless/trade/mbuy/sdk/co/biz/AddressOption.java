package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

/**
 * One delivery address the buyer may choose: {"id", "provinceName", "cityName", "areaName",
 * "townName", "villageName", "addressDetail", "fullName", "mobile", "agencyName"}.
 */
public class AddressOption {

    protected JSONObject data;

    public AddressOption(JSONObject data) {
        this.data = data;
    }

    public String getId() {
        return data.getString("id");
    }

    /** The province. */
    public String getProvinceName() {
        return data.getString("provinceName");
    }

    /** The city. */
    public String getCityName() {
        return data.getString("cityName");
    }

    /** The district. */
    public String getAreaName() {
        return data.getString("areaName");
    }

    /** The town. */
    public String getTownName() {
        return data.getString("townName");
    }

    /** The village. */
    public String getVillageName() {
        return data.getString("villageName");
    }

    /** The street and house. */
    public String getAddressDetail() {
        return data.getString("addressDetail");
    }

    /** The receiver's name. */
    public String getFullName() {
        return data.getString("fullName");
    }

    /** The receiver's mobile number. */
    public String getMobile() {
        return data.getString("mobile");
    }

    /** The name of the agency (station) that receives for the buyer; may be empty. */
    public String getAgencyName() {
        return data.getString("agencyName");
    }

    /** Whether an agency (station) may receive this order for the buyer. */
    public boolean isEnableAgency() {
        return data.getBooleanValue("enableAgency");
    }
}
