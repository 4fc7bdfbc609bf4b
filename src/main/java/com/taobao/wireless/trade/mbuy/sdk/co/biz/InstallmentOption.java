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
    public int a() {
        return data.getIntValue("num");
    }

    public String b() {
        return data.getString("title");
    }

    public String c() {
        return data.getString("subtitle");
    }

    /** A note beside the plan; may be empty. */
    public String d() {
        return data.getString("tip");
    }

    /** The currency symbol before the fee. */
    public String e() {
        String symbol = data.getString("currencySymbol");
        return symbol != null ? symbol : "\u00a5";
    }

    /** The fee, e.g. "12.50"; "0.00" when there is none. */
    public String g() {
        String poundage = data.getString("poundage");
        return poundage != null ? poundage : "0.00";
    }
}
