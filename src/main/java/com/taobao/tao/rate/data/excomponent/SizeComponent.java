/*
 * Same shape as AddressComponent, used for the individuation tag. It stores the raw JSON and the
 * related id from ComponentFactory, returns the JSON from getData, and returns the "desc" value
 * from the inherited fields object.
 */
package com.taobao.tao.rate.data.excomponent;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.component.data.Component;
import com.taobao.android.trade.component.data.ComponentEngine;

public class SizeComponent extends Component {

    private String relatedId;
    private JSONObject data;

    public SizeComponent(JSONObject dataObject,ComponentEngine engine,String relatedId) {
        super(dataObject,engine);
        this.relatedId = relatedId;
        this.data = dataObject;
    }

    @Override
    public JSONObject getData() {
        return data;
    }

    public String getRelatedId(){
        return relatedId;
    }

    public String getDesc(){
        return fields.getString("desc");
    }
}
