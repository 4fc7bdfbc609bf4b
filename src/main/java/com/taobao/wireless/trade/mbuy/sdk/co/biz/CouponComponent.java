package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * A coupon of the order that the buyer may use or not (fields: icon, title, checked, detailTitle, detailIcon, and options, the coupons
 * {"icon", "title", "value", "desc"} of its panel).
 */
public class CouponComponent extends Component {

    public CouponComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    /** The icon address; may be empty. */
    public String getIcon() {
        return fields.getString("icon");
    }

    /** The title. */
    public String getTitle() {
        return fields.getString("title");
    }

    /** Whether the coupon is used. */
    public boolean isChecked() {
        return fields.getBooleanValue("checked");
    }

    public void setChecked(boolean checked) {
        fields.put("checked", checked);
    }

    /** The title of the coupon detail line. */
    public String getDetailTitle() {
        return fields.getString("detailTitle");
    }

    /** The coupons to choose from, for the coupon panel; empty when there are none. */
    public List<CouponOption> getOptions() {
        List<CouponOption> options = new ArrayList<CouponOption>();
        JSONArray array = fields.getJSONArray("options");
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                JSONObject option = array.getJSONObject(i);
                if (option != null) {
                    options.add(new CouponOption(option));
                }
            }
        }
        return options;
    }

    /** The icon address of the coupon detail line; may be empty. */
    public String getDetailIcon() {
        return fields.getString("detailIcon");
    }
}
