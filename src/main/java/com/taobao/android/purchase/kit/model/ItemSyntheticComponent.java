/*
 * Groups an item's item, info and pay components into one synthetic component that the item join
 * rule puts in their place. Its render data comes from the info part alone, so getRender throws if
 * no info component was joined in.
 */
package com.taobao.android.purchase.kit.model;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemInfoComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemPayComponent;

public class ItemSyntheticComponent extends Component {

    public ItemComponent itemComponent;
    public ItemInfoComponent itemInfoComponent;
    public ItemPayComponent itemPayComponent;

    public ItemSyntheticComponent() {
        this.type = ComponentType.SYNTHETIC;
    }

    @Override
    public String getTopic() {
        return "synthetic";
    }

    @Override
    public JSONObject getRender() {
        return itemInfoComponent.getRender();
    }
}
