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
    public String b() {
        return data.getString("provinceName");
    }

    /** The city. */
    public String c() {
        return data.getString("cityName");
    }

    /** The district. */
    public String d() {
        return data.getString("areaName");
    }

    /** The town. */
    public String e() {
        return data.getString("townName");
    }

    /** The village. */
    public String f() {
        return data.getString("villageName");
    }

    /** The street and house. */
    public String g() {
        return data.getString("addressDetail");
    }

    /** The receiver's name. */
    public String h() {
        return data.getString("fullName");
    }

    /** The receiver's mobile number. */
    public String i() {
        return data.getString("mobile");
    }

    /** The name of the agency (station) that receives for the buyer; may be empty. */
    public String j() {
        return data.getString("agencyName");
    }

    /** Whether an agency (station) may receive this order for the buyer. */
    public boolean isEnableAgency() {
        return data.getBooleanValue("enableAgency");
    }
}
