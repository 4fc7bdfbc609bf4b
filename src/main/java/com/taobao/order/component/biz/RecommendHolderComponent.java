/*
 * Adds no data fields or accessors to the base component. It only resolves the RECOMMEND_HOLDER
 * tag description once, at class load.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentTag;

/**
 * 组装推荐商品组件数据前的预占 Holder
 * 
 */
public class RecommendHolderComponent extends Component {
    
    public RecommendHolderComponent(JSONObject data) {
        super(data);
    }
    
    private final static String recommendDesc = ComponentTag.RECOMMEND_HOLDER.getDesc();
}
