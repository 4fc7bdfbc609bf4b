/*
 * Fallback component that ComponentFactory builds for any tag without a dedicated class. It passes
 * the JSON and engine straight to Component.
 */
package com.taobao.tao.rate.data.excomponent;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.component.data.Component;
import com.taobao.android.trade.component.data.ComponentEngine;

public class CommonComponent extends Component {

    public CommonComponent(JSONObject dataObject, ComponentEngine engine) {
        super(dataObject, engine);
    }
}
