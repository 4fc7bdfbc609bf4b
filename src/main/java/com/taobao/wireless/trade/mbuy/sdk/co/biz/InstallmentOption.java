package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

/**
 * One installment plan of an order in the installment picker: {"num": number of instalments,
 * "title", "subtitle", "tip", "currencySymbol", "poundage": the fee as an amount}.
 */
public class InstallmentOption {

    protected JSONObject data;

    public InstallmentOption(JSONObject data) {
        this.data = data;
    }

    /** The number of instalments; the value that the picker stores when the plan is chosen. */
    public int getNum() {
        return data.getIntValue("num");
    }

    public String getTitle() {
        return data.getString("title");
    }

    public String getSubtitle() {
        return data.getString("subtitle");
    }

    /** A note beside the plan; may be empty. */
    public String getTip() {
        return data.getString("tip");
    }

    /** The currency symbol before the fee. */
    public String getCurrencySymbol() {
        String symbol = data.getString("currencySymbol");
        return symbol != null ? symbol : "\u00a5";
    }

    /** The fee, e.g. "12.50"; "0.00" when there is none. */
    public String getPoundage() {
        String poundage = data.getString("poundage");
        return poundage != null ? poundage : "0.00";
    }
}
