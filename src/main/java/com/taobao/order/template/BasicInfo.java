package com.taobao.order.template;

public class BasicInfo {
    public boolean isDoAny;//是否用doAny发起转菊花请求
    public String text;//按钮上的标题文案
    public String eventId;//按钮响应事件ID
    public String nextEventId;//响应完上个事件后的响应事件,目前只用于操作类
    public String code;//每个事件请求时的请求参数
    public boolean highlight;//按钮是否高亮，默认非高亮
}
