/*
 * Wraps a CunAddress and turns its address and station parts into display strings, using orEmpty
 * to replace each null field with an empty string. The four public change flags are only given
 * their false defaults here.
 */
package com.taobao.cun.bundle.addressmanager.model;

import android.text.Html;

import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.util.Logger;

/**
 * 收货地址Model
 *
 */
public class AddressModel {

    public boolean addressChanged = false;
    public boolean stationChanged = false;
    public boolean locationChanged = false;
    public boolean selectionChanged = false;
    /** 收货地址对应CunAddress。*/
    public CunAddress cunAddress;

    /**
     * 获取地址姓名和手机号。
     * @return 姓名  (手机号)
     */
    public String getNameAndMobile() {
        if (cunAddress != null && cunAddress.address != null) {
            return orEmpty(cunAddress.address.name) + "  (" + orEmpty(cunAddress.address.mobile) + ")";
        } else {
            return "";
        }
    }

    /**
     * 获取完整地址信息
     * @return 省  市  区  镇  村  详细地址
     */
    public String getFullAddress() {
        // Missing parts still keep their separators. For example, with only province A and city B
        // set, the result is A, two spaces, B, then nine spaces.
        if (cunAddress != null && cunAddress.address != null) {
            return new StringBuilder().append(orEmpty(cunAddress.address.province)).append("  ").append(orEmpty(cunAddress.address.city)).append("  ")
                    .append(orEmpty(cunAddress.address.area)).append("  ").append(orEmpty(cunAddress.address.town)).append("  ")
                    .append(orEmpty(cunAddress.address.village)).append("  ").append(orEmpty(cunAddress.address.addressDetail)).append(" ").toString();
        } else {
            return "";
        }
    }

    /**
     * 获取驿站信息
     * @return 驿站名  (合伙人  手机号)
     */
    public CharSequence getStationInfo() {
        if (cunAddress != null && cunAddress.station != null) {
            StringBuilder sb = new StringBuilder();
            // Builds HTML font markup and converts it with Html.fromHtml, so the result is a
            // styled Spanned; the branch with no station returns a plain empty String instead.
            sb.append("<font size=24 color =#6c6c6c>").append(orEmpty(cunAddress.station.name)).append("</font>")
              .append("<font size=24 color =#999999>").append("  (").append(orEmpty(cunAddress.station.partnerName))
              .append("  ").append(orEmpty(cunAddress.station.partnerMobile)).append(")").append("</font>");
            Logger.logVerbose("Test1", sb.toString());
            return Html.fromHtml(sb.toString());
        } else {
            return "";
        }
    }

    /**
     * Shared by all three getters, so null fields print as nothing instead of the text null.
     */
    public String orEmpty(String source) {
        if (source == null) {
            return "";
        } else {
            return source;
        }
    }
}
