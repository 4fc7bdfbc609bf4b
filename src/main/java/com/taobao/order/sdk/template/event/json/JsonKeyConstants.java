/*
 * Field names read from event JSON. EventFactory picks the event class through
 * JSON_KEY_EVENT_TYPE, so changing that value changes which events parse.
 */
package com.taobao.order.sdk.template.event.json;

/**
 * json中关于这些key的定义
 *
 */
public class JsonKeyConstants {
    public static final String JSON_KEY_TITLE = "title";
    public static final String JSON_KEY_MSG = "msg";
    public static final String JSON_KEY_EVENT_TYPE = "eventType";
    public static final String JSON_KEY_NEXT_EVENT_ID = "nextEventId";
    public static final String JSON_KEY_PARAMS = "params";

}
