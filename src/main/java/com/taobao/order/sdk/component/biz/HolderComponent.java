/*
 * Tells whether a component is a logistics holder by comparing its tag with the LOGISTICS_HOLDER
 * description, which is read once into a static constant.
 */
package com.taobao.order.sdk.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.ComponentTag;

public class HolderComponent extends Component {

    private static final String TAG_LOGISTICS_HOLDER = ComponentTag.LOGISTICS_HOLDER.getDesc();

    public HolderComponent(JSONObject component) {
        super(component);
    }

    /**
     * The comparison is an exact, case-sensitive string match.
     */
    public boolean isLogistics() {
        return TAG_LOGISTICS_HOLDER.equals(getTag());
    }

}
