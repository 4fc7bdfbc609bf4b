/*
 * Carries a logistics time and message that callers set through the setters. It reads nothing from
 * the component JSON itself, and both values are null until set.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentTag;

/**
 * 组装物流组件数据前的预占 Holder
 * 
 */
public class LogisticsHolderComponent extends Component {
    private String time;
    private String message;
    
    public LogisticsHolderComponent(JSONObject data) {
        super(data);
    }
    
    /**
     * Looked up once, when the class loads.
     */
    private final static String holderDesc = ComponentTag.LOGISTICS_HOLDER.getDesc();
    
    public String getTime() {
        return time;
    }
    
    public void setTime(String time) {
        this.time = time;
    }
    
    public String getMessage() {
        return message;
    }
    
    public void setMessage(String message) {
        this.message = message;
    }
}
