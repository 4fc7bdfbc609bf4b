/*
 * Holds a key and a value as two public strings, with no behaviour.
 */
package com.taobao.order.sdk.template.event.json;

public class CancelReason {
    public String key;
    public String value;
}
