package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import android.util.Pair;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * A promotion of the order that may come with gifts to choose (fields: title, canSelectGift, desc,
 * giftTitle, maxSelect, and gifts, each {"title", "pic", "quantity", "available", "selected"}).
 */
public class ActivityComponent extends Component {

    public ActivityComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    /** The title. */
    public String getTitle() {
        return fields.getString("title");
    }

    /** The heading of the gift list. */
    public String getGiftTitle() {
        return fields.getString("giftTitle");
    }

    /** How many gifts may be chosen; 1 means one at a time. */
    public int getMaxSelect() {
        return fields.containsKey("maxSelect") ? fields.getIntValue("maxSelect") : 1;
    }

    /** The gifts; a gift's choice is kept in its own data. Empty when there are none. */
    public List<ActivityGift> getGifts() {
        List<ActivityGift> gifts = new ArrayList<ActivityGift>();
        JSONArray array = fields.getJSONArray("gifts");
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                JSONObject gift = array.getJSONObject(i);
                if (gift != null) {
                    gifts.add(new ActivityGift(gift));
                }
            }
        }
        return gifts;
    }

    /**
     * Takes the chosen gifts into the order, which the engine then redraws or adjusts. first:
     * whether the choice is kept (no more gifts than getMaxSelect()); second: why not.
     */
    public Pair<Boolean, String> confirmGiftSelection() {
        int count = 0;
        for (ActivityGift gift : getGifts()) {
            if (gift.isSelected()) {
                count++;
            }
        }
        if (count > getMaxSelect()) {
            return new Pair<Boolean, String>(false, "最多可选" + getMaxSelect() + "件赠品");
        }
        fields.put("selectedCount", count);
        postSetNotification();
        notifyLinkageDelegate();
        return new Pair<Boolean, String>(true, null);
    }

    /**
     * first: whether gifts can be chosen; second: the text shown when they cannot.
     */
    public Pair<Boolean, String> canSelectGift() {
        return new Pair<Boolean, String>(fields.getBooleanValue("canSelectGift"), fields.getString("desc"));
    }
}
