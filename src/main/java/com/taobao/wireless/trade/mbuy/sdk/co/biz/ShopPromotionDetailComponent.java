package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * The promotions that a shop gives on this order (fields: title; options, a list of
 * {"icon", "title", "value"}, shown in the row; details, the full list for the panel, in the same
 * form).
 */
public class ShopPromotionDetailComponent extends Component {

    public ShopPromotionDetailComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    public String getTitle() {
        return fields.getString("title");
    }

    /** The promotions shown in the row, in the order given; empty when there are none. */
    public List<ShopPromotionDetailOption> getOptions() {
        return parse("options");
    }

    /** All the promotions, for the panel; empty when there are none. */
    public List<ShopPromotionDetailOption> getDetails() {
        return parse("details");
    }

    private List<ShopPromotionDetailOption> parse(String name) {
        List<ShopPromotionDetailOption> options = new ArrayList<ShopPromotionDetailOption>();
        JSONArray array = fields.getJSONArray(name);
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                JSONObject option = array.getJSONObject(i);
                if (option != null) {
                    options.add(new ShopPromotionDetailOption(option));
                }
            }
        }
        return options;
    }
}
